/*
 * Builds and parses the JSON control messages exchanged with a device, through the one shared
 * instance from getInstance. Each send method starts from a head with a fixed OEM id and version,
 * adds a control code and its parameters, and hands the string's bytes to the client model.
 * ParseMachineControl reads a received buffer's head into this object's fields, handles the rotate
 * reply itself and passes every other control code to LGControl. The header fields and mRotate are
 * overwritten by each parse and shared by all callers. Failures return false after recording an
 * error code in the client model.
 */
package com.tallanor.client.model.machinecontrol;

import com.tallanor.client.model.ClientModel;
import com.tallanor.client.model.ModelError;
import com.tallanor.client.model.machinecontrol.lg.LGControl;
import com.tallanor.client.model.tools.ILog;
import com.tallanor.client.model.tools.Transform;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 设备控制指令封装类
 *
 */
public class MachineControl {
	private static final String TAG="__MachineControl";
	//查询云台转动角度 
	public static final String CMD_Query_Rotate = "50001";
	//设置云台转动角度
	public static final String CMD_Set_Rotate = "50002";
	//设备重启
	public static final String CMD_Set_Reboot = "50011";	
	//恢复出厂设置
	public static final String CMD_Set_Reset = "50021";
	
	//云台转动角度返回
	public static final String CMD_Parse_Rotate = "60001";
	
	//开关定义
	public static final String Control_Switch_On = "1";
	public static final String Control_Switch_Off = "0";
	
	//设备标识符
	private static final int OEM_ID = 100;
	private static final String VERSION = "1.0.0.1";
	
	/**
	 * Constant true, so printJson always logs, and printParseJson logs whenever its name check
	 * passes.
	 */
	protected static final boolean OpenLog = true;
	
	//控制消息
	private JRotate mRotate;
	
	//Get方法
	public JRotate getRotate() {
		// Null until ParseRotate first runs; afterwards it holds the latest parse, which after a
		// failed parse may be a fresh object with only some fields set.
		return mRotate;
	}
	
	//解析json的HEAD内容
	private String strOEMId;
	private String strVersion;	
	private String strControl;
	
	//Get方法
	public String getOEMId() {
		return strOEMId;
	}
	public String getVersion() {
		return strVersion;
	}
	public String getControl() {
		return strControl;
	}
	
	//Set方法
	protected void setOEMId(final String strOEMId){
		this.strOEMId = strOEMId;
	}	
	protected void setVersion(final String strVersion){
		this.strVersion = strVersion;
	}	
	protected void setControl(final String strControl){
		this.strControl = strControl;
	}
	
	protected void printJson(final String cmdname,final String jsondata) 
	{
		if(OpenLog)
		{
		ILog.i(TAG, cmdname +" Send Json Len:"+ jsondata.length()+ "String: " + jsondata);
		ILog.i(TAG, cmdname +" Send Json byte[]: "+ Transform.Bytes2HexString(" ", jsondata.getBytes()));
		}
	}
	
	protected void printParseJson(final String cmdname,final String jsondata) 
	{
		if(OpenLog)
		{
			//只打印协议内容，其他不予打印
			if("ParseJsonHead".equals(cmdname))
			{
				// Only the head parse is logged, so the same received text is printed once per
				// message rather than once per parse step.
				ILog.i(TAG, cmdname +" Recive Json Len:"+ jsondata.length()+ "String: " + jsondata);
				ILog.i(TAG, cmdname +" Recive Json byte[]: "+ Transform.Bytes2HexString(" ", jsondata.getBytes()));
			}
		}
	}
	
	//创建json的HEAD内容
	protected JSONObject CreatJsonHead() throws JSONException{
		JSONObject head = new JSONObject();
		head.put("oem_id",OEM_ID);
		head.put("version",VERSION);
		return head;
	}
	
	//解析json的HEAD内容
	protected boolean ParseJsonHead(byte[] json)
	{
		String strJson = Transform.Bytes2String(json);
		
		printParseJson("ParseJsonHead",strJson);
		
		//检查strJson是否合法
		if(strJson.indexOf("oem_id") == -1 && strJson.indexOf("version") == -1 && strJson.indexOf("control") == -1)
		{
			// Reached only when none of the three keys appears; if at least one does, parsing
			// continues. For example, {"version":"1"} passes this check but then fails at
			// getString for oem_id, giving the parse error below.
			ClientModel.getClientModel().refreshLastError(ModelError.iNotJson, ModelError.strNotJson);
			return false;
		}
		
		JSONTokener jsonParser = new JSONTokener(strJson);
		try {
			// 此时还未读取任何json文本，直接读取就是一个JSONObject对象。
			JSONObject reply = (JSONObject) jsonParser.nextValue(); 
			// Fields are set in order, so a message missing control still updates the OEM id and
			// version before the exception is thrown.
			setOEMId(reply.getString("oem_id"));
			setVersion(reply.getString("version"));
			setControl(reply.getString("control"));
			return true;
		} catch (JSONException e) {
			e.printStackTrace();
			ClientModel.getClientModel().refreshLastError(ModelError.iParseJson, ModelError.strParseJson);
			return false;
		}		
	}
	
	//发送控制消息
	protected boolean SendJson(final String cmdname,final String jsondata)
	{
		//1、生成传输字符串
		printJson("SendJson "+cmdname,jsondata);
		
		//2、传输
		return ClientModel.getClientModel().MachineCtrl(jsondata.getBytes(), jsondata.getBytes().length);
	}
	
