/*
 * Stands in for ksoap2's org.ksoap2.transport.ServiceConnection: the HTTP connection a transport
 * sends its request through (the app's own HttpConnection implements it).
 */
package org.ksoap2.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public interface ServiceConnection {
	void connect() throws IOException;

	void disconnect() throws IOException;

	List getResponseProperties() throws IOException;

	int getResponseCode() throws IOException;

	void setRequestProperty(String propertyName, String value) throws IOException;

	void setRequestMethod(String requestMethodType) throws IOException;

	void setFixedLengthStreamingMode(int contentLength);

	OutputStream openOutputStream() throws IOException;

	InputStream openInputStream() throws IOException;

	InputStream getErrorStream();

	String getHost();

	int getPort();

	String getPath();
}
