/*
 * Points the HTTP poster at a loopback SpeechServlet and records every ResultListener callback as
 * a string in events, so one list checks both the order and the content of the callbacks.
 * startAgainst creates a servlet with the given status codes and swaps ServletRequester's static
 * server list to it. It then starts the poster through PosterFactory, polls until the poster stops
 * running, and drains the main looper before the asserts run.
 */
package com.alibaba.idst.nls.internal.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.alibaba.idst.nls.internal.config.RecognitionConfig;
import com.alibaba.idst.nls.result.SentenceResult;
import com.alibaba.idst.nls.result.WordResult;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Posters from the factory ask the speech servlet and hand what happened to their listener. */
@RunWith(RobolectricTestRunner.class)
public class PosterTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> events = new ArrayList<>();
    private final ResultListener listener = new ResultListener() {
        @Override
        public void onWordResult(WordResult wresult, int flag, String tid) {
            events.add("word " + flag);
        }

        @Override
        public void onSentenceResult(SentenceResult sresult, int flag, String tid) {
            // Text, flag and session id all go into one string, so a single equality pins the
            // whole sentence result.
            events.add("sentence " + sresult.getText() + " " + flag + " " + tid);
        }

        @Override
        public void onStop() {
            events.add("stop");
        }

        @Override
        public void onReset() {
            events.add("reset");
        }
    };
    private SpeechServlet servlet;

    @After
    public void tearDown() {
        // Every test assigns servlet, so it is never null here.
        servlet.stop();
    }

    private Poster startAgainst(int... codes) throws Exception {
        servlet = new SpeechServlet("", codes);
        Poster poster = PosterFactory.create(context, new RecognitionConfig(), PosterFactory.PosterType.HTTP_POSTER);
        ServletRequester.servers = SpeechServlet.list(servlet.host());
        poster.init(listener);
        poster.setSessionId("s1");
        poster.setEventType(3);
        PosterFactory.start();
        // Waits at most 100 × 50 ms, five seconds, and stops early once isRunning turns false.
        for (int i = 0; i < 100 && poster.isRunning(); i++) {
            Thread.sleep(50);
        }
        // Runs any tasks queued on Robolectric's paused main looper, such as listener calls posted
        // there, before events is checked.
        shadowOf(Looper.getMainLooper()).idle();
        return poster;
    }

    @Test
    public void httpPosterHandsTheServletAnswerToItsListener() throws Exception {
        Poster poster = startAgainst(200);
        assertTrue(poster instanceof HttpPoster);
        // Event type 3 becomes ev=3 and qt stays empty. The session id travels in the
        // s2s_svclog_id header, which SpeechServlet records in ids.
        assertEquals("/speechtrans/servlet?ev=3&qt=", servlet.requests.get(0));
        assertEquals("s1", servlet.ids.get(0));
        assertEquals(List.of("sentence ok 2 s1"), events);

        poster.stop();
        shadowOf(Looper.getMainLooper()).idle();
        // Stopping appends a word callback with flag -2 and then onStop, after the sentence
        // already recorded.
        assertEquals(List.of("sentence ok 2 s1", "word -2", "stop"), events);
        assertTrue(poster.isReady());
    }

    @Test
    public void unansweredRequestReportsAReset() throws Exception {
        startAgainst(500);
        // With 500 on every answer, the single server is tried twice and the listener hears only a
        // reset.
        assertEquals(2, servlet.requests.size());
        assertEquals(List.of("reset"), events);
    }

    @Test
    public void defaultPosterIsTheWebSocketOne() throws Exception {
        servlet = new SpeechServlet("");
        Poster poster = PosterFactory.create(context, new RecognitionConfig());
        assertTrue(poster instanceof WebSocketPoster);
        // The poster is created but never started, so it is not running. The servlet exists only
        // so tearDown has one to stop.
        assertFalse(poster.isRunning());
    }
}
