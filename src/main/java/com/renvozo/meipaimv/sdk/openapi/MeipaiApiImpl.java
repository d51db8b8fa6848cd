/*
 * Implements the calling side of the exchange. sendRequest checks the request and the installed
 * target app, adds the caller's package, label, appId, SDK version and signature, and starts an
 * activity in the fixed target package. handleIntent accepts a reply only if it has a transaction,
 * the expected package and signature strings, and a target app that still validates. It then turns
 * the reply into a MeipaiSendMessageResponse for the handler. Both paths use checkValid and report
 * its failures through the optional error callback.
 */
package com.renvozo.meipaimv.sdk.openapi;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.renvozo.meipaimv.sdk.constants.CSConstant;
import com.renvozo.meipaimv.sdk.modelbase.BaseRequest;
import com.renvozo.meipaimv.sdk.modelbase.BaseResponse;
import com.renvozo.meipaimv.sdk.modelmsg.MeipaiSendMessageResponse;
import com.renvozo.meipaimv.sdk.utils.MPLog;
import com.renvozo.meipaimv.sdk.utils.SignatureUtil;

/**
 * <p>
 * 美拍开放平台的功能接口实现类
 */
public class MeipaiApiImpl implements IMeipaiAPI {

    private Context context;
    private String appId;
    private IErrrorCallback errorCallback;
    /**
     * Passed unchanged to SignatureUtil.validateAppSignature on every install check.
     */
    private boolean checkSignature = false;

    /**
     *
     * @param context
     * @param appId 可以在申请应用的时候获取
     * @param checkSignature
     */
    public MeipaiApiImpl(Context context, String appId, boolean checkSignature) {
        // Keeps only the application context, so the instance does not hold on to an Activity.
        this.context = context.getApplicationContext();
        this.appId = appId;
        this.checkSignature = checkSignature;
    }

    @Override
    public boolean handleIntent(Intent intent, IMeipaiAPIEventHandler iMeipaiAPIEventHandler) {
        Bundle extra = null;
        if (intent == null || (extra = intent.getExtras()) == null){
            return false;
        }
        // getInt gives 0 for a missing key, which is COMMAND_TYPE_3RD_REQ_MP and so ends in false
        // below.
        int commandType = extra.getInt(CSConstant.CONSTATNT_COMMAND_TYPE);
        String transaction = extra.getString(CSConstant.CONSTATNT_TRANSATION);
        String packName = extra.getString(CSConstant.CONSTATNT_PACKNAME);
        String signature = extra.getString(CSConstant.CONSTATNT_SIGNATURE);
        if (TextUtils.isEmpty(transaction)) return false;
        // 只接受来自美拍客户端的回调
        if (!"com.renvozo.meipaimv".equals(packName) || !"8e1d5ad9ea79e1b3068afa19c8e07ebe".equals(signature)) return false;
        try{
            checkValid();
        }catch (MeipaiSdkException e){
            MPLog.e(e.getMessage());
            callErrorBack(e.getMessage());
            return false;
        }
        BaseResponse baseResponse = null;
        switch (commandType){
            // Only a reply command (1) is handled; the handler may be null, and the intent still
            // counts as handled.
            case CSConstant.COMMAND_TYPE_MP_RSP_3RD:
                baseResponse = new MeipaiSendMessageResponse();
                baseResponse.fromBundle(intent.getExtras());
                if (iMeipaiAPIEventHandler != null){
                    iMeipaiAPIEventHandler.onResponse(baseResponse);
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean isMeipaiAppInstalled() {
        try {
            PackageManager pm = context.getPackageManager();
            // A missing package throws NameNotFoundException, which is caught below as not
            // installed.
            PackageInfo meipaiInfo = pm.getPackageInfo("com.renvozo.meipaimv", PackageManager.GET_SIGNATURES);
            if (meipaiInfo == null){
                MPLog.e("isMeipaiAppInstalled install false");
                return false;
            }
            // Being installed is not enough; the result is whatever the signature validation
            // returns.
            boolean isCheckValid = SignatureUtil.validateAppSignature(context, meipaiInfo.signatures, checkSignature);
            if (!isCheckValid){
                MPLog.e("isMeipaiAppInstalled -- checkSignature is invalid");
            }
            return isCheckValid;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public boolean sendRequest(Activity activity, BaseRequest baseRequest) {
        // checkArgs must pass before toBundle, because toBundle uses the request's message.
        if (activity == null || baseRequest == null) return false;
        else if (!baseRequest.checkArgs()) return false;
        try{
            checkValid();
        }catch (MeipaiSdkException e){
            MPLog.e(e.getMessage());
            callErrorBack(e.getMessage());
            return false;
        }
        Bundle bundle = new Bundle();
        baseRequest.toBundle(bundle);
        Intent intent = new Intent();

        // The caller's identity is added after the request's own fields, for example version name
        // 1.5.0 and code 150 from CSConstant.
        bundle.putString(CSConstant.CS_3RD_PACKAGE_NAME, activity.getApplicationContext().getPackageName());
        bundle.putString(CSConstant.CS_3RD_APP_NAME, getAppName(activity));
        bundle.putString(CSConstant.CS_3RD_APP_KEY, appId);
        bundle.putString(CSConstant.CS_SDK_VERSION_NAME, CSConstant.CS_SDK_VALUE_NAME);
        bundle.putInt(CSConstant.CS_SDK_VERSION_CODE, CSConstant.CS_SDK_VALUE_CODE);
        String signature = SignatureUtil.getCurAppSignature(activity);
        bundle.putString(CSConstant.CS_3RD_SIGNATURE, signature);

        intent.setAction(CSConstant.CS_SDK_ACTION);
        // Setting the package makes the intent explicit, so only that app can receive it even if
        // others declare the same action.
        intent.setPackage("com.renvozo.meipaimv");

        intent.putExtras(bundle);
        try{
            // true only means the activity started; the share outcome arrives later as an intent
            // for handleIntent.
            activity.startActivity(intent);
            return true;
        }catch (ActivityNotFoundException e){
            MPLog.e(e.getMessage());
            return false;
        }
    }

    @Override
    public String getMeipaiAppInstallUrl() {
        return null;
    }

    @Override
    public void setIErrorCallbackInterface(final IErrrorCallback iErrrorCallback) {
        // Replaces any earlier callback; null turns error reporting off.
        this.errorCallback = iErrrorCallback;
    }

    /**
     * Reads the application label of the caller's package, which is sent as CS_3RD_APP_NAME.
     */
    private static final String getAppName(Context context){
        PackageManager pm = context.getApplicationContext().getPackageManager();
        ApplicationInfo pi = null;
        try {
            pi = pm.getApplicationInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return (String) pm.getApplicationLabel(pi);
    }

    /**
     * Never returns false: failure is signalled only by the exception, which callers catch, log
     * and pass to callErrorBack.
     */
    private boolean checkValid() throws MeipaiSdkException {
        if (!isMeipaiAppInstalled()){
            throw new MeipaiSdkException("meipai is not installed or signature is incorrect");
        }else {
            return true;
        }
    }

    private void callErrorBack(String errorMsg){
        // Without a callback, the error is only logged by the caller.
        if (errorCallback != null){
            errorCallback.errorCall(errorMsg);
        }
    }
}
