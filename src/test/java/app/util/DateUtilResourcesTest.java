/*
 * Checks that DateUtil.formatElapsed turns a span in milliseconds into text read from compiled
 * string resources, and that the recently string resolves to the same text through both R classes.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The resource chain of the build: strings that aapt compiled are read through the first
 * commit's own R.java ids (com.sf.trtms.lib.util.R, pinned by public.xml) and through a
 * generated R.
 */
@RunWith(RobolectricTestRunner.class)
public class DateUtilResourcesTest {

    @Test
    public void formatElapsedReadsCompiledStrings() {
        Context context = RuntimeEnvironment.getApplication();
        // 2 * 3600_000 + 5_000 is two hours and five seconds, and the expected text keeps only the
        // hours, so the leftover seconds are dropped.
        assertEquals("2小时", DateUtil.formatElapsed(context, 2 * 3600_000L + 5_000L));
        assertEquals("3分钟", DateUtil.formatElapsed(context, 3 * 60_000L));
        assertEquals("刚刚", DateUtil.formatElapsed(context, 1_000L));
        assertEquals(context.getString(com.sf.trtms.unipluginmodule.R.string.recently),
                context.getString(com.sf.trtms.lib.util.R.string.recently));
    }
}
