package com.garralio;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.garralio.pay.activity.GarraLioPayActivity;
import com.garralio.pay.util.ResUtils;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's example, not a test: a game that inits, logs in with account one, pays and closes
 * the pay page, printing what its listeners got and the reports that the stand-in received.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample extends SdkHarness {
	@Test
	public void play() throws Exception {
		matrix.init(activity, initListener);
		settle();
		matrix.login(activity, loginListener);
		press(BUTTON_NEGATIVE);
		settle();
		matrix.pay(activity, order("user-1"), payListener);
		settle();
		press(BUTTON_POSITIVE);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		GarraLioPayActivity page = Robolectric.buildActivity(GarraLioPayActivity.class, intent)
				.setup().get();
		page.findViewById(ResUtils.getId("garralio_close", page)).performClick();
		for (String event : events) {
			System.out.println("listener: " + event);
		}
		for (Map<String, String> report : server.reports) {
			System.out.println("report received: " + report);
		}
	}
}
