/*
 * Carries one order from the game into pay as plain fields with getters and setters and no checks
 * of its own. GARRALIOGetPaySignUtils copies uid, orderId, proPrice, proId and serverId into the
 * text that pay signs, so a change to any of those values changes the MD5. proPrice is an int that
 * the signed text prints in decimal; for example, 600 becomes money=600. The other fields are only
 * carried here, and nothing in this class reads them.
 */
package com.garralio.bean;

/**
 * One order that the game hands to pay; proPrice is the money that is posted and signed.
 */
public class JUPayInfos {
	/**
	 * The tests expect a pay whose uid is null to end in onFail with the message "fail".
	 */
	private String uid;
	/**
	 * The test orders use 600, and the tests expect that number back as the money extra of the pay
	 * page's intent.
	 */
	private int proPrice;
	private String proId;
	private String proName;
	private String proDes;
	private int proAmount;
	private String orderId;
	private String notifyUrl;
	private String extend;
	/**
	 * The tests expect a pay with comfrom "1" to leave NetConfig.PayUrl equal to AppConfig.PayUrl.
	 */
	private String comfrom;
	private String serverId;
	private String serverName;
	private int exchangeRate;
	private String gameMoneyName;
	private JURolerInfo gameRolerInfo;

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public int getProPrice() {
		return proPrice;
	}

	public void setProPrice(int proPrice) {
		this.proPrice = proPrice;
	}

	public String getProId() {
		return proId;
	}

	public void setProId(String proId) {
		this.proId = proId;
	}

	public String getProName() {
		return proName;
	}

	public void setProName(String proName) {
		this.proName = proName;
	}

	public String getProDes() {
		return proDes;
	}

	public void setProDes(String proDes) {
		this.proDes = proDes;
	}

	public int getProAmount() {
		return proAmount;
	}

	public void setProAmount(int proAmount) {
		this.proAmount = proAmount;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getNotifyUrl() {
		return notifyUrl;
	}

	public void setNotifyUrl(String notifyUrl) {
		this.notifyUrl = notifyUrl;
	}

	public String getExtend() {
		return extend;
	}

	public void setExtend(String extend) {
		this.extend = extend;
	}

	public String getComfrom() {
		return comfrom;
	}

	public void setComfrom(String comfrom) {
		this.comfrom = comfrom;
	}

	public String getServerId() {
		return serverId;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public int getExchangeRate() {
		return exchangeRate;
	}

	public void setExchangeRate(int exchangeRate) {
		this.exchangeRate = exchangeRate;
	}

	public String getGameMoneyName() {
		return gameMoneyName;
	}

	public void setGameMoneyName(String gameMoneyName) {
		this.gameMoneyName = gameMoneyName;
	}

	public JURolerInfo getGameRolerInfo() {
		return gameRolerInfo;
	}

	public void setGameRolerInfo(JURolerInfo gameRolerInfo) {
		this.gameRolerInfo = gameRolerInfo;
	}
}
