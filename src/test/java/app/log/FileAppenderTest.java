/*
 * Sets up the Logger with one file appender at INFO in a temporary folder and logs one line below
 * that level and one at it. It then polls the day's file until the INFO line appears and checks
 * the file's contents.
 */
package app.log;

import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.sf.trtms.lib.logger.Logger;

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

/**
 * The logger writes its lines, with level, tag and caller, to the day's file; lines under the
 * appender's level are left out.
 */
@RunWith(RobolectricTestRunner.class)
public class FileAppenderTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void loggerWritesDailyFile() throws Exception {
        // The trailing separator matters because the file path below is built by plain
        // concatenation.
        String dir = folder.getRoot().getAbsolutePath() + File.separator;
        Logger.init(false).setTag("SlLog")
                .addAppender(new FileAppender.Builder().setAppendMode(true).setLevel(Log.INFO).setDir(dir).build());

        Logger.d("Pay", "below the level");
        Logger.i("Pay", "paid %s yuan", "12");

        File daily = new File(dir + LogFileNames.logFileName(false));
        String text = "";
        // Polls up to 50 times at 100 ms, about 5 seconds, because the line may reach the file
        // after the call returns.
        for (int i = 0; i < 50 && !text.contains("paid"); i++) {
            Thread.sleep(100);
            text = daily.exists() ? new String(Files.readAllBytes(daily.toPath()), StandardCharsets.UTF_8) : "";
        }
        assertTrue(text, text.contains("I/Pay"));
        assertTrue(text, text.contains("paid 12 yuan"));
        assertTrue(text, text.contains("FileAppenderTest.java"));
        // This is checked only after the INFO line has arrived, and that line was logged after the
        // debug one.
        assertTrue(text, !text.contains("below the level"));
    }
}
