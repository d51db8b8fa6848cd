/*
 * Tests that MPLog writes to Android's log, as ShadowLog records it, only while logging is on, and
 * with the right level, tag, message and exception.
 */
package com.renvozo.meipaimv.sdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLog.LogItem;

@RunWith(RobolectricTestRunner.class)
public class MPLogTest {

    @After
    public void tearDown() {
        // The on switch is static, so it is turned off after each test and other tests start with
        // logging off.
        MPLog.setLogOn(false);
    }

    @Test
    public void writesOnlyWhileOn() {
        MPLog.e("dropped");
        MPLog.w("tag", "dropped");
        assertTrue(ShadowLog.getLogsForTag(MPLog.DEFAULT_TAG).isEmpty());
        assertTrue(ShadowLog.getLogsForTag("tag").isEmpty());

        MPLog.setLogOn(true);
        MPLog.e("default tag");
        Exception failure = new Exception("boom");
        MPLog.w("tag", "with exception", failure);
        // Expected to write nothing: only the warning is found under this tag below.
        MPLog.print("tag", Log.ASSERT, "unknown level");

        List<LogItem> logs = ShadowLog.getLogsForTag(MPLog.DEFAULT_TAG);
        assertEquals(1, logs.size());
        assertEquals(Log.ERROR, logs.get(0).type);
        assertEquals("default tag", logs.get(0).msg);
        logs = ShadowLog.getLogsForTag("tag");
        assertEquals(1, logs.size());
        assertEquals(Log.WARN, logs.get(0).type);
        // The exception is expected to pass through as the very same object.
        assertSame(failure, logs.get(0).throwable);
    }
}
