/*
 * Groups integer request codes into inner classes by kind of request: registration-code mode, user
 * settings, device settings and camera channel control. Values repeat across groups; for example,
 * 1 is Mode_Register, Set_Nick_Name, Set_Device_Name and Start. A code therefore means something
 * only together with its group.
 */
package com.tallanor.client.sdk.base;

public class JCommon {
    public class RequestRegCode {
        /**
         * 获取注册码
         */
        public static final int Mode_Register = 1;

        /**
         * 获取修改密码的注册码
         */
        public static final int Mode_ChangeWord = 2;
    }

    public class UserConfig {
        /**
         * 设置昵称
         */
        public static final int Set_Nick_Name = 1;
        /**
         * 修改密码请求
         */
        public static final int Change_Password = 2;

        /**
         * 获取昵称请求
         */
        public static final int Get_Nick_Name = 3;
    }

    /**
     * Switch settings come in pairs: each enable code is odd and its matching disable code is the
     * next even number, from Enable_Grant 3 and Disable_Grant 4 up to 19 and 20.
     */
    public class DeviceConfig {
        //设置设备名称
        public static final int Set_Device_Name = 1;
        //设置通道名称
        public static final int Set_Channel_Name = 2;
        //开启授权
        public static final int Enable_Grant = 3;
        //关闭授权
        public static final int Disable_Grant = 4;
        //设置公用
        public static final int Set_Public = 5;
        //取消公用
        public static final int Close_Public = 6;
        //录像开关
        public static final int Enable_CloudStorage = 7;
        /**
         * Pairs with Enable_CloudStorage above.
         */
        public static final int Disable_CloudStorage = 8;
        //开启警戒
        public static final int Enable_Alarm = 9;
        public static final int Disable_Alarm = 10;
        //开启/关闭隐私模式
        public static final int Enable_PrivateModel = 11;
        public static final int Disable_PrivateModel = 12;
        //开启/关闭获得设备控制权开关
        public static final int Enable_SharedControllerSwitch = 13;
        public static final int Disable_SharedControllerSwitch = 14;
        //开启/关闭云台和镜头控制权开关
        public static final int Enable_SharedPantiltSwitch = 15;
        public static final int Disable_SharedPantiltSwitch = 16;
        //开启/关闭设备线路主控权开关
        public static final int Enable_SharedIntercomSwitch = 17;
        public static final int Disable_SharedIntercomSwitch = 18;
        //开启/关闭缩放控制权开关
        public static final int Enable_SharedZoomSwitch = 19;
        public static final int Disable_SharedZoomSwitch = 20;
    }

    /**
     * Codes fall into three ranges: channel operations from 0x0001 to 0x0009, closing the camera
     * at 0x1000, and app-level actions from 0x2001 to 0x2006.
     */
    public class CameraChannelControl {
        //启动一个摄像头
        public static final int Start = 0x0001;
        //启动一个摄像头并开启直播
        public static final int LiveAndPlay = 0x0002;
        public static final int SeekAndPlay = 0x0003;
        public static final int StopPlay = 0x0004;
        //云台操作
        public static final int PTZ = 0x0005;
        public static final int Speak = 0x0006;
        //机器控制
        public static final int Machine_ctrl = 0x0007;
        //文字工具
        public static final int Text = 0x0008;
        /**
         * Decimal 9, the last channel operation code before Quit.
         */
        public static final int QueryNVRHistory = 0x0009;
        //关闭摄像头
        public static final int Quit = 0x1000;
        //激活App
        public static final int Active = 0x2001;
        //失效App
        public static final int DisActive = 0x2002;

        //暂停App
        public static final int Pause = 0x2003;
        //恢复App
        public static final int Resume = 0x2004;
        //设置客户端音量
        public static final int SetSoundVolume = 0x2005;
        //查询sd卡录像
        public static final int QueryOtherHistory = 0x2006;

    }
}
