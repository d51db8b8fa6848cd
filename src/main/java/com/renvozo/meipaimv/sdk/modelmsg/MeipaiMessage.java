/*
 * Carries the share text and one media object across a Bundle. toBundleNew stores the media as
 * marshalled bytes plus its type int. toObject rebuilds the media from those, or falls back to the
 * Parcelable that the deprecated toBundle stored.
 */
package com.renvozo.meipaimv.sdk.modelmsg;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.renvozo.meipaimv.sdk.constants.CSConstant;
import com.renvozo.meipaimv.sdk.utils.MPLog;

/**
 * <p>
 * 第三方应用向美拍传递的数据载体
 */
public class MeipaiMessage {

    private String textPlus;                   // 分享文本
    protected MeipaiBaseObject mediaObject;     // 数据的真实实体类，可以为视频或图片的数据

    public Bundle toBundleNew(Bundle bundle) {
        bundle.putString(CSConstant.CONSTATNT_MESSAGE_TEXT_PLUS, textPlus);
        if (mediaObject != null) {
            // With the type int stored alongside, the receiver chooses the class itself instead of
            // unparcelling a Parcelable entry.
            byte[] mediaData = marshall(mediaObject);
            bundle.putInt(CSConstant.CONSTATNT_MEDIA_TYPE, mediaObject.getObjectType());
            bundle.putByteArray(CSConstant.CONSTATNT_MESSAGE_MEDIA, mediaData);
        }
        return bundle;
    }

    @Deprecated
    public Bundle toBundle(Bundle bundle) {
        bundle.putString(CSConstant.CONSTATNT_MESSAGE_TEXT_PLUS, textPlus);
        bundle.putParcelable(CSConstant.CONSTATNT_MESSAGE_MEDIA, mediaObject);
        return bundle;
    }

    public MeipaiMessage toObject(Bundle bundle) {
        textPlus = bundle.getString(CSConstant.CONSTATNT_MESSAGE_TEXT_PLUS);
        byte[] mediaData = bundle.getByteArray(CSConstant.CONSTATNT_MESSAGE_MEDIA);
        if (mediaData != null) {
            Parcel parcel = Parcel.obtain();
            // unmarshall leaves the position at the end of the data, so it is reset before the
            // constructor reads.
            parcel.unmarshall(mediaData, 0, mediaData.length);
            parcel.setDataPosition(0);
            // Any type other than TYPE_IMGS rebuilds a MeipaiVideoObject, including a missing key,
            // which getInt reads as 0.
            mediaObject = bundle.getInt(CSConstant.CONSTATNT_MEDIA_TYPE) == MeipaiBaseObject.TYPE_IMGS
                    ? new MeipaiImageObject(parcel) : new MeipaiVideoObject(parcel);
            parcel.recycle();
        } else {
            // getByteArray gives null for older bundles that hold a Parcelable under this key,
            // which sends them to this branch.
            mediaObject = bundle.getParcelable(CSConstant.CONSTATNT_MESSAGE_MEDIA);
        }
        return this;
    }


    /**
     * 检测消息数据是否有效
     *
     * @return
     */
    public boolean checkArgs() {
        // Fails when no media is set; otherwise only the media object's own check decides.
        if (mediaObject == null) {
            MPLog.e("MomoMessage-checkArgs fail, mediaObject is null");
            return false;
        }

        if (mediaObject != null && !mediaObject.checkArgs()) {
            MPLog.e("MomoMessage-checkArgs fail, mediaObject is invalid");
            return false;
        }
        return mediaObject.checkArgs();
    }

    /**
     * 设置当前要与美拍共享的数据消息
     * 具体实现见：{@link com.renvozo.meipaimv.sdk.modelmsg.MeipaiVideoObject}, {@link com.renvozo.meipaimv.sdk.modelmsg.MeipaiImageObject}
     * @param mediaObject {@link MeipaiBaseObject}
     */
    public void setMediaObject(MeipaiBaseObject mediaObject) {
        this.mediaObject = mediaObject;
    }

    public MeipaiBaseObject getMediaObject(){
        return this.mediaObject;
    }

    /**
     * 获取共享内容消息的类型
     * {@link MeipaiBaseObject#TYPE_INVALID}
     * {@link MeipaiBaseObject#TYPE_VIDEO}
     * {@link MeipaiBaseObject#TYPE_IMGS}
     *
     * @return
     */
    public int getType() {
        // With no media set, this reports TYPE_INVALID (-1) rather than throwing.
        if (mediaObject == null) {
            return MeipaiBaseObject.TYPE_INVALID;
        }
        return mediaObject.getObjectType();
    }


    /**
     * Writes into a pooled Parcel and copies the bytes out before recycle hands the Parcel back.
     */
    public static byte[] marshall(Parcelable parcelable) {
        Parcel parcel = Parcel.obtain();
        parcelable.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        byte[] data = parcel.marshall();
        parcel.recycle();
        return data;
    }
}
