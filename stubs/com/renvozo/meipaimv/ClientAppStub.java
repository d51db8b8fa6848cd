/*
 * Stand-in for the client app com.renvozo.meipaimv, which can't be had here: it makes the client
 * present to Robolectric's package manager and answers a share request the way the client does.
 */
package com.renvozo.meipaimv;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.renvozo.meipaimv.sdk.constants.CSConstant;
import com.renvozo.meipaimv.sdk.modelbase.ErrorCode;
import com.renvozo.meipaimv.sdk.modelmsg.MeipaiSendMessageRequest;
import com.renvozo.meipaimv.sdk.modelmsg.MeipaiSendMessageResponse;

public class ClientAppStub {

    public static final String PACKAGE_NAME = "com.renvozo.meipaimv";
    /** The signature bytes that the stand-in is installed with. */
    public static final byte[] SIGNATURE_BYTES = {1, 2, 3};
    /** The signature MD5 that the client puts in its answers. */
    public static final String ANSWER_SIGNATURE = "8e1d5ad9ea79e1b3068afa19c8e07ebe";

    /** Registers the client's package, with its signature, in the package manager. */
    public static void install(Context context) {
        PackageInfo info = new PackageInfo();
        info.packageName = PACKAGE_NAME;
        info.signatures = new Signature[] {new Signature(SIGNATURE_BYTES)};
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    /** Returns the intent that the client sends back for the share request that was started. */
    public static Intent answer(Intent request) {
        MeipaiSendMessageRequest received = new MeipaiSendMessageRequest(request.getExtras());
        MeipaiSendMessageResponse response = new MeipaiSendMessageResponse();
        response.transaction = received.transaction;
        if (received.checkArgs()) {
            response.errCode = ErrorCode.ERR_OK;
        } else {
            response.errCode = ErrorCode.ERR_SENT_FAILED;
            response.errStr = "the request carries no video or image";
        }
        Bundle bundle = new Bundle();
        response.toBundle(bundle);
        bundle.putString(CSConstant.CONSTATNT_PACKNAME, PACKAGE_NAME);
        bundle.putString(CSConstant.CONSTATNT_SIGNATURE, ANSWER_SIGNATURE);
        return new Intent().putExtras(bundle);
    }
}
