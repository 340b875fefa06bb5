/*
 * Sends real POST requests through OkGo and JsonCallback to a local HttpServer and checks where
 * each answer ends up. The server has three paths: a success with code 200 and data, a refusal
 * with code 400 and a message, and a body that is not JSON; each one answers with HTTP 200, so
 * only the body decides the outcome. The post helper records which callback fired in a Result,
 * then polls while idling the main looper until onFinish has run, since the callbacks reach the
 * test through that looper. The refusal and the broken body are also checked by the latest toast,
 * which JsonCallback shows through the activity it is given.
 */
package com.galdara.commonbase.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.galdara.commonbase.bean.okgoBean.ResponseBean;
import com.galdara.commonbase.bean.userBean.LoginBean;
import com.galdara.commonbase.http.callback.JsonCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/** A request through OkGo and JsonCallback against a loopback server: success, refusal, broken body. */
@RunWith(RobolectricTestRunner.class)
public class JsonCallbackTest {

    /**
     * A new server for each test, on a port the system chooses, stopped in tearDown.
     */
    private HttpServer server;
    private String base;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port; the real port is read back when base is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        answer("/ok", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"token\":\"t1\",\"userId\":\"7\"}}");
        answer("/refused", "{\"code\":400,\"msg\":\"密码错误\",\"data\":null}");
        answer("/broken", "<html>oops</html>");
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // A real activity for JsonCallback, which shows its toasts through it.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Stops at once, without waiting for exchanges to finish.
        server.stop(0);
    }

    @Test
    public void successReachesOnSuccessWithTheData() throws Exception {
        Result result = post("/ok");
        assertNull(result.error);
        // The data object inside the body is parsed into a LoginBean.
        assertEquals("t1", result.success.body().data.getToken());
        assertEquals("7", result.success.body().data.getUserId());
    }

    @Test
    public void refusedCodeGoesToOnErrorAndShowsTheServersMessage() throws Exception {
        Result result = post("/refused");
        assertNull(result.success);
        assertNotNull(result.error);
        // A refused code goes to onError and the toast shows the server's own msg.
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void brokenBodyGoesToOnErrorWithTheGeneralMessage() throws Exception {
        Result result = post("/broken");
        assertNull(result.success);
        assertNotNull(result.error);
        // A body that cannot be parsed also goes to onError, but the toast shows the general
        // network message.
        assertEquals("网络出错,请稍后再试", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Filled in by the callbacks; finished ends the polling loop in post.
     */
    private static class Result {
        Response<ResponseBean<LoginBean>> success;
        Response<ResponseBean<LoginBean>> error;
        boolean finished;
    }

    /**
     * The request is tagged with the test object and sent with a JSON body; the callbacks record
     * what they get in result.
     */
    private Result post(String path) throws InterruptedException {
        final Result result = new Result();
        OkGo.<ResponseBean<LoginBean>>post(base + path).tag(this).upJson("{\"username\":\"u\"}")
                .execute(new JsonCallback<ResponseBean<LoginBean>>(activity) {
                    @Override
                    public void onSuccess(Response<ResponseBean<LoginBean>> response) {
                        result.success = response;
                    }

                    @Override
                    public void onError(Response<ResponseBean<LoginBean>> response) {
                        // JsonCallback's own onError runs first, which is where the toasts checked
                        // above come from.
                        super.onError(response);
                        result.error = response;
                    }

                    @Override
                    public void onFinish() {
                        result.finished = true;
                    }
                });
        // Up to 500 rounds of 10 ms, so about 5 s at most; each round runs whatever waits on the
        // main looper, where the callbacks are delivered.
        for (int i = 0; i < 500 && !result.finished; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails if onFinish never ran within the limit.
        assertEquals(true, result.finished);
        return result;
    }

    /**
     * Each path replies with status 200 and the exact byte length of its body in UTF-8; closing
     * the body stream ends the exchange.
     */
    private void answer(String path, final String body) {
        server.createContext(path, exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }
}
