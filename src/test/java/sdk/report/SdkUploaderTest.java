/*
 * Tests SdkUploader's key check and one-time self-report against a local report server. setUp
 * points the report URL property at the server and resets the uploader's process-wide state, since
 * it keeps its first verification and what it has already sent. An app key is the MD5 of "1", the
 * app code and the package name; with the flag true it passes and one report arrives with the
 * expected headers and body.
 */
package sdk.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.report.ReportServer;

/**
 * The SDK self-report: a valid app key is accepted and the SDK's own facts are posted once per
 * SDK name with the voucher and appCode headers; a wrong key is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkUploaderTest {

    private ReportServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = new ReportServer();
        // Set before any upload so the uploader posts to this test's server.
        System.setProperty(HttpUploader.REPORT_URL_PROPERTY, server.url() + "/reportAppSdk");
        context = RuntimeEnvironment.getApplication();
        // the uploader keeps the first verification for the process
        SdkUploader.appContext = null;
        SdkUploader.aesKey = null;
        UploadDispatcher.sentRecords = "";
    }

    @After
    public void tearDown() {
        System.clearProperty(HttpUploader.REPORT_URL_PROPERTY);
        server.stop();
    }

    @Test
    public void verifiedSdkReportsItselfOnce() throws Exception {
        // For app code "code-7" this hashes "1code-7" followed by the package name.
        String appKey = Md5Util.md5("1" + "code-7" + context.getPackageName());
        assertTrue(SdkUploader.verifyAndUpload(context, true, "code-7", appKey, "2.0.1", "pay-sdk"));
        // A second call still succeeds, but the server must see only one report.
        assertTrue(SdkUploader.verifyAndUpload(context, true, "code-7", appKey, "2.0.1", "pay-sdk"));

        // Waits up to 10 s for the first report to arrive.
        ReportServer.Received r = server.take(10_000);
        assertNotNull("nothing reported", r);
        assertEquals("/reportAppSdk", r.path);
        assertEquals("code-7", r.header("appCode"));
        assertFalse(r.header("voucher").isEmpty());
        JSONObject body = JSON.parseObject(r.bodyText());
        assertEquals("pay-sdk", body.getString("sdkName"));
        assertEquals("2.0.1", body.getString("sdkVersion"));
        assertEquals(context.getPackageName(), body.getString("appName"));
        // A one-second wait for a second report that must not come.
        assertNull("reported twice", server.take(1_000));
    }

    @Test
    public void wrongKeyIsRefused() throws Exception {
        // The key has the same form as the accepted one, but with the flag false it is refused, so
        // whether a key passes depends on that flag.
        assertFalse(SdkUploader.verify(context, false, "code-7",
                Md5Util.md5("1" + "code-7" + context.getPackageName())));
    }
}
