/*
 * Drives Matrix through SdkHarness the way a game would. After each flow it checks the callbacks
 * recorded in events, the report types the local server received, and the static fields of
 * AppConfig and NetConfig. Dialog buttons are pressed with press, and settle waits for posts and
 * runs their main-thread replies, so a flow that posts must call settle before asserting. Each
 * test starts from the fresh Matrix, reset URLs and cleared reports that newGame prepares.
 */
package com.garralio;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_NEUTRAL;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;

import com.garralio.app.GarraLioApplication;
import com.garralio.app.NetConfig;
import com.garralio.bean.JUPayInfos;
import com.garralio.config.AppConfig;
import com.garralio.pay.activity.GarraLioPayActivity;
import com.garralio.stub.StandInServer;
import com.garralio.utils.GARRALIOGetPaySignUtils;
import com.garralio.utils.MD5Utils;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MatrixTest extends SdkHarness {

	/**
	 * The expected values are those of the test app's meta-data. Init is expected to copy them
	 * into AppConfig, call onSuccess and send a single USERINIT report.
	 */
	@Test
	public void initReadsTheMetaDataAndReports() throws Exception {
		matrix.init(activity, initListener);
		settle();
		assertEquals("1001", AppConfig.GAMEID);
		assertEquals("sample_game_key", AppConfig.GAMEKEY);
		assertEquals(1, AppConfig.GAMESCREEN);
		assertEquals(Arrays.asList("init.onSuccess"), events);
		assertEquals(Arrays.asList(AppConfig.USERINIT), reportTypes());
	}

	/**
	 * Init runs with no active network, and the network is restored before login. The missing
	 * login dialog therefore shows that login stays shut because init failed, not because the
	 * device is offline.
	 */
	@Test
	public void initWithoutNetworkFailsAndKeepsLoginShut() {
		ConnectivityManager manager = (ConnectivityManager) activity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo connected = manager.getActiveNetworkInfo();
		ShadowConnectivityManager network = shadowOf(manager);
		// Null active network info is what NetWorkIsUseUtils treats as offline.
		network.setActiveNetworkInfo(null);
		matrix.init(activity, initListener);
		network.setActiveNetworkInfo(connected);
		matrix.login(activity, loginListener);
		assertEquals(Arrays.asList("init.onFail"), events);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("游戏初始化启动失败，请您重启游戏！", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Logs in twice: the negative button picks account one and the neutral button picks account
	 * two. Each login is expected to store the server's new token in AppConfig.tokenKey and to
	 * leave loginType null.
	 */
	@Test
	public void loginWithEitherAccountKeepsTheServersTokenAndReports() throws Exception {
		initAndLogin();
		String first = user.getToken();
		assertEquals(first, AppConfig.tokenKey);
		assertNull(user.getLoginType());
		matrix.login(activity, loginListener);
		press(BUTTON_NEUTRAL);
		settle();
		// The server builds tokens as token-, the guid, - and a serial, so the prefix shows which
		// account's guid was posted.
		assertTrue(user.getToken().startsWith("token-test_account_2-"));
		assertEquals(user.getToken(), AppConfig.tokenKey);
		assertFalse(first.equals(user.getToken()));
		// Three reports are expected: init, then one SDK_LOGINGAME for each login.
		assertEquals(Arrays.asList(AppConfig.USERINIT, AppConfig.SDK_LOGINGAME, AppConfig.SDK_LOGINGAME),
				reportTypes());
		// Index 1 is the first login's report, and it must carry the token that login received.
		assertEquals(first, server.reports.get(1).get("token"));
	}

	/**
	 * The positive button cancels login. Pointing LoginUrl at a path the server does not serve
	 * then makes it answer code "1", whose msg must reach onLoginFailed.
	 */
	@Test
	public void loginCancelAndRefusalReachTheirCallbacks() throws Exception {
		matrix.init(activity, initListener);
		matrix.login(activity, loginListener);
		press(BUTTON_POSITIVE);
		// The stand-in refuses a login that reaches a path it does not serve.
		NetConfig.LoginUrl = server.url("/elsewhere");
		matrix.login(activity, loginListener);
		press(BUTTON_NEGATIVE);
		settle();
		assertEquals("login.onLoginCancel", events.get(1));
		// The server's msg is "refused: " followed by the path and the form's keys, so only the
		// start is compared.
		assertTrue(events.get(2).startsWith("login.onLoginFailed refused: /elsewhere"));
		// Only init.onSuccess, the cancel and the failure may appear.
		assertEquals(3, events.size());
	}

	/**
	 * The order's 600 is expected as the money extra. The order id is expected to be the server's
	 * own, which always starts with SO.
	 */
	@Test
	public void payConfirmOpensThePayPageWhoseCloseAndBackKeyReportSuccess() throws Exception {
		Intent intent = payAndConfirm();
		assertEquals(GarraLioPayActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("600", intent.getStringExtra(GarraLioPayActivity.INTENT_BUNDLE_DATA_MONEY));
		assertTrue(intent.getStringExtra(GarraLioPayActivity.INTENT_BUNDLE_DATA_ORDER_ID)
				.startsWith("SO"));
		GarraLioPayActivity page = openAndClosePayPage(intent);
		// Clicking the close view is expected to finish the page with success, and the back key
		// after it to report success a second time.
		assertTrue(page.isFinishing());
		page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN,
				KeyEvent.KEYCODE_BACK));
		assertEquals(Arrays.asList("pay.onSuccess success", "pay.onSuccess success"), events);
	}

	/**
	 * Runs five pays in turn: a cancel, a null uid, comfrom "1", a reply without order data and an
	 * unreachable server.
	 */
	@Test
	public void payCancelRefusalAndComfromReachTheirPaths() throws Exception {
		// The negative button on the pay dialog is expected to give onCancel.
		matrix.pay(activity, order("user-1"), payListener);
		settle();
		press(BUTTON_NEGATIVE);
		matrix.pay(activity, order(null), payListener);
		settle();
		assertEquals(Arrays.asList("pay.onCancel", "pay.onFail fail"), events);
		// With comfrom "1", pay is expected to switch NetConfig.PayUrl to AppConfig.PayUrl, which
		// newGame set to the server's /order. The order then succeeds and its dialog opens, even
		// though /elsewhere was set first.
		NetConfig.PayUrl = server.url("/elsewhere");
		JUPayInfos union = order("user-1");
		union.setComfrom("1");
		matrix.pay(activity, union, payListener);
		settle();
		assertEquals(AppConfig.PayUrl, NetConfig.PayUrl);
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		// The dialog is still open, so no callback has run yet.
		assertEquals(2, events.size());
		// /report answers code "0" without data, and the pay is expected to fail.
		NetConfig.PayUrl = server.url("/report");
		matrix.pay(activity, order("user-1"), payListener);
		settle();
		// Stopping the server before use makes the connection fail, so TaskUtils returns "" and
		// the pay is expected to fail.
		StandInServer down = new StandInServer();
		NetConfig.PayUrl = down.url("/order");
		down.stop();
		matrix.pay(activity, order("user-1"), payListener);
		settle();
		assertEquals(Arrays.asList("pay.onCancel", "pay.onFail fail", "pay.onFail fail",
				"pay.onFail fail"), events);
	}

	/**
	 * The positive button on the logout dialog is expected to reach the logout listener, and the
	 * neutral button the login listener's onLogoutSuccess.
	 */
	@Test
	public void logoutChoicesReachTheirListeners() throws Exception {
		matrix.init(activity, initListener);
		matrix.login(activity, loginListener);
		// The positive button on the login dialog cancels, so no token is held when logout starts.
		press(BUTTON_POSITIVE);
		matrix.logout(activity, logoutListener);
		press(BUTTON_POSITIVE);
		matrix.logout(activity, logoutListener);
		press(BUTTON_NEUTRAL);
		assertEquals(Arrays.asList("init.onSuccess", "login.onLoginCancel", "logout.onSuccess",
				"login.onLogoutSuccess"), events);
	}

	/**
	 * No init happens first; confirming alone is expected to report EXITGAME and call onExit.
	 */
	@Test
	public void exitConfirmReportsAndCallsOnExit() throws Exception {
		matrix.exit(activity, exitListener);
		press(BUTTON_POSITIVE);
		settle();
		assertEquals(Arrays.asList("exit.onExit"), events);
		assertEquals(Arrays.asList(AppConfig.EXITGAME), reportTypes());
	}

	/**
	 * 19 comes last, so a report for it would show up as a fourth type.
	 */
	@Test
	public void submitExtraDataReportsEachTypeButNineteen() throws Exception {
		for (int extra : new int[] { 18, 17, 16, 19 }) {
			matrix.submitExtraData(activity, extra, role());
		}
		settle();
		assertEquals(Arrays.asList(AppConfig.CRTEROLE, AppConfig.ROLETOUPGRADE, AppConfig.LOGINGAME),
				reportTypes());
		// The first report belongs to extra 18 and must carry the id from role().
		assertEquals("role-7", server.reports.get(0).get("role_id"));
	}

	/**
	 * Before login, only a toast is expected. After login, the positive button logs out. Then the
	 * negative button followed by the neutral button on the login dialog is expected to log in
	 * again with loginType "1".
	 */
	@Test
	public void accountCenterOpensOnlyAfterLoginAndSwitches() throws Exception {
		matrix.init(activity, initListener);
		matrix.showAccountCenter(activity);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("小主，请先登录", ShadowToast.getTextOfLatestToast());
		initAndLogin();
		matrix.showAccountCenter(activity);
		press(BUTTON_POSITIVE);
		assertEquals("login.onLogoutSuccess", events.get(events.size() - 1));
		matrix.showAccountCenter(activity);
		press(BUTTON_NEGATIVE);
		press(BUTTON_NEUTRAL);
		settle();
		assertEquals("1", user.getLoginType());
	}

	/**
	 * GarraLioApplication is expected to report true once Robolectric has created the application
	 * named in the manifest.
	 */
	@Test
	public void applicationNamedInTheManifestHasRun() {
		assertTrue(GarraLioApplication.getStatusApplication());
	}

	/**
	 * The MD5 of "abc" fixes the lower-case hex form. Signing the same order under two keys shows
	 * that GAMEKEY enters the signed text.
	 */
	@Test
	public void paySignIsLowerHexMd5AndChangesWithTheKey() {
		assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5Utils.MD5("abc"));
		AppConfig.GAMEKEY = "key-a";
		String first = MD5Utils.MD5(GARRALIOGetPaySignUtils.getPaySign(order("user-1"), "1"));
		AppConfig.GAMEKEY = "key-b";
		assertFalse(first.equals(MD5Utils.MD5(GARRALIOGetPaySignUtils.getPaySign(order("user-1"), "1"))));
	}
}
