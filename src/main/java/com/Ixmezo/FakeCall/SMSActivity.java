/*
 * Collects a sender name, number, message text, notification sound, target SMS folder and a delay,
 * then sets a one-shot RTC_WAKEUP alarm that delivers them as extras to SMSBroadcastReceiver. Four
 * toggle buttons, kept mutually exclusive by Togglebtlistener, pick a fixed delay, while a
 * time-picker button sets hr and min for an absolute clock time. The shared field ival records
 * which of these was chosen, and the schedule button sets no alarm while it is 0. The contact and
 * ringtone pickers return through onActivityResult, which fills the name and number fields or
 * stores the chosen sound URI in ringpath. Number and name must both be non-empty before anything
 * is scheduled.
 */
package com.Ixmezo.FakeCall;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.database.Cursor;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TimePicker;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class SMSActivity extends Activity 
{
	ToggleButton fiveSecButton;
	ToggleButton fifteenSecButton;
	ToggleButton thirtySecButton;
	ToggleButton oneMinButton;
	boolean bool;

	String timeout;
	ImageButton pickcntct;

	EditText nameTxt;
	EditText numberTxt;

	CustomImage selectedGirl; 

	ToggleButton vibrateButton;
	ToggleButton muteButton;
	boolean vibrateBool;
	Ringtone ringtone;
	Uri ringtoneUri;
	Button selectringtone;
	EditText entermsg;
	/**
	 * String form of the picked sound URI, passed on as the ringtoneUri extra; it stays null until
	 * a ringtone is picked, and the receiver then plays the default ringtone.
	 */
	String ringpath ;
	String filePath;
	private AdView mAdView;
	Button schedule,customtime;
	 int imageId;
	 int selectedId;
	 /**
	  * Hour (0 to 23) and minute from the time picker, read only when no fixed-delay toggle is
	  * checked.
	  */
	 public int hr,min;
	 Long scheduledTime=0L;
	 /**
	  * Last path segment of the SMS content URI the receiver writes into; the radio group switches
	  * it between inbox and sent.
	  */
	 String foldermsg = "inbox";
	 RadioButton radiobut;
	 RadioGroup rg;
	 Button muteBtn;
	 /**
	  * Which delay was chosen: 0 none, 1 to 4 for the fixed toggles in order, 5 for a picked clock
	  * time. Scheduling only checks that it is above 0.
	  */
	 int ival=0;

	private String currentPicturePath;

	ImageView contimagepick;

	 ImageView callerImg;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The title-bar feature has to be requested before setContentView, or the framework
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_sms);

		mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		fiveSecButton=(ToggleButton) findViewById(R.id.sbutton1);
		fifteenSecButton=(ToggleButton) findViewById(R.id.sbutton2);
		thirtySecButton=(ToggleButton) findViewById(R.id.sbutton3);
		oneMinButton=(ToggleButton) findViewById(R.id.sbutton4);
		pickcntct = (ImageButton)findViewById(R.id.pickcontact);
		
		fiveSecButton.setOnClickListener(new Togglebtlistener());
		fifteenSecButton.setOnClickListener(new Togglebtlistener());
		oneMinButton.setOnClickListener(new Togglebtlistener());
		thirtySecButton.setOnClickListener(new Togglebtlistener());

		nameTxt=(EditText)findViewById(R.id.entername);
		rg = (RadioGroup)findViewById(R.id.radgroup1);
		numberTxt=(EditText)findViewById(R.id.enternumber);
		entermsg = (EditText)findViewById(R.id.txtmessage);
		selectringtone = (Button)findViewById(R.id.selectringtone);
		schedule = (Button)findViewById(R.id.schedule);
		customtime = (Button)findViewById(R.id.sbutton5);
		customtime.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Unchecks and un-highlights every fixed-delay toggle, so the schedule handler
				// falls through to the picked clock time.
				fiveSecButton.setBackgroundResource(R.drawable.btn_five_sec);
				fifteenSecButton.setBackgroundResource(R.drawable.btn_fifteen_sec);
				thirtySecButton.setBackgroundResource(R.drawable.btn_thirty_sec);
				oneMinButton.setBackgroundResource(R.drawable.btn_one_min);
				fiveSecButton.setChecked(false);
				fifteenSecButton.setChecked(false);
				thirtySecButton.setChecked(false);
				oneMinButton.setChecked(false);
				// No delay is chosen until a time is set, so a cancelled picker schedules nothing.
				ival=0;
			    // The picker opens at the current hour and minute.
			    Calendar mcurrentTime = Calendar.getInstance();
			    int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
			    int minute = mcurrentTime.get(Calendar.MINUTE);
			    TimePickerDialog mTimePicker;
			    mTimePicker = new TimePickerDialog(SMSActivity.this, new TimePickerDialog.OnTimeSetListener() {
			        @Override
			        public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
			        	
			        	// Shows the 24-hour values as picked, without padding: 9:05 appears as
			        	// 9:5.
			        	customtime.setText(selectedHour + ":" + selectedMinute);
			        	hr = selectedHour;
			        	min=selectedMinute;
			        	ival=5;
			        	
			        	
			        }
			    }, hour, minute, false );//No 24 hour time
			    mTimePicker.setTitle("Select Time");
			    mTimePicker.show();

			    
				
			}
		});
		
			
	
		pickcntct.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
            Intent contactPickerIntent = new Intent(Intent.ACTION_PICK,ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
            // Request code 19 routes the result to contactPicked through onActivityResult.
            startActivityForResult(contactPickerIntent, 19);
				
			}
		});
        
       rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
		
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			// Any other checked id leaves foldermsg unchanged.
			switch(checkedId){
			
			case R.id.inboxradio:
			
				foldermsg = "inbox";
				
				break;
			
			case R.id.sentboxradio:
				
				foldermsg = "sent";
				break;
				
			}
		}
	});
        
        
        selectringtone.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
                intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, "Select Ringtone for Message");
                // Hides the silent choice, offers the default entry and lists notification sounds;
                // request code 999 routes the pick back to onActivityResult.
                intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false);
                intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true);
                intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION);
                startActivityForResult(intent, 999);
				
			}
		});

        schedule.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) 
			{
				    	// Number is checked before name, so with both empty only the number prompt
				    	// shows and nothing is scheduled.
				    	if(numberTxt.getText()==null || numberTxt.getText().toString().length()<=0){
				    		Toast.makeText(SMSActivity.this, "Enter the number", Toast.LENGTH_SHORT).show();
				    		
				    	}
				    	else if(nameTxt.getText()==null || nameTxt.getText().toString().length()<=0){
				    		Toast.makeText(SMSActivity.this, "Enter the name", Toast.LENGTH_SHORT).show();
				    	}
				    	else{
				    		  // Closes the splash screen if it is still alive before the alarm is
				    		  // set up.
				    		  if(SplashScreen.getInstance() != null) {
				    	            ((SplashScreen)SplashScreen.getInstance()).closeActivity();
				    	        }
				    	  Intent intent = new Intent(SMSActivity.this, SMSBroadcastReceiver.class);
				    	  // These two checks always pass after the validation above; the message
				    	  // extra is added only when text was entered, so otherwise the receiver
				    	  // reads null for it.
				    	  if(nameTxt.getText()!=null && nameTxt.getText().toString().length()>0)
				    	      intent.putExtra("name" , nameTxt.getText().toString());
				    	  if(numberTxt.getText()!=null && numberTxt.getText().toString().length()>0)
				    	      intent.putExtra("number" , numberTxt.getText().toString());
				    	  if(entermsg.getText()!=null && entermsg.getText().toString().length()>0)
				    	      intent.putExtra("message", entermsg.getText().toString());
				    	      // ringpath may be null and is passed as such; folder is inbox unless
				    	      // the sent radio button was chosen.
				    	      intent.putExtra("ringtoneUri", ringpath);
				    	      intent.putExtra("folder", foldermsg);
				    	  // The fixed request code yields the same PendingIntent on every run, updated
				    	  // with this run's extras, so setting the alarm replaces any earlier one still
				    	  // pending.
				    	  PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 1222222, intent, PendingIntent.FLAG_UPDATE_CURRENT);
				    	  AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
				    	  
                          // A checked toggle wins over a picked time; its offset is added to the
                          // current wall-clock time in milliseconds, e.g. now + 15,000 for fifteen
                          // seconds.
                          if(fiveSecButton.isChecked()){
				    	  scheduledTime = new GregorianCalendar().getTimeInMillis()+5*1000;
                          }
                          else if(fifteenSecButton.isChecked()){
                          scheduledTime = new GregorianCalendar().getTimeInMillis()+15*1000;
                          }
                          else if(thirtySecButton.isChecked()){
                          scheduledTime = new GregorianCalendar().getTimeInMillis()+30*1000;
                          }
                          else if(oneMinButton.isChecked()){
                          scheduledTime = new GregorianCalendar().getTimeInMillis()+60*1000; 
                          }
                          else{
                        	  
                        	  // Turns the picked clock time into an absolute time today. Example:
                        	  // at 14:30 with 15:00 picked, 54000 - 52200 = 1800 s, so the alarm
                        	  // is at t + 1,800,000 ms. Seconds already past in the current minute
                        	  // stay in t, so the alarm lands that many seconds after the picked
                        	  // minute. A time earlier than now rolls over to that time tomorrow.
                        	  long t = new GregorianCalendar().getTimeInMillis();
                        	  
                        	   Date date = Calendar.getInstance().getTime();
                        	   int hour= date.getHours();
                        	   int minute=date.getMinutes();
                        	   int minuteSecs = minute*60;
                        	   int hourSecs = hour*60*60;
                        	   int totsec = hourSecs+minuteSecs;
                     		
                        	   int diff = hr*60*60+min*60-totsec;
                        	   // Example: at 14:30 with 09:00 picked, 32400 - 52200 = -19800, plus
                        	   // 86400 gives 66600 s. After this step diff lies between 0 and
                        	   // 86340 s, so diff*1000 fits in an int.
                        	   if(diff<0){
                        		   diff+=24*60*60;
                        	   }
                        	  scheduledTime = t+diff*1000;
                        	  
                        	  
                     		
                        	  }
                          
                         // The time above is computed even when nothing was chosen; only a
                         // positive ival lets the alarm be set, after which the activity closes.
                         if(ival>0){
                        	 alarmManager.set(AlarmManager.RTC_WAKEUP, scheduledTime, pendingIntent);
                             finish();
						}  
                        else{
					    	 Toast.makeText(SMSActivity.this, "Set Fake call scheduled", Toast.LENGTH_LONG).show();
				    	  }
				    	}
				
			}
		});
        
       }
	/**
	 * Pads a number below 10 with a leading zero, e.g. 7 becomes "07" while 12 stays "12".
	 */
	public String convert(int n)
	 {
	  return n>=10 ? String.valueOf(n) : "0"+String.valueOf(n);
	 }
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed pick from either picker logs the same message and changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
            case 19:
                contactPicked(data);
                break;
                case 999:
                	// Keeps the picked URI and its string form; the button label becomes the
                	// sound's title.
                	ringtoneUri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
                	 ringtone = RingtoneManager.getRingtone(this, ringtoneUri); 
                	 ringpath = ringtoneUri.toString();
                	 selectringtone.setText( ringtone.getTitle(SMSActivity.this));
                	 break;
            }
        } else {
            Log.e("MainActivity", "Failed to pick contact");
        }
    }
	
	 private void contactPicked(Intent data) 
	 {
        try {
            Cursor cursor;
            Uri uri = data.getData();
            // Queries the phone-data row the picker returned and reads its number and display name
            // from the first row.
            cursor = getContentResolver().query(uri, null, null, null, null);
            cursor.moveToFirst();
            int phoneIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
            int nameIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
      
            String  phoneNo = cursor.getString(phoneIndex);
            String name = cursor.getString(nameIndex);
       
    		
            nameTxt.setText(name);
            numberTxt.setText(phoneNo);
            
        } catch (Exception e) {
         e.printStackTrace();
        }
    }
	/**
	 * Keeps the four delay toggles exclusive: the clicked one is checked and highlighted, the
	 * others are reset, and ival records which one. The final else serves the one-minute button,
	 * the only other view given this listener.
	 */
	public class Togglebtlistener implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			if(v==fiveSecButton)
			{
				fiveSecButton.setBackgroundResource(R.drawable.btn_five_sec_hover);
				fifteenSecButton.setBackgroundResource(R.drawable.btn_fifteen_sec);
				thirtySecButton.setBackgroundResource(R.drawable.btn_thirty_sec);
				oneMinButton.setBackgroundResource(R.drawable.btn_one_min);
				fiveSecButton.setChecked(true);
				fifteenSecButton.setChecked(false);
				thirtySecButton.setChecked(false);
				oneMinButton.setChecked(false);
				ival=1;
			}

			else if(v==fifteenSecButton)
			{
				fiveSecButton.setBackgroundResource(R.drawable.btn_five_sec);
				fifteenSecButton.setBackgroundResource(R.drawable.btn_fifteen_sec_hover);
				thirtySecButton.setBackgroundResource(R.drawable.btn_thirty_sec);
				oneMinButton.setBackgroundResource(R.drawable.btn_one_min);
				fiveSecButton.setChecked(false);
				fifteenSecButton.setChecked(true);
				thirtySecButton.setChecked(false);
				oneMinButton.setChecked(false);
				ival=2;
			}

			else if(v==thirtySecButton)
			{
				fiveSecButton.setBackgroundResource(R.drawable.btn_five_sec);
				fifteenSecButton.setBackgroundResource(R.drawable.btn_fifteen_sec);
				thirtySecButton.setBackgroundResource(R.drawable.btn_thirty_sec_hover);
				oneMinButton.setBackgroundResource(R.drawable.btn_one_min);
				fiveSecButton.setChecked(false);
				fifteenSecButton.setChecked(false);
				thirtySecButton.setChecked(true);
				oneMinButton.setChecked(false);
				ival=3;
			}

			else
			{
				fiveSecButton.setBackgroundResource(R.drawable.btn_five_sec);
				fifteenSecButton.setBackgroundResource(R.drawable.btn_fifteen_sec);
				thirtySecButton.setBackgroundResource(R.drawable.btn_thirty_sec);
				oneMinButton.setBackgroundResource(R.drawable.btn_one_min_hover);
				fiveSecButton.setChecked(false);
				fifteenSecButton.setChecked(false);
				thirtySecButton.setChecked(false);
				oneMinButton.setChecked(true);
				ival=4;
			}
		}
	}
	
	@Override
	public void onDestroy(){
        
        super.onDestroy();
        if (mAdView != null) {
            mAdView.destroy();
        }
    }


}
