/*
 * Turns JSON arrays returned by the server into lists of ForumChild topics, ForumChild replies or
 * SuperhypnotistSave records. Each add* method walks the array in order and hands each element to
 * the matching covert* method, which reads a fixed set of keys into a fresh object. A covert*
 * method catches a missing or mistyped key, prints the trace and still returns the object with
 * only the fields read before the failure.
 */
package com.garberia.hypnotherapist.activity;

import com.garberia.hypnotherapist.entity.ForumChild;
import com.garberia.hypnotherapist.entity.SuperhypnotistSave;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SuperHypnotistConvertUtil {

	public static ArrayList<ForumChild> addJSONArrayToArrayList2(JSONArray array) {

		ArrayList<ForumChild> temp = new ArrayList<ForumChild>();
		for (int i = 0; i < array.length(); i++) {
			try {
				JSONObject obj = (JSONObject) array.get(i);
				// Replies carry only content, user and date; the topic fields stay unset.
				temp.add(covertJason2ForumChild2(obj));
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
		return temp;
	}

	// 将jsonObject转换为ForumChild对象(回复)
	public static ForumChild covertJason2ForumChild2(JSONObject jsonObj) {
		ForumChild forum = null;
		try {
			forum = new ForumChild();
			forum.setForumChildContent(jsonObj.getString("forumChildContent"));
			forum.setForumChildUser(jsonObj.getString("forumChildUser"));
			forum.setForumChildIdDate(jsonObj.getString("forumChildIdDate"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return forum;
	}

	/**
	 * The search screen calls this for each page of results; each call returns a new list.
	 */
	public static ArrayList<ForumChild> addJSONArrayToArrayList(JSONArray array) {

		ArrayList<ForumChild> temp = new ArrayList<ForumChild>();
		System.out.println("addJSONArrayToArrayList");
		for (int i = 0; i < array.length(); i++) {
			try {
				JSONObject obj = (JSONObject) array.get(i);
				temp.add(covertJason2ForumChild(obj));
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
		return temp;
	}

	// 将jsonObject转换为ForumChild对象
	public static ForumChild covertJason2ForumChild(JSONObject jsonObj) {
		ForumChild forum = null;
		try {
			forum = new ForumChild();
			forum.setForumId(jsonObj.getInt("forumId"));
			forum.setForumTitle(jsonObj.getString("forumTitle"));
			forum.setForumUser(jsonObj.getString("forumUser"));
			forum.setForumContent(jsonObj.getString("forumContent"));
			forum.setForumDate(jsonObj.getString("forumDate"));
			// Example: if "share" is absent, id, title, user, content and date are set, but share,
			// recommendation, statistical and count keep their defaults.
			forum.setShare(jsonObj.getInt("share"));
			forum.setRecommendation(jsonObj.getInt("recommendation"));

			forum.setStatistical(jsonObj.getInt("statistical"));
			forum.setCount(jsonObj.getInt("count"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return forum;
	}

	public static ArrayList<SuperhypnotistSave> addJSONArrayToArrayListSave(JSONArray array) {

		ArrayList<SuperhypnotistSave> temp = new ArrayList<SuperhypnotistSave>();
		System.out.println("addJSONArrayToArrayList");
		for (int i = 0; i < array.length(); i++) {
			try {
				JSONObject obj = (JSONObject) array.get(i);
				// A JSON null and the text null both read back as "null", so such entries are
				// dropped; a missing saveName throws, and the catch below skips that element too.
				if (!obj.getString("saveName").equals("null")) {
					temp.add(covertJason2Save(obj));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
		return temp;
	}

	// 将jsonObject转换为SuperhypnotistSave对象
	public static SuperhypnotistSave covertJason2Save(JSONObject jsonObj) {
		SuperhypnotistSave superHypnotist = null;
		try {
			superHypnotist = new SuperhypnotistSave();
			superHypnotist.setSuperHypnotistId(jsonObj.getInt("superHypnotistId"));
			superHypnotist.setSaveName(jsonObj.getString("saveName"));
			superHypnotist.setShareName(jsonObj.getString("shareName"));

			superHypnotist.setSaveMusic(jsonObj.getString("saveMusic"));
			superHypnotist.setSaveVolume(jsonObj.getString("saveVolume"));
			superHypnotist.setShareTime(jsonObj.getString("shareTime"));
			// getString accepts any present value and returns it as text, while getInt fails on
			// values it cannot turn into a number.
			superHypnotist.setSaveChoose(jsonObj.getInt("saveChoose"));
			superHypnotist.setDownloads(jsonObj.getInt("downloads"));

			superHypnotist.setSaveId(jsonObj.getInt("saveId"));
			superHypnotist.setRecommend(jsonObj.getInt("recommend"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return superHypnotist;
	}
}
