/*
 * Runs ZalsaTiaInitHelper.start from start to finish against a local report server. setUp points
 * both upload URLs at that server through system properties and fills PrefUtil's meta-data cache
 * with the gathering ids. The test then starts init and drains the main looper. It checks the
 * ready callback, the environment kept in ZalsaTiaContext, the JSON event maker, a log line in the
 * daily file, and a crash record in the crash file. tearDown resets every global the test touched,
 * because system properties, the meta-data cache and the default handler all outlive a single
 * test.
 */
package app.zalsatia.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.sf.gather.SfGather;
import com.sf.gather.model.json.JsonEventMaker;
import com.sf.tbp.lib.zalsatia.ZalsaTiaContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.EndpointConfig;
import app.log3.LogFileNames;
import app.util.PrefUtil;
import d.j.i.c.j.util.DirUtil;
import sdk.report.HttpUploader;
import sdk.report.Md5Util;
import stub.report.ReportServer;
import zalsatia.util.CrashHelper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * App init runs to its end: context, logger (writing to its file), startup tasks (crash handler
 * among them) and event gathering, then the ready call on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class ZalsaTiaInitHelperTest {

    /**
     * Captured when the test instance is built, before init installs its own handlers, so tearDown
     * can put the JVM-wide default back for later tests.
     */
    private final Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
    private ReportServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new ReportServer();
        System.setProperty(EndpointConfig.UBAS_URL_PROPERTY, server.url() + "/json_data");
        System.setProperty(HttpUploader.REPORT_URL_PROPERTY, server.url() + "/reportAppSdk");
        // the gathering ids the host app declares as manifest meta-data
        PrefUtil.metaDataCache.put("SF_GATHER_APP_ID", "app-9");
        PrefUtil.metaDataCache.put("SF_GATHER_SECRET_CODE", "secret-9");
        PrefUtil.metaDataCache.put("SF_GATHER_MARM_APP_CODE", "code-9");
        // The app key must be md5 of "1", the app code and the package name, which is the same
        // recipe SfGatherReportTest uses for the sign it passes to init.
        PrefUtil.metaDataCache.put("SF_GATHER_MARM_APP_KEY", Md5Util.md5("1" + "code-9" + app.getPackageName()));
    }

    @After
    public void tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(original);
        System.clearProperty(EndpointConfig.UBAS_URL_PROPERTY);
        System.clearProperty(HttpUploader.REPORT_URL_PROPERTY);
        PrefUtil.metaDataCache.clear();
        server.stop();
    }

    @Test
    public void startRunsToItsEnd() throws Exception {
        AtomicBoolean ready = new AtomicBoolean();
        new ZalsaTiaInitHelper() {
            @Override
            public void onReady() {
                ready.set(true);
            }
        }.setApplication(app).setEnv2("sit").setDebug2(true).setChannel("sl").start();
        // onReady arrives through the main looper, so it runs only after the queued work is idled
        // here.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue("onReady not reached", ready.get());
        assertEquals("sit", ZalsaTiaContext.getInstance().getEnv());
        assertTrue(SfGather.sharedInstance().getEventMaker() instanceof JsonEventMaker);

        File daily = new File(DirUtil.getLogDir() + LogFileNames.logFileName(false));
        String text = "";
        // The logger writes its file away from the test thread, so the file is polled up to 50
        // times at 100 ms, about five seconds, until the ZalsaTiaContext line appears.
        for (int i = 0; i < 50 && !text.contains("ZalsaTiaContext"); i++) {
            Thread.sleep(100);
            text = daily.exists() ? new String(Files.readAllBytes(daily.toPath()), StandardCharsets.UTF_8) : "";
        }
        // The line must carry the I/ level prefix in front of the tag, not just the tag text.
        assertTrue(text, text.contains("I/ZalsaTiaContext"));

        // the crash task's handler sits behind the gatherer's
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),
                new IllegalStateException("crash after init"));
        // The file is read without waiting, so the crash record must already be on disk when
        // uncaughtException returns.
        File crashLog = new File(DirUtil.getLogDir() + LogFileNames.logFileName(true));
        String crash = new String(Files.readAllBytes(crashLog.toPath()), StandardCharsets.UTF_8);
        assertTrue(crash, crash.contains("crash after init"));
        assertTrue(crash, crash.contains(CrashHelper.TAG));
    }
}
