/*
 * Plain holder for a switch value with a start and end time, each kept as a string with a getter
 * and setter; nothing is checked and every field is null until set.
 */
package com.tallanor.client.model.machinecontrol.lg;

public class JAlarmDispatch {
	private String strSwitch;	 
	private String strStartTime;	
	private String strEndTime;
	
	//Get
	public String getSwitch() {
		return strSwitch;
	}
	public String getStartTime() {
		return strStartTime;
	}
	public String getEndTime() {
		return strEndTime;
	}
	
	//Set方法
	public void setSwitch(final String strSwitch){
		this.strSwitch = strSwitch;
	}	
	public void setStartTime(final String strStartTime){
		this.strStartTime = strStartTime;
	}	
	public void setEndTime(final String strEndTime){
		this.strEndTime = strEndTime;
	}	
	
}
