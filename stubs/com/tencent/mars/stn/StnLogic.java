// Stand-in for Tencent Mars STN (the native long-link transport): a small Java transport over a
// plain TCP socket to the hosts it is given. It sends what req2Buf fills, hands the received bytes
// to StnLogicExt's unpack callback frame by frame, ends tasks on their response or timeout, sends
// the noop body on a timer and reconnects when the link drops.
// Settings (system properties, milliseconds): mars.stn.noop_interval (default 30000),
// mars.stn.reconnect_interval (3000), mars.stn.task_timeout (15000), mars.stn.connect_timeout (5000).
package com.tencent.mars.stn;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class StnLogic {

    // network / long-link status passed to reportConnectInfo
    public static final int SERVER_FAILED = 2;
    public static final int CONNECTTING = 3;
    public static final int CONNECTED = 4;

    // answers of getLongLinkIdentifyCheckBuffer
    public static final int ECHECK_NOW = 0;
    public static final int ECHECK_NEVER = 2;

    // answers of buf2Resp
    public static final int RESP_FAIL_HANDLE_NORMAL = 0;

    // error types passed to onTaskEnd
    public static final int ectOK = 0;
    public static final int ectEnDecode = 7;
    public static final int ectLocal = 9;

    /** errCode of a task that got no response in time. */
    public static final int TASK_TIMEOUT = -1;

    // cmdid values the unpack callback reports
    private static final int CMD_PUSH = 0;
    private static final int CMD_IDENTIFY = 2;
    private static final int CMD_NOOP = 6;

    public static class Task {
        public int taskID;
        public int cmdID;
        public String cgi;
        public ArrayList<String> shortLinkHostList;
        public int channelSelect;
        public boolean sendOnly;
        public boolean needAuthed;
        public int priority;
        public boolean limitFlow;
        public boolean limitFrequency;
        public int retryCount = -1;
        public int serverProcessCost;
        public int totalTimeout;
        public Object userContext;

        public Task(int channelSelect, int cmdID, String cgi, ArrayList<String> shortLinkHostList) {
            this.channelSelect = channelSelect;
            this.cmdID = cmdID;
            this.cgi = cgi;
            this.shortLinkHostList = shortLinkHostList;
        }
    }

    public interface ICallBack {
        boolean makesureAuthed();

        /**
         * Never called; the socket resolves host names itself, whereas real STN asks this callback
         * for addresses.
         */
        String[] onNewDns(String host);

        void onPush(int cmdid, byte[] data);

        boolean req2Buf(int taskID, Object userContext, ByteArrayOutputStream reqBuffer, int[] errCode,
                        int channelSelect);

        int buf2Resp(int taskID, Object userContext, byte[] respBuffer, int[] errCode, int channelSelect);

        int onTaskEnd(int taskID, Object userContext, int errType, int errCode);

        /**
         * Never called here; real STN reports sent and received byte counts through it.
         */
        void trafficData(int send, int recv);

        void reportConnectInfo(int status, int longlinkstatus);

        int getLongLinkIdentifyCheckBuffer(ByteArrayOutputStream identifyReqBuf,
                                           ByteArrayOutputStream hashCodeBuffer, int[] reqRespCmdID);

        boolean onLongLinkIdentifyResp(byte[] buffer, byte[] hashCodeBuffer);

        void requestDoSync();

        String[] requestNetCheckShortLinkHosts();

        boolean isLogoned();

        void reportTaskProfile(String taskProfile);
    }

    /** A started task and its send state. */
    private static final class Pending {
        final Task task;
        long deadline;
        boolean sent;
        int retriesLeft;

        Pending(Task task) {
            this.task = task;
            this.retriesLeft = Math.max(task.retryCount, 0);
        }
    }

    private static final Object LOCK = new Object();
    private static volatile ICallBack callBack;
    private static String[] hosts = new String[0];
    private static int[] ports = new int[0];
    private static String debugIP;
    private static int clientVersion;
    private static boolean foreground;

    private static ScheduledExecutorService executor;
    private static boolean running;
    private static boolean wanted;
    private static boolean connecting;
    private static Socket socket;
    private static long lastNoopAt;
    private static long noopSentAt;
    private static final Map<Integer, Pending> TASKS = new LinkedHashMap<>();

    public static void setCallBack(ICallBack callBack) {
        StnLogic.callBack = callBack;
    }

    public static void setClientVersion(int version) {
        clientVersion = version;
    }

    static void setLonglinkSvrAddrList(String[] hostList, int[] portList, String debug) {
        synchronized (LOCK) {
            hosts = hostList == null ? new String[0] : hostList.clone();
            ports = portList == null ? new int[0] : portList.clone();
            debugIP = debug;
        }
    }

    /** Called by Mars.onCreate: the transport runs its timer from here on. */
    public static void onCreate() {
        synchronized (LOCK) {
            if (running) {
                return;
            }
            running = true;
            executor = Executors.newSingleThreadScheduledExecutor(r -> {
                Thread t = new Thread(r, "mars-stn");
                t.setDaemon(true);
                return t;
            });
            executor.scheduleWithFixedDelay(StnLogic::onTimer, 1, 1, TimeUnit.SECONDS);
        }
    }

    /** Called by Mars.onDestroy: closes the link, drops every task and stops the timer. */
    public static void onDestroy() {
        ScheduledExecutorService old;
        synchronized (LOCK) {
            running = false;
            wanted = false;
            TASKS.clear();
            closeSocketLocked();
            old = executor;
            executor = null;
        }
        if (old != null) {
            old.shutdownNow();
        }
    }

    public static void makesureLongLinkConnected() {
        synchronized (LOCK) {
            wanted = true;
            if (running && socket == null && !connecting) {
                connecting = true;
                executor.execute(StnLogic::connect);
            }
        }
    }

    /**
     * Every task goes over the long link, and makesureAuthed is never asked. cgi,
     * shortLinkHostList, needAuthed, priority and the limit flags are not acted on, whereas real
     * STN can send over HTTP short links according to channelSelect and waits for authentication
     * on needAuthed tasks.
     */
    public static void startTask(Task task) {
        synchronized (LOCK) {
            Pending p = new Pending(task);
            p.deadline = System.currentTimeMillis() + timeoutOf(task);
            TASKS.put(task.taskID, p);
            if (socket != null && running) {
                executor.execute(() -> send(p));
            }
        }
        makesureLongLinkConnected();
    }

    public static boolean hasTask(int taskID) {
        synchronized (LOCK) {
            return TASKS.containsKey(taskID);
        }
    }

    /** Sends every unfinished task again, with a fresh timeout. */
    public static void redoTask() {
        synchronized (LOCK) {
            for (Pending p : TASKS.values()) {
                p.sent = false;
                p.deadline = System.currentTimeMillis() + timeoutOf(p.task);
            }
            if (socket != null && running) {
                executor.execute(StnLogic::sendUnsent);
            }
        }
        makesureLongLinkConnected();
    }

    /** Drops every task without ending it. */
    public static void clearTask() {
        synchronized (LOCK) {
            TASKS.clear();
        }
    }

    /** Closes the link and drops every task; the link opens again (to the current hosts). */
    public static void reset() {
        synchronized (LOCK) {
            TASKS.clear();
            closeSocketLocked();
        }
        reportConnect(SERVER_FAILED);
        makesureLongLinkConnected();
    }

    public static void onNetworkChange() {
        makesureLongLinkConnected();
    }

    public static void onForeground(boolean isForeground) {
        foreground = isForeground;
    }

    private static long timeoutOf(Task task) {
        return task.totalTimeout > 0 ? task.totalTimeout : setting("mars.stn.task_timeout", 15000);
    }

    private static long setting(String name, long def) {
        try {
            return Long.parseLong(System.getProperty(name, String.valueOf(def)));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static void reportConnect(int status) {
        ICallBack cb = callBack;
        if (cb != null) {
            // The one status is passed as both arguments, whereas real STN reports the network
            // status and the long-link status separately.
            cb.reportConnectInfo(status, status);
        }
    }

    // ---- on the transport thread ----

    private static void connect() {
        List<String> candidates = new ArrayList<>();
        int[] portList;
        synchronized (LOCK) {
            if (debugIP != null) {
                candidates.add(debugIP);
            }
            for (String h : hosts) {
                if (!candidates.contains(h)) {
                    candidates.add(h);
                }
            }
            portList = ports;
        }
        reportConnect(CONNECTTING);
        Socket s = null;
        for (String host : candidates) {
            for (int port : portList) {
                try {
                    Socket attempt = new Socket();
                    attempt.setTcpNoDelay(true);
                    attempt.connect(new InetSocketAddress(host, port), (int) setting("mars.stn.connect_timeout", 5000));
                    s = attempt;
                    break;
                } catch (IOException e) {
                    // next address
                }
            }
            if (s != null) {
                break;
            }
        }
        synchronized (LOCK) {
            connecting = false;
            if (s == null || !running || !wanted) {
                closeQuietly(s);
                if (running && wanted) {
                    scheduleReconnectLocked();
                }
                s = null;
            } else {
                socket = s;
                noopSentAt = 0;
                final Socket reading = s;
                Thread reader = new Thread(() -> readLoop(reading), "mars-longlink-read");
                reader.setDaemon(true);
                reader.start();
            }
        }
        if (s == null) {
            reportConnect(SERVER_FAILED);
            return;
        }
        reportConnect(CONNECTED);
        identify();
        sendNoop();
        sendUnsent();
    }

    private static void identify() {
        ICallBack cb = callBack;
        if (cb == null) {
            return;
        }
        ByteArrayOutputStream identify = new ByteArrayOutputStream();
        ByteArrayOutputStream hash = new ByteArrayOutputStream();
        int[] cmd = new int[1];
        // The hash and reqRespCmdID that the callback fills are not used, and the answer is
        // matched by the fixed CMD_IDENTIFY instead, unlike real STN, which matches the identify
        // answer by reqRespCmdID.
        if (cb.getLongLinkIdentifyCheckBuffer(identify, hash, cmd) == ECHECK_NOW && identify.size() > 0) {
            write(identify.toByteArray());
        }
    }

    private static void sendNoop() {
        StnLogicExt.ICallBack ext = StnLogicExt.getCallBack();
        if (ext == null) {
            return;
        }
        byte[] body = ext.longlinkNoopReqBody();
        synchronized (LOCK) {
            lastNoopAt = System.currentTimeMillis();
        }
        if (body != null && body.length > 0 && write(body)) {
            synchronized (LOCK) {
                noopSentAt = lastNoopAt;
            }
        }
    }

    private static void sendUnsent() {
        List<Pending> unsent = new ArrayList<>();
        synchronized (LOCK) {
            for (Pending p : TASKS.values()) {
                if (!p.sent) {
                    unsent.add(p);
                }
            }
        }
        for (Pending p : unsent) {
            send(p);
        }
    }

    private static void send(Pending p) {
        ICallBack cb = callBack;
        synchronized (LOCK) {
            if (cb == null || socket == null || TASKS.get(p.task.taskID) != p || p.sent) {
                return;
            }
            p.sent = true;
        }
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        int[] errCode = new int[1];
        if (!cb.req2Buf(p.task.taskID, p.task.userContext, buf, errCode, p.task.channelSelect)) {
            finish(p, ectEnDecode, errCode[0]);
            return;
        }
        if (!write(buf.toByteArray())) {
            synchronized (LOCK) {
                p.sent = false;
            }
            return;
        }
        if (p.task.sendOnly) {
            finish(p, ectOK, 0);
        }
    }

    private static boolean write(byte[] bytes) {
        Socket s;
        synchronized (LOCK) {
            s = socket;
        }
        if (s == null) {
            return false;
        }
        try {
            OutputStream out = s.getOutputStream();
            synchronized (s) {
                out.write(bytes);
                out.flush();
            }
            return true;
        } catch (IOException e) {
            lost(s);
            return false;
        }
    }

    /** Removes the task and tells the callback how it ended. */
    private static void finish(Pending p, int errType, int errCode) {
        synchronized (LOCK) {
            if (TASKS.get(p.task.taskID) != p) {
                return;
            }
            TASKS.remove(p.task.taskID);
        }
        ICallBack cb = callBack;
        if (cb != null) {
            cb.onTaskEnd(p.task.taskID, p.task.userContext, errType, errCode);
        }
    }

    private static void onTimer() {
        long now = System.currentTimeMillis();
        List<Pending> expired = new ArrayList<>();
        List<Pending> retry = new ArrayList<>();
        boolean noop = false;
        Socket stale = null;
        synchronized (LOCK) {
            for (Iterator<Pending> it = TASKS.values().iterator(); it.hasNext(); ) {
                Pending p = it.next();
                if (p.deadline > now) {
                    continue;
                }
                if (p.retriesLeft > 0) {
                    p.retriesLeft--;
                    p.sent = false;
                    p.deadline = now + timeoutOf(p.task);
                    retry.add(p);
                } else {
                    expired.add(p);
                }
            }
            if (socket != null) {
                long interval = setting("mars.stn.noop_interval", 30000);
                if (noopSentAt > 0 && now - noopSentAt > interval) {
                    // the last noop got no answer in a whole interval: the link is dead
                    stale = socket;
                } else {
                    noop = now - lastNoopAt >= interval;
                }
            }
        }
        for (Pending p : expired) {
            finish(p, ectLocal, TASK_TIMEOUT);
        }
        if (stale != null) {
            lost(stale);
            return;
        }
        for (Pending p : retry) {
            send(p);
        }
        if (noop) {
            sendNoop();
        }
    }

    // ---- reading ----

    private static void readLoop(Socket s) {
        byte[] pending = new byte[0];
        byte[] chunk = new byte[8192];
        try {
            InputStream in = s.getInputStream();
            int n;
            while ((n = in.read(chunk)) > 0) {
                byte[] joined = new byte[pending.length + n];
                System.arraycopy(pending, 0, joined, 0, pending.length);
                System.arraycopy(chunk, 0, joined, pending.length, n);
                pending = unpack(joined);
            }
        } catch (IOException e) {
            // closed or broken
        }
        lost(s);
    }

    /** Hands whole frames to the unpack callback; returns what is left over. */
    private static byte[] unpack(byte[] data) {
        int offset = 0;
        while (offset < data.length) {
            StnLogicExt.ICallBack ext = StnLogicExt.getCallBack();
            if (ext == null) {
                return new byte[0];
            }
            byte[] rest = new byte[data.length - offset];
            System.arraycopy(data, offset, rest, 0, rest.length);
            StnLogicExt.NetMsgXpHeader header = new StnLogicExt.NetMsgXpHeader();
            ext.onLongLinkUnPack(rest, header);
            if (!header.isSuccess || header.bodyLen <= 0 || header.bodyLen > rest.length) {
                return rest;
            }
            byte[] frame = new byte[header.bodyLen];
            System.arraycopy(rest, 0, frame, 0, frame.length);
            offset += header.bodyLen;
            onFrame(header, frame);
        }
        return new byte[0];
    }

    private static void onFrame(StnLogicExt.NetMsgXpHeader header, byte[] frame) {
        ICallBack cb = callBack;
        if (cb == null) {
            return;
        }
        synchronized (LOCK) {
            // any frame shows the link is alive
            noopSentAt = 0;
        }
        if (header.cmdid == CMD_NOOP) {
            return;
        }
        if (header.cmdid == CMD_PUSH) {
            cb.onPush(header.cmdid, frame);
        } else if (header.cmdid == CMD_IDENTIFY) {
            // null goes in place of the hash buffer, where real STN passes the hash that
            // getLongLinkIdentifyCheckBuffer filled.
            cb.onLongLinkIdentifyResp(frame, null);
        } else {
            Pending p;
            synchronized (LOCK) {
                p = TASKS.get(header.seq);
            }
            if (p != null) {
                int[] errCode = new int[1];
                int handle = cb.buf2Resp(p.task.taskID, p.task.userContext, frame, errCode, p.task.channelSelect);
                // Any answer but RESP_FAIL_HANDLE_NORMAL ends the task with ectEnDecode and that
                // answer as errCode, with no retry or new authentication, which real STN may do
                // for its session-timeout answer.
                if (handle == RESP_FAIL_HANDLE_NORMAL) {
                    finish(p, ectOK, 0);
                } else {
                    finish(p, ectEnDecode, handle);
                }
            }
        }
    }

    /** The link of socket s dropped: unsent tasks wait for the next link, which opens later. */
    private static void lost(Socket s) {
        synchronized (LOCK) {
            if (socket != s) {
                return;
            }
            closeSocketLocked();
            for (Pending p : TASKS.values()) {
                p.sent = false;
            }
            if (running && wanted) {
                scheduleReconnectLocked();
            }
        }
        reportConnect(SERVER_FAILED);
    }

    private static void scheduleReconnectLocked() {
        if (executor != null && !connecting) {
            connecting = true;
            executor.schedule(StnLogic::connect, setting("mars.stn.reconnect_interval", 3000), TimeUnit.MILLISECONDS);
        }
    }

    private static void closeSocketLocked() {
        closeQuietly(socket);
        socket = null;
        noopSentAt = 0;
    }

    private static void closeQuietly(Socket s) {
        if (s != null) {
            try {
                s.close();
            } catch (IOException e) {
                // already closed
            }
        }
    }
}
