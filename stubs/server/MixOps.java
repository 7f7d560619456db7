/*
 * Stands in for the mix operations of the app's own server (see AppServer): the sound files of a
 * mix are fetched by the app's download service (util/dowmmusic) with plain GETs, first for their
 * length and then in byte ranges ("Range: bytes=start-end", one per download thread). Files put
 * with s.file("/hypnotist/...") are served here with 206 and the asked range; a missing file is 404.
 * The two titled tracks (AppConstants.FILE_NAME_ONE and FILE_NAME_TWO, fetched whole by the mix
 * page) are made here on request at their sizes, a byte pattern rather than sound.
 * GetMixAudioPreviewForShare (ShareMixAudioTask) keeps the mix it is sent (title, maker, sounds) and
 * answers the address of its preview page, served at /mix/preview?id=n.
 */
package server;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

public class MixOps {

	/** The titled tracks' paths and sizes in bytes. */
	static final Map<String, Integer> TITLED = Map.of("/hypnotist/a7d574c0d49ce7af39bebf162b00f289.mp3", 40804682,
			"/hypnotist/05109151c1af3c649449b127d808f1e6.mp3", 81600987);

	/** The mixes sent for sharing, by preview id. */
	public static final Map<String, JSONObject> previews = new ConcurrentHashMap<>();
	private static final AtomicInteger nextPreview = new AtomicInteger(1);

	static void register(AppServer s) {
		s.soap("GetMixAudioPreviewForShare", p -> {
			if (AccountOps.auth(p) == null) {
				return AppServer.err(1008, "not logged in");
			}
			String id = String.valueOf(nextPreview.getAndIncrement());
			previews.put(id, AppServer.dataJson(p));
			return AppServer.ok(new JSONObject().put("url", s.baseUrl() + "/mix/preview?id=" + id));
		});
		s.http("/mix/preview", req -> {
			JSONObject mix = previews.get(req.query.getOrDefault("id", ""));
			if (mix == null) {
				return AppServer.Reply.text(404, "no such mix");
			}
			StringBuilder html = new StringBuilder("<html><body><h1>").append(AppServer.escape(mix.optString("title")))
					.append("</h1><p>").append(AppServer.escape(mix.optString("name"))).append("</p><ul>");
			JSONArray audios = mix.optJSONArray("audios");
			for (int i = 0; audios != null && i < audios.length(); i++) {
				JSONObject a = audios.getJSONObject(i);
				html.append("<li>").append(AppServer.escape(a.optString("id"))).append(" ").append(a.optInt("volume")).append("%</li>");
			}
			return new AppServer.Reply(200, "text/html; charset=utf-8",
					html.append("</ul></body></html>").toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
		});
		s.http("/hypnotist/", req -> {
			byte[] data = s.file(req.path);
			if (data == null && TITLED.containsKey(req.path)) {
				data = new byte[TITLED.get(req.path)];
				for (int i = 0; i < data.length; i++) {
					data[i] = (byte) (i % 251);
				}
			}
			if (data == null || !"GET".equals(req.method)) {
				return AppServer.Reply.text(404, "not found: " + req.path);
			}
			String range = req.headers.get("range");
			if (range == null || !range.startsWith("bytes=")) {
				return AppServer.Reply.bytes("application/octet-stream", data);
			}
			String[] ends = range.substring(6).split("-", -1);
			int start = Integer.parseInt(ends[0].trim());
			int end = ends[1].trim().isEmpty() ? data.length - 1 : Math.min(Integer.parseInt(ends[1].trim()), data.length - 1);
			if (start > end) {
				return new AppServer.Reply(416, "text/plain", new byte[0]);
			}
			return new AppServer.Reply(206, "application/octet-stream", Arrays.copyOfRange(data, start, end + 1));
		});
	}
}
