/*
 * Holds the result of a WeChat login as plain fields with getters and setters, plus a JSON object
 * for the user's profile. The expiry value is kept as a boxed Long but read and written as a
 * primitive long.
 */
package com.garberia.hypnotherapist.util.entity;

import org.json.JSONObject;

/**
 * 微信登陆返回信息实体类
 */
public class WXLoginUserEntity {
	private String Uid;
	private String OpenId;
	private String RefreshToken;
	private String AccessToken;
	private Long RefreshTokenExpires;
	private String ExpiresIn;
	private JSONObject UserInfo;

	public String getUid() {
		return Uid;
	}

	public void setUid(String uid) {
		Uid = uid;
	}

	public String getOpenId() {
		return OpenId;
	}

	public void setOpenId(String openId) {
		OpenId = openId;
	}

	public String getRefreshToken() {
		return RefreshToken;
	}

	public void setRefreshToken(String refreshToken) {
		RefreshToken = refreshToken;
	}

	public String getAccessToken() {
		return AccessToken;
	}

	public void setAccessToken(String accessToken) {
		AccessToken = accessToken;
	}

	/**
	 * Returns the Long field as a primitive long, so calling this before setRefreshTokenExpires
	 * has stored a value throws NullPointerException when the null field is unboxed.
	 */
	public long getRefreshTokenExpires() {
		return RefreshTokenExpires;
	}

	public void setRefreshTokenExpires(long refreshTokenExpires) {
		RefreshTokenExpires = refreshTokenExpires;
	}

	public String getExpiresIn() {
		return ExpiresIn;
	}

	public void setExpiresIn(String expiresIn) {
		ExpiresIn = expiresIn;
	}

	public JSONObject getUserInfo() {
		return UserInfo;
	}

	public void setUserInfo(JSONObject userInfo) {
		UserInfo = userInfo;
	}

	@Override
	public String toString() {
		// Fields that were never set print as the text null, and the UserInfo field prints through
		// JSONObject's own toString.
		return "WXLoginUserEntity [Uid=" + Uid + ", OpenId=" + OpenId
				+ ", RefreshToken=" + RefreshToken + ", AccessToken="
				+ AccessToken + ", RefreshTokenExpires="
				+ RefreshTokenExpires + ", ExpiresIn=" + ExpiresIn
				+ ", UserInfo=" + UserInfo + "]";
	}

}
