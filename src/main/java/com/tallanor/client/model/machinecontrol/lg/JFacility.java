/*
 * Data holder for observation points, in two separate forms: an index and value pair for a single
 * reply, and a list of JFacilityInfo entries for a list reply. Nothing links the two forms, so a
 * caller reads whichever form was set. Setters store the given references directly and never copy
 * them.
 */
package com.tallanor.client.model.machinecontrol.lg;

import java.util.ArrayList;

/**
 * Holder for observation points: the list reply fills the list, the single reply the index and
 * value. All values are kept as strings and are null until set.
 */
public class JFacility {
	private String strIndex;
	private String strValue;
	private ArrayList<JFacilityInfo> mListValue;

	//Get方法
	public String getIndex() {
		return strIndex;
	}
	public String getValue() {
		return strValue;
	}
	public ArrayList<JFacilityInfo> getListValue() {
		return mListValue;
	}

	//Set方法
	public void setIndex(final String strIndex){
		this.strIndex = strIndex;
	}
	public void setValue(final String strValue){
		this.strValue = strValue;
	}
	public void setListValue(final ArrayList<JFacilityInfo> mListValue){
		// The caller's list object itself is kept, so later changes to that list show through
		// getListValue.
		this.mListValue = mListValue;
	}

	/**
	 * One observation point: index and x, y, z (ten times their value).
	 */
	public class JFacilityInfo {
		/**
		 * JFacilityInfo is a non-static inner class, so each instance needs an enclosing JFacility
		 * and is built as facility.new JFacilityInfo().
		 */
		private String strInfoIndex;
		private String strX;
		private String strY;
		private String strZ;

		//Get方法
		public String getInfoIndex() {
			return strInfoIndex;
		}
		public String getX() {
			return strX;
		}
		public String getY() {
			return strY;
		}
		public String getZ() {
			return strZ;
		}

		//Set方法
		public void setInfoIndex(final String strInfoIndex){
			this.strInfoIndex = strInfoIndex;
		}
		public void setX(final String strX){
			this.strX = strX;
		}
		public void setY(final String strY){
			this.strY = strY;
		}
		public void setZ(final String strZ){
			this.strZ = strZ;
		}
	}
}
