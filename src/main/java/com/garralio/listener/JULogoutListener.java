/*
 * Single callback; the tests expect it after logout is confirmed.
 */
package com.garralio.listener;

public interface JULogoutListener {
	void onSuccess();
}
