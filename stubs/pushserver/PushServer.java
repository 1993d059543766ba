// Stand-in for the push server the client's long link logs in to (no server of the product can be
// had). It speaks the first commit's protocol classes (com.sf.sgs.access.protocol.*): channel id,
// connect with its own key pair (secp160r1 agreement, RSA-signed; the certificate ships as the
// client asset assets/push-stand-in.crt), acks that echo request ids, bind alias/tags, start/stop,
// start-resend of unconfirmed messages, confirms recorded, ping. Messages are pushed from its
// console (or a file) to an alias or a tag, both as message type 1 (the type the client hands to
// the app and confirms).
// Start: mvn -q -B compile exec:java -Dexec.mainClass=pushserver.PushServer -Dexec.classpathScope=compile \
//            -Dpush.server.port=18888
// Settings: push.server.port (default 18888); it listens on loopback only.
package pushserver;

import com.sf.network.security.AESCryption;
import com.sf.network.security.dependence.cryptHelper.ECDHHelper;
import com.sf.network.security.dependence.cryptHelper.KeyExpansion;
import com.sf.network.security.dependence.cryptHelper.RSASignature;
import com.sf.sgs.access.protocol.wire.MqttExpand;
import com.sf.sgs.access.protocol.wire.MqttPingReq;
import com.sf.sgs.access.protocol.wire.MqttPingResp;
import com.sf.sgs.access.protocol.wire.MqttWireMessage;
import com.sf.sgs.access.protocol.wire.push.MqttPushBindAlias;
import com.sf.sgs.access.protocol.wire.push.MqttPushBindAliasAck;
import com.sf.sgs.access.protocol.wire.push.MqttPushBindTags;
import com.sf.sgs.access.protocol.wire.push.MqttPushBindTagsAck;
import com.sf.sgs.access.protocol.wire.push.MqttPushConfirm;
import com.sf.sgs.access.protocol.wire.push.MqttPushConfirmAck;
import com.sf.sgs.access.protocol.wire.push.MqttPushConnect;
import com.sf.sgs.access.protocol.wire.push.MqttPushConnectAck;
import com.sf.sgs.access.protocol.wire.push.MqttPushGenChannelId;
import com.sf.sgs.access.protocol.wire.push.MqttPushGenChannelIdAck;
import com.sf.sgs.access.protocol.wire.push.MqttPushMessage;
import com.sf.sgs.access.protocol.wire.push.MqttPushStart;
import com.sf.sgs.access.protocol.wire.push.MqttPushStartAck;
import com.sf.sgs.access.protocol.wire.push.MqttPushStartResend;
import com.sf.sgs.access.protocol.wire.push.MqttPushStartResendAck;
import com.sf.sgs.access.protocol.wire.push.MqttPushStop;
import com.sf.sgs.access.protocol.wire.push.MqttPushStopAck;
import com.sf.sgs.access.protocol.wire.push.base.MqttPushRootAck;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class PushServer implements Closeable {

    public static final String CERTIFICATE_ID = "push-stand-in";
    public static final int DEFAULT_PORT = 18888;

    /** PKCS#8 key of the stand-in's own certificate (assets/push-stand-in.crt); test use only. */
    private static final String PRIVATE_KEY =
            "MIIEvQIBADANBgkqhkiG9w0BAQEFAASCBKcwggSjAgEAAoIBAQC7G1RKudv2JDzFR787NjEmLbOV"
            + "CuQ8EVzj64bqX/anbzIReFmXGtdKKsZpVPPN0/Fr9F2EqGd/+UTeskE+qnw1HPiG9eDKC9mO/qB4"
            + "7jELc81fqFspAeh6Q3BrYMbAKDpQjgUtnUxwjbzkeXWOm9jwVcDlVUaKTt/HZ5u3mi+oe2TfwEkW"
            + "ArcyVruniH3F+eWbFJ1ieJ6hdNyrCgTxlE4J+UCmZ35H4no10ReitPIQe+n9W1vV1IyogecHJJ0C"
            + "slWaH1aaQtAX/tc9OWQIwqIt0zINj/nRf1QhXHPB6eT3oZczbqftWUwO3n0WyuIJSWmX7UkO5BlJ"
            + "4Iow/2eUdaTTAgMBAAECggEADaNjVIMRpnJjv5mINd+wW3EPWvjNRBeb5r0fO2w9RV0UkDNujFYX"
            + "hT9y8PCRSNp/CXhpbKb9zFU2EOl7Wf8BSLnQ372CYhfVBthGiCoMhyIswSE7a9TIxkiuJBWMxyrn"
            + "fUGs3PNPRBEAyMKVsAxqFrKZed3qY2B2bUl/DzX87VHZH30pzZVFsoUD3RPI8aEalpfpDwxKKGra"
            + "jPiOwOrI2Dgt2sUqdrJQDkq1SSfWve7kfEv11BRh3vC11C8lKYQ95xYFXdw2Cjpw3dyx8JM4Ggli"
            + "Ro5XTqukk0EwEXmc5wilsuMFrXOLsN4BI7iVbAxbJS79unVjauM4qpo920AIqQKBgQD1A2OSahFg"
            + "LmoOcySw+AEXQGlzL7R/wzLkVZp8wsRcP8zK8rTtOsTuAtffbAuWOg+teeIB92dBdMxqkgtJJycv"
            + "XCG20Bu8mQughwc+loKA7SdqTrEhf51Pd8GG/IXSQPePoJ2W1VjNzly3T4n/twCIUHBlM/LXng9T"
            + "x3Q7u99IXwKBgQDDfzUKjcR4TlKxDuVFyfM4lgUN2fLXErjH84VN56ta7u9qqkO6zii1KcTHCdqB"
            + "oX7PSWl7TpRqzYj3E8faHnS560BtQrMPE/VaLBBlJoTnQSCXCQ9MPBMKPctoGZkbagA3gg7TcJMN"
            + "9WPQubXBprN12xFW454lF8Rf9D1jLaQIDQKBgGPwWfEi6qt8wy3ZsaGtx2QgleKyFsH2cQ/KCxXQ"
            + "rB+ktnghv8L0MdeTuVIc1C0WycZM7O84Zxm/9pGRuKDCI62huu7CvE2Vb7Su3zmcUucb1PP73Sx4"
            + "zUXY50uUPVGhxlkDfsRDidGI1zC+dN+lWcZAaVgedHOWuVHHDZY/77epAoGAfFTaluuymBC35oNi"
            + "rQ/S75n5fOWv27i8a+4kSXedMyfifCPtD1Et8omt7CgIH4ll7M7zlshS+9nb0cdywvW7psJHJzXU"
            + "SzKWR9LeWnY08B4ra+MHJ6TNNyY1xu8AwL6ZhLPiWfauj6IQ6R4yygYK/FlmnawFV/HVonDi2cCd"
            + "IcECgYEAsfL9HvEA1ZNVLTQx3UzXKWMA6EFhD3Quo4jXf5xoBZnF3CsCuxV61OQ9Yfyhi6b5PHom"
            + "yVsZmTWX3Z9PDO4v1UvIPzN3lSndmuVEWWv0LsZg4iQ862shseyOC24y9GSFSeAfqyE1yZfVMQN6"
            + "BVm5kYd3DjAnbXoQGnG6VcKTJuE=";
    /** A message pushed to an alias or a tag. */
    public static final class Sent {
        public final long messageId;
        public final byte messageType;
        public final String target;
        public final boolean toTag;
        public final String content;

        Sent(long messageId, byte messageType, String target, boolean toTag, String content) {
            this.messageId = messageId;
            this.messageType = messageType;
            this.target = target;
            this.toTag = toTag;
            this.content = content;
        }
    }

    /** One client link. */
    private final class Session implements Runnable {
        final Socket socket;
        final OutputStream out;
        volatile String channelId;
        volatile AESCryption cryption;
        volatile String alias;
        final Set<String> tags = new HashSet<>();
        volatile boolean pushOn = true;

        Session(Socket socket) throws IOException {
            this.socket = socket;
            this.out = socket.getOutputStream();
        }

        @Override
        public void run() {
            try {
                InputStream in = socket.getInputStream();
                while (true) {
                    MqttWireMessage message = MqttWireMessage.decode(readFrame(in));
                    if (message != null) {
                        handle(this, message);
                    }
                }
            } catch (Exception e) {
                // link closed
            } finally {
                sessions.remove(this);
                closeQuietly(socket);
                log("link closed: " + channelId);
            }
        }

        void send(MqttWireMessage message) {
            try {
                byte[] bytes = message.encode();
                synchronized (out) {
                    out.write(bytes);
                    out.flush();
                }
            } catch (Exception e) {
                closeQuietly(socket);
            }
        }

        boolean loggedIn() {
            return cryption != null;
        }

        /** Whether the message's alias or tag is bound on this link. */
        boolean bound(Sent m) {
            if (m.toTag) {
                synchronized (tags) {
                    return tags.contains(m.target);
                }
            }
            return m.target.equals(alias);
        }
    }

    private final ServerSocket serverSocket;
    private final List<Session> sessions = new CopyOnWriteArrayList<>();
    /** channelId -> AES key and salt agreed with it */
    private final Map<String, String> channelKeys = new ConcurrentHashMap<>();
    private final Map<Long, Sent> sent = new ConcurrentHashMap<>();
    /** messageId -> state the client confirmed (3 received by the app, 2 taken by the sdk) */
    private final Map<Long, Integer> confirms = new ConcurrentHashMap<>();
    /** channelId -> alias bound, kept for the channel's next links */
    private final Map<String, String> channelAliases = new ConcurrentHashMap<>();
    private final AtomicInteger channelSeq = new AtomicInteger();
    private final AtomicInteger keyExchanges = new AtomicInteger();
    private volatile boolean closed;

    /** Listens on loopback; port 0 picks a free one. */
    public PushServer(int port) throws IOException {
        serverSocket = new ServerSocket();
        serverSocket.setReuseAddress(true);
        serverSocket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        Thread acceptor = new Thread(this::acceptLoop, "push-server-accept");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    private void acceptLoop() {
        while (!closed) {
            try {
                Session session = new Session(serverSocket.accept());
                sessions.add(session);
                Thread t = new Thread(session, "push-server-link");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                // closed
            }
        }
    }

    /** One frame: type byte, remaining length (7 bits a byte), body. */
    static byte[] readFrame(InputStream in) throws IOException {
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        frame.write(readByte(in));
        int length = 0;
        int multiplier = 1;
        int digit;
        do {
            digit = readByte(in);
            frame.write(digit);
            length += (digit & 0x7F) * multiplier;
            multiplier *= 128;
        } while ((digit & 0x80) != 0);
        byte[] body = in.readNBytes(length);
        if (body.length < length) {
            throw new EOFException();
        }
        frame.write(body);
        return frame.toByteArray();
    }

    private static int readByte(InputStream in) throws IOException {
        int b = in.read();
        if (b < 0) {
            throw new EOFException();
        }
        return b;
    }

    private void handle(Session s, MqttWireMessage message) throws Exception {
        if (message instanceof MqttPingReq) {
            s.send(MqttPingResp.instance);
        } else if (message instanceof MqttPushGenChannelId) {
            String channelId = "ch" + System.currentTimeMillis() + "-" + channelSeq.incrementAndGet();
            MqttPushGenChannelIdAck ack = new MqttPushGenChannelIdAck(message.getMessageId());
            ack.setChannelId(channelId);
            s.send(ok(ack, new JSONObject().put("channelId", channelId).toString()));
            log("channel id " + channelId);
        } else if (message instanceof MqttPushConnect) {
            connect(s, (MqttPushConnect) message);
        } else if (message instanceof MqttPushBindAlias) {
            s.alias = ((MqttPushBindAlias) message).getAlias();
            if (s.channelId != null && s.alias != null) {
                channelAliases.put(s.channelId, s.alias);
            }
            s.send(ok(new MqttPushBindAliasAck(message.getMessageId()), "{}"));
            log("alias " + s.alias + " bound to " + s.channelId);
        } else if (message instanceof MqttPushBindTags) {
            String tags = ((MqttPushBindTags) message).getTags();
            synchronized (s.tags) {
                s.tags.clear();
                if (tags != null) {
                    for (String tag : tags.split(",")) {
                        s.tags.add(tag.trim());
                    }
                }
            }
            s.send(ok(new MqttPushBindTagsAck(message.getMessageId()), "{}"));
            log("tags " + tags + " bound to " + s.channelId);
        } else if (message instanceof MqttPushStart) {
            s.pushOn = true;
            s.send(ok(new MqttPushStartAck(message.getMessageId()), "{}"));
        } else if (message instanceof MqttPushStop) {
            s.pushOn = false;
            s.send(ok(new MqttPushStopAck(message.getMessageId()), "{}"));
        } else if (message instanceof MqttPushStartResend) {
            s.send(ok(new MqttPushStartResendAck(message.getMessageId()), "{}"));
            resendUnconfirmed(s);
        } else if (message instanceof MqttPushConfirm) {
            confirm(s, (MqttPushConfirm) message);
        }
    }

    private MqttPushRootAck ok(MqttPushRootAck ack, String resultJson) {
        ack.setReturnCode(0);
        ack.setResultJson(resultJson);
        return ack;
    }

    /**
     * A client whose validate text decrypts to "SF" with the key agreed before keeps that key;
     * otherwise a fresh key pair is agreed and the server's public key is signed.
     */
    private void connect(Session s, MqttPushConnect connect) throws Exception {
        String channelId = connect.getChannelId();
        MqttPushConnectAck ack = new MqttPushConnectAck(connect.getMessageId());
        ack.setChannelId(channelId);
        JSONObject json = new JSONObject().put("channelId", channelId).put("state", "1");
        String known = channelId == null ? null : channelKeys.get(channelId);
        if (known != null && connect.getValidateKeyMsg() != null && checkText(known, connect.getValidateKeyMsg())) {
            s.cryption = new AESCryption(known);
        } else if (connect.getPublicKey() == null) {
            ack.setReturnCode(1);
            ack.setResultJson(json.toString());
            s.send(ack);
            return;
        } else {
            Map<String, Object> keyPair = ECDHHelper.genKeyPair();
            String serverPublicKey = ECDHHelper.getPublicKey(keyPair);
            byte[] seed = ECDHHelper.getSecretKey(connect.getPublicKey(), ECDHHelper.getPrivateKey(keyPair));
            byte[] all = KeyExpansion.extendKeyByHKDF(seed, 64);
            String key = KeyExpansion.getAESKeyStr(all) + "_" + KeyExpansion.getSaltStr(all);
            json.put("certificateId", CERTIFICATE_ID)
                    .put("serverPublicKey", serverPublicKey)
                    .put("signature", RSASignature.usingPrivateKey(PRIVATE_KEY).sign(serverPublicKey));
            channelKeys.put(channelId, key);
            s.cryption = new AESCryption(key);
            keyExchanges.incrementAndGet();
        }
        s.channelId = channelId;
        if (channelId != null && channelAliases.containsKey(channelId)) {
            s.alias = channelAliases.get(channelId);
        }
        ack.setReturnCode(0);
        ack.setResultJson(json.toString());
        s.send(ack);
        log("connected " + channelId);
    }

    private static boolean checkText(String key, String validateKeyMsg) {
        try {
            return "SF".equals(new AESCryption(key).decrypt(validateKeyMsg));
        } catch (Exception e) {
            return false;
        }
    }

    private void confirm(Session s, MqttPushConfirm confirm) {
        JSONArray result = new JSONArray();
        String ids = confirm.getMessageIds();
        if (ids != null && !ids.isEmpty()) {
            for (String entry : ids.split(",")) {
                String[] parts = entry.split(":");
                try {
                    confirms.put(Long.parseLong(parts[0].trim()), Integer.parseInt(parts[1].trim()));
                    result.put(entry.trim());
                } catch (RuntimeException e) {
                    log("bad confirm entry " + entry);
                }
            }
        }
        s.send(ok(new MqttPushConfirmAck(confirm.getMessageId()), result.toString()));
        log("confirmed " + result);
    }

    private void resendUnconfirmed(Session s) {
        for (Sent m : sent.values()) {
            Integer state = confirms.get(m.messageId);
            if (m.messageType == 1 && s.bound(m) && (state == null || state != 3)) {
                deliver(s, m);
            }
        }
    }

    private void deliver(Session s, Sent m) {
        try {
            MqttPushMessage message = new MqttPushMessage(m.messageId);
            message.setMessageType(m.messageType);
            message.setSource(0);
            message.setContent(s.cryption.encrypt(m.content));
            s.send(message);
        } catch (Exception e) {
            log("push failed: " + e);
        }
    }

    /** Pushes content (a JSON text) to the links bound to the alias; returns the message id. */
    public long pushToAlias(String alias, String content) {
        return push(new Sent(MqttExpand.nextMessageId(), (byte) 1, alias, false, content));
    }

    /** Pushes content to the links bound to the tag; returns the message id. */
    public long pushToTag(String tag, String content) {
        return push(new Sent(MqttExpand.nextMessageId(), (byte) 1, tag, true, content));
    }

    /** Sends an earlier message again, under the same id. */
    public void pushAgain(long messageId) {
        Sent m = sent.get(messageId);
        if (m != null) {
            push(m);
        }
    }

    private long push(Sent m) {
        sent.put(m.messageId, m);
        int count = 0;
        for (Session s : sessions) {
            if (s.bound(m) && s.loggedIn() && s.pushOn) {
                deliver(s, m);
                count++;
            }
        }
        log("message " + m.messageId + " to " + m.target + ": " + count + " link(s)");
        return m.messageId;
    }

    /** The state a client confirmed for the message, or null. */
    public Integer confirmState(long messageId) {
        return confirms.get(messageId);
    }

    public boolean isAliasBound(String alias) {
        for (Session s : sessions) {
            if (alias.equals(s.alias) && s.loggedIn()) {
                return true;
            }
        }
        return false;
    }

    public boolean isTagBound(String tag) {
        for (Session s : sessions) {
            synchronized (s.tags) {
                if (s.tags.contains(tag) && s.loggedIn()) {
                    return true;
                }
            }
        }
        return false;
    }

    /** How many connects agreed a new key (a client that kept its key adds none). */
    public int keyExchanges() {
        return keyExchanges.get();
    }

    /** Closes every client link (the server keeps listening). */
    public void dropLinks() {
        for (Session s : sessions) {
            closeQuietly(s.socket);
        }
    }

    @Override
    public void close() {
        closed = true;
        try {
            serverSocket.close();
        } catch (IOException e) {
            // already closed
        }
        for (Session s : sessions) {
            closeQuietly(s.socket);
        }
    }

    private static void closeQuietly(Socket socket) {
        try {
            socket.close();
        } catch (IOException e) {
            // already closed
        }
    }

    private static void log(String line) {
        System.out.println("[push-server] " + line);
    }

    /**
     * Console: "alias ALIAS TEXT", "tag TAG TEXT", "file ALIAS PATH" (the file's text),
     * "again MESSAGE_ID", "drop" (close the client links), "quit".
     */
    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(System.getProperty("push.server.port",
                args.length > 0 ? args[0] : String.valueOf(DEFAULT_PORT)));
        PushServer server = new PushServer(port);
        log("listening on " + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getPort());
        log("commands: alias ALIAS TEXT | tag TAG TEXT | file ALIAS PATH | again MESSAGE_ID | drop | quit");
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = console.readLine()) != null) {
            String[] parts = line.trim().split("\\s+", 3);
            try {
                if (parts[0].equals("quit")) {
                    break;
                } else if (parts[0].equals("alias") && parts.length == 3) {
                    server.pushToAlias(parts[1], parts[2]);
                } else if (parts[0].equals("tag") && parts.length == 3) {
                    server.pushToTag(parts[1], parts[2]);
                } else if (parts[0].equals("file") && parts.length == 3) {
                    server.pushToAlias(parts[1], new String(Files.readAllBytes(Paths.get(parts[2])), StandardCharsets.UTF_8));
                } else if (parts[0].equals("drop")) {
                    server.dropLinks();
                } else if (parts[0].equals("again") && parts.length == 2) {
                    server.pushAgain(Long.parseLong(parts[1]));
                } else if (!parts[0].isEmpty()) {
                    log("unknown command: " + line);
                }
            } catch (Exception e) {
                log("failed: " + e);
            }
        }
        server.close();
    }
}
