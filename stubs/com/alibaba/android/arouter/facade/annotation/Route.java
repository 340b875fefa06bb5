// Stand-in for ARouter's com.alibaba.android.arouter.facade.annotation.Route: marks a page with its route path.
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Route path of an Activity or Fragment, e.g. "/main/fupin". Kept at run time: the router
 * reads it from the app's classes.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Route {
    String path();
}
