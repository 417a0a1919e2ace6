package com.tallanor.client.sdk;

/**
 * Handler for SDK messages. AYClientSDKModel.SetCallBack registers one object with both JAYWebSDK
 * and JAYNetSDK. A single implementation therefore receives status, playback, history, OEM and API
 * results from both.
 */
public interface AYClientSDKCallBack {
	/**
	 * 错误消息回调
	 * 
	 * @param msg_num
	 *          消息类型，参看 MessageNum 内部类
	 * @param description
	 *          消息描述
	 */
	void OnStatusMsg(int msg_num, String description);

	/**
	 * 播放状态消息回调
	 * 
	 * @param device_id
	 *          设备ID
	 * @param channel_index
	 *          通道索引
	 * @param type
	 *          类型，1=设备的PlayState，2=设备的等级SpeakLevel 3=设备的信号SignalStrength
	 * @param param_int
	 *          type = 1时，0未播放，1网络中断 2 重连中 3重连失败 4视频播放异常 5声音播放异常 6播放成功
	 *          type = 2时，表示发言权（麦克）等级，普通客户为0,高于管理员客户
	 *          type = 3时，表示当前的信号强度，1~10,5为可使用信号，1~3为勉强能用信号
	 * @param param_string0
	 *          参数，只有type = 1时比较有意义，便于用户记录错误。
	 *          一般为[序列号]-[频道号]-[msgType]-[errorcode]，这是为了保持唯一性。
	 */
	void OnPlaystateChange(String device_id, int channel_index, int type, int param_int, String param_string0);

  /**
   * 返回NVR历史的回调
   * 
   * @param device_id 设备ID
   * @param channel_index 通道索引
   * @param cur_page 当前页数，从0开始
   * @param total_pages 总页数，从1开始
   * @param start_times 录像片段开始时间
   * @param end_times 录像片段结束时间
   */
  void OnNvrHistoryList(String device_id, int channel_index, int cur_page, int total_pages, int[] start_times, int[] end_times);
  
  /**
   * 返回CPU占用率与CPU核心
   * 
   * @param data CPU数据,返回1，2，3，4分别代表实时CPU占用值（-1为暂无数据）,CPU核心（CPU核心-1为暂无数据）,当前CPU占用率(-1为暂无数据)，峰值CPU占用率(-1为暂无数据)
   * @param length 长度
   */
  void OnRecvOEMData(byte[] data, int length);
  
  /**
   * 返回日历获取云视频地址及时间段回调
   * 
   * @param code errorcode
   * @param data errorcode为200返回m3u8 URL
   */
  void OnApiState(int code, String data);
	
	/**
	 * Codes are grouped by hundreds rather than numbered in a row. 1xx covers entry, device query
	 * and session. 2xx covers token errors. 3xx covers debug, network, card and private-mode
	 * state. 4xx covers token and 5xx player buffering. 8900 and 120073 stand outside these
	 * groups, so a handler switching on msg_num needs a default branch for values it does not
	 * know.
	 */
	public static class MessageNum {
		public final static int AY_UNKNOWN = 0;

		/**
		 * 开始一个任务，与 AY_STOP_TASK 成对消息 param_int 和 param_string 都没有意义
		 */
		public final static int AY_START_TASK = 1;
		/**
		 * 错误消息
		 */
		public final static int AY_ERROR = 2;

		/**
		 * 表示 param_string 是单提示类型的字符串 param_int 没有意义
		 */
		public final static int AY_STRINGMSG = 3;

		/**
		 * 任务结束，与 AY_START_TASK 成对消息 param_int 和 param_string 都没有意义
		 */
		public final static int AY_STOP_TASK = 8;

		/**
		 * 开始获取系统入口配置，与 AY_GET_ENTRY_CONFIG_XXX 成对消息
		 * param_int 没有意义，param_string 不为空时是用户间接要求检测WIFI热点 不为空时是系统自检测WIFI热点
		 */
		public final static int AY_START_GET_ENTRY_CONFIG = 101;
		/**
		 * 获取系统入口配置失败，与 AY_START_GET_ENTRY_CONFIG 成对消息
		 * param_int 没有意义，param_string,该参数指定了AYWebAPI的错误码 
		 */
		public final static int AY_GET_ENTRY_CONFIG_FAILD = 102;
		/**
		 * 获取系统入口配置成功，与 AY_START_GET_ENTRY_CONFIG 成对消息
		 * param_int， param_string 都没有意义
		 */
		public final static int AY_GET_ENTRY_CONFIG_SUCCESS = 103;

