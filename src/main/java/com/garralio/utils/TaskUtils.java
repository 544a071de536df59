/*
 * Wraps one form POST in an AsyncTask. onPreExecute may show a progress dialog on the main thread,
 * doInBackground encodes the params, sends them and reads the body, and onPostExecute dismisses
 * the dialog. Subclasses that override onPostExecute must call super, or the dialog stays open.
 * Each instance runs at most once, through run().
 */
package com.garralio.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * POSTs the params form-encoded to the url off the main thread and hands the reply's body to
 * onPostExecute, or "" when the request fails. Callers override onPostExecute to read it.
 */
public class TaskUtils extends AsyncTask<Void, Void, String> {
	private static final String TAG = TaskUtils.class.getSimpleName();
	private Context context;
	private String url;
	private List<NameValuePair> params;
	private boolean showDialog;
	private String message;
	private ProgressDialog progressDialog;

	public TaskUtils(Context context, String url, List<NameValuePair> params, boolean showDialog,
			String message) {
		this.context = context;
		this.url = url;
		this.params = params;
		this.showDialog = showDialog;
		this.message = message;
	}

	public void run() {
		// execute() queues on AsyncTask's serial executor, so posts run one after another;
		// SdkHarness.settle relies on that order.
		execute();
	}

	@Override
	protected void onPreExecute() {
		if (showDialog) {
			// The dialog is shown only when showDialog is true; otherwise message is ignored and
			// progressDialog stays null.
			progressDialog = ProgressDialog.show(context, null, message);
		}
	}

	@Override
	protected String doInBackground(Void... unused) {
		try {
			StringBuilder form = new StringBuilder();
			for (NameValuePair pair : params) {
				if (form.length() > 0) {
					form.append('&');
				}
				// A null value becomes "", so a null token is sent as "token=" and not as the text
				// null.
				String value = pair.getValue() == null ? "" : pair.getValue();
				// Both name and value are URL-encoded as UTF-8, so a space becomes + and an &
				// inside a value cannot split the form.
				form.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
						.append(URLEncoder.encode(value, "UTF-8"));
			}
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			// Connecting and reading each give up after 10 seconds, and the timeout lands in the
			// catch.
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = conn.getOutputStream();
			out.write(form.toString().getBytes("UTF-8"));
			out.close();
			// Any status other than 200 yields "", which callers cannot tell apart from a network
			// failure.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return "";
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;) {
				body.write(buffer, 0, n);
			}
			in.close();
			// The body is decoded as UTF-8 whatever charset the server declares.
			return body.toString("UTF-8");
		} catch (Exception e) {
			MyLog.e(TAG, "post to " + url + " failed: " + e, MyLog.getLine());
			return "";
		}
	}

	@Override
	protected void onPostExecute(String result) {
		// Null when showDialog was false, so this check is required.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}
}
