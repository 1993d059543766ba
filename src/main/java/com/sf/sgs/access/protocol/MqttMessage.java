/*
 * Holds one message's payload bytes together with QoS, retained and duplicate flags. A mutable
 * flag, true at construction, guards most setters: after setMutable(false), setPayload,
 * clearPayload, setQos and setRetained throw IllegalStateException, while setDuplicate still
 * works. Both constructors start from QoS 1, not retained and not duplicate.
 */
package com.sf.sgs.access.protocol;

import java.io.Serializable;

public class MqttMessage implements Serializable {
    public static final long serialVersionUID = 2408767382772420186L;
    public int appId;
    public boolean dup;
    public boolean mutable;
    public byte[] payload;
    public int qos;
    public boolean retained;

    public MqttMessage() {
        this.mutable = true;
        this.qos = 1;
        this.retained = false;
        this.dup = false;
        setPayload(new byte[0]);
    }

    /**
     * Called first by each guarded setter, so a frozen message fails before any field changes.
     */
    public void checkMutable() throws IllegalStateException {
        if (!this.mutable) {
            throw new IllegalStateException();
        }
    }

    public void clearPayload() {
        checkMutable();
        this.payload = new byte[0];
    }

    public byte[] getPayload() {
        return this.payload;
    }

    public int getQos() {
        return this.qos;
    }

    public boolean isDuplicate() {
        return this.dup;
    }

    public boolean isRetained() {
        return this.retained;
    }

    public void setDuplicate(boolean dup) {
        this.dup = dup;
    }

    public void setMutable(boolean mutable) {
        this.mutable = mutable;
    }

    /**
     * Stores the caller's array itself, with no copy. Null is rejected here, so getPayload and
     * toString are not handed null through this path.
     */
    public void setPayload(byte[] payload) {
        checkMutable();
        if (payload == null) {
            throw new NullPointerException();
        }
        this.payload = payload;
    }

    /**
     * An out-of-range value is not an error: setQos(5) fails validateQos and sets qos to 1.
     */
    public void setQos(int qos) {
        checkMutable();
        if (validateQos(qos)) {
            this.qos = qos;
            return;
        }
        this.qos = 1;
    }

    public void setRetained(boolean retained) {
        checkMutable();
        this.retained = retained;
    }

    /**
     * Decodes the payload with the platform default charset.
     */
    public String toString() {
        return new String(this.payload);
    }

    public static boolean validateQos(int qos) {
        if (qos < 0 || qos > 2) {
            return false;
        }
        return true;
    }

    public MqttMessage(byte[] payload) {
        this.mutable = true;
        this.qos = 1;
        this.retained = false;
        this.dup = false;
        setPayload(payload);
    }
}
