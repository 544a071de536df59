package com.garralio.pay.util;

import android.content.Context;

/**
 * Looks resources up by name, so that the SDK's files need no R class of their own.
 */
public class ResUtils {
	public static int getLayout(String name, Context context) {
		// Gives 0 when the package has no resource of that name and type.
		return context.getResources().getIdentifier(name, "layout", context.getPackageName());
	}

	public static int getId(String name, Context context) {
		return context.getResources().getIdentifier(name, "id", context.getPackageName());
	}
}
