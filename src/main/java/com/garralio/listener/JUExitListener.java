/*
 * Single callback; the tests expect it after exit is confirmed.
 */
package com.garralio.listener;

public interface JUExitListener {
	void onExit();
}
