package com.tallanor.client.model.machinecontrol.lg;

/**
 * Plain holder for a control code, a value, a record switch and total and free values, all kept as
 * strings with a getter and setter each; nothing parses these strings into numbers, so callers
 * must convert them.
 */
public class JSDCard {
	private String strControl;
	private String strValue;
	private String strSwitchRecord;
	/**
	 * Total and free are stored independently; nothing here checks that free does not exceed
	 * total.
	 */
	private String strTotalValue;
	private String strFreeValue;
	
	//Get方法
	public String getControl() {
		return strControl;
	}
	public String getValue() {
		return strValue;
	}
	public String getSwitchRecord() {
		return strSwitchRecord;
	}
	public String getTotalValue() {
		return strTotalValue;
	}
	public String getFreeValue(){
		return strFreeValue;
	}

	//Set方法
	public void setControl(final String strControl){
		this.strControl = strControl;
	}	

	public void setValue(final String strValue){
		this.strValue = strValue;
	}	

	public void setSwitchRecord(final String strSwitchRecord){
		this.strSwitchRecord = strSwitchRecord;
	}	

	public void setTotalValue(final String strTotalValue){
		this.strTotalValue = strTotalValue;
	}	
	public void setFreeValue(final String strFreeValue){
		this.strFreeValue = strFreeValue;
	}	
}
