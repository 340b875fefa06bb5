/*
 * Empty subclass of CommonApplication; all behavior comes from that parent.
 */
package com.galdara.module_user.application;

import com.galdara.commonbase.application.CommonApplication;

public class UserConfig extends CommonApplication  {
}
