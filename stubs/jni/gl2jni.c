/* Stand-in for libgl2jni, the game's native engine, renderer and sound device, whose source is
 * missing: it draws and plays nothing and writes each call it receives to stderr. */
#include <jni.h>
#include <stdio.h>

#define FN(type, name) JNIEXPORT type JNICALL Java_com_android_gl2jni_GL2JNILib_##name
#define TRACE(...) (fprintf(stderr, "gl2jni: " __VA_ARGS__), fputc('\n', stderr), fflush(stderr))

static jint highScore = 0;
static jint displayAdNow = 0;

FN(void, init)(JNIEnv *env, jclass cls, jint width, jint height, jint type, jfloat a, jfloat b, jfloat time1, jfloat time2) {
	TRACE("init %d %d %d %g %g %g %g", width, height, type, a, b, time1, time2);
}

FN(void, step)(JNIEnv *env, jclass cls) { TRACE("step"); }

FN(void, setScreenTouch2)(JNIEnv *env, jclass cls, jint tapCount, jboolean isUp, jfloat xpos, jfloat ypos) {
	TRACE("setScreenTouch2 %d %d %g %g", tapCount, isUp, xpos, ypos);
}

FN(jint, getHighScore)(JNIEnv *env, jclass cls) {
	TRACE("getHighScore -> %d", highScore);
	return highScore;
}

FN(void, setHighScore)(JNIEnv *env, jclass cls, jint score) {
	TRACE("setHighScore %d", score);
	highScore = score;
}

FN(void, createSoundEngine)(JNIEnv *env, jclass cls) { TRACE("createSoundEngine"); }

/* Opens the asset through the AssetManager and closes it again; false when it can't be opened. */
FN(jboolean, createAssetAudioPlayer)(JNIEnv *env, jclass cls, jobject mgr, jstring filename, jint sound) {
	jmethodID open = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, mgr), "open", "(Ljava/lang/String;)Ljava/io/InputStream;");
	jobject in = (*env)->CallObjectMethod(env, mgr, open, filename);
	jboolean opened = !(*env)->ExceptionCheck(env);
	if (opened) {
		jmethodID close = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, in), "close", "()V");
		(*env)->CallVoidMethod(env, in, close);
	}
	(*env)->ExceptionClear(env);
	const char *name = (*env)->GetStringUTFChars(env, filename, NULL);
	TRACE("createAssetAudioPlayer %s %d -> %s", name, sound, opened ? "true" : "false");
	(*env)->ReleaseStringUTFChars(env, filename, name);
	return opened;
}

FN(void, pauseSoundEngine)(JNIEnv *env, jclass cls) { TRACE("pauseSoundEngine"); }

FN(void, resumeSoundEngine)(JNIEnv *env, jclass cls) { TRACE("resumeSoundEngine"); }

FN(void, killSoundEngine)(JNIEnv *env, jclass cls) { TRACE("killSoundEngine"); }

/* The flag is the engine's request for a new ad; this stand-in has no game that sets it. */
FN(jint, getDisplayAdNow)(JNIEnv *env, jclass cls) {
	TRACE("getDisplayAdNow -> %d", displayAdNow);
	return displayAdNow;
}

FN(void, clearDisplayAd)(JNIEnv *env, jclass cls) {
	TRACE("clearDisplayAd");
	displayAdNow = 0;
}
