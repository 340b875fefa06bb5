/*
 * Application subclass that adds nothing to CommonApplication's behavior.
 */
package com.galdara.my.store;

import com.galdara.commonbase.application.CommonApplication;

public class StoreManager extends CommonApplication {
}
