/*
 * Contract for a single call that queries cloud history for one device channel between a start
 * time and an end time, both given as strings.
 */
package com.tallanor.client.model;

/**
 * 云端历史查询签名
 */
public interface IUlucuSign {
	String queryCloudHistory(String dvr_id, int channel_id, String starttime, String endtime);
}
