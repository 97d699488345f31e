/*
 * Robolectric tests of GL2JNIActivity that check its layout, banner text, touch handling, the ad
 * reload path, teardown and the saved high score. The banner text checks rely on the stub
 * MoPubView, whose count reads 1 after the first load.
 */
package com.android.gl2jni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.mopub.mobileads.MoPubView;

import java.io.DataInputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GL2JNIActivityTest {
	/**
	 * JUnit makes a new test instance per method, so each test gets its own controller.
	 */
	private final ActivityController<GL2JNIActivity> controller = Robolectric.buildActivity(GL2JNIActivity.class);

	private MoPubView adView(GL2JNIActivity activity) {
		// Assumes the content view's first child is a RelativeLayout with the game view at index 0
		// (asserted) and the banner at index 1.
		RelativeLayout layout = (RelativeLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertSame(activity.mView, layout.getChildAt(0));
		return (MoPubView) layout.getChildAt(1);
	}

	@Test
	public void launchShowsGameWithBannerAtBottom() throws IOException {
		GL2JNIActivity activity = controller.setup().get();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
		assertEquals(AudioManager.STREAM_MUSIC, activity.getVolumeControlStream());
		MoPubView ad = adView(activity);
		float density = activity.getResources().getDisplayMetrics().density;
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ad.getLayoutParams();
		// 320x50 dp is converted to pixels and truncated, so density 1.5 gives 480x75.
		assertEquals((int) (320 * density), params.width);
		assertEquals((int) (50 * density), params.height);
		assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
		assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.CENTER_HORIZONTAL]);
		assertEquals("Ad 1: YOUR_MOPUB_AD_UNIT_ID", ad.getText().toString());
		for (String sound : new String[] {"buzz.wav", "grunt.wav", "eatfruit.wav", "clap.wav"}) {
			// Opening each asset proves it is packaged, since a missing one throws IOException.
			activity.getAssets().open(sound).close();
		}
	}

	@Test
	public void touchesAreConsumed() {
		GL2JNIActivity activity = controller.setup().get();
		for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
			assertTrue(activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100, 200, 0)));
		}
	}

	@Test
	public void rendererDrivesEngineAndAdHandlerReloadsAd() {
		GL2JNIActivity activity = controller.setup().get();
		activity.mView.onSurfaceCreated(null, null);
		activity.mView.onSurfaceChanged(null, 480, 800);
		// The banner must still read Ad 1 after these frames, so they posted no reload.
		for (int frame = 0; frame < 3; frame++) activity.mView.onDrawFrame(null);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Ad 1: YOUR_MOPUB_AD_UNIT_ID", adView(activity).getText().toString());
		// A direct message must reload once, moving the stub's count to 2.
		GL2JNIActivity.mUpdateAdHandler.sendEmptyMessage(0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Ad 2: YOUR_MOPUB_AD_UNIT_ID", adView(activity).getText().toString());
	}

	@Test
	public void closeTakesAdDown() {
		GL2JNIActivity activity = controller.setup().get();
		controller.pause().stop().destroy();
		// Expects GONE, which the stub's destroy sets.
		assertEquals(View.GONE, adView(activity).getVisibility());
	}

	private static void writeScore(Context context, byte[] bytes) throws IOException {
		try (var out = context.openFileOutput("highscores.txt", Context.MODE_PRIVATE)) {
			out.write(bytes);
		}
	}

	/**
	 * Pausing is expected to save the score, and the first four bytes are read back as a
	 * big-endian int.
	 */
	private static int launchAndPause(Context context) throws IOException {
		Robolectric.buildActivity(GL2JNIActivity.class).setup().pause();
		try (var in = new DataInputStream(context.openFileInput("highscores.txt"))) {
			return in.readInt();
		}
	}

	@Test
	public void highScoreSurvivesRunsWholeAndEmptyFileGivesZero() throws IOException {
		Context context = RuntimeEnvironment.getApplication();
		// Big-endian 0,0,1,44 is 1*256 + 44 = 300.
		writeScore(context, new byte[] {0, 0, 1, 44});
		assertEquals(300, launchAndPause(context));
		// A second run must save the value it loaded unchanged.
		assertEquals(300, launchAndPause(context));
		writeScore(context, new byte[0]);
		// An empty file must load as 0 and still be saved as four bytes, or readInt throws
		// EOFException.
		assertEquals(0, launchAndPause(context));
	}
}
