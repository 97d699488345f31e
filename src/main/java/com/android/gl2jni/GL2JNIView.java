/*
 * Drives the native engine from its own GL renderer: size changes go to GL2JNILib.init, and each
 * frame steps the engine, then clears any ad flag and messages GL2JNIActivity.mUpdateAdHandler.
 */
package com.android.gl2jni;

import android.content.Context;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GL2JNIView extends GLSurfaceView implements GLSurfaceView.Renderer {

	public GL2JNIView(Context context) {
		super(context);
		// The engine draws with OpenGL ES 2.0
		setEGLContextClientVersion(2);
		// Order matters: GLSurfaceView throws if the client version is set after a renderer.
		setRenderer(this);
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		GL2JNILib.init(width, height, 0, 0, 0, 0, 0);
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		GL2JNILib.step();
		// The engine asks for a new ad; the reload runs on the UI thread
		if (GL2JNILib.getDisplayAdNow() != 0) {
			GL2JNILib.clearDisplayAd();
			GL2JNIActivity.mUpdateAdHandler.sendEmptyMessage(0);
		}
	}
}
