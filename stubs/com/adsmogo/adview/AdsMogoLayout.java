// Stand-in for the adsmogo ad view (com.adsmogo.adview.AdsMogoLayout): no ads are fetched, so
// there is nothing to clear.
package com.adsmogo.adview;

public class AdsMogoLayout {

	public static void clear() {
	}
}
