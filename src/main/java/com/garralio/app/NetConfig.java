package com.garralio.app;

public class NetConfig {
	/**
	 * Not final, so code can change the order URL at runtime.
	 */
	public static String PayUrl = "http://api.paysdk.example/order/create";
	/**
	 * Not final either, so that a run can point login and the reports elsewhere.
	 */
	public static String LoginUrl = "http://api.paysdk.example/user/login";
	public static String ReportUrl = "http://api.paysdk.example/data/report";
	public static final String UNION_ID = "1";
	public static final String COMPANY_ID = "1";
	public static final String CHANNELNAME = "TestPlatForm";
}
