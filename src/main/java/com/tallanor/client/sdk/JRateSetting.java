/*
 * Read-only pair of a rate value and a rate name. With no setters, the fields stay 0 and null
 * unless they are filled outside these methods.
 */
package com.tallanor.client.sdk;

/*
 JRateSetting 码流设置，由底层库填充
 */

public class JRateSetting {

	/* 码流值 */
	private int iRateValue;

	/* 码流名称 */
	private String strRateName;

	public int getRateValue()
	{
		return this.iRateValue;
	}

	public String getRateName()
	{
		return this.strRateName;
	}
}
