package com.garralio.utils;

import com.garralio.bean.JUPayInfos;
import com.garralio.config.AppConfig;

public class GARRALIOGetPaySignUtils {
	/**
	 * The text that pay signs with MD5: the order's own fields and the game's key, which only the
	 * game and its server know.
	 */
	public static String getPaySign(JUPayInfos payInfo, String unionId) {
		// Order, names and separators all change the MD5; a null field is written as "null", so
		// user_id=null for a null uid.
		return "union_id=" + unionId + "&user_id=" + payInfo.getUid() + "&order_id="
				+ payInfo.getOrderId() + "&money=" + payInfo.getProPrice() + "&product_id="
				+ payInfo.getProId() + "&server_id=" + payInfo.getServerId() + "&key="
				+ AppConfig.GAMEKEY;
	}
}
