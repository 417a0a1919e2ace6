/*
 * Carries one system command code, read and written through getiControlCmd and setiControlCmd,
 * with the known codes listed as int constants in the inner class JSysCmd.
 */
package com.tallanor.client.sdk;

public class JSysCmdParam {      
         
         /**
          * Starts at 0, which equals E_SysCmd_Unknown. The setter stores any int unchecked, so
          * values outside the JSysCmd constants are kept as given.
          */
         private int iControlCmd = 0;
         
         public  class JSysCmd {
               public static final  int E_SysCmd_Unknown                              =0; //未知命令
               public static final  int E_SysCmd_Set_Local_Path                      =1; //设置本地路径           
               public static final  int E_SysCmd_Discovery_Device_Start        =2; //启动局域网搜索      
               public static final  int E_SysCmd_Discovery_Device_Stop            =3; //停止局域网搜索  
               public static final  int E_SysCmd_Network_Change                     =4; //网络改变通知
               public static final  int E_SysCmd_Max                                       =256;
           }

		public int getiControlCmd() {
			return iControlCmd;
		}

		public void setiControlCmd(int iControlCmd) {
			this.iControlCmd = iControlCmd;
		}
}
