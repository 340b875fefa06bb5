package com.quadato.helppoor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lzy.okgo.OkGo;
import com.galdara.commonbase.application.CommonApplication;
import com.galdara.commonbase.bean.userBean.UserInfoBean;
import com.galdara.commonbase.http.api.ApiUrls;
import com.galdara.commonbase.utils.SharedPrefUtils;
import com.galdara.commonbase.utils.UserUtils;
import com.galdara.server.StandInServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's part of running the app under Robolectric (used by the start command and the tests):
 * starts the server stand-in, launches the manifest's launcher activity, follows each activity the
 * app starts or finishes, and carries out steps as a person would (wait, type, click, back).
 */
public class AppDriver {

    /**
     * Controllers of the app's open activities; the top one is the current screen and the bottom
     * one the first launched.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /**
     * Intents to other apps since the last describe(), which reports and then clears them.
     */
    private final List<String> otherIntents = new ArrayList<>();
    private Intent lastOtherIntent;
    /**
     * Index into the application's shown toasts up to which newToasts() has already reported.
     */
    private int toastsSeen;

    /** Starts the server stand-in once per JVM and points the app's server setting at it. */
    public static String startServer() {
        String url = StandInServer.start(0);
        System.setProperty("app.server", url);
        return url;
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Launches the activity that the manifest names MAIN/LAUNCHER. */
    public AppDriver launch() {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        if (launch == null) throw new IllegalStateException("no launcher activity in the manifest");
        open(launch);
        return this;
    }

    /** Opens an activity of the app from an intent, as the system would. */
    public Activity open(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // As the system does, the screen being covered is paused and stopped before the new
            // one is created.
            if (!stack.isEmpty()) stack.peek().pause().stop();
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
            stack.push(c);
            // Without this, a screen whose camera preview waits for surfaceCreated would never
            // start it.
            createSurfaces(c.get().getWindow().getDecorView());
            settle();
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The display gives each SurfaceView of a shown screen its surface (camera previews wait for it). */
    private static void createSurfaces(View v) {
        if (v instanceof SurfaceView) {
            ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) v).getFakeSurfaceHolder();
            // The callbacks are copied first, since a callback may add or remove callbacks while
            // it runs.
            for (SurfaceHolder.Callback cb : new ArrayList<>(holder.getCallbacks())) cb.surfaceCreated(holder);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) createSurfaces(((ViewGroup) v).getChildAt(i));
        }
    }

    /** The camera the current screen opened sees a QR code with this text in its next preview frame. */
    public void scan(String text) {
        Camera camera = null;
        // Searches the activity's class and then its superclasses, stopping at the first class
        // that declares a Camera field holding a non-null value.
        for (Class<?> k = current().getClass(); camera == null && k != null; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                if (f.getType() == Camera.class) camera = ReflectionHelpers.getField(current(), f.getName());
            }
        }
        if (camera == null) throw new IllegalStateException(current().getClass().getSimpleName() + " has no open camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        // One preview frame laid out as a full luma plane followed by half as many chroma bytes:
        // 640x480 gives 307200 + 153600 = 460800 bytes. Luma 255 is a white page, and chroma 128
        // means no colour.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        java.util.Arrays.fill(frame, (byte) 255);
        java.util.Arrays.fill(frame, size.width * size.height, frame.length, (byte) 128);
        try {
            // The code fills three quarters of the shorter side, centred: at 640x480 that is side
            // 360, left 140 and top 60, which leaves a white margin around it.
            int side = Math.min(size.width, size.height) * 3 / 4;
            BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
            int left = (size.width - side) / 2;
            int top = (size.height - side) / 2;
            for (int y = 0; y < side; y++) {
                for (int x = 0; x < side; x++) {
                    // Only luma bytes are darkened, so the code shows black on white.
                    if (code.get(x, y)) frame[(top + y) * size.width + left + x] = 0;
                }
            }
        } catch (WriterException e) {
            throw new IllegalArgumentException(e);
        }
        shadowOf(camera).invokePreviewCallback(frame);
        // Gives work posted from another thread up to a second (10 x 100 ms) to reach the main
        // looper, which then settles it.
        for (int i = 0; i < 10 && shadowOf(Looper.getMainLooper()).isIdle(); i++) sleep(100);
        settle();
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /** Runs the main looper, lets network answers arrive, and follows started and finished activities. */
    public void settle() {
        // Returns once 300 ms pass with nothing to do, and after 10 s at most even if the app
        // keeps busy.
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 10000;
        while (System.currentTimeMillis() < end) {
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idle();
            busy |= follow();
            // a request still on its way counts as busy: its answer comes back to the main looper
            busy |= OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() > 0;
            if (busy) quietSince = System.currentTimeMillis();
            else if (System.currentTimeMillis() - quietSince > 300) return;
            // Real time is needed here, because network answers arrive on other threads.
            sleep(20);
        }
    }

    /**
     * Returns true if any activity was started, opened or finished, so settle() keeps going.
     */
    private boolean follow() {
        boolean changed = false;
        Intent next;
        while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
            ResolveInfo ri = app().getPackageManager().resolveActivity(next, 0);
            // An implicit intent that resolves to one of the app's own activities is made
            // explicit, so open() can load its class.
            if (next.getComponent() == null && ri != null && ri.activityInfo != null
                    && app().getPackageName().equals(ri.activityInfo.packageName)) {
                next.setClassName(ri.activityInfo.packageName, ri.activityInfo.name);
            }
            if (next.getComponent() != null && next.getComponent().getPackageName().equals(app().getPackageName())) {
                open(next);
            } else {
                otherIntents.add(next.toString());
                lastOtherIntent = next;
            }
            changed = true;
        }
        // Finishing can cascade: each finished top is destroyed in turn, until the top is a live
        // screen or none is left.
        while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
            ActivityController<? extends Activity> done = stack.pop();
            Activity finished = done.get();
            done.pause().stop().destroy();
            if (!stack.isEmpty()) {
                ActivityController<? extends Activity> below = stack.peek();
                Intent result = shadowOf(finished).getResultIntent();
                int code = shadowOf(finished).getResultCode();
                try {
                    // The result goes back to the activity below before it comes to the front
                    // again, as onActivityResult precedes onResume.
                    shadowOf(below.get()).receiveResult(finished.getIntent(), code, result);
                } catch (RuntimeException notForResult) {
                    // started without startActivityForResult: nothing to hand back
                }
                below.restart().start().resume();
            }
            changed = true;
        }
        return changed;
    }

    /** Advances the app's clock by ms, letting timers and network answers run on the way. */
    public void waitMs(long ms) {
        // The time passes in slices of at most 100 ms, so activities started by timers are
        // followed on the way: ms = 250 runs 100, 100 and 50.
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(100, ms - t)));
            follow();
            sleep(5);
        }
        settle();
    }

    /** The view with this id name in the current screen's open dialog or popup, else in the screen itself. */
    public View view(String idName) {
        Activity a = current();
        // An unknown id name gives 0, which finds nothing and ends in the exception below.
        int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
        View v = null;
        // The first root that holds the id wins, in the order dialog, popup, screen.
        for (View root : new View[]{dialogRoot(), popupRoot(), a.getWindow().getDecorView()}) {
            if (v == null && root != null && id != 0) v = root.findViewById(id);
        }
        if (v == null) throw new IllegalArgumentException("no view with id " + idName + " on " + a.getClass().getSimpleName());
        return v;
    }

    /** The text the view with this id name shows on the current screen (in a dialog first). */
    public String text(String idName) {
        return ((TextView) view(idName)).getText().toString();
    }

    /** The text the view with this id name shows in this activity, also when another screen is now on top of it. */
    public static String text(Activity a, String idName) {
        int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the view; a view that takes no taps passes it to the clickable view holding it, as on the screen. */
    public void click(String idName) {
        View v = view(idName);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        settle();
    }

    /** Taps into the field (it takes the focus) and types the text. */
    public void type(String idName, String text) {
        focus(idName).setText(text);
        settle();
    }

    /** The keyboard's action key (search, done, ...) pressed in the field, as its imeOptions name it. */
    public void ime(String idName) {
        EditText field = focus(idName);
        // Only the action bits of imeOptions are passed, without flags such as
        // IME_FLAG_NO_EXTRACT_UI.
        field.onEditorAction(field.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        settle();
    }

    private EditText focus(String idName) {
        EditText field = (EditText) view(idName);
        field.requestFocus();
        // So that code asking the activity for its current focus gets this field.
        shadowOf(current()).setCurrentFocus(field);
        return field;
    }

    /** The other app last started (camera, gallery, ...) finishes and hands this result back to the current activity. */
    public void answer(int resultCode, Intent data) {
        if (lastOtherIntent == null) throw new IllegalStateException("no other app was started");
        shadowOf(current()).receiveResult(lastOtherIntent, resultCode, data);
        settle();
    }

    /** The gallery or camera the app opened hands back one picture with these bytes; returns the picture's path. */
    public String pickPicture(byte[] bytes) {
        try {
            // A camera intent carries EXTRA_OUTPUT and answers with no data, while a gallery
            // answers with the picture's URI.
            Uri output = lastOtherIntent == null ? null : lastOtherIntent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            if (output != null) {   // the camera writes its photo where the app asked for it
                try (OutputStream out = app().getContentResolver().openOutputStream(output)) {
                    out.write(bytes);
                }
                answer(Activity.RESULT_OK, null);
                return output.getPath();
            }
            File f = File.createTempFile("pick", ".png", app().getCacheDir());
            try (FileOutputStream out = new FileOutputStream(f)) {
                out.write(bytes);
            }
            answer(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
            return f.getPath();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The bytes of a small (8x8) PNG picture, one solid green, so that it shows where the app puts it. */
    public static byte[] png() {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFF2E8B57);
        picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** The intent the app last sent to another app (dialer, gallery, camera, ...), or null. */
    public Intent otherAppIntent() {
        return lastOtherIntent;
    }

    /** A finger drags the view's content up by dy pixels (a scroll, as a person does it). */
    public void swipeUp(String idName, int dy) {
        View v = view(idName);
        // The drag starts at 80% of the height, leaving room above it for the finger to move up.
        drag(v, v.getWidth() / 2f, v.getHeight() * 0.8f, 0, -dy);
        settle();
    }

    /** A finger drags the view's content left by most of its width (the next page of a pager or banner). */
    public void swipeLeft(String idName) {
        View v = view(idName);
        // Starts near the right edge and moves left by 80% of the width.
        drag(v, v.getWidth() * 0.9f, v.getHeight() / 2f, -v.getWidth() * 0.8f, 0);
        // the page settles frame by frame, as the display would draw it
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            computeScroll(current().getWindow().getDecorView());
        }
        settle();
    }

    /** A finger goes down at (x, y), moves by (dx, dy) in ten steps and lifts. */
    private static void drag(View v, float x, float y, float dx, float dy) {
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves 10 ms apart, then the lift at 120 ms. For example, with dy = -300 the
            // finger moves up 30 px per step.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    private static void computeScroll(View v) {
        v.computeScroll();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) computeScroll(((ViewGroup) v).getChildAt(i));
        }
    }

    /** The back key, as the device sends it (down, then up) to the top window: an open dialog or popup first. */
    public void back() {
        View top = overlay();
        // Both down and up are sent, since back handling commonly acts on the up event.
        for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            KeyEvent key = new KeyEvent(action, KeyEvent.KEYCODE_BACK);
            if (top != null) top.dispatchKeyEvent(key);
            else current().dispatchKeyEvent(key);
        }
        settle();
    }

    /** The device's GPS reports this position a few times, as it does while a screen listens. */
    public void fixAt(double lat, double lon) {
        LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        // Five fixes 300 ms apart, each time-stamped now, so that a listener ignoring stale fixes
        // still takes them.
        for (int i = 0; i < 5; i++) {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(lat);
            fix.setLongitude(lon);
            fix.setAccuracy(5);
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
            shadowOf(lm).simulateLocation(fix);
            waitMs(300);
        }
    }

    /** Taps the first visible view showing this text that can be tapped (itself or the clickable view holding it), e.g. a tab or a list row. */
    public void tap(String text) {
        // When a dialog or popup is open, only it is searched, as it covers the screen.
        View root = overlay() != null ? overlay() : current().getWindow().getDecorView();
        View v = tappable(root, text);
        if (v == null) throw new IllegalArgumentException("no tappable text " + text + " on " + current().getClass().getSimpleName());
        v.performClick();
        settle();
    }

    private static View tappable(View v, String text) {
        // A hidden view hides its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return null;
        // The text must match exactly. The first match in depth-first order wins, and a matching
        // text with no clickable ancestor is passed over.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
                if (p.isClickable()) return p;
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = tappable(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The system permission dialog's "Allow": grants what the current activity last asked for and hands it the answer. */
    public void allow() {
        Activity a = current();
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        if (request == null) throw new IllegalStateException(a.getClass().getSimpleName() + " asked for no permission");
        shadowOf(app()).grantPermissions(request.requestedPermissions);
        // A zero-filled array means PERMISSION_GRANTED (0) for every permission asked.
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        settle();
    }

    /**
     * Signs in through the server stand-in by SMS code (a new phone gets a new account) and keeps
     * the session as the app's login does: the user row and ISLOGIN.
     */
    public static UserInfoBean signIn(String phone) {
        request("POST", "sms/send", "{\"phone\":\"" + phone + "\"}");
        String code = StandInServer.lastSmsCode(phone);
        JsonObject d = JsonParser.parseString(request("POST", "user/smsLogin",
                "{\"username\":\"" + phone + "\",\"password\":\"" + code + "\"}")).getAsJsonObject().getAsJsonObject("data");
        UserInfoBean user = new UserInfoBean();
        user.setUserId(d.get("userId").getAsInt());
        user.setUserName(d.get("username").getAsString());
        user.setPhone(d.get("phone").getAsString());
        user.setToken(d.get("token").getAsString());
        user.setIsIdentify(d.get("isIdentify").getAsString());
        user.setIsPrivacyPassword(d.get("privacyPwd").getAsString());
        user.setIsPassword(d.get("password").getAsString());
        // Leaves exactly one stored user, the one signed in now.
        CommonApplication.getDaoSession().getUserInfoBeanDao().deleteAll();
        UserUtils.saveUserInfo(user);
        SharedPrefUtils.getInstance(app()).putBoolean("ISLOGIN", true);
        return user;
    }

    /** Another code of the same length (a mistyped SMS code). */
    public static String wrongCode(String code) {
        // Changes only the first digit, so the length stays the same and the result always differs
        // from code. An empty code throws.
        return (code.charAt(0) == '0' ? "1" : "0") + code.substring(1);
    }

    /** The app drops a second tap on a guarded button within a second (real time): waits that second out. */
    public static void waitOutClickGuard() {
        sleep(1100);
    }

    /** A request to the server stand-in, as the signed-in user if there is one (token header); the answer's body. */
    public static String request(String method, String path, String json) {
        okhttp3.Request.Builder b = new okhttp3.Request.Builder().url(ApiUrls.BASE_URL + path)
                .method(method, json == null ? null : RequestBody.create(MediaType.parse("application/json"), json));
        UserInfoBean user = UserUtils.getUserInfo();
        if (user != null) b.header("token", user.getToken());
        // Runs synchronously on its own client, outside OkGo's dispatcher, so settle() does not
        // wait for it.
        try (okhttp3.Response r = new OkHttpClient().newCall(b.build()).execute()) {
            return r.body().string();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** One step of the start command: wait:MS, type:ID=TEXT, code:ID=PHONE, click:ID, ime:ID, scan:TEXT, swipeLeft:ID, tap:TEXT, fix:LAT,LON, pick, allow or back. */
    public void step(String step) {
        // Prefixes are tested in this order; "fix:" takes LAT,LON split at the comma.
        if (step.startsWith("wait:")) waitMs(Long.parseLong(step.substring(5)));
        else if (step.startsWith("tap:")) tap(step.substring(4));
        else if (step.equals("allow")) allow();
        else if (step.startsWith("type:")) {
            // The id ends at the first '=', so the text may contain '=' but the id may not.
            int eq = step.indexOf('=');
            type(step.substring(5, eq), step.substring(eq + 1));
        } else if (step.startsWith("code:")) {
            int eq = step.indexOf('=');
            type(step.substring(5, eq), StandInServer.lastSmsCode(step.substring(eq + 1)));
        } else if (step.startsWith("click:")) click(step.substring(6));
        else if (step.startsWith("ime:")) ime(step.substring(4));
        else if (step.startsWith("scan:")) scan(step.substring(5));
        else if (step.startsWith("swipeLeft:")) swipeLeft(step.substring(10));
        else if (step.startsWith("fix:")) {
            String[] at = step.substring(4).split(",");
            fixAt(Double.parseDouble(at[0]), Double.parseDouble(at[1]));
        } else if (step.equals("pick")) pickPicture(png());
        else if (step.equals("back")) back();
        else throw new IllegalArgumentException("unknown step " + step);
    }

    private static List<View> windowRoots() {
        // Reads the window manager's list of root views by reflection, with the latest added last.
        Object global = ReflectionHelpers.callStaticMethod(
                ReflectionHelpers.loadClass(AppDriver.class.getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance");
        return ReflectionHelpers.getField(global, "mViews");
    }

    /** The popup window (PopupWindow) open on top of the current screen, or null. */
    private View popupRoot() {
        List<View> roots = windowRoots();
        // Scans from the newest window, so the topmost popup wins.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View r = roots.get(i);
            if (r.getClass().getName().endsWith("PopupDecorView") && r.isShown() && ofCurrentScreen(r.getContext())) return r;
        }
        return null;
    }

    /** The dialog open on top of the current screen, or null: one of a closed or covered screen is not shown. */
    private View dialogRoot() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            // Dialogs are scanned from the newest, and one belonging to another activity is
            // skipped.
            if (d.isShowing() && d.getWindow() != null && ofCurrentScreen(d.getContext())) return d.getWindow().getDecorView();
        }
        return null;
    }

    /** The current screen's open dialog, else its popup, or null. */
    private View overlay() {
        View d = dialogRoot();
        return d != null ? d : popupRoot();
    }

    private boolean ofCurrentScreen(Context c) {
        while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
        return !(c instanceof Activity) || c == current();
    }

    public List<String> newToasts() {
        List<String> out = new ArrayList<>();
        List<Toast> shown = shadowOf(app()).getShownToasts();
        for (; toastsSeen < shown.size(); toastsSeen++) {
            Toast t = shown.get(toastsSeen);
            // A toast with a custom view reports its view's texts, and a plain one the text the
            // shadow recorded.
            out.add(t.getView() != null ? texts(t.getView()).toString() : String.valueOf((Object) ReflectionHelpers.getField(shadowOf(t), "text")));
        }
        return out;
    }

    /** What a person sees now: activity, toasts, dialog, the texts of the visible views, intents to other apps. */
    public String describe() {
        StringBuilder sb = new StringBuilder();
        Activity a = current();
        sb.append("activity: ").append(a == null ? "none" : a.getClass().getName()).append('\n');
        // Reading the toasts consumes them, so each toast and each intent appears in exactly one
        // description.
        for (String t : newToasts()) sb.append("toast: ").append(t).append('\n');
        View d = dialogRoot();
        if (d != null) sb.append("dialog: ").append(texts(d)).append('\n');
        View p = popupRoot();
        if (p != null) sb.append("popup: ").append(texts(p)).append('\n');
        if (a != null) sb.append("texts: ").append(texts(a.getWindow().getDecorView())).append('\n');
        for (String i : otherIntents) sb.append("intent to another app: ").append(i).append('\n');
        otherIntents.clear();
        return sb.toString();
    }

    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            TextView tv = (TextView) v;
            // An empty field shows its hint instead.
            CharSequence t = tv.getText().length() > 0 ? tv.getText() : tv.getHint();
            if (t != null && t.length() > 0) {
                // Entries read "id=text" when the id has a resource name, else just the text.
                String id = v.getId() > 0 ? idName(v) : "";
                out.add((id.isEmpty() ? "" : id + "=") + t);
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    private static String idName(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** Saves a PNG of the current screen (and of a dialog on top of it, drawn over it). */
    public File shot(File out) throws Exception {
        // Runs pending layout and posted work, so the picture shows the screen as it now is.
        shadowOf(Looper.getMainLooper()).idle();
        View root = current().getWindow().getDecorView();
        // Bitmap.createBitmap rejects a zero size, so a screen not yet laid out still gives a 1x1
        // picture.
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        root.draw(canvas);
        View d = dialogRoot();
        if (d != null && d.getWidth() > 0) {
            // Dims what is below (alpha 96 of 255) and centres the dialog on the screen.
            canvas.drawARGB(96, 0, 0, 0);
            canvas.translate((bmp.getWidth() - d.getWidth()) / 2f, (bmp.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
        }
        View p = popupRoot();
        if (p != null && p.getWidth() > 0) {   // the app's popups open at the bottom of the screen
            // Clears the dialog's translation, so the popup is placed from the screen's top-left
            // corner.
            canvas.setMatrix(null);
            canvas.drawARGB(96, 0, 0, 0);
            canvas.translate(0, bmp.getHeight() - p.getHeight());
            p.draw(canvas);
        }
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return out;
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Keeps the interrupt visible to the caller.
            Thread.currentThread().interrupt();
        }
    }
}