		/**
		 * 开始查询设备信息，目前只判断设备是够在线。与 AY_QUERY_DEVICE_XXX 成对消息
		 * param_int 没有意义，param_string 为序列号,即 DeviceID
		 */
		public final static int AY_START_QUERY_DEVICE = 111;
		/**
		 * 无法查询设备，因为序列号无效，与 AY_QUERY_DEVICE_XXX 成对消息
		 * param_int 没有意义，param_string 为序列号,即 DeviceID
		 */
		public final static int AY_QUERY_DEVICE_INVALIDMSG = 112;
		/**
		 * 设备不在线，与 AY_QUERY_DEVICE_XXX 成对消息
		 * param_int 没有意义，param_string 为序列号,即 DeviceID
		 */
		public final static int AY_QUERY_DEVICE_BUT_NOTCONNECTED = 113;
		/**
		 * Success result of the device query started by AY_START_QUERY_DEVICE.
		 */
		public final static int AY_QUERY_DEIVCE_SUCCESS = 114;
		/**
		 * 查询设备失败，与 AY_QUERY_DEVICE_XXX 成对消息
		 * param_int 没有意义，param_string 为序列号,即 DeviceID
		 */
		public final static int AY_QUERY_DEVICE_FAILD = 115;

		/**
		 * 开始创建会话，与 SDK_SESSION_XXX 成对消息
		 */
		public final static int AY_SESSION_START = 121;
		/**
		 * 说明连接服务器失败，与 SDK_SESSION_XXX 成对消息
		 */
		public final static int AY_SESSION_CONNECTFAILD = 122;

		/**
		 * 直接登录PAS失败，与 SDK_SESSION_XXX 成对消息
		 */
		public final static int AY_SESSION_LOGIN_FAILD = 123;
		/**
		 * Success counterpart of AY_SESSION_LOGIN_FAILD.
		 */
		public final static int AY_SESSION_LOGIN_SUCCESS = 124;

		/**
		 * 会话断开连接
		 */
		public final static int AY_SESSION_DISCONNECT = 125;

		/**
		 * 收到关键帧
		 */
		public final static int AY_SESSION_RECV_KEY_FRAME = 126;
		
		/**
		 * 登录PAS失败，与 SDK_SESSION_XXX 成对消息
     * errorcode 为 ay_plugin_stream_errcode
		 */
		public final static int AY_SESSION_LOGIN_DEVICE_FAIL = 127;
		/**
		 * Success counterpart of AY_SESSION_LOGIN_DEVICE_FAIL.
		 */
		public final static int AY_SESSION_LOGIN_DEVICE_SUCCESS = 128;
		
		/**
		 * 创建连接失败，连接DMS失败。与 SDK_SESSION_XXX 成对消息
		 * param_int 没有意义，param_string 没有意义
		 */
		public final static int AY_SESSION_FAILD = 130;
		
		/**
		 * 无token或者token失效
		 */
		public final static int AY_ERROR_HAS_NO_TOKEN = 201;
		
		/**
		 * 强制下线
		 */
		public final static int AY_ERROR_FORCE_OFFLINE = 202;

		/**
		 * 调试信息，仅在调试时有用
		 */
		public final static int AY_DEBUG_MSG = 301;
		/**
		 * 网络监测信息
		 */
		public final static int AY_NET_STAT = 302;
		
		/**
		 * 是否有Tf卡
		 */
		public final static int AY_SESSION_HAS_TFCARD_YES = 311;
		/**
		 * Counterpart of AY_SESSION_HAS_TFCARD_YES. 313 and 314 likewise report the two
		 * private-mode states.
		 */
		public final static int AY_SESSION_HAS_TFCARD_NO = 312;
		public final static int AY_SESSION_PRIVATE_MODE_OPEN = 313;
		public final static int AY_SESSION_PRIVATE_MODE_CLOSE = 314;
		
		public final static int AY_DEVICE_DISCOVERY_REPORT = 320;
    
    /**
     * token无效
     */
    public final static int AY_TOKEN_INVALID = 401;
    
    /**
     * 播放器缓冲
     */
    public final static int AY_PLAYER_LOADING_START = 501;
    
    /**
     * 播放器缓冲完成
     */
    public final static int AY_PLAYER_LOADING_END = 502;
    
    /**
     * 另一个账号登录
     */
    public final static int AY_ACCESS_REPLACE = 120073;
    
    /**
     * 收到TS数据
     */
    public final static int AY_SESSION_RECV_TS = 8900;
	}
}
