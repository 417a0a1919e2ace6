/*
 * Plain holder for a control code, a start and end time and a value, all kept as strings with a
 * getter and setter each; no field is checked or converted, and each stays null until set.
 */
package com.tallanor.client.model.machinecontrol.lg;

public class JDetectionRecord {
	private String strControl;
	private String strStartTime;
	private String strEndTime;
	private String strValue;
	//Get方法
	public String getValue() {
		return strValue;
	}
	public String getStartTime() {
		return strStartTime;
	}
	public String getEndTime() {
		return strEndTime;
	}
	public String getControl() {
		return strControl;
	}
	
	//Set方法
	public void setControl(final String strControl){
		this.strControl = strControl;
	}	
	public void setStartTime(final String strStartTime){
		this.strStartTime = strStartTime;
	}	
	public void setEndTime(final String strEndTime){
		this.strEndTime = strEndTime;
	}
	public void setValue(final String strValue){
		this.strValue = strValue;
	}
}
