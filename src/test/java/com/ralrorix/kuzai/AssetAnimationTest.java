/*
 * Tests getAssetAnimByTag and the blink animations, which decode frames from the packaged assets
 * rather than from external storage. The exceptions are the blink and wave frames, which are
 * written as files through FileAnimationTest's static helpers. Those helpers also give frame
 * names, durations and bitmaps. File frames are identified by their unique width, and asset frames
 * by their size and top-left pixel colour. Each test starts with storage mounted and a new
 * factory.
 */
package com.ralrorix.kuzai;

import static com.ralrorix.kuzai.FileAnimationTest.bitmap;
import static com.ralrorix.kuzai.FileAnimationTest.durations;
import static com.ralrorix.kuzai.FileAnimationTest.frameFile;
import static com.ralrorix.kuzai.FileAnimationTest.frameNames;
import static com.ralrorix.kuzai.FileAnimationTest.writeFrame;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.AnimationDrawable;
import android.os.Environment;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The animations that take their frames from the shipped kuzai_res assets.
 */
@RunWith(RobolectricTestRunner.class)
public class AssetAnimationTest {
	/**
	 * Replaced before every test, so one test's factory never carries over into the next.
	 */
	private AnimationFactory factory;

	@Before
	public void setUp() {
		// Storage starts mounted; assetTagRules later removes it to show that asset loading
		// doesn't depend on it.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Built directly rather than through getInstance, so each test has its own factory.
		factory = new AnimationFactory(RuntimeEnvironment.getApplication());
	}

	@Test
	public void glassAssetAnimationPlaysTheShippedFrames() {
		AnimationDrawable anim = factory.getAssetAnimByTag(103);

		// Five frames at 50 ms each give a 250 ms loop, the same total that FileAnimationTest
		// expects for the file-based tag 103.
		assertArrayEquals(new int[] { 50, 50, 50, 50, 50 }, durations(anim));
		for (int i = 0; i < 5; ++i) {
			// 219 by 102 is the size that AnimationFactoryTest expects for tag 103.
			assertEquals(219, bitmap(anim, i).getWidth());
			assertEquals(102, bitmap(anim, i).getHeight());
			if (i > 0) {
				// each glass frame has its own colour
				assertTrue(bitmap(anim, i).getPixel(0, 0) != bitmap(anim, i - 1).getPixel(0, 0));
			}
		}
	}

	@Test
	public void assetTagRules() {
		// The asset glass animation plays once, while the file-based tag 103 in FileAnimationTest
		// loops.
		assertTrue(factory.getAssetAnimByTag(103).isOneShot());
		// Tags 1 and 105 have sizes in the tag table but no asset animation.
		for (int tag : new int[] { 1, 100, 105 }) {
			assertNull("tag " + tag, factory.getAssetAnimByTag(tag));
		}
		// Each row is a tag and its frame count; tag 101 alone has 204 frames.
		int[][] table = { { 101, 204 }, { 103, 5 }, { 104, 2 } };
		for (int[] row : table) {
			assertEquals("frames of tag " + row[0], row[1], factory.getAssetAnimByTag(row[0]).getNumberOfFrames());
		}
		// Tag 102 picks one of two animations at random, so only its two possible frame counts, 6
		// and 7, can be checked.
		int frames = factory.getAssetAnimByTag(102).getNumberOfFrames();
		assertTrue(frames == 6 || frames == 7);

		// assets need no external storage
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		// The same counts must come back with storage removed.
		for (int[] row : table) {
			assertEquals("unmounted tag " + row[0], row[1], factory.getAssetAnimByTag(row[0]).getNumberOfFrames());
		}
		assertNotNull(factory.getAssetAnimByTag(102));
	}

	@Test
	public void blinkAnimationsWaveAndRestOnTheSideAsset() throws IOException {
		// Only the blink and wave frames are written as files, for both sides; the resting frames
		// must come from the assets.
		for (String side : new String[] { "left", "right" }) {
			writeFrame("blink_" + side + "1");
			writeFrame("wave_" + side + "1");
			writeFrame("wave_" + side + "2");
		}
		AnimationDrawable left = factory.createBlinkLeftAnim();
		AnimationDrawable right = factory.createBlinkRightAnim();

		// Each side plays blink, rest, blink, rest, a 30 s pause, three wave pairs and a closing
		// 30 s pause: 12 frames totalling 100+200+100+200+30000+600+30000 = 61200 ms.
		int[] timing = { 100, 200, 100, 200, 30000, 100, 100, 100, 100, 100, 100, 30000 };
		assertArrayEquals(timing, durations(left));
		assertArrayEquals(timing, durations(right));
		// A null entry is a frame that isn't one of the written files, because frameNames only
		// names bitmaps 2 pixels high.
		String[] names = frameNames(left);
		assertArrayEquals(new String[] { "blink_left1", null, "blink_left1", null, null, "wave_left1", "wave_left2",
				"wave_left1", "wave_left2", "wave_left1", "wave_left2", null }, names);
		assertEquals("blink_right1", frameNames(right)[0]);
		// the resting frames come from the side assets, which differ in colour
		for (int frame : new int[] { 1, 3, 4, 11 }) {
			// The resting frames measure 73 by 100, the size AnimationFactoryTest gives for tag 1.
			assertEquals(73, bitmap(left, frame).getWidth());
			assertEquals(100, bitmap(left, frame).getHeight());
			assertTrue(bitmap(left, frame).getPixel(0, 0) != bitmap(right, frame).getPixel(0, 0));
		}

		// Deleting one left wave frame makes only the left animation null, so each side depends
		// only on its own files.
		assertTrue(frameFile("wave_left2").delete());
		assertNull(factory.createBlinkLeftAnim());
		assertNotNull(factory.createBlinkRightAnim());
	}
}
