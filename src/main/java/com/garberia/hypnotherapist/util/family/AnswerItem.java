package com.garberia.hypnotherapist.util.family;

/**
 * One answer of the sleep quality questionnaire: the chosen option and its score.
 */
public class AnswerItem {
	private int optionIndex;
	private int score;

	public void setOptionIndex(int optionIndex) {
		this.optionIndex = optionIndex;
	}

	/**
	 * Returns the option index; setOptionIndex is its setter despite the different name.
	 */
	public int getPosition() {
		return optionIndex;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}
}
