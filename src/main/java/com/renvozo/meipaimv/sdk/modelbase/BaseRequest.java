/*
 * Abstract base for outgoing requests: subclasses supply getType and checkArgs, and the Bundle
 * methods only delegate to BaseObject so that subclasses can add their own fields after calling
 * super.
 */
package com.renvozo.meipaimv.sdk.modelbase;

import android.os.Bundle;

/**
 * 第三方应用请求美拍的基类
 *
 */
public abstract class BaseRequest extends BaseObject {

    /**
     * 检查请求数据，判定是否可以发送
     * @return
     */
    public abstract boolean checkArgs();

    @Override
    public void toBundle(Bundle bundle) {
        super.toBundle(bundle);
    }

    @Override
    public void fromBundle(Bundle bundle) {
        super.fromBundle(bundle);
    }

    @Override
    public abstract int getType();

}
