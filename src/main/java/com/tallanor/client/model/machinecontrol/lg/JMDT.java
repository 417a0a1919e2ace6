/*
 * Plain holder for a value and a switch setting, both strings with a getter and setter, null until
 * set.
 */
package com.tallanor.client.model.machinecontrol.lg;

public class JMDT {	
	private String strValue;
	private String strSwitchControl;
	
	//GET
	public String getValue() {
		return strValue;
	}
	public String getSwitchControl() {
		return strSwitchControl;
	}

	//Set方法
	public void setValue(final String strValue){
		this.strValue = strValue;
	}	

	public void setSwitchControl(final String strSwitchControl){
		this.strSwitchControl = strSwitchControl;
	}	

}
