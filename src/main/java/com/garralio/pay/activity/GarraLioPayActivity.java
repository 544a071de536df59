/*
 * Shows a full-screen payment page: the amount and order id from the launching intent are joined
 * into a form body, which MyWebView.showWebView sends with the fixed url into the WebView. Tapping
 * the close text or pressing back passes "success" to the listener when it is non-null.
 */
package com.garralio.pay.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.garralio.listener.JUPayListener;
import com.garralio.manager.Matrix;
import com.garralio.pay.util.MyWebView;
import com.garralio.pay.util.ResUtils;

public class GarraLioPayActivity extends Activity {
	private WebView webview;
	private TextView tvClose;
	private String money = "";
	// 用户订单号
    private String order_id = "";
    public static final String INTENT_BUNDLE_DATA_MONEY = "garralio_webview_money";
    public static final String INTENT_BUNDLE_DATA_ORDER_ID = "garralio_webview_order_id";
    // 支付回调
    public static final String INTENT_BUNDLE_DATA_PAY_LISTENER = "garralio_webview_pay_listener";
    /**
     * Read from the static Matrix field when the activity is constructed, so a listener assigned
     * there later is not seen by this instance.
     */
    private JUPayListener juPayListener = Matrix.juPayListener;
    private static final String url = "http://api.payservice.example/pay/index";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 全屏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// 去除标题栏
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Comes after requestWindowFeature, which Android rejects once content has been set.
		setContentView(ResUtils.getLayout("garralio_pay_webview",this));
		webview = (WebView) this.findViewById(ResUtils.getId("garralio_webview", this));
		tvClose = (TextView) this.findViewById(ResUtils.getId("garralio_close", this));
		// 获取支付金额参数
        money = getIntent().getStringExtra(INTENT_BUNDLE_DATA_MONEY);
        order_id = getIntent().getStringExtra(INTENT_BUNDLE_DATA_ORDER_ID);
        // For money "10" and order "A1" this gives money=10&order_id=A1; a missing extra is
        // concatenated as null.
        String postData = "money=" + money + "&order_id=" + order_id;
        MyWebView.showWebView(this, webview, url, postData);
        tvClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				if (juPayListener != null) {
					juPayListener.onSuccess("success");
				}
			}
		});
	}
	
    /**
     * 按返回键时通知支付回调
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && juPayListener != null) {
        	juPayListener.onSuccess("success");
        }
        // Back is reported before the default handling, which finishes the activity.
        return super.onKeyDown(keyCode, event);
    }
	
}
