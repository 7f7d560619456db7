/*
 * Posts a URL-encoded form and reads the whole response body into a string. postForm builds
 * name/value pairs from the map, sends them with a new DefaultHttpClient on each call, and returns
 * the body only for an HTTP 200 status. readStream copies a stream into a byte array in 1 KB
 * chunks.
 */
package com.garberia.hypnotherapist.fourm.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class HttpUtil
{
    public static byte[] readStream(InputStream inStream) throws Exception
    {
	ByteArrayOutputStream outStream = new ByteArrayOutputStream();
	// 判断是否有流数据
	if (inStream != null)
	{
	    byte[] buffer = new byte[1024];
	    int len = -1;
	    while ((len = inStream.read(buffer)) != -1)
	    {
		outStream.write(buffer, 0, len);
	    }
	    outStream.close();
	    // Both streams are closed here, so callers must not reuse the input stream.
	    inStream.close();
	    return outStream.toByteArray();
	}
	return null;
    }

    /**
     * 向指定的URL路径提交POST请求
     * 
     * @param URL
     *            请求路径
     * @param params
     *            要提交的参数，Map类型
     * @param encode
     *            编码方式
     * @return 服务器返回Response
     */
    public static String postForm(String URL, Map<String, String> params,
	    String encode) throws Exception
    {
	List<BasicNameValuePair> parameters = new ArrayList<BasicNameValuePair>();
	if (params != null && !params.isEmpty())
	{
	    for (Entry<String, String> entry : params.entrySet())
	    {
		parameters.add(new BasicNameValuePair(entry.getKey(), entry
			.getValue()));
	    }
	}
	// A null or empty map sends an empty form body.
	UrlEncodedFormEntity httpEntity = new UrlEncodedFormEntity(parameters,
		encode);
	HttpPost httpPost = new HttpPost(URL);
	httpPost.setEntity(httpEntity);
	DefaultHttpClient httpClient = new DefaultHttpClient();
	HttpResponse response = httpClient.execute(httpPost);
	String result = null;
	// Any status other than 200 returns null without reading the body.
	if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
	{
	    InputStream content = response.getEntity().getContent();
	    byte[] body = readStream(content);
	    if (body != null)
	    {
		// The same encoding names the request charset and decodes the reply; when it is null, the
		// platform default charset is used.
		result = encode != null ? new String(body, encode) : new String(body);
	    }
	}
	return result;
    }

}
