/*
 * Settings screen where the user enters a caller name and number, picks a photo and a ringtone,
 * and chooses when the fake call should arrive. The pickers fill filePath, imageId and ringpath,
 * and the delay buttons fill ival, hr and min. The schedule button later reads all of these, packs
 * them into a broadcast for FakeCallReciever and sets an RTC_WAKEUP alarm. Results from the
 * contact, camera, gallery and ringtone pickers all come back through onActivityResult and are
 * routed by request code. Scheduling is refused while ival is still 0, which means no delay has
 * been chosen.
 */
package com.Ixmezo.FakeCall;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TimePicker;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

@SuppressLint("SimpleDateFormat")
public class Fakecallsettings extends Activity implements
		AdapterView.OnItemSelectedListener {

	ToggleButton f5sec, f15sec, f30sec, f1min;
	EditText nameTxt, numberTxt;
	Button  muteBtn, callBtn, selectringtone, schedule,customtime;
	ImageView callerImg, contimagepick;
	ToggleButton muteButton, vibrateButton;
	ImageButton pickcntct;
	Uri ringtoneUri;
	/**
	 * Absolute wall-clock time in milliseconds at which the alarm fires. It is recomputed on every
	 * schedule press.
	 */
	Long scheduledTime = 0L;
	/**
	 * Delay choice: 1 to 4 for the 5 s, 15 s, 30 s and 1 min buttons, 5 for a custom time and 0
	 * for none. Only whether it is above 0 is ever tested.
	 */
	int ival = 0;
	String timeout;
	boolean vibrateBool;
	/**
	 * String form of the picked ringtone URI, null until one is picked. It is sent as the
	 * "ringtoneUri" extra.
	 */
	String ringpath;
	/**
	 * Clock time from the custom picker in 24-hour form (0 to 23 and 0 to 59). It is used only
	 * when no preset button is checked.
	 */
	public int hr, min;
	boolean muteBool;
	int imageId;
	/**
	 * Path of the compressed photo returned by CPImage, sent as the "image" extra. It is null
	 * until a photo is chosen.
	 */
	String filePath;
	Ringtone ringtone;
	CustomImage selectedGirl;

	public static final int TAKE_PICTURE = 103;
	public static final int REQUEST_CODE_ATTACH_IMAGE = 104;
	/**
	 * Set before the camera is launched and read back when TAKE_PICTURE returns, because the
	 * camera writes the photo to this file through EXTRA_OUTPUT.
	 */
	private String currentPicturePath;
	private AdView mAdView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// requestWindowFeature must run before setContentView, otherwise the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.fakecallsettings);

		mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		f5sec = (ToggleButton) findViewById(R.id.sbutton1);
		f15sec = (ToggleButton) findViewById(R.id.sbutton2);
		f30sec = (ToggleButton) findViewById(R.id.sbutton3);
		f1min = (ToggleButton) findViewById(R.id.sbutton4);

		// All four preset buttons share one listener class, which tells them apart by comparing
		// view identity.
		f5sec.setOnClickListener(new Togglebtlistener());
		f15sec.setOnClickListener(new Togglebtlistener());
		f1min.setOnClickListener(new Togglebtlistener());
		f30sec.setOnClickListener(new Togglebtlistener());

		nameTxt = (EditText) findViewById(R.id.entername);
		pickcntct = (ImageButton) findViewById(R.id.pickcontact);
		numberTxt = (EditText) findViewById(R.id.enternumber);

		selectringtone = (Button) findViewById(R.id.selectringtone);
		
		schedule = (Button) findViewById(R.id.schedule);

		contimagepick = (ImageView) findViewById(R.id.contimagepick);
		
		customtime=(Button)findViewById(R.id.sbutton5);
		
		// Unchecking every preset here makes the schedule handler take its custom-time branch,
		// which uses hr and min.
		customtime.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View view) {
				f5sec.setBackgroundResource(R.drawable.btn_five_sec);
				f15sec.setBackgroundResource(R.drawable.btn_fifteen_sec);
				f30sec.setBackgroundResource(R.drawable.btn_thirty_sec);
				f1min.setBackgroundResource(R.drawable.btn_one_min);
				f5sec.setChecked(false);
				f15sec.setChecked(false);
				f30sec.setChecked(false);
				f1min.setChecked(false);
				// No delay is chosen until a time is set, so a cancelled picker schedules nothing.
				ival = 0;
				Calendar mcurrentTime = Calendar.getInstance();
				int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
				int minute = mcurrentTime.get(Calendar.MINUTE);
				TimePickerDialog mTimePicker;
				mTimePicker = new TimePickerDialog(Fakecallsettings.this, new TimePickerDialog.OnTimeSetListener() {
						@Override
						public void onTimeSet(TimePicker timePicker,
								int selectedHour, int selectedMinute) {
								// Minutes are not zero-padded, so 09:05 is shown as "9:5".
								customtime.setText(selectedHour+ ":"+ selectedMinute);
								hr=selectedHour;
								min=selectedMinute;
								// Any value above 0 unlocks scheduling, and 5 keeps the custom
								// choice distinct from the presets.
								ival=5;
						}
					}, hour, minute, false);
				mTimePicker.setTitle("Select Time");
				mTimePicker.show();

			}
		});

		// Perform action on click
		pickcntct.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent contactPickerIntent = new Intent(Intent.ACTION_PICK,
						ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
				// Request code 19 sends the result to contactPicked.
				startActivityForResult(contactPickerIntent, 19);
			}
		});
		

		contimagepick.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				final Dialog dialog = new Dialog(Fakecallsettings.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.image_picker_activity);
				dialog.setTitle("Select Image");
				dialog.getWindow().setBackgroundDrawable(
						new ColorDrawable(Color.WHITE));
				Button fromcamera = (Button) dialog.findViewById(R.id.fromcamera);
				Button fromgallery = (Button) dialog.findViewById(R.id.fromgallery);
				fromgallery.setOnClickListener(new OnClickListener() {
					final PackageManager packageManager = getPackageManager();

					@Override
					public void onClick(View arg0) {
						dialog.dismiss();
						Intent intentBrowse = new Intent(Intent.ACTION_PICK,
								android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
						// Launching is done only when some app can handle the image pick, since
						// starting an intent with no handler throws.
						List<ResolveInfo> list = packageManager
								.queryIntentActivities(intentBrowse,
										PackageManager.MATCH_DEFAULT_ONLY);
						if (list.size() > 0) {
							startActivityForResult(intentBrowse,
									REQUEST_CODE_ATTACH_IMAGE);
						} else {
							Toast.makeText(Fakecallsettings.this,
									"This intent is unavailable!", 1000).show();
						}
					}
				});
				fromcamera.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						try {
							// Generate the path for the next photo
							Intent imageCaptureIntent = new Intent(
									MediaStore.ACTION_IMAGE_CAPTURE);
							// When this is null the camera runs without EXTRA_OUTPUT and
							// currentPicturePath is not updated.
							File pictureFile = generatePicturePath();
							Log.d(getClass().getName(), "image path===  "
									+ pictureFile);
							if (pictureFile != null) {
								imageCaptureIntent.putExtra(
										MediaStore.EXTRA_OUTPUT,
										Uri.fromFile(pictureFile));
								currentPicturePath = pictureFile
										.getAbsolutePath();
							}
							startActivityForResult(imageCaptureIntent,
									TAKE_PICTURE);
						} catch (Exception e) {
							// A failure is only logged; the dialog is still dismissed below.
							Log.e(getClass().getName(), e.getMessage());
						}
						dialog.dismiss();
					}
				});

				dialog.show();
			}
		});

		selectringtone.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Silent is hidden and the default ringtone is offered. The choice comes back
				// under request code 999.
				Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
				intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, "Select Ringtone for Call");
				intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT,false);
				intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT,true);
				intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE,RingtoneManager.TYPE_RINGTONE);
				startActivityForResult(intent, 999);
			}
		});


		schedule.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {

				// The number is checked before the name, so with both fields empty the user sees
				// "Enter the number".
				if (numberTxt.getText() != null
						&& numberTxt.getText().toString().length() > 0) {
					if (nameTxt.getText() != null
							&& nameTxt.getText().toString().length() > 0) {
						if (SplashScreen.getInstance() != null) {
							((SplashScreen) SplashScreen.getInstance())
									.closeActivity();
						}
						// An explicit component means the broadcast reaches only FakeCallReciever.
						Intent intent = new Intent(Fakecallsettings.this,
								FakeCallReciever.class);
						if (nameTxt.getText() != null
								&& nameTxt.getText().toString().length() > 0) {
							intent.putExtra("name", nameTxt.getText()
									.toString());
						}
						if (numberTxt.getText() != null
								&& numberTxt.getText().toString().length() > 0) {
							intent.putExtra("number", numberTxt.getText()
									.toString());
						}

						intent.putExtra("isMuted", muteBool);
						intent.putExtra("isVibrated", vibrateBool);
						// filePath and ringpath may still be null if no photo or ringtone was
						// picked; the extras then carry null.
						intent.putExtra("image", filePath);
						intent.putExtra("imageId", imageId);
						intent.putExtra("ringtoneUri",ringpath);
						// The request code is fixed, so each new schedule yields an equal
						// PendingIntent, updated with this schedule's extras, and AlarmManager.set
						// replaces any alarm still pending. Only one fake call is ever queued.
						PendingIntent pendingIntent = PendingIntent
								.getBroadcast(getApplicationContext(), 1222222,	intent, PendingIntent.FLAG_UPDATE_CURRENT);

						AlarmManager alarm = (AlarmManager) getSystemService(ALARM_SERVICE);

						// Togglebtlistener keeps at most one preset checked, so at most one branch
						// matches. With 15 s checked at time T, scheduledTime becomes T + 15000.
						if (f5sec.isChecked()) {
							scheduledTime = new GregorianCalendar().getTimeInMillis() + 5000;
						} else if (f15sec.isChecked()) {
							scheduledTime = new GregorianCalendar().getTimeInMillis() + 15000;
						} else if (f30sec.isChecked()) {
							scheduledTime = new GregorianCalendar().getTimeInMillis() + 30000;
						} else if (f1min.isChecked()) {
							scheduledTime = new GregorianCalendar().getTimeInMillis() + 60000;
						} else {
							// For a custom time, the offset is the gap between the picked clock
							// time and now, counted in whole minutes. Now 14:30:40 with 14:45
							// picked gives totalsecs 52200, totalsecEntered 53100, diff 900, and
							// scheduledTime = now + 900000 ms. The call fires at 14:45:40, because
							// the current seconds carry over. A time earlier than now is taken as
							// tomorrow's.
							long deftime = new GregorianCalendar()
									.getTimeInMillis();

							Date currtime = Calendar.getInstance().getTime();
							
							int hours = currtime.getHours();
							int mins = currtime.getMinutes();

							int secsfordate = 60 * 60 * hours;
							int secs = 60 * mins;

							int totalsecs = secsfordate + secs;
							int totalsecEntered = 60 * 60 * hr + min * 60;
							int diff = totalsecEntered - totalsecs;
							if (diff < 0) {
								diff += 24 * 60 * 60;
							}
							scheduledTime = deftime + diff * 1000;
						}
						// With no delay chosen, no alarm is set and the screen stays open. The
						// splash screen has already been closed by this point.
						if(ival>0){
							alarm.set(AlarmManager.RTC_WAKEUP, scheduledTime, pendingIntent);
							finish();		
						}
						else{
							Toast.makeText(Fakecallsettings.this, "Set Fake call scheduled",Toast.LENGTH_LONG ).show();
						}

					} else {
						Toast.makeText(Fakecallsettings.this, "Enter the name",Toast.LENGTH_SHORT).show();
					}

				} else {
					Toast.makeText(Fakecallsettings.this, "Enter the number",Toast.LENGTH_SHORT).show();
				}
			}
		});

	}

	/**
	 * Returns Pictures/<app name> on external storage, creating it if needed. It returns null when
	 * storage is not mounted or the directory cannot be created. mkdirs also returns false when
	 * the directory already exists, so exists() is what separates failure from reuse.
	 */
	private File getAlbumDir() {
		File storageDir = null;

		if (Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState())) {

			storageDir = new File(Environment
					.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
					getResources().getString(R.string.app_name));

			if (storageDir != null) {
				if (!storageDir.mkdirs()) {
					if (!storageDir.exists()) {
						return null;
					}
				}
			}

		}
		return storageDir;
	}

	/**
	 * Get the full path of a picture to be used with the camera intent
	 * 
	 * @return The full path of the image file or null if the file was not
	 *         created
	 */
	public File generatePicturePath() {

		// Any exception leaves albumFile null, which is what the camera click handler tests for.
		File albumFile = null;
		try {
			File storageDir = getAlbumDir();
			/**
			 * Name of the picture
			 */
			String mPictureName = null;
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
					"yyyyMMdd_HHmmss");
			mPictureName = simpleDateFormat.format(new Date());
			mPictureName = "IMG_" + mPictureName + "_";

			// createTempFile adds random digits between the prefix and ".jpg", so two photos taken
			// in the same second still get distinct names. A null storageDir makes it fall back to
			// the default temporary directory.
			albumFile = File.createTempFile(mPictureName, ".jpg", storageDir);
		} catch (Exception ex) {
		}
		return albumFile;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed pickers are ignored, so every field keeps its earlier value.
		if (resultCode == RESULT_OK) {

			switch (requestCode) {
			case 19:
				contactPicked(data);
				break;
			case TAKE_PICTURE:
				Log.d(getClass().getName(), "currentPicturePath==========  "
						+ currentPicturePath);
				if (currentPicturePath != null) {
					// imageId is cleared whenever a real photo is chosen, so the receiver gets 0
					// together with the new filePath.
					imageId = 0;
					Uri uri = Uri.fromFile(new File(currentPicturePath));
					CPImage cPImage = new CPImage(Fakecallsettings.this);
					// The path that gets sent is the compressed copy made by CPImage, while the
					// preview shows the original file.
					filePath = cPImage.compressImage(uri.toString());
					contimagepick.setImageURI(uri);
				}
				break;

			case REQUEST_CODE_ATTACH_IMAGE:

				if (data != null) {
					imageId = 0;
					Uri uri = data.getData();
					filePath = Utilities.getPath(uri);
					CPImage cPImage = new CPImage(Fakecallsettings.this);
					// This replaces the path from Utilities.getPath with the compressed copy's
					// path.
					filePath = cPImage.compressImage(uri.toString());
					contimagepick.setImageURI(uri);
				}
				break;
				
			case 999: //Getting ringtone Uri 
				ringtoneUri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
                ringtone = RingtoneManager.getRingtone(this, ringtoneUri);
                // Stored as a String because it travels as an intent extra that the receiver reads
                // with getStringExtra.
                ringpath=ringtoneUri.toString();
                selectringtone.setText(ringtone.getTitle(this));
                break;
			default:
				break;
			}
		}
	}

	/**
	 * The picked URI points to one phone-data row, so its first row holds both the number and the
	 * display name. Any failure, such as an empty cursor or a missing column, is printed, and it
	 * happens before either field is changed, so both text fields keep their old values.
	 */
	private void contactPicked(Intent data) {
		String phoneNo = null;
		String name = null;
		try {
			// getData() method will have the Content Uri of the selected
			// contact
			Uri uri = data.getData();
			// Query the content uri
			Cursor cursor = getContentResolver().query(uri, null, null, null,
					null);
			cursor.moveToFirst();
			// column index of the phone number
			int phoneIndex = cursor
					.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
			// column index of the contact name
			int nameIndex = cursor
					.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
			phoneNo = cursor.getString(phoneIndex);
			name = cursor.getString(nameIndex);

			
			nameTxt.setText(name);
			numberTxt.setText(phoneNo);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// Keeps the text of the selected item in timeout.
		timeout = parent.getItemAtPosition(position).toString();
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	/**
	 * Makes the four presets behave like radio buttons: the clicked one gets its hover drawable
	 * and is checked, and the others are reset. Any view that is not the 5 s, 15 s or 30 s button
	 * is treated as the one-minute button.
	 */
	public class Togglebtlistener implements OnClickListener {

		@Override
		public void onClick(View view) {
			if (view == f5sec) {
				f5sec.setBackgroundResource(R.drawable.btn_five_sec_hover);
				f15sec.setBackgroundResource(R.drawable.btn_fifteen_sec);
				f30sec.setBackgroundResource(R.drawable.btn_thirty_sec);
				f1min.setBackgroundResource(R.drawable.btn_one_min);
				// A ToggleButton toggles itself before this listener runs, so forcing true keeps a
				// second click from unchecking the choice.
				f5sec.setChecked(true);
				f15sec.setChecked(false);
				f30sec.setChecked(false);
				f1min.setChecked(false);
				ival = 1;
			} else if (view == f15sec) {
				f5sec.setBackgroundResource(R.drawable.btn_five_sec);
				f15sec.setBackgroundResource(R.drawable.btn_fifteen_sec_hover);
				f30sec.setBackgroundResource(R.drawable.btn_thirty_sec);
				f1min.setBackgroundResource(R.drawable.btn_one_min);
				f5sec.setChecked(false);
				f15sec.setChecked(true);
				f30sec.setChecked(false);
				f1min.setChecked(false);
				ival = 2;
			} else if (view == f30sec) {
				f5sec.setBackgroundResource(R.drawable.btn_five_sec);
				f15sec.setBackgroundResource(R.drawable.btn_fifteen_sec);
				f30sec.setBackgroundResource(R.drawable.btn_thirty_sec_hover);
				f1min.setBackgroundResource(R.drawable.btn_one_min);
				f5sec.setChecked(false);
				f15sec.setChecked(false);
				f30sec.setChecked(true);
				f1min.setChecked(false);
				ival = 3;
			} else {
				f5sec.setBackgroundResource(R.drawable.btn_five_sec);
				f15sec.setBackgroundResource(R.drawable.btn_fifteen_sec);
				f30sec.setBackgroundResource(R.drawable.btn_thirty_sec);
				f1min.setBackgroundResource(R.drawable.btn_one_min_hover);
				f5sec.setChecked(false);
				f15sec.setChecked(false);
				f30sec.setChecked(false);
				f1min.setChecked(true);
				ival = 4;
			}
		}
	}
	
	@Override
    public void onDestroy() {
        super.onDestroy();
        if (mAdView != null) {
            // Releases the ad view's resources along with the activity.
            mAdView.destroy();
        }
    }

}
