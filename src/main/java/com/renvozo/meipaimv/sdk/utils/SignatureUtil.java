/*
 * Builds a signature string for an installed Android package by concatenating MD5.md5sum of each
 * signing certificate's bytes, in the order PackageManager returns them, then either returns it or
 * compares it with an expected value. Each method repeats the same loop on its own, and none keeps
 * state between calls. A missing package, null context or empty signature list gives false or
 * null, never an exception.
 */
package com.renvozo.meipaimv.sdk.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;

public class SignatureUtil {
    private final static String TAG = "SignatureUtil";

    /**
     * 签名验证
     * 
     * @param packageName
     * @param md5sign
     * @return
     */
    public static boolean checkSignature(Context context, String packageName, String md5sign) {
        // A null context or empty expected value fails at once, before any PackageManager lookup
        // is made.
        if (null == context || TextUtils.isEmpty(md5sign)) {
            return false;
        }
        PackageManager packageManager = context.getPackageManager();
        PackageInfo pInfo = null;

        String signature = null;
        try {
            // GET_SIGNATURES is needed for pInfo.signatures to be filled; a name that is not
            // installed throws NameNotFoundException, which the catch below turns into false.
            pInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);

            Signature[] signatures = pInfo.signatures;
            if (null != signatures && signatures.length > 0) {
                // Parts are joined with no separator, so for two certificates a and b the result
                // is md5sum(a)+md5sum(b); md5sign must list them in the same order, and equals
                // compares case-sensitively.
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < signatures.length; i++) {
                    buffer.append(MD5.md5sum(signatures[i].toByteArray()));
                }
                signature = buffer.toString();
                if (!md5sign.equals(signature)) {
                    return false;
                }
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }

        // Reached when the package reports a null or empty signatures array.
        return false;
    }

    /**
     * 获取APP签名
     * 
     * @param packageName
     * @return
     */
    public static String getHexMD5Signature(Context context, String packageName) {
        // Stays null for a null context, a package that is not installed, or no signatures.
        String signature = null;
        if (null == context) {
            return null;
        }
        PackageManager packageManager = context.getPackageManager();
        PackageInfo pInfo = null;

        try {
            pInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);

            Signature[] signatures = pInfo.signatures;
            if (null != signatures && signatures.length > 0) {
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < signatures.length; i++) {
                    buffer.append(MD5.md5sum(signatures[i].toByteArray()));
                }

                signature = buffer.toString();
            }
        } catch (PackageManager.NameNotFoundException e) {
        }

        return signature;
    }

    /**
     * 验证混淆签名
     * 
     * @param context
     * @return
     */
    public static boolean validateAppSignature(final Context context, Signature[] signatures,
            boolean testSignature) {
        // With testSignature false the check is skipped, and any context or signatures, even null,
        // pass.
        if (!testSignature) {
            return true;
        }
        if (null != signatures && signatures.length > 0) {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < signatures.length; i++) {
                buffer.append(MD5.md5sum(signatures[i].toByteArray()));
            }

            String signature = buffer.toString();

            // Only an exact match of the whole concatenated string with this fixed value passes;
            // anything else, including null or empty signatures, returns false.
            if ("8e1d5ad9ea79e1b3068afa19c8e07ebe".equals(signature)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取当前应用签名
     * 
     * @param context
     * @return
     */
    public static String getCurAppSignature(Context context) {
        String signature = null;
        if (null == context) {
            return null;
        }
        PackageManager packageManager = context.getPackageManager();
        PackageInfo pInfo = null;

        try {
            // Uses the caller's own package name, so the result equals getHexMD5Signature(context,
            // context.getPackageName()).
            pInfo = packageManager.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES);

            Signature[] signatures = pInfo.signatures;
            if (null != signatures && signatures.length > 0) {
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < signatures.length; i++) {
                    buffer.append(MD5.md5sum(signatures[i].toByteArray()));
                }

                signature = buffer.toString();
            }
        } catch (PackageManager.NameNotFoundException e) {
        }

        return signature;
    }
}
