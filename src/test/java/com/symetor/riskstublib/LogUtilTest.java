/*
 * Logs one 5000-character message at each of the five levels and checks through Robolectric's
 * ShadowLog how LogUtil cuts it into chunks.
 */
package com.symetor.riskstublib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LogUtilTest {

    @Test
    public void eachLevelPrefixesTheCallerAndSplitsLongMessagesAtTheGivenLevels() {
        String msg = "x".repeat(5000);
        LogUtil.v(LogUtil.TAG, msg);
        LogUtil.d(LogUtil.TAG, msg);
        LogUtil.i(LogUtil.TAG, msg);
        LogUtil.w(LogUtil.TAG, msg);
        LogUtil.e(LogUtil.TAG, msg);

        // Every chunk but the last is logged at DEBUG, except for e, whose chunks are all ERROR;
        // only the last chunk uses the level that was called.
        int[] earlier = {Log.DEBUG, Log.DEBUG, Log.DEBUG, Log.DEBUG, Log.ERROR};
        int[] last = {Log.VERBOSE, Log.DEBUG, Log.INFO, Log.WARN, Log.ERROR};
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(LogUtil.TAG);
        // Five calls of three chunks each: the prefix plus 5000 characters exceeds two chunks of
        // 1994, or 3988, but fits in three.
        assertEquals(15, logs.size());
        for (int level = 0; level < 5; level++) {
            List<ShadowLog.LogItem> chunks = logs.subList(3 * level, 3 * level + 3);
            assertEquals(1994, chunks.get(0).msg.length());
            assertEquals(1994, chunks.get(1).msg.length());
            assertEquals(earlier[level], chunks.get(0).type);
            assertEquals(earlier[level], chunks.get(1).type);
            assertEquals(last[level], chunks.get(2).type);
            String whole = chunks.get(0).msg + chunks.get(1).msg + chunks.get(2).msg;
            // Joining the chunks restores the full text: a prefix naming the thread and the
            // calling method, then "] " and the untouched message.
            assertTrue(whole.startsWith("[Thread : " + Thread.currentThread().getName() + " , at "
                    + LogUtilTest.class.getName() + ".eachLevel"));
            assertTrue(whole.endsWith("] " + msg));
        }
    }
}
