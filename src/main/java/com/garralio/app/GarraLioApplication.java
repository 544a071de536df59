/*
 * Sets a static flag once Android runs this Application subclass's onCreate.
 */
package com.garralio.app;

import android.app.Application;

public class GarraLioApplication extends Application{
	private static boolean isExtends=false;
	public void onCreate() {
		super.onCreate();
		isExtends=true;
	}
	/**
	 * Returns false until onCreate has run in this process.
	 */
	public static boolean getStatusApplication(){
		return isExtends;
	}
}
