/*
 * Defines the push service's remote interface and the binder glue that carries its calls between
 * processes. Stub is the service side: it tags itself with DESCRIPTOR, and onTransact reads each
 * call's arguments from the incoming Parcel and dispatches them to the abstract methods by
 * transaction code. Proxy is the client side: each method writes the descriptor token and
 * arguments, calls transact synchronously, and reads back any exception and result. Stub and Proxy
 * must agree on DESCRIPTOR, on every transaction code, and on the order and type of each Parcel
 * field. Otherwise calls reach the wrong method or misread their data.
 */
package com.sf.network.tcp;

import android.os.RemoteException;

public interface IConnManager extends android.os.IInterface {
    void startPush() throws android.os.RemoteException;

    void stopPush() throws android.os.RemoteException;

    String getChannelId() throws android.os.RemoteException;

    boolean isStart() throws android.os.RemoteException;

    void bindTags(String tags) throws android.os.RemoteException;

    void bindAlias(String alias) throws android.os.RemoteException;

    void confirmMsg(long msgId) throws android.os.RemoteException;

    void reConn(String host) throws android.os.RemoteException;

    void setKeepAlive(boolean enable) throws android.os.RemoteException;

    /**
     * The service treats 1 as foreground and any other value as background.
     */
    void setForeground(int foreground) throws android.os.RemoteException;


    public static abstract class Stub extends android.os.Binder implements IConnManager {
        /**
         * Proxy writes this as the first field of every request, and enforceInterface in
         * onTransact checks it. Processes using different values cannot call each other.
         */
        public static final String DESCRIPTOR = "com.sf.network.tcp.IConnManager";
        /**
         * Codes are FIRST_CALL_TRANSACTION plus an offset from 0 to 9, not in declaration order;
         * for example, bindAlias is offset 0 and startPush offset 2. Each offset must stay unique
         * and match on both sides, since the code alone picks the method that runs.
         */
        public static final int TRANSACTION_startPush = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        public static final int TRANSACTION_stopPush = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        public static final int TRANSACTION_getChannelId = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
        public static final int TRANSACTION_isStart = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
        public static final int TRANSACTION_bindTags = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        public static final int TRANSACTION_bindAlias = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        public static final int TRANSACTION_confirmMsg = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
        public static final int TRANSACTION_reConn = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
        public static final int TRANSACTION_setKeepAlive = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
        public static final int TRANSACTION_setForeground = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);

        /**
         * Registers this object as the local implementation for DESCRIPTOR, so asInterface in the
         * same process can find it.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. When the binder lives in this process,
         * queryLocalInterface returns the Stub itself, so calls go straight to it without Parcel
         * marshalling. Otherwise the binder is wrapped in a Proxy.
         */
        public static IConnManager asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IConnManager))) {
                return ((IConnManager) iin);
            }
            return new Proxy(obj);
        }

        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                // Answers the framework's descriptor query without reading any data.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_setKeepAlive: {
                    // Throws SecurityException if the token the caller wrote is not DESCRIPTOR, so
                    // no argument is read from a foreign request.
                    data.enforceInterface(DESCRIPTOR);
                     boolean keep;
                    // Booleans travel as ints: Proxy writes 1 or 0, and any non-zero value reads
                    // as true.
                    keep = (0 != data.readInt());
                    this.setKeepAlive(keep);
                    // Writes the no-exception marker, which Proxy consumes with readException
                    // before reading any result.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setForeground: {
                    data.enforceInterface(DESCRIPTOR);
                    int foreground ;
                    foreground= data.readInt();
                    this.setForeground(foreground);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_reConn: {
                    data.enforceInterface(DESCRIPTOR);
                    String host ;
                    // readString returns exactly what writeString wrote, null included, so host
                    // may be null here.
                    host= data.readString();
                    this.reConn(host);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_bindTags: {
                    data.enforceInterface(DESCRIPTOR);
                    String tags;
                    tags = data.readString();
                    this.bindTags(tags);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_bindAlias: {
                    data.enforceInterface(DESCRIPTOR);
                    String alias;
                    alias = data.readString();
                    this.bindAlias(alias);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_confirmMsg: {
                    data.enforceInterface(DESCRIPTOR);
                    long msgId;
                    // Must be read as a long to match writeLong in Proxy.confirmMsg; any other
                    // read would take the wrong bytes.
                    msgId = data.readLong();
                    this.confirmMsg(msgId);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_startPush: {
                    data.enforceInterface(DESCRIPTOR);
                    // startPush and stopPush carry no arguments after the token.
                    this.startPush();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_stopPush: {
                    data.enforceInterface(DESCRIPTOR);
                    this.stopPush();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getChannelId: {
                    data.enforceInterface(DESCRIPTOR);
                    // The result is written after the no-exception marker, in the order Proxy
                    // reads them back.
                    java.lang.String _result = this.getChannelId();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_isStart: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isStart();
                    reply.writeNoException();
                    // Encodes the result as 1 or 0 for Proxy.isStart, which compares it with 0.
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                default: {
                    // Unknown codes fall back to Binder.onTransact, which handles framework codes
                    // and returns false for the rest.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Client-side view of a remote IConnManager, created by asInterface when the binder
         * belongs to another process.
         */
        public static class Proxy implements IConnManager {
            public android.os.IBinder remote;

            /**
             * Holds the binder that every call is sent through; asBinder returns it unchanged.
             */
            public Proxy(android.os.IBinder remote) {
                this.remote = remote;
            }

            public android.os.IBinder asBinder() {
                return remote;
            }

            /**
             * Returns the same DESCRIPTOR that the Stub checks on each call.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void startPush() throws android.os.RemoteException {
                // Parcels come from a shared pool. They are recycled in finally, so they return to
                // it even when transact or readException throws.
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 makes this a two-way call, so the caller blocks until the service's
                    // onTransact returns.
                    remote.transact(Stub.TRANSACTION_startPush, data, reply, 0);
                    // Rethrows an exception that the service side recorded in the reply; otherwise
                    // it consumes the marker written by writeNoException.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void stopPush() throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_stopPush, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public java.lang.String getChannelId() throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                java.lang.String _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_getChannelId, data, reply, 0);
                    reply.readException();
                    // Read after readException, matching the order in which the Stub wrote the
                    // reply.
                    _result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isStart() throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_isStart, data, reply, 0);
                    reply.readException();
                    // Any non-zero int reads as true, mirroring the 1 or 0 the Stub writes.
                    _result = (0 != reply.readInt());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public void bindTags(String tags) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Written after the token, in the same order onTransact reads them.
                    data.writeString(tags);
                    remote.transact(Stub.TRANSACTION_bindTags, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void bindAlias(String alias) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(alias);
                    remote.transact(Stub.TRANSACTION_bindAlias, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void confirmMsg(long msgId) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Sent as a long; the Stub must read it with readLong.
                    data.writeLong(msgId);
                    remote.transact(Stub.TRANSACTION_confirmMsg, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }


            @Override
            public void reConn(String host) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(host);
                    remote.transact(Stub.TRANSACTION_reConn, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setKeepAlive(boolean keep) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // true becomes 1 and false 0, decoded in onTransact by comparing with 0.
                    data.writeInt(keep?1:0);
                    remote.transact(Stub.TRANSACTION_setKeepAlive, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setForeground(int foreground) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Passed through unchanged; the receiving side decides what each value means.
                    data.writeInt(foreground);
                    remote.transact(Stub.TRANSACTION_setForeground, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
