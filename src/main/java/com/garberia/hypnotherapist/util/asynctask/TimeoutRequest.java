/*
 * ksoap2 transport that gives each new connection a connect timeout, 30000 ms unless another value
 * is passed to the constructor.
 */
package com.garberia.hypnotherapist.util.asynctask;

import java.io.IOException;

import org.ksoap2.transport.HttpTransportSE;
import org.ksoap2.transport.ServiceConnection;

public class TimeoutRequest extends HttpTransportSE {

	private int timeout = 30000;

	public TimeoutRequest(String url) {
		super(url);
	}

	public TimeoutRequest(String url, int timeout) {
		super(url);
		this.timeout = timeout;
	}

	protected ServiceConnection getServiceConnection(String url) throws IOException {
		HttpConnection connection = new HttpConnection(url);
		connection.setConnectTimeout(timeout);
		return connection;
	}
}
