/*
 * Declares the Java entry points of a native game library: rendering setup and frame steps, touch
 * input, the high score, a slot-indexed sound engine and ad-display flags. The static block loads
 * the "gl2jni" library when the class is first used, before any native method can run.
 */
package com.android.gl2jni;

import android.content.res.AssetManager;

public class GL2JNILib {
	   static {
	        System.loadLibrary("gl2jni");
	    }
	   public static native void init(int width, int height, int type, float a, float b, float time1, float time2);
	   public static native void step();
	   public static native void setScreenTouch(int tapCount, float xpos, float ypos);
	   public static native void setScreenTouch2(int tapCount, boolean isUp, float xpos, float ypos);
	   public static native void setScreenTouch3(int tapCount, boolean isUp);
	   /**
	    * The activity stores this value whole between runs.
	    */
	   public static native int getHighScore();
	   /**
	    * The activity passes the score read from its file, or 0 when none could be read.
	    */
	   public static native void setHighScore(int highScore);
	   // For soundEngine related
	   public static native void createSoundEngine();
	   /**
	    * The int sound argument is the player slot; the activity fills slots 0 through 5.
	    */
	   public static native boolean createAssetAudioPlayer(AssetManager mgr, String filename, int sound);
	   public static native void setPlayingAssetAudioPlayer(boolean isPlaying, int sound, boolean looping, float gain);
	   public static native void pauseSound(int sound);
	   public static native void resumeSound(int sound);
	   public static native void killSoundEngine();
	   public static native void pauseSoundEngine();
	   public static native void resumeSoundEngine();
	   // For ad display related
	   public static native int getDisplayAdNow();
	   public static native void clearDisplayAd();
	   public static native void pass(int title, int dataType);
}
