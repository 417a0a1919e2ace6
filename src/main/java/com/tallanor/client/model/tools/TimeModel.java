package com.tallanor.client.model.tools;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间数据处理工具
 */
public class TimeModel {
  /**
   * 获取精确到毫秒的UTC
   * 
   * @return UTC时间
   */
  public static long getUTCMillis() {
    Calendar calendar = Calendar.getInstance();
    return calendar.getTimeInMillis();
  }

  /**
   * 获取精确到秒的UTC
   * 
   * @return UTC时间
   */
  public static int getUTC() {
    // Whole seconds narrowed to int; correct only while the epoch second stays at or below
    // 2147483647.
    return (int) (getUTCMillis() / 1000);
  }

  /**
   * 获取毫秒UTC的String对象
   * 
   * @return UTC的String对象
   */
  public static String getUTCMillis2String() {
    return String.valueOf(getUTCMillis());
  }

  /**
   * 获取UTC的String对象
   * 
   * @return UTC的String对象
   */
  public static String getUTC2String() {
    return String.valueOf(getUTC());
  }

  /**
   * 将String类型的时间转换为毫秒UTC
   * 
   * @param utc_time
   *          UTC的String对象
   * @return 毫秒UTC
   */
  public static long getUTCMillis(String utc_time) {
    // Expects decimal seconds; null or non-numeric text throws NumberFormatException. For example,
    // "12" becomes 12000.
    return (Long.parseLong(utc_time) * 1000L);
  }

  /**
   * 将String类型的时间转换为UTC
   * 
   * @param utc_time
   *          UTC的String对象
   * @return UTC
   */
  public static int getUTC(String utc_time) {
    return Integer.parseInt(utc_time);
  }

  /**
   * 获取String对象的UTC时间的年月日时分秒
   * 
   * @param utc_time
   *          精确到秒的UTC
   * @return 年月日时分秒
   */
  public static String formatYMDhms(String utc_time) {
    long time = getUTCMillis(utc_time);
    // A new formatter each call, because SimpleDateFormat is not safe to share between threads. It
    // uses the default time zone, so the text shows local time, not UTC.
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    Date d1 = new Date(time);
    return format.format(d1);
  }

  /**
   * 获取int类型的UTC时间的年月日时分秒
   * 
   * @param utc_time
   *          精确到秒的UTC
   * @return 年月日时分秒
   */
  public static String formatYMDhms(int utc_time) {
    long time = getUTCMillis(String.valueOf(utc_time));
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    Date d1 = new Date(time);
    return format.format(d1);
  }
  
  /**
   * 输入一个秒处理成天时分秒的时间格式
   * 
   * @param timeDiff 前一个时间减去后一个时间的差值
   * @return 以天时分秒表示的时间
   */
  public static String formatDhms(int timeDiff) {
    // Example: 90061 gives 1天1时1分1秒. Negative input yields negative parts, since Java division
    // truncates toward zero.
    long df            = timeDiff;
    long days          = df / 86400;
    long hours         = (df-days*86400)/3600;
    long minutes       = (df-days*86400-hours*3600) / 60;
    long seconds       = (df%60);
    return days + "天" + hours + "时" + minutes + "分" + seconds + "秒";
  }
}
