/*
 * Subclasses CommonApplication without adding anything, so all its behavior is inherited.
 */
package com.galdara.global.config;

import com.galdara.commonbase.application.CommonApplication;

public class GlobalConfig extends CommonApplication {
}
