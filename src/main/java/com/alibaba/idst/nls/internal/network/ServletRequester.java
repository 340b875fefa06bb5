/*
 * Sends HTTP GET requests to a servlet on a host taken from a shared, static server list, either
 * to check that a service answers for an event type or to fetch a list of lines. Host, path and
 * the ev and qt query parameters are static, so every instance shares them and each request builds
 * its URL from whatever was set last. requestWithRetry walks the servers in order and gives each
 * two tries, while fetchLines merges the lines it reads into the server list.
 */
package com.alibaba.idst.nls.internal.network;

import android.webkit.URLUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class ServletRequester {
	/**
	 * The active server list; selectServers switches it between the two built-in lists, and
	 * setServers may replace it.
	 */
	public static ArrayList<String> servers;
	private static ArrayList<String> fallbackServers = new ArrayList<String>();
	private static ArrayList<String> backupServers = new ArrayList<String>();
	private static String host = "";
	private static String eventParam = "";
	private static String qtParam = "";
	private static String path = "/speechtrans/servlet?";
	private URL url = null;

	static {
		backupServers.add("");
		backupServers.add("");
		// The WebSocket list is in use until selectServers is called.
		servers = fallbackServers;
	}

	public static void selectServers(PosterFactory.PosterType type) {
		switch (type) {
		case WEBSOCKET_POSTER:
			servers = fallbackServers;
			break;
		case HTTP_POSTER:
			servers = backupServers;
		default:
			break;
		}
	}

	public void setHost(String host) {
		ServletRequester.host = host;
	}

	public void setPath(String path) {
		ServletRequester.path = path;
	}

	/**
	 * Appends each current server that the given list lacks to the end of that list, so the new
	 * entries come first, then makes it the active list; the argument itself is modified. A null
	 * or empty list leaves the servers unchanged.
	 */
	public void setServers(ArrayList<String> servers) {
		if (servers != null && servers.size() > 0) {
			for (String server : ServletRequester.servers) {
				if(servers.indexOf(server) == -1){
					servers.add(server);
				}
			}
			
			ServletRequester.servers = servers;
		}
	}

	private String buildUrl() {
		return "http://" + host + path + eventParam + "&" + qtParam;
	}

	/**
	 * Each setter blanks the other parameter, so a URL carries a value for only one of ev and qt.
	 */
	public void setEventParams(int eventType) {
		eventParam = "ev=" + eventType;
		qtParam = "qt=";
	}

	public void setQtParam(String qt) {
		qtParam = "qt=" + qt;
		eventParam = "ev=";
	}

	/**
	 * Returns "ok" from the first server that answers 200, or null when all of them fail; with n
	 * servers that is at most 2n requests, with a 500 ms pause after each failed try.
	 */
	public String requestWithRetry(String id, int type) {
		String ret = null;
		boolean success = false;
		final int maxTrial = 2;
		int len = servers.size();
		setEventParams(type);
		for (int i = 0; i < len; i++) {
			setHost(servers.get(i));
			for (int trial = 0; trial < maxTrial; trial++) {
				ret = this.doGet(id);
				if (null != ret) {
					success = true;
					break;
				} else {
					// An interruption during the pause is only logged, and the retries go on.
					try {
						Thread.sleep(500);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
			if (success) {
				break;
			}
		}
		return ret;
	}

	/**
	 * Only checks reachability: the body is never read, any status other than 200 gives null, and
	 * every exception is logged and turned into null. The id is sent in the s2s_svclog_id header.
	 */
	public String doGet(String id) {
		String ret = null;
		HttpURLConnection connection = null;

		try {
			url = new URL(buildUrl());
			if (url == null) {
				return null;
			}

			// URLs that are not plain http are refused before any connection is opened.
			boolean isHttpUrl = URLUtil.isHttpUrl(url.toString());
			if (!isHttpUrl) {
				return null;
			}

			connection = (HttpURLConnection) url.openConnection();
			if (connection == null) {
				return null;
			}

			connection.setRequestProperty("Accept", "*/*");
			connection.setRequestProperty("Accept-Language", "zh-cn");
			connection.setRequestProperty("Accept-Encoding", "");
			connection.setRequestProperty("Content-Type",
					"application/octet-stream");
			connection.setRequestProperty("Charset", "UTF-8");
			connection.setRequestProperty("s2s_svclog_id", id);
			connection.setAllowUserInteraction(false);
			connection.setConnectTimeout(TimeoutConfig.CONNECT_TIMEOUT);
			connection.setReadTimeout(TimeoutConfig.READ_TIMEOUT);
			connection.setRequestMethod("GET");
			connection.setDoInput(true);

			connection.connect();

			// 200 - HTTP_OK 201 - HTTP_CREATED 202 - HTTP_ACCEPTED
			int response = connection.getResponseCode();
			if (response == HttpURLConnection.HTTP_OK) {
				ret = "ok";
			}

		} catch (Exception e) {
			e.printStackTrace();
			ret = null;
		} finally {
			if (connection != null) {
				// Disconnect runs on every path, on success and on failure.
				connection.disconnect();
			}
		}

		return ret;
	}

	/**
	 * Requests with qt set to param and returns the response body split into lines, or null on a
	 * non-200 status or any exception. A non-empty result also becomes the server list through
	 * setServers, so each fetched line is treated as a server host.
	 */
	public ArrayList<String> fetchLines(String param) {
		HttpURLConnection connection = null;
		BufferedReader iostream = null;
		ArrayList<String> ret = new ArrayList<String>();

		try {
			setQtParam(param);
			url = new URL(buildUrl());
			if (url == null) {
				return null;
			}
			boolean isHttpUrl = URLUtil.isHttpUrl(url.toString());
			if (!isHttpUrl) {
				return null;
			}
			connection = (HttpURLConnection) url.openConnection();
			if (connection == null) {
				return null;
			}
			connection.setRequestProperty("Accept", "*/*");
			connection.setRequestProperty("Accept-Language", "zh-cn");
			connection.setRequestProperty("Accept-Encoding", "");
			connection.setRequestProperty("Content-Type",
					"application/octet-stream");
			connection.setRequestProperty("Charset", "UTF-8");
			connection.setAllowUserInteraction(false);
			connection.setConnectTimeout(TimeoutConfig.CONNECT_TIMEOUT);
			connection.setReadTimeout(TimeoutConfig.READ_TIMEOUT);
			connection.setRequestMethod("GET");
			connection.setDoInput(true);

			connection.connect();

			// 200 - HTTP_OK 201 - HTTP_CREATED 202 - HTTP_ACCEPTED
			int response = connection.getResponseCode();
			if (response != HttpURLConnection.HTTP_OK) {
				return null;
			}
			iostream = new BufferedReader(new InputStreamReader(
					connection.getInputStream()));
			String line;
			// Reads up to end of stream; the reader decodes with the platform default charset.
			while ((line = iostream.readLine()) != null) {
				ret.add(line);
			}
			iostream.close();
			connection.disconnect();
			// already disconnected, keep the cleanup below from doing it again
			connection = null;
			setServers(ret);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
			// After a normal read the reader is already closed here, and closing it again has no
			// effect.
			if (iostream != null) {
				try {
					iostream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return ret;
	}

}
