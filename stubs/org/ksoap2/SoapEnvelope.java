/*
 * Stands in for ksoap2's org.ksoap2.SoapEnvelope (ksoap2 is not served by a registry): the SOAP
 * envelope with its header and body, written and read with kxml2. Only the members the app uses.
 */
package org.ksoap2;

import java.io.IOException;

import org.kxml2.kdom.Element;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class SoapEnvelope {
	public static final int VER11 = 110;
	public static final int VER12 = 120;
	public static final String ENV2003 = "http://www.w3.org/2003/05/soap-envelope";
	public static final String ENC2003 = "http://www.w3.org/2003/05/soap-encoding";
	public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
	public static final String ENC = "http://schemas.xmlsoap.org/soap/encoding/";
	public static final String XSD = "http://www.w3.org/2001/XMLSchema";
	public static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

	public Object bodyIn;
	public Object bodyOut;
	public Element[] headerOut;
	public int version;
	public String env;
	public String enc;

	public SoapEnvelope(int version) {
		this.version = version;
		if (version == VER12) {
			env = ENV2003;
			enc = ENC2003;
		} else {
			env = ENV;
			enc = ENC;
		}
	}

	public void write(XmlSerializer writer) throws IOException {
		writer.setPrefix("i", XSI);
		writer.setPrefix("d", XSD);
		writer.setPrefix("c", enc);
		writer.setPrefix("v", env);
		writer.startTag(env, "Envelope");
		writer.startTag(env, "Header");
		if (headerOut != null) {
			for (Element e : headerOut) {
				e.write(writer);
			}
		}
		writer.endTag(env, "Header");
		writer.startTag(env, "Body");
		writeBody(writer);
		writer.endTag(env, "Body");
		writer.endTag(env, "Envelope");
	}

	/**
	 * An empty Body here, where ksoap2's base envelope writes bodyOut as a kdom Node.
	 */
	protected void writeBody(XmlSerializer writer) throws IOException {
	}

	/** Reads the envelope; the body's first element becomes bodyIn (a SoapFault for a fault). */
	public void parse(XmlPullParser parser) throws IOException, XmlPullParserException {
		parser.nextTag();
		// Matched by name in any namespace, unlike ksoap2, which requires env; the header is
		// skipped, not kept, and closing tags go unchecked.
		parser.require(XmlPullParser.START_TAG, null, "Envelope");
		int type = parser.nextTag();
		if (type == XmlPullParser.START_TAG && "Header".equals(parser.getName())) {
			skip(parser);
			type = parser.nextTag();
		}
		parser.require(XmlPullParser.START_TAG, null, "Body");
		type = parser.nextTag();
		if (type == XmlPullParser.START_TAG) {
			if ("Fault".equals(parser.getName())) {
				SoapFault fault = new SoapFault();
				fault.parse(parser);
				bodyIn = fault;
			} else {
				bodyIn = parseBody(parser);
			}
		}
	}

	/**
	 * ksoap2 would read this body into a Node; here bodyIn becomes null.
	 */
	protected Object parseBody(XmlPullParser parser) throws IOException, XmlPullParserException {
		skip(parser);
		return null;
	}

	/** Skips the element the parser stands on, with all its content. */
	public static void skip(XmlPullParser parser) throws IOException, XmlPullParserException {
		int depth = 1;
		while (depth > 0) {
			int t = parser.next();
			if (t == XmlPullParser.START_TAG) {
				depth++;
			} else if (t == XmlPullParser.END_TAG) {
				depth--;
			} else if (t == XmlPullParser.END_DOCUMENT) {
				throw new XmlPullParserException("unexpected end of document");
			}
		}
	}
}
