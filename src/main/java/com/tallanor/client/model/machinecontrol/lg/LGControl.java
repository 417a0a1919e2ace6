/*
 * Builds JSON control commands for the device and sends them with SendJson from MachineControl. It
 * also parses the device's replies into result objects that the getters expose. Each command
 * starts from CreatJsonHead, adds a "control" code and its own fields, and is sent as text.
 * Replies enter through ParseLGControl, which trims the buffer and checks the header with
 * ParseJsonHead. It then switches on the control code to a private parser that stores its result
 * in a field of the shared getInstance object. Build failures record ModelError.iBuildJson on
 * ClientModel, parse failures record ModelError.iParseJson, and both return false.
 */
package com.tallanor.client.model.machinecontrol.lg;

import com.tallanor.client.model.ClientModel;
import com.tallanor.client.model.ModelError;
import com.tallanor.client.model.machinecontrol.MachineControl;
import com.tallanor.client.model.tools.Transform;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 *		设备控制封装
 *
 */
public class LGControl extends MachineControl {

	private static final String TAG = "__LGControl";

	/**
	 * Request codes go in the outgoing "control" field. Within each group of ten, a query code
	 * ends in 1 and a setting code ends in 2, e.g. 10011 queries VOX and 10012 sets it.
	 */
	public static final String CMD_Query_MDT = "10001";	///< MDT灵敏度查询
	public static final String CMD_Set_MDT = "10002";	///< MDT灵敏度设置
	public static final String CMD_Query_VOX = "10011";	///< VOX灵敏度查询
	public static final String CMD_Set_VOX = "10012";	///< VOX灵敏度设置
	public static final String CMD_Query_DetectionRecord = "10031";	///< 布防记录查询
	public static final String CMD_Query_SDCard = "10041";	///< sd卡查询
	public static final String CMD_Set_SDCard = "10042";	///< sd卡设置
	public static final String CMD_Query_Facility = "10051";	///< 观察点查询
	public static final String CMD_Set_Facility = "10052";	///< 观察点操作
	public static final String CMD_Query_AlarmDispatch = "10061";	///< 告警分发查询
	public static final String CMD_Set_AlarmDispatch = "10062";	///< 告警分发设置

	/**
	 * Reply codes are compared in ParseLGControl with the control value read from the reply
	 * header. Most share their last four digits with the request they answer (10001 → 20001, 10052
	 * → 20052). 20021 has no matching request code in this class.
	 */
	public static final String CMD_Parse_MDT = "20001";	///< MDT灵敏度查询返回
	public static final String CMD_Parse_VOX = "20011";	///< VOX灵敏度查询返回
	public static final String CMD_Parse_PrivacyAlarm = "20021";	///< 私密性报警
	public static final String CMD_Parse_DetectionRecord = "20031";	///< 布防记录查询返回
	public static final String CMD_Parse_SDCard = "20041";	///< sd卡查询返回
	public static final String CMD_Parse_FacilityList = "20051";	///< 查询观察点列表返回
	public static final String CMD_Parse_Facility = "20052";	///< 查询观察点返回
	public static final String CMD_Parse_AlarmDispatch = "20061";	///< 查询告警分发返回

	/**
	 * These values are passed as strings to the setters. The sensitivity levels go into "value"
	 * for SetMDTSensitivity and SetVOXSensitivity, the format code into SetSDCard's operate, and
	 * the facility codes into SetFacility's value.
	 */
	public static final String Control_Sensitivity_Low = "10";	///< 灵敏度低（MDT/VOX）
	public static final String Control_Sensitivity_Middle = "20";	///< 灵敏度中（MDT/VOX）
	public static final String Control_Sensitivity_High = "30";	///< 灵敏度高（MDT/VOX）
	public static final String Control_Operate_Format = "1000";	///< SD卡格式化
	public static final String Control_Facility_Add = "1";		///<	观察点添加
	public static final String Control_Facility_Delete = "2";		///<	观察点删除
	public static final String Control_Facility_Execute = "3";		///<	观察点执行

