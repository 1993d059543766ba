/*
 * Tests SdkUploader and HttpUploader against a local ReportServer, with the upload URL taken from
 * the HttpUploader.REPORT_URL_PROPERTY system property. setUp clears the uploader's static state
 * so each test verifies afresh. Two identical verifyAndUpload calls must produce exactly one
 * request carrying the SDK facts and headers. verify with false must refuse a key built the way
 * the true case expects. A loopback HTTPS server with a freshly generated certificate must receive
 * no request from HttpUploader.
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
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.report.ReportServer;

import java.io.File;
import java.io.FileInputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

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
        // Redirects the uploader to the stub server; tearDown clears the property so later tests
        // fall back to the default URL.
        System.setProperty(HttpUploader.REPORT_URL_PROPERTY, server.url() + "/reportAppSdk");
        context = RuntimeEnvironment.getApplication();
        // the uploader keeps the first verification for the process
        SdkUploader.appContext = null;
        SdkUploader.aesKey = null;
        // Reset so that a value left by another test, such as the one SfGatherReportTest sets,
        // does not affect what is sent here.
        UploadDispatcher.sentRecords = "";
    }

    @After
    public void tearDown() {
        System.clearProperty(HttpUploader.REPORT_URL_PROPERTY);
        server.stop();
    }

    @Test
    public void verifiedSdkReportsItselfOnce() throws Exception {
        String appKey = Md5Util.md5("1" + "code-7" + context.getPackageName());
        assertTrue(SdkUploader.verifyAndUpload(context, true, "code-7", appKey, "2.0.1", "pay-sdk"));
        assertTrue(SdkUploader.verifyAndUpload(context, true, "code-7", appKey, "2.0.1", "pay-sdk"));

        ReportServer.Received r = server.take(10_000);
        assertNotNull("nothing reported", r);
        assertEquals("/reportAppSdk", r.path);
        assertEquals("code-7", r.header("appCode"));
        assertFalse(r.header("voucher").isEmpty());
        JSONObject body = JSON.parseObject(r.bodyText());
        assertEquals("pay-sdk", body.getString("sdkName"));
        assertEquals("2.0.1", body.getString("sdkVersion"));
        assertEquals(context.getPackageName(), body.getString("appName"));
        // A one-second wait that returns null shows no second request arrived after the first was
        // taken.
        assertNull("reported twice", server.take(1_000));
    }

    @Test
    public void wrongKeyIsRefused() throws Exception {
        // The key is computed exactly as in the accepted case, so refusing it shows the false flag
        // changes which key counts as valid.
        assertFalse(SdkUploader.verify(context, false, "code-7",
                Md5Util.md5("1" + "code-7" + context.getPackageName())));
    }

    @Test
    public void reportIsNotSentToAServerWhoseCertificateIsNotTrusted() throws Exception {
        // a server on loopback with a certificate of its own making, which no platform trusts
        File store = new File("target/self-report-tls.p12");
        store.delete();
        new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keyalg", "RSA",
                "-alias", "report", "-dname", "CN=127.0.0.1", "-validity", "2", "-storetype", "PKCS12",
                "-keystore", store.getPath(), "-storepass", "report-pass").inheritIO().start().waitFor();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(store)) {
            keys.load(in, "report-pass".toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, "report-pass".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        // Only key managers are given, so the server presents its self-made certificate and asks
        // nothing of the client.
        tls.init(keyManagers.getKeyManagers(), null, null);
        // Port 0 lets the system pick a free port, read back below to build the URL.
        HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        AtomicInteger received = new AtomicInteger();
        https.createContext("/", exchange -> {
            received.incrementAndGet();
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        https.start();
        try {
            System.setProperty(HttpUploader.REPORT_URL_PROPERTY,
                    "https://127.0.0.1:" + https.getAddress().getPort() + "/reportAppSdk");
            // upload must report failure and the handler count must stay 0, meaning the TLS
            // handshake ended the attempt before any HTTP request reached the handler.
            assertFalse(new HttpUploader(true, Collections.singletonMap("sdkName", "pay-sdk")).upload());
            assertEquals(0, received.get());
        } finally {
            // Stopped in finally with no delay so the port is freed even when an assertion fails.
            https.stop(0);
        }
    }
}
