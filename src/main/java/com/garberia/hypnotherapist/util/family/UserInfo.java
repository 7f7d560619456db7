/*
 * Holds a user's profile as a Serializable bean and builds one from either of two JSON shapes.
 * parseUser reads id, name, avatar, avatar_bg and an optional authentications array; parseMember
 * reads member_id, user_name and user_avatar. Both return null for a null object. Fields neither
 * parser reads, such as nickName, passWord or registDate, stay null until their setters are
 * called.
 */
package com.garberia.hypnotherapist.util.family;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.garberia.hypnotherapist.message.model.Authentication;

public class UserInfo implements Serializable {

	/**
	 * Fixed so that serialized instances still load after recompiling; changing it makes
	 * previously serialized data fail with InvalidClassException.
	 */
	private static final long serialVersionUID = -6821156860644391873L;

	/**
	 * Stays 0 on a new instance; both parsers store -1 instead when their id key is missing.
	 */
	private int userId;
	// 用户名
	private String userName;
	// 密码
	private String passWord;
	// 注册日期
	private String registDate;
	// 用户身份
	private String userIdentity;
	// 昵称
	private String nickName;
	// 用户自我描述
	private String userProfile;
	// 头像
	private String avatar;
	// 背景
	private String avatarBg;

	private String version;

	/**
	 * Null unless parseUser found a non-empty authentications array or the setter was called.
	 */
	private List<Authentication> authentications;

	public String getAvatarBg() {
		return avatarBg;
	}

	public void setAvatarBg(String avatarBg) {
		this.avatarBg = avatarBg;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassWord() {
		return passWord;
	}

	public void setPassWord(String passWord) {
		this.passWord = passWord;
	}

	public String getRegistDate() {
		return registDate;
	}

	public void setRegistDate(String registDate) {
		this.registDate = registDate;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getUserIdentity() {
		return userIdentity;
	}

	public void setUserIdentity(String userIdentity) {
		this.userIdentity = userIdentity;
	}

	public String getUserProfile() {
		return userProfile;
	}

	public void setUserProfile(String userProfile) {
		this.userProfile = userProfile;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * Leaves out avatarBg and authentications.
	 */
	@Override
	public String toString() {
		return "User [avatar=" + avatar + ", nickName=" + nickName + ", passWord=" + passWord
				+ ", registDate=" + registDate + ", userId=" + userId + ", userIdentity="
				+ userIdentity + ", userName=" + userName + ", userProfile=" + userProfile
				+ ", version=" + version + "]";
	}

	public List<Authentication> getAuthentications() {
		return authentications;
	}

	public void setAuthentications(List<Authentication> authentications) {
		this.authentications = authentications;
	}

	/**
	 * Example: {"id":7,"name":"x"} gives userId 7 and userName "x", sets avatar and avatarBg to
	 * "", and leaves authentications null, as it also does for an empty array.
	 */
	public static UserInfo parseUser(JSONObject userJsonObject) throws JSONException {
		UserInfo user = null;
		if (userJsonObject == null) {
			return user;
		} else {
			user = new UserInfo();
			user.setUserId(userJsonObject.optInt("id", -1));
			user.setUserName(userJsonObject.optString("name", ""));
			user.setAvatar(userJsonObject.optString("avatar", ""));
			user.setAvatarBg(userJsonObject.optString("avatar_bg", ""));

			if (userJsonObject.has("authentications")) {
				// getJSONArray throws JSONException when the value is not an array, and the
				// exception propagates out of parseUser.
				JSONArray authenArray = userJsonObject.getJSONArray("authentications");
				if (authenArray != null && authenArray.length() > 0) {
					List<Authentication> list = new ArrayList<Authentication>();
					// Elements are parsed in array order; getJSONObject throws JSONException for
					// any element that is not an object.
					for (int i = 0; i < authenArray.length(); i++) {
						Authentication authentication = Authentication
								.parse(authenArray.getJSONObject(i));
						list.add(authentication);
					}
					user.setAuthentications(list);
				}
			}

		}
		return user;
	}

	/**
	 * Reads only three keys, so avatarBg and authentications stay null; a missing member_id gives
	 * -1 and missing strings give "".
	 */
	public static UserInfo parseMember(JSONObject userJsonObject) throws JSONException {
		UserInfo user = null;
		if (userJsonObject == null) {
			return user;
		} else {
			user = new UserInfo();
			user.setUserId(userJsonObject.optInt("member_id", -1));
			user.setUserName(userJsonObject.optString("user_name", ""));
			user.setAvatar(userJsonObject.optString("user_avatar", ""));
		}
		return user;
	}

}
