/*
 * Builds frame-by-frame AnimationDrawable objects for integer tags, either from image files on
 * external storage or from bundled assets. getAnimByTag dispatches each tag to a file-based
 * builder. Each of those builders first checks that storage is mounted, then collects
 * prefixN.png.dat files from download/ads/kuzaipic2, most of them also default.png.dat. It returns
 * null if any of them is missing, and otherwise loads the frames through FileDrawableLoader with
 * per-frame durations in milliseconds. getAssetAnimByTag covers only tags 101 to 104 and loads
 * kuzai_res/kuzaipic images through AssetDrawableLoader without existence checks. Both paths add
 * frames through addFrame, which drops any image that loads as null, and getWidthByTag and
 * getHeightByTag report the pixel size for the same tags.
 */
package com.ralrorix.kuzai;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import com.ralrorix.kuzai.util.Logger;
import com.ralrorix.kuzai.util.FileDrawableLoader;
import com.ralrorix.kuzai.util.AssetDrawableLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Holds only a Context plus the shared instance; each builder call creates a new
 * AnimationDrawable, so callers get a separate animation object per request.
 */
public class AnimationFactory {
	/**
	 * Lazily created shared instance; getInstance assigns it on the first call only.
	 */
	private static AnimationFactory instance;
	/**
	 * Passed to both loaders for every frame; for the shared instance this is the context given by
	 * the first getInstance caller.
	 */
	private Context context;
	/**
	 * Public, so callers can also make independent factories with their own context alongside the
	 * shared one.
	 */
	public AnimationFactory(Context context) {
		this.context = context;
	}
	/**
	 * Returns the shared factory, creating it on the first call; the context argument of any later
	 * call is ignored, so the instance keeps the first one it received.
	 */
	public static AnimationFactory getInstance(Context context) {
		if (instance == null) {
			instance = new AnimationFactory(context);
		}
		return instance;
	}

	private AnimationDrawable cachedBlinkLeft = null;
	private AnimationDrawable cachedBlinkRight = null;

	/**
	 * Maps a tag to a file-based builder, and several tags share one: 32, 34 and 37 all build eat,
	 * and 33 and 36 both build smile. A tag with no case, such as 0 or 18, leaves ret null. Every
	 * builder can also return null when storage is not mounted or a file is missing, so callers
	 * must handle null.
	 */
	public AnimationDrawable getAnimByTag(int tag) {
		AnimationDrawable ret = null;
		Logger.log("getAnimByTag --- "+tag);
		switch (tag) {
		case 1:
			ret = createStartAnim();
			break;
		case 2:
			ret = createDownloadAnim();
			break;
		case 3:
			ret = createExitAnim();
			break;
		case 11:
			ret = createSunAnim();
			break;
		case 12:
			ret = createMonAnim();
			break;
		case 13:
			ret = createTueAnim();
			break;
		case 14:
			ret = createWedAnim();
			break;
		case 15:
			ret = createThurAnim();
			break;
		case 16:
			ret = createFriAnim();
			break;
		case 17:
			ret = createSatAnim();
			break;
		case 31:
			ret = createBrushAnim();
			break;
		case 32:
			ret = createEatAnim();
			break;
		case 33:
			ret = createSmileAnim();
			break;
		case 34:
			ret = createEatAnim();
			break;
		case 35:
			ret = createTiredAnim();
			break;
		case 36:
			ret = createSmileAnim();
			break;
		case 37:
			ret = createEatAnim();
			break;
		case 38:
			ret = createPoorAnim();
			break;
		case 39:
			ret = createSleepAnim();
			break;
		case 40:
			ret = createEarlyAnim();
			break;
		case 101:
			ret = createUpingAnim();
			break;
		case 102:
			// pick one of the two animations at random, falling back to the other
			if(Math.abs(new Random().nextInt()%10) < 5){
				// Reached when abs(nextInt() % 10) is 0 to 4. The remainder lies in -9..9, so abs
				// gives 0..9 and this branch is taken about half the time; for example, nextInt
				// -23 gives -3, then 3, so xmas is tried first.
				ret = createXmasAnim();
				// The fallback runs only on null, which each builder returns when storage is
				// unmounted or any of its required files is absent.
				if(ret == null){
					ret = createXmanAnim();
				}
			}else{
				ret = createXmanAnim();
				if(ret == null){
					ret = createXmasAnim();
				}
			}
			break;
		case 103:
			ret = createGlassAnim();
			break;
		case 104:
			ret = createLightAnim();
			break;
		}

		return ret;
	}

