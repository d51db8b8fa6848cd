package com.renvozo.meipaimv.sdk.utils;

import android.util.Log;

/**
 * 日志打印类
 * 
 */
public class MPLog {
    /** 默认日志TAG */
    public final static String DEFAULT_TAG = "MP_SDK_LOG";

    /** 日志开关 */
    private static boolean debugOn = false;

    /**
     * 打开或者关闭日志
     * 
     * @param on
     *            true: 打开日志 false: 关闭日志
     */
    public static final void setLogOn(boolean on) {
        // This is one static switch for the whole process, shared by every tag. It is a plain
        // field with no synchronization.
        debugOn = on;
    }

    /**
     * 打印debug级别日志
     * 
     * @param msg
     *            日志内容
     */
    public static final void d(String msg) {
        // Every call without a tag uses DEFAULT_TAG, so all of them share one logcat tag.
        print(DEFAULT_TAG, Log.DEBUG, msg);
    }

    /**
     * 打印debug级别日志
     * 
     * @param tag
     *            日志TAG
     * @param msg
     *            日志内容
     */
    public static final void d(String tag, String msg) {
        print(tag, Log.DEBUG, msg);
    }

    /**
     * 打印info级别日志
     * 
     * @param tag
     *            日志TAG
     * @param msg
     *            日志内容
     */
    public static final void i(String tag, String msg) {
        print(tag, Log.INFO, msg);
    }

    /**
     * 打印warning级别日志
     * 
     * @param msg
     *            日志内容
     */
    public static final void w(String msg) {
        print(DEFAULT_TAG, Log.WARN, msg);
    }

    /**
     * 打印warning级别日志
     * 
     * @param tag
     *            日志TAG
     * @param msg
     *            日志内容
     */
    public static final void w(String tag, String msg) {
        print(tag, Log.WARN, msg);
    }

    /**
     * 打印warning级别日志
     * 
     * @param tag
     *            日志TAG
     * @param msg
     *            日志内容
     * @param e
     *            异常
     */
    public static final void w(String tag, String msg, Exception e) {
        // Passing the exception lets Log append its stack trace after the message.
        print(tag, Log.WARN, msg, e);
    }

    /**
     * 打印error级别日志
     * 
     * @param msg
     *            日志内容
     */
    public static final void e(String msg) {
        print(DEFAULT_TAG, Log.ERROR, msg);
    }

    /**
     * 打印error级别日志
     * 
     * @param tag
     *            日志TAG
     * @param msg
     *            日志内容
     */
    public static final void e(String tag, String msg) {
        print(tag, Log.ERROR, msg);
    }

    /**
     * 打印error级别日志
     * 
     * @param tag
     *            日志TAG
     * @param msg
     *            日志内容
     * @param e
     *            异常
     */
    public static final void e(String tag, String msg, Exception e) {
        print(tag, Log.ERROR, msg, e);
    }

    /**
     * 获取日志开关状态
     * 
     * @return 日志开关 true: 打开 false: 关闭
     */
    public static final boolean isLogOn() {
        return debugOn;
    }

    /**
     * 输出日志
     * 
     * @param tag
     *            日志TAG
     * @param priority
     *            日志级别
     * @param msg
     *            日志内容
     */
    public static final void print(String tag, int priority, String msg) {
        // When the switch is off nothing reaches logcat at any priority. It starts off, so callers
        // must call setLogOn(true) before any output appears.
        if (!debugOn) {
            return;
        }

        // Only the five levels VERBOSE through ERROR are printed. Any other priority, such as
        // Log.ASSERT, is dropped without notice.
        switch (priority) {
            case Log.VERBOSE:
                Log.v(tag, msg);
                break;
            case Log.DEBUG:
                Log.d(tag, msg);
                break;
            case Log.INFO:
                Log.i(tag, msg);
                break;
            case Log.WARN:
                Log.w(tag, msg);
                break;
            case Log.ERROR:
                Log.e(tag, msg);
                break;
            default:
                break;
        }
    }

    /**
     * 输出日志
     * 
     * @param tag
     *            日志TAG
     * @param priority
     *            日志级别
     * @param msg
     *            日志内容
     * @param ex
     *            异常
     */
    public static final void print(String tag, int priority, String msg, Exception ex) {
        // This is the same gate as the three-argument print, so the exception's stack trace is
        // also written only while logging is on.
        if (!debugOn) {
            return;
        }

        switch (priority) {
            case Log.VERBOSE:
                Log.v(tag, msg, ex);
                break;
            case Log.DEBUG:
                Log.d(tag, msg, ex);
                break;
            case Log.INFO:
                Log.i(tag, msg, ex);
                break;
            case Log.WARN:
                Log.w(tag, msg, ex);
                break;
            case Log.ERROR:
                Log.e(tag, msg, ex);
                break;
            default:
                break;
        }
    }
}
