package com.android.gl2jni;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.mopub.mobileads.MoPubView;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class GL2JNIActivity extends Activity {
	int highScore = 0;
	GL2JNIView mView = null;
	static boolean isPlayingAsset = false;
    private MoPubView mAdView = null;

    // Ad View dimensions
    private static final int BANNER_AD_HEIGHT = 50;
    private static final int BANNER_AD_WIDTH = 320;     
    
     // Handler on which to post Ad Update events.
    public static Handler mUpdateAdHandler = null;
    
    // Reference to the Asset manager
	static AssetManager assetManager;
	
	// HighScore file
	String filename = "highscores.txt";

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		 // Media volume control
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        
        // Setup Core view
        mView = new GL2JNIView(getApplication());
        
        // Setup AdView
        mAdView = new MoPubView(this);
        
        // dp to pixels; at density 2.0 the 320x50 dp banner becomes 640x100 px. The cast truncates
        // any fraction.
        final int AD_WIDTH = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, BANNER_AD_WIDTH, getResources().getDisplayMetrics());
		final int AD_HEIGHT = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, BANNER_AD_HEIGHT, getResources().getDisplayMetrics());
        final RelativeLayout rl = new RelativeLayout(this);
		final RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(AD_WIDTH,AD_HEIGHT);
        adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mAdView.setLayoutParams(adParams);
 
        // Add the view to the layout
		rl.addView(mView);
		if (mAdView != null) rl.addView(mAdView);
		setContentView(rl);
       
		
		// Load the AdView
		if (mAdView != null) {
			mAdView.setAdUnitId("YOUR_MOPUB_AD_UNIT_ID");
	        mAdView.loadAd();
		}
		
		// Assign the AssetManager
		assetManager = this.getAssets();
		
		// initialize the mUpdateAdHandler
		mUpdateAdHandler = new Handler() {  
			// The no-argument Handler binds to the thread running onCreate, so posted messages
			// reload the ad on that thread.
			@Override  
				public void handleMessage(Message msg) {
				mAdView.loadAd();
			}  
		};  
		
		// Create the sound engine and load the sound assets into player slots
		GL2JNILib.createSoundEngine();
        // The third argument is the player slot that later sound calls refer to. Each slot gets
        // its own player, even when the file repeats. The engine is created just above, before any
        // player.
        GL2JNILib.createAssetAudioPlayer(assetManager, "buzz.wav", 0);
        GL2JNILib.createAssetAudioPlayer(assetManager, "buzz.wav", 1);
        GL2JNILib.createAssetAudioPlayer(assetManager, "grunt.wav", 2);
        GL2JNILib.createAssetAudioPlayer(assetManager, "grunt.wav", 3);
        GL2JNILib.createAssetAudioPlayer(assetManager, "eatfruit.wav", 4);
        GL2JNILib.createAssetAudioPlayer(assetManager, "clap.wav", 5);
        
        // Read latest High score
		FileInputStream fis = null;
		
		try {
			// On first run there is no file, so fis stays null and highScore keeps its initial 0.
			fis = openFileInput(filename);
		} catch (FileNotFoundException e) { } 

        if (fis != null) {
        	try {
				// readInt() restores the whole score; an empty or short file throws and leaves
				// highScore at 0.
				highScore = new DataInputStream(fis).readInt();
            } catch (IOException e) {e.printStackTrace();}
        	try {
	            fis.close();
            } catch (IOException e) {e.printStackTrace();}
        }
        
        // The native side always receives a score here, which is 0 when nothing was read.
        GL2JNILib.setHighScore(highScore);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) 
	{
		// Only pointer 0 down and up reach the engine; other actions are ignored but still
		// consumed.
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			GL2JNILib.setScreenTouch2(0, true, event.getX(), event.getY());
			break;
		case MotionEvent.ACTION_UP:
			GL2JNILib.setScreenTouch2(0, false, event.getX(), event.getY());
			break;
		}
		
		return true;
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onPause() {
		// The score is saved on every pause, so the file is rewritten each time the activity
		// leaves the foreground.
		highScore = GL2JNILib.getHighScore();
		FileOutputStream fos = null;
		
		try {
		 fos = openFileOutput(filename, Context.MODE_PRIVATE);
		} catch (FileNotFoundException e) {e.printStackTrace();}

        if (fos != null) {
        	try {
	            // writeInt(int) stores the whole score in four bytes.
	            new DataOutputStream(fos).writeInt(highScore);
            } catch (IOException e) {e.printStackTrace();}
        	try {
	            fos.close();
            } catch (IOException e) {e.printStackTrace();}
        }
		
		GL2JNILib.pauseSoundEngine();
		super.onPause();
		mView.onPause();
	}

	@Override
	protected void onResume() {
		// Ideally a game should implement onResume() and onPause()
		// to take appropriate action when the activity looses focus
		GL2JNILib.resumeSoundEngine();
		super.onResume();
		mView.onResume();
	}
	
	@Override
    protected void onDestroy() {
		super.onDestroy();
		GL2JNILib.killSoundEngine();
		
         // Destroy the AdView.
        if (mAdView != null) {
                mAdView.destroy();
        }
	}
}
