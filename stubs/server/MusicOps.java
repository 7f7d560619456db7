/*
 * Stands in for the audio operations of the app's own server (see AppServer) that the custom-mix
 * area sends: a member's audio uploaded in Base64 chunks (UploadAudio), listed by the server on the
 * last chunk, and deleted (DeleteMemberAudio). In-memory, per member.
 */
package server;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class MusicOps {

	/** An uploaded audio of a member. */
	public static class Audio {
		public final int id;
		public final String name;
		public final String url;
		public final byte[] data;

		Audio(int id, String name, String url, byte[] data) {
			this.id = id;
			this.name = name;
			this.url = url;
			this.data = data;
		}
	}

	/** Uploaded audios per member id. */
	public static final Map<Integer, List<Audio>> audios = new ConcurrentHashMap<>();
	/** Chunks received so far, per server file name. */
	static final Map<String, ByteArrayOutputStream> pending = new ConcurrentHashMap<>();
	static int nextAudioId = 1001;
	static int nextFile = 1;

	static synchronized int nextAudioId() {
		return nextAudioId++;
	}

	static synchronized String nextFileName() {
		return "upload_" + (nextFile++);
	}

	static void register(AppServer s) {
		s.soap("UploadAudio", p -> {
			AccountOps.Member m = AccountOps.auth(p);
			if (m == null) {
				return AccountOps.error(1008, "not logged in");
			}
			String serveName = p.get("servefliename");
			if (serveName == null || serveName.isEmpty() || !pending.containsKey(serveName)) {
				serveName = nextFileName();
				pending.put(serveName, new ByteArrayOutputStream());
			}
			String chunk = p.get("fileStream") == null ? "" : p.get("fileStream").replaceAll("\\s", "");
			pending.get(serveName).write(Base64.getDecoder().decode(chunk));
			JSONObject data = new JSONObject().put("serve_fliename", serveName);
			if (Boolean.parseBoolean(p.get("isFinish"))) {
				byte[] bytes = pending.remove(serveName).toByteArray();
				int id = nextAudioId();
				String url = "/hypnotist/audio/" + serveName + ".mp3";
				s.file(url, bytes);
				audios.computeIfAbsent(m.id, k -> new ArrayList<>()).add(new Audio(id, p.get("fliename"), url, bytes));
				data.put("audio_id", id);
			}
			return AccountOps.ok(data);
		});
		s.soap("DeleteMemberAudio", p -> {
			Map<String, String> f = VipOps.flat(p);
			AccountOps.Member m = AccountOps.auth(f);
			if (m == null) {
				return AccountOps.error(1008, "not logged in");
			}
			int audioId = Integer.parseInt(f.get("audio_id"));
			List<Audio> list = audios.getOrDefault(m.id, new ArrayList<>());
			for (Audio a : new ArrayList<>(list)) {
				if (a.id == audioId) {
					list.remove(a);
					s.removeFile(a.url);
					return AccountOps.ok(null);
				}
			}
			return AccountOps.error(404, "no such audio");
		});
	}
}
