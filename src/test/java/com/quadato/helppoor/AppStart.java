package com.quadato.helppoor;

import com.galdara.server.StandInServer;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): runs the app from its launcher activity with the server
 * stand-in (publishing the release -Dapp.release, if given), carries out the steps of
 * -Dapp.steps (separated by ';'), and after each step prints what the screen shows and saves a
 * PNG of it under -Dapp.shots.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppStart {

    static {
        // Runs once as the class loads, so the server is up and app.server is set before the app
        // launches.
        AppDriver.startServer();
        // -Dapp.release=VERSION: the server publishes that release (with a small APK) before the app starts
        String release = System.getProperty("app.release");
        if (release != null) {
            StandInServer.publishRelease(release, "新版本 " + release, 0, ("apk " + release).getBytes(StandardCharsets.UTF_8));
        }
    }

    @Test
    public void start() throws Exception {
        AppDriver app = new AppDriver().launch();
        // Pictures are named by step number and screen, e.g. 00-SplashActivity.png for the start
        // and 03-MainActivity.png after the third step.
        File dir = new File(System.getProperty("app.shots", "target/screens"));
        report(app, "start", dir, 0);
        String steps = System.getProperty("app.steps", "");
        int n = 0;
        for (String step : steps.split(";")) {
            // Empty parts are skipped, so an unset property or a trailing ';' adds no step.
            if (step.trim().isEmpty()) continue;
            app.step(step.trim());
            report(app, step.trim(), dir, ++n);
        }
    }

    private static void report(AppDriver app, String step, File dir, int n) throws Exception {
        System.out.println("== step " + n + ": " + step);
        System.out.print(app.describe());
        String name = app.current() == null ? "none" : app.current().getClass().getSimpleName();
        System.out.println("screen: " + app.shot(new File(dir, String.format("%02d-%s.png", n, name))));
    }
}
