/*
 * Abstract media payload for a share: each subclass reports its kind through getObjectType and
 * writes itself to a Parcel, and MeipaiMessage uses both to carry it across a Bundle.
 */
package com.renvozo.meipaimv.sdk.modelmsg;

import android.os.Parcelable;

/**
 * <p>
 * 进行分享的底层实体类，子类根据传递消息的不同而不同，目前支持传递视频与图片的数据
 * 设置实体需设置type的类型。图片为{@link #TYPE_IMGS},视频为{@link #TYPE_VIDEO}
 */
public abstract class MeipaiBaseObject implements Parcelable {

    /**
     * 消息实体无效时
     */
    public static final int TYPE_INVALID = -1;
    /**
     * 视频类型消息时的消息类型,第三方目前只支持单一视频消息
     */
    public static final int TYPE_VIDEO = 0;
    /**
     * 图片类型消息时的消息类型, 第三方目前只支持单一图片消息
     */
    public static final int TYPE_IMGS = 1;

    /**
     * 获取分享数据的类型，用于区分是视频的分享还是图片的分享
     * @return
     */
    public abstract int getObjectType();

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 检查数据，判定是否可以发送
     * @return
     */
    public boolean checkArgs() {
        // Accepts by default; the image and video subclasses override this to require a non-empty
        // path.
        return true;
    }
}
