package com.garralio.app;

public class NetConfig {
	/**
	 * Not final, so code can change the order URL at runtime.
	 */
	public static String PayUrl = "http://api.paysdk.example/order/create";
	public static final String UNION_ID = "1";
	public static final String COMPANY_ID = "1";
	public static final String CHANNELNAME = "TestPlatForm";
}
