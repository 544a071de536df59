/*
 * Lists what a game calls on the SDK: init before login, then pay, logout, exit and the account
 * center. It also has lifecycle hooks that the game forwards from its own Activity. Most calls
 * take the game's Activity, and results come back only through the listener passed in.
 */
package com.garralio.listener;

import android.app.Activity;
import android.content.Intent;

import com.garralio.bean.JUPayInfos;
import com.garralio.bean.JURolerInfo;

/**
 * What a game calls on the SDK; Matrix.getInstance() implements it.
 */
public interface SDKInterface {
	void init(Activity activity, JUInitListener initListener);

	void login(Activity activity, JULoginListener loginListener);

	void pay(Activity activity, JUPayInfos payInfo, JUPayListener payListener);

	void logout(Activity activity, JULogoutListener logoutListener);

	void exit(Activity activity, JUExitListener exitListener);

	void showAccountCenter(Activity activity);

	String getPlatId(Activity activity);

	boolean IsSupportUserCenter();

	void floatApi(Activity activity, boolean paramsFloat);

	void OnStart(Activity activity);

	void OnReStart(Activity activity);

	void OnResume(Activity activity);

	void OnPause(Activity activity);

	void OnStop(Activity activity);

	void OnDestory(Activity activity);

	void OnActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

	void OnNewIntent(Intent intent);

	/**
	 * The tests expect extra 18 to send CRTEROLE, 17 ROLETOUPGRADE and 16 LOGINGAME, and 19 to
	 * send nothing.
	 */
	void submitExtraData(Activity activity, int extra, JURolerInfo infos);
}
