/*
 * Launcher menu: each button starts one setup screen, and the menu itself stays open until that
 * screen closes it.
 */
package com.Ixmezo.FakeCall;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * The launcher's menu: opens the fake call or the fake SMS setup screen. A setup screen closes it
 * through getInstance() and closeActivity() once it schedules.
 */
public class SplashScreen extends Activity {
	/**
	 * Set in each onCreate and never cleared, so it is null before the first one and otherwise the
	 * latest menu, even a finished one.
	 */
	private static Activity instance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		setContentView(R.layout.activity_main1);

		findViewById(R.id.makeacall).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(SplashScreen.this, Fakecallsettings.class));
			}
		});
		findViewById(R.id.makeasms).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(SplashScreen.this, SMSActivity.class));
			}
		});
	}

	public static Activity getInstance() {
		return instance;
	}

	public void closeActivity() {
		finish();
	}
}
