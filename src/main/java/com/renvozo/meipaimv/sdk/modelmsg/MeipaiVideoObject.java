/*
 * Video payload holding one file path, parcelled as a single string; getObjectType reports
 * TYPE_VIDEO, so MeipaiMessage rebuilds it as this class.
 */
package com.renvozo.meipaimv.sdk.modelmsg;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 *
 * 第三方应用向美拍发送视频分享的消息体
 */
public class MeipaiVideoObject extends MeipaiBaseObject {

    public String videoPath;

    public MeipaiVideoObject() {

    }

    /**
     * Must read fields in the order writeToParcel wrote them, which here is only videoPath.
     */
    public MeipaiVideoObject(Parcel in) {
        videoPath = in.readString();
    }

    @Override
    public int getObjectType() {
        return TYPE_VIDEO;
    }

    /**
     * Only checks that the path is non-null and non-empty; whether the file exists is not
     * examined.
     */
    @Override
    public boolean checkArgs() {
        //视频文件没有判断视频文件的类型
        if (TextUtils.isEmpty(videoPath)) return false;
        return true;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(videoPath);
    }

    public static final Parcelable.Creator<MeipaiVideoObject> CREATOR = new Parcelable.Creator<MeipaiVideoObject>() {
        public MeipaiVideoObject createFromParcel(Parcel source) {
            return new MeipaiVideoObject(source);
        }

        public MeipaiVideoObject[] newArray(int size) {
            return new MeipaiVideoObject[size];
        }
    };
}
