/*
 * Timeouts in milliseconds for ServletRequester's connections: five seconds to connect and twenty
 * to read.
 */
package com.alibaba.idst.nls.internal.network;

public class TimeoutConfig {
	public static final int CONNECT_TIMEOUT = 5000;
	public static final int READ_TIMEOUT = 20000;
}