	/**
	 * These result holders stay null until a matching reply has been parsed. Most parsers replace
	 * their holder with a new object on every reply, so a caller that kept an earlier reference
	 * still sees the old values. mFacility is created once and then reused, because both the list
	 * reply and the single reply write into it.
	 */
	private JMDT mMDT;
	private JVOX mVOX;
	private JDetectionRecord mDetectionRecord;
	private JFacility mFacility;
	private JSDCard mSDCard;
	private JAlarmDispatch mAlarmDispatch;
	/**
	 * Each getter returns null if no reply of that kind has been parsed yet.
	 */
	public JMDT getMDT() {
		return mMDT;
	}
	public JVOX getVOX() {
		return mVOX;
	}
	public JDetectionRecord getDetectionRecord() {
		return mDetectionRecord;
	}
	public JFacility getFacility() {
		return mFacility;
	}
	public JSDCard getSDCard() {
		return mSDCard;
	}
	public JAlarmDispatch getAlarmDispatch() {
		return mAlarmDispatch;
	}

	/**
	* @Title: QueryMDTSensitivity
	* @Description: TODO(发送MDT灵敏度查询消息)
	* @return boolean    返回类型
	* @throws
	 */
	public boolean QueryMDTSensitivity()
	{
		// 拼装json
		JSONObject command = null;
		// If CreatJsonHead or put throws JSONException, the error is recorded and false is
		// returned before anything is sent.
		try {
			command = CreatJsonHead();
			command.put("control", CMD_Query_MDT);
		} catch (JSONException e) {
			e.printStackTrace();
			ClientModel.getClientModel().refreshLastError(ModelError.iBuildJson, ModelError.strBuildJson);
			return false;
		}
		// The boolean returned is exactly what SendJson reports for the serialized command.
		return SendJson("QueryMDTSensitivity", command.toString());
	}

	/**
	 *
	* @Title: SetMDTSensitivity
	* @Description: TODO(设置MDT灵敏度)
	* @param value 灵敏度等级。10：低，20：中，30：高
	* @param switch_control 是否开启MDT。1：开启，0：关闭
	* @return boolean    返回类型
	* @throws
	 */
	public boolean SetMDTSensitivity(String value, String switch_control)
	{
		// 拼装json
		JSONObject command = null;
		// The parameters are placed in the command as given, with no check. For example,
		// ("20","1") produces control 10002, value "20" and switch "1" on top of the header
		// fields.
		try {
			command = CreatJsonHead();
			command.put("control", CMD_Set_MDT);
			command.put("value", value);
			command.put("switch", switch_control);
		} catch (JSONException e) {
			e.printStackTrace();
			ClientModel.getClientModel().refreshLastError(ModelError.iBuildJson, ModelError.strBuildJson);
			return false;
		}
		return SendJson("SetMDTSensitivity", command.toString());

	}

	/**
	 * Called only from ParseLGControl, after the header of the same bytes has been parsed.
	 */
	private boolean ParseMDTSensitivity(byte[] json)
	{
		String strJson = Transform.Bytes2String(json);
		printParseJson("ParseMDTSensitivity", strJson);
		JSONTokener jsonParser = new JSONTokener(strJson);

		// The holder is replaced before parsing. If the parse fails, mMDT is left as a fresh
		// object with whatever fields were set before the failure, not the previous result.
		mMDT = new JMDT();

		// 把JSON文本parse为JSONObject或者JSONArray
		/*
		 * {
	'control':'20001',
	'value':,
	'switch':,
	'result':result,
}
		 */
		try {
			JSONObject reply = (JSONObject) jsonParser.nextValue();


			/*
value 	value 	int 	是 	灵敏度等级。10：低，20, 中30：高
switch 	switch 	int 	是 	是否开启MDT。1：开启 0:关闭			 */
			mMDT.setValue(reply.getString("value"));
			// getString throws JSONException when a key is absent. If "switch" is missing, "value"
			// has already been stored on the new object when the parse returns false.
			mMDT.setSwitchControl(reply.getString("switch"));

			return true;
		} catch (JSONException e) {
			e.printStackTrace();
			ClientModel.getClientModel().refreshLastError(ModelError.iParseJson, ModelError.strParseJson);
			return false;
		}
	}

	/**
	 *
	* @Title: QueryVOXSensitivity
	* @Description: TODO(查询VOX灵敏度)
	* @return boolean    返回类型
	* @throws
	 */
	public boolean QueryVOXSensitivity()
	{
		// 拼装json
		JSONObject command = null;
		try {
			command = CreatJsonHead();
			command.put("control", CMD_Query_VOX);
		} catch (JSONException e) {
			e.printStackTrace();
			ClientModel.getClientModel().refreshLastError(ModelError.iBuildJson, ModelError.strBuildJson);
			return false;
		}
		return SendJson("QueryVOXSensitivity", command.toString());
	}

