/*
 * Shows the answered-call screen with the caller's name, number and image from the intent, plus a
 * running call duration. A Timer thread wakes once a second, stores the time since onCreate in
 * elapsed, and posts a message to mHandler. The handler formats that time as hours, minutes and
 * seconds on the main thread and writes it into timertext. The end button or onDestroy cancels the
 * timer, and onDestroy also restores the keyguard through FakeCallReciever.mLock.
 */
package com.Ixmezo.FakeCall;

import android.app.Activity;
import android.media.Ringtone;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class PickupCall extends Activity {

	ImageView callerImage;
	TextView incomingName, incomingnum, incomephone;
	String name, number;
	String imagePath;
	int imageId;
	Ringtone ringtone;
	Vibrator vibrator;
	Button endcall;
	Timer timer;
	TextView timertext;
	TextView timerTxt;
	long elapsed;
	public static PhoneCall phonecall;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.incomingcall_pickup_screen);
		callerImage = (ImageView) findViewById(R.id.image0);
		incomingName = (TextView) findViewById(R.id.nametext);
		incomingnum = (TextView) findViewById(R.id.mobilenotext);
		timertext = (TextView) findViewById(R.id.timertext);
		endcall = (Button) findViewById(R.id.btnendcall);
		name = getIntent().getStringExtra("name");
		number = getIntent().getStringExtra("number");
		incomingName.setText(name);
		incomingnum.setText(number);
		imagePath = getIntent().getStringExtra("image");
		Log.d(getClass().getName(), "imagePath========  " + imagePath);
		getIntent().getBooleanExtra("isMuted", false);
		getIntent().getBooleanExtra("isVibrated", false);
		imageId = getIntent().getIntExtra("imageId", 0);
		if (imagePath != null) {
			callerImage.setImageURI(Uri.parse(imagePath));
		}
		// This is set after the URI image, so a non-zero imageId overrides imagePath.
		if (imageId != 0) {
			callerImage.setImageResource(imageId);
		}
		final Long startTime = System.currentTimeMillis();
		timer = new Timer();
		
		// ticks once a second to refresh the call duration
		timer.schedule(new TimerTask() {

			@Override
			public void run() {
				elapsed = System.currentTimeMillis() - startTime;
				// TimerTask runs on the Timer's own thread, so the view update is handed to
				// mHandler on the main thread.
				mHandler.obtainMessage(1).sendToTarget();
			}
		}, 0, 1000);
		endcall.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (ringtone != null) {
					ringtone.stop();
				}
				if (vibrator != null) {
					vibrator.cancel();
				}
				// Cancelling again in onDestroy is harmless, because Timer.cancel has no effect on
				// a timer that is already cancelled.
				timer.cancel();
				finish();
			}
		});
		
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Leaving with back also stops the timer, and the fake call's end brings the keyguard back.
		timer.cancel();
		if (FakeCallReciever.mLock != null) FakeCallReciever.mLock.reenableKeyguard();
	}
	/**
	 * The handler is created while the activity is constructed on the main thread, so it binds to
	 * that thread's Looper.
	 */
	public Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// Each field subtracts the larger units already counted: for 3,725,000 ms, hours = 1,
			// minutes = 62 - 60 = 2 and seconds = 3725 - 3720 = 5, giving 01:02:05.
			String hms = String.format(
					"%02d:%02d:%02d",
					TimeUnit.MILLISECONDS.toHours(elapsed),
					TimeUnit.MILLISECONDS.toMinutes(elapsed)
							- TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS
									.toHours(elapsed)),
					TimeUnit.MILLISECONDS.toSeconds(elapsed)
							- TimeUnit.MINUTES.toSeconds(TimeUnit
									.MILLISECONDS.toMinutes(elapsed)));

			System.out.println(hms);
			timertext.setText(hms);
		};
	};


}
