/*
 * Gives each test a fresh Matrix singleton, a Robolectric Activity and URLs that point at one
 * local HTTP server shared by the whole class. Listeners append one string per callback to events,
 * and login's onSuccess also keeps the JUUserInfo in user. Dialog buttons are driven with press
 * and network replies with settle. initAndLogin, payAndConfirm and openAndClosePayPage chain these
 * steps for the common paths. Because AppConfig and NetConfig are static, newGame resets the
 * fields that tests change before every test.
 */
package com.garralio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;

import com.garralio.app.NetConfig;
import com.garralio.bean.JUPayInfos;
import com.garralio.bean.JURolerInfo;
import com.garralio.bean.JUUserInfo;
import com.garralio.config.AppConfig;
import com.garralio.listener.JUExitListener;
import com.garralio.listener.JUInitListener;
import com.garralio.listener.JULoginListener;
import com.garralio.listener.JULogoutListener;
import com.garralio.listener.JUPayListener;
import com.garralio.manager.Matrix;
import com.garralio.pay.activity.GarraLioPayActivity;
import com.garralio.pay.util.ResUtils;
import com.garralio.stub.StandInServer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Plays the game's part: a plain Activity, a fresh Matrix whose URLs point at the stand-in server
 * of stubs/, and listeners that write each callback into events.
 */
public abstract class SdkHarness {
	/**
	 * Static, so one server serves every test of a class; its reports persist across tests until
	 * newGame clears them.
	 */
	protected static StandInServer server;
	/**
	 * Entries such as "login.onSuccess " followed by the user's toString, in call order.
	 */
	protected final List<String> events = new ArrayList<String>();
	protected JUUserInfo user;
	protected Activity activity;
	protected Matrix matrix;

	@BeforeClass
	public static void startServer() throws Exception {
		server = new StandInServer();
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	@Before
	public void newGame() throws Exception {
		// Replaces the instance field of Matrix's nested Singleton class by reflection, so
		// getInstance cannot hand this test state left by an earlier one.
		Field instance = Class.forName(Matrix.class.getName() + "$Singleton").getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, new Matrix());
		matrix = Matrix.getInstance();
		// Tests repoint these URLs, for example to /elsewhere, so each test must start from the
		// server's own paths again.
		NetConfig.LoginUrl = server.url("/login");
		NetConfig.PayUrl = server.url("/order");
		NetConfig.ReportUrl = server.url("/report");
		AppConfig.PayUrl = server.url("/order");
		// Cleared so that a token from an earlier test's login cannot satisfy a later check.
		AppConfig.tokenKey = "";
		server.reports.clear();
		// setup() takes the activity through create, start and resume, so dialogs can attach to
		// it.
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	/**
	 * Waits until the SDK's posts are answered and runs what they hand to the main thread, twice,
	 * since a login reply starts a report of its own.
	 */
	protected static void settle() throws InterruptedException {
		for (int round = 0; round < 2; round++) {
			// The latch's task is queued behind every AsyncTask already on the serial executor, so
			// when it runs all earlier posts have finished their background work. idle then runs
			// their onPostExecute, and the second round catches a post started by a reply, such as
			// a login's report.
			final CountDownLatch done = new CountDownLatch(1);
			AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
				public void run() {
					done.countDown();
				}
			});
			// Waits at most 20 seconds; on timeout the test carries on and its asserts fail
			// instead of hanging.
			done.await(20, TimeUnit.SECONDS);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	protected static void press(int button) {
		// Clicks a button of the newest dialog, then idles the main looper so the click handler
		// and any callback finish before the next step. With no dialog shown, this throws
		// NullPointerException.
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Inits, logs in with account one, and waits for the token and the login report. */
	protected void initAndLogin() throws Exception {
		matrix.init(activity, initListener);
		matrix.login(activity, loginListener);
		// The negative button picks account one. settle then waits for the token and for the login
		// report that follows it.
		press(DialogInterface.BUTTON_NEGATIVE);
		settle();
	}

	/** Pays for order("user-1"), confirms the pay dialog and gives the intent that it started. */
	protected Intent payAndConfirm() throws Exception {
		matrix.pay(activity, order("user-1"), payListener);
		// settle comes before press because the pay dialog is expected only after the order reply.
		settle();
		press(DialogInterface.BUTTON_POSITIVE);
		// Robolectric does not launch the page here; this only reads the intent that pay queued.
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Opens the pay page from that intent, as Android would, and presses its close view. */
	protected static GarraLioPayActivity openAndClosePayPage(Intent intent) {
		// Building the page with the intent hands its extras to it as if Android had launched it.
		GarraLioPayActivity page = Robolectric.buildActivity(GarraLioPayActivity.class, intent)
				.setup().get();
		// The close view is found by name through ResUtils.
		page.findViewById(ResUtils.getId("garralio_close", page)).performClick();
		return page;
	}

	protected static List<String> reportTypes() {
		List<String> types = new ArrayList<String>();
		for (Map<String, String> report : server.reports) {
			types.add(report.get("type"));
		}
		return types;
	}

	protected static JURolerInfo role() {
		JURolerInfo role = new JURolerInfo();
		role.setRole_Id("role-7");
		role.setRole_Name("Hero");
		role.setRole_Grade("12");
		return role;
	}

	protected static JUPayInfos order(String uid) {
		JUPayInfos payInfo = new JUPayInfos();
		// uid may be null; the pay test uses that to reach onFail.
		payInfo.setUid(uid);
		// 600 is the money the tests expect back in the pay page's intent.
		payInfo.setProPrice(600);
		payInfo.setProId("gems-60");
		payInfo.setProName("60 gems");
		payInfo.setProAmount(1);
		payInfo.setOrderId("game-order-1");
		payInfo.setServerId("s1");
		payInfo.setServerName("Server 1");
		payInfo.setExchangeRate(10);
		payInfo.setGameMoneyName("gems");
		payInfo.setGameRolerInfo(role());
		return payInfo;
	}

	protected final JUInitListener initListener = new JUInitListener() {
		public void onSuccess() {
			events.add("init.onSuccess");
		}

		public void onFail() {
			events.add("init.onFail");
		}
	};

	protected final JULoginListener loginListener = new JULoginListener() {
		public void onSuccess(JUUserInfo userInfo) {
			// Stored before the event is added, so tests can read the token right after settle.
			user = userInfo;
			events.add("login.onSuccess " + userInfo);
		}

		public void onLoginFailed(String failMsg) {
			events.add("login.onLoginFailed " + failMsg);
		}

		public void onLoginCancel() {
			events.add("login.onLoginCancel");
		}

		public void onLogoutSuccess() {
			events.add("login.onLogoutSuccess");
		}
	};

	protected final JUPayListener payListener = new JUPayListener() {
		public void onSuccess(String msg) {
			events.add("pay.onSuccess " + msg);
		}

		public void onFail(String msg) {
			events.add("pay.onFail " + msg);
		}

		public void onCancel() {
			events.add("pay.onCancel");
		}
	};

	protected final JULogoutListener logoutListener = new JULogoutListener() {
		public void onSuccess() {
			events.add("logout.onSuccess");
		}
	};

	protected final JUExitListener exitListener = new JUExitListener() {
		public void onExit() {
			events.add("exit.onExit");
		}
	};
}
