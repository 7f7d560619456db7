/*
 * Serializable profile of one family member, with identity, contact, photo and body fields read
 * and written through getters and setters that mostly map one to one. Some names share a field:
 * getBirthdate and getBirthday both read birthday, and name is read by getName, getNickName and
 * getNickname and written by both setName and setNickname, so the last of those two setters wins.
 * toJson copies a fixed subset of fields into a JSON string.
 */
package com.garberia.hypnotherapist.util.family;

public class Family implements java.io.Serializable {
	private static final long serialVersionUID = 1L;
	private String avatar;
	private String birthday;
	private String createdDate;
	private int familyId;
	private int gender;
	private int height;
	private int hipline;
	private int id;
	private int memberId;
	private String name;
	private String nickName;
	private String phone;
	private String photo;
	private String photoName;
	private String photoUrl;
	private int vip;
	private int waistline;
	private float weight;
	private int _id;
	private boolean online;
	private String realName;
	private String saveTime;

	public String getAvatar() {
		return avatar;
	}

	public String getBirthdate() {
		return birthday;
	}

	public String getBirthday() {
		return birthday;
	}

	public String getCreatedDate() {
		return createdDate;
	}

	public int getFamilyId() {
		return familyId;
	}

	public int getGender() {
		return gender;
	}

	public int getHeight() {
		return height;
	}

	public int getHipline() {
		return hipline;
	}

	public int getId() {
		return id;
	}

	public int getMemberId() {
		return memberId;
	}

	public String getName() {
		return name;
	}

	public String getNickName() {
		return name;
	}

	public String getNickname() {
		return name;
	}

	public String getPhone() {
		return phone;
	}

	public String getPhoto() {
		return photo;
	}

	public String getPhotoName() {
		return photoName;
	}

	public String getPhotoUrl() {
		return photoUrl;
	}

	public int getVip() {
		return vip;
	}

	public int getWaistline() {
		return waistline;
	}

	public float getWeight() {
		return weight;
	}

	public int get_id() {
		return _id;
	}

	public boolean isOnline() {
		return online;
	}

	public void setAvatar(String v) {
		this.avatar = v;
	}

	public void setBirthday(String v) {
		this.birthday = v;
	}

	public void setFamilyId(int v) {
		this.familyId = v;
	}

	public void setGender(int v) {
		this.gender = v;
	}

	/**
	 * Boxed overload: null becomes 0 instead of failing on unboxing; primitive arguments pick the
	 * int overload below.
	 */
	public void setHeight(Integer v) {
		this.height = v == null ? 0 : v;
	}

	public void setHeight(int v) {
		this.height = v;
	}

	public void setHipline(int v) {
		this.hipline = v;
	}

	public void setMemberId(int v) {
		this.memberId = v;
	}

	public void setName(String v) {
		this.name = v;
	}

	/**
	 * Writes name, the same field setName writes.
	 */
	public void setNickname(String v) {
		this.name = v;
	}

	public void setPhone(String v) {
		this.phone = v;
	}

	public void setPhoto(String v) {
		this.photo = v;
	}

	public void setPhotoName(String v) {
		this.photoName = v;
	}

	public void setPhotoUrl(String v) {
		this.photoUrl = v;
	}

	public void setRealName(String v) {
		this.realName = v;
	}

	public void setSaveTime(String v) {
		this.saveTime = v;
	}

	public void setWaistline(int v) {
		this.waistline = v;
	}

	/**
	 * Same null-to-0 rule as the boxed setHeight.
	 */
	public void setWeight(Float v) {
		this.weight = v == null ? 0 : v;
	}

	public void setWeight(float v) {
		this.weight = v;
	}

	public void set_id(int v) {
		this._id = v;
	}

	public void setCreatedDate(String v) {
		this.createdDate = v;
	}
	/** 保存到设置里的 JSON */
	public String toJson() {
		// org.json drops a key whose value is null, so unset String fields are left out of the
		// output.
		org.json.JSONObject json = new org.json.JSONObject();
		try {
			json.put("familyId", familyId);
			json.put("memberId", memberId);
			json.put("name", name);
			json.put("nickName", nickName);
			json.put("gender", gender);
			json.put("birthday", birthday);
			json.put("height", height);
			// Widened to double for put(String, double), which throws JSONException for NaN or
			// infinity.
			json.put("weight", (double) weight);
			json.put("avatar", avatar);
			json.put("phone", phone);
		} catch (org.json.JSONException e) {
			// A failure is only printed, and the keys put before it stay, so a NaN weight yields
			// JSON holding familyId through height only.
			e.printStackTrace();
		}
		return json.toString();
	}
}
