/*
 * Outgoing share request. It holds a MeipaiMessage and a scene number and writes both into the
 * Bundle after the base fields. It can be rebuilt from such a Bundle through the Bundle
 * constructor.
 */
package com.renvozo.meipaimv.sdk.modelmsg;

import android.os.Bundle;

import com.renvozo.meipaimv.sdk.constants.CSConstant;
import com.renvozo.meipaimv.sdk.modelbase.BaseRequest;
import com.renvozo.meipaimv.sdk.utils.MPLog;

/**
 * <p>
 * 第三方应用程序调用本消息向美拍分享数据
 */
public class MeipaiSendMessageRequest extends BaseRequest {

    /**
     * The scene values are 0 for video and 1 for images, taken from the command type constants.
     */
    public static final int MP_SCENE_VIDEO = CSConstant.COMMAND_TYPE_3RD_REQ_MP;
    public static final int MP_SCENE_IMAGES = CSConstant.COMMAND_TYPE_MP_RSP_3RD;

    private int scene = MP_SCENE_VIDEO;
    private MeipaiMessage message;              //具体的分享数据信息，其中的实体为 {@link com.renvozo.meipaimv.sdk.modelmsg.MeipaiVideoObject} 或 {@link com.renvozo.meipaimv.sdk.modelmsg.MeipaiImageObject}

    public MeipaiSendMessageRequest() {
    }

    public MeipaiSendMessageRequest(Bundle bundle) {
        fromBundle(bundle);
    }

    @Override
    public void toBundle(Bundle bundle) {
        // message is used without a null check, so checkArgs must pass first;
        // MeipaiApiImpl.sendRequest calls it before toBundle.
        super.toBundle(bundle);
        message.toBundleNew(bundle);
        bundle.putInt(CSConstant.CONSTATNT_REQUEST_SCENE, scene);
    }

    @Override
    public void fromBundle(Bundle bundle) {
        super.fromBundle(bundle);
        // The message is read from the same Bundle; a missing scene key falls back to
        // MP_SCENE_VIDEO (0).
        message = new MeipaiMessage().toObject(bundle);
        scene = bundle.getInt(CSConstant.CONSTATNT_REQUEST_SCENE, MP_SCENE_VIDEO);
    }

    @Override
    public int getType() {
        // Always 0, COMMAND_TYPE_3RD_REQ_MP, which marks a request sent to the other app.
        return CSConstant.COMMAND_TYPE_3RD_REQ_MP;
    }

    @Override
    public boolean checkArgs() {
        // A null message fails here, before MeipaiMessage.checkArgs can run.
        if (message == null) {
            MPLog.e("MomoSendMessageRequest-checkArgs fail, message is null");
            return false;
        }
        return message.checkArgs();
    }

    /**
     * 发送的消息
     * @return
     */
    public MeipaiMessage getMessage() {
        return message;
    }

    /**
     * 发送的消息
     * @param message
     */
    public void setMessage(MeipaiMessage message) {
        this.message = message;
    }

    /**
     * 设置此次分享的场景
     * @param scene
     * @see #MP_SCENE_VIDEO;
     * @see #MP_SCENE_IMAGES;
     */
    public void setScene(int scene) {
        this.scene = scene;
    }

    /**
     * 获取此次分享的场景
     * @return
     * @see #MP_SCENE_VIDEO;
     * @see #MP_SCENE_IMAGES;
     */
    public int getScene(){
        return this.scene;
    }
}
