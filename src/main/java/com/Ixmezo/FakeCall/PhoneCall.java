/*
 * Shows a full-screen incoming-call screen built from intent extras: caller name, number, an image
 * given as a URI or a resource id, a ringtone URI, and mute and vibrate flags. onCreate plays the
 * chosen ringtone, or the default one, through the music stream, may start a vibration, and then
 * wires two buttons. The end button stops sound and vibration, restores the keyguard through
 * FakeCallReciever.mLock, and closes the screen. The answer button passes the caller details to
 * PickupCall and closes this screen. onDestroy releases the player and cancels vibration.
 */
package com.Ixmezo.FakeCall;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.internal.telephony.ITelephony;

public class PhoneCall extends Activity {
	TextView answerButton, endButton;
	TextView hangUpButton;
	long elapsed;
	ImageView callerImage;
	TextView incomingName, incomingnum, incomephone;
	String name, number;
	String imagePath;
	int imageId;
	String SENT = "SMS_SENT";
	String DELIVERED = "SMS_DELIVERED";
	IntentFilter filter;
	ITelephony telephonyService;
	public static PhoneCall phonecall;
	boolean muteBool, vibrateBool;
	Ringtone ringtone;
	MediaPlayer mediaPlayer;
	Vibrator vibrator;
	TextView timerTxt;
	AnimationDrawable drawable;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		phonecall = PhoneCall.this;
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);		
		// requestWindowFeature must run before setContentView, or Android throws when the title
		// feature is changed after the content exists.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.incommingcall_htcone);
		callerImage = (ImageView) findViewById(R.id.Person_photo);
		incomingName = (TextView) findViewById(R.id.person_name);
		incomingnum = (TextView) findViewById(R.id.phone_number);
		endButton = (TextView) findViewById(R.id.endcall);
		answerButton = (TextView) findViewById(R.id.answer);
		name = getIntent().getStringExtra("name");
		number = getIntent().getStringExtra("number");
		
		
		
		// Without a ringtoneUri extra the system default ringtone is used; MediaPlayer.create
		// returns null when the source cannot be prepared, hence the null checks.
		if(getIntent().getStringExtra("ringtoneUri")==null){
			mediaPlayer = MediaPlayer.create(this, Settings.System.DEFAULT_RINGTONE_URI);
			if (mediaPlayer != null) mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

		}else{
			mediaPlayer=MediaPlayer.create(this, Uri.parse(getIntent().getStringExtra("ringtoneUri")));
			if (mediaPlayer != null) mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		}
			// If create returned null, start throws a NullPointerException that is caught and
			// printed, so the screen still appears, silently.
			try {
				 
			      mediaPlayer.start();

			  } catch (Exception e) {
			   e.printStackTrace();
			}
				
		incomingName.setText(name);
		incomingnum.setText(number);
		imagePath = getIntent().getStringExtra("image");
		Log.d(getClass().getName(), "imagePath========  " + imagePath);
		muteBool = getIntent().getBooleanExtra("isMuted", false);
		vibrateBool = getIntent().getBooleanExtra("isVibrated", false);
		imageId = getIntent().getIntExtra("imageId", 0);
		if (imagePath != null) {
			callerImage.setImageURI(Uri.parse(imagePath));
		}
		// This runs after the URI image is set, so when both extras are present the resource id
		// wins.
		if (imageId != 0) {
			callerImage.setImageResource(imageId);
		}
		if (muteBool) {
			Uri notification = RingtoneManager
					.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
			ringtone = RingtoneManager.getRingtone(getApplicationContext(),
					notification);
			// A muted call shows without sound, so the player started above is stopped.
			if (mediaPlayer != null) mediaPlayer.stop();
		}
		if (vibrateBool) {
			vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
			// The argument is in milliseconds, so this vibrates for 50 seconds unless a button or
			// onDestroy cancels it first.
			vibrator.vibrate(50000);
		}
		endButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				
				try {
					 
				       // With a null player, isPlaying throws into the empty catch and the
				       // vibrator cancel below is skipped; onDestroy still cancels it once finish
				       // completes.
				       if(mediaPlayer.isPlaying()){
				    		mediaPlayer.stop();
						 }
						if (vibrator != null) {
							vibrator.cancel();
						}
				  } catch (Exception e) {
				 
				}
				if (FakeCallReciever.mLock != null) FakeCallReciever.mLock.reenableKeyguard();
				finish();
			}
		});
		answerButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// Only the name, number and image extras are forwarded, so the ringtone, mute and
				// vibrate settings end with this screen.
				Intent fileIntent = new Intent(PhoneCall.this,PickupCall.class);
				fileIntent.setAction("com.example.fakecall.MyService");
				fileIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				fileIntent.putExtra("name", name);
				fileIntent.putExtra("number", number);
				fileIntent.putExtra("image", imagePath);
				fileIntent.putExtra("imageId", imageId);
				startActivity(fileIntent);
				finish();
				
				try {
					 
				       // finish only schedules destruction, so this block still runs afterwards
				       // and stops the sound before onDestroy releases the player.
				       if(mediaPlayer.isPlaying()){
				    		mediaPlayer.stop();
						 }
						if (vibrator != null) {
							vibrator.cancel();
						}
				  } catch (Exception e) {
				 
				}
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Leaving with back stops nothing above, so the ringing and vibration end here.
		if (mediaPlayer != null) mediaPlayer.release();
		if (vibrator != null) vibrator.cancel();
	}

}
