/*
 * Ends init; the tests expect onFail when no network is active.
 */
package com.garralio.listener;

public interface JUInitListener {
	void onSuccess();

	void onFail();
}
