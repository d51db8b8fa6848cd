/*
 * Holds the Bundle keys, intent action and fixed values used on both sides of the exchange. The
 * CS_3RD_ and CS_SDK_ keys describe the calling app and are added by MeipaiApiImpl.sendRequest.
 * The CONSTATNT_ keys carry the command type, transaction, error fields and shared message in both
 * directions. Sender and receiver must use the same strings, so renaming one breaks the exchange
 * with the other app.
 */
package com.renvozo.meipaimv.sdk.constants;

/**
 * 美拍开放平台基础常量
 */
public class CSConstant {
	public final static String CS_3RD_APP_KEY                      = "3trd_app_key";
	public final static String CS_3RD_PACKAGE_NAME                 = "3trd_package_name";
	public final static String CS_3RD_APP_NAME                     = "3trd_app_name";
	public final static String CS_SDK_VERSION_NAME                 = "meipai_sdk_version_name";
	public final static String CS_SDK_VERSION_CODE                 = "meipai_sdk_version_code";
	public final static String CS_3RD_SIGNATURE                    = "3trd_keystore_signature";
	public final static String CS_SDK_ACTION                       = "com.renvozo.mp.sdk.action.ACTION_SHARE";
	/**
	 * Sent under CS_SDK_VERSION_NAME on every request, together with the numeric
	 * CS_SDK_VALUE_CODE.
	 */
	public final static String CS_SDK_VALUE_NAME                   = "1.5.0";
	public final static int CS_SDK_VALUE_CODE                      = 150;
	/**
	 * These values, 0 and 1, are also used as MeipaiSendMessageRequest's scene constants, so
	 * changing them changes the scene numbers too.
	 */
	public final static int COMMAND_TYPE_3RD_REQ_MP                = 0;                        // 第三方请求美拍
	public final static int COMMAND_TYPE_MP_RSP_3RD                = 1;                        // 美拍返回第三方

	public final static String CONSTATNT_COMMAND_TYPE              = "mp_command_type";        // 请求命令类型
	public final static String CONSTATNT_TRANSATION                = "mp_transaction";         // 请求唯一标识码
	public final static String CONSTATNT_PACKNAME                  = "mp_package_name";        // 美拍第三方包名
	public final static String CONSTATNT_SIGNATURE                 = "mp_signature";           // 美拍第三方签名

	public final static String CONSTATNT_REQUEST_SCENE             = "req_scene";              // 请求场景

	public final static String CONSTATNT_RES_ERROR_CODE            = "mp_resp_errcode";          // 行为错误码
	public final static String CONSTATNT_RES_ERROR_STR             = "mp_resp_errstr";           // 行为错误提示

	public final static String CONSTATNT_MESSAGE_TEXT_PLUS         = "mp_message_text_plus";   // 分享文本
	/**
	 * Holds the int from getObjectType, which MeipaiMessage.toObject reads to choose which media
	 * class to rebuild.
	 */
	public final static String CONSTATNT_MEDIA_TYPE                = "constatnt_media_type";
	public final static String CONSTATNT_MESSAGE_MEDIA             = "mp_message_media";      // 分享内容

}
