package com.renvozo.meipaimv.sdk.openapi;

/**
 * <p>
 * 发生错误时通知第三方应用的接口
 */
public interface IErrrorCallback {

    /**
     * 错误信息
     * @param errorMsg
     */
    public void errorCall(String errorMsg);
}
