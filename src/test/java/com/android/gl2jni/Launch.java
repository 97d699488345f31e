/*
 * A smoke run with no assertions: it passes as long as setup, the touch pair, a pause and resume
 * cycle and teardown throw nothing.
 */
package com.android.gl2jni;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Starts the game as Android would, taps it once, leaves and comes back, and closes it. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void run() {
		ActivityController<GL2JNIActivity> controller = Robolectric.buildActivity(GL2JNIActivity.class).setup();
		long now = SystemClock.uptimeMillis();
		controller.get().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 160, 240, 0));
		// The up event reuses the down time with an event time 100 ms later, so the two form one
		// tap gesture.
		controller.get().dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 160, 240, 0));
		controller.pause().resume();
		controller.pause().stop().destroy();
	}
}
