/*
 * Drives SfGather end to end against a local ReportServer: start() initialises the shared instance
 * with a matching sign and small upload settings, a tracked event is then awaited at the server,
 * and the received body is parsed as JSON or protobuf. One test checks that a 500 response leaves
 * the sent batch stored for a retry. Two further tests cover init refusing a wrong sign and the
 * device id staying the same when build fields change.
 */
package com.sf.gather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sf.gather.http.HttpReportWorker;
import com.sf.gather.model.QueryModel;
import com.sf.gather.model.prob.MessageOuterClass;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import sdk.report.Md5Util;
import sdk.report.UploadDispatcher;
import stub.report.ReportServer;

import device.DeviceId;

import java.util.Collections;

/**
 * A tracked event is stored, batched and posted to the report server in the format the URL
 * chose: JSON for a "json_data" URL, protobuf otherwise.
 */
@RunWith(RobolectricTestRunner.class)
public class SfGatherReportTest {

    private static final String APP_CODE = "gather-code";

    /**
     * Captured when the test object is made, so tearDown can put back whatever default handler was
     * in place before init ran.
     */
    private final Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
    private ReportServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = new ReportServer();
        context = RuntimeEnvironment.getApplication();
        // the SDK self-report (its own job) is not part of this path
        UploadDispatcher.sentRecords = "sf-gather-sdk";
    }

    @After
    public void tearDown() {
        server.stop();
        Thread.setDefaultUncaughtExceptionHandler(original);
    }

    private SfGather start(String url) throws Exception {
        // The sign is the MD5 of "1", the app code and the package name; wrongSignStopsInit shows
        // that any other value makes init throw.
        String sign = Md5Util.md5("1" + APP_CODE + context.getPackageName());
        return SfGather.sharedInstance()
                .init(context, url, "app-1", "secret-1", true, APP_CODE, sign)
                .setUploadInterval(0)
                .setMaxMemory(1)
                .setUploadBatchSize(1);
    }

    @Test
    public void jsonEventReachesServerInBatch() throws Exception {
        start(server.url() + "/json_data")
                .trackEvent("pay_click", "PayPage", "pay/label", Collections.singletonMap("amount", "12"));

        ReportServer.Received r = server.take(10_000);
        assertNotNull("nothing reported", r);
        assertEquals("/json_data", r.path);
        assertEquals("app-1", r.header("appId"));
        JSONObject batch = JSON.parseObject(r.bodyText());
        assertEquals("batch", batch.getString("event_id"));
        assertEquals("app-1", batch.getString("app_id"));
        JSONArray events = batch.getJSONArray("properties");
        // The last element is read, not the first, because the batch may also hold events recorded
        // before the tracked one.
        JSONObject last = events.getJSONObject(events.size() - 1);
        assertEquals("pay_click", last.getString("event_id"));
        assertEquals("PayPage", last.getString("page_name"));
        assertEquals("12", last.getJSONObject("properties").getString("amount"));
    }

    @Test
    public void protobufEventReachesServerInBatch() throws Exception {
        start(server.url() + "/events")
                .trackEvent("pay_click", "PayPage", "pay/label", Collections.singletonMap("amount", "12"));

        ReportServer.Received r = server.take(10_000);
        assertNotNull("nothing reported", r);
        MessageOuterClass.Messages batch = MessageOuterClass.Messages.parseFrom(r.body);
        assertEquals("batch", batch.getEventId());
        assertEquals("app-1", batch.getAppId());
        // At least one message is required before the index below is computed, since count minus
        // one would be -1 for an empty batch.
        assertTrue(batch.getPropertiesCount() >= 1);
        MessageOuterClass.Message last = batch.getProperties(batch.getPropertiesCount() - 1);
        assertEquals("pay_click", last.getEventId());
        assertEquals("pay/label", last.getPageUrl());
        assertEquals("12", last.getPropertiesMap().get("amount"));
    }

    @Test
    public void serverErrorKeepsBatchForNextTry() throws Exception {
        // Every request from here on is answered with 500, so the first upload attempt fails.
        server.status = 500;
        SfGather gather = start(server.url() + "/json_data")
                .trackEvent("pay_click", "PayPage", "pay/label", null);

        ReportServer.Received r = server.take(10_000);
        assertNotNull("nothing reported", r);
        HttpReportWorker worker = (HttpReportWorker) gather.getReportWorker();
        // The server sees the request before the worker records the failure, so this polls up to
        // 50 times at 100 ms, about 5 seconds, for failCount to rise.
        for (int i = 0; i < 50 && worker.failCount == 0; i++) {
            Thread.sleep(100);
        }
        assertTrue(worker.failCount >= 1);
        QueryModel kept = gather.getDbHelper().queryNext("app-1");
        assertNotNull("batch dropped after a server error", kept);
        // The stored row's body equals the bytes the server received, showing the batch was kept
        // intact rather than rebuilt.
        assertEquals(r.bodyText(), kept.body);
    }

    @Test
    public void wrongSignStopsInit() {
        try {
            SfGather.sharedInstance().init(context, server.url() + "/json_data", "app-1", "secret-1", true,
                    APP_CODE, "not-the-sign");
            fail("init accepted a wrong sign");
        } catch (RuntimeException e) {
            // The exact message is checked, so a RuntimeException thrown for some other reason
            // fails the test.
            assertEquals("appKey is invalid", e.getMessage());
        }
    }

    @Test
    public void deviceIdStaysAfterASystemUpdate() {
        String before = DeviceId.createDeviceId(context);
        // an update brings a new build number, build id and build host
        ReflectionHelpers.setStaticField(Build.class, "DISPLAY", "update-2.0");
        ReflectionHelpers.setStaticField(Build.class, "ID", "UPD2.200101");
        ReflectionHelpers.setStaticField(Build.class, "HOST", "builder-2");
        // The id must not change, which shows that DISPLAY, ID and HOST are not inputs to
        // DeviceId.createDeviceId.
        assertEquals(before, DeviceId.createDeviceId(context));
    }
}