	/**
	 *
	* @Title: SetVOXSensitivity
	* @Description: TODO(设置VOX灵敏度)
	* @param value 灵敏度等级。10：低，20：中，30：高
	* @param switch_control 是否开启VOX。1：开启，0：关闭
	* @return boolean    返回类型
	* @throws
	 */
	public boolean SetVOXSensitivity(String value, String switch_control)
	{
		// 拼装json
		JSONObject command = null;
		try {
			command = CreatJsonHead();
			command.put("control", CMD_Set_VOX);
			command.put("value", value);
			command.put("switch", switch_control);
		} catch (JSONException e) {
			e.printStackTrace();
			ClientModel.getClientModel().refreshLastError(ModelError.iBuildJson, ModelError.strBuildJson);
			return false;
		}
		return SendJson("SetVOXSensitivity", command.toString());

	}

	private boolean ParseVOXSensitivity(byte[] json)
	{
		String strJson = Transform.Bytes2String(json);
		printParseJson("ParseVOXSensitivity", strJson);
		JSONTokener jsonParser = new JSONTokener(strJson);

		// Same replace-before-parse rule as the MDT reply: a failed parse leaves a new, partly
		// filled mVOX.
		mVOX = new JVOX();

		// 把JSON文本parse为JSONObject或者JSONArray
		/*
		 * {
	'control':'20011',
	'value':,
	'switch':,
	'result':
}
		 */
		try {
			JSONObject reply = (JSONObject) jsonParser.nextValue();


			/*
value 	value 	int 	是 	灵敏度等级。10：低，20, 中30：高
switch 	switch 	int 	是 	是否开启VOX。1：开启 0:关闭			 */
			mVOX.setValue(reply.getString("value"));
			mVOX.setSwitchControl(reply.getString("switch"));

			return true;
		} catch (JSONException e) {
			e.printStackTrace();
			ClientModel.getClientModel().refreshLastError(ModelError.iParseJson, ModelError.strParseJson);
			return false;
		}
	}

	/**
	 *
	* @Title: QueryDetectionRecord
	* @Description: TODO(查询布防记录)
	* @param start_time 开始时间。yyyymmddHHmmss
	* @param end_time 结束时间。yyyymmddHHmmss
	* @return boolean    返回类型
	* @throws
	 */
	public boolean QueryDetectionRecord(String start_time, String end_time)
	{
		// 拼装json
		JSONObject command = null;
		try {
			command = CreatJsonHead();
			command.put("control", CMD_Query_DetectionRecord);
			// Both times are sent as the caller's strings. The documented format is 14 digits,
			// e.g. "20130402010101".
			command.put("start_time", start_time);
			command.put("end_time", end_time);
		} catch (JSONException e) {
			e.printStackTrace();
			ClientModel.getClientModel().refreshLastError(ModelError.iBuildJson, ModelError.strBuildJson);
			return false;
		}
		return SendJson("QueryDetectionRecord", command.toString());
	}

	private boolean ParseDetectionRecord(byte[] json)
	{
		String strJson = Transform.Bytes2String(json);
		printParseJson("ParseDetectionRecord", strJson);
		JSONTokener jsonParser = new JSONTokener(strJson);

		// Replaced on every reply, so a failed parse loses the previous record.
		mDetectionRecord = new JDetectionRecord();

		// 把JSON文本parse为JSONObject或者JSONArray
		/*
		 * 'control':'20031',
	'start_time':'20130402010101',
	'end_time':'20130415090909',
	'value':'20130402010101=5|20130404141522=10|.....'
}
		 */
		try {
			JSONObject reply = (JSONObject) jsonParser.nextValue();


			/*
			 * start_time		start_time		string		是		记录开始时间。格式：yyyymmddHHmmss
end_time		end_time		string		是		记录结束时间。格式同上
value		value		string		是		记录查询结果。记录时间|时间|......说明：value为1 布防0 撤防			 */
			mDetectionRecord.setStartTime(reply.getString("start_time"));
			mDetectionRecord.setEndTime(reply.getString("end_time"));
			// The record list is kept as one raw string of time=state pairs separated by '|'. No
			// splitting happens here.
			mDetectionRecord.setValue(reply.getString("value"));

			return true;
		} catch (JSONException e) {
			e.printStackTrace();
			ClientModel.getClientModel().refreshLastError(ModelError.iParseJson, ModelError.strParseJson);
			return false;
		}
	}