	//用于测试
	public boolean SendTest(final String testword)
	{
		return SendJson("SendTest", testword);
	}
	
	//查询云台转动角度
	public boolean QueryRotate()
	{
		JSONObject command = null;
		//1、生成传输字符串
		try {
			command = CreatJsonHead();
			
			command.put("control",CMD_Query_Rotate);
			
		} catch (JSONException e) {
			e.printStackTrace();	
			ClientModel.getClientModel().refreshLastError(ModelError.iBuildJson, ModelError.strBuildJson);
			return false;
		}	
		
		//2、传输
		return SendJson("QueryRotate",command.toString());
	}
	
	//设置云台转动角度
	public boolean SetRotate(final String turn_horizontal,final String turn_vertical)
	{
		JSONObject command = null;
		//1、生成传输字符串
		try {
			command = CreatJsonHead();
			
			command.put("control",CMD_Set_Rotate);
			// The angle values are sent as given; org.json's put with a null value removes the
			// key, so a null angle leaves that field out.
			command.put("turn_h",turn_horizontal);
			command.put("turn_v",turn_vertical);
			
		} catch (JSONException e) {
			e.printStackTrace();	
			ClientModel.getClientModel().refreshLastError(ModelError.iBuildJson, ModelError.strBuildJson);
			return false;
		}	
		
		//2、传输
		return SendJson("SetRotate",command.toString());
	}
	
	//解析当前的云台转动角度
	public boolean ParseRotate(byte[] json)
	{
		String strJson = Transform.Bytes2String(json);
		
		// With the name check in printParseJson, this call logs nothing.
		printParseJson("ParseRotate",strJson);
		
		JSONTokener jsonParser = new JSONTokener(strJson);
		//生成对象
		mRotate = new JRotate();
		
		try {
			// 此时还未读取任何json文本，直接读取就是一个JSONObject对象。
			JSONObject reply = (JSONObject) jsonParser.nextValue(); 
			 
			mRotate.setTurnHorizontal(reply.getString("turn_h"));
			mRotate.setTurnVertical(reply.getString("turn_v"));
			
			return true;
			
		} catch (JSONException e) {
			e.printStackTrace();	
			ClientModel.getClientModel().refreshLastError(ModelError.iParseJson, ModelError.strParseJson);
			return false;
		}		
	}
	
	//重启
	public boolean SetReboot(final String switch_control)
	{
		JSONObject command = null;
		//1、生成传输字符串
		try {
			command = CreatJsonHead();
			
			command.put("control",CMD_Set_Reboot);
			// Takes one of the switch strings, e.g. Control_Switch_On gives "switch":"1".
			command.put("switch",switch_control);
			
		} catch (JSONException e) {
			e.printStackTrace();	
			ClientModel.getClientModel().refreshLastError(ModelError.iBuildJson, ModelError.strBuildJson);
			return false;
		}	
		
		//2、传输
		return SendJson("SetReboot",command.toString());
	}
	
	//恢复出厂设置
	public boolean SetReset(final String switch_control)
	{
		JSONObject command = null;
		//1、生成传输字符串
		try {
			command = CreatJsonHead();
			
			command.put("control",CMD_Set_Reset);
			command.put("switch",switch_control);
			
		} catch (JSONException e) {
			e.printStackTrace();	
			ClientModel.getClientModel().refreshLastError(ModelError.iBuildJson, ModelError.strBuildJson);
			return false;
		}	
		
		//2、传输
		return SendJson("SetReset",command.toString());
	}
	
	public boolean ParseMachineControl(byte[] srcdata,int datalen)
	{
		if(null == srcdata)
		{
			ClientModel.getClientModel().refreshLastError(ModelError.iParseJson, ModelError.strParseJson);
			return false;
		}
		// A buffer shorter than the stated length is rejected; a longer one is cut, e.g. datalen
		// 10 on a 20-byte buffer keeps bytes 0 to 9.
		if(srcdata.length < datalen)
		{
			ClientModel.getClientModel().refreshLastError(ModelError.iParseJson, ModelError.strParseJson);
			return false;
		}
		
		//截取前datalen字节
		byte[] data = new byte[datalen];
		Arrays.fill(data, (byte)0);
		System.arraycopy(srcdata, 0, data, 0, datalen);
		
		//1、解析固定头数据
		if(!ParseJsonHead(data))
		{
			return false;
		}
		
		// The control code was set by ParseJsonHead just above, so the choice always follows the
		// message being parsed.
		switch(getControl())
		{
			case CMD_Parse_Rotate:
				if(ParseRotate(data))
				{
					return true;
				}				
				break;
			default:
				// Every code other than the rotate reply goes to LGControl, which receives the
				// original buffer and length rather than the trimmed copy.
				return LGControl.getInstance().ParseLGControl(srcdata, datalen);
		}

		// Reached only when ParseRotate fails, which has already recorded the same error code.
		ClientModel.getClientModel().refreshLastError(ModelError.iParseJson, ModelError.strParseJson);
		return false;
	}

	
	//对外接口
	private static final MachineControl mMachineControl = new MachineControl();

	
	public static MachineControl getInstance()
	{
		return mMachineControl;
	}
}
