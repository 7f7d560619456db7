/*
 * Stands in for ksoap2's org.ksoap2.SoapFault: a fault answered by the SOAP service (SOAP 1.1
 * faultcode/faultstring or SOAP 1.2 Code/Reason), thrown by getResponse().
 */
package org.ksoap2;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SoapFault extends IOException {
	public String faultcode;
	public String faultstring;

	/**
	 * ksoap2 reads SOAP 1.2 faults as SoapFault12; this stub fills both forms by name, keeping no
	 * faultactor or detail.
	 */
	void parse(XmlPullParser parser) throws IOException, XmlPullParserException {
		int depth = 1;
		String last = null;
		while (depth > 0) {
			int t = parser.next();
			if (t == XmlPullParser.START_TAG) {
				depth++;
				last = parser.getName();
			} else if (t == XmlPullParser.END_TAG) {
				depth--;
			} else if (t == XmlPullParser.TEXT && last != null) {
				String text = parser.getText();
				if ("faultcode".equals(last) || "Value".equals(last)) {
					faultcode = text;
				} else if ("faultstring".equals(last) || "Text".equals(last)) {
					faultstring = text;
				}
			} else if (t == XmlPullParser.END_DOCUMENT) {
				break;
			}
		}
	}

	@Override
	public String getMessage() {
		return faultstring;
	}

	@Override
	public String toString() {
		return "SoapFault - faultcode: '" + faultcode + "' faultstring: '" + faultstring + "'";
	}
}
