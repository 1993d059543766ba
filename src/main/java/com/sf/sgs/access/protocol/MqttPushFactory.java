/*
 * Turns incoming extension frames into typed wire messages. A static table maps each command code
 * to a Creator that calls the matching class's ByteBuffer constructor. The class's static
 * initializer fills the table for every command constant in MqttExpand, and regExpandCreator lets
 * other code add codes later. create() looks up the code and hands the buffer unchanged to that
 * Creator, so the caller decides where in the buffer decoding starts. Connect and connect-ack
 * decoding sit in separate fields outside the table.
 */
package com.sf.sgs.access.protocol;

import com.sf.sgs.access.protocol.wire.MqttExpand;
import com.sf.sgs.access.protocol.wire.MqttWireMessage;
import com.sf.sgs.access.protocol.wire.push.MqttPushBindAlias;
import com.sf.sgs.access.protocol.wire.push.MqttPushBindAliasAck;
import com.sf.sgs.access.protocol.wire.push.MqttPushBindTags;
import com.sf.sgs.access.protocol.wire.push.MqttPushBindTagsAck;
import com.sf.sgs.access.protocol.wire.push.MqttPushCmd;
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
import com.sf.sgs.access.protocol.wire.push.proxy.MqttPushDisconnect;
import com.sf.sgs.access.protocol.wire.push.proxy.MqttPushDisconnectAck;
import com.sf.sgs.access.protocol.wire.push.proxy.MqttPushHeartbeat;
import com.sf.sgs.access.protocol.wire.push.proxy.MqttPushProxy;
import com.sf.sgs.access.protocol.wire.push.proxy.MqttPushProxyMessage;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public class MqttPushFactory {

    /**
     * A decoder for one command code; the built-in ones each call a single constructor and return
     * its result.
     */
    public interface Creator {
        MqttWireMessage create(ByteBuffer paramMqttByteBuffer);
    }

    /**
     * Keyed by the command code widened to int. It is filled during class initialization and read
     * by get() without locking, while writes go through the synchronized regExpandCreator.
     */
    public static Map<Integer, Creator> extend_creators = new HashMap<Integer, Creator>();

    /**
     * Kept out of extend_creators, so get() and create() do not look it up; code that decodes
     * connect frames has to use this field directly.
     */
    public static Creator connect_creator = new Creator() {
        @Override
        public MqttWireMessage create(ByteBuffer paramMqttByteBuffer) {
            return new MqttPushConnect(paramMqttByteBuffer);
        }
    };

    public static Creator connack_creator = new Creator() {
        @Override
        public MqttWireMessage create(ByteBuffer paramMqttByteBuffer) {
            return new MqttPushConnectAck(paramMqttByteBuffer);
        }
    };


    static {
        // Each byte constant is widened to int here; all of them lie between 0x3D and 0x60, inside
        // the 1 to 127 range regExpandCreator accepts. A constant of 0x80 or more would become
        // negative through its (byte) cast, throw, and fail initialization of this class.
        regExpandCreator(MqttExpand.CMD_PUSH_BIND_ALIAS, new Creator() {

            @Override
            public MqttWireMessage create(ByteBuffer paramMqttByteBuffer) {
                return new MqttPushBindAlias(paramMqttByteBuffer);
            }
        });
        // Ack codes sit 0x0A above their requests, here 0x3F to 0x49. The same gap pairs bind
        // tags, confirm, start, stop, channel id and resend.
        regExpandCreator(MqttExpand.CMD_PUSH_BIND_ALIAS_ACK, new Creator() {

            @Override
            public MqttWireMessage create(ByteBuffer paramMqttByteBuffer) {
                return new MqttPushBindAliasAck(paramMqttByteBuffer);
            }
        });

        regExpandCreator(MqttExpand.CMD_PUSH_BIND_TAGS, new Creator() {

            @Override
            public MqttWireMessage create(ByteBuffer paramMqttByteBuffer) {
                return new MqttPushBindTags(paramMqttByteBuffer);
            }
        });

        regExpandCreator(MqttExpand.CMD_PUSH_BIND_TAGS_ACK, new Creator() {

            @Override
            public MqttWireMessage create(ByteBuffer paramMqttByteBuffer) {
                return new MqttPushBindTagsAck(paramMqttByteBuffer);
            }
        });

        regExpandCreator(MqttExpand.CMD_PUSH_CONFIRM, new Creator() {

            @Override
            public MqttWireMessage create(ByteBuffer paramMqttByteBuffer) {
                return new MqttPushConfirm(paramMqttByteBuffer);
            }
        });

        regExpandCreator(MqttExpand.CMD_PUSH_CONFIRM_ACK, new Creator() {

            @Override
            public MqttWireMessage create(ByteBuffer paramMqttByteBuffer) {
                return new MqttPushConfirmAck(paramMqttByteBuffer);
            }
        });

        // Push messages, and the 0x45 push commands below, have no ack code in this table.
        regExpandCreator(MqttExpand.CMD_PUSH_MESSAGE, new Creator() {

            @Override
            public MqttWireMessage create(ByteBuffer paramMqttByteBuffer) {
                return new MqttPushMessage(paramMqttByteBuffer);
            }
        });

        regExpandCreator(MqttExpand.CMD_PUSH_START, new Creator() {

            @Override
            public MqttWireMessage create(ByteBuffer paramMqttByteBuffer) {
                return new MqttPushStart(paramMqttByteBuffer);
            }
        });

        regExpandCreator(MqttExpand.CMD_PUSH_START_ACK, new Creator() {

            @Override
            public MqttWireMessage create(ByteBuffer paramMqttByteBuffer) {
                return new MqttPushStartAck(paramMqttByteBuffer);
            }
        });

        regExpandCreator(MqttExpand.CMD_PUSH_STOP, new Creator() {

            @Override
            public MqttWireMessage create(ByteBuffer paramMqttByteBuffer) {
                return new MqttPushStop(paramMqttByteBuffer);
            }
        });

        regExpandCreator(MqttExpand.CMD_PUSH_STOP_ACK, new Creator() {

            @Override
            public MqttWireMessage create(ByteBuffer paramMqttByteBuffer) {
                return new MqttPushStopAck(paramMqttByteBuffer);
            }
        });

        regExpandCreator(MqttExpand.CMD_PUSH_GEN_CHANNELID, new Creator() {

            @Override
            public MqttWireMessage create(ByteBuffer paramMqttByteBuffer) {
                return new MqttPushGenChannelId(paramMqttByteBuffer);
            }
        });

        regExpandCreator(MqttExpand.CMD_PUSH_GEN_CHANNELID_ACK, new Creator() {

            @Override
            public MqttWireMessage create(ByteBuffer paramMqttByteBuffer) {
                return new MqttPushGenChannelIdAck(paramMqttByteBuffer);
            }
        });

        regExpandCreator(MqttExpand.CMD_PUSH_START_RESEND, new Creator() {

            @Override
            public MqttWireMessage create(ByteBuffer paramMqttByteBuffer) {
                return new MqttPushStartResend(paramMqttByteBuffer);
            }
        });

        regExpandCreator(MqttExpand.CMD_PUSH_START_RESEND_ACK, new Creator() {

            @Override
            public MqttWireMessage create(ByteBuffer paramMqttByteBuffer) {
                return new MqttPushStartResendAck(paramMqttByteBuffer);
            }
        });

        regExpandCreator(MqttExpand.CMD_PUSH_CMD, new Creator() {

            @Override
            public MqttWireMessage create(ByteBuffer paramMqttByteBuffer) {
                return new MqttPushCmd(paramMqttByteBuffer);
            }
        });

        // Proxy frames wrap another wire message; MqttObjectFactory.createMqttPushProxy builds the
        // outgoing side.
        regExpandCreator(MqttExpand.CMD_PUSH_PROXY, new Creator() {

            @Override
            public MqttWireMessage create(ByteBuffer paramMqttByteBuffer) {
                return new MqttPushProxy(paramMqttByteBuffer);
            }
        });

        // The proxy reply code 0x5C decodes into MqttPushProxyMessage, not into an ack class.
        regExpandCreator(MqttExpand.CMD_PUSH_PROXY_ACK, new Creator() {

            @Override
            public MqttWireMessage create(ByteBuffer paramMqttByteBuffer) {
                return new MqttPushProxyMessage(paramMqttByteBuffer);
            }
        });

        regExpandCreator(MqttExpand.CMD_PUSH_DISCONNECT, new Creator() {

            @Override
            public MqttWireMessage create(ByteBuffer paramMqttByteBuffer) {
                return new MqttPushDisconnect(paramMqttByteBuffer);
            }
        });

        // The disconnect pair is 0x5E and 0x60, not adjacent; 0x5F between them is the heartbeat.
        regExpandCreator(MqttExpand.CMD_PUSH_DISCONNECT_ACK, new Creator() {

            @Override
            public MqttWireMessage create(ByteBuffer paramMqttByteBuffer) {
                return new MqttPushDisconnectAck(paramMqttByteBuffer);
            }
        });

        // This heartbeat is an extension command, separate from the MQTT ping request and response
        // messages.
        regExpandCreator(MqttExpand.CMD_PUSH_HEARTBEAT, new Creator() {

            @Override
            public MqttWireMessage create(ByteBuffer paramMqttByteBuffer) {
                return new MqttPushHeartbeat(paramMqttByteBuffer);
            }
        });
    }

    /**
     * Returns null rather than throwing for an unregistered code, for example 0x46, so callers
     * must null-check. Otherwise the buffer goes to the Creator unchanged.
     */
    public static MqttWireMessage create(int type, ByteBuffer buf) {
        Creator creator = MqttPushFactory.get(type);
        if (creator == null) {
            return null;
        }
        return creator.create(buf);
    }

    /**
     * A plain HashMap lookup. An int taken from a signed byte above 0x7F arrives negative and
     * finds nothing, since no negative key can be registered.
     */
    public static Creator get(int type) {
        return extend_creators.get(type);
    }

    /**
     * Checks run in order: duplicate, then type 0 or below, then above 127, and each throws
     * RuntimeException before anything is stored. So type 0, type 128 and a second registration of
     * 0x3D all fail, while a new code such as 0x46 is accepted. The method is synchronized on the
     * class, so concurrent registrations cannot both pass the duplicate check.
     */
    public synchronized static void regExpandCreator(int type, Creator creator) {
        if (extend_creators.containsKey(type)) {
            throw new RuntimeException("不能重复注册MqttExend Type: " + type);
        } else if (type <= 0) {
            throw new RuntimeException("MqttExend Type:" + type + " 必须大于等于0");
        } else if (type > 127) {
            throw new RuntimeException("MqttExend Type:" + type + " 不能超过最大值:" + 127);
        } else {
            extend_creators.put(type, creator);
        }
    }

    public static void main(String args[]) {
    }
}
