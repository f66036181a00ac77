/*
 * Holds a static helper returning a uri's decoded path part.
 */
package com.Ixmezo.FakeCall;

import android.net.Uri;

public class Utilities {

	/** The path part of a picked picture's uri. */
	public static String getPath(Uri uri) {
		return uri.getPath();
	}
}
