package com.garberia.hypnotherapist.util.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.garberia.hypnotherapist.util.asynctask.WebServiceClient;
import com.garberia.hypnotherapist.util.common.AppConstants;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.task.TaskExecutor;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.AccountOps;
import server.AppServer;

/** A SOAP request from the task that sends it, through WebServiceClient and ksoap2, to its Handler. */
@RunWith(RobolectricTestRunner.class)
public class SoapRequestTest {
	private Context context;
	private AccountOps.Member member;
	private final List<Message> received = new ArrayList<>();
	private Handler handler;

	@Before
	public void setUp() throws Exception {
		AppServer.start();
		context = RuntimeEnvironment.getApplication();
		member = new AccountOps.Member();
		member.id = 501;
		member.account = "13800000501";
		member.password = "pw";
		member.clientKey = "key-501";
		AccountOps.members.put(member.account, member);
		AppPreferences.setMemberId(context, member.id);
		AppPreferences.setClientKey(context, member.clientKey);
		handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				received.add(Message.obtain(msg));
			}
		};
	}

	static void await(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
	}

	@Test
	public void signInReachesTheHandlerOnceADay() throws Exception {
		TaskExecutor.execute(new SignInTask(context, handler));
		await(() -> !received.isEmpty());
		assertEquals(1, received.size());
		assertEquals(0, received.get(0).what);
		JSONObject data = (JSONObject) received.get(0).obj;
		assertEquals(member.gold, data.getInt("gold"));
		assertTrue(member.gold > 0);
		// the credential header went with the request
		assertEquals(AppConstants.HEADER_FIRST_VALUE, AppServer.get().lastHeader.get(AppConstants.HEADER_FIRST_FIELD));

		// a second sign-in the same day is refused by the server, and the task reports nothing
		int gold = member.gold;
		SignInTask again = new SignInTask(context, handler);
		again.run();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, received.size());
		assertEquals(gold, member.gold);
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
}