	/**
	 *
	* @Title: QuerySDCard
	* @Description: TODO(查询sd卡)
	* @return boolean    返回类型
	* @throws
	 */
	public boolean QuerySDCard()
	{
		// 拼装json
		JSONObject command = null;
		try {
			command = CreatJsonHead();
			command.put("control", CMD_Query_SDCard);
		} catch (JSONException e) {
			e.printStackTrace();
			ClientModel.getClientModel().refreshLastError(ModelError.iBuildJson, ModelError.strBuildJson);
			return false;
		}
		return SendJson("QuerySDCard", command.toString());
	}

	/**
	 *
	* @Title: SetSDCard
	* @Description: TODO(设置sd卡)
	* @param operate 操作。1000：格式化
	* @param switch_record 是否开启录音。1：开启，0：关闭
	* @return boolean    返回类型
	* @throws
	 */
	public boolean SetSDCard(String operate, String switch_record)
	{
		// 拼装json
		JSONObject command = null;
		try {
			command = CreatJsonHead();
			command.put("control", CMD_Set_SDCard);
			// Both fields are always sent together, so a format request also carries the recording
			// switch value.
			command.put("operate", operate);
			command.put("switch_record", switch_record);
		} catch (JSONException e) {
			e.printStackTrace();
			ClientModel.getClientModel().refreshLastError(ModelError.iBuildJson, ModelError.strBuildJson);
			return false;
		}
		return SendJson("SetSDCard", command.toString());
	}

	private boolean ParseSDCard(byte[] json)
	{
		String strJson = Transform.Bytes2String(json);
		printParseJson("ParseSDCard", strJson);
		JSONTokener jsonParser = new JSONTokener(strJson);

		mSDCard = new JSDCard();

		// 把JSON文本parse为JSONObject或者JSONArray
		/*
		 * {
	'control':'20041',
	'value':,
	'switch_record':,
	'result':
}
		 */
		try {
			JSONObject reply = (JSONObject) jsonParser.nextValue();


			/*
			 * value		value		int		是		sd卡存在状态。1：存在，0：不存在
switch_record		switch_record		int		是		是否开启录音。1：开启，0：关闭			 */
			mSDCard.setValue(reply.getString("value"));
			mSDCard.setSwitchRecord(reply.getString("switch_record"));
			// The reply must also carry total_v and free_v. If either is absent, the parse fails
			// after value and switch_record have already been stored.
			mSDCard.setTotalValue(reply.getString("total_v"));
			mSDCard.setFreeValue(reply.getString("free_v"));

			return true;
		} catch (JSONException e) {
			e.printStackTrace();
			ClientModel.getClientModel().refreshLastError(ModelError.iParseJson, ModelError.strParseJson);
			return false;
		}
	}

	/**
	 *
	* @Title: QueryFacility
	* @Description: TODO(查询观察点列表)
	* @return boolean    返回类型
	* @throws
	 */
	public boolean QueryFacility()
	{
		// 拼装json
		JSONObject command = null;
		try {
			command = CreatJsonHead();
			command.put("control", CMD_Query_Facility);
		} catch (JSONException e) {
			e.printStackTrace();
			ClientModel.getClientModel().refreshLastError(ModelError.iBuildJson, ModelError.strBuildJson);
			return false;
		}
		return SendJson("QueryFacility", command.toString());
	}

	/**
	 *
	* @Title: SetFacility
	* @Description: TODO(观察点操作)
	* @param value 操作方式
	* @param index 观察点索引
	* @param x x坐标（扩大10倍）
	* @param y y坐标（扩大10倍）
	* @param z z坐标（扩大10倍）
	* @return boolean    返回类型
	* @throws
	 */
	public boolean SetFacility(String value, String index, String x, String y, String z)
	{
		// 拼装json
		JSONObject command = null;
		// All five fields are always sent, whichever operation value selects. The coordinates are
		// passed through unchanged.
		try {
			command = CreatJsonHead();
			command.put("control", CMD_Set_Facility);
			command.put("value", value);
			command.put("index", index);
			command.put("x", x);
			command.put("y", y);
			command.put("z", z);
		} catch (JSONException e) {
			e.printStackTrace();
			ClientModel.getClientModel().refreshLastError(ModelError.iBuildJson, ModelError.strBuildJson);
			return false;
		}
		return SendJson("SetFacility", command.toString());
	}

