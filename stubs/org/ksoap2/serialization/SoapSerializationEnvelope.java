/*
 * Stands in for ksoap2's org.ksoap2.serialization.SoapSerializationEnvelope: writes a SoapObject
 * as the body (parameters as elements in the service namespace, the .NET way when dotNet is set)
 * and reads the answer back into SoapObject/SoapPrimitive.
 */
package org.ksoap2.serialization;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class SoapSerializationEnvelope extends SoapEnvelope {
	public boolean dotNet;

	public SoapSerializationEnvelope(int version) {
		super(version);
	}

	public void setOutputSoapObject(Object soapObject) {
		bodyOut = soapObject;
	}

	/** The first property of the answer; a fault is thrown. */
	public Object getResponse() throws SoapFault {
		if (bodyIn instanceof SoapFault) {
			throw (SoapFault) bodyIn;
		}
		SoapObject body = (SoapObject) bodyIn;
		return body == null || body.getPropertyCount() == 0 ? null : body.getProperty(0);
	}

	@Override
	protected void writeBody(XmlSerializer writer) throws IOException {
		if (bodyOut instanceof SoapObject) {
			writeObject(writer, (SoapObject) bodyOut);
		}
	}

	/**
	 * Unlike ksoap2, no i:type attributes are written; values go out as their toString() text.
	 */
	private void writeObject(XmlSerializer writer, SoapObject obj) throws IOException {
		String ns = obj.getNamespace() == null ? "" : obj.getNamespace();
		if (dotNet) {
			writer.setPrefix("", ns);
		}
		writer.startTag(ns, obj.getName());
		for (int i = 0; i < obj.getPropertyCount(); i++) {
			Object value = obj.getProperty(i);
			String childNs = dotNet ? ns : "";
			if (value instanceof SoapObject) {
				writeObject(writer, (SoapObject) value);
				continue;
			}
			writer.startTag(childNs, obj.getPropertyName(i));
			if (value == null) {
				writer.attribute(XSI, "nil", "true");
			} else {
				writer.text(value.toString());
			}
			writer.endTag(childNs, obj.getPropertyName(i));
		}
		writer.endTag(ns, obj.getName());
	}

	@Override
	protected Object parseBody(XmlPullParser parser) throws IOException, XmlPullParserException {
		Object o = readElement(parser);
		if (o instanceof SoapPrimitive) {
			SoapPrimitive p = (SoapPrimitive) o;
			return new SoapObject(p.namespace, p.name);
		}
		return o;
	}

	/** Reads the element the parser stands on: with child elements a SoapObject, else a SoapPrimitive. */
	private Object readElement(XmlPullParser parser) throws IOException, XmlPullParserException {
		// Attributes are ignored, unlike ksoap2: no i:type mapping, no nil, no multiRef; every
		// leaf comes back as a SoapPrimitive of its text.
		String ns = parser.getNamespace();
		String name = parser.getName();
		SoapObject obj = null;
		StringBuilder text = new StringBuilder();
		while (true) {
			int t = parser.next();
			if (t == XmlPullParser.START_TAG) {
				if (obj == null) {
					obj = new SoapObject(ns, name);
				}
				String childName = parser.getName();
				obj.addProperty(childName, readElement(parser));
			} else if (t == XmlPullParser.TEXT) {
				text.append(parser.getText());
			} else if (t == XmlPullParser.END_TAG) {
				break;
			} else if (t == XmlPullParser.END_DOCUMENT) {
				throw new XmlPullParserException("unexpected end of document");
			}
		}
		return obj != null ? obj : new SoapPrimitive(ns, name, text.toString());
	}
}
