/*
 * Extracts one MQTT frame from the start of a raw byte array. It reads the fixed header's type
 * nibble and the variable-length remaining-length field, checks that the whole frame is present,
 * copies exactly that many bytes and decodes them with MqttWireMessage.decode. The frame's byte
 * count goes into binaryLengthArray[0], so the caller can tell how much of tmpRaw was used. null
 * means the data is invalid or incomplete.
 */
package app.tcp.push.link;

import com.sf.sgs.access.protocol.wire.MqttWireMessage;
import com.tencent.mars.xlog.SfLog;

import java.nio.ByteBuffer;

public class MqttDecoder {

    public static final String TAG = "MqttDecodeHandle";

    public MqttWireMessage decode(byte[] tmpRaw, int[] binaryLengthArray) {
        ByteBuffer in = ByteBuffer.wrap(tmpRaw);
        SfLog.d(TAG, "tcpDataRaw read-data begin decode count=%s",
                in.limit());
        // 判定头部字段 , 1个字节长度
        if (in.remaining() < 1) {
            in.rewind();
            in.compact();
            SfLog.d(TAG, "REASON_CODE_INVALID_MESSAGE < 1");
            return null;
        }

        byte first = in.get();
        // The unsigned shift and mask keep the high nibble of the sign-extended byte, e.g. first
        // byte 0xA0 gives 10; type 0 is rejected.
        byte type = (byte) (first >>> 4 & 0xf);
        if (type <= 0) {

            in.rewind();
            in.compact();
            SfLog.d(TAG, "REASON_CODE_INVALID_MESSAGE < 1");
            return null;
        }

        // 剩余长度字段: 每字节低7位为数值, 最高位表示后面还有字节
        int lenght = 0;
        int multiplier = 1;
        byte digit = 0;
        int boundaryCurry = 0;
        boolean readFinish = false;
        // boundaryCurry counts the length bytes read. Example: bytes 0xC1 0x02 give 0x41 + 2*128 =
        // 321 with boundaryCurry 2, so the frame is 321 + 1 + 2 = 324 bytes.
        do {
            boundaryCurry += 1;
            if (!in.hasRemaining()) {
                break;
            }
            digit = in.get();
            lenght += (digit & 0x7F) * multiplier;
            multiplier *= 128;
            if ((digit & 128) == 0) {
                readFinish = true;
                break;
            }
        } while ((digit & 0x80) != 0);
        // The input ended while a length byte still had its continuation bit set.
        if (readFinish == false) {
            in.rewind();
            in.compact();
            SfLog.d(TAG, "REASON_CODE_INVALID_MESSAGE readFinish = false");
            return null;
        }

        int msgLength = lenght;
        // Only ping frames may have a zero remaining length.
        if ((type != MqttWireMessage.MESSAGE_TYPE_PINGREQ) && (type != MqttWireMessage.MESSAGE_TYPE_PINGRESP) && (msgLength <= 0)) {
            in.rewind();
            in.compact();
            SfLog.d(TAG, "REASON_CODE_INVALID_MESSAGE type != MqttWireMessage.MESSAGE_TYPE_PINGREQ");
            return null;
        }

        // the entire message must already be in the buffer
        if (in.remaining() < msgLength) {
            in.rewind();
            in.compact();
            SfLog.d(TAG, "in.remaining() < msgLength");
            return null;
        }

        // Frame size is the header byte plus the length bytes plus the payload; only these bytes
        // are copied, so any trailing bytes in tmpRaw are not decoded here.
        byte[] rectLenByte = new byte[msgLength + 1 + boundaryCurry];
        binaryLengthArray[0] = msgLength + 1 + boundaryCurry;
        // navigate to head of buffer
        in.rewind();

        in.get(rectLenByte);
        ByteBuffer mqttBuffer = ByteBuffer.allocate(msgLength + 1 + boundaryCurry);
        mqttBuffer.put(rectLenByte);
        mqttBuffer.flip();
        return MqttWireMessage.decode(mqttBuffer);
    }
}
