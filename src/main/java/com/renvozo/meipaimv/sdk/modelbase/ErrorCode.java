package com.renvozo.meipaimv.sdk.modelbase;

/**
 * 美拍SDK返回错误信息
 */
public interface ErrorCode {

    /**
     * 成功
     */
    public static final int ERR_OK = 0;
    /**
     * 用户取消
     */
    public static final int ERR_USER_CANCEL = -2;
    /**
     * 发送失败
     */
    public static final int ERR_SENT_FAILED = -3;
    /**
     * 授权被拒绝
     */
    public static final int ERR_AUTH_DENIED = -4;
    /**
     * 不支持
     */
    public static final int ERR_UNSUPPORT = -5;
}
