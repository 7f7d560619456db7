package com.garberia.hypnotherapist.util.remote;

import static org.junit.Assert.assertNull;

import com.garberia.hypnotherapist.util.asynctask.WebServiceClient;
import com.garberia.hypnotherapist.util.common.AppConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import server.AppServer;

/** A SOAP request through WebServiceClient and ksoap2: what a task gets when the server can't answer it. */
@RunWith(RobolectricTestRunner.class)
public class SoapRequestTest {

	@Before
	public void setUp() throws Exception {
		AppServer.start();
	}

	@Test
	public void aFaultOrNoServerGivesNull() throws Exception {
		HashMap<String, Object> params = new HashMap<>();
		params.put("dataJson", "{}");
		// an operation the server doesn't have answers a SOAP fault
		assertNull(WebServiceClient.requestServer("NoSuchOperation", params));
		// a server that doesn't answer
		String url = AppConstants.SERVICE_URL;
		// No server is expected to listen on port 1, so the connection fails instead of reaching
		// AppServer.
		AppConstants.SERVICE_URL = "http://127.0.0.1:1/Service.asmx";
		try {
			assertNull(WebServiceClient.requestServer("TaskForSignIn", params));
		} finally {
			// SERVICE_URL is a shared static, so it is restored even when the assertion fails.
			AppConstants.SERVICE_URL = url;
		}
	}
}
