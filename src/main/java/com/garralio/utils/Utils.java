/*
 * Reads one key of the application's manifest meta-data. A missing meta-data block or package name
 * yields an empty Bundle instead of an exception.
 */
package com.garralio.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads the application's meta-data from the manifest.
 */
public class Utils {
	public static int getIntMetaData(Context context, String name) {
		// A missing key gives 0, the default of Bundle.getInt.
		return getMetaData(context).getInt(name);
	}

	public static String getStrMetaData(Context context, String name) {
		// A missing key gives null.
		return getMetaData(context).getString(name);
	}

	private static Bundle getMetaData(Context context) {
		try {
			Bundle metaData = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA).metaData;
			return metaData != null ? metaData : new Bundle();
		} catch (PackageManager.NameNotFoundException e) {
			return new Bundle();
		}
	}
}
