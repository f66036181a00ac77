/*
 * Receives the scheduled fake-call broadcast, wakes the screen, lifts the keyguard and then starts
 * the PhoneCall activity. The alarm set in Fakecallsettings sends this broadcast. Each caller
 * detail it carries (name, number, image path, image id, mute and vibrate flags, ringtone URI) is
 * read and put back under the same key on the activity intent. The keyguard lock is kept in a
 * static field, so it outlives this receiver instance.
 */
package com.Ixmezo.FakeCall;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;

public class FakeCallReciever extends BroadcastReceiver {
	private PowerManager.WakeLock mWakelock;
	/**
	 * Replaced on every broadcast; the call screens use it to re-enable the keyguard.
	 */
	static KeyguardManager.KeyguardLock mLock;
	boolean bool;
	private static ContentResolver sResolver;

	@Override
	public void onReceive(Context context, Intent intent) {
		PowerManager pm = (PowerManager) context
				.getSystemService(Context.POWER_SERVICE);
		this.mWakelock = pm.newWakeLock(
				PowerManager.FULL_WAKE_LOCK
						| PowerManager.ACQUIRE_CAUSES_WAKEUP
						| PowerManager.ON_AFTER_RELEASE, "wakelock");
		// Held for the 50 seconds that PhoneCall rings and vibrates, then released on its own.
		mWakelock.acquire(50 * 1000);

		KeyguardManager mKM = (KeyguardManager) context
				.getSystemService(Context.KEYGUARD_SERVICE);
		mLock = mKM.newKeyguardLock("");
		// The keyguard is lifted so the call screen appears above the lock screen. The call screens
		// re-enable it when the call ends.
		mLock.disableKeyguard();

		String name = intent.getStringExtra("name");
		String number = intent.getStringExtra("number");
		String contimage = intent.getStringExtra("image");
		// Missing flags default to false and a missing image id defaults to 0, so a broadcast
		// without them still opens the call screen.
		boolean muteBool = intent.getBooleanExtra("isMuted", false);
		boolean vibrateBool = intent.getBooleanExtra("isVibrated", false);
		int imageId = intent.getIntExtra("imageId", 0);
		
		Log.d("FAkceREciever Call", "vibrateBool========>"+vibrateBool +" muteBool======  "+muteBool);
		// setBoolean reads the resolver only from this static field, so it has to be stored before
		// setLockPatternEnabled runs.
		sResolver = context.getContentResolver();
		setLockPatternEnabled(true);
		Intent mainIntent = new Intent(context, PhoneCall.class);
		mainIntent.setAction("com.example.fakecall.MyService");
		// A receiver's context is not an activity, so starting one from it needs
		// FLAG_ACTIVITY_NEW_TASK.
		mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mainIntent.putExtra("name", name);
		mainIntent.putExtra("number", number);
		mainIntent.putExtra("image", contimage);
		mainIntent.putExtra("isMuted", muteBool);
		mainIntent.putExtra("isVibrated", vibrateBool);
		mainIntent.putExtra("imageId", imageId);
		mainIntent.putExtra("ringtoneUri",intent.getStringExtra("ringtoneUri"));
		
		context.startActivity(mainIntent);
	}

	public static void setLockPatternEnabled(boolean enabled) {
		setBoolean(Settings.Secure.LOCK_PATTERN_ENABLED, enabled);
	}

	/**
	 * The flag is stored as 1 or 0 through the resolver saved in onReceive.
	 */
	private static void setBoolean(String systemSettingKey, boolean enabled) {
		Settings.System.putInt(sResolver, systemSettingKey, enabled ? 1 : 0);
	}
}
