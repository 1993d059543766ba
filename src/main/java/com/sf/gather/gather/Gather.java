/*
 * Stores events through an EventDao and coordinates their upload with a ReportWorker, while
 * keeping running totals of made, saved and reported events in preferences. The constructor must
 * run on the main thread; it loads the counters and last location, then creates a ThreadHandler
 * that calls handleMessage, which flushes the DAO away from the caller. The DAO reports stored
 * batches through onEventSaveToDb and the worker reports upload outcomes through
 * onEventReportNormal and onEventReportAbnormal, and saves call reset on the worker so an upload
 * gets scheduled. Once selfCountInterval has passed since the last self-count, a normal report
 * builds a self-count event from the totals and stores it like any other batch.
 */
package com.sf.gather.gather;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.sf.gather.model.QueryModel;

import device.DeviceId;
import sdk.gather.core.EventMaker;
import app.lib.gather.PrefManager;
import app.log.GatherLogger;
import app.report.ReportWorker;
import app.lib.gather.store.EventDao;
import app.lib.gather.store.ReportSender;
import app.lib.gather.util.DeviceUtil;
import app.device.ThreadHandler;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 数据收集上报类
 */
public class Gather implements Handler.Callback, EventDao.SaveListener, ReportWorker.EventListener {

    public static final String ANDROID = "android";

    public static final String TAG = "Gather";

    /**
     * Message code posted by flushAsync and handled in handleMessage.
     */
    public static final int WHAT_FLUSH = 0x1;

    /**
     * When false, onEventReportNormal neither builds a self-count event nor advances
     * lastSelfCountTime.
     */
    public boolean doSelfCount = true;

    public PrefManager prefManager;

    public String appId;

    public String secretCode;

    public ThreadHandler threadHandler;

    public ReportWorker reportWorker;

    // 是否使用缓存持久化数据
    public boolean storeAble = true;

    public EventMaker eventMaker;

    public static volatile boolean hasError;

    public EventDao dao;

    public Context context;

    public String deviceId;

    /**
     * Default of 86 400 000 ms is 24 × 60 × 60 × 1000, one day.
     */
    public Long selfCountInterval = 86400000L;
    /**
     * Loaded in initPref with the current time as default, so a fresh install waits a full
     * interval before its first self-count.
     */
    public long lastSelfCountTime;
    /**
     * -1 in both coordinates means no location; initPref overwrites these from preferences or the
     * device.
     */
    public double latitude = -1;
    
    public double longitude = -1;
    
    /**
     * Each counter is seeded from preferences, and every change writes the value returned by the
     * atomic update straight back, so the totals carry over across restarts.
     */
    public AtomicInteger totalMakeEvent;
    public AtomicInteger totalSaveEvent;
    public AtomicInteger totalReportNormalEvent;
    public AtomicInteger totalReportAbnormalEvent;

    public String uid = null;
	public String secUid = null;
	public String loginType = null;
	public boolean uncatchAble=false;

    public Gather() {

    }

