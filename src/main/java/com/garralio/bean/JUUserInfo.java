package com.garralio.bean;

/**
 * What a successful login hands the game: the token, and login type "1" for a login started from
 * the account center's switch-and-login button.
 */
public class JUUserInfo {
	private String token;
	/**
	 * The tests expect null after an ordinary login and "1" after a switch from the account
	 * center.
	 */
	private String loginType;

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getLoginType() {
		return loginType;
	}

	public void setLoginType(String loginType) {
		this.loginType = loginType;
	}

	@Override
	public String toString() {
		return "JUUserInfo [token=" + token + ", loginType=" + loginType + "]";
	}
}