	/**
	 * True only when the storage state string equals MEDIA_MOUNTED. A read-only mount or any other
	 * state counts as unavailable, which makes every file-based builder return null.
	 */
	private boolean isSdCardMounted() {
		if (Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState())) {
			return true;
		}
		return false;
	}

	/**
	 * Needs start1 to start11 plus default.png.dat; list index i-1 holds start i and index 11
	 * holds the default. One loop plays indices 0 to 8 and then 7 and 8 again at 100 ms (1100 ms),
	 * then six 10 ms frames alternating indices 9 and 10 (60 ms), then the default for 2500 ms,
	 * 3660 ms in all.
	 */
	private AnimationDrawable createStartAnim() {
		if (!isSdCardMounted()) {
			return null;
		}
		// prepare frame names
		String frameNamePrefix = "start";
		boolean isOneShot = false;
		AnimationDrawable ret = new AnimationDrawable();
		// With one-shot off, the sequence restarts from its first frame after the last one ends,
		// until the animation is stopped.
		ret.setOneShot(isOneShot);
		List<File> frameNames = new ArrayList<File>();
		// Any missing frame aborts the whole animation with null rather than building a partial
		// one, so all eleven files must be present.
		for (int i = 1; i <= 11; ++i) {
			String pathname = Environment.getExternalStorageDirectory() + "/"
					+ "download/ads/"
					+ "kuzaipic2/"
					+ frameNamePrefix + i + ".png.dat";
			File file = new File(pathname);
			if (!file.exists()) {
				return null;
			}

			frameNames.add(file);
		}

		// default.png.dat is appended last, so its list index equals the number of prefixed frames
		// (11 here); the addFrame calls below rely on that index.
		File file = new File(Environment.getExternalStorageDirectory() + "/"
				+ "download/ads/"
				+ "kuzaipic2/"
				+ "default.png.dat");
		if (!file.exists()) {
			return null;
		}

		frameNames.add(file);

		// add frames
		addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(0).getAbsolutePath()), 100);
		addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(1).getAbsolutePath()), 100);
		addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(2).getAbsolutePath()), 100);
		addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(3).getAbsolutePath()), 100);
		addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(4).getAbsolutePath()), 100);
		addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(5).getAbsolutePath()), 100);
		addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(6).getAbsolutePath()), 100);
		addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(7).getAbsolutePath()), 100);
		addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(8).getAbsolutePath()), 100);
		addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(7).getAbsolutePath()), 100);
		addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(8).getAbsolutePath()), 100);

		// Indices 9 and 10 are start10 and start11; at 10 ms each they flash quickly before the
		// long default frame.
		addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(9).getAbsolutePath()), 10);
		addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(10).getAbsolutePath()),10);
		addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(9).getAbsolutePath()), 10);
		addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(10).getAbsolutePath()),10);
		addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(10).getAbsolutePath()),10);
		addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(10).getAbsolutePath()),10);

		addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(11).getAbsolutePath()),2500);
		return ret;
	}
	
	/**
	 * Three frames plus the default at index 3. Each of three rounds plays frames 1, 2, 3, 2 at
	 * 150 ms, which is 600 ms per round and 1800 ms in total; the default then holds for 2500 ms
	 * before the whole sequence loops.
	 */
	private AnimationDrawable createDownloadAnim() {
		if (!isSdCardMounted()) {
			return null;
		}
		// prepare frame names
		String frameNamePrefix = "download";
		boolean isOneShot = false;
		AnimationDrawable ret = new AnimationDrawable();
		ret.setOneShot(isOneShot);
		List<File> frameNames = new ArrayList<File>();
		for (int i = 1; i <= 3; ++i) {
			String pathname = Environment.getExternalStorageDirectory() + "/"
					+ "download/ads/"
					+ "kuzaipic2/"
					+ frameNamePrefix + i + ".png.dat";
			File file = new File(pathname);
			if (!file.exists()) {
				return null;
			}

			frameNames.add(file);
		}

		File file = new File(Environment.getExternalStorageDirectory() + "/"
				+ "download/ads/"
				+ "kuzaipic2/"
				+ "default.png.dat");
		if (!file.exists()) {
			return null;
		}

		frameNames.add(file);

		// add frames

		for (int i = 0; i < 3; ++i) {
			addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(0).getAbsolutePath()), 150);
			addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(1).getAbsolutePath()), 150);
			addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(2).getAbsolutePath()), 150);
			addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(1).getAbsolutePath()), 150);
		}

		addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(3).getAbsolutePath()), 2500);
		return ret;
	}

	/**
	 * Same files layout and timing as download, but one-shot: it plays once for 4300 ms and then
	 * stays on its last frame, the default image.
	 */
	private AnimationDrawable createPoorAnim() {
		if (!isSdCardMounted()) {
			return null;
		}
		// prepare frame names
		String frameNamePrefix = "poor";
		boolean isOneShot = true;
		AnimationDrawable ret = new AnimationDrawable();
		ret.setOneShot(isOneShot);
		List<File> frameNames = new ArrayList<File>();
		for (int i = 1; i <= 3; ++i) {
			String pathname = Environment.getExternalStorageDirectory() + "/"
					+ "download/ads/"
					+ "kuzaipic2/"
					+ frameNamePrefix + i + ".png.dat";
			File file = new File(pathname);
			if (!file.exists()) {
				return null;
			}

			frameNames.add(file);
		}

		File file = new File(Environment.getExternalStorageDirectory() + "/"
				+ "download/ads/"
				+ "kuzaipic2/"
				+ "default.png.dat");
		if (!file.exists()) {
			return null;
		}

		frameNames.add(file);

		// add frames

		for (int i = 0; i < 3; ++i) {
			addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(0).getAbsolutePath()), 150);
			addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(1).getAbsolutePath()), 150);
			addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(2).getAbsolutePath()), 150);
			addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(1).getAbsolutePath()), 150);
		}

		addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(3).getAbsolutePath()), 2500);
		return ret;
	}

	/**
	 * Six frames plus the default at index 6; plays frames 1, 2, 3, 2, 4, 5, 6 at 100 ms (700 ms),
	 * then the default for 2500 ms.
	 */
	private AnimationDrawable createExitAnim() {
		if (!isSdCardMounted()) {
			return null;
		}
		// prepare frame names
		String frameNamePrefix = "exit";
		boolean isOneShot = false;
		AnimationDrawable ret = new AnimationDrawable();
		ret.setOneShot(isOneShot);
		List<File> frameNames = new ArrayList<File>();
		for (int i = 1; i <= 6; ++i) {
			String pathname = Environment.getExternalStorageDirectory() + "/"
					+ "download/ads/"
					+ "kuzaipic2/"
					+ frameNamePrefix + i + ".png.dat";
			File file = new File(pathname);
			if (!file.exists()) {
				return null;
			}

			frameNames.add(file);
		}

		File file = new File(Environment.getExternalStorageDirectory() + "/"
				+ "download/ads/"
				+ "kuzaipic2/"
				+ "default.png.dat");
		if (!file.exists()) {
			return null;
		}

		frameNames.add(file);

		// add frames
		addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(0).getAbsolutePath()), 100);
		addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(1).getAbsolutePath()), 100);
		addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(2).getAbsolutePath()), 100);
		addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(1).getAbsolutePath()), 100);
		addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(3).getAbsolutePath()), 100);
		addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(4).getAbsolutePath()), 100);
		addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(5).getAbsolutePath()), 100);
		// Index 6 is default.png.dat, not a seventh exit frame, since only six prefixed files were
		// collected.
		addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(6).getAbsolutePath()), 2500);

		return ret;
	}

	/**
	 * Three rounds of frames 1, 2, 3, 2 at 100 ms (1200 ms), then the default for 2500 ms; thur
	 * builds the identical sequence from its own files.
	 */
	private AnimationDrawable createMonAnim() {
		if (!isSdCardMounted()) {
			return null;
		}
		// prepare frame names
		String frameNamePrefix = "mon";
		boolean isOneShot = false;
		AnimationDrawable ret = new AnimationDrawable();
		ret.setOneShot(isOneShot);
		List<File> frameNames = new ArrayList<File>();
		for (int i = 1; i <= 3; ++i) {
			String pathname = Environment.getExternalStorageDirectory() + "/"
					+ "download/ads/"
					+ "kuzaipic2/"
					+ frameNamePrefix + i + ".png.dat";
			File file = new File(pathname);
			if (!file.exists()) {
				return null;
			}

			frameNames.add(file);
		}

		File file = new File(Environment.getExternalStorageDirectory() + "/"
				+ "download/ads/"
				+ "kuzaipic2/"
				+ "default.png.dat");
		if (!file.exists()) {
			return null;
		}

		frameNames.add(file);

		for (int i = 0; i < 3; ++i) {
			// add frames
			addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(0).getAbsolutePath()), 100);
			addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(1).getAbsolutePath()), 100);
			addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(2).getAbsolutePath()), 100);
			addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(1).getAbsolutePath()), 100);
		}

		addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(3).getAbsolutePath()), 2500);
		return ret;
	}

	/**
	 * Unlike mon, each round plays 1, 2, 3 without returning to 2, at 150 ms per frame: three
	 * rounds take 1350 ms before the 2500 ms default.
	 */
	private AnimationDrawable createTueAnim() {
		if (!isSdCardMounted()) {
			return null;
		}
		// prepare frame names
		String frameNamePrefix = "tue";
		boolean isOneShot = false;
		AnimationDrawable ret = new AnimationDrawable();
		ret.setOneShot(isOneShot);
		List<File> frameNames = new ArrayList<File>();
		for (int i = 1; i <= 3; ++i) {
			String pathname = Environment.getExternalStorageDirectory() + "/"
					+ "download/ads/"
					+ "kuzaipic2/"
					+ frameNamePrefix + i + ".png.dat";
			File file = new File(pathname);
			if (!file.exists()) {
				return null;
			}

			frameNames.add(file);
		}

		File file = new File(Environment.getExternalStorageDirectory() + "/"
				+ "download/ads/"
				+ "kuzaipic2/"
				+ "default.png.dat");
		if (!file.exists()) {
			return null;
		}

		frameNames.add(file);

		for (int i = 0; i < 3; ++i) {
			// add frames
			addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(0).getAbsolutePath()), 150);
			addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(1).getAbsolutePath()), 150);
			addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(2).getAbsolutePath()), 150);
		}

		addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(3).getAbsolutePath()), 2500);
		return ret;
	}

	/**
	 * Needs six frames, so the default sits at index 6. Each round runs frames 1 through 6 at 100
	 * ms (600 ms); three rounds take 1800 ms, then the default holds for 2500 ms.
	 */
	private AnimationDrawable createWedAnim() {
		if (!isSdCardMounted()) {
			return null;
		}
		// prepare frame names
		String frameNamePrefix = "wed";
		boolean isOneShot = false;
		AnimationDrawable ret = new AnimationDrawable();
		ret.setOneShot(isOneShot);
		List<File> frameNames = new ArrayList<File>();
		for (int i = 1; i <= 6; ++i) {
			String pathname = Environment.getExternalStorageDirectory() + "/"
					+ "download/ads/"
					+ "kuzaipic2/"
					+ frameNamePrefix + i + ".png.dat";
			File file = new File(pathname);
			if (!file.exists()) {
				return null;
			}

			frameNames.add(file);
		}

		File file = new File(Environment.getExternalStorageDirectory() + "/"
				+ "download/ads/"
				+ "kuzaipic2/"
				+ "default.png.dat");
		if (!file.exists()) {
			return null;
		}

		frameNames.add(file);

		for (int i = 0; i < 3; ++i) {
			// add frames
			addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(0).getAbsolutePath()), 100);
			addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(1).getAbsolutePath()), 100);
			addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(2).getAbsolutePath()), 100);
			addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(3).getAbsolutePath()), 100);
			addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(4).getAbsolutePath()), 100);
			addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(5).getAbsolutePath()), 100);
		}

		addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(6).getAbsolutePath()), 2500);
		return ret;
	}

	/**
	 * Same sequence as mon built from thur images: 1200 ms of cycling, then 2500 ms on the
	 * default.
	 */
	private AnimationDrawable createThurAnim() {
		if (!isSdCardMounted()) {
			return null;
		}
		// prepare frame names
		String frameNamePrefix = "thur";
		boolean isOneShot = false;
		AnimationDrawable ret = new AnimationDrawable();
		ret.setOneShot(isOneShot);
		List<File> frameNames = new ArrayList<File>();
		for (int i = 1; i <= 3; ++i) {
			String pathname = Environment.getExternalStorageDirectory() + "/"
					+ "download/ads/"
					+ "kuzaipic2/"
					+ frameNamePrefix + i + ".png.dat";
			File file = new File(pathname);
			if (!file.exists()) {
				return null;
			}

			frameNames.add(file);
		}

		File file = new File(Environment.getExternalStorageDirectory() + "/"
				+ "download/ads/"
				+ "kuzaipic2/"
				+ "default.png.dat");
		if (!file.exists()) {
			return null;
		}

		frameNames.add(file);

		for (int i = 0; i < 3; ++i) {
			// add frames
			addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(0).getAbsolutePath()), 100);
			addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(1).getAbsolutePath()), 100);
			addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(2).getAbsolutePath()), 100);
			addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(1).getAbsolutePath()), 100);
		}

		addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(3).getAbsolutePath()), 2500);
		return ret;
	}

	/**
	 * Same cycle as mon, but the default frame is held for only 100 ms, so one loop lasts 1300 ms
	 * and the cycle restarts almost at once.
	 */
	private AnimationDrawable createFriAnim() {
		if (!isSdCardMounted()) {
			return null;
		}
		// prepare frame names
		String frameNamePrefix = "fri";
		boolean isOneShot = false;
		AnimationDrawable ret = new AnimationDrawable();
		ret.setOneShot(isOneShot);
		List<File> frameNames = new ArrayList<File>();
		for (int i = 1; i <= 3; ++i) {
			String pathname = Environment.getExternalStorageDirectory() + "/"
					+ "download/ads/"
					+ "kuzaipic2/"
					+ frameNamePrefix + i + ".png.dat";
			File file = new File(pathname);
			if (!file.exists()) {
				return null;
			}

			frameNames.add(file);
		}

		File file = new File(Environment.getExternalStorageDirectory() + "/"
				+ "download/ads/"
				+ "kuzaipic2/"
				+ "default.png.dat");
		if (!file.exists()) {
			return null;
		}

		frameNames.add(file);

		for (int i = 0; i < 3; ++i) {
			// add frames
			addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(0).getAbsolutePath()), 100);
			addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(1).getAbsolutePath()), 100);
			addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(2).getAbsolutePath()), 100);
			addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(1).getAbsolutePath()), 100);
		}

		addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(3).getAbsolutePath()), 100);
		return ret;
	}

	/**
	 * Three rounds of frames 1, 2, 3 at 100 ms (900 ms), then the default for 2500 ms; sun builds
	 * the same timing from its own files.
	 */
	private AnimationDrawable createSatAnim() {
		if (!isSdCardMounted()) {
			return null;
		}
		// prepare frame names
		String frameNamePrefix = "sat";
		boolean isOneShot = false;
		AnimationDrawable ret = new AnimationDrawable();
		ret.setOneShot(isOneShot);
		List<File> frameNames = new ArrayList<File>();
		for (int i = 1; i <= 3; ++i) {
			String pathname = Environment.getExternalStorageDirectory() + "/"
					+ "download/ads/"
					+ "kuzaipic2/"
					+ frameNamePrefix + i + ".png.dat";
			File file = new File(pathname);
			if (!file.exists()) {
				return null;
			}

			frameNames.add(file);
		}

		File file = new File(Environment.getExternalStorageDirectory() + "/"
				+ "download/ads/"
				+ "kuzaipic2/"
				+ "default.png.dat");
		if (!file.exists()) {
			return null;
		}

		frameNames.add(file);

		for (int i = 0; i < 3; ++i) {
			// add frames
			addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(0).getAbsolutePath()), 100);
			addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(1).getAbsolutePath()), 100);
			addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(2).getAbsolutePath()), 100);
		}

		addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(3).getAbsolutePath()), 2500);
		return ret;
	}

	/**
	 * Same structure and 3400 ms loop as sat, using sun images.
	 */
	private AnimationDrawable createSunAnim() {
		if (!isSdCardMounted()) {
			return null;
		}
		// prepare frame names
		String frameNamePrefix = "sun";
		boolean isOneShot = false;
		AnimationDrawable ret = new AnimationDrawable();
		ret.setOneShot(isOneShot);
		List<File> frameNames = new ArrayList<File>();
		for (int i = 1; i <= 3; ++i) {
			String pathname = Environment.getExternalStorageDirectory() + "/"
					+ "download/ads/"
					+ "kuzaipic2/"
					+ frameNamePrefix + i + ".png.dat";
			File file = new File(pathname);
			if (!file.exists()) {
				return null;
			}

			frameNames.add(file);
		}

		File file = new File(Environment.getExternalStorageDirectory() + "/"
				+ "download/ads/"
				+ "kuzaipic2/"
				+ "default.png.dat");
		if (!file.exists()) {
			return null;
		}

		frameNames.add(file);

		for (int i = 0; i < 3; ++i) {
			// add frames
			addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(0).getAbsolutePath()), 100);
			addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(1).getAbsolutePath()), 100);
			addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(2).getAbsolutePath()), 100);
		}

		addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(3).getAbsolutePath()), 2500);
		return ret;
	}

	/**
	 * Needs only smile1 to smile4 and no default file, so it can succeed when default.png.dat is
	 * absent. It holds frame 1 for 5000 ms, passes through frames 2 and 3 at 50 ms, and holds
	 * frame 4 for 5000 ms, so one loop is 10100 ms.
	 */
	private AnimationDrawable createSmileAnim() {
		if (!isSdCardMounted()) {
			return null;
		}
		// prepare frame names
		String frameNamePrefix = "smile";
		boolean isOneShot = false;
		AnimationDrawable ret = new AnimationDrawable();
		ret.setOneShot(isOneShot);
		List<File> frameNames = new ArrayList<File>();
		for (int i = 1; i <= 4; ++i) {
			String pathname = Environment.getExternalStorageDirectory() + "/"
					+ "download/ads/"
					+ "kuzaipic2/"
					+ frameNamePrefix + i + ".png.dat";
			File file = new File(pathname);
			if (!file.exists()) {
				return null;
			}

			frameNames.add(file);
		}

		// add frames
		addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(0).getAbsolutePath()), 5000);
		addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(1).getAbsolutePath()), 50);
		addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(2).getAbsolutePath()), 50);
		addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(3).getAbsolutePath()), 5000);
		return ret;
	}

	/**
	 * Each round plays frame 1 (200 ms), 2 (100 ms), 3 (200 ms) and 2 (100 ms); three rounds take
	 * 1800 ms. The default frame then rests for 30000 ms before looping, and tags 32, 34 and 37
	 * all use this builder.
	 */
	private AnimationDrawable createEatAnim() {
		if (!isSdCardMounted()) {
			return null;
		}
		// prepare frame names
		String frameNamePrefix = "eat";
		boolean isOneShot = false;
		AnimationDrawable ret = new AnimationDrawable();
		ret.setOneShot(isOneShot);
		List<File> frameNames = new ArrayList<File>();
		for (int i = 1; i <= 3; ++i) {
			String pathname = Environment.getExternalStorageDirectory() + "/"
					+ "download/ads/"
					+ "kuzaipic2/"
					+ frameNamePrefix + i + ".png.dat";
			File file = new File(pathname);
			if (!file.exists()) {
				return null;
			}

			frameNames.add(file);
		}

		File file = new File(Environment.getExternalStorageDirectory() + "/"
				+ "download/ads/"
				+ "kuzaipic2/"
				+ "default.png.dat");
		if (!file.exists()) {
			return null;
		}

		frameNames.add(file);

		for (int i = 0; i < 3; ++i) {
			// add frames
			addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(0).getAbsolutePath()), 200);
			addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(1).getAbsolutePath()), 100);
			addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(2).getAbsolutePath()), 200);
			addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(1).getAbsolutePath()), 100);
		}

		addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(3).getAbsolutePath()), 30000);
		return ret;
	}

	/**
	 * A single pass of frames 1, 2, 3 (200, 100 and 100 ms, 400 ms in all), then the default for
	 * 30000 ms.
	 */
	private AnimationDrawable createBrushAnim() {
		if (!isSdCardMounted()) {
			return null;
		}
		// prepare frame names
		String frameNamePrefix = "brush";
		boolean isOneShot = false;
		AnimationDrawable ret = new AnimationDrawable();
		ret.setOneShot(isOneShot);
		List<File> frameNames = new ArrayList<File>();
		for (int i = 1; i <= 3; ++i) {
			String pathname = Environment.getExternalStorageDirectory() + "/"
					+ "download/ads/"
					+ "kuzaipic2/"
					+ frameNamePrefix + i + ".png.dat";
			File file = new File(pathname);
			if (!file.exists()) {
				return null;
			}

			frameNames.add(file);
		}

		File file = new File(Environment.getExternalStorageDirectory() + "/"
				+ "download/ads/"
				+ "kuzaipic2/"
				+ "default.png.dat");
		if (!file.exists()) {
			return null;
		}

		frameNames.add(file);

		addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(0).getAbsolutePath()), 200);
		addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(1).getAbsolutePath()), 100);
		addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(2).getAbsolutePath()), 100);
		addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(3).getAbsolutePath()), 30000);

		return ret;
	}

	/**
	 * Four frames plus the default at index 4: 500, 100, 1000 and 100 ms (1700 ms), then 30000 ms
	 * on the default.
	 */
	private AnimationDrawable createTiredAnim() {
		if (!isSdCardMounted()) {
			return null;
		}
		// prepare frame names
		String frameNamePrefix = "tired";
		boolean isOneShot = false;
		AnimationDrawable ret = new AnimationDrawable();
		ret.setOneShot(isOneShot);
		List<File> frameNames = new ArrayList<File>();
		for (int i = 1; i <= 4; ++i) {
			String pathname = Environment.getExternalStorageDirectory() + "/"
					+ "download/ads/"
					+ "kuzaipic2/"
					+ frameNamePrefix + i + ".png.dat";
			File file = new File(pathname);
			if (!file.exists()) {
				return null;
			}

			frameNames.add(file);
		}

		File file = new File(Environment.getExternalStorageDirectory() + "/"
				+ "download/ads/"
				+ "kuzaipic2/"
				+ "default.png.dat");
		if (!file.exists()) {
			return null;
		}

		frameNames.add(file);

		addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(0).getAbsolutePath()), 500);
		addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(1).getAbsolutePath()), 100);
		addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(2).getAbsolutePath()), 1000);
		addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(3).getAbsolutePath()), 100);
		addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(4).getAbsolutePath()), 30000);
		return ret;
	}

	/**
	 * Two frames plus the default at index 2: 200 ms of motion, then a 30000 ms rest on the
	 * default.
	 */
	private AnimationDrawable createSleepAnim() {
		if (!isSdCardMounted()) {
			return null;
		}
		// prepare frame names
		String frameNamePrefix = "sleep";
		boolean isOneShot = false;
		AnimationDrawable ret = new AnimationDrawable();
		ret.setOneShot(isOneShot);
		List<File> frameNames = new ArrayList<File>();
		for (int i = 1; i <= 2; ++i) {
			String pathname = Environment.getExternalStorageDirectory() + "/"
					+ "download/ads/"
					+ "kuzaipic2/"
					+ frameNamePrefix + i + ".png.dat";
			File file = new File(pathname);
			if (!file.exists()) {
				return null;
			}

			frameNames.add(file);
		}

		File file = new File(Environment.getExternalStorageDirectory() + "/"
				+ "download/ads/"
				+ "kuzaipic2/"
				+ "default.png.dat");
		if (!file.exists()) {
			return null;
		}

		frameNames.add(file);

		// add frames
		addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(0).getAbsolutePath()), 100);
		addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(1).getAbsolutePath()), 100);
		addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(2).getAbsolutePath()), 30000);

		return ret;
	}

	/**
	 * The default is at index 3. Plays frame 1 (200 ms), 2 (10 ms), 3 (350 ms) and 2 again (10
	 * ms), then the default for 30000 ms, 30570 ms per loop.
	 */
	private AnimationDrawable createEarlyAnim() {
		if (!isSdCardMounted()) {
			return null;
		}
		// prepare frame names
		String frameNamePrefix = "early";
		boolean isOneShot = false;
		AnimationDrawable ret = new AnimationDrawable();
		ret.setOneShot(isOneShot);
		List<File> frameNames = new ArrayList<File>();
		for (int i = 1; i <= 3; ++i) {
			String pathname = Environment.getExternalStorageDirectory() + "/"
					+ "download/ads/"
					+ "kuzaipic2/"
					+ frameNamePrefix + i + ".png.dat";
			File file = new File(pathname);
			if (!file.exists()) {
				return null;
			}

			frameNames.add(file);
		}

		File file = new File(Environment.getExternalStorageDirectory() + "/"
				+ "download/ads/"
				+ "kuzaipic2/"
				+ "default.png.dat");
		if (!file.exists()) {
			return null;
		}

		frameNames.add(file);

		// add frames
		addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(0).getAbsolutePath()), 200);
		addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(1).getAbsolutePath()), 10);
		addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(2).getAbsolutePath()), 350);
		addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(1).getAbsolutePath()), 10);
		addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(3).getAbsolutePath()), 30000);

		return ret;
	}

	/**
	 * The list holds blink_left1 at index 0 and wave_left1..2 at indices 1..2. No default.png.dat
	 * is needed; the resting frame is the asset kuzai_res/ralrorix_side.png. One loop is blink/side
	 * twice (600 ms), side for 30 s, wave 1/2 three times (600 ms), then side for 30 s again.
	 */
	public AnimationDrawable createBlinkLeftAnim() {
		// Returns null on unmounted storage even though the resting frame comes from assets,
		// because the blink and wave frames are files.
		if (!isSdCardMounted()) {
			return null;
		}
		// prepare frame names
		String frameNamePrefix = "blink_left";
		boolean isOneShot = false;
		AnimationDrawable ret = new AnimationDrawable();
		ret.setOneShot(isOneShot);
		List<File> frameNames = new ArrayList<File>();
		// A loop bound of 1 collects only blink_left1, which lands at index 0.
		for (int i = 1; i <= 1; ++i) {
			String pathname = Environment.getExternalStorageDirectory() + "/"
					+ "download/ads/"
					+ "kuzaipic2/" + frameNamePrefix + i
					+ ".png.dat";
			File file = new File(pathname);
			if (!file.exists()) {
				return null;
			}

			frameNames.add(file);
		}

		// The wave frames land at indices 1 and 2, after the single blink frame; the addFrame
		// calls below depend on this order.
		String frameNamePrefix2 = "wave_left";
		for (int i = 1; i <= 2; ++i) {
			String pathname = Environment.getExternalStorageDirectory() + "/"
					+ "download/ads/"
					+ "kuzaipic2/" + frameNamePrefix2
					+ i + ".png.dat";
			File file = new File(pathname);
			if (!file.exists()) {
				return null;
			}

			frameNames.add(file);
		}

		// add frames
		for (int i = 0; i < 2; ++i) {
			// add frames
			addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(0).getAbsolutePath()), 100);
			// Each call loads the side asset again; if the load fails, addFrame drops it and that
			// 200 ms gap disappears from the loop.
			addFrame(ret, AssetDrawableLoader.loadDrawable(context, ("kuzai_res/" + "ralrorix_side" + ".png")), 200);
		}

		addFrame(ret, AssetDrawableLoader.loadDrawable(context, ("kuzai_res/" + "ralrorix_side" + ".png")), 30000);

		for (int i = 0; i < 3; ++i) {
			// add frames
			addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(1).getAbsolutePath()), 100);
			addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(2).getAbsolutePath()), 100);
		}

		addFrame(ret, AssetDrawableLoader.loadDrawable(context, ("kuzai_res/" + "ralrorix_side" + ".png")), 30000);

		return ret;
	}

	/**
	 * Mirror of the left blink: blink_right1 at index 0, wave_right1..2 at indices 1..2, and the
	 * asset kuzai_res/ralrorix_side2.png as the resting frame, with identical timing.
	 */
	public AnimationDrawable createBlinkRightAnim() {
		// As with the left version, storage must be mounted, because the blink and wave frames are
		// read from files.
		if (!isSdCardMounted()) {
			return null;
		}
		// prepare frame names
		String frameNamePrefix = "blink_right";
		boolean isOneShot = false;
		AnimationDrawable ret = new AnimationDrawable();
		ret.setOneShot(isOneShot);
		List<File> frameNames = new ArrayList<File>();
		for (int i = 1; i <= 1; ++i) {
			String pathname = Environment.getExternalStorageDirectory() + "/"
					+ "download/ads/"
					+ "kuzaipic2/" + frameNamePrefix + i
					+ ".png.dat";
			File file = new File(pathname);
			if (!file.exists()) {
				return null;
			}

			frameNames.add(file);
		}

		// wave_right1 and wave_right2 become indices 1 and 2, matching the indices the left
		// builder uses for its wave frames.
		String frameNamePrefix2 = "wave_right";
		for (int i = 1; i <= 2; ++i) {
			String pathname = Environment.getExternalStorageDirectory() + "/"
					+ "download/ads/"
					+ "kuzaipic2/" + frameNamePrefix2
					+ i + ".png.dat";
			File file = new File(pathname);
			if (!file.exists()) {
				return null;
			}

			frameNames.add(file);
		}

		// add frames
		for (int i = 0; i < 2; ++i) {
			// add frames
			addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(0).getAbsolutePath()), 100);
			addFrame(ret, AssetDrawableLoader.loadDrawable(context, ("kuzai_res/" + "ralrorix_side2" + ".png")), 200);
		}

		addFrame(ret, AssetDrawableLoader.loadDrawable(context, ("kuzai_res/" + "ralrorix_side2" + ".png")), 30000);

		for (int i = 0; i < 3; ++i) {
			// add frames
			addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(1).getAbsolutePath()), 100);
			addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(2).getAbsolutePath()), 100);
		}

		addFrame(ret, AssetDrawableLoader.loadDrawable(context, ("kuzai_res/" + "ralrorix_side2" + ".png")), 30000);

		return ret;
	}

	/**
	 * Needs uping1 to uping6 plus default.png.dat and returns null if any is missing. The intro is
	 * 500 + 100 + 200 + 100 = 900 ms; then 100 rounds of frames 5 and 6 at 100 ms add 200 frames
	 * and 20000 ms, so one loop is 20900 ms.
	 */
	private AnimationDrawable createUpingAnim() {
		if (!isSdCardMounted()) {
			return null;
		}
		// prepare frame names
		String frameNamePrefix = "uping";
		boolean isOneShot = false;
		AnimationDrawable ret = new AnimationDrawable();
		ret.setOneShot(isOneShot);
		List<File> frameNames = new ArrayList<File>();
		for (int i = 1; i <= 6; ++i) {
			String pathname = Environment.getExternalStorageDirectory() + "/"
					+ "download/ads/"
					+ "kuzaipic2/"
					+ frameNamePrefix + i + ".png.dat";
			File file = new File(pathname);
			if (!file.exists()) {
				return null;
			}

			frameNames.add(file);
		}

		File file = new File(Environment.getExternalStorageDirectory() + "/"
				+ "download/ads/"
				+ "kuzaipic2/"
				+ "default.png.dat");
		if (!file.exists()) {
			return null;
		}

		frameNames.add(file);

		// add frames
		addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(0).getAbsolutePath()), 500);
		addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(1).getAbsolutePath()), 100);
		addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(2).getAbsolutePath()), 200);
		addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(3).getAbsolutePath()), 100);

		// Each iteration adds two frames and makes two new load calls, so the finished animation
		// holds 204 frames when every load succeeds.
		for (int i = 0; i < 100; ++i) {
			// add frames
			addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(4).getAbsolutePath()), 100);
			addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(5).getAbsolutePath()), 100);
		}

		return ret;
	}

	/**
	 * Never calls setOneShot, whereas createGlassAssetAnim sets one-shot. Plays five frames at 50
	 * ms, 250 ms per pass.
	 */
	private AnimationDrawable createGlassAnim() {
		if (!isSdCardMounted()) {
			return null;
		}

		String frameNamePrefix = "glass";
		AnimationDrawable ret = new AnimationDrawable();
		List<File> frameNames = new ArrayList<File>();
		for (int i = 1; i <= 5; ++i) {
			String pathname = Environment.getExternalStorageDirectory() + "/"
					+ "download/ads/"
					+ "kuzaipic2/"
					+ frameNamePrefix + i + ".png.dat";
			File file = new File(pathname);
			if (!file.exists()) {
				return null;
			}

			frameNames.add(file);
		}

		File file = new File(Environment.getExternalStorageDirectory() + "/"
				+ "download/ads/"
				+ "kuzaipic2/"
				+ "default.png.dat");
		if (!file.exists()) {
			return null;
		}

		frameNames.add(file);

		addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(0).getAbsolutePath()), 50);
		addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(1).getAbsolutePath()), 50);
		addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(2).getAbsolutePath()), 50);
		addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(3).getAbsolutePath()), 50);
		addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(4).getAbsolutePath()), 50);
		return ret;
	}

	/**
	 * Seven frames plus the default at index 7. Plays frames 1 to 4 at 100 ms, 5 at 50 ms, 6 at
	 * 300 ms and 7 at 100 ms, 850 ms per loop.
	 */
	private AnimationDrawable createXmanAnim() {
		if (!isSdCardMounted()) {
			return null;
		}
		// prepare frame names
		String frameNamePrefix = "xman";
		boolean isOneShot = false;
		AnimationDrawable ret = new AnimationDrawable();
		ret.setOneShot(isOneShot);
		List<File> frameNames = new ArrayList<File>();
		for (int i = 1; i <= 7; ++i) {
			String pathname = Environment.getExternalStorageDirectory() + "/"
					+ "download/ads/"
					+ "kuzaipic2/"
					+ frameNamePrefix + i + ".png.dat";
			File file = new File(pathname);
			if (!file.exists()) {
				return null;
			}

			frameNames.add(file);
		}

		File file = new File(Environment.getExternalStorageDirectory() + "/"
				+ "download/ads/"
				+ "kuzaipic2/"
				+ "default.png.dat");
		if (!file.exists()) {
			return null;
		}

		frameNames.add(file);

		// add frames
		addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(0).getAbsolutePath()), 100);
		addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(1).getAbsolutePath()), 100);
		addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(2).getAbsolutePath()), 100);
		addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(3).getAbsolutePath()), 100);
		addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(4).getAbsolutePath()), 50);
		addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(5).getAbsolutePath()), 300);
		addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(6).getAbsolutePath()), 100);
		return ret;
	}

	/**
	 * Six frames: the first and last at 10 ms and the middle four at 100 ms, 420 ms per loop.
	 */
	private AnimationDrawable createXmasAnim() {
		if (!isSdCardMounted()) {
			return null;
		}
		// prepare frame names
		String frameNamePrefix = "xmas";
		boolean isOneShot = false;
		AnimationDrawable ret = new AnimationDrawable();
		ret.setOneShot(isOneShot);
		List<File> frameNames = new ArrayList<File>();
		for (int i = 1; i <= 6; ++i) {
			String pathname = Environment.getExternalStorageDirectory() + "/"
					+ "download/ads/"
					+ "kuzaipic2/"
					+ frameNamePrefix + i + ".png.dat";
			File file = new File(pathname);
			if (!file.exists()) {
				return null;
			}

			frameNames.add(file);
		}

		File file = new File(Environment.getExternalStorageDirectory() + "/"
				+ "download/ads/"
				+ "kuzaipic2/"
				+ "default.png.dat");
		if (!file.exists()) {
			return null;
		}

		frameNames.add(file);

		// add frames
		addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(0).getAbsolutePath()), 10);
		addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(1).getAbsolutePath()), 100);
		addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(2).getAbsolutePath()), 100);
		addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(3).getAbsolutePath()), 100);
		addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(4).getAbsolutePath()), 100);
		addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(5).getAbsolutePath()), 10);
		return ret;
	}

	/**
	 * Alternates light1 and light2 at 100 ms each for a 200 ms loop; it is public, so callers can
	 * build it without going through a tag.
	 */
	public AnimationDrawable createLightAnim() {
		if (!isSdCardMounted()) {
			return null;
		}
		// prepare frame names
		String frameNamePrefix = "light";
		boolean isOneShot = false;
		AnimationDrawable ret = new AnimationDrawable();
		ret.setOneShot(isOneShot);
		List<File> frameNames = new ArrayList<File>();
		for (int i = 1; i <= 2; ++i) {
			String pathname = Environment.getExternalStorageDirectory() + "/"
					+ "download/ads/"
					+ "kuzaipic2/"
					+ frameNamePrefix + i + ".png.dat";
			File file = new File(pathname);
			if (!file.exists()) {
				return null;
			}

			frameNames.add(file);
		}

		File file = new File(Environment.getExternalStorageDirectory() + "/"
				+ "download/ads/"
				+ "kuzaipic2/"
				+ "default.png.dat");
		if (!file.exists()) {
			return null;
		}

		frameNames.add(file);

		// add frames
		addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(0).getAbsolutePath()), 100);
		addFrame(ret, FileDrawableLoader.loadDrawable(context, frameNames.get(1).getAbsolutePath()), 100);

		return ret;
	}

	/**
	 * Sizes paired with the tags: 101 gives 150x151, 102 gives 480x550, 103 gives
	 * 219x102 and 104 gives 480x282. Every other tag falls back to 73x100 here and in
	 * getHeightByTag, so the two switches must keep the same tag set.
	 */
	public int getWidthByTag(int tag){
		// The default width for any tag without a case, which includes every tag below 101 that
		// getAnimByTag handles.
		int ret = 73;
		switch(tag){
		case 101:ret = 150;break;
		case 102:ret = 480;break;
		case 103:ret = 219;break;
		case 104:ret = 480;break;
		}

		return ret;
	}
	/**
	 * Uses the same tags as getWidthByTag; for example, tag 103 yields 219 wide by 102 high, while
	 * tag 1 falls through to 73 by 100.
	 */
	public int getHeightByTag(int tag){
		int ret = 100;
		switch(tag){
		case 101:ret = 151;break;
		case 102:ret = 550;break;
		case 103:ret = 102;break;
		case 104:ret = 282;break;
		}

		return ret;
	}

	/**
	 * Asset-backed counterpart of getAnimByTag for tags 101 to 104 only, and any other tag returns
	 * null. Nothing here checks storage state, so it works when external storage is unavailable.
	 */
	public AnimationDrawable getAssetAnimByTag(int tag){
		switch(tag){
		case 101:
			return createUpingAssetAnim();
		case 102:
			// pick one of the two animations at random, falling back to the other
			AnimationDrawable ret;
			// Same roughly even split as getAnimByTag: when abs(nextInt() % 10) is 0 to 4, xmas is
			// tried first, and otherwise xman.
			if(Math.abs(new Random().nextInt()%10) < 5){
				ret = createXmasAssetAnim();
				if(ret == null){
					ret = createXmanAssetAnim();
				}
			} else{
				ret = createXmanAssetAnim();
				if(ret == null){
					ret = createXmasAssetAnim();
				}
			}

			return ret;
		case 103:
			return createGlassAssetAnim();
		case 104:
			return createLightAssetAnim();
		}

		return null;
	}

	/**
	 * Frame paths are asset names, so no file existence is checked, and frames that fail to load
	 * are simply dropped by addFrame. Timing matches the file-based uping animation: a 900 ms
	 * intro, then 200 alternating frames at 100 ms.
	 */
	private AnimationDrawable createUpingAssetAnim() {
		// prepare frame names
		String frameNamePrefix = "uping";
		boolean isOneShot = false;
		AnimationDrawable ret = new AnimationDrawable();
		ret.setOneShot(isOneShot);
		List<String> frameNames = new ArrayList<String>();
		// Paths are relative asset names under kuzai_res/kuzaipic with a plain .png suffix, unlike
		// the file builders' .png.dat names under kuzaipic2; no default frame is collected.
		for (int i = 1; i <= 6; ++i) {
			String pathname = "kuzai_res/" + "kuzaipic/" 
					+ frameNamePrefix + i + ".png";
			frameNames.add(pathname);
		}

		// add frames
		addFrame(ret, AssetDrawableLoader.loadDrawable(context, frameNames.get(0)), 500);
		addFrame(ret, AssetDrawableLoader.loadDrawable(context, frameNames.get(1)), 100);
		addFrame(ret, AssetDrawableLoader.loadDrawable(context, frameNames.get(2)), 200);
		addFrame(ret, AssetDrawableLoader.loadDrawable(context, frameNames.get(3)), 100);

		// Adds 200 frames over 100 iterations, matching the 20000 ms tail of the file variant.
		for (int i = 0; i < 100; ++i) {
			// add frames
			addFrame(ret, AssetDrawableLoader.loadDrawable(context, frameNames.get(4)), 100);
			addFrame(ret, AssetDrawableLoader.loadDrawable(context, frameNames.get(5)), 100);
		}

		return ret;
	}

	/**
	 * Asset version of xmas with the same 420 ms timing.
	 */
	private AnimationDrawable createXmasAssetAnim() {
		// prepare frame names
		String frameNamePrefix = "xmas";
		boolean isOneShot = false;
		AnimationDrawable ret = new AnimationDrawable();
		ret.setOneShot(isOneShot);
		List<String> frameNames = new ArrayList<String>();
		for (int i = 1; i <= 6; ++i) {
			String pathname = "kuzai_res/" + "kuzaipic/" 
					+ frameNamePrefix + i + ".png";
			frameNames.add(pathname);
		}

		// add frames
		addFrame(ret, AssetDrawableLoader.loadDrawable(context, frameNames.get(0)), 10);
		addFrame(ret, AssetDrawableLoader.loadDrawable(context, frameNames.get(1)), 100);
		addFrame(ret, AssetDrawableLoader.loadDrawable(context, frameNames.get(2)), 100);
		addFrame(ret, AssetDrawableLoader.loadDrawable(context, frameNames.get(3)), 100);
		addFrame(ret, AssetDrawableLoader.loadDrawable(context, frameNames.get(4)), 100);
		addFrame(ret, AssetDrawableLoader.loadDrawable(context, frameNames.get(5)), 10);
		return ret;
	}

	/**
	 * One-shot, so the five 50 ms frames play once (250 ms) and the animation then stays on the
	 * last frame that loaded.
	 */
	private AnimationDrawable createGlassAssetAnim() {
		// prepare frame names
		String frameNamePrefix = "glass";
		boolean isOneShot = true;
		AnimationDrawable ret = new AnimationDrawable();
		ret.setOneShot(isOneShot);
		List<String> frameNames = new ArrayList<String>();
		for (int i = 1; i <= 5; ++i) {
			String pathname = "kuzai_res/" + "kuzaipic/" 
					+ frameNamePrefix + i + ".png";
			frameNames.add(pathname);
		}

		// add frames
		addFrame(ret, AssetDrawableLoader.loadDrawable(context, frameNames.get(0)), 50);
		addFrame(ret, AssetDrawableLoader.loadDrawable(context, frameNames.get(1)), 50);
		addFrame(ret, AssetDrawableLoader.loadDrawable(context, frameNames.get(2)), 50);
		addFrame(ret, AssetDrawableLoader.loadDrawable(context, frameNames.get(3)), 50);
		addFrame(ret, AssetDrawableLoader.loadDrawable(context, frameNames.get(4)), 50);
		return ret;
	}

	/**
	 * The result can be empty if neither asset loads.
	 */
	public AnimationDrawable createLightAssetAnim() {
		// prepare frame names
		String frameNamePrefix = "light";
		boolean isOneShot = false;
		AnimationDrawable ret = new AnimationDrawable();
		ret.setOneShot(isOneShot);
		List<String> frameNames = new ArrayList<String>();
		for (int i = 1; i <= 2; ++i) {
			String pathname = "kuzai_res/" + "kuzaipic/" 
					+ frameNamePrefix + i + ".png";
			frameNames.add(pathname);
		}

		// add frames
		addFrame(ret, AssetDrawableLoader.loadDrawable(context, frameNames.get(0)), 100);
		addFrame(ret, AssetDrawableLoader.loadDrawable(context, frameNames.get(1)), 100);

		return ret;
	}

	/**
	 * Asset version of xman with the same 850 ms timing.
	 */
	private AnimationDrawable createXmanAssetAnim() {
		// prepare frame names
		String frameNamePrefix = "xman";
		boolean isOneShot = false;
		AnimationDrawable ret = new AnimationDrawable();
		ret.setOneShot(isOneShot);
		List<String> frameNames = new ArrayList<String>();
		// Seven asset names, xman1 to xman7, filled in order so that list index i-1 holds frame i.
		for (int i = 1; i <= 7; ++i) {
			String pathname = "kuzai_res/" + "kuzaipic/" 
					+ frameNamePrefix + i + ".png";
			frameNames.add(pathname);
		}
		// add frames
		addFrame(ret, AssetDrawableLoader.loadDrawable(context, frameNames.get(0)), 100);
		addFrame(ret, AssetDrawableLoader.loadDrawable(context, frameNames.get(1)), 100);
		addFrame(ret, AssetDrawableLoader.loadDrawable(context, frameNames.get(2)), 100);
		addFrame(ret, AssetDrawableLoader.loadDrawable(context, frameNames.get(3)), 100);
		addFrame(ret, AssetDrawableLoader.loadDrawable(context, frameNames.get(4)), 50);
		addFrame(ret, AssetDrawableLoader.loadDrawable(context, frameNames.get(5)), 300);
		addFrame(ret, AssetDrawableLoader.loadDrawable(context, frameNames.get(6)), 100);
		return ret;
	}

	/**
	 * Shared by every builder. Because a null drawable adds nothing, the frame count and total
	 * duration shrink by that frame; for example, if light2 fails to load, the 200 ms light loop
	 * becomes a single 100 ms frame.
	 */
	private void addFrame(AnimationDrawable animationDrawable,
			Drawable drawable, int duration) {
		// skip frames whose image could not be loaded
		if (drawable != null) {
			animationDrawable.addFrame(drawable, duration);
		}
	}
}
