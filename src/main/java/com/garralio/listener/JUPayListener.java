/*
 * Pay outcomes; in the tests msg is "success" or "fail".
 */
package com.garralio.listener;

public interface JUPayListener {
	void onSuccess(String msg);

	void onFail(String msg);

	void onCancel();
}
