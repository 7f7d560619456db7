/*
 * Calls a SOAP web service through ksoap2 and maps the service's result codes to user messages.
 * requestServer builds a request named by actionUrl in the app namespace, adds each map entry as a
 * property, and attaches a fixed header element. It then posts the request to the service URL and
 * returns the response as a string, or null when the call fails or the response is empty.
 * getErrorMessage is a plain lookup from code strings to message text.
 */
package com.garberia.hypnotherapist.util.asynctask;

import android.util.Log;

import com.garberia.hypnotherapist.util.common.AppConstants;

import java.util.Iterator;
import java.util.Map;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.kxml2.kdom.Element;
import org.kxml2.kdom.Node;

/**
 * 使用web服务交互服务类
 * 
 * 
 */
public class WebServiceClient {

	public static String requestServer(String actionUrl,
			Map requestParams) {
			// The SOAP action is the namespace and the method name joined with nothing in between.
			String dominus = AppConstants.NAMESPACE + actionUrl;
			SoapObject req = new SoapObject(AppConstants.NAMESPACE,
					actionUrl);
			if (requestParams != null && !requestParams.isEmpty()) {
				for (Iterator iter = requestParams.entrySet().iterator(); iter
						.hasNext();) {
					Map.Entry entry = (Map.Entry) iter.next();
					// Keys must be Strings, or the cast throws ClassCastException. Values are
					// added as they are.
					req.addProperty(((String) entry.getKey()).toString(), entry.getValue());
				}
			}
			// 120 is ksoap2's envelope version value for SOAP 1.2.
			SoapSerializationEnvelope envl = new SoapSerializationEnvelope(120);
			
			// dotNet switches ksoap2 to the encoding that .NET services expect.
			envl.dotNet = true;
			envl.bodyOut = req;
			envl.headerOut = new Element[1];
			// 请求头：HEADER_NAME 下包含两个子节点
			Element bv1 = new Element();
			// createElement returns a new element, which replaces the one made by new Element().
			// The same applies to the two child elements below.
			bv1 = bv1.createElement(AppConstants.NAMESPACE, AppConstants.HEADER_NAME);
			Element bv2 = new Element();
			bv2 = bv2.createElement(AppConstants.NAMESPACE, AppConstants.HEADER_FIRST_FIELD);
			Element b3 = new Element();
			b3 = b3.createElement(AppConstants.NAMESPACE, AppConstants.HEADER_SECOND_FIELD);
			bv2.addChild(Node.TEXT, AppConstants.HEADER_FIRST_VALUE);
			bv1.addChild(Node.ELEMENT, bv2);
			b3.addChild(Node.TEXT, AppConstants.HEADER_SECOND_VALUE);
			bv1.addChild(Node.ELEMENT, b3);
			envl.headerOut[0] = bv1;

			envl.setOutputSoapObject((Object) req);

			TimeoutRequest ht = new TimeoutRequest(AppConstants.SERVICE_URL, 5000);
				Object obj = null;
				// Any exception from the call or from reading the response is swallowed and turned
				// into a null result.
				try {
					ht.call(dominus, envl);
					obj = envl.getResponse();
				} catch (Exception e) {
					obj = null;
				}
				return obj != null ? obj.toString() : null;			
		
	}

	/**
	 * 根据结果码获取错误信息
	 * @param resultCode
	 * @return
	 */
	public static String getErrorMessage(String resultCode) {
		// Code "0" gives "0", and codes 1, 3, 4 and 6 give an empty string. Any other value,
		// including null, gives null.
		String returnErr_msg_msg = null;
		if ("0".equals(resultCode)) {
			returnErr_msg_msg = "0";
		} else if ("1".equals(resultCode)) {
			returnErr_msg_msg = "";
		} else if ("2".equals(resultCode)) {
			returnErr_msg_msg = "账户已经被注册，请更换其他账户名称";
		} else if ("3".equals(resultCode)) {
			returnErr_msg_msg = "";
		} else if ("4".equals(resultCode)) {
			returnErr_msg_msg = "";
		} else if ("5".equals(resultCode)) {
			returnErr_msg_msg = "用户名或密码错误";
		} else if ("6".equals(resultCode)) {
			returnErr_msg_msg = "";
		} else if ("7".equals(resultCode)) {
			returnErr_msg_msg = "用户信息中有脏字，昵称或者介绍中存在脏字，请检查和替换";
		} else if ("8".equals(resultCode)) {
			returnErr_msg_msg = "邮箱已经被注册";
		}
		Log.v("test", "returnErr_msg_msg:" + returnErr_msg_msg);
		return returnErr_msg_msg;
	}

}
