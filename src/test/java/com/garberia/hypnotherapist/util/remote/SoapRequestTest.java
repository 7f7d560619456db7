package com.garberia.hypnotherapist.util.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.garberia.hypnotherapist.util.asynctask.WebServiceClient;
import com.garberia.hypnotherapist.util.common.AppConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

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
		AppConstants.SERVICE_URL = "http://127.0.0.1:1/Service.asmx";
		try {
			assertNull(WebServiceClient.requestServer("TaskForSignIn", params));
		} finally {
			AppConstants.SERVICE_URL = url;
		}
	}

	/** Following or leaving a forum tells its handler 2000, a failed call, when the server can't answer or its reply lacks ret. */
	@Test
	public void followingOrLeavingAForumWithoutAnAnswerReportsAFailedCall() throws Exception {
		List<Integer> whats = new ArrayList<>();
		Handler handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				whats.add(msg.what);
			}
		};
		String url = AppConstants.SERVICE_URL;
		AppConstants.SERVICE_URL = "http://127.0.0.1:1/Service.asmx";
		try {
			new AddMyBbsForumTask(new BbsServiceJsonUtil(), RuntimeEnvironment.getApplication(), 3, handler).run();
			new DeleteForumTask(new BbsServiceJsonUtil(), RuntimeEnvironment.getApplication(), 3, handler).run();
		} finally {
			AppConstants.SERVICE_URL = url;
		}
		AppServer.get().soap("AddMyBBSForum", p -> "{\"err_code\":0,\"msg\":\"ok\"}");
		new AddMyBbsForumTask(new BbsServiceJsonUtil(), RuntimeEnvironment.getApplication(), 3, handler).run();
		AppServer.get().soap("DeleteMyBBSForum", p -> "{\"err_code\":0,\"msg\":\"ok\"}");
		new DeleteForumTask(new BbsServiceJsonUtil(), RuntimeEnvironment.getApplication(), 3, handler).run();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList(2000, 2000, 2000, 2000), whats);
	}
}
