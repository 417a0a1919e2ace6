/*
 * Turns a cloud storage plan into parallel year, month and day string lists, one entry per day
 * counting back from now, kept in one shared instance. parse rebuilds all three lists, and the
 * getters expose them read-only.
 */
package com.tallanor.client.model.tools;

import com.tallanor.client.sdk.JCloudStorageInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/*
 * 云存储日期记录类
 */
public class CloudDay {
  private String TAG = "__CloudDay";

  private ArrayList<String> Year;
  private ArrayList<String> Month;
  private ArrayList<String> Day;

  /**
   * 解析并计算云存储日期列表
   * 
   * @param cloudStorageInfo
   *          云存储信息
   */
  public boolean parse(JCloudStorageInfo cloudStorageInfo) {
    // New lists on every call, so a failed parse leaves all three empty.
    Year = new ArrayList<String>();
    Month = new ArrayList<String>();
    Day = new ArrayList<String>();
    if (null == cloudStorageInfo) {
      ILog.w(TAG, "cloudStorageInfo is null");
    } else {
      int nowTime = TimeModel.getUTC();
      int startTime = TimeModel.getUTC(cloudStorageInfo.getStartTime());
      int endTime = TimeModel.getUTC(cloudStorageInfo.getEndTime());
      // Converts seconds to whole days, truncating: 604800 gives 7 and 100000 gives 1.
      int cycleTime = cloudStorageInfo.getCycle() / 3600 / 24;
      if (nowTime >= startTime && nowTime <= endTime) {
        int tmpCycleTime = (endTime - startTime) / 3600 / 24;
        // Keeps the smaller day count: a 7-day cycle in a 5-day plan window gives 5 entries, for
        // today and the four days before.
        cycleTime = (cycleTime <= tmpCycleTime) ? cycleTime : tmpCycleTime;
        for (int i = 0; i < cycleTime; i++) {
          setTime(nowTime);
          nowTime -= 86400;
        }
        return true;
      }else{
        ILog.w(TAG, "cloud time fail");
      }
    }
    ILog.w(TAG, "parse fail");
    return false;
  }

  /**
   * Cuts the yyyy-MM-dd HH:mm:ss text at fixed positions, so index i of each list describes the
   * same day.
   */
  private void setTime(int utcTime) {
    String strUTCTime = TimeModel.formatYMDhms(utcTime);
    Year.add(strUTCTime.substring(0, 4));
    Month.add(strUTCTime.substring(5, 7));
    Day.add(strUTCTime.substring(8, 10));
  }

  /**
   * The view wraps the current list; a later parse assigns new lists, so views returned earlier
   * keep the old entries.
   */
  public List<String> getYearList() {
    return Collections.unmodifiableList(Year);
  }

  public List<String> getMonthList() {
    return Collections.unmodifiableList(Month);
  }

  public List<String> getDayList() {
    return Collections.unmodifiableList(Day);
  }

  private CloudDay() {
    Year      = new ArrayList<String>();
    Month     = new ArrayList<String>();
    Day       = new ArrayList<String>();
  }

  private final static CloudDay mCloudDay = new CloudDay();

  public static CloudDay getInstance() {
    return mCloudDay;
  }
}
