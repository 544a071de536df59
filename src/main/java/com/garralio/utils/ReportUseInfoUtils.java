/*
 * Builds the form for one report and posts it through TaskUtils with no dialog. The reply is never
 * read, so the caller learns nothing of success or failure; TaskUtils only logs a failed post.
 */
package com.garralio.utils;

import android.content.Context;

import com.garralio.app.NetConfig;
import com.garralio.bean.JURolerInfo;
import com.garralio.config.AppConfig;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Posts one data report (a type of AppConfig) to the report server; the role may be null.
 */
public class ReportUseInfoUtils {
	public static void ReportUseInfo(Context context, String channel, String token, String type,
			String unionId, JURolerInfo roleInfo) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("channel", channel));
		// A null token or channel goes out as an empty value, because TaskUtils sends "" for a
		// null value.
		params.add(new BasicNameValuePair("token", token));
		params.add(new BasicNameValuePair("type", type));
		params.add(new BasicNameValuePair("union_id", unionId));
		params.add(new BasicNameValuePair("game_id", AppConfig.GAMEID));
		// Without a role, the three role fields are left out of the form rather than sent empty.
		if (roleInfo != null) {
			params.add(new BasicNameValuePair("role_id", roleInfo.getRole_Id()));
			params.add(new BasicNameValuePair("role_name", roleInfo.getRole_Name()));
			params.add(new BasicNameValuePair("role_grade", roleInfo.getRole_Grade()));
		}
		// The plain TaskUtils is used without an override, so the reply body is dropped.
		new TaskUtils(context, NetConfig.ReportUrl, params, false, null).run();
	}
}
