/*
 * Stands in for the account operations of the app's own server (see AppServer), on in-memory state:
 * verify codes sent to a phone (kept here, a test reads them with sentCode), register with the code,
 * login that accepts what register stored, third-party login (QQ/WeChat open id), forgotten and
 * changed passwords, the member's family (personal data) and photo upload. Register with type 1
 * makes an account of an e-mail; a reset by e-mail sets a new password and keeps the mail (mailed).
 * Answers are the JSON texts the app parses: {"ret":0|1,"err_code":n,"msg":"...","data":{...}}.
 * Error codes the app knows: 5 wrong account or password, 25 phone already registered, 26 wrong
 * verify code, 6 not allowed (no checked code), 1008 unknown member or client key, 10006 not an
 * e-mail.
 */
package server;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class AccountOps {

	/** One account. info holds the family (personal data) fields; empty until first filled. */
	public static class Member {
		public int id;
		public String account;
		public String password;
		public String clientKey;
		public String openPlatform;
		public JSONObject info = new JSONObject();
		public JSONObject qq = new JSONObject();
		public final Map<String, Boolean> activated = new ConcurrentHashMap<>();
		public int gold;
		public int exp;
	}

	public static final Map<String, Member> members = new ConcurrentHashMap<>();
	/** Codes sent by SMS: "register:phone" or "forgot:phone" to the code. */
	static final Map<String, Integer> codes = new ConcurrentHashMap<>();
	/** Codes the app checked successfully, which Register / ChangePasswordForForgotPWD then need. */
	static final Map<String, Integer> checked = new ConcurrentHashMap<>();
	public static final Map<String, byte[]> photos = new ConcurrentHashMap<>();
	/** The new password mailed to each e-mail by a reset. */
	public static final Map<String, String> mailed = new ConcurrentHashMap<>();
	private static int nextId = 1000;
	private static int nextFamilyId = 1;
	private static int nextCode = 4321;

	/** The verify code last sent to the phone for "register" or "forgot". */
	public static Integer sentCode(String purpose, String phone) {
		return codes.get(purpose + ":" + phone);
	}

	public static Member byId(String memberId) {
		for (Member m : members.values()) {
			if (String.valueOf(m.id).equals(memberId)) {
				return m;
			}
		}
		return null;
	}

	/** The member of a request with memberId and clientKey, or null when they don't match. */
	public static Member auth(Map<String, String> p) {
		Member m = byId(p.get("memberId"));
		return m != null && m.clientKey.equals(p.get("clientKey")) ? m : null;
	}

	static String ok(Object data) throws Exception {
		JSONObject o = new JSONObject().put("ret", 0).put("err_code", 0).put("msg", "ok");
		if (data != null) {
			o.put("data", data);
		}
		return o.toString();
	}

	static String error(int code, String msg) throws Exception {
		return new JSONObject().put("ret", 1).put("err_code", code).put("msg", msg).toString();
	}

	static synchronized Member newMember(String account, String password) {
		Member m = new Member();
		m.id = nextId++;
		m.account = account;
		m.password = password;
		m.clientKey = UUID.randomUUID().toString();
		members.put(account, m);
		return m;
	}

	/** The data object Login and LoginForOpenPlatform answer with. */
	static JSONObject loginData(Member m) throws Exception {
		m.clientKey = UUID.randomUUID().toString();
		JSONObject d = new JSONObject();
		d.put("clientKey", m.clientKey);
		d.put("id", m.id);
		for (String k : new String[] {"is_activate_bone_conduction", "is_activate_upload_audio",
				"is_activate_pillow", "is_activate_headrest", "is_activate_snoring", "is_activate_mattress"}) {
			d.put(k, m.activated.getOrDefault(k, false));
		}
		if (!m.qq.has("is_qq_health_accredit")) {
			m.qq.put("is_qq_health_accredit", false);
		}
		d.put("qq", m.qq);
		d.put("info", m.info);
		return d;
	}

	private static synchronized int sendCode(String key) {
		int code = nextCode++;
		codes.put(key, code);
		return code;
	}

	private static boolean codeMatches(String key, String code) {
		Integer sent = codes.get(key);
		return sent != null && code != null && String.valueOf(sent).equals(code.trim());
	}

	/** The address of a photo UploadPhoto stored under this name, or "" when the server holds none. */
	static String photoUrl(AppServer s, String name) {
		return s.file("/photo/" + name) != null ? s.baseUrl() + "/photo/" + name : "";
	}

	static void register(AppServer s) {
		s.soap("GetSMSVerifyCodeForRegister", p -> {
			String phone = p.get("phoneNumber");
			if (members.containsKey(phone)) {
				return error(25, "phone registered");
			}
			sendCode("register:" + phone);
			return ok(null);
		});
		s.soap("CheckSMSVerifyCodeForRegister", p -> {
			String key = "register:" + p.get("phoneNumber");
			if (!codeMatches(key, p.get("verifyCode"))) {
				return error(26, "wrong verify code");
			}
			checked.put(key, codes.get(key));
			return ok(null);
		});
		s.soap("Register", p -> {
			JSONObject d = new JSONObject(p.get("dataJson"));
			if (d.optInt("type") == 1) {
				String email = d.optString("email");
				if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
					return error(10006, "not an e-mail");
				}
				if (members.containsKey(email)) {
					return error(25, "account registered");
				}
				return ok(new JSONObject().put("id", newMember(email, d.optString("password")).id));
			}
			String phone = d.optString("phone");
			String key = "register:" + phone;
			if (members.containsKey(phone)) {
				return error(25, "phone registered");
			}
			if (!checked.containsKey(key) || !String.valueOf(checked.get(key)).equals(d.optString("verify_code"))) {
				return error(26, "wrong verify code");
			}
			Member m = newMember(phone, d.optString("password"));
			checked.remove(key);
			codes.remove(key);
			return ok(new JSONObject().put("id", m.id));
		});
		s.soap("Login", p -> {
			Member m = members.get(String.valueOf(p.get("username")));
			if (m == null || m.openPlatform != null || !m.password.equals(p.get("password"))) {
				return error(5, "wrong account or password");
			}
			return ok(loginData(m));
		});
		s.soap("LoginForOpenPlatform", p -> {
			String account = "open" + p.get("platformId") + ":" + p.get("openId");
			Member m = members.get(account);
			if (m == null) {
				m = newMember(account, null);
				m.openPlatform = p.get("platformId");
			}
			if ("1".equals(p.get("platformId"))) {
				m.qq.put("is_qq_health_accredit", true);
				m.qq.put("open_id", p.get("openId"));
				m.qq.put("access_token", p.get("accessToken"));
			}
			return ok(loginData(m));
		});
		s.soap("GetSMSVerifyCodeForForgotPWD", p -> {
			String phone = p.get("phoneNumber");
			if (!members.containsKey(phone)) {
				return error(5, "no such account");
			}
			sendCode("forgot:" + phone);
			return ok(null);
		});
		s.soap("CheckSMSVerifyCodeForForgotPWD", p -> {
			String key = "forgot:" + p.get("phoneNumber");
			if (!codeMatches(key, p.get("verifyCode"))) {
				return error(26, "wrong verify code");
			}
			checked.put(key, codes.get(key));
			return ok(null);
		});
		s.soap("ChangePasswordForForgotPWD", p -> {
			String key = "forgot:" + p.get("phoneNumber");
			Member m = members.get(String.valueOf(p.get("phoneNumber")));
			if (m == null || !checked.containsKey(key)
					|| !String.valueOf(checked.get(key)).equals(p.get("verifyCode"))) {
				return error(6, "no permission");
			}
			m.password = p.get("newPassword");
			checked.remove(key);
			codes.remove(key);
			return ok(null);
		});
		s.soap("ChangePasswordForForgotPWDByEmail", p -> {
			Member m = members.get(String.valueOf(p.get("email")));
			if (m == null || m.openPlatform != null) {
				return error(5, "no such account");
			}
			m.password = UUID.randomUUID().toString().substring(0, 8);
			mailed.put(m.account, m.password);
			return ok(null);
		});
		s.soap("ChangePassword", p -> {
			Member m = auth(p);
			if (m == null) {
				return error(1008, "not logged in");
			}
			if (m.password == null || !m.password.equals(p.get("oldPassword"))) {
				return error(5, "wrong password");
			}
			m.password = p.get("newPassword");
			return ok(null);
		});
		s.soap("AddFamily", p -> {
			Member m = auth(p);
			if (m == null) {
				return error(1008, "not logged in");
			}
			JSONObject info = new JSONObject(p.get("infoJson"));
			synchronized (AccountOps.class) {
				info.put("family_id", nextFamilyId++);
			}
			m.info = merge(new JSONObject(), info);
			return ok(new JSONObject().put("family_id", info.getInt("family_id")));
		});
		s.soap("SetFamily", p -> {
			Member m = auth(p);
			if (m == null) {
				return error(1008, "not logged in");
			}
			merge(m.info, new JSONObject(p.get("infoJson")));
			return ok(new JSONObject().put("family_id", m.info.optInt("family_id")));
		});
		s.soap("UploadPhoto", p -> {
			Member m = auth(p);
			if (m == null) {
				return error(1008, "not logged in");
			}
			String name = m.id + "_" + UUID.randomUUID().toString().substring(0, 8) + ".jpg";
			photos.put(name, java.util.Base64.getMimeDecoder().decode(p.get("photoStream")));
			s.file("/photo/" + name, photos.get(name));
			return ok(new JSONObject().put("name", name).put("url", s.baseUrl() + "/photo/" + name));
		});
		// The two public-IP lookups IpAddressUtil asks before registering: each reports the caller's address.
		s.http("/cityjson", r -> AppServer.Reply.text(200, "var returnCitySN = {\"cip\": \"" + r.remote + "\"};"));
		s.http("/ip2city.asp", r -> AppServer.Reply.text(200, "<td>[" + r.remote + "]</td>"));
	}

	/** Copies the fields of from into into, with the family defaults the app reads when missing. */
	static JSONObject merge(JSONObject into, JSONObject from) throws Exception {
		for (java.util.Iterator<String> it = from.keys(); it.hasNext();) {
			String k = it.next();
			into.put(k, from.get(k));
		}
		String[] strings = {"avatar", "name", "real_name", "birthday", "phone"};
		for (String k : strings) {
			if (!into.has(k)) {
				into.put(k, "");
			}
		}
		String[] numbers = {"gender", "weight", "height", "waistline", "hipline"};
		for (String k : numbers) {
			if (!into.has(k)) {
				into.put(k, 0);
			}
		}
		return into;
	}
}
