/*
 * Writes every numbered frame file the factory reads, plus default, to external storage before
 * each test. It then checks getAnimByTag's frame order, durations, oneShot flag and null results.
 * writeFrame gives each file a width never used before and records it in FILE_BY_WIDTH. frameNames
 * uses that record to map a decoded bitmap back to its file, with height 2 marking file frames.
 * AssetAnimationTest reuses these static helpers, so both classes share one width counter and map
 * within a run.
 */
package com.ralrorix.kuzai;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The animations of getAnimByTag, built from PNG frames that each test writes to external storage.
 * Every file has its own width, so a frame's bitmap tells which file it came from.
 */
@RunWith(RobolectricTestRunner.class)
public class FileAnimationTest {
	/** Frame name prefixes and how many numbered files each animation needs. */
	private static final Object[][] FRAMES = { { "start", 11 }, { "download", 3 }, { "exit", 6 }, { "sun", 3 },
			{ "mon", 3 }, { "tue", 3 }, { "wed", 6 }, { "thur", 3 }, { "fri", 3 }, { "sat", 3 },
			{ "brush", 3 }, { "eat", 3 }, { "smile", 4 }, { "tired", 4 }, { "poor", 3 }, { "sleep", 2 },
			{ "early", 3 }, { "uping", 6 }, { "xmas", 6 }, { "xman", 7 }, { "glass", 5 }, { "light", 2 } };

	/**
	 * Static and never reset, so widths keep rising across tests and test classes and no two files
	 * share one. If nothing was written before, setUp gives start1 width 1 and default width 93.
	 */
	private static int nextWidth = 1;
	/**
	 * Entries are never removed; a stale entry does no harm because its width is never handed out
	 * again.
	 */
	private static final Map<Integer, String> FILE_BY_WIDTH = new HashMap<Integer, String>();

	private AnimationFactory factory;

	@Before
	public void setUp() throws IOException {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		for (Object[] frames : FRAMES) {
			// The frame count is stored as an Object and unboxed here; start, for example, writes
			// start1 to start11.
			for (int i = 1; i <= (Integer) frames[1]; ++i) {
				writeFrame(frames[0] + "" + i);
			}
		}
		// default is shared by several animations; missingFramesGiveNull deletes it to see which
		// tags depend on it.
		writeFrame("default");
		factory = new AnimationFactory(RuntimeEnvironment.getApplication());
	}

	static File frameFile(String name) {
		// Every frame lives under download/ads/kuzaipic2 in external storage, with a ".png.dat"
		// suffix.
		return new File(Environment.getExternalStorageDirectory() + "/download/ads/kuzaipic2/" + name + ".png.dat");
	}

	/** Writes NAME.png.dat as a PNG of a width that no other file has. */
	static void writeFrame(String name) throws IOException {
		File file = frameFile(name);
		// The directory may already exist, in which case mkdirs returns false, so its result is
		// not checked.
		file.getParentFile().mkdirs();
		int width = nextWidth++;
		FILE_BY_WIDTH.put(width, name);
		// The image holds nothing but its size, and the unique width plus a height of 2 is all
		// that frameNames relies on.
		ImageIO.write(new BufferedImage(width, 2, BufferedImage.TYPE_INT_RGB), "png", file);
	}

	/** The file that each frame was decoded from, or null for a frame that is no such file. */
	static String[] frameNames(AnimationDrawable anim) {
		String[] names = new String[anim.getNumberOfFrames()];
		for (int i = 0; i < names.length; ++i) {
			Bitmap bitmap = bitmap(anim, i);
			// Asset frames have other heights, such as 100, so they map to null even if their
			// width matches a written file.
			names[i] = bitmap.getHeight() == 2 ? FILE_BY_WIDTH.get(bitmap.getWidth()) : null;
		}
		return names;
	}

	static Bitmap bitmap(AnimationDrawable anim, int frame) {
		// Assumes every frame is a BitmapDrawable, which is what both loaders build.
		return ((BitmapDrawable) anim.getFrame(frame)).getBitmap();
	}

	static int[] durations(AnimationDrawable anim) {
		int[] durations = new int[anim.getNumberOfFrames()];
		for (int i = 0; i < durations.length; ++i) {
			durations[i] = anim.getDuration(i);
		}
		return durations;
	}

	static int totalDuration(AnimationDrawable anim) {
		int total = 0;
		for (int duration : durations(anim)) {
			total += duration;
		}
		return total;
	}

