// Stand-in for ARouter's com.alibaba.android.arouter.facade.Postcard: one navigation being built.
package com.alibaba.android.arouter.facade;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * A route path plus its extras. navigation() starts the Activity annotated with the path (the
 * extras in its Intent), or returns a new instance of the annotated Fragment (the extras as its
 * arguments); an unknown path gives null.
 */
public final class Postcard {

    private final String path;
    private final Bundle extras = new Bundle();

    public Postcard(String path) {
        this.path = path;
    }

    public Postcard withBoolean(String key, boolean value) {
        extras.putBoolean(key, value);
        return this;
    }

    public Postcard withBundle(String key, Bundle value) {
        extras.putBundle(key, value);
        return this;
    }

    public Object navigation() {
        Class<?> target = ARouter.getInstance().find(path);
        if (target == null) {
            android.util.Log.w("ARouter", "no route for " + path);
            return null;
        }
        if (Activity.class.isAssignableFrom(target)) {
            final Context context = ARouter.getInstance().getContext();
            final Intent intent = new Intent(context, target).putExtras(extras);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Looper.myLooper() == Looper.getMainLooper()) {
                context.startActivity(intent);
            } else {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        context.startActivity(intent);
                    }
                });
            }
            return null;
        }
        if (android.support.v4.app.Fragment.class.isAssignableFrom(target)) {
            try {
                android.support.v4.app.Fragment fragment = (android.support.v4.app.Fragment) target.newInstance();
                fragment.setArguments(extras);
                return fragment;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + target, e);
            }
        }
        return null;
    }
}
