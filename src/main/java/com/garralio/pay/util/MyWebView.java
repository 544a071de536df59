package com.garralio.pay.util;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class MyWebView {
	/**
	 * Posts postData to url in the view, with JavaScript on and every further page kept in it.
	 */
	public static void showWebView(Activity activity, WebView webView, String url, String postData) {
		webView.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient keeps links and redirects in this view rather than an outside
		// browser.
		webView.setWebViewClient(new WebViewClient());
		webView.postUrl(url, postData.getBytes());
	}
}