	@Test
	public void startAnimationPlaysItsFramesInOrder() {
		// The message read below is index 0, so this call must be the first to log under the tag
		// in this test.
		AnimationDrawable anim = AnimationFactory.getInstance(RuntimeEnvironment.getApplication()).getAnimByTag(1);

		// start8/start9 and then start10/start11 repeat, start11 is held for two more frames, and
		// default closes the loop.
		assertArrayEquals(new String[] { "start1", "start2", "start3", "start4", "start5", "start6", "start7",
				"start8", "start9", "start8", "start9", "start10", "start11", "start10", "start11", "start11",
				"start11", "default" }, frameNames(anim));
		// Eleven frames at 100 ms, six at 10 ms and default at 2500 ms give 1100 + 60 + 2500 =
		// 3660 ms, the loop time in the table below.
		assertArrayEquals(new int[] { 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 10, 10, 10, 10, 10,
				10, 2500 }, durations(anim));
		assertFalse(anim.isOneShot());
		assertEquals("getAnimByTag --- 1", ShadowLog.getLogsForTag("kuzai").get(0).msg);
	}

	@Test
	public void eachTagGivesItsFrameCountLoopTimeAndOneShot() {
		// tag, frames, loop time in ms, oneShot
		int[][] table = { { 1, 18, 3660, 0 }, { 2, 13, 4300, 0 }, { 3, 8, 3200, 0 }, { 11, 10, 3400, 0 },
				{ 12, 13, 3700, 0 }, { 13, 10, 3850, 0 }, { 14, 19, 4300, 0 }, { 15, 13, 3700, 0 },
				{ 16, 13, 1300, 0 }, { 17, 10, 3400, 0 }, { 31, 4, 30400, 0 }, { 32, 13, 31800, 0 },
				{ 33, 4, 10100, 0 }, { 34, 13, 31800, 0 }, { 35, 5, 31700, 0 }, { 36, 4, 10100, 0 },
				{ 37, 13, 31800, 0 }, { 38, 13, 4300, 1 }, { 39, 3, 30200, 0 }, { 40, 5, 30570, 0 },
				{ 101, 204, 20900, 0 }, { 103, 5, 250, 0 }, { 104, 2, 200, 0 } };
		for (int[] row : table) {
			AnimationDrawable anim = factory.getAnimByTag(row[0]);
			assertNotNull("tag " + row[0], anim);
			assertEquals("frames of tag " + row[0], row[1], anim.getNumberOfFrames());
			assertEquals("loop time of tag " + row[0], row[2], totalDuration(anim));
			// Tag 38 is the only one-shot animation among these rows.
			assertEquals("oneShot of tag " + row[0], row[3] == 1, anim.isOneShot());
		}
		// 102 is xmas (6 frames, 420 ms) or xman (7 frames, 850 ms), chosen at random
		AnimationDrawable anim = factory.getAnimByTag(102);
		int frames = anim.getNumberOfFrames();
		// Because && binds tighter than ||, each frame count must come with its own loop time.
		assertTrue(frames == 6 && totalDuration(anim) == 420 || frames == 7 && totalDuration(anim) == 850);
	}

	@Test
	public void unknownTagsAndUnmountedStorageGiveNull() {
		// These are gaps between the tag ranges, plus 100 and 105, which have sizes but no file
		// animation.
		for (int tag : new int[] { 0, 4, 10, 18, 30, 41, 100, 105 }) {
			assertNull("tag " + tag, factory.getAnimByTag(tag));
		}
		// Read-only storage gives null just as removed storage does, even though every frame file
		// is present.
		for (String state : new String[] { Environment.MEDIA_MOUNTED_READ_ONLY, Environment.MEDIA_REMOVED }) {
			ShadowEnvironment.setExternalStorageState(state);
			assertNull(state, factory.getAnimByTag(1));
			assertNull(state, factory.getAnimByTag(104));
		}
	}

	@Test
	public void missingFramesGiveNull() {
		// Losing one start frame breaks tag 1 only; tag 2 reads other files.
		assertTrue(frameFile("start11").delete());
		assertNull(factory.getAnimByTag(1));
		assertNotNull(factory.getAnimByTag(2));

		// smile alone does without default.png.dat
		assertTrue(frameFile("default").delete());
		// Tags 2 and 101 both need default, but tag 33 still builds without it.
		assertNull(factory.getAnimByTag(2));
		assertNull(factory.getAnimByTag(101));
		assertNotNull(factory.getAnimByTag(33));
	}

	@Test
	public void tag102FallsBackToTheOtherAnimation() throws IOException {
		assertTrue(frameFile("xman7").delete());
		// The check is repeated because the choice is random: with xman incomplete, every pick
		// must end on xmas.
		for (int i = 0; i < 20; ++i) {
			assertEquals("xmas1", frameNames(factory.getAnimByTag(102))[0]);
		}
		// Rewriting xman7 gives it a new width, which the map then records under the same name.
		writeFrame("xman7");
		assertTrue(frameFile("xmas6").delete());
		for (int i = 0; i < 20; ++i) {
			assertEquals("xman1", frameNames(factory.getAnimByTag(102))[0]);
		}
	}
}
