/*
 * Adapts java.net.HttpURLConnection to ksoap2's ServiceConnection interface so that a ksoap2
 * transport can send its requests through it. The constructor creates the connection for a URL
 * without connecting, turns caching off, and allows both a request body and response reading. The
 * request method, headers and timeout have to be set before connect is called or the output stream
 * is opened. Connecting, disconnecting and the streams are handed straight to the wrapped
 * connection.
 */
package com.garberia.hypnotherapist.util.asynctask;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.ksoap2.transport.ServiceConnection;

public class HttpConnection implements ServiceConnection {

	private HttpURLConnection connection;

	public HttpConnection(String urlStr) throws IOException {
		URL url = null;
		// 打开URL的一个链接
		url = new URL(urlStr);
		// openConnection only builds the connection object. No network traffic happens until
		// connect is called or a stream is requested.
		connection = (HttpURLConnection) url.openConnection();
		// 不使用缓存
		connection.setUseCaches(false);
		// 允许输出,使用POST请求时必须为TRUE
		connection.setDoOutput(true);
		// 允许输入
		connection.setDoInput(true);
	}

	@Override
	public String getHost() {
		return null;
	}

	@Override
	public void connect() throws IOException {
		connection.connect();
	}

	@Override
	public String getPath() {
		return null;
	}

	@Override
	public int getPort() {
		return 0;
	}

	@Override
	public List getResponseProperties() throws IOException {
		return null;
	}

	@Override
	public int getResponseCode() throws IOException {
		return 0;
	}

	@Override
	public void disconnect() {
		connection.disconnect();
	}

	@Override
	public void setRequestProperty(String key, String value) {
		// 设置http请求头
		connection.setRequestProperty(key, value);
	}

	@Override
	public void setRequestMethod(String method) throws IOException {
		// 设置http访问请求的发送方式
		connection.setRequestMethod(method);
	}

	@Override
	public void setFixedLengthStreamingMode(int method) {

	}

	@Override
	public OutputStream openOutputStream() throws IOException {
		return connection.getOutputStream();
	}

	@Override
	public InputStream openInputStream() throws IOException {
		return connection.getInputStream();
	}

	@Override
	public InputStream getErrorStream() {
		return connection.getErrorStream();
	}

	/**
	 * The value is in milliseconds, and it only takes effect if it is set before the connection is
	 * established.
	 */
	public void setConnectTimeout(int connectTimeout) {
		connection.setConnectTimeout(connectTimeout);
	}
}
