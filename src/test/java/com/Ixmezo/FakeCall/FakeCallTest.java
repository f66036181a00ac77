/*
 * Robolectric tests of the call setup screen, plus static helpers that SmsTest and CallScreensTest
 * reuse. The reuse works because both setup screens share view ids, toasts and alarm extras. Every
 * test starts at the splash menu through openSetup, changes views with type and click, and reads
 * what the screen registered through the shadow AlarmManager. schedule is the shared path to a set
 * alarm and returns the intent that alarm will broadcast, so the extras checked later are those
 * the setup screen packed.
 */
package com.Ixmezo.FakeCall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

/** Jobs 2 to 6: the fake call's setup screen, opened from the launcher's menu. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FakeCallTest {

	/**
	 * Going through the menu's button, instead of building the screen directly, also sets
	 * SplashScreen's instance, which schedule then expects to be finishing.
	 */
	static Activity openSetup(int menuButton, Class<? extends Activity> screen) {
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		splash.findViewById(menuButton).performClick();
		Intent open = shadowOf(splash).getNextStartedActivity();
		// Clearing the menu's start keeps later getNextStartedActivity calls, as in
		// CallScreensTest.ring, from returning this one.
		shadowOf(splash).clearNextStartedActivities();
		return Robolectric.buildActivity(screen, open).setup().get();
	}

	static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	static ScheduledAlarm nextAlarm() {
		Application app = RuntimeEnvironment.getApplication();
		// Peeks at the pending alarm without removing it and gives null when none is set, which
		// assertRefusals relies on.
		return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm();
	}

	static void click(Activity screen, int id) {
		screen.findViewById(id).performClick();
		// Idling runs whatever the click posted, such as a dialog or a toast, before the caller
		// asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Fills name and number, picks the 15 s preset and schedules; returns what the alarm sends. */
	static Intent schedule(Activity setup) {
		type(setup, R.id.entername, "Alice");
		type(setup, R.id.enternumber, "5551234");
		click(setup, R.id.sbutton1);
		// Two presets in a row: the second must replace the first, which
		// presetSchedulesTheCallForTheReceiver checks on the toggles.
		click(setup, R.id.sbutton2);
		// The clock readings on either side of the click bound the trigger time. With before at
		// 1000 and the later read at 1004, the alarm must fire between 16000 and 16004.
		long before = Calendar.getInstance().getTimeInMillis();
		click(setup, R.id.schedule);
		ScheduledAlarm alarm = nextAlarm();
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
		assertTrue(alarm.triggerAtTime >= before + 15000);
		assertTrue(alarm.triggerAtTime <= Calendar.getInstance().getTimeInMillis() + 15000);
		assertTrue(setup.isFinishing());
		assertTrue(SplashScreen.getInstance().isFinishing());
		// The PendingIntent's saved intent is the broadcast the alarm will send, extras included.
		return shadowOf(alarm.operation).getSavedIntent();
	}

	@Test
	public void presetSchedulesTheCallForTheReceiver() {
		Activity setup = openSetup(R.id.makeacall, Fakecallsettings.class);
		Intent call = schedule(setup);
		// Only the later preset stays checked, and each toggle's background follows its state: the
		// plain drawable when off, the hover drawable when on.
		assertFalse(((ToggleButton) setup.findViewById(R.id.sbutton1)).isChecked());
		assertTrue(((ToggleButton) setup.findViewById(R.id.sbutton2)).isChecked());
		assertEquals(R.drawable.btn_five_sec,
				shadowOf(setup.findViewById(R.id.sbutton1).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.btn_fifteen_sec_hover,
				shadowOf(setup.findViewById(R.id.sbutton2).getBackground()).getCreatedFromResId());
		assertEquals(FakeCallReciever.class.getName(), call.getComponent().getClassName());
		assertEquals("Alice", call.getStringExtra("name"));
		assertEquals("5551234", call.getStringExtra("number"));
		assertTrue(call.hasExtra("isMuted") && call.hasExtra("isVibrated") && call.hasExtra("imageId"));
		assertTrue(call.hasExtra("image") && call.hasExtra("ringtoneUri"));
		assertRescheduleSendsTheNewName(R.id.makeacall, Fakecallsettings.class);
	}

	/** A second schedule while the first alarm is pending sends its own extras. */
	static void assertRescheduleSendsTheNewName(int menuButton, Class<? extends Activity> screen) {
		Activity again = openSetup(menuButton, screen);
		type(again, R.id.entername, "Carol");
		type(again, R.id.enternumber, "5550000");
		// Scheduling again with a different preset while the first alarm is still pending must
		// leave nextAlarm carrying Carol's extras.
		click(again, R.id.sbutton1);
		click(again, R.id.schedule);
		assertEquals("Carol", shadowOf(nextAlarm().operation).getSavedIntent().getStringExtra("name"));
	}

	/** Number first, then name, then a delay: each missing one has its toast and sets no alarm. */
	static void assertRefusals(Activity setup) {
		// Each step fills one more field, so each toast appears only once the earlier fields are
		// filled: number, then name, then delay.
		click(setup, R.id.schedule);
		assertEquals("Enter the number", ShadowToast.getTextOfLatestToast());
		type(setup, R.id.enternumber, "5551234");
		click(setup, R.id.schedule);
		assertEquals("Enter the name", ShadowToast.getTextOfLatestToast());
		type(setup, R.id.entername, "Alice");
		click(setup, R.id.schedule);
		assertEquals("Set Fake call scheduled", ShadowToast.getTextOfLatestToast());
		// A preset, then a custom time whose picker is cancelled: no delay is chosen.
		click(setup, R.id.sbutton1);
		click(setup, R.id.sbutton5);
		// Cancelling the picker opened after a preset must leave no delay at all. So the screen
		// must drop the preset when the custom time is opened.
		ShadowDialog.getLatestDialog().cancel();
		click(setup, R.id.schedule);
		// No alarm was ever registered, and the screen stays open.
		assertNull(nextAlarm());
		assertFalse(setup.isFinishing());
	}

	@Test
	public void missingNumberNameOrDelaySetsNoAlarm() {
		assertRefusals(openSetup(R.id.makeacall, Fakecallsettings.class));
	}

	/** Picks the clock time the given minutes from now; an earlier time rings tomorrow. */
	static void assertCustomTime(Activity setup, int minutesFromNow) {
		// The offset picks a clock time, not a delay. At 10:00, 7 gives 10:07 today, and -7 gives
		// 9:53, which has passed and so must fire tomorrow.
		Calendar at = Calendar.getInstance();
		at.add(Calendar.MINUTE, minutesFromNow);
		int hour = at.get(Calendar.HOUR_OF_DAY);
		int minute = at.get(Calendar.MINUTE);
		type(setup, R.id.entername, "Alice");
		type(setup, R.id.enternumber, "5551234");
		click(setup, R.id.sbutton5);
		TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateTime(hour, minute);
		// Pressing OK and then idling delivers the picker's callback, as a user's confirmation
		// would.
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The button shows the time unpadded, so 9:05 reads 9:5.
		assertEquals(hour + ":" + minute, ((TextView) setup.findViewById(R.id.sbutton5)).getText().toString());

		click(setup, R.id.schedule);
		Calendar fires = Calendar.getInstance();
		fires.setTimeInMillis(nextAlarm().triggerAtTime);
		// Only the hour and minute are compared, along with the firing time being after now; the
		// date is not checked directly.
		assertTrue(fires.after(Calendar.getInstance()));
		assertEquals(hour, fires.get(Calendar.HOUR_OF_DAY));
		assertEquals(minute, fires.get(Calendar.MINUTE));
	}

	@Test
	public void customTimeShowsOnTheButtonAndSetsTheAlarmThen() {
		assertCustomTime(openSetup(R.id.makeacall, Fakecallsettings.class), 7);
		assertCustomTime(openSetup(R.id.makeacall, Fakecallsettings.class), -7);
	}

	/** The device's contacts, as the picked uri's provider answers. */
	public static class Contacts extends ContentProvider {
		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
			// Every query gets the same single row, Bob with 5559876, whatever uri, projection,
			// selection or order it names.
			MatrixCursor cursor = new MatrixCursor(new String[] {Phone.DISPLAY_NAME, Phone.NUMBER});
			cursor.addRow(new Object[] {"Bob", "5559876"});
			return cursor;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	static void assertContactPick(Activity setup) {
		// Registering the provider under the contacts authority routes the screen's query on the
		// picked Phone uri to it.
		Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
		click(setup, R.id.pickcontact);
		IntentForResult pick = shadowOf(setup).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		assertEquals(Phone.CONTENT_URI, pick.intent.getData());
		shadowOf(setup).receiveResult(pick.intent, Activity.RESULT_OK,
				new Intent().setData(Uri.withAppendedPath(Phone.CONTENT_URI, "1")));
		assertEquals("Bob", ((TextView) setup.findViewById(R.id.entername)).getText().toString());
		assertEquals("5559876", ((TextView) setup.findViewById(R.id.enternumber)).getText().toString());
	}

	@Test
	public void pickedContactFillsNameAndNumber() {
		assertContactPick(openSetup(R.id.makeacall, Fakecallsettings.class));
	}

	/** Picks a sound, checks its title on the button, schedules; returns what the alarm sends. */
	static Intent pickSoundAndSchedule(Activity setup) {
		click(setup, R.id.selectringtone);
		IntentForResult pick = shadowOf(setup).getNextStartedActivityForResult();
		assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, pick.intent.getAction());
		Uri sound = Uri.parse("content://media/internal/audio/media/7");
		// The media info is registered before the result arrives, so a MediaPlayer given this uri
		// will not throw.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(setup, sound), new MediaInfo(1000, 0));
		shadowOf(setup).receiveResult(pick.intent, Activity.RESULT_OK,
				new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, sound));
		// The expected title is asked of RingtoneManager itself, so the test does not rest on
		// whatever title Robolectric returns.
		assertEquals(RingtoneManager.getRingtone(setup, sound).getTitle(setup),
				((TextView) setup.findViewById(R.id.selectringtone)).getText().toString());
		Intent sent = schedule(setup);
		assertEquals(sound.toString(), sent.getStringExtra("ringtoneUri"));
		return sent;
	}

	@Test
	public void pickedSoundGoesWithTheCall() {
		pickSoundAndSchedule(openSetup(R.id.makeacall, Fakecallsettings.class));
	}

	static File picture(File file, int width, int height) throws IOException {
		FileOutputStream out = new FileOutputStream(file);
		// An ARGB bitmap of the given size, left with its zero initial pixels and written as a
		// PNG; only its size matters.
		Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return file;
	}

	static void assertSmallJpeg(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		assertEquals("image/jpeg", options.outMimeType);
		// The largest side equals MAX_SIDE only when the source was larger. 1600x1200 decodes at
		// sample 2 to 800x600 and scales to 512x384; 800x1200 gives 400x600, then 341x512.
		assertEquals(CPImage.MAX_SIDE, Math.max(options.outWidth, options.outHeight));
	}

	static Bitmap shownBitmap(Activity screen, int imageView) {
		return ((BitmapDrawable) ((ImageView) screen.findViewById(imageView)).getDrawable()).getBitmap();
	}

	static Dialog openPhotoDialog(Activity setup) {
		click(setup, R.id.contimagepick);
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void galleryPhotoIsCompressedAndGoesWithTheCall() throws IOException {
		Fakecallsettings setup = (Fakecallsettings) openSetup(R.id.makeacall, Fakecallsettings.class);
		openPhotoDialog(setup).findViewById(R.id.fromgallery).performClick();
		// No activity resolves the gallery pick yet, so the screen shows a toast and starts
		// nothing.
		assertEquals("This intent is unavailable!", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(setup).getNextStartedActivityForResult());

		Intent gallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		// An empty ResolveInfo for exactly this action and uri is enough for the second try to
		// start the picker.
		shadowOf(setup.getPackageManager()).addResolveInfoForIntent(gallery, new android.content.pm.ResolveInfo());
		openPhotoDialog(setup).findViewById(R.id.fromgallery).performClick();
		IntentForResult pick = shadowOf(setup).getNextStartedActivityForResult();
		assertEquals(Fakecallsettings.REQUEST_CODE_ATTACH_IMAGE, pick.requestCode);
		File big = picture(new File(setup.getCacheDir(), "picked.png"), 1600, 1200);
		shadowOf(setup).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(big)));
		// The preview keeps the picked picture's full 1600-pixel width, while the path sent with
		// the alarm must point at a 512-pixel JPEG.
		assertEquals(1600, shownBitmap(setup, R.id.contimagepick).getWidth());

		String image = schedule(setup).getStringExtra("image");
		assertSmallJpeg(image);
	}

	@Test
	public void cameraPhotoIsCompressedAndGoesWithTheCall() throws IOException {
		Fakecallsettings setup = (Fakecallsettings) openSetup(R.id.makeacall, Fakecallsettings.class);
		openPhotoDialog(setup).findViewById(R.id.fromcamera).performClick();
		IntentForResult capture = shadowOf(setup).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
		// No camera runs here. The test writes an 800x1200 PNG at the EXTRA_OUTPUT path the screen
		// chose and returns a result with no data, so the screen must read that file.
		Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		picture(new File(output.getPath()), 800, 1200);
		shadowOf(setup).receiveResult(capture.intent, Activity.RESULT_OK, null);

		assertSmallJpeg(schedule(setup).getStringExtra("image"));
	}
}
