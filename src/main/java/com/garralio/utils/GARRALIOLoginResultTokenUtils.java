/*
 * Builds a login form from the caller's map plus union_id, game_id and version. It posts the form
 * through TaskUtils behind a progress dialog, then turns the JSON reply into exactly one listener
 * call on the main thread.
 */
package com.garralio.utils;

import android.content.Context;
import android.text.TextUtils;

import com.garralio.app.NetConfig;
import com.garralio.config.AppConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the login server for a token: code "0" hands on data.token, any other code its msg.
 */
public class GARRALIOLoginResultTokenUtils {
	public interface ResponseTokenListener {
		void onSuccess(String token);

		void onFailed(String failMsg);
	}

	public static void LoginResultToken(Context context, String unionId, Map<String, String> data,
			String version, final ResponseTokenListener listener) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		for (Map.Entry<String, String> entry : data.entrySet()) {
			params.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
		}
		params.add(new BasicNameValuePair("union_id", unionId));
		params.add(new BasicNameValuePair("game_id", AppConfig.GAMEID));
		params.add(new BasicNameValuePair("version", version));
		new TaskUtils(context, NetConfig.LoginUrl, params, true, "登录中...") {
			@Override
			protected void onPostExecute(String result) {
				// The super call dismisses the progress dialog before the listener runs.
				super.onPostExecute(result);
				// TaskUtils gives "" for a network error, a non-200 status or any exception, so
				// this branch covers all of them.
				if (TextUtils.isEmpty(result)) {
					listener.onFailed("登录失败，请检查网络");
					return;
				}
				try {
					JSONObject json = new JSONObject(result);
					if ("0".equals(json.getString("code"))) {
						// A reply without data or token throws JSONException and lands in the
						// catch, the same as text that does not parse.
						listener.onSuccess(json.getJSONObject("data").getString("token"));
					} else {
						// optString gives "" when msg is absent, so onFailed never receives null
						// from this branch.
						listener.onFailed(json.optString("msg"));
					}
				} catch (JSONException e) {
					listener.onFailed("登录返回数据有误");
				}
			}
		}.run();
	}
}
