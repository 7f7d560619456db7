/*
 * Mutable holder for one record with an integer value, a time string and two integer codes, action
 * and move; toString prints all four in brackets with b-prefixed labels.
 */
package com.garberia.bologicalradar.util.model;

public class ActionData {
	private int value;
	private String time;
	private int action;
	private int move;

	public int getAction() {
		return action;
	}
	public void setAction(int action) {
		this.action = action;
	}
	public int getMove() {
		return move;
	}
	public void setMove(int move) {
		this.move = move;
	}
	public int getValue() {
		return value;
	}
	public void setValue(int value) {
		this.value = value;
	}
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public String toString(){
		return "[bValue:"+value+",bTime:"+time+",bAction:"+action+",bMove:"+move+"]";
	}
}
