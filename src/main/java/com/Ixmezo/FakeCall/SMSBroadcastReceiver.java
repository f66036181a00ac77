/*
 * Handles the alarm set by SMSActivity: it reads the name, number, message, folder and sound
 * extras and posts a notification with the name and message that opens the messaging app when
 * tapped. It then plays the chosen or default ringtone and inserts a row with the number and
 * message into the SMS provider under the chosen folder. A failure to start the sound is caught,
 * so the row is still written.
 */
package com.Ixmezo.FakeCall;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.Settings;
import android.telephony.SmsManager;

public class SMSBroadcastReceiver extends BroadcastReceiver {
	final SmsManager smsManager= SmsManager.getDefault();
	String folder;
	Context context;
	String contactName;
	ContentValues values;
	private MediaPlayer mediaPlayer;
	 private Uri defaultRingtoneUri;
	 Drawable icon;
	 Bitmap bitmap;
	 PendingIntent pi;

	@Override
	public void onReceive(Context context, Intent intent)
	{
		 this.context=context;
		 
		 String number =intent.getStringExtra("number");
		 String message = intent.getStringExtra("message");
         folder = intent.getStringExtra("folder");
		 // Without a name extra, contactName keeps whatever value it already held, null on a fresh
		 // instance.
		 if(intent.getStringExtra("name")!=null){
		  contactName = intent.getStringExtra("name");
		 }
         // Borrows the default SMS app's icon as the notification's large icon. If that package is
         // not found, the exception is printed and bitmap stays as it was; so it does when the icon
         // is no bitmap.
         String defApp = Settings.Secure.getString(context.getContentResolver(), "sms_default_application");
         PackageManager pm = context.getPackageManager();
         try {
			 icon = pm.getApplicationIcon(defApp);
			 if (icon instanceof BitmapDrawable) {
				 bitmap = ((BitmapDrawable)icon).getBitmap();
			 }
            
         }
         catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
         // The tap target is the messaging app, matched by its MIME type.
         Intent newintent = new Intent(Intent.ACTION_MAIN);
         newintent.setType("vnd.android-dir/mms-sms");
        pi = PendingIntent.getActivity(context, 0, newintent, 0);
        Notification notification = new Notification(R.drawable.ic_launcher, "SMS Received",System.currentTimeMillis());
        NotificationManager notificationmanager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notification.setLatestEventInfo(context, contactName, message, pi);
        notification.flags |= Notification.DEFAULT_ALL;
        notification.flags |= Notification.DEFAULT_VIBRATE;
        notification.flags |= Notification.DEFAULT_LIGHTS;
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notification.ledARGB = Color.WHITE;
        notification.ledOnMS = 1500;
        notification.ledOffMS = 1500;
        notification.largeIcon = bitmap;
        // The fixed id of 1 means each new notification replaces the previous one from this
        // receiver.
        notificationmanager.notify(1, notification);
        // A null ringtoneUri extra, meaning no sound was picked, falls back to the system default
        // ringtone; either sound plays on the music stream.
        if(intent.getStringExtra("ringtoneUri") == null)
        {
        	 this.mediaPlayer = MediaPlayer.create(context, Settings.System.DEFAULT_RINGTONE_URI);
             if (mediaPlayer != null) this.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }
        else
        {
        	this.mediaPlayer = MediaPlayer.create(context, Uri.parse(intent.getStringExtra("ringtoneUri")));
        	if (mediaPlayer != null) this.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }
        
        try{
        // If create returned null, start throws and the catch prints it, so no sound plays but the
        // SMS row below is still written.
        mediaPlayer.start();
        // The player is released once the sound has played.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
        	@Override
        	public void onCompletion(MediaPlayer player) {
        		player.release();
        	}
        });
        }catch(Exception e){
        	e.printStackTrace();
        }
		 values = new ContentValues();
         values.put("address", number);
         values.put("body", message);
         values.put("status", 3);
         // Stored as unread so the message shows as new; status is written as the fixed value
         // given.
         values.put("read", false);
         context.getContentResolver().insert(Uri.parse("content://sms/"+folder), values);
	}

}
