/*
 * Tests CrashHelper's handler chain. The logger writes to a file appender in a temporary folder, a
 * recording handler stands in as the previous default handler, and CrashHelper is installed over
 * it. Calling the new default handler directly with an exception must write the exception and
 * CrashHelper.TAG to the crash log file and hand the same exception on to the recording handler.
 */
package zalsatia.util;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.sf.trtms.lib.logger.Logger;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.log.appender.FileAppender;
import app.log3.LogFileNames;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

/**
 * An uncaught exception goes to the crash log through the installed handler, then on to the
 * handler that was there before.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashHelperTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Captured when the test instance is built, before the test replaces the handler.
     */
    private final Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();

    @After
    public void restore() {
        // Puts the runner's handler back, so later tests and threads are not sent to this test's
        // handlers.
        Thread.setDefaultUncaughtExceptionHandler(original);
    }

    @Test
    public void uncaughtExceptionLandsInCrashLogThenPassesOn() throws Exception {
        String dir = folder.getRoot().getAbsolutePath() + File.separator;
        // Append mode into the temporary folder, so the crash log can be read back below.
        Logger.init(false).setTag("SlLog")
                .addAppender(new FileAppender.Builder().setAppendMode(true).setLevel(Log.DEBUG).setDir(dir).build());
        AtomicReference<Throwable> handedOn = new AtomicReference<>();
        // Set before install, so it is the handler CrashHelper finds and passes on to.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> handedOn.set(e));

        new CrashHelper().install();
        IllegalStateException crash = new IllegalStateException("boom in worker");
        // Calls the handler directly with a thread never started, so no real thread dies.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(new Thread("worker"), crash);

        // logFileName(true) names the crash log the appender writes.
        File crashLog = new File(dir + LogFileNames.logFileName(true));
        String text = new String(Files.readAllBytes(crashLog.toPath()), StandardCharsets.UTF_8);
        assertTrue(text, text.contains("IllegalStateException: boom in worker"));
        assertTrue(text, text.contains(CrashHelper.TAG));
        // The very same exception object, not a copy or wrapper, must reach the earlier handler.
        assertSame(crash, handedOn.get());
    }
}
