/*
 * Checks that the package's launch intent opens SplashScreen and that its two buttons start the
 * call and SMS setup screens in turn. It also checks that the static instance is this very menu,
 * which closeActivity finishes.
 */
package com.Ixmezo.FakeCall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

	@Test
	public void launcherOpensBothSetupScreensAndCloses() {
		// Asks the package manager, so the manifest's launcher entry is tested, not just the
		// class.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.Ixmezo.FakeCall");
		assertEquals(SplashScreen.class.getName(), launch.getComponent().getClassName());
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();

		splash.findViewById(R.id.makeacall).performClick();
		assertEquals(Fakecallsettings.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		splash.findViewById(R.id.makeasms).performClick();
		assertEquals(SMSActivity.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

		// getInstance is typed Activity, so reaching closeActivity needs the cast below.
		assertSame(splash, SplashScreen.getInstance());
		((SplashScreen) SplashScreen.getInstance()).closeActivity();
		assertTrue(splash.isFinishing());
	}
}
