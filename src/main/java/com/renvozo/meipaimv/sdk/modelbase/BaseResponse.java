/*
 * Base for replies from the other app: toBundle writes the command type, error code, error text
 * and transaction, and fromBundle reads back all of these except the command type.
 */
package com.renvozo.meipaimv.sdk.modelbase;

import android.os.Bundle;

import com.renvozo.meipaimv.sdk.constants.CSConstant;

/**
 * 美拍返回第三方应用请求的基类
 */
public abstract class BaseResponse extends BaseObject {

    /**
     * 错误码
     */
    public int errCode;
    /**
     * 错误码描述
     */
    public String errStr;

    @Override
    public void toBundle(Bundle bundle) {
        bundle.putInt(CSConstant.CONSTATNT_COMMAND_TYPE, getType());
        bundle.putInt(CSConstant.CONSTATNT_RES_ERROR_CODE, errCode);
        bundle.putString(CSConstant.CONSTATNT_RES_ERROR_STR, errStr);
        bundle.putString(CSConstant.CONSTATNT_TRANSATION, transaction);
    }

    @Override
    public void fromBundle(Bundle bundle) {
        // Bundle.getInt gives 0 for a missing key, so a reply without an error code reads as
        // ERR_OK.
        errCode = bundle.getInt(CSConstant.CONSTATNT_RES_ERROR_CODE);
        errStr = bundle.getString(CSConstant.CONSTATNT_RES_ERROR_STR);
        transaction = bundle.getString(CSConstant.CONSTATNT_TRANSATION);
    }
}
