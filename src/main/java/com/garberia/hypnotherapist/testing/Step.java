/*
 * Holds the questionnaire data used by DoSelectActivity. This includes question titles loaded once
 * from the test_step string array, a map of answers keyed by question index, and a state read as
 * the starting index. A switch maps each question index to its option string array. The remaining
 * fields are plain values exposed through getters, setters or public access.
 */
package com.garberia.hypnotherapist.testing;

import android.content.Context;
import android.content.res.Resources;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.config.ForumConfig;
import com.garberia.hypnotherapist.util.family.AnswerItem;
import com.garberia.hypnotherapist.util.family.UserInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Condition;

public class Step extends ForumConfig {

	Context context;
	String[] arrayTitles;
	public String title;
	public String subtitle;
	public String[] titles = { "", "", "", "", "", "" };
	public float[] weights = { -1.0F, -1.0F, -1.0F, -1.0F, -1.0F, -1.0F };
	private int currentStep = 1;
	private int nextStep = 1;
	private int pendingStep;
	/**
	 * DoSelectActivity reads this as the index of the first question to show; it starts at 0.
	 */
	private int state = 0;
	private int stage;
	public int count = 0;
	public int progress = 0;
	public int selectedIndex = -1;
	public int index = 0;
	public int timesAnswered = 0;
	private UserInfo user;
	private String note;
	private Condition condition;
	/**
	 * Public and replaceable through setAnswers, so any code still holding the old map keeps the
	 * old answers after a reset.
	 */
	public Map<Integer, AnswerItem> answers = new HashMap<Integer, AnswerItem>();
	public int flag = 0;

	public Step(Context c) {
		this.context = c;
		Resources res = this.context.getResources();
		// Loaded once per Step; getTitles returns this same array, and its length is the question
		// count shown in the progress label.
		this.arrayTitles = res.getStringArray(R.array.test_step);
	}

	public void setCurrentIndex(int index) {
		this.index = index;
	}

	public int getSelectedIndex() {
		return this.selectedIndex;
	}

	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}

	public int getProgress() {
		return this.progress;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	public int getState() {
		return this.state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public void setAnswers(Map<Integer, AnswerItem> answers) {
		this.answers = answers;
	}

	public Map<Integer, AnswerItem> getAnswers() {
		return this.answers;
	}

	public int getStepArrayRes(int currentStep) {
		int res = R.array.SleepQuality;

		// Converts the 0-based index to a 1-based case number: index 0 → case 1 (SleepQuality),
		// and index 16 → case 17 (SleepTime). Cases 5–15 share SleepTrouble with case 3, and any
		// index outside 0–17 keeps the SleepQuality default.
		int state = currentStep + 1;

		// 答案选项
		switch (state) {
		case 1:
			// 睡眠质量
			res = R.array.SleepQuality;
			break;
		case 2:
			// 入睡时间
			res = R.array.ToSleepTime;
			break;
		case 3:
			// 难以入睡的状况
			res = R.array.SleepTrouble;
			break;
		case 4:
			// 睡眠时间
			res = R.array.ActualSleepTime;
			break;
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
		case 11:
		case 12:
		case 13:
		case 14:
		case 15:
			res = R.array.SleepTrouble;
			break;
		case 16:
			res = R.array.NoEnoughEnergy;
			break;
		case 17:
			res = R.array.SleepTime;
			break;
		case 18:
			res = R.array.SleepTime;
		}

		return res;
	}

	public String[] getTitles() {
		return this.arrayTitles;
	}

	public int getStage() {
		return this.stage;
	}

	public void setStage(int stage) {
		this.stage = stage;
	}

	public UserInfo getRecord() {
		return this.user;
	}

	public void setRecord(UserInfo user) {
		this.user = user;
	}

	public String getNote() {
		return this.note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public int getCurrentStep() {
		return this.currentStep;
	}

	public void setCurrentStep(int currentStep) {
		this.currentStep = currentStep;
	}

	public int getNextStep() {
		return this.nextStep;
	}

	public void setNextStep(int nextStep) {
		this.nextStep = nextStep;
	}

	public Condition getCondition() {
		return this.condition;
	}

	public void setCondition(Condition condition) {
		this.condition = condition;
	}

	public int getPendingStep() {
		return this.pendingStep;
	}

	public void setPendingStep(int pendingStep) {
		this.pendingStep = pendingStep;
	}
}
