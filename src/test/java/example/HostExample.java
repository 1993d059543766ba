/*
 * Drives the wallet plug-in from a Robolectric host. startHost points the app's endpoint system
 * properties and the manifest meta-data cache at local wallet, report, unified-pay and push
 * servers, runs the app's init, brings up push and the device features, and builds HostActivity
 * with a WalletModule. call invokes one module method, lets all work run, and builds whatever
 * activity it started; returnResult replays that activity's result into the host page. stopHost
 * clears every property, server and process-wide singleton so the next test begins from nothing,
 * and start ties the steps together for the command line.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.gardaro.sdk.united.GardaRoUnited;
import com.sf.network.service.SfPushService;
import com.sf.trtms.unipluginmodule.WalletModule;
import com.taobao.weex.WXSDKInstance;
import com.tencent.mars.link.NetWorkChangeReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import app.config.EndpointConfig;
import app.lifecycle.SfSdkManager;
import app.push.connection.TcpServiceWrapper;
import app.util.NotificationUtil;
import app.util.PrefUtil;
import app.zalsatia.init.ZalsaTiaInitHelper;
import push.core.PushClient;
import push.core.TaskRunner;
import push.core.task.NotificationTask;
import pushserver.PushServer;
import sdk.report.HttpUploader;
import sdk.report.Md5Util;
import stub.report.ReportServer;
import stub.unifiedpay.UnifiedPayServer;
import stub.walletserver.WalletServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The host's part of the plug-in's start, and no more. Under Robolectric (Android's host here)
 * it starts the wallet server stand-in and points the server setting at it, starts an Activity
 * of the host, runs the app's init, starts push against the push server stand-in (binding
 * {@link #PUSH_ALIAS} and {@link #PUSH_TAGS}), points the unified-pay setting at its stand-in,
 * creates the Weex instance on that Activity and a
 * {@link WalletModule}, and calls the JS method named by {@code -Dmethod} with the JSON of
 * {@code -Djson}. It prints what the method returns, what the callback receives and which screen
 * opened, and saves a PNG of that screen under target/start/.
 *
 * <pre>mvn -q -B -ntp test -Pstart -Dmethod=gotoWallet -Djson='{"token":"t1","userType":0}'</pre>
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HostExample {

    /** Where the host device stands: the fix its location provider hands out. */
    public static final double DEVICE_LATITUDE = 22.5431;
    public static final double DEVICE_LONGITUDE = 114.0579;

    /** The alias and the tags the host binds its push to. */
    public static final String PUSH_ALIAS = "driver-7";
    public static final String PUSH_TAGS = "fleet-3";

    /** The host page: it hands its activity results on to the module, as the Weex host does. */
    public static class HostActivity extends FragmentActivity {
        /**
         * Set by startHost right after the activity is built; every result the page receives goes
         * on to it.
         */
        public WalletModule module;

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Runs after the activity's own handling, so the module also sees results replayed by
            // returnResult through receiveResult.
            module.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** What one call gave back. */
    public static class Result {
        /**
         * Set only for getBaseUrl and getSocketUrl; the other methods answer through callbacks,
         * kept in the order they arrived.
         */
        public Object returned;
        public final List<Object> callbacks = new ArrayList<>();
        /**
         * Both stay null when the call started no activity with an explicit component.
         */
        public Intent opened;
        public Activity screen;
    }

    /**
     * Filled by startHost and released by stopHost; stopHost needs startHost to have run first.
     */
    public WalletServer walletServer;
    public ReportServer reportServer;
    public UnifiedPayServer unifiedPayServer;
    public PushServer pushServer;
    public ServiceController<SfPushService> pushService;
    /** What the host's push connect listener was told, in order. */
    public final List<Boolean> pushStates = new CopyOnWriteArrayList<>();
    public HostActivity host;

    /** The host app's settings, its page and the plug-in's module on it. */
    public HostActivity startHost(boolean withServer) throws Exception {
        // Port 0 lets the system pick a free port; baseUrl carries the port actually bound.
        walletServer = new WalletServer().start(0);
        reportServer = new ReportServer();
        // These properties must be in place before the init below, which reads the endpoints.
        System.setProperty(EndpointConfig.HTTP_SERVER_PROPERTY, walletServer.baseUrl());
        System.setProperty(EndpointConfig.UBAS_URL_PROPERTY, reportServer.url() + "/json_data");
        System.setProperty(HttpUploader.REPORT_URL_PROPERTY, reportServer.url() + "/reportAppSdk");
        // the env is sit, so the unified-pay SDK orders in test mode
        unifiedPayServer = new UnifiedPayServer().start(0);
        System.setProperty(GardaRoUnited.TEST_SERVER_SETTING, unifiedPayServer.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        // the host's event gathering ids (manifest meta-data); the key is signed for the sit env
        PrefUtil.metaDataCache.put("SF_GATHER_APP_ID", "gather-app");
        PrefUtil.metaDataCache.put("SF_GATHER_SECRET_CODE", "gather-secret");
        PrefUtil.metaDataCache.put("SF_GATHER_MARM_APP_CODE", "gather-code");
        // The key is the MD5 of "1", the app code and the package name, the same form
        // SdkUploaderTest accepts: here "1" + "gather-code" + the package name.
        PrefUtil.metaDataCache.put("SF_GATHER_MARM_APP_KEY", Md5Util.md5("1" + "gather-code" + app.getPackageName()));
        // the device's storage: 32 GB, 8 GB of it free
        ShadowStatFs.registerStats(app.getDataDir(), 8 << 20, 2 << 20, 2 << 20);
        // With withServer false these two keys stay absent from the cache.
        if (withServer) {
            // the host gives the plug-in its servers as manifest meta-data
            PrefUtil.metaDataCache.put("HTTP_SERVER", walletServer.baseUrl());
            PrefUtil.metaDataCache.put("WEBSOCKET_SERVER", walletServer.baseUrl().replace("http", "ws"));
        }
        new ZalsaTiaInitHelper().setApplication(app).setEnv2("sit").setDebug2(true).setChannel("sl").start();
        // Lets the init's posted and delayed work finish before push starts.
        idle();

        // the host starts push; the device runs the push service the client binds to and starts
        pushServer = new PushServer(0);
        // Must be set before PushClient.init, so the client connects to this local push server's
        // port.
        System.setProperty(PushClient.HOSTS_PROPERTY, "127.0.0.1:" + pushServer.getPort());
        pushService = Robolectric.buildService(SfPushService.class).create();
        // Registers the built service's binder, so the client's bindService reaches this very
        // instance.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, SfPushService.class), pushService.get().onBind(null));
        PushClient.init(app, "12", "push-secret", true);
        PushClient.getInstance().setConnectListener((context, connected) -> {
            pushStates.add(connected);
            // a late status from a stopped host's link finds its server gone and binds nothing
            if (connected && pushServer != null) {
                // Runs on every connect, so alias and tags are bound again after each reconnect.
                PushClient.getInstance().bindAlias(PUSH_ALIAS);
                SfSdkManager.getInstance().bindTags(PUSH_TAGS);
            }
        });
        // Each pushed message is shown as a notification titled with the message's "title".
        PushClient.getInstance().setMessageListener((context, message) -> new TaskRunner.TaskRunnerBuilder()
                .addTask(new NotificationTask(context, NotificationUtil.getInstance(context).getBuilder()
                        .setContentTitle(message.optString("title"))))
                .runAll());
        // Waits up to 250 × 20 ms = 5 s for the client, on its own thread, to ask for the service
        // to start.
        for (int i = 0; i < 250 && shadowOf(app).peekNextStartedService() == null; i++) {
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Delivers the client's start intent to the built service, as the system would.
        pushService.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 1);

        // the device: a camera, mounted storage, and a location provider that knows where it stands
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);

        // setup takes the page through create, start and resume.
        host = Robolectric.buildActivity(HostActivity.class).setup().get();
        host.module = new WalletModule();
        // The instance is tied to the host page, so activities the module starts show up at
        // shadowOf(host).
        host.module.mWXSDKInstance = new WXSDKInstance(host);
        return host;
    }

    public void stopHost() {
        // Properties are cleared before the servers stop, so nothing started later picks up a dead
        // address.
        PrefUtil.metaDataCache.clear();
        System.clearProperty(EndpointConfig.HTTP_SERVER_PROPERTY);
        System.clearProperty(EndpointConfig.UBAS_URL_PROPERTY);
        System.clearProperty(HttpUploader.REPORT_URL_PROPERTY);
        System.clearProperty(PushClient.HOSTS_PROPERTY);
        System.clearProperty(GardaRoUnited.TEST_SERVER_SETTING);
        walletServer.stop();
        reportServer.stop();
        unifiedPayServer.stop();
        pushService.destroy();
        pushServer.close();
        // Null here is what the connect listener checks, so a status arriving after this point
        // binds nothing.
        pushServer = null;
        endPushProcess();
    }

    /**
     * The host's process ends: the push client's process-wide objects, which hold its Application,
     * go (the next test runs on another Application).
     */
    public static void endPushProcess() {
        // Every one of these holds the current Application; dropping them makes the next
        // getInstance build afresh on the next test's Application.
        SfSdkManager.instance = null;
        TcpServiceWrapper.instance = null;
        SfPushService.mIntentService = null;
        NetWorkChangeReceiver.receiver = null;
        NotificationUtil.instance = null;
    }

    /** Calls the module's JS method as the script would, and opens the screen it started. */
    public Result call(String method, String json) throws Exception {
        Result result = new Result();
        WalletModule module = host.module;
        // An unknown name throws before any work runs or is idled.
        switch (method) {
            case "getBaseUrl":
                result.returned = module.getBaseUrl();
                break;
            case "getSocketUrl":
                result.returned = module.getSocketUrl();
                break;
            case "gotoWallet":
                module.gotoWallet(json);
                break;
            case "orderPayment":
                module.orderPayment(json, result.callbacks::add);
                break;
            case "openCamera":
                module.openCamera(result.callbacks::add);
                break;
            case "requestGps":
                module.requestGps(result.callbacks::add);
                // The fix comes after requestGps, so the module's request is already registered
                // when the location arrives.
                deviceFix();
                break;
            default:
                throw new IllegalArgumentException("no JS method " + method);
        }
        // Takes only the first activity started; any later ones are left unread.
        idle();
        Intent intent = shadowOf(host).getNextStartedActivity();
        // An implicit intent with no component is not built, and opened stays null.
        if (intent != null && intent.getComponent() != null) {
            result.opened = intent;
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            // Builds the started screen with the intent it was given, then idles again so its own
            // start-up requests finish.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
            result.screen = controller.get();
            idle();
        }
        return result;
    }

    /** Hands the result of a screen that finished back to the host page, as Android does. */
    public void returnResult(Result result) throws InterruptedException {
        // Does nothing until the screen has called finish; only then are its result code and data
        // known.
        if (result.screen != null && result.screen.isFinishing()) {
            shadowOf(host).receiveResult(result.opened, shadowOf(result.screen).getResultCode(),
                    shadowOf(result.screen).getResultIntent());
            idle();
        }
    }

    /** The location provider reports where the device stands. */
    public void deviceFix() {
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        // A GPS fix dated now, at DEVICE_LATITUDE and DEVICE_LONGITUDE.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(DEVICE_LATITUDE);
        location.setLongitude(DEVICE_LONGITUDE);
        location.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(location);
    }

    /**
     * Lets the main looper and the requests on other threads run their course, while the clock
     * moves on 40 s (delayed work, such as the gatherer's flush and upload, comes due).
     */
    public static void idle() throws InterruptedException {
        // 20 rounds of 2 s move the looper clock 40 s in all, while the 50 ms real sleeps, about 1
        // s in total, give other threads time to post back.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Thread.sleep(50);
        }
        // Runs whatever the other threads posted during the last sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Saves what the screen shows as a PNG. */
    public static File savePng(Activity screen, File dir) throws Exception {
        View root = screen.getWindow().getDecorView();
        // Bitmap.createBitmap rejects a zero width or height, so a screen not yet laid out still
        // gets a 1 × 1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        dir.mkdirs();
        // Named by the screen's class, so saving the same screen again overwrites the earlier
        // file.
        File file = new File(dir, screen.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void start() throws Exception {
        // With no -Dmethod or -Djson, the run calls getBaseUrl with "{}".
        String method = System.getProperty("method", "getBaseUrl");
        String json = System.getProperty("json", "{}");
        startHost(true);
        try {
            System.out.println("wallet server stand-in: " + walletServer.baseUrl());
            System.out.println("push server stand-in: 127.0.0.1:" + pushServer.getPort() + " (alias " + PUSH_ALIAS
                    + ", tags " + PUSH_TAGS + ")");
            System.out.println("call: " + method + "(" + json + ")");
            Result result = call(method, json);
            if (result.returned != null) {
                System.out.println("returned: " + result.returned);
            }
            for (Object value : result.callbacks) {
                System.out.println("callback: " + value);
            }
            if (result.screen != null) {
                System.out.println("screen opened: " + result.screen.getClass().getName());
                System.out.println("saved: " + savePng(result.screen, new File("target/start")));
            } else {
                System.out.println("screen opened: none");
            }
            // Waits up to 100 × 50 ms = 5 s for the first push status, idling the main looper so
            // the listener can run.
            for (int i = 0; i < 100 && pushStates.isEmpty(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The last reported state counts: a true followed by a false prints "not connected".
            boolean connected = !pushStates.isEmpty() && pushStates.get(pushStates.size() - 1);
            System.out.println("push: " + (connected ? "connected" : "not connected"));
        } finally {
            // Runs even when the call throws, so properties and singletons never reach the next
            // run.
            stopHost();
        }
    }
}
