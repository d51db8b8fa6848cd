/*
 * Checked exception of the SDK that carries only a message.
 */
package com.renvozo.meipaimv.sdk.openapi;

/**
 * <p>
 * 美拍SDK的异常
 */
public class MeipaiSdkException extends Exception {

    public MeipaiSdkException(String message) {
        super(message);
    }
}
