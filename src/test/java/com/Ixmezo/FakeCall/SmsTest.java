/*
 * Robolectric tests of the SMS setup screen and of SMSBroadcastReceiver. The setup tests reuse
 * FakeCallTest's helpers unchanged, so SMSActivity must keep the call screen's view ids, toasts
 * and alarm extras. The receiver tests either send the scheduled alarm or call onReceive directly.
 * They then check the notification, the ringtone player, and the row written to the SMS provider,
 * read from the shadow ContentResolver's recorded inserts.
 */
package com.Ixmezo.FakeCall;

import static com.Ixmezo.FakeCall.FakeCallTest.click;
import static com.Ixmezo.FakeCall.FakeCallTest.openSetup;
import static com.Ixmezo.FakeCall.FakeCallTest.schedule;
import static com.Ixmezo.FakeCall.FakeCallTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver.InsertStatement;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Jobs 10 and 11, and jobs 3 to 5 on the SMS setup screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SmsTest {
	private final Application app = RuntimeEnvironment.getApplication();

	private static Activity openSmsSetup() {
		return openSetup(R.id.makeasms, SMSActivity.class);
	}

	@Test
	public void scheduleSendsMessageAndFolderToTheReceiver() {
		Activity setup = openSmsSetup();
		type(setup, R.id.txtmessage, "See you at 8");
		// The sent-box radio turns the folder extra to sent.
		click(setup, R.id.sentboxradio);
		Intent sms = schedule(setup);
		assertEquals(SMSBroadcastReceiver.class.getName(), sms.getComponent().getClassName());
		assertEquals("Alice", sms.getStringExtra("name"));
		assertEquals("5551234", sms.getStringExtra("number"));
		assertEquals("See you at 8", sms.getStringExtra("message"));
		assertEquals("sent", sms.getStringExtra("folder"));
		assertTrue(sms.hasExtra("ringtoneUri"));
		// Runs the same reschedule check through the SMS menu button.
		FakeCallTest.assertRescheduleSendsTheNewName(R.id.makeasms, SMSActivity.class);
	}

	@Test
	public void missingNumberNameOrDelaySetsNoAlarm() {
		FakeCallTest.assertRefusals(openSmsSetup());
	}

	@Test
	public void customTimeSetsTheAlarmThen() {
		// The SMS screen must roll a time that has passed to tomorrow, as the call screen does.
		FakeCallTest.assertCustomTime(openSmsSetup(), 7);
		FakeCallTest.assertCustomTime(openSmsSetup(), -7);
	}

	@Test
	public void pickedContactFillsNameAndNumber() {
		FakeCallTest.assertContactPick(openSmsSetup());
	}

	@Test
	public void pickedSoundGoesWithTheMessage() {
		FakeCallTest.pickSoundAndSchedule(openSmsSetup());
	}

	@Test
	public void alarmNotifiesPlaysAndWritesTheMessageToTheInbox() throws Exception {
		// A fake default SMS app is installed with an 8x8 icon and named in the
		// sms_default_application setting. The notification's large icon must be that very bitmap,
		// as assertSame checks.
		Bitmap smsIcon = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		PackageInfo smsApp = new PackageInfo();
		smsApp.packageName = "org.example.sms";
		smsApp.applicationInfo = new ApplicationInfo();
		smsApp.applicationInfo.packageName = smsApp.packageName;
		shadowOf(app.getPackageManager()).installPackage(smsApp);
		shadowOf(app.getPackageManager()).setApplicationIcon(smsApp.packageName,
				new BitmapDrawable(app.getResources(), smsIcon));
		Settings.Secure.putString(app.getContentResolver(), "sms_default_application", smsApp.packageName);
		// The scheduled message keeps the default ringtone, which needs media info before it can
		// play.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Settings.System.DEFAULT_RINGTONE_URI),
				new MediaInfo(3000, 0));
		final List<MediaPlayer> players = new ArrayList<MediaPlayer>();
		// The listener collects each MediaPlayer as it is created, since the receiver's player is
		// not reachable otherwise; the last one must be playing.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));

		Activity setup = openSmsSetup();
		type(setup, R.id.txtmessage, "See you at 8");
		schedule(setup);
		FakeCallTest.nextAlarm().operation.send();
		// Sending queues the broadcast; idling the main looper runs the receiver.
		shadowOf(Looper.getMainLooper()).idle();

		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// The notification must be posted with id 1.
		Notification notification = shadowOf(notifications).getNotification(1);
		assertEquals("SMS Received", notification.tickerText);
		assertEquals("Alice", shadowOf(notification).getContentTitle());
		assertEquals("See you at 8", shadowOf(notification).getContentText());
		assertSame(smsIcon, notification.largeIcon);
		assertTrue(players.get(players.size() - 1).isPlaying());

		// The first recorded insert is the message row. No folder radio was clicked here, so it
		// must go to the inbox uri.
		InsertStatement insert = shadowOf(app.getContentResolver()).getInsertStatements().get(0);
		assertEquals(Uri.parse("content://sms/inbox"), insert.getUri());
		ContentValues values = insert.getContentValues();
		assertEquals("5551234", values.getAsString("address"));
		assertEquals("See you at 8", values.getAsString("body"));
		assertEquals(3, (int) values.getAsInteger("status"));
		assertEquals(false, values.getAsBoolean("read"));
	}

	@Test
	public void soundThatCannotBeOpenedStillWritesTheMessage() {
		Uri gone = Uri.parse("content://media/internal/audio/media/404");
		ShadowMediaPlayer.addException(DataSource.toDataSource(app, gone), new IOException("deleted"));
		// Called directly, with no alarm: a sound whose setDataSource throws IOException must not
		// stop the receiver from writing the row.
		new SMSBroadcastReceiver().onReceive(app, new Intent().putExtra("number", "5551234")
				.putExtra("message", "Hi").putExtra("ringtoneUri", gone.toString()).putExtra("folder", "inbox"));
		InsertStatement insert = shadowOf(app.getContentResolver()).getInsertStatements().get(0);
		assertEquals("Hi", insert.getContentValues().getAsString("body"));
	}
}
