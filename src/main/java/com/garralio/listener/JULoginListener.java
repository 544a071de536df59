/*
 * Login outcomes; the tests also expect onLogoutSuccess after logout or an account switch.
 */
package com.garralio.listener;

import com.garralio.bean.JUUserInfo;

public interface JULoginListener {
	void onSuccess(JUUserInfo userInfo);

	void onLoginFailed(String failMsg);

	void onLoginCancel();

	void onLogoutSuccess();
}
