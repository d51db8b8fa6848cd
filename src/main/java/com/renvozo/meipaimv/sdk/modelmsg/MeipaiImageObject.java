/*
 * Image payload holding one file path; it writes only that string to a Parcel and reads it back in
 * the same order through the Parcel constructor.
 */
package com.renvozo.meipaimv.sdk.modelmsg;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 *
 * 第三方应用向美拍发送图片数据的消息实体
 *
 */
public class MeipaiImageObject extends MeipaiBaseObject {

    /**
     * 图片数据所在路径
     */
    public String imagePath;

    public MeipaiImageObject() {

    }

    /**
     * Reads the single string written by writeToParcel; MeipaiMessage.toObject also calls this
     * directly on an unmarshalled Parcel.
     */
    public MeipaiImageObject(Parcel in) {
        imagePath = in.readString();
    }

    @Override
    public int getObjectType() {
        return TYPE_IMGS;
    }

    @Override
    public boolean checkArgs() {
        // A null path and a zero-length path both fail here, so the whole request fails its check.
        if (TextUtils.isEmpty(imagePath)) {
            return false;
        }
        return true;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imagePath);
    }

    public static final Parcelable.Creator<MeipaiImageObject> CREATOR = new Parcelable.Creator<MeipaiImageObject>() {
        public MeipaiImageObject createFromParcel(Parcel source) {
            return new MeipaiImageObject(source);
        }
        public MeipaiImageObject[] newArray(int size) {
            return new MeipaiImageObject[size];
        }
    };
}
