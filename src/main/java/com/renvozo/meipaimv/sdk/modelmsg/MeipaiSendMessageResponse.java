/*
 * The answer the client sends back for a share; it differs from BaseResponse only in reporting
 * COMMAND_TYPE_MP_RSP_3RD as its command type.
 */
package com.renvozo.meipaimv.sdk.modelmsg;

import com.renvozo.meipaimv.sdk.constants.CSConstant;
import com.renvozo.meipaimv.sdk.modelbase.BaseResponse;

/**
 * <p>
 * 美拍返回第三方应用分享结果的消息
 */
public class MeipaiSendMessageResponse extends BaseResponse {

    @Override
    public int getType() {
        return CSConstant.COMMAND_TYPE_MP_RSP_3RD;
    }
}
