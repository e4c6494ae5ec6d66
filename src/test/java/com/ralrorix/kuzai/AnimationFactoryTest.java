/*
 * Checks, under Robolectric, that the shared AnimationFactory instance reports a fixed width and
 * height for each animation tag.
 */
package com.ralrorix.kuzai;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnimationFactoryTest {
	@Test
	public void sizesFollowTheTagTable() {
		AnimationFactory factory = AnimationFactory.getInstance(RuntimeEnvironment.getApplication());
		// Each row is the tag, the expected width and the expected height; tags 1 and 105 share
		// the same 73 by 100 size.
		int[][] table = { { 101, 150, 151 }, { 102, 480, 550 }, { 103, 219, 102 }, { 104, 480, 282 },
				{ 1, 73, 100 }, { 105, 73, 100 } };
		for (int[] row : table) {
			assertEquals("width of " + row[0], row[1], factory.getWidthByTag(row[0]));
			assertEquals("height of " + row[0], row[2], factory.getHeightByTag(row[0]));
		}
	}
}
