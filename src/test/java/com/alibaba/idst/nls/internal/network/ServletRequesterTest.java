/*
 * Tests ServletRequester against a loopback SpeechServlet by replacing its static servers list,
 * which tearDown restores after every test. Each servlet answers from a fixed sequence of status
 * codes, so a test controls exactly which tries fail and which succeeds.
 */
package com.alibaba.idst.nls.internal.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

/** GET requests to the speech servlet: retries across servers, and the server list it fetches. */
public class ServletRequesterTest {
    /**
     * Captured when each test instance is made, before the test changes the static list, so
     * tearDown puts the original list back.
     */
    private final ArrayList<String> savedServers = ServletRequester.servers;
    private SpeechServlet servlet;

    @After
    public void tearDown() {
        ServletRequester.servers = savedServers;
        servlet.stop();
    }

    @Test
    public void requestRetriesEachServerAndMovesOn() throws Exception {
        servlet = new SpeechServlet("", 500, 200);
        // The closed host fails both of its tries without reaching the servlet. The servlet then
        // answers 500 and then 200, so it records exactly two requests.
        ServletRequester.servers = SpeechServlet.list(SpeechServlet.closedHost(), servlet.host());
        assertEquals("ok", new ServletRequester().requestWithRetry("id-1", 7));
        assertEquals(Arrays.asList("/speechtrans/servlet?ev=7&qt=", "/speechtrans/servlet?ev=7&qt="), servlet.requests);
        assertEquals(Arrays.asList("id-1", "id-1"), servlet.ids);
    }

    @Test
    public void requestGivesUpAfterTwoTriesPerServer() throws Exception {
        servlet = new SpeechServlet("", 503);
        ServletRequester.servers = SpeechServlet.list(servlet.host());
        // Two 503 failures, each followed by a 500 ms pause, add up to at least 1000 ms before
        // null comes back.
        long start = System.currentTimeMillis();
        assertNull(new ServletRequester().requestWithRetry("id-2", 1));
        assertEquals(2, servlet.requests.size());
        // half a second's pause after each failed try
        assertTrue(System.currentTimeMillis() - start >= 1000);
    }

    @Test
    public void fetchedLinesBecomeTheServerList() throws Exception {
        servlet = new SpeechServlet("hostA\nhostB\n", 200);
        ServletRequester.servers = SpeechServlet.list("known");
        ServletRequester requester = new ServletRequester();
        requester.setHost(servlet.host());
        // Sends its argument as qt with an empty ev to the host set above. The fetched lines go
        // ahead of the servers already known, giving hostA, hostB, known.
        ArrayList<String> lines = requester.fetchLines("abc");
        assertEquals("/speechtrans/servlet?ev=&qt=abc", servlet.requests.get(0));
        assertEquals(Arrays.asList("hostA", "hostB", "known"), ServletRequester.servers);
        assertEquals("hostA", lines.get(0));
    }
}
