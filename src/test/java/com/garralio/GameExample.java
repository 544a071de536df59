package com.garralio;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's example, not a test: a game that inits, logs in with account one, pays and closes
 * the pay page, printing what its listeners got and the reports that the stand-in received.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample extends SdkHarness {
	@Test
	public void play() throws Exception {
		// Asserts nothing and only prints, so it passes whatever the SDK does short of throwing.
		initAndLogin();
		openAndClosePayPage(payAndConfirm());
		for (String event : events) {
			System.out.println("listener: " + event);
		}
		for (Map<String, String> report : server.reports) {
			System.out.println("report received: " + report);
		}
	}
}
