package com.symetor.riskstublib;

import android.util.Log;

/**
 * The public methods log only while isDebug is true. Each message is prefixed with the calling
 * thread and the caller's source location.
 */
public class LogUtil {

    private static boolean isDebug = true;

    /**
     * This walks the current stack and picks the first frame that is not native, not in Thread and
     * not in LogUtil, which is the code that called the logger. If no such frame exists it returns
     * null, and getMsgFormat then prints "null" as the prefix.
     */
    private static String getFunctionName() {
        StackTraceElement[] sts = Thread.currentThread().getStackTrace();

        if (sts == null) {
            return null;
        }

        for (StackTraceElement st : sts) {
            if (st.isNativeMethod()) {
                continue;
            }

            if (st.getClassName().equals(Thread.class.getName())) {
                continue;
            }

            if (st.getClassName().equals(LogUtil.class.getName())) {
                continue;
            }

            return "[Thread : " + Thread.currentThread().getName() + " , at " + st.getClassName() + "." + st.getMethodName()
                    + "(" + st.getFileName() + ":" + st.getLineNumber() + ")]";
        }

        return null;
    }

    /**
     * The log of level verbose
     *
     * @param TAG the log tag
     * @param msg The log message
     */
    public static void v(final String TAG, final String msg) {

        if (isDebug)
            LogV(TAG, getMsgFormat(msg));
    }

    /**
     * The log of level debug
     *
     * @param TAG the log tag
     * @param msg The log message
     */
    public static void d(final String TAG, final String msg) {

        if (isDebug)
            LogD(TAG, getMsgFormat(msg));
    }

    /**
     * The log of level info
     *
     * @param TAG the log tag
     * @param msg The log message
     */
    public static void i(final String TAG, final String msg) {

        if (isDebug)
            LogI(TAG, getMsgFormat(msg));
    }

    /**
     * The log of level warn
     *
     * @param TAG the log tag
     * @param msg The log message
     */
    public static void w(final String TAG, final String msg) {

        if (isDebug)
            LogW(TAG, getMsgFormat(msg));
    }

    /**
     * The log of level error
     *
     * @param TAG the log tag
     * @param msg The log message
     */
    public static void e(final String TAG, final String msg) {

        if (isDebug)
            LogE(TAG, getMsgFormat(msg));
    }

    /**
     * A null msg is appended as the text "null".
     */
    private static String getMsgFormat(final String msg) {
        return getFunctionName() + " " + msg;
    }

    /**
     * Print the log of level verbose, to avoid that the log is not displayed
     * completely,
     * we need to segment the message
     *
     * @param TAG The log tag
     * @param msg The log message
     */
    private static void LogV(final String TAG, final String msg) {

        // Each chunk holds at most 2001 minus the tag length characters. With the tag "testlog" (7
        // characters), a 5000-character message goes out as 1994, 1994 and 1012 characters. The
        // earlier chunks are written at debug level and only the last at verbose.
        int max_str_length = 2001 - TAG.length();
        String tempToPring = msg;
        while (tempToPring.length() > max_str_length) {
            Log.d(TAG, tempToPring.substring(0, max_str_length));
            tempToPring = tempToPring.substring(max_str_length);
        }
        Log.v(TAG, tempToPring);
    }

    /**
     * Print the log of level debug, to avoid that the log is not displayed
     * completely,
     * we need to segment the message
     *
     * @param TAG The log tag
     * @param msg The log message
     */
    private static void LogD(final String TAG, final String msg) {

        // This uses the same splitting as LogV, with every chunk at debug level.
        int max_str_length = 2001 - TAG.length();
        String tempToPring = msg;
        while (tempToPring.length() > max_str_length) {
            Log.d(TAG, tempToPring.substring(0, max_str_length));
            tempToPring = tempToPring.substring(max_str_length);
        }
        Log.d(TAG, tempToPring);
    }

    /**
     * Print the log of level info, to avoid that the log is not displayed
     * completely,
     * we need to segment the message
     *
     * @param TAG The log tag
     * @param msg The log message
     */
    private static void LogI(final String TAG, final String msg) {

        // This uses the same splitting, with earlier chunks at debug level and the last at info.
        int max_str_length = 2001 - TAG.length();
        String tempToPring = msg;
        while (tempToPring.length() > max_str_length) {
            Log.d(TAG, tempToPring.substring(0, max_str_length));
            tempToPring = tempToPring.substring(max_str_length);
        }
        Log.i(TAG, tempToPring);
    }

    /**
     * Print the log of level warn, to avoid that the log is not displayed
     * completely,
     * we need to segment the message
     *
     * @param TAG The log tag
     * @param msg The log message
     */
    private static void LogW(final String TAG, final String msg) {

        // This uses the same splitting, with earlier chunks at debug level and the last at warn.
        int max_str_length = 2001 - TAG.length();
        String tempToPring = msg;
        while (tempToPring.length() > max_str_length) {
            Log.d(TAG, tempToPring.substring(0, max_str_length));
            tempToPring = tempToPring.substring(max_str_length);
        }
        Log.w(TAG, tempToPring);
    }

    /**
     * Print the log of level error, to avoid that the log is not displayed
     * completely,
     * we need to segment the message
     *
     * @param TAG The log tag
     * @param msg The log message
     */
    private static void LogE(final String TAG, final String msg) {

        // This uses the same splitting, with every chunk written at error level.
        int max_str_length = 2001 - TAG.length();
        String tempToPring = msg;
        while (tempToPring.length() > max_str_length) {
            Log.e(TAG, tempToPring.substring(0, max_str_length));
            tempToPring = tempToPring.substring(max_str_length);
        }
        Log.e(TAG, tempToPring);
    }

    /**
     * The default log tag, it can not be changed
     */
    public static final String TAG = "testlog";
}
