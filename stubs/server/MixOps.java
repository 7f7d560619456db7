/*
 * Stands in for the mix operations of the app's own server (see AppServer): the helper of the
 * mix area fills register() with s.soap(...), s.http(...) or s.file(...) for what its code sends.
 */
package server;

public class MixOps {

	static void register(AppServer s) {
	}
}
