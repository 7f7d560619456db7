/*
 * Sends one call to a .NET SOAP web service and maps numeric error codes to Chinese user messages.
 * callDotNetWS wraps the method name and parameter map in a request, adds a header of two child
 * elements holding a user name and password from AppConstant, and posts the envelope through
 * TimeoutRequest. It returns the response as text, or null when the call throws or the response is
 * null. returnErr_msg is independent of the call and only translates code strings.
 */
package com.garberia.hypnotherapist.util.web;

import android.util.Log;

import com.garberia.hypnotherapist.util.AppConstant;
import com.garberia.hypnotherapist.util.asynctask.TimeoutRequest;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.kxml2.kdom.Element;
import org.kxml2.kdom.Node;

public class WebServiceUtils {
	
	// 请求网络接口，获取数据
	public static String callDotNetWS (String methodName, Map params) {
		// SOAPAction：命名空间加方法名
		String SOAP_ACTION = AppConstant.GARBERIA_NAMESPACE + methodName;
		SoapObject request =  new SoapObject(AppConstant.GARBERIA_NAMESPACE, methodName);
		// A null or empty map sends the request with no parameters. Otherwise each entry becomes
		// one property in the map's iteration order, keyed by the key's toString.
		if (params!=null&&!params.isEmpty()) {
			Set set = params.entrySet();
			Entry<String,Object> entry;
			Iterator it = set.iterator();
			while (it.hasNext()) {
				entry = (Entry<String, Object>) it.next();
				request.addProperty(entry.getKey().toString(),entry.getValue());
			}
		}
		// SOAP 1.2
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(120);
		// The dotNet flag makes ksoap2 encode the body in the form .NET services expect.
		envelope.dotNet = true;
		envelope.bodyOut = request;
		// 认证用的 SOAP 头
		Element[] header = new Element[1];
		// The header is one parent element with a user-name child and then a password child, all
		// in the service namespace, so the server can authenticate the call.
		header[0] = new Element().createElement(AppConstant.GARBERIA_NAMESPACE, AppConstant.GARBERIA_SOAPHEADER_ParentElement_Name);
		Element elementUserName = new Element().createElement(AppConstant.GARBERIA_NAMESPACE, AppConstant.GARBERIA_SOAPHEADER_ChildElement_Name1);
		Element elementPassword = new Element().createElement(AppConstant.GARBERIA_NAMESPACE, AppConstant.GARBERIA_SOAPHEADER_ChildElement_Name2);
		elementUserName.addChild(Node.TEXT, AppConstant.GARBERIA_SOAPHEADER_USERNAME);
		header[0].addChild(Node.ELEMENT, elementUserName);
		elementPassword.addChild(Node.TEXT, AppConstant.GARBERIA_SOAPHEADER_PASSWORD);
		header[0].addChild(Node.ELEMENT, elementPassword);
		envelope.headerOut = header;
		envelope.setOutputSoapObject(request);
		
		// The WSDL URL and 5000 go to TimeoutRequest's constructor.
		TimeoutRequest androidHT = new TimeoutRequest(AppConstant.GARBERIA_WSDL_URL, 5000);
		Object result =null;
		// Any exception from the call or from reading the response is swallowed and leaves result
		// null. Callers therefore get the same null for a network failure as for an empty
		// response.
		try {
			androidHT.call(SOAP_ACTION, envelope);
			result = envelope.getResponse();
		} catch (Exception e) {
		}
		
		return result!=null?result.toString():null;
	}
	
	/**
	 * Codes "1" to "8" map to messages, and "0" returns "0" itself. Any other string, or null,
	 * returns null. Every result is logged at verbose level before it is returned.
	 */
	public static String returnErr_msg(String err_code){
		String msg = null;
		if ("0".equals(err_code)) {
			msg = "0";
		}else if ("1".equals(err_code)) {
			msg = "未知的异常";
		}else if ("2".equals(err_code)) {
			msg = "账户已经被注册，请更换其他账户名称";
		}else if ("3".equals(err_code)) {
			msg = "账户非法，账户被禁止使用";
		}else if ("4".equals(err_code)) {
			msg = "账户不存在";
		}else if ("5".equals(err_code)) {
			msg = "用户名或密码错误";
		}else if ("6".equals(err_code)) {
			msg = "没有权限";
		}else if ("7".equals(err_code)) {
			msg = "用户信息中有脏字，昵称或者介绍中存在脏字，请检查和替换";
		}else if ("8".equals(err_code)) {
			msg = "邮箱已经被注册";
		}
		Log.v("test", "returnErr_msg_msg:"+msg);
		return msg;
		
	}
	
}
