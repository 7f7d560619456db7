/*
 * Checks that the hard-coded resource id constants of the radar and snore modules equal the
 * generated R ids and resolve to resources of the same name and type, and that DecibelUtil scores
 * a louder signal higher.
 */
package com.garberia.hypnotherapist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;

import com.garberia.bologicalradar.AppResourceIds;
import com.garberia.testsnore.SnoreResources;
import com.garberia.testsnore.util.audio.DecibelUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

	@Test
	public void pinnedNumbersResolveToTheResourcesOfTheirNames() {
		Context context = RuntimeEnvironment.getApplication();
		Resources res = context.getResources();
		// A matching number alone is not enough, so the entry name and the string text are checked
		// too, and a wrong number fails.
		assertEquals(R.string.bologicalradar_his_date, AppResourceIds.StringIds.bologicalradar_his_date);
		assertEquals("bologicalradar_his_date", res.getResourceEntryName(AppResourceIds.StringIds.bologicalradar_his_date));
		assertEquals(context.getString(R.string.bologicalradar_his_date),
				context.getString(AppResourceIds.StringIds.bologicalradar_his_date));
		assertEquals("layout", res.getResourceTypeName(SnoreResources.Layout.garberia_activity_snoremain));
		assertEquals("garberia_activity_snoremain", res.getResourceEntryName(SnoreResources.Layout.garberia_activity_snoremain));
		assertEquals(R.anim.garberia_in_lefttoright, AppResourceIds.AnimationIds.garberia_in_lefttoright);
		// alarm_music must also resolve to a non-empty string array, not just match the id.
		assertEquals(R.array.alarm_music, ResourceIds.IdResources.alarm_music);
		assertTrue(res.getStringArray(ResourceIds.IdResources.alarm_music).length > 0);
	}

	@Test
	public void louderSamplesGiveMoreDecibels() {
		// Square waves of amplitude 30 and 12000, a 400-fold ratio; the louder one must score more
		// than 40 above the quiet one.
		short[] quiet = new short[1024];
		short[] loud = new short[1024];
		for (int i = 0; i < quiet.length; i++) {
			quiet[i] = (short) (i % 2 == 0 ? 30 : -30);
			loud[i] = (short) (i % 2 == 0 ? 12000 : -12000);
		}
		assertTrue(DecibelUtil.computeSpl(loud, loud.length) > DecibelUtil.computeSpl(quiet, quiet.length) + 40);
	}
}
