package com.tallanor.client.model;

/**
 * Error codes come in numbered groups, and a strXxx message shares the suffix of its iXxx code.
 * iInit, the iUP codes and iGetM3U8Fail have no message string. Add new codes at the end of their
 * group so that existing values keep their meaning.
 */
public class ModelError {
	public final static int iSuccesss = 0;
	/**
	 * The first group runs from 0x1389 (5001) to 0x139b (5019), just above
	 * SDKError.NULL_POINT_EXCEPTION (5000).
	 */
	public final static int iRequestRegCode_Mode = iSuccesss + 0x1389;
	public final static int iMyDeviceList_Size = iSuccesss + 0x138a;
	public final static int iShareDeviceList_Size = iSuccesss + 0x138b;
	public final static int iDeviceOwnerUndefine = iSuccesss + 0x138c;
	public final static int iDeviceTokenNull = iSuccesss + 0x138d;
	public final static int iSeekTypeUndefine = iSuccesss + 0x138e;
	public final static int iChanageRateOverRange = iSuccesss + 0x138f;
	public final static int iDeviceNull = iSuccesss + 0x1390;
	public final static int iDeviceSNNoFound = iSuccesss + 0x1391;
	public final static int iAlarmSize = iSuccesss + 0x1392;
	public final static int iSpeakDataLarge = iSuccesss + 0x1393;
	public final static int iVideoSquareDeviceList_Size = iSuccesss + 0x1394;
	public final static int iFilePathError = iSuccesss + 0x1395;
	public final static int iBuildJson = iSuccesss + 0x1396;
	public final static int iParseJson = iSuccesss + 0x1397;
	public final static int iCurDeviceNullPoint = iSuccesss + 0x1398;
	public final static int iCurDeviceRatesNullPoint = iSuccesss + 0x1399;
	public final static int iNotJson = iSuccesss + 0x139a;
	public final static int iURLEncodeFail = iSuccesss + 0x139b;
	
	public final static String strRequestRegCode_Mode = "RequestRegCode_Mode undefine";
	public final static String strMyDeviceList_Size = "MyDeviceList size mistakes";
	public final static String strShareDeviceList_Size = "ShareDeviceList size mistakes";
	public final static String strDeviceOwnerUndefine = "Device owner mistakes";
	public final static String strDeviceTokenNull = "Device token is null";
	public final static String strSeekTypeUndefine = "Seek type undefine";
	public final static String strChanageRateOverRange = "Change rate over range";
	public final static String strDeviceNull = "Device is null";
	public final static String strDeviceSNNoFound = "Device SN no found";
	public final static String strAlarmSize="Alarm size mistakes";
	public final static String strSpeakDataLarge="Speak data is too large,max size is 128k";
	public final static String strVideoSquareDeviceList_Size="VideoSquareDeviceList size mistakes";
	public final static String strFilePathError="File path error";
	public final static String strBuildJson="Build json error";
	public final static String strParseJson="Parse json error";
	public final static String strCurDeviceNullPoint="CurDeivce null point";
	public final static String strCurDeviceRatesNullPoint="CurDeivce Rates null point";
	public final static String strNotJson="This is not json";
	public final static String strURLEncodeFail="URLEncode fail";
	
	/**
	 * This group is 0x1770 (6000) to 6003.
	 */
	public final static int iParameIsNull = 0x1770;
	public final static int iNotStart=iParameIsNull+ 0x01;
	public final static int iInit=iParameIsNull+ 0x02;
	public final static int iIsPlay=iParameIsNull+ 0x03;
	
	/**
	 * This group is 0x17d4 (6100) to 6103, named after the exception each one reports.
	 */
	public final static int iUPIllegalArgumentException = 0x17d4;
	public final static int iUPSecurityException = iUPIllegalArgumentException + 0x01;
	public final static int iUPIllegalStateException = iUPIllegalArgumentException + 0x02;
	public final static int iUPIOException = iUPIllegalArgumentException + 0x03;
	
	/**
	 * This group is 0x1838 (6200) and 6201.
	 */
	public final static int iGetM3U8Fail=0x1838;
	public final static int iBitmapNull=iGetM3U8Fail+0x01;

	public final static String strParameIsNull="Have some parame is null";
	public final static String strNotStart="Please start player first";
	public final static String strIsPlay="Video is play";
	public final static String strBitmapNull="Bitmap is null point";
}
