/*
 * Plain holder for the three header strings of a control message (OEM id, version, control code),
 * with a getter and setter for each; fields stay null until set.
 */
package com.tallanor.client.model.machinecontrol;

public class JsonHead {
	private String strOEMId;
	private String strVersion;	
	private String strControl;
	
	public String getOEMId() {
		return strOEMId;
	}
	public String getVersion() {
		return strVersion;
	}
	public String getControl() {
		return strControl;
	}	
	
	public void setOEMId(final String strOEMId){
		this.strOEMId = strOEMId;
	}	
	public void setVersion(final String strVersion){
		this.strVersion = strVersion;
	}	
	public void setControl(final String strControl){
		this.strControl = strControl;
	}	
}
