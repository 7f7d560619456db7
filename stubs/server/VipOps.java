/*
 * Stands in for the VIP operations of the app's own server (see AppServer), on in-memory state kept
 * with the members of AccountOps: missions and their progress, the daily sign-in that earns gold,
 * the gold detail, recharge and device activation by card (cards put in by a test), bone conduction
 * activation paid with BONE_CONDUCTION_GOLD gold, binding QQ
 * health, and the member's mall orders. Payment is billing: orders stay unpaid (status 0) unless a
 * test calls markPaid. The settings panel's member info (exp, level from LEVEL_EXP, gold), mall and
 * mission banners and the count of orders changed since a time are read from the same state.
 */
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class VipOps {

	/** A prepaid card: gold for recharge, or the device it activates (pillow, headrest, ...). */
	public static class Card {
		public final String pin;
		public final int gold;
		public final String device;
		boolean used;

		public Card(String pin, int gold, String device) {
			this.pin = pin;
			this.gold = gold;
			this.device = device;
		}
	}

	public static final Map<String, Card> cards = new ConcurrentHashMap<>();
	/** Gold detail lines per member id, newest first. */
	public static final Map<Integer, List<JSONObject>> goldDetail = new ConcurrentHashMap<>();
	/** Finished times per member id and mission id. */
	public static final Map<Integer, Map<Integer, Integer>> progress = new ConcurrentHashMap<>();
	/** Day of the last sign-in per member id. */
	public static final Map<Integer, String> signedIn = new ConcurrentHashMap<>();
	/** Orders per member id. */
	public static final Map<Integer, List<JSONObject>> orders = new ConcurrentHashMap<>();

	/** The missions: id, name, exp, exp_times, gold, gold_times. Mission 1 is the daily sign-in. */
	static final Object[][] MISSIONS = {
			{1, "sign in", 5, 1, 10, 1},
			{2, "share a mix", 10, 3, 5, 3},
			{3, "sleep monitoring", 20, 1, 20, 1}};

	/** The mall's products: id, name, price (yuan), gold that may pay part, the part it pays (yuan). */
	static final Object[][] PRODUCTS = {
			{"1", "sleep pillow", 199.0, 100, 10.0},
			{"2", "eye mask", 39.0, 50, 5.0}};

	/** The gold that activating bone conduction by gold (GoldActivateForBoneConduction) takes. */
	public static final int BONE_CONDUCTION_GOLD = 500;

	/** The exp at which each level (0 to 12, as the level_lv icons) begins. */
	static final int[] LEVEL_EXP = {0, 10, 30, 60, 100, 150, 210, 280, 360, 450, 550, 660, 780};

	static final String DAY = "yyyy-MM-dd";
	static final String TIME = "yyyy-MM-dd HH:mm:ss";

	/** Only a test's own call sets an order paid; the payment stand-ins never do. */
	public static void markPaid(String orderId) throws Exception {
		for (List<JSONObject> list : orders.values()) {
			for (JSONObject o : list) {
				if (o.getString("id").equals(orderId)) {
					o.put("status", 1);
					o.put("payment_date", new SimpleDateFormat(TIME).format(new Date()));
				}
			}
		}
	}

	private static int lastOrderId = 100;

	static Object[] product(String id) {
		for (Object[] p : PRODUCTS) {
			if (p[0].equals(id)) {
				return p;
			}
		}
		return null;
	}

	static AppServer.Reply html(String page) {
		return new AppServer.Reply(200, "text/html; charset=utf-8", page.getBytes(java.nio.charset.StandardCharsets.UTF_8));
	}

	/** The "buy" object of a product page's link, as ComWebViewClient reads it. */
	public static JSONObject buyJson(Object[] pr, int quantity) throws Exception {
		JSONObject item = new JSONObject().put("product_id", pr[0]).put("img_url", "").put("product_name", pr[1])
				.put("product_price", pr[2]).put("quantity", quantity).put("discount", pr[4]).put("gold", pr[3])
				.put("remark", "");
		return new JSONObject().put("buy", new JSONObject().put("products", new JSONArray().put(item)));
	}

	/** The plain parameters plus those of a dataJson parameter. */
	static Map<String, String> flat(Map<String, String> p) throws Exception {
		Map<String, String> m = new HashMap<>(p);
		if (p.get("dataJson") != null && p.get("dataJson").startsWith("{")) {
			JSONObject d = new JSONObject(p.get("dataJson"));
			for (java.util.Iterator<String> it = d.keys(); it.hasNext();) {
				String k = it.next();
				m.put(k, String.valueOf(d.get(k)));
			}
		}
		if (!m.containsKey("memberId")) {
			m.put("memberId", m.get("member_id"));
			m.put("clientKey", m.get("client_key"));
		}
		return m;
	}

	static void earn(AccountOps.Member m, String name, int gold, int exp) throws Exception {
		m.gold += gold;
		m.exp += exp;
		goldDetail.computeIfAbsent(m.id, k -> new ArrayList<>()).add(0, new JSONObject().put("name", name)
				.put("created_date", new SimpleDateFormat(TIME).format(new Date())).put("gold", gold));
	}

	static String notLoggedIn() throws Exception {
		return AccountOps.error(1008, "not logged in");
	}

	static void register(AppServer s) {
		s.soap("TaskForSignIn", p -> {
			AccountOps.Member m = AccountOps.auth(flat(p));
			if (m == null) {
				return notLoggedIn();
			}
			String today = new SimpleDateFormat(DAY).format(new Date());
			if (today.equals(signedIn.get(m.id))) {
				return AccountOps.error(111, "mission completed");
			}
			signedIn.put(m.id, today);
			progress.computeIfAbsent(m.id, k -> new ConcurrentHashMap<>()).merge(1, 1, Integer::sum);
			earn(m, "sign in", (Integer) MISSIONS[0][4], (Integer) MISSIONS[0][2]);
			return AccountOps.ok(new JSONObject().put("gold", MISSIONS[0][4]).put("exp", MISSIONS[0][2]));
		});
		s.soap("GetTasksAndProgress", p -> {
			AccountOps.Member m = AccountOps.auth(flat(p));
			if (m == null) {
				return notLoggedIn();
			}
			Map<Integer, Integer> done = progress.getOrDefault(m.id, new HashMap<>());
			JSONArray tasks = new JSONArray();
			for (Object[] t : MISSIONS) {
				tasks.put(new JSONObject().put("id", t[0]).put("name", t[1]).put("exp", t[2]).put("exp_times", t[3])
						.put("gold", t[4]).put("gold_times", t[5]).put("finished_times", done.getOrDefault((Integer) t[0], 0)));
			}
			return AccountOps.ok(new JSONObject().put("tasks", tasks));
		});
		s.soap("GetGoldDetail", p -> {
			Map<String, String> f = flat(p);
			AccountOps.Member m = AccountOps.auth(f);
			if (m == null) {
				return notLoggedIn();
			}
			List<JSONObject> all = goldDetail.getOrDefault(m.id, new ArrayList<>());
			int index = Integer.parseInt(f.get("page_index"));
			int size = Integer.parseInt(f.get("page_size"));
			JSONArray page = new JSONArray();
			for (int i = (index - 1) * size; i < Math.min(all.size(), index * size); i++) {
				page.put(all.get(i));
			}
			return AccountOps.ok(new JSONObject().put("total_number", all.size()).put("gold_detail", page));
		});
		s.soap("RechargeableGoldWithCard", p -> {
			AccountOps.Member m = AccountOps.auth(p);
			if (m == null) {
				return notLoggedIn();
			}
			Card c = cards.get(String.valueOf(p.get("cardNumber")));
			if (c == null || c.used || c.gold <= 0 || !c.pin.equals(p.get("pinNumber"))) {
				return AccountOps.error(4013, "wrong card number or password");
			}
			c.used = true;
			earn(m, "recharge", c.gold, 0);
			return AccountOps.ok(new JSONObject().put("gold", c.gold));
		});
		String[][] devices = {{"ActivateForPillow", "is_activate_pillow"}, {"ActivateForHeadrest", "is_activate_headrest"},
				{"ActivateForMattress", "is_activate_mattress"}, {"ActivateForBoneConduction", "is_activate_bone_conduction"}};
		for (String[] d : devices) {
			s.soap(d[0], p -> {
				AccountOps.Member m = AccountOps.auth(p);
				if (m == null) {
					return notLoggedIn();
				}
				Card c = cards.get(String.valueOf(p.get("cardNumber")));
				if (c == null || c.used || !d[1].equals(c.device) || !c.pin.equals(p.get("pinNumber"))) {
					return AccountOps.error(4013, "wrong card number or password");
				}
				c.used = true;
				m.activated.put(d[1], true);
				return AccountOps.ok(new JSONObject());
			});
		}
		// By gold: 10037 (already activated) and 180 (not enough gold) are the codes ActivationHandler reads.
		s.soap("GoldActivateForBoneConduction", p -> {
			AccountOps.Member m = AccountOps.auth(p);
			if (m == null) {
				return notLoggedIn();
			}
			if (m.activated.getOrDefault("is_activate_bone_conduction", false)) {
				return AccountOps.error(10037, "already activated");
			}
			if (m.gold < BONE_CONDUCTION_GOLD) {
				return AccountOps.error(180, "not enough gold");
			}
			earn(m, "bone conduction activation", -BONE_CONDUCTION_GOLD, 0);
			m.activated.put("is_activate_bone_conduction", true);
			return AccountOps.ok(new JSONObject());
		});
		s.soap("GetMyActivate", p -> {
			AccountOps.Member m = AccountOps.auth(flat(p));
			if (m == null) {
				return notLoggedIn();
			}
			JSONObject data = new JSONObject();
			for (String[] d : devices) {
				data.put(d[1], m.activated.getOrDefault(d[1], false));
			}
			return AccountOps.ok(data);
		});
		s.soap("BindingOrCancelQQHealth", p -> {
			Map<String, String> f = flat(p);
			AccountOps.Member m = AccountOps.auth(f);
			if (m == null) {
				return notLoggedIn();
			}
			boolean accredit = Boolean.parseBoolean(f.get("is_qq_health_accredit"));
			m.qq.put("is_qq_health_accredit", accredit);
			m.qq.put("open_id", accredit ? f.get("open_id") : "");
			m.qq.put("access_token", accredit ? f.get("access_token") : "");
			return AccountOps.ok(new JSONObject());
		});
		s.soap("GetSaleOrdersByMemberId", p -> {
			AccountOps.Member m = AccountOps.auth(p);
			if (m == null) {
				return notLoggedIn();
			}
			List<JSONObject> all = orders.getOrDefault(m.id, new ArrayList<>());
			JSONArray list = new JSONArray();
			for (JSONObject o : all) {
				list.put(o);
			}
			return AccountOps.ok(new JSONObject().put("total_number", all.size()).put("orders", list));
		});
		s.soap("SubmitSaleOrder", p -> {
			AccountOps.Member m = AccountOps.auth(p);
			if (m == null) {
				return notLoggedIn();
			}
			JSONObject in = new JSONObject(p.get("orderJson"));
			JSONArray products = new JSONArray();
			double price = 0;
			String orderId;
			synchronized (VipOps.class) {
				orderId = String.valueOf(++lastOrderId);
			}
			for (int i = 0; i < in.getJSONArray("products").length(); i++) {
				JSONObject item = in.getJSONArray("products").getJSONObject(i);
				Object[] product = product(item.getString("product_id"));
				if (product == null) {
					return AccountOps.error(4003, "no such product");
				}
				int quantity = item.getInt("quantity");
				double discount = item.getInt("promotion_type") == 1 ? (Double) product[4] : 0;
				if (discount > 0 && quantity * (Integer) product[3] > m.gold) {
					return AccountOps.error(4014, "not enough gold");
				}
				price += quantity * ((Double) product[2] - discount);
				products.put(new JSONObject().put("order_id", orderId).put("product_id", product[0])
						.put("img_url", s.baseUrl() + "/Shop/" + product[0] + ".png").put("product_name", product[1])
						.put("product_price", product[2]).put("quantity", quantity).put("discount", discount)
						.put("remark", item.optString("remark")));
			}
			JSONObject order = new JSONObject().put("id", orderId).put("status", 0).put("price", price)
					.put("discount", 0).put("referrer", in.optString("referrer"))
					.put("created_date", new SimpleDateFormat(TIME).format(new Date())).put("payment_date", "")
					.put("delivery_date", "").put("completed_date", "").put("express_code", "").put("express_company", "")
					.put("products", products);
			for (String k : new String[] {"fullname", "mobile", "phone", "province_id", "city_id", "area_id", "town_id",
					"street", "postcode"}) {
				order.put(k, in.optString(k));
			}
			orders.computeIfAbsent(m.id, k -> new ArrayList<>()).add(0, order);
			return AccountOps.ok(new JSONObject().put("order_id", Integer.parseInt(orderId)).put("price", price).put("status", 0));
		});
		// Confirms a payment: only an order marked paid (by a test's own markPaid) counts as paid.
		s.soap("GetProductByPayInfo", p -> {
			AccountOps.Member m = AccountOps.auth(p);
			if (m == null) {
				return notLoggedIn();
			}
			String orderId = new JSONObject(p.get("payJson")).optString("order_id");
			for (JSONObject o : orders.getOrDefault(m.id, new ArrayList<>())) {
				if (o.getString("id").equals(orderId) && o.getInt("status") >= 1 && o.getInt("status") <= 3) {
					return AccountOps.ok(new JSONObject());
				}
			}
			return AccountOps.error(4012, "order not paid");
		});
		// The mall pages the app shows in its web views: the product list, each product with its buy
		// link (the app reads the JSON after '?'), and the missions explained.
		s.http("/Shop/index.htm", req -> {
			StringBuilder html = new StringBuilder("<html><head><title>Mall</title></head><body>");
			for (Object[] pr : PRODUCTS) {
				html.append("<p><a href=\"").append(s.baseUrl()).append("/Shop/product.htm?id=").append(pr[0]).append("\">")
						.append(pr[1]).append("</a> ").append(pr[2]).append("</p>");
			}
			return html(html.append("</body></html>").toString());
		});
		s.http("/Shop/product.htm", req -> {
			Object[] pr = product(req.query.get("id"));
			if (pr == null) {
				return AppServer.Reply.text(404, "no such product");
			}
			return html("<html><head><title>" + pr[1] + "</title></head><body><p>" + pr[1] + " " + pr[2]
					+ "</p><a href='app:buy?" + buyJson(pr, 1).toString().replace("'", "&#39;") + "'>buy</a></body></html>");
		});
		s.http("/shop/Explain.htm", req -> html("<html><head><title>Missions</title></head><body>"
				+ "<p>Sign in every day, share mixes and monitor your sleep to earn gold.</p></body></html>"));
		// Delivery tracking of an order's express code (KuaiDiActivity shows it).
		s.http("/kuaidi", req -> {
			for (List<JSONObject> list : orders.values()) {
				for (JSONObject o : list) {
					if (o.optString("express_code").length() > 0 && o.optString("express_code").equals(req.query.get("postid"))) {
						return html("<html><head><title>" + o.optString("express_company") + " " + o.optString("express_code")
								+ "</title></head><body><p>" + o.optString("delivery_date") + "</p></body></html>");
					}
				}
			}
			return AppServer.Reply.text(404, "no such delivery");
		});
		s.soap("CancelOrder", p -> {
			Map<String, String> f = flat(p);
			AccountOps.Member m = AccountOps.auth(f);
			if (m == null) {
				return notLoggedIn();
			}
			for (JSONObject o : orders.getOrDefault(m.id, new ArrayList<>())) {
				if (o.getString("id").equals(f.get("order_id")) && o.getInt("status") == 0) {
					o.put("status", 4);
					return AccountOps.ok(new JSONObject());
				}
			}
			return AccountOps.error(4006, "order can't be cancelled");
		});
		s.soap("GetMemberInfo", p -> {
			AccountOps.Member m = AccountOps.auth(flat(p));
			if (m == null) {
				return notLoggedIn();
			}
			int level = 0;
			while (level + 1 < LEVEL_EXP.length && m.exp >= LEVEL_EXP[level + 1]) {
				level++;
			}
			int next = LEVEL_EXP[Math.min(level + 1, LEVEL_EXP.length - 1)];
			JSONObject info = new JSONObject().put("exp", m.exp).put("up_exp", LEVEL_EXP[level]).put("next_exp", next)
					.put("level", level).put("gold", m.gold).put("name", m.info.optString("name"))
					.put("avatar", m.info.optString("avatar"));
			if (!m.qq.has("is_qq_health_accredit")) {
				m.qq.put("is_qq_health_accredit", false);
			}
			return new JSONObject(AccountOps.ok(null)).put("info", info).put("qq", m.qq).toString();
		});
		s.soap("GetShopWrapInfo", p -> AccountOps.ok(new JSONObject().put("title", "Gold mall")
				.put("content", PRODUCTS.length + " products, gold pays part of the price").put("img_url", "")
				.put("shop_url", s.baseUrl() + "/Shop/index.htm")));
		s.soap("GetTaskWrapInfo", p -> {
			AccountOps.Member m = AccountOps.auth(flat(p));
			Map<Integer, Integer> done = m == null ? new HashMap<>() : progress.getOrDefault(m.id, new HashMap<>());
			int open = 0;
			int gold = 0;
			for (Object[] t : MISSIONS) {
				int left = (Integer) t[5] - done.getOrDefault((Integer) t[0], 0);
				if (left > 0) {
					open++;
					gold += left * (Integer) t[4];
				}
			}
			return AccountOps.ok(new JSONObject().put("title", "Missions")
					.put("content", open + " missions open, " + gold + " gold to earn").put("img_url", ""));
		});
		s.soap("GetOrderChangeCount", p -> {
			Map<String, String> f = flat(p);
			AccountOps.Member m = AccountOps.auth(f);
			if (m == null) {
				return notLoggedIn();
			}
			String since = f.getOrDefault("last_refresh_time", "");
			int count = 0;
			for (JSONObject o : orders.getOrDefault(m.id, new ArrayList<>())) {
				for (String k : new String[] {"created_date", "payment_date", "delivery_date", "completed_date"}) {
					if (o.optString(k).compareTo(since) > 0) {
						count++;
						break;
					}
				}
			}
			return AccountOps.ok(new JSONObject().put("count", count));
		});
	}
}
