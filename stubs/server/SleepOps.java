/*
 * Stands in for the sleep operations of the app's own server (see AppServer):
 *   Sync                     - the app uploads its sleep records, details, snores and mixes changed
 *                              since its last timestamp; the server keeps them per member and
 *                              answers with the member's records changed since that timestamp
 *                              (SyncSleepTask, JsonBuilder.buildSyncJson); each mix goes back with
 *                              the type and icon_url that SyncUtil.saveMixAudios reads.
 *   GetSleepDetailBySleepId  - the details and snore rows of one night (GetSleepDetailTask).
 *   GetSleepReportForShare   - the address of a night's report page for sharing.
 *   GetMyBuyMixAudios        - one page of the member's synced mixes, deleted ones flagged
 *                              (HaveToBuyActivity, MixLoadTask).
 */
package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class SleepOps {

	/** One member's synced data; each row remembers the server time it was last written. */
	public static class MemberData {
		public final Map<String, JSONObject> sleeps = new ConcurrentHashMap<>();
		public final Map<String, JSONObject> details = new ConcurrentHashMap<>();
		final Map<String, JSONObject> snores = new ConcurrentHashMap<>();
		public final Map<String, JSONObject> mixes = new ConcurrentHashMap<>();
	}

	public static final Map<String, MemberData> members = new ConcurrentHashMap<>();
	private static final AtomicLong clock = new AtomicLong(1);

	public static MemberData member(String memberId) {
		return members.computeIfAbsent(memberId, k -> new MemberData());
	}

	private static void store(Map<String, JSONObject> into, JSONArray rows, String key, long now)
			throws JSONException {
		if (rows == null) {
			return;
		}
		for (int i = 0; i < rows.length(); i++) {
			JSONObject row = rows.getJSONObject(i);
			row.put("_stamp", now);
			into.put(row.optString(key), row);
		}
	}

	private static JSONArray since(Map<String, JSONObject> rows, long stamp, String field, String value)
			throws JSONException {
		JSONArray out = new JSONArray();
		for (JSONObject row : rows.values()) {
			if (row.optLong("_stamp") > stamp && (field == null || value.equals(row.optString(field)))) {
				JSONObject copy = new JSONObject(row.toString());
				copy.remove("_stamp");
				out.put(copy);
			}
		}
		return out;
	}

	private static long stampOf(String timestamp) {
		try {
			return Long.parseLong(timestamp);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	static void register(AppServer s) {
		s.soap("Sync", p -> {
			String memberId = p.get("memberId");
			if (memberId == null || memberId.equals("-1")) {
				return AppServer.err(1, "not logged in");
			}
			JSONObject data = new JSONObject(p.getOrDefault("data", "{}"));
			long last = stampOf(data.optString("timestamp"));
			long now = clock.incrementAndGet();
			MemberData m = member(memberId);
			store(m.sleeps, data.optJSONArray("sleep"), "sleep_id", now);
			store(m.details, data.optJSONArray("sleep_detail"), "sleep_detail_id", now);
			store(m.snores, data.optJSONArray("sleep_snore"), "snore_id", now);
			store(m.mixes, data.optJSONArray("mix_audio"), "mix_audio_id", now);
			JSONObject out = new JSONObject();
			out.put("sleep", since(m.sleeps, last, null, null));
			JSONArray mixes = since(m.mixes, last, null, null);
			// What the app's upload leaves out, filled from what is held: the type (0, the member's
			// own mix, unless stored otherwise) and the address of the cover it uploaded, if any.
			for (int i = 0; i < mixes.length(); i++) {
				JSONObject mix = mixes.getJSONObject(i);
				mix.put("type", mix.optInt("type")).put("icon_url", AccountOps.photoUrl(s, mix.optString("icon")));
			}
			out.put("mix_audio", mixes);
			out.put("timestamp", String.valueOf(now));
			return AppServer.ok(out);
		});
		s.soap("GetSleepDetailBySleepId", p -> {
			JSONObject req = AppServer.dataJson(p);
			MemberData m = member(req.optString("member_id"));
			String sleepId = req.optString("sleep_id");
			JSONObject out = new JSONObject();
			out.put("sleep_detail", since(m.details, 0, "sleep_id", sleepId));
			out.put("sleep_snore", since(m.snores, 0, "sleep_id", sleepId));
			return AppServer.ok(out);
		});
		s.soap("GetSleepReportForShare", p -> {
			JSONObject req = AppServer.dataJson(p);
			if (!member(req.optString("member_id")).sleeps.containsKey(req.optString("sleep_id"))) {
				return AppServer.err(2, "no such sleep");
			}
			return AppServer.ok(new JSONObject().put("url",
					s.baseUrl() + "/sleep/report?id=" + req.optString("sleep_id")));
		});
		s.soap("GetMyBuyMixAudios", p -> {
			JSONObject req = AppServer.dataJson(p);
			JSONObject[] rows = new TreeMap<>(member(req.optString("member_id")).mixes).values().toArray(new JSONObject[0]);
			int size = req.optInt("page_size", 10);
			JSONArray page = new JSONArray();
			for (int i = (req.optInt("page_index", 1) - 1) * size; i >= 0 && i < rows.length && page.length() < size; i++) {
				JSONArray audios = new JSONArray();
				JSONArray stored = rows[i].optJSONArray("audios");
				for (int j = 0; stored != null && j < stored.length(); j++) {
					JSONObject a = stored.getJSONObject(j);
					audios.put(new JSONObject().put("audio_id", a.optString("audio_id")).put("type", a.optInt("type"))
							.put("volume", a.optInt("volume")).put("url", a.optString("url")));
				}
				page.put(new JSONObject().put("mix_audio_id", rows[i].optString("mix_audio_id"))
						.put("title", rows[i].optString("title")).put("icon", rows[i].optString("icon"))
						.put("is_delete", rows[i].optBoolean("is_deleted")).put("audios", audios));
			}
			return AppServer.ok(new JSONObject().put("total_number", rows.length).put("mix_audios", page));
		});
	}
}