	private boolean ParseFacilityList(byte[] json)
	{
		String strJson = Transform.Bytes2String(json);
		printParseJson("ParseFacilityList", strJson);
		JSONTokener jsonParser = new JSONTokener(strJson);

		// The holder is created lazily and shared with ParseFacility, so index and value from a
		// single-point reply survive a later list reply.
		if(mFacility == null) {
			mFacility = new JFacility();
		}

		// 把JSON文本parse为JSONObject或者JSONArray
		/*
		 * {
	'control':'20051',
	'value':[
	         {'index':, 'x':, 'y':, 'z':},
	         {'index':, 'x':, 'y':, 'z':},
	         .......
	        ],
	'result':
}
		 */
		try {
			JSONObject reply = (JSONObject) jsonParser.nextValue();

			/*
value		value		array		是		观察点信息。
 */
			 JSONArray children   = reply.getJSONArray("value");

	         // The list is built separately and only swapped in at the end. A bad entry partway
	         // through throws before setListValue, so the previous list in mFacility stays in
	         // place.
	         ArrayList<JFacility.JFacilityInfo> jFacilityInfos = new ArrayList<>();
	         for(int i=0; i < children.length(); i++) {

	             JSONObject jsonObj = children.getJSONObject(i);

	             // JFacilityInfo is an inner class, so each entry is created through the current
	             // mFacility instance.
	             JFacility.JFacilityInfo jFacilityInfo = mFacility.new JFacilityInfo();
	             jFacilityInfo.setInfoIndex(jsonObj.getString("index"));
	             jFacilityInfo.setX(jsonObj.getString("x"));
	             jFacilityInfo.setY(jsonObj.getString("y"));
	             jFacilityInfo.setZ(jsonObj.getString("z"));

	             jFacilityInfos.add(jFacilityInfo);
	         }

	         // An empty "value" array stores an empty list rather than keeping the old one.
	         mFacility.setListValue(jFacilityInfos);

			return true;
		} catch (JSONException e) {
			e.printStackTrace();
			ClientModel.getClientModel().refreshLastError(ModelError.iParseJson, ModelError.strParseJson);
			return false;
		}
	}

	private boolean ParseFacility(byte[] json)
	{
		String strJson = Transform.Bytes2String(json);
		printParseJson("ParseFacility", strJson);
		JSONTokener jsonParser = new JSONTokener(strJson);

		if(mFacility == null) {
			mFacility = new JFacility();
		}

		// 把JSON文本parse为JSONObject或者JSONArray
		/*
		 * {
	'control':'20052',
	'index':,
	'value':
}
		 */
		try {
			JSONObject reply = (JSONObject) jsonParser.nextValue();

			// Only index and value are updated here; the point list from an earlier list reply is
			// left as it was.
			mFacility.setIndex(reply.getString("index"));
			mFacility.setValue(reply.getString("value"));

			return true;
		} catch (JSONException e) {
			e.printStackTrace();
			ClientModel.getClientModel().refreshLastError(ModelError.iParseJson, ModelError.strParseJson);
			return false;
		}
	}


	/**
	 *
	* @Title: QueryAlarmDispatch
	* @Description: TODO(查询告警分发)
	* @return boolean    返回类型
	* @throws
	 */
	public boolean QueryAlarmDispatch()
	{
		// 拼装json
		JSONObject command = null;
		try {
			command = CreatJsonHead();
			command.put("control", CMD_Query_AlarmDispatch);
		} catch (JSONException e) {
			e.printStackTrace();
			ClientModel.getClientModel().refreshLastError(ModelError.iBuildJson, ModelError.strBuildJson);
			return false;
		}
		return SendJson("QueryAlarmDispatch", command.toString());
	}

	/**
	 *
	* @Title: SetAlarmDispatch
	* @Description: TODO(设置告警分发)
	* @param switch_control 是否开启告警分发。1：开启，0：关闭
	* @param starttime 开始时间，HHmm
	* @param endtime 结束时间，HHmm
	* @return boolean    返回类型
	* @throws
	 */
	public boolean SetAlarmDispatch(String switch_control, String starttime, String endtime)
	{
		// 拼装json
		JSONObject command = null;
		try {
			command = CreatJsonHead();
			command.put("control", CMD_Set_AlarmDispatch);
			command.put("switch", switch_control);
			command.put("start_time", starttime);
			command.put("end_time", endtime);
		} catch (JSONException e) {
			e.printStackTrace();
			ClientModel.getClientModel().refreshLastError(ModelError.iBuildJson, ModelError.strBuildJson);
			return false;
		}
		return SendJson("SetAlarmDispatch", command.toString());
	}

