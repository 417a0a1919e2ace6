/*
 * Numbers the events the SDK reports to its callback, grouped in decimal ranges by stage. The SDK
 * task itself uses 0 to 8, the entry config request 101 to 103, the device query 111 to 115, the
 * session 121 to 130, and debug, statistics and device state 301 to 320. Numbers 4 to 7 and 129
 * are not assigned. The hex error codes 0x00c9 and 0x00ca equal 201 and 202, forming their own
 * range between the session and debug groups.
 */
package com.tallanor.client.sdk.base;

/**
 *
 * 回调信息编号
 *
 */
public class MessageNum {
    /**
     * 未知事件
     */
    public  static final int AY_UNKNOWN = 0;

    /**
     * 开始启动SDK事件
     */
    public  static final int AY_START_TASK = 1;

    /**
     * 错误事件
     */
    public static final int AY_ERROR = 2;

    /**
     * 提示信息事件
     */
    public static final int AY_STRINGMSG = 3;

    /**
     * SDK退出事件
     */
    public static final int AY_STOP_TASK = 8;

    /**
     * 开始请求入口配置文件
     */
    public static final int AY_START_GET_ENTRY_CONFIG = 101;
    /**
     * 请求入口配置文件失败
     */
    public static final int AY_GET_ENTRY_CONFIG_FAILD = 102;
    /**
     * 请求入口配置文件成功
     */
    public static final int AY_GET_ENTRY_CONFIG_SUCCESS = 103;

    /**
     * 开始查询分配
     */
    public static final int AY_START_QUERY_DEVICE = 111;

    /**
     * QUERY_DEVICE_INVALIDMSG
     */
    public static final int AY_QUERY_DEVICE_INVALIDMSG = 112;

    /**
     * QUERY_DEVICE_BUT_NOTCONNECTED
     */
    public static final int AY_QUERY_DEVICE_BUT_NOTCONNECTED = 113;

    /**
     * QUERY_DEIVCE_SUCCESS
     */
    public static final int AY_QUERY_DEIVCE_SUCCESS = 114;

    /**
     * QUERY_DEVICE_FAILD
     */
    public static final int AY_QUERY_DEVICE_FAILD = 115;

    /**
     * 开始连接接入服务
     */
    public static final int AY_SESSION_START = 121;

    /**
     * 连接接入服务失败
     */
    public static final int AY_SESSION_CONNECTFAILD = 122;

    /**
     * 登录失败
     */
    public static final int AY_SESSION_LOGIN_FAILD =123;

    /**
     * 登录成功
     */
    public static final int AY_SESSION_LOGIN_SUCCESS = 124;

    /**
     * SESSION_DISCONNECT
     */
    public static final int AY_SESSION_DISCONNECT = 125;

    /**
     * SESSION_RECV_KEY_FRAME
     */
    public static final int AY_SESSION_RECV_KEY_FRAME = 126;

    /**
     * SESSION_LOGIN_DEVICE_FAIL
     */
    public static final int AY_SESSION_LOGIN_DEVICE_FAIL = 127;

    /**
     * SESSION_LOGIN_DEVICE_SUCCESS
     */
    public static final int AY_SESSION_LOGIN_DEVICE_SUCCESS = 128;

    /**
     * SESSION_FAILD
     */
    public static final int AY_SESSION_FAILD = 130;

    /**
     * 重登录Token错误
     */
    public static final int AY_ERROR_HAS_NO_TOKEN = 0x00c9;

    /**
     * 当前用户在另外的地方登录
     */
    public static final int AY_ERROR_FORCE_OFFLINE = 0x00ca;

    /**
     * 收到了服务等待的信息
     */
    public  static final int AY_DEBUG_MSG = 301;

    /**
     * 网络统计
     */
    public static final int AY_NET_STAT = 302;

    /**
     * 是否有SD卡 YES
     */
    public static final int AY_SESSION_HAS_TFCARD_YES = 311;
    /**
     * 是否有SD卡 NO
     */
    public static final int AY_SESSION_HAS_TFCARD_NO = 312;

    /**
     * 隐私模式开启
     */
    public static final int AY_SESSION_PRIVATE_MODE_OPEN = 313;

    /**
     * 隐私模式关闭
     */
    public static final int AY_SESSION_PRIVATE_MODE_CLOSE = 314;

    /**
     * Follows the device-state codes 311 to 314 in the 300 range.
     */
    public static final int AY_DEVICE_DISCOVERY_REPORT = 320;

    /**
     * The only code in the 400 range.
     */
    public  static final int AY_TOKEN_INVALID = 401;

    /**
     * 0x01D509 equals 120073 in decimal and 0x22c4 below equals 8900, both far outside the other
     * ranges, so logs and comparisons of these events show these decimal values.
     */
    public  static final int AY_ACCESS_REPLACE = 0x01D509;

    //Device's video is not empty
    public static final int AY_SESSION_RECV_TS = 0x22c4;
}