    /**
     * Throws RuntimeException off the main thread. initPref must come after context and
     * prefManager are set because it reads both. This constructor leaves dao, deviceId and
     * reportWorker null, so save, flushSync and shutdown need the five-argument form.
     */
    public Gather(Context context, String appId, String secretCode) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new RuntimeException("SfGather is must run in MainThread");
        }
        this.appId = appId;
        this.secretCode = secretCode;
        this.context = context.getApplicationContext();
        this.prefManager = new PrefManager(context.getApplicationContext(), appId);
        initPref();
        threadHandler = new ThreadHandler("Gather-" + appId, this);
    }

    /**
     * Assigns the worker but does not register this as its listener; only setReportWorker does
     * that.
     */
    public Gather(Context context, String appId, String secretCode, ReportWorker reportWorker, ReportSender sender) {
        this(context, appId, secretCode);
        this.deviceId = DeviceId.getDeviceId(context.getApplicationContext());
        this.reportWorker = reportWorker;
        this.dao = new EventDao(sender);
    }

    /**
     * Returns at once; the flush runs on the ThreadHandler's thread via handleMessage.
     */
    public void flushAsync() {
        threadHandler.sendMessage(WHAT_FLUSH);
    }

    /**
     * Flushes on the calling thread and blocks it.
     */
    public void flushSync() {
        dao.flush();
    }

    public String getAppId() {
        return appId;
    }

    public Context getContext() {
        return context;
    }

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Returns a new array of {latitude, longitude} on each call.
     */
    public double[] getLocation() {
    	return new double[]{latitude, longitude};
    }
    
    public String getUid() {
		return uid;
	}
	
	public String getLoginType() {
		return loginType;
	}
	
	public String getSecUid() {
		return secUid;
	}
    
    public String getSecretCode() {
		return secretCode;
	}
    
    public String getVersion() {
        return "3.1.3";
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case WHAT_FLUSH:
                dao.flush();
                break;
            default:
                break;
        }
        // Returning false leaves the message unhandled by this callback, so the Handler's own
        // handleMessage also runs.
        return false;
    }

    public void initPref() {
        totalMakeEvent = new AtomicInteger(prefManager.getInt("total_make_event"));
        totalSaveEvent = new AtomicInteger(prefManager.getInt("total_save_event"));
        totalReportNormalEvent = new AtomicInteger(prefManager.getInt("total_report_normal_event"));
        totalReportAbnormalEvent = new AtomicInteger(prefManager.getInt("total_report_abnormal_event"));
        lastSelfCountTime = prefManager.getLong("self_count_last_time", System.currentTimeMillis());
		double[] storedLocation = new double[] { -1, -1 };
		String location = prefManager.getLocation();
		// An empty value or "-1,-1" counts as no stored location and falls back to the device's
		// last known location.
		if (TextUtils.isEmpty(location) || "-1,-1".equals(location)) {
			storedLocation = DeviceUtil.getLastKnownLocation(context);
		} else {
			String[] latlng = location.split(",");
			// For example "1,2,3" splits into three parts and also falls back to the device
			// location.
			if (latlng.length != 2) {
				storedLocation = DeviceUtil.getLastKnownLocation(context);
			} else {
				// A part that fails to parse is logged and keeps -1; "31.2,abc" gives latitude
				// 31.2 and longitude -1.
				for (int index = 0; index < latlng.length; index++) {
					try {
						storedLocation[index] = Double.valueOf(latlng[index]);
					} catch (Exception e) {
						GatherLogger.errorWithException(TAG, "", e);
					}
				}
			}
		}
		latitude = storedLocation[0];
		longitude = storedLocation[1];
    }

    public boolean isDoSelfCount() {
        return doSelfCount;
    }

    public boolean isStoreAble() {
        return storeAble;
    }

    @Override
    public void onEventReportAbnormal(int originalSize, long time) {
        // An abnormal report also restarts the self-count clock, which pushes the next self-count
        // a full interval later. The total grows by the number of events in the batch.
        lastSelfCountTime = time;
        prefManager.putLong("self_count_last_time", time);
        prefManager.putInt("total_report_abnormal_event", totalReportAbnormalEvent.addAndGet(originalSize));
    }

    @Override
    public void onEventReportNormal(int originalSize, long time) {
        prefManager.putInt("total_report_normal_event", totalReportNormalEvent.addAndGet(originalSize));
        // The comparison is strict. With last = 1 000 000 and the one-day interval, time 87 500
        // 000 gives a difference of 86 500 000, which triggers a self-count; time 87 400 000 does
        // not.
        if (doSelfCount && time - lastSelfCountTime > selfCountInterval) {
            if (eventMaker != null) {
            	Map<String, String> data = new HashMap<String, String>(4);
            	data.put("total_make_event", totalMakeEvent.toString());
            	data.put("total_save_event", totalSaveEvent.toString());
            	data.put("total_report_normal_event", totalReportNormalEvent.toString());
            	data.put("total_report_abnormal_event", totalReportAbnormalEvent.toString());
            	data.put("self_count_last_time", Long.toString(time));
            	
                // The self-count event goes to the DAO directly, so it skips the storeAble check
                // and the worker reset and leaves with a later report.
                QueryModel drop = eventMaker.makeSelfCountQuery(data);
                dao.save(drop);
            }
            // The clock advances even when eventMaker is null, so a skipped self-count is not
            // retried before the next interval.
            lastSelfCountTime = time;
            prefManager.putLong("self_count_last_time", time);
        }
    }

    @Override
    public void onEventSaveToDb(int size) {
        // size comes from the DAO. The worker reset then schedules an upload of the newly stored
        // events.
        prefManager.putInt("total_save_event", totalSaveEvent.addAndGet(size));
        if(reportWorker!=null){
            GatherLogger.debug(TAG, "onEventSaveToDb-tryReport");
            reportWorker.reset();
        }
    }

	/**
	 * Counts one event per call; callers must invoke it once per event they make.
	 */
	public void recordEventMake() {
		prefManager.putInt("total_make_event", totalMakeEvent.incrementAndGet());
	}

    /**
     * 保存记录
     */
    public void save(QueryModel model, boolean storeDirectly) {
        // When storeAble is false the model is dropped without being counted or stored.
        if (storeAble) {
            dao.save(model);
            // Without storeDirectly, reporting waits for the DAO's onEventSaveToDb callback to
            // reset the worker.
            if(reportWorker!=null && storeDirectly){
                GatherLogger.debug(TAG, "save-tryReport");
                reportWorker.reset();
            }
        }
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDoSelfCount(boolean doSelfCount) {
        this.doSelfCount = doSelfCount;
    }


    public void setEventMaker(EventMaker eventMaker) {
        this.eventMaker = eventMaker;
    }

    /**
     * 设置当前位置
     */
	public void setLocation(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
		// Persisting the location lets the next initPref read it instead of querying the device.
		prefManager.saveLocation(latitude, longitude);
	}

    /**
     * 设置最大缓存量
     */
    public void setMaxCache(int max) {
        dao.setMaxCache(max);
    }

    /**
     * 设置上报线程
     */
    public void setReportWorker(ReportWorker reportWorker) {
        if(this.reportWorker!=null){
            // Detaches the old worker so its report callbacks stop reaching this instance.
            this.reportWorker.setListener(null);
        }
        this.reportWorker = reportWorker;
        // reportWorker must be non-null, or this line throws NullPointerException.
        this.reportWorker.setListener(this);
    }

    public void setSelfCountInterval(long selfCountInterval) {
        this.selfCountInterval = selfCountInterval;
    }

    public void setStoreAble(boolean storeAble) {
        this.storeAble = storeAble;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
    
    /**
     * The shorter overloads leave the fields they do not take unchanged.
     */
    public void setUid(String uid, String loginType) {
        this.uid = uid;
        this.loginType = loginType;
    }
    
    public void setUid(String uid, String loginType, String secUid) {
        this.uid = uid;
        this.secUid = secUid;
        this.loginType = loginType;
    }

    public ReportWorker getReportWorker() {
        return reportWorker;
    }

    public EventDao getDao() {
        return dao;
    }

    public void shutdown() {
        // Requires a non-null reportWorker. The worker is stopped before the DAO shuts down.
        reportWorker.stop();
        dao.shutdown();
    }
}
