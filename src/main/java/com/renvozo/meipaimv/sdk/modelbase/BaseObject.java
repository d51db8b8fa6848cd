/*
 * Base for the objects passed between the third-party app and the client: toBundle writes the
 * subclass's command type and the transaction, while fromBundle reads back only the transaction,
 * since each subclass fixes its own type.
 */
package com.renvozo.meipaimv.sdk.modelbase;

import android.os.Bundle;

import com.renvozo.meipaimv.sdk.constants.CSConstant;

/**
 * 第三方应用与美拍之间传递数据的基类
 */
public abstract class BaseObject {

    /**
     * 请求唯一标识码，美拍返回时原样带回
     */
    public String transaction;

    /**
     * 获取命令类型
     * @return
     */
    public abstract int getType();

    public void toBundle(Bundle bundle) {
        bundle.putInt(CSConstant.CONSTATNT_COMMAND_TYPE, getType());
        bundle.putString(CSConstant.CONSTATNT_TRANSATION, transaction);
    }

    public void fromBundle(Bundle bundle) {
        transaction = bundle.getString(CSConstant.CONSTATNT_TRANSATION);
    }
}