	/**
	 * Same replace-before-parse pattern as the other parsers. This one is public, so it can also
	 * be called outside the dispatcher.
	 */
	public boolean ParseAlarmDispatch(byte[] json)
	{
		String strJson = Transform.Bytes2String(json);
		printParseJson("ParseAlarmDispatch", strJson);
		JSONTokener jsonParser = new JSONTokener(strJson);

		// A failed parse leaves a new holder carrying only the fields read before the missing key.
		mAlarmDispatch = new JAlarmDispatch();

		// 把JSON文本parse为JSONObject或者JSONArray
		/*
		 * {
	'control':'20061',
	'switch':,
	'start_time':,
	'end_time':,
	'result':
}
		 */
		try {
			JSONObject reply = (JSONObject) jsonParser.nextValue();
			mAlarmDispatch.setSwitch(reply.getString("switch"));
			mAlarmDispatch.setStartTime(reply.getString("start_time"));
			mAlarmDispatch.setEndTime(reply.getString("end_time"));

			return true;
		} catch (JSONException e) {
			e.printStackTrace();
			ClientModel.getClientModel().refreshLastError(ModelError.iParseJson, ModelError.strParseJson);
			return false;
		}
	}

	/**
	 * 对tcp server返回的消息进行拆解,以及对应的消息通知机制
	 *  @param srcdata 需要被拆解的json数据
	 * @param datalen 需要被拆解的json数据的长度
	 *
	 */
	public boolean ParseLGControl(byte[] srcdata, int datalen)
	{
		// Rejects a null buffer, or a datalen larger than the buffer, by recording a parse error
		// and returning false.
		if(srcdata == null || srcdata.length < datalen) {
			ClientModel.getClientModel().refreshLastError(ModelError.iParseJson, ModelError.strParseJson);
			return false;
		}

		// Only the first datalen bytes are copied, so any bytes past datalen in srcdata are never
		// parsed. For example, datalen 40 on a 1024-byte buffer keeps 40 bytes.
		byte[] data = new byte[datalen];
		Arrays.fill(data, (byte) 0);
		System.arraycopy(srcdata, 0, data, 0, datalen);


		// 先解析头部
		if(!LGControl.getInstance().ParseJsonHead(data))
			return false;

		// 再根据命令字，解析具体命令的返回信息
//		{
//			"control":"20001",
//			"value":,
//			"switch":,
//			"result":
//		}
		String control = LGControl.getInstance().getControl();
		// Every step goes through getInstance() rather than this, so results always land in the
		// shared singleton whichever instance received the data.
		switch(control)
		{
		case LGControl.CMD_Parse_MDT:
			if(LGControl.getInstance().ParseMDTSensitivity(data)) {
				return true;
			}
			break;
		case LGControl.CMD_Parse_VOX:
			if(LGControl.getInstance().ParseVOXSensitivity(data)) {
				return true;
			}
			break;
		// The privacy alarm reply is accepted without reading any body fields, and no holder
		// changes.
		case LGControl.CMD_Parse_PrivacyAlarm:
			return true;
		case LGControl.CMD_Parse_DetectionRecord:
			if(LGControl.getInstance().ParseDetectionRecord(data)) {
				return true;
			}
			break;
		case LGControl.CMD_Parse_SDCard:
			if(LGControl.getInstance().ParseSDCard(data)) {
				return true;
			}
			break;
		case LGControl.CMD_Parse_FacilityList:
			if(LGControl.getInstance().ParseFacilityList(data)) {
				return true;
			}
			break;
		case LGControl.CMD_Parse_Facility:
			if(LGControl.getInstance().ParseFacility(data)) {
				return true;
			}
			break;
		case LGControl.CMD_Parse_AlarmDispatch:
			if(LGControl.getInstance().ParseAlarmDispatch(data)) {
				return true;
			}
			break;
		// An unrecognized control code falls through to the shared error path below.
		default:
			break;

		}

		// Reached for an unknown code or a failed specific parser. In the second case the parser
		// has already recorded the same error, and it is recorded again here.
		ClientModel.getClientModel().refreshLastError(ModelError.iParseJson, ModelError.strParseJson);
		return false;
	}

	/**
	 * The singleton is created when the class loads. Its result fields are shared by every caller
	 * of getInstance, including the dispatcher above.
	 */
	private static final LGControl mLGControl = new LGControl();

	public static LGControl getInstance()
	{
		return mLGControl;
	}

}
