/*
 * Singleton client of the remote push service. It binds through SfPushService, keeps the
 * IConnManager proxy handed to its ServiceConnection, and forwards each PushService call to that
 * proxy. A non-null connManager means bound. ensureBound guards every forwarded call: when
 * unbound, it starts a rebind with the stored options and the call is dropped. RemoteExceptions
 * are logged and swallowed. A death link rebinds the service when the remote binder dies.
 */
package app.push.connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.sf.network.service.SfPushService;
import com.sf.network.tcp.IConnManager;
import com.tencent.mars.xlog.SfLog;

import app.util2.LogUtil;
import app.push.PushOptions;

/**
 * @ClassName TcpServiceWrapper
 */
public class TcpServiceWrapper implements PushService {
    public static final String TAG = "TcpServiceWrapper";
    public static TcpServiceWrapper instance;
    /**
     * Android runs this callback asynchronously after binding. It is the only place connManager
     * becomes non-null.
     */
    public final ServiceConnection connection = new ServiceConnection() {
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            connManager = IConnManager.Stub.asInterface(iBinder);
            SfLog.d(TAG, "on onServiceConnected mConnManager!=null is " + (connManager != null));
            // The death link is installed only when options exist, because the rebind in
            // binderDied needs them.
            if (options != null) {
                try {
                    iBinder.linkToDeath(new IBinder.DeathRecipient() {
                        @Override
                        public void binderDied() {
                            SfLog.d(TAG, "on death notify call rebind service");
                            // When the remote process dies, Android also calls
                            // onServiceDisconnected, which clears connManager until this rebind
                            // connects again.
                            SfPushService.bindNetWorkService(context, connection, options);
                        }
                    }, 0);
                } catch (RemoteException e) {
                    LogUtil.errorWithStack(e, "");
                }
            }

        }

        public void onServiceDisconnected(ComponentName componentName) {
            connManager = null;
            SfLog.d(TAG, "on onServiceDisconnected mConnManager=null");
        }
    };
    /**
     * Null until the service connects and again after it disconnects. isConnected and ensureBound
     * both test it.
     */
    public IConnManager connManager;
    public PushOptions options;
    public Context context;

    public TcpServiceWrapper(Context context) {
        // Keeps the application context, because the singleton outlives whichever component first
        // created it.
        this.context = context.getApplicationContext();
    }

    /**
     * Only the first caller's context is used. Later contexts are ignored once the instance
     * exists.
     */
    public synchronized static TcpServiceWrapper getInstance(Context context) {
        if (instance == null) {
            instance = new TcpServiceWrapper(context);
        }
        return instance;
    }

    @Override
    public void bindAlias(String key) {
        try {
            // An unbound call is dropped, not queued. ensureBound only starts a rebind that later
            // calls can use.
            if (!ensureBound()) {
                return;
            }
            this.connManager.bindAlias(key);
        } catch (RemoteException e) {
            LogUtil.errorWithStack(e, "");
        }
    }

    @Override
    public void bindTags(String key) {
        try {
            if (!ensureBound()) {
                return;
            }
            this.connManager.bindTags(key);
        } catch (RemoteException e) {
            LogUtil.errorWithStack(e, "");
        }
    }

    @Override
    public void confirmMsg(long idHeader) {
        try {
            if (!ensureBound()) {
                return;
            }
            this.connManager.confirmMsg(idHeader);
        } catch (RemoteException e) {
            LogUtil.errorWithStack(e, "");
        }
    }


    public void bindService(PushOptions pushOptions) {
        this.options = pushOptions;
        // Returns before the connection exists. isConnected stays false until onServiceConnected
        // runs.
        SfPushService.bindNetWorkService(this.context, this.connection, pushOptions);
    }

    public boolean isConnected() {
        return connManager != null;
    }

    @Override
    public boolean isStart() {
        try {
            if (!ensureBound()) {
                return false;
            }
            // False covers three cases: not started, not bound, or a remote failure.
            return this.connManager.isStart();
        } catch (RemoteException e) {
            LogUtil.errorWithStack(e, "");
            return false;
        }
    }

    public void setForeground(boolean isForeGround) {
        try {
            if (!ensureBound()) {
                return;
            }
            // The remote method takes an int, so true is sent as 1 and false as 0.
            this.connManager.setForeground(isForeGround ? 1 : 0);
        } catch (RemoteException e) {
            LogUtil.errorWithStack(e, "");
        }
    }

    @Override
    public void reConn(String socketId) {
        try {
            if (!ensureBound()) {
                return;
            }
            this.connManager.reConn(socketId);
        } catch (RemoteException e) {
            LogUtil.errorWithStack(e, "");
        }
    }

    @Override
    public void setKeepAlive(boolean keep) {
        try {
            if (!ensureBound()) {
                return;
            }
            this.connManager.setKeepAlive(keep);
        } catch (RemoteException e) {
            LogUtil.errorWithStack(e, "");
        }
    }

    @Override
    public void startPush() {
        try {
            if (!ensureBound()) {
                return;
            }
            this.connManager.startPush();
        } catch (RemoteException e) {
            LogUtil.errorWithStack(e, "");
        }
    }

    @Override
    public void stopPush() {
        try {
            if (!ensureBound()) {
                return;
            }
            this.connManager.stopPush();
        } catch (RemoteException e) {
            LogUtil.errorWithStack(e, "");
        }
    }

    // Not bound yet: rebind with the last options (if any) and report unavailable
    private boolean ensureBound() {
        if (connManager == null) {
            if (options != null) {
                // If bindService was never called, options is null, so nothing is bound and every
                // forwarded call is dropped.
                bindService(options);
            }
            return false;
        }
        return true;
    }
}
