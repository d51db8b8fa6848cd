package com.renvozo.meipaimv.sdk.openapi;

import com.renvozo.meipaimv.sdk.modelbase.BaseResponse;

/**
 * <p>
 * 接收美拍返回数据的接口，由第三方应用实现
 */
public interface IMeipaiAPIEventHandler {

    /**
     * 美拍返回第三方应用的结果
     * @param baseResponse
     */
    public void onResponse(BaseResponse baseResponse);
}
