package com.garralio.config;

/**
 * The SDK's shared state: what init reads from the meta-data, the token of the last login, and
 * the report types that ReportUseInfoUtils sends.
 */
public class AppConfig {
	/**
	 * Filled by init from the manifest; the sign and every post read these afterwards.
	 */
	public static String GAMEID = "";
	public static String GAMEKEY = "";
	public static int GAMESCREEN = 0;
	/**
	 * The token of the last login; the test harness empties it before each test.
	 */
	public static String tokenKey = "";
	public static String VersionNum = "1.0";
	/**
	 * The order URL that pay switches to once a JUPayInfos comes with comfrom "1".
	 */
	public static String PayUrl = "http://api.paysdk.example/order/check";

	// 数据上报类型
	public static final String USERINIT = "1";
	/**
	 * These values go out as a report's type field.
	 */
	public static final String SDK_LOGINGAME = "2";
	public static final String LOGINGAME = "3";
	public static final String CRTEROLE = "4";
	public static final String ROLETOUPGRADE = "5";
	public static final String EXITGAME = "6";
}
