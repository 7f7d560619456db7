/*
 * Stands in for the mix operations of the app's own server (see AppServer): the sound files of a
 * mix are fetched by the app's download service (util/dowmmusic) with plain GETs, first for their
 * length and then in byte ranges ("Range: bytes=start-end", one per download thread). Files put
 * with s.file("/hypnotist/...") are served here with 206 and the asked range; a missing file is 404.
 */
package server;

import java.util.Arrays;

public class MixOps {

	static void register(AppServer s) {
		s.http("/hypnotist/", req -> {
			byte[] data = s.file(req.path);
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
