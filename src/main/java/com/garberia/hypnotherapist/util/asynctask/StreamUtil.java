/*
 * Two static helpers for raw HTTP data. readStream drains an InputStream into a byte array.
 * postForm sends a string map as a URL-encoded form by POST through Apache HttpClient and returns
 * the response body as text.
 */
package com.garberia.hypnotherapist.util.asynctask;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class StreamUtil {
	/**
	 * 
	 * 将输入流转换为byte数组。
	 * 
	 * @param inputStream
	 *            输入流
	 * @return byte数组，输入流为空时返回null
	 */
	public static byte[] readStream(InputStream inputStream) throws Exception {
		// Reads chunks of up to 1024 bytes. A read may return fewer bytes, so only len bytes from
		// each chunk are copied.
		byte[] myByte = new byte[1024];
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		if (inputStream != null) {
			while (true) {
				int len = inputStream.read(myByte);

				if (len == -1) {
					break;
				}
				bos.write(myByte, 0, len);
			}

			bos.close();
			// The caller's stream is closed after a full read, so it cannot be read again
			// afterwards.
			inputStream.close();

			return bos.toByteArray();
		}

		return null;
	}

	/**
	 * 以POST表单方式提交参数。
	 * 
	 * @param actionStr
	 *            请求地址
	 * @param params
	 *            表单参数
	 * @param charset
	 *            编码
	 * @return 状态码为200时返回结果字符串，否则返回null
	 */
	public static String postForm(String actionStr,Map<String, String> params,String charset) throws Exception {
		List<NameValuePair> paramsList = new ArrayList<NameValuePair>();
		// A null or empty map still produces a POST, with an empty form body.
		if (params != null && !params.isEmpty()) {
			for (Map.Entry<String, String> entry : params.entrySet()) {
				paramsList.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
			}
		}
		UrlEncodedFormEntity entity = new UrlEncodedFormEntity(paramsList, charset);
		
		
		// create a new HttpClient
		HttpPost httppost = new HttpPost(actionStr);
		httppost.setEntity(entity);
		// A new client is built on every call, so no connection state is kept between posts.
		HttpClient httpclient = new DefaultHttpClient();

		HttpResponse response = httpclient.execute(httppost);
		String result = null;
		// Any status other than 200 yields null, and the response body is then never read.
		if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
			// The charset argument decodes the body only when the response's content type names no
			// charset of its own.
			result = EntityUtils.toString(response.getEntity(), charset);
		}
		
		return result;
	}

}
