// Stand-in for ARouter's com.alibaba.android.arouter.launcher.ARouter: routes paths to the app's @Route classes.
package com.alibaba.android.arouter.launcher;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

/**
 * Router. Its table (path -> class) is built on first use from the @Route annotations of the
 * app's own classes, found through the class loader's resources under the app's packages
 * (class directories).
 */
public final class ARouter {

    private static final String[] APP_PACKAGES = {"com/galdara", "com/quadato"};
    private static final ARouter INSTANCE = new ARouter();

    private Context context;
    private Map<String, Class<?>> routes;

    /**
     * This gives the router even before init(), unlike ARouter, which throws until init() is
     * called. getContext() is then null.
     */
    public static ARouter getInstance() {
        return INSTANCE;
    }

    public static void init(Application application) {
        INSTANCE.context = application;
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }

    /** Application context given to init(). */
    public Context getContext() {
        return context;
    }

    /** Class annotated with this path, or null. */
    public synchronized Class<?> find(String path) {
        if (routes == null) {
            routes = scan();
        }
        return routes.get(path);
    }

    private static Map<String, Class<?>> scan() {
        Map<String, Class<?>> table = new HashMap<>();
        ClassLoader loader = ARouter.class.getClassLoader();
        for (String pkg : APP_PACKAGES) {
            try {
                Enumeration<URL> urls = loader.getResources(pkg);
                while (urls.hasMoreElements()) {
                    URL url = urls.nextElement();
                    if ("file".equals(url.getProtocol())) {
                        File dir = new File(URLDecoder.decode(url.getPath(), "UTF-8"));
                        scanDir(dir, pkg.replace('/', '.'), loader, table);
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException("cannot read the classes of " + pkg, e);
            }
        }
        return table;
    }

    private static void scanDir(File dir, String pkg, ClassLoader loader, Map<String, Class<?>> table) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            String name = f.getName();
            if (f.isDirectory()) {
                scanDir(f, pkg + "." + name, loader, table);
            } else if (name.endsWith(".class")) {
                register(pkg + "." + name.substring(0, name.length() - 6), loader, table);
            }
        }
    }

    private static void register(String className, ClassLoader loader, Map<String, Class<?>> table) {
        if (className.contains("$")) {
            return;
        }
        try {
            Class<?> cls = Class.forName(className, false, loader);
            Route route = cls.getAnnotation(Route.class);
            if (route != null) {
                table.put(route.path(), cls);
            }
        } catch (LinkageError | ClassNotFoundException e) {
            // a class whose dependencies are not all present carries no route we could open
        }
    }
}
