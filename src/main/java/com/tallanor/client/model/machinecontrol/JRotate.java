/*
 * Plain holder for the two pan-tilt angle strings. Setters store the given reference as it is and
 * getters hand it back, with no parsing, range check or default value.
 */
package com.tallanor.client.model.machinecontrol;

/**
 * Holder for the pan-tilt angles turn_h and turn_v, kept as strings. Either can be null.
 */
public class JRotate {
	private String strTurnHorizontal;
	private String strTurnVertical;

	//Get方法
	public String getTurnHorizontal() {
		return strTurnHorizontal;
	}
	public String getTurnVertical() {
		return strTurnVertical;
	}

	//Set方法
	public void setTurnHorizontal(final String strTurnHorizontal){
		this.strTurnHorizontal = strTurnHorizontal;
	}
	public void setTurnVertical(final String strTurnVertical){
		this.strTurnVertical = strTurnVertical;
	}
}
