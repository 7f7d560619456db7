package com.garberia.hypnotherapist.testing;

/**
 * Holds strings filled in by the result XML handler: question values, answer text, scores and
 * options. Each field starts null and has a plain getter and setter.
 */
public class ResultData {
	/**
	 * 题目值
	 */
	private String question = null;
	
	/**
	 * 答案文本
	 */
	private String text = null;

	/**
	 * 分数
	 */
	private String score = null;

	
	/**
	 * 选项
	 */
	private String option = null;
	
	public String getQuestion() {
		return question;
	}
	
	public void setQuestion(String question) {
		this.question = question;
	}
	
	public String getText() {
		return text;
	}
	
	public void setText(String text) {
		this.text = text;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getOption() {
		return option;
	}
	
	public void setOption(String option) {
		this.option = option;
	}

	@Override
	public String toString() {
		// Only question, text and score appear in this string; option is left out.
		return "String from XML= " + question + "\n" + "Number from XML= " 
				+ text +"\n" +"Score is =" + score;
	}

	
}
