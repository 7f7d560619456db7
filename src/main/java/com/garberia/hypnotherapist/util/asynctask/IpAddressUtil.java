/*
 * HTTP helpers built on the Apache client, plus a public-IP lookup. Each execute helper builds a
 * fresh DefaultHttpClient, so requests share no connection state. getPublicIp starts from a random
 * fallback address and asks the first lookup endpoint. It asks the second endpoint only if the
 * first returned nothing, and keeps any non-empty answer. Both lookups read the body through
 * readUrl and catch their own exceptions, returning an empty string, so a failed lookup falls
 * through to the next step.
 */
package com.garberia.hypnotherapist.util.asynctask;

import android.content.Context;
import android.util.Log;

import com.garberia.hypnotherapist.util.common.AppConstants;
import com.garberia.hypnotherapist.util.data.DataCheckUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.URL;
import java.util.Random;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class IpAddressUtil {
	public static HttpGet createGet(String url) {

		return new HttpGet(url);
	}

	public static HttpPost createPost(String url) {
		HttpPost httpPost = new HttpPost(url);
		HttpParams params = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(params, 3000);
		return httpPost;
	}

	/**
	 * Runs the request on a new client with default parameters; protocol and I/O failures
	 * propagate to the caller.
	 */
	public static HttpResponse executeGet(HttpGet httpGet)
			throws ClientProtocolException, IOException {
		HttpClient httpClient = new DefaultHttpClient();
		HttpResponse response = httpClient.execute(httpGet);
		return response;
	}

	public static HttpResponse executePost(HttpPost httpPost)
			throws ClientProtocolException, IOException {
		HttpClient httpClient = new DefaultHttpClient();
		HttpResponse response = httpClient.execute(httpPost);
		return response;
	}

	/**
	 * Returns the response body as a string only for status 200; any other status, or a protocol
	 * or I/O failure, yields null.
	 */
	public static String postWithTimeout(String url) {
		HttpResponse httpResponse = null;
		String str = null;
		url = DataCheckUtil.formatUrl(url);
		try {
			HttpPost httpPost = new HttpPost(url);
			HttpParams httpParameters = new BasicHttpParams();
			// Connect and read timeouts are both 30000 ms, so a stalled server makes this return
			// null after about 30 seconds in either phase.
			int timeoutConnection = 30000;
			HttpConnectionParams.setConnectionTimeout(httpParameters,
					timeoutConnection);
			int timeoutSocket = 30000;
			HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
			HttpClient httpClient = new DefaultHttpClient(httpParameters);
			httpResponse = httpClient.execute(httpPost);
			if (httpResponse.getStatusLine().getStatusCode() == 200) {

				str = EntityUtils.toString(httpResponse.getEntity());
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return str;
	}

	public static String getPublicIp(Context context) {
		// Kept as the result when neither lookup yields a non-empty answer.
		String cip = randomIp();
		try {
			String fetched = fetchIpFromSohu();
			if (DataCheckUtil.isEmpty(fetched)) {
				fetched = fetchIpFromIp138();
			}
			if (!DataCheckUtil.isEmpty(fetched)) {
				cip = fetched;
			}

		} catch (Exception e1) {
			e1.printStackTrace();
		}

		return cip;
	}


	/**
	 * Reads the body as UTF-8 only for status 200 and appends a newline after every line, so a
	 * one-line body "x" comes back as "x\n".
	 */
	private static String readUrl(URL Url) {
		StringBuilder sb = null;
		String result = null;
		HttpURLConnection httpURLConnection = null;
		try {
			httpURLConnection = (HttpURLConnection) Url.openConnection();
			if (httpURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
				InputStream in = httpURLConnection.getInputStream();
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(in, "utf-8"));
				sb = new StringBuilder();
				String line = "";
				while ((line = reader.readLine()) != null) {
					sb.append(line + "\n");
				}
				in.close();
			}

		} catch (SocketException e) {
			e.printStackTrace();

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			result = sb.toString();
		}

		return result;
	}

	/**
	 * The loop stops at length - 1, so it draws three values from 0 to 255, which follow the fixed
	 * first part 104.
	 */
	private static String randomIp() {

		Random random = new Random();
		int[] ip = new int[4];

		for (int i = 0; i < ip.length - 1; i++) {
			ip[i] = random.nextInt(256);
		}

		return "104." + ip[0] + "." + ip[1] + "." + ip[2];

	}

	/**
	 * Returns the "cip" field of the first endpoint's JSON, or an empty string if the request, the
	 * parsing or the field lookup throws.
	 */
	private static String fetchIpFromSohu() {

		JSONObject object = null;
		URL sohu = null;
		String cip = "";

		try {
			sohu = new URL(AppConstants.SERVICE_HOST + "/cityjson?ie=utf-8");
			String test_tmp = readUrl(sohu);
			// Drops any text before the first '{' so that a prefixed response still parses; with
			// no '{', indexOf gives -1, substring throws and the empty default is returned.
			String test = test_tmp.substring(test_tmp.indexOf("{"));
			object = new JSONObject(test);
			Log.v("getIpFromSohu", "object::" + object.toString());

			cip = object.getString("cip");

		} catch (Exception e) {
			e.printStackTrace();
		}
		return cip;
	}

	private static String fetchIpFromIp138() {
		URL ip138;
		String cip = "";
		try {
			ip138 = new URL(AppConstants.SERVICE_HOST + "/ip2city.asp");
			String str = readUrl(ip138);
			// Takes the text between the first '[' and the first ']', e.g. "ip:[abc] x" gives
			// "abc"; with no ']' substring throws and the empty default is returned; with no '['
			// the start becomes 0, so everything before ']' is returned.
			cip = str.substring(str.indexOf("[") + 1, str.indexOf("]"));
		} catch (Exception e) {
			e.printStackTrace();
		}

		return cip;
	}

}
