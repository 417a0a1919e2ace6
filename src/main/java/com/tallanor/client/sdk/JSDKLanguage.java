/*
 * Language codes for the SDK as string constants; Chinese and Chinese_Simplified share the same
 * code.
 */
package com.tallanor.client.sdk;

/*
 JSDKLanguage指明SDK使用的语言
 */

public class JSDKLanguage {
  
	               /* SDK语言代码  */
                    public static final  String Chinese                   ="chs";
                    public static final  String Chinese_Simplified        ="chs";
                    public static final  String English                   ="en";
 
}
