/*
 * Robolectric tests of what follows scheduling a call. Sending the alarm's PendingIntent runs
 * FakeCallReciever, which must start PhoneCall with the setup screen's extras, hold a wake lock
 * and disable the keyguard. PhoneCall rings and vibrates until it is answered, ended or backed out
 * of, and PickupCall counts seconds until it is ended. ring() reuses FakeCallTest's path from the
 * menu to the alarm, so a change there changes these tests. Every sound a test plays needs media
 * info or an exception registered with ShadowMediaPlayer.
 */
package com.Ixmezo.FakeCall;

import static com.Ixmezo.FakeCall.FakeCallTest.openSetup;
import static com.Ixmezo.FakeCall.FakeCallTest.schedule;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

/** Jobs 7 to 9: the call alarm goes off, the phone rings, the call is answered. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CallScreensTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void defaultRingtone() {
		// ShadowMediaPlayer throws from setDataSource on a source with neither info nor an
		// exception registered. So before each test the default ringtone gets a 60000 ms duration
		// with no preparation delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Settings.System.DEFAULT_RINGTONE_URI),
				new MediaInfo(60000, 0));
	}

	/** Schedules a call from the setup screen and lets the alarm go off; returns the started screen. */
	private Intent ring() throws PendingIntent.CanceledException {
		schedule(openSetup(R.id.makeacall, Fakecallsettings.class));
		// Sending the alarm only queues the broadcast; idling the main looper runs the receiver,
		// whose activity start is read below.
		FakeCallTest.nextAlarm().operation.send();
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void alarmWakesTheScreenAndStartsPhoneCall() throws Exception {
		Intent call = ring();
		assertEquals(PhoneCall.class.getName(), call.getComponent().getClassName());
		assertEquals("Alice", call.getStringExtra("name"));
		assertEquals("5551234", call.getStringExtra("number"));
		assertTrue(call.hasExtra("image") && call.hasExtra("imageId") && call.hasExtra("ringtoneUri"));
		// The receiver must leave a wake lock held and the keyguard lock disabled. The
		// lock-pattern setting must read 1, not the 0 fallback used when it is unset.
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		assertFalse(shadowOf(FakeCallReciever.mLock).isEnabled());
		assertEquals(1, Settings.System.getInt(app.getContentResolver(), Settings.Secure.LOCK_PATTERN_ENABLED, 0));

		// The wake lock times out, and ending the call brings the keyguard back.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(51));
		// Moving the looper's clock 51 s ahead lets the wake lock's timed release run; ending the
		// call then re-enables the keyguard.
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		Robolectric.buildActivity(PhoneCall.class, call).setup().get().findViewById(R.id.endcall).performClick();
		assertTrue(shadowOf(FakeCallReciever.mLock).isEnabled());
	}

	@Test
	public void phoneCallRingsAndAnswerOpensPickupCall() throws Exception {
		PhoneCall phone = Robolectric.buildActivity(PhoneCall.class, ring()).setup().get();
		assertEquals("Alice", ((TextView) phone.findViewById(R.id.person_name)).getText().toString());
		assertEquals("5551234", ((TextView) phone.findViewById(R.id.phone_number)).getText().toString());
		assertTrue(phone.mediaPlayer.isPlaying());

		phone.findViewById(R.id.answer).performClick();
		Intent pickup = shadowOf(phone).getNextStartedActivity();
		assertEquals(PickupCall.class.getName(), pickup.getComponent().getClassName());
		assertEquals("Alice", pickup.getStringExtra("name"));
		assertEquals("5551234", pickup.getStringExtra("number"));
		assertTrue(pickup.hasExtra("image") && pickup.hasExtra("imageId"));
		// Answering must stop the ringtone and finish PhoneCall, passing the name, number and
		// photo extras on to PickupCall.
		assertFalse(phone.mediaPlayer.isPlaying());
		assertTrue(phone.isFinishing());
	}

	@Test
	public void chosenSoundRingsAndEndStopsRingingAndVibrating() throws Exception {
		// A chosen sound must be registered like the default one, and the call screen must play
		// this uri, not the default ringtone.
		Uri sound = Uri.parse("content://media/internal/audio/media/7");
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, sound), new MediaInfo(60000, 0));
		// A 40x30 PNG is below MAX_SIDE, so a shown width of 40 means the file at the image path
		// is displayed at its own size.
		File photo = FakeCallTest.picture(new File(app.getFilesDir(), "photo.png"), 40, 30);
		Intent call = new Intent(app, PhoneCall.class).putExtra("name", "Alice").putExtra("isVibrated", true)
				.putExtra("image", photo.getAbsolutePath()).putExtra("ringtoneUri", sound.toString());
		PhoneCall phone = Robolectric.buildActivity(PhoneCall.class, call).setup().get();
		Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
		assertTrue(shadowOf(vibrator).isVibrating());
		assertEquals(DataSource.toDataSource(app, sound), shadowOf(phone.mediaPlayer).getDataSource());
		assertTrue(phone.mediaPlayer.isPlaying());
		assertEquals(40, FakeCallTest.shownBitmap(phone, R.id.Person_photo).getWidth());

		phone.findViewById(R.id.endcall).performClick();
		assertFalse(phone.mediaPlayer.isPlaying());
		assertFalse(shadowOf(vibrator).isVibrating());
		assertTrue(phone.isFinishing());
	}

	@Test
	public void mutedOrUnplayableCallShowsWithoutRinging() {
		Uri gone = Uri.parse("content://media/internal/audio/media/404");
		// addException makes setDataSource throw IOException for this uri; the screen must still
		// show the caller's name.
		ShadowMediaPlayer.addException(DataSource.toDataSource(app, gone), new IOException("deleted"));
		Intent call = new Intent(app, PhoneCall.class).putExtra("name", "Alice").putExtra("ringtoneUri", gone.toString());
		PhoneCall phone = Robolectric.buildActivity(PhoneCall.class, call).setup().get();
		assertEquals("Alice", ((TextView) phone.findViewById(R.id.person_name)).getText().toString());

		// With isMuted the player must still exist, since its field is read, but it must never
		// start.
		phone = Robolectric.buildActivity(PhoneCall.class, new Intent(app, PhoneCall.class).putExtra("isMuted", true))
				.setup().get();
		assertFalse(phone.mediaPlayer.isPlaying());
	}

	@Test
	public void backFromTheCallScreensStopsRingingVibrationAndTimer() throws Exception {
		// isVibrated is added to the receiver's intent so that going back must stop a running
		// vibration too.
		Intent call = ring().putExtra("isVibrated", true);
		ActivityController<PhoneCall> phone = Robolectric.buildActivity(PhoneCall.class, call).setup();
		MediaPlayer player = phone.get().mediaPlayer;
		phone.get().onBackPressed();
		// Going back, then the rest of the lifecycle, must release the player into END and stop
		// vibrating, while the keyguard stays disabled. Backing out of PickupCall is what
		// re-enables it.
		phone.pause().stop().destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
		assertFalse(shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
		assertFalse(shadowOf(FakeCallReciever.mLock).isEnabled());

		ActivityController<PickupCall> pickup = Robolectric.buildActivity(PickupCall.class).setup();
		// A reading before going back and one taken 1.1 s after destroy must match, so the timer
		// stops with the screen.
		String shown = timerAfter(pickup.get(), 0);
		pickup.get().onBackPressed();
		pickup.pause().stop().destroy();
		assertEquals(shown, timerAfter(pickup.get(), 1100));
		assertTrue(shadowOf(FakeCallReciever.mLock).isEnabled());
	}

	@Test
	public void pickupCallCountsTheSecondsUntilEnd() throws Exception {
		Intent answered = new Intent(app, PickupCall.class).putExtra("name", "Alice").putExtra("number", "5551234")
				.putExtra("imageId", R.drawable.ic_launcher);
		PickupCall pickup = Robolectric.buildActivity(PickupCall.class, answered).setup().get();
		assertEquals("Alice", ((TextView) pickup.findViewById(R.id.nametext)).getText().toString());
		assertEquals("5551234", ((TextView) pickup.findViewById(R.id.mobilenotext)).getText().toString());
		assertEquals(R.drawable.ic_launcher,
				shadowOf(((ImageView) pickup.findViewById(R.id.image0)).getDrawable()).getCreatedFromResId());

		// The timer runs on the real clock, so the test waits a real second between readings.
		String first = timerAfter(pickup, 0);
		String later = timerAfter(pickup, 1100);
		assertTrue(first, first.matches("00:00:0\\d"));
		// Both readings are fixed-width and zero-padded, so comparing the strings orders them by
		// time: 00:00:01 sorts after 00:00:00.
		assertTrue(later, later.matches("00:00:\\d\\d") && later.compareTo(first) > 0);

		pickup.findViewById(R.id.btnendcall).performClick();
		assertTrue(pickup.isFinishing());
		assertEquals(later, timerAfter(pickup, 1100));
	}

	/**
	 * Sleeps on the real clock, then drains the main looper so timer updates posted meanwhile
	 * reach the TextView before it is read. With a wait of 0 it only drains.
	 */
	private static String timerAfter(PickupCall pickup, long wait) throws InterruptedException {
		Thread.sleep(wait);
		shadowOf(Looper.getMainLooper()).idle();
		return ((TextView) pickup.findViewById(R.id.timertext)).getText().toString();
	}
}
