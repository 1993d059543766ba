/*
 * Base for the push extension commands: every subclass is sent with the single MESSAGE_TYPE_EXPAND
 * type and is told apart by a command code. The variable header is the command byte, then the
 * 8-byte messageId, then whatever encodeExpandVariableHeader adds. The payload is entirely
 * encodeExpandPayload. Subclasses supply those two pieces and pick one of the two constructors.
 */
package com.sf.sgs.access.protocol.wire;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Random;

public abstract class MqttExpand extends MqttWireMessage {
    public static final long serialVersionUID = 2912870661057740276L;
    /**
     * Each code here is also a key in MqttPushFactory's decoder table, so a new code needs a
     * registration there before it can be decoded.
     */
    public static final byte CMD_PUSH_CONFIRM = (byte) 0x3E;
    public static final byte CMD_PUSH_CONFIRM_ACK = (byte) 0x48;
    public static final byte CMD_PUSH_MESSAGE = (byte) 0x3D;
    public static final byte CMD_PUSH_START = (byte) 0x41;
    public static final byte CMD_PUSH_START_ACK = (byte) 0x4B;
    public static final byte CMD_PUSH_STOP = (byte) 0x42;
    public static final byte CMD_PUSH_STOP_ACK = (byte) 0x4C;
    public static final byte CMD_PUSH_GEN_CHANNELID = (byte) 0x43;
    public static final byte CMD_PUSH_GEN_CHANNELID_ACK = (byte) 0x4D;
    public static final byte CMD_PUSH_START_RESEND = (byte) 0x44;
    public static final byte CMD_PUSH_START_RESEND_ACK = (byte) 0x4E;
    public static final byte CMD_PUSH_CMD = (byte) 0x45;
    public static final byte CMD_PUSH_PROXY = (byte) 0x5B;//PROXY
    public static final byte CMD_PUSH_PROXY_ACK = (byte) 0x5C;//PROXY-ACK
    public static final byte CMD_PUSH_DISCONNECT = (byte) 0x5E;//关闭与远程push server之间的连接
    public static final byte CMD_PUSH_DISCONNECT_ACK = (byte) 0x60;//远程push server返回确认报文
    public static final byte CMD_PUSH_HEARTBEAT = (byte) 0x5F;//应用层heartbeat

    public static final byte CMD_PUSH_BIND_ALIAS = (byte) 0x3F;
    public static final byte CMD_PUSH_BIND_ALIAS_ACK = (byte) 0x49;
    public static final byte CMD_PUSH_BIND_TAGS = (byte) 0x40;
    public static final byte CMD_PUSH_BIND_TAGS_ACK = (byte) 0x4A;


    /**
     * Example: at 1000 ms the result is 1000 << 23 = 8388608000 plus a random value from 0 to
     * 8388606. That value fits below bit 23, so the OR does not touch the shifted timestamp.
     */
    public static synchronized long nextMessageId() {
        long curr = System.currentTimeMillis();
        long random = new Random().nextInt(8388607);
        // timestamp in the high bits, random value in the low 23 bits
        return curr << 23 | random;
    }

    /**
     * 指令类型
     */
    public int command;

    @Override
    public byte[] encodePayload() {
        return encodeExpandPayload();
    }

    @Override
    public byte[] encodeVariableHeader() {
        byte[] expand_variableheader = encodeExpandVariableHeader();
        // Sizes the buffer exactly as 1 command byte plus 8 for the long, so a 4-byte subclass
        // header gives a 13-byte result. Only the low 8 bits of command are written, and the id is
        // written big-endian, ByteBuffer's default.
        ByteBuffer data = ByteBuffer.allocate(8 + 1 + expand_variableheader.length);
        data.put((byte) command);
        data.putLong(this.messageId);
        data.put(expand_variableheader);
        ((Buffer) data).flip();
        return data.array();
    }

    public int getCommand() {
        return command;
    }

    public void setCommand(int command) {
        this.command = command;
    }

    public MqttExpand(int command) {
        // expand message type
        super(MESSAGE_TYPE_EXPAND);
        this.command = command;
        this.messageId = nextMessageId();
    }

    /**
     * Unlike the constructor above, this one takes the id from the caller instead of generating
     * one.
     */
    public MqttExpand(int command, long messageId) {
        super(MESSAGE_TYPE_EXPAND);
        this.command = command;
        this.messageId = messageId;
    }

    //需要子类自己实现
    public abstract byte[] encodeExpandPayload();

    //需要子类自己实现
    public abstract byte[] encodeExpandVariableHeader();

    @Override
    public String toString() {
        return super.toString() + " command = " + command;
    }
}
