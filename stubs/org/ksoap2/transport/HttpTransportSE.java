/*
 * Stands in for ksoap2's org.ksoap2.transport.HttpTransportSE: posts the envelope (written with
 * kxml2) to the service URL through the ServiceConnection that getServiceConnection gives, and
 * reads the answer (or the error stream's fault) back into the envelope.
 */
package org.ksoap2.transport;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.ksoap2.SoapEnvelope;
import org.kxml2.io.KXmlParser;
import org.kxml2.io.KXmlSerializer;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Abstract here, so each use must subclass it; ksoap2's class opens its own connection.
 */
public abstract class HttpTransportSE {
	protected String url;

	public HttpTransportSE(String url) {
		this.url = url;
	}

	/** The connection to send through; the app's transport opens it with its own timeout. */
	protected abstract ServiceConnection getServiceConnection(String url) throws IOException;

	public void call(String soapAction, SoapEnvelope envelope) throws IOException, XmlPullParserException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		XmlSerializer writer = new KXmlSerializer();
		writer.setOutput(bos, "UTF-8");
		envelope.write(writer);
		writer.flush();
		byte[] request = bos.toByteArray();

		ServiceConnection connection = getServiceConnection(url);
		connection.setRequestProperty("User-Agent", "kSOAP/2.0");
		if (envelope.version == SoapEnvelope.VER12) {
			connection.setRequestProperty("Content-Type",
					"application/soap+xml;charset=utf-8;action=\"" + soapAction + "\"");
		} else {
			connection.setRequestProperty("SOAPAction", soapAction);
			connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
		}
		connection.setRequestMethod("POST");
		connection.connect();
		OutputStream os = connection.openOutputStream();
		os.write(request, 0, request.length);
		os.flush();
		os.close();
		InputStream is;
		try {
			is = connection.openInputStream();
		} catch (IOException e) {
			is = connection.getErrorStream();
			if (is == null) {
				connection.disconnect();
				throw e;
			}
		}
		try {
			XmlPullParser parser = new KXmlParser();
			parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
			parser.setInput(is, null);
			envelope.parse(parser);
		} finally {
			is.close();
			connection.disconnect();
		}
	}
}
