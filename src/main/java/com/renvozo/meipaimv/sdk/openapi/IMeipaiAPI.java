package com.renvozo.meipaimv.sdk.openapi;

import android.app.Activity;
import android.content.Intent;

import com.renvozo.meipaimv.sdk.modelbase.BaseRequest;

/**
 * <p>
 * 提供 第三方应用程序接入美拍开放平台的接口
 */
public interface IMeipaiAPI {

    /**
     * 处理intent传递的数据的接口
     * @param intent
     * @param iMeipaiAPIEventHandler
     * @return
     */
    public boolean handleIntent(Intent intent, IMeipaiAPIEventHandler iMeipaiAPIEventHandler);

    /**
     * 检测美拍app是否安装
     * @return
     */
    public boolean isMeipaiAppInstalled();

    /**
     * 向美拍发送生成并发送分享数据的请求
     * @param baseRequest {@link com.renvozo.meipaimv.sdk.modelmsg.MeipaiSendMessageRequest}
     * @param activity
     * @return
     */
    public boolean sendRequest(Activity activity, BaseRequest baseRequest);
    /**
     * 获取美拍安装包在服务器上面的下载目录地址
     * @return
     */
    public String getMeipaiAppInstallUrl();

    /**
     * 设置发生错误时需要通知的接口
     * @param iErrrorCallback
     */
    public void setIErrorCallbackInterface(IErrrorCallback iErrrorCallback);
}
