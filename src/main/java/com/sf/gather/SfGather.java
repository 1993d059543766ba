/*
 * Sets up and drives event collection on top of Gather: it builds storage, the event maker and the
 * report worker, then turns tracking calls into events held in a QueryModelCache. storeEvent
 * passes each event to the cache. When the cache returns a QueryModel, that model is saved.
 * Otherwise a WHAT_QUERY_CLOSE message is scheduled closeWaitTime ms later, and handleMessage, or
 * an earlier flushAsync, closes and saves what is pending. The private init, reached through the
 * public init, must run on the main thread before the tracking methods, which use the fields it
 * sets. An installed crash handler may record a fatal event, then shuts down and passes control to
 * any earlier handler.
 */
package com.sf.gather;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.ArraySet;

import sdk.gather.core.EventMaker;
import com.sf.app.EventTracker;
import com.sf.app.LifecycleCallbacks;
import app.lib.gather.PrefManager;
import sdk.gather.core.QueryModelCache;
import app.util.PrefUtil;
import app.device.ThreadHandler;
import app.log.GatherLogger;
import app.report.ReportConfig;
import app.report.ReportWorker;
import app.lib.gather.store.EventDao;
import app.lib.gather.store.ReportSender;
import device.DeviceId;
import com.sf.gather.gather.Gather;
import com.sf.gather.http.HttpReportWorker;
import com.sf.gather.model.EventEntity;
import com.sf.gather.model.QueryModel;
import com.sf.gather.model.json.JsonEventMaker;
import com.sf.gather.model.prob.ProbEventMaker;
import sdk.report.SdkUploader;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SfGather extends Gather {

    public static final String TAG = "Tag.SfGather";
    /**
     * Each store call cancels a pending close, and storeEvent schedules a new one only when the
     * cache keeps the event, so the close fires after closeWaitTime ms without new events.
     */
    public static final int WHAT_QUERY_CLOSE = 200;

    public ReportSender dbHelper;
    public boolean autoTrack = false;

    public EventTracker eventTracker;


    public Set<String> filterActivities;
    public LifecycleCallbacks lifecycleCallbacks;
    public QueryModelCache queryModelCache;
    /**
     * Delay in milliseconds before the buffered query model is closed; the default of 10000 is 10
     * seconds.
     */
    public long closeWaitTime = 10000;

    public ReportConfig strategy;

    /**
     * The JVM creates the holder's instance on the first sharedInstance call, using the
     * no-argument constructor, so init must still be called on it.
     */
    public static class SharedInstanceHolder {
        public static final SfGather instance = new SfGather();
    }

    /**
     * A false result throws, which stops setup before the device id, storage or event maker are
     * created.
     */
    private void checkSecurity(Context context, boolean needCode, String key, String secret) {
        if (!SdkUploader.verifyAndUpload(context.getApplicationContext(), needCode, key, secret, "unspecified", "sf-gather-sdk")) {
            throw new RuntimeException("appKey is invalid");
        }
    }

    private void flushQueryCache() {
        // closeOnce may return null when nothing is buffered; a non-null model is saved with the
        // same true flag that storeEvent uses.
        QueryModel single = queryModelCache.closeOnce();
        if (single != null) save(single, true);
    }

    public static SfGather sharedInstance() {
        return SharedInstanceHolder.instance;
    }

    private void uncatchException() {
        // The earlier handler is captured so the app's existing crash handling still runs after
        // this one.
        final Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                // Runs only after enableReportCrash; the synchronous store and flush write the
                // event before control passes on. hasError and shutdown run in either case.
                if (uncatchAble) {
                    storeEventSycn(eventMaker.errorInfo(true, e, "fatal", null, null));
                    flushSync();
                }
                hasError = true;
                shutdown();
                GatherLogger.error(TAG, "--------fatal error-----");

                if (previousHandler != null) {
                    previousHandler.uncaughtException(t, e);
                }
            }
        });
    }

    public SfGather doSelfCount(boolean doSelfCount) {
        setDoSelfCount(doSelfCount);
        return this;
    }

    public SfGather doSelfCountInterval(long doSelfCountInterval) {
        setSelfCountInterval(doSelfCountInterval);
        return this;
    }

    public SfGather enableReportCrash() {
        this.uncatchAble = true;
        return this;
    }

    public SfGather filterActivities(Set<String> activities) {
        // Null or empty input leaves the set unchanged; names build up across calls, and
        // duplicates collapse because the field is a Set.
        if (activities == null || activities.isEmpty()) return this;
        if (filterActivities == null) {
            // android.util.ArraySet exists only from API 23 (M), so older devices use HashSet.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                filterActivities = new ArraySet<>();
            } else {
                filterActivities = new HashSet<>();
            }
        }
        for (String activity : activities) {
            filterActivities.add(activity);
        }
        return this;
    }

    @Override
    public void flushAsync() {
        // Closes and saves what the cache holds before Gather's flush runs, so those events are
        // not left behind.
        flushQueryCache();
        super.flushAsync();
    }

    @Override
    public Context getContext() {
        return context;
    }

    public ReportSender getDbHelper() {
        return dbHelper;
    }

    public EventMaker getEventMaker() {
        return eventMaker;
    }

    public Set<String> getFilterActivities() {
        return filterActivities;
    }

    public ReportConfig getStrategy() {
        return strategy;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Gather handles the message first; this method returns false whatever either one does
        // with it.
        super.handleMessage(msg);
        //异步默认进行关闭
        switch (msg.what) {
            case WHAT_QUERY_CLOSE:
                flushQueryCache();
                break;
            default:
                break;
        }
        return false;
    }

    public SfGather init(Context ctx, String configUrl, String appKey, String secret, boolean needCode, String key, String
            sign) {
        checkSecurity(ctx, needCode, key, sign);
        String deviceId = DeviceId.getDeviceId(ctx);
        return init(ctx, configUrl, appKey, secret, deviceId);
    }

    public SfGather initTrack() {
        String currVersion = PrefUtil.getVersionName(context);
        // First launch stores a device-info event with update=false. The version check below is
        // separate, so one launch can store both events.
        if (prefManager.isFirstLaunch()) {
            trackDeviceInfo(false);
            prefManager.saveDeviceId(currVersion);
        }

        if (prefManager.needsUpdate(currVersion)) {
            trackDeviceInfo(true);
            prefManager.saveVersion(currVersion);
        }
        return this;
    }

    public boolean isAutoTrack() {
        return autoTrack;
    }

    public SfGather onActivityLifeInfo(Activity activity, String action) {
        if (!autoTrack) return this;
        eventTracker.trackActivity(activity.getClass().getName(), action);
        return this;
    }

    public SfGather onEventInfo(String event, String action, Map<String, String> keyVals) {
        if (!autoTrack) return this;
        eventTracker.trackEvent(event, action, keyVals);
        return this;
    }

    public SfGather setAutoTrack(boolean autoTrack) {
        this.autoTrack = autoTrack;
        return this;
    }

    public SfGather setCloseWaitTime(long closeWaitTime) {
        this.closeWaitTime = closeWaitTime;
        return this;
    }

    @Override
    public void setEventMaker(EventMaker eventMaker) {
        super.setEventMaker(eventMaker);
        // The tracker is created once and then only switched to the new maker. queryModelCache is
        // re-read from the new maker, and this method does not flush the old cache.
        if (eventTracker == null) {
            eventTracker = new EventTracker(this, eventMaker);
        } else {
            eventTracker.setEventMaker(eventMaker);
        }
        queryModelCache = eventMaker.getQueryModelCache();
    }

    public SfGather setFlushInterval(long flushInterval) {
        dao.setFlushInterval(flushInterval);
        return this;
    }

    public SfGather setIdleUploadHour(final int startHour, final int endHour) {
        reportWorker.setHourRange(startHour, endHour);
        return this;
    }

    public SfGather setListenActivity(boolean listenActivity) {
        // Needs context, which init or a constructor sets. Disabling unregisters, detaches and
        // drops the callbacks, and does nothing when none are registered.
        Application application = (Application) context.getApplicationContext();
        if (listenActivity) {
            lifecycleCallbacks = new LifecycleCallbacks(this);
            application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        } else if (lifecycleCallbacks != null) {
            application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
            lifecycleCallbacks.detach(null);
            lifecycleCallbacks = null;
        }
        return this;
    }

    public SfGather setMaxFlushInterval(long maxFlushInterval) {
        dao.setMaxFlushInterval(maxFlushInterval);
        return this;
    }

    public SfGather setMaxMemory(int maxMemory) {
        setMaxCache(maxMemory);
        return this;
    }

    public SfGather setMaxStorage(long maxStorage) {
        dbHelper.setMaxStorage(maxStorage);
        return this;
    }

    public SfGather setMaxUploadIntervalUp(long maxUploadInterval) {
        reportWorker.setMaxInterval(maxUploadInterval);
        return this;
    }

    public SfGather setMinFreeSize(long minFreeSize) {
        dbHelper.setMinFreeSize(minFreeSize);
        return this;
    }

    public void storeEvent(EventEntity event) {
        if (!isStoreAble()) return;
        threadHandler.removeMessages(WHAT_QUERY_CLOSE);
        // A non-null model from fit is saved at once; null means nothing is ready, so a delayed
        // close is scheduled to save the buffer later.
        QueryModel queryModel = queryModelCache.fit(event, false);
        recordEventMake();
        if (queryModel != null) {
            save(queryModel, true);
        } else {
            //延迟关闭
            threadHandler.sendMessageDelayed(WHAT_QUERY_CLOSE, closeWaitTime);
        }
    }

    public void storeEventSycn(EventEntity event) {
        if (!isStoreAble()) return;
        threadHandler.removeMessages(WHAT_QUERY_CLOSE);
        // Unlike storeEvent, this passes true to fit and false to save and schedules no delayed
        // close; the crash handler uses this path.
        QueryModel queryModel = queryModelCache.fit(event, true);
        recordEventMake();
        if (queryModel != null) {
            save(queryModel, false);
        }
    }

    public SfGather trackDeviceInfo(boolean update) {
        storeEvent(eventMaker.deviceInfo(update));
        return this;
    }

    public SfGather trackEvent(String action, String pageName, String label, Map<String, String> keyVals) {
        storeEvent(eventMaker.recordEvent(action, "event", pageName, label, keyVals));
        return this;
    }

    public SfGather trackException(boolean visibly, Throwable t, String level, String tag, String message) {
        storeEvent(eventMaker.errorInfo(visibly, t, level, tag, message));
        return this;
    }

    public SfGather trackVisitPage(String pageName, String pageClassName, Map<String, String> params) {
        eventTracker.trackPage(pageName, pageClassName, params);
        return this;
    }

    public SfGather() {
    }

    public SfGather setReportAble(boolean reportAble) {
        reportWorker.setEnabled(reportAble);
        return this;
    }

    public SfGather setSaveAble(boolean saveAble) {
        setStoreAble(saveAble);
        return this;
    }

    public SfGather setUploadBatchSize(int uploadBatchSize) {
        // One value caps both the query cache's count and the storage batch size. queryModelCache
        // must already exist, so call this only after setup.
        queryModelCache.setMaxCount(uploadBatchSize);
        dbHelper.setBatchSize(uploadBatchSize);
        return this;
    }

    public SfGather setUploadInterval(long uploadInterval) {
        reportWorker.setInterval(uploadInterval);
        return this;
    }

    public SfGather trackEvent(String event, Class pager, Map<String, String> keyVals) {
        // A null class sends a null page name and label. Otherwise com.example.Home gives pageName
        // Home and label com.example.Home.
        if (pager == null) return trackEvent(event, null, null, keyVals);
        return trackEvent(event, pager.getSimpleName(), pager.getName(), keyVals);
    }

    public SfGather trackVisitPage(Class itemClass, Map<String, String> params) {
        return trackVisitPage(itemClass.getSimpleName(), itemClass.getName(), params);
    }

    private synchronized SfGather init(Context ctx, String configUrl, String appKey, String secret, String deviceId) {
        // Setup must run on the main thread; synchronized also stops two inits from interleaving.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new RuntimeException("SfGather is must run in MainThread");
        }
        // A null or empty configUrl or appKey is rejected before any field changes.
        if (TextUtils.isEmpty(configUrl) || TextUtils.isEmpty(appKey)) {
            throw new IllegalArgumentException("serverUrl和appId不能为空");
        }
        this.appId = appKey;
        this.secretCode = secret;
        this.context = ctx.getApplicationContext();

        this.deviceId = deviceId;
        this.prefManager = new PrefManager(ctx, appKey);
        initPref();

        // The handler thread name joins TAG and the key, e.g. Tag.SfGather-abc for key abc.
        this.threadHandler = new ThreadHandler(TAG + "-" + appKey, this);

        this.dbHelper = new ReportSender(ctx, appKey);

        this.dao = new EventDao(this.dbHelper);
        this.dao.attach(this);

        // A configUrl containing json_data selects JsonEventMaker; any other URL gets
        // ProbEventMaker. This must come before the report worker, which receives eventMaker.
        setEventMaker(configUrl.contains("json_data") ? new JsonEventMaker(this) : new ProbEventMaker(this));

        strategy = new ReportConfig();
        // Reporting is enabled only when configUrl starts with the production events prefix.
        strategy.enabled = configUrl.startsWith("https://events-prod.example");
        setReportWorker(new HttpReportWorker(ctx, appKey, dbHelper, true, strategy,
                configUrl, eventMaker));

        // The crash handler is installed before initTrack, so it also covers failures while device
        // info is tracked.
        uncatchException();
        initTrack();
        return this;
    }

    /**
     * 构造函数
     *
     * @param ctx        上下文环境
     * @param appId      应用Id
     * @param secret     应用密钥
     * @param configUrl  服务地址
     * @param needCode   是否需要code
     * @param code       验证值
     * @param sign       验证值
     * @param dataReport 上报实现
     */
    public SfGather(Context ctx, String appId, String secret, String configUrl, boolean needCode, String code, String sign, ReportWorker
            dataReport) {
        // Unlike init, this constructor does no main-thread check and creates no PrefManager or
        // ThreadHandler itself. It uses the caller's ReportWorker and leaves strategy null.
        super(ctx, appId, secret);
        checkSecurity(ctx, needCode, code, sign);
        deviceId = DeviceId.getDeviceId(ctx);
        dbHelper = new ReportSender(ctx, appId);

        this.dao = new EventDao(this.dbHelper);
        this.dao.attach(this);

        setEventMaker(configUrl.contains("json_data") ? new JsonEventMaker(this) : new ProbEventMaker(
                this));

        setReportWorker(dataReport);
        uncatchException();
    }

    public SfGather(Context ctx, String appId, String secret, String configUrl, boolean needCode,
                    String code, String sign) {
        // Same as the previous constructor, except that it builds strategy and the
        // HttpReportWorker as init does; it also never calls initTrack.
        super(ctx, appId, secret);
        checkSecurity(ctx, needCode, code, sign);

        deviceId = DeviceId.getDeviceId(ctx);
        dbHelper = new ReportSender(ctx, appId);

        this.dao = new EventDao(this.dbHelper);
        this.dao.attach(this);

        setEventMaker(configUrl.contains("json_data") ? new JsonEventMaker(this) : new ProbEventMaker(
                this));

        strategy = new ReportConfig();
        strategy.enabled = configUrl.startsWith("https://events-prod.example");
        setReportWorker(new HttpReportWorker(ctx, appId, dbHelper, true, strategy,
                configUrl, eventMaker));

        uncatchException();
    }
}
