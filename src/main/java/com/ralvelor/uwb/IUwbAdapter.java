/*
 * Defines the binder contract between clients and the "uwb" service: the IUwbAdapter methods, a
 * Stub base class that services extend, and a Proxy that clients get from Stub.asInterface. A
 * Proxy call writes the interface token and the arguments into a Parcel and transacts with a
 * method code. The Stub's onTransact checks the token, reads the arguments in the same order,
 * calls the service's method, and writes an exception marker and then the result. The Proxy reads
 * that marker, rethrowing any exception, before it reads the result, and in-process callers get
 * the Stub itself and skip parceling.
 */
package com.ralvelor.uwb;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * Binder contract of the "uwb" system service. Stub is the service side and Proxy the client side.
 * Both must agree on the transaction codes and on the order in which each call's fields are written
 * and read.
 */
public interface IUwbAdapter extends IInterface
{
    /**
     * Services extend this class and implement the interface methods; the class itself only routes
     * incoming transactions to them and hands out a Proxy for remote binders.
     */
    static abstract class Stub extends android.os.Binder implements IUwbAdapter
    {
        /**
         * Must equal the interface token the Proxy writes and the interface's full name, under
         * which the service is looked up locally.
         */
        private static final String DESCRIPTOR = "com.ralvelor.uwb.IUwbAdapter";
        /**
         * These codes are part of the wire format shared by both processes. Renumbering or reusing
         * one sends calls to the wrong method.
         */
        static final int TRANSACTION_enable = 0x00000001;
        static final int TRANSACTION_disable = 0x00000002;
        static final int TRANSACTION_isUwbServiceEnabled = 0x00000003;
        static final int TRANSACTION_getDeviceInfo = 0x00000004;
        static final int TRANSACTION_sessionInit = 0x00000005;
        static final int TRANSACTION_sessionDeInit = 0x00000006;
        static final int TRANSACTION_setAppConfigurations = 0x00000007;
        static final int TRANSACTION_getAppConfigurations = 0x00000008;
        static final int TRANSACTION_rangingStart = 0x00000009;
        static final int TRANSACTION_rangingStop = 0x0000000A;
        static final int TRANSACTION_setRangingDataSamplingRate = 0x0000000B;
        static final int TRANSACTION_enableRangeDataNtf = 0x0000000C;
        static final int TRANSACTION_controllerMulticastListUpdate = 0x0000000D;
        static final int TRANSACTION_sendBlinkData = 0x0000000E;
        static final int TRANSACTION_sendData = 0x0000000F;
        static final int TRANSACTION_getNxpUwbServiceInterface = 0x00000010;
        /**
         * Codes run from 1 to 0x11 with no gaps; a new method needs an unused code, a matching
         * case in onTransact and a Proxy method that writes the same fields in the same order.
         */
        static final int TRANSACTION_getUwbRfTestServiceInterface = 0x00000011;

        public Stub()
        {
            // Registering this object under DESCRIPTOR lets queryLocalInterface return it
            // directly, so in-process callers skip parceling.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the object itself when the binder lives in this process,
         * and otherwise a new Proxy around the binder.
         */
        public static IUwbAdapter asInterface(IBinder link)
        {
            // A null binder yields null, so callers must check the result rather than expect a
            // Proxy.
            if (link == null) {
                return null;
            }
            // For a binder that is a Stub in this process this returns the object attached in the
            // constructor; for a remote binder it returns null and the instanceof check fails.
            IInterface iIn = link.queryLocalInterface(DESCRIPTOR);
            if (iIn instanceof IUwbAdapter) {
                return (IUwbAdapter) iIn;
            }
            // A new Proxy is built on every call; nothing here caches it.
            return new Proxy(link);
        }

        @Override
        public IBinder asBinder()
        {
            // The Stub is itself the Binder, so this object is what gets sent to other processes.
            return this;
        }

        /**
         * Each case reads arguments in exactly the order the matching Proxy method writes them, and
         * writes writeNoException before the result, which the Proxy reads first.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
        {
            switch (code)
            {
            case TRANSACTION_enable:
            {
                // Throws a SecurityException when the token the Proxy wrote differs from
                // DESCRIPTOR, before any argument is read.
                data.enforceInterface(DESCRIPTOR);
                boolean _result = enable(data.readStrongBinder());
                reply.writeNoException();
                // Booleans travel as an int; the Proxy treats any nonzero value as true, so the 1
                // and 0 written here come back as true and false.
                reply.writeInt(_result ? 1 : 0);
                return true;
            }
            case TRANSACTION_disable:
            {
                data.enforceInterface(DESCRIPTOR);
                boolean _result = disable(data.readStrongBinder());
                reply.writeNoException();
                reply.writeInt(_result ? 1 : 0);
                return true;
            }
            case TRANSACTION_isUwbServiceEnabled:
            {
                data.enforceInterface(DESCRIPTOR);
                // isUwbServiceEnabled, getDeviceInfo and the two interface getters read nothing
                // after the token.
                boolean _result = isUwbServiceEnabled();
                reply.writeNoException();
                reply.writeInt(_result ? 1 : 0);
                return true;
            }
            case TRANSACTION_getDeviceInfo:
            {
                data.enforceInterface(DESCRIPTOR);
                UwbDeviceInfo _result = getDeviceInfo();
                reply.writeNoException();
                // A 1/0 presence flag precedes the result so a null result can cross the binder.
                if (_result != null) {
                    reply.writeInt(1);
                    _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                } else {
                    reply.writeInt(0);
                }
                return true;
            }
            case TRANSACTION_sessionInit:
            {
                data.enforceInterface(DESCRIPTOR);
                // Fields come off the parcel in write order: for sessionInit(0x1234, type, name)
                // the Proxy wrote the int, the byte, then the string, so reading the string before
                // the byte would misread both.
                int sessionId = data.readInt();
                byte sessionType = data.readByte();
                String packageName = data.readString();
                byte _result = sessionInit(sessionId, sessionType, packageName);
                reply.writeNoException();
                // The status byte is passed through unchanged; this class gives no meaning to its
                // values.
                reply.writeByte(_result);
                return true;
            }
            case TRANSACTION_sessionDeInit:
            {
                data.enforceInterface(DESCRIPTOR);
                // The session id is the only field after the token and is read inline as the
                // argument.
                byte _result = sessionDeInit(data.readInt());
                reply.writeNoException();
                reply.writeByte(_result);
                return true;
            }
            case TRANSACTION_setAppConfigurations:
            {
                data.enforceInterface(DESCRIPTOR);
                int sessionId = data.readInt();
                // Rebuilds the list written by writeTypedList, using the element type's CREATOR
                // for each entry; a null list sent by the Proxy arrives as null.
                List<UwbParameterTLV> appConfigParamList = data.createTypedArrayList(UwbParameterTLV.CREATOR);
                UwbConfigParameterReturnStatus _result = setAppConfigurations(sessionId, appConfigParamList);
                reply.writeNoException();
                if (_result != null) {
                    reply.writeInt(1);
                    _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                } else {
                    reply.writeInt(0);
                }
                return true;
            }
            case TRANSACTION_getAppConfigurations:
            {
                data.enforceInterface(DESCRIPTOR);
                int sessionId = data.readInt();
                // Pairs with writeStringList in the Proxy; a null list arrives as null and an
                // empty one as an empty list.
                List<String> appConfigParamList = data.createStringArrayList();
                UwbConfigParameterReturnStatus _result = getAppConfigurations(sessionId, appConfigParamList);
                reply.writeNoException();
                if (_result != null) {
                    reply.writeInt(1);
                    _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                } else {
                    reply.writeInt(0);
                }
                return true;
            }
            case TRANSACTION_rangingStart:
            {
                data.enforceInterface(DESCRIPTOR);
                // rangingStart and rangingStop have the same layout as sessionDeInit: the session
                // id in, one status byte out.
                byte _result = rangingStart(data.readInt());
                reply.writeNoException();
                reply.writeByte(_result);
                return true;
            }
            case TRANSACTION_rangingStop:
            {
                data.enforceInterface(DESCRIPTOR);
                byte _result = rangingStop(data.readInt());
                reply.writeNoException();
                reply.writeByte(_result);
                return true;
            }
            case TRANSACTION_setRangingDataSamplingRate:
            {
                data.enforceInterface(DESCRIPTOR);
                int sessionId = data.readInt();
                byte samplingRate = data.readByte();
                byte _result = setRangingDataSamplingRate(sessionId, samplingRate);
                reply.writeNoException();
                reply.writeByte(_result);
                return true;
            }
            case TRANSACTION_enableRangeDataNtf:
            {
                data.enforceInterface(DESCRIPTOR);
                int sessionId = data.readInt();
                // Here enable is a byte, not a boolean, and is handed to the service exactly as
                // read.
                byte enable = data.readByte();
                byte _result = enableRangeDataNtf(sessionId, enable);
                reply.writeNoException();
                reply.writeByte(_result);
                return true;
            }
            case TRANSACTION_controllerMulticastListUpdate:
            {
                data.enforceInterface(DESCRIPTOR);
                int sessionId = data.readInt();
                byte action = data.readByte();
                byte noOfControlees = data.readByte();
                // The two arrays follow the two bytes, shortAddress first; noOfControlees travels
                // as its own byte, apart from the lengths the arrays carry.
                int[] shortAddress = data.createIntArray();
                int[] subSessionId = data.createIntArray();
                byte _result = controllerMulticastListUpdate(sessionId, action, noOfControlees,
                        shortAddress, subSessionId);
                reply.writeNoException();
                reply.writeByte(_result);
                return true;
            }
            case TRANSACTION_sendBlinkData:
            {
                data.enforceInterface(DESCRIPTOR);
                int sessionId = data.readInt();
                byte repetitionCount = data.readByte();
                // The array is length-prefixed on the wire, so any size fits and a null array
                // arrives as null.
                byte[] appData = data.createByteArray();
                byte _result = sendBlinkData(sessionId, repetitionCount, appData);
                reply.writeNoException();
                reply.writeByte(_result);
                return true;
            }
            case TRANSACTION_sendData:
            {
                data.enforceInterface(DESCRIPTOR);
                int sessionId = data.readInt();
                // Both byte arrays are read in write order, address before appData; swapping these
                // reads would swap the two values at the service.
                byte[] address = data.createByteArray();
                byte[] appData = data.createByteArray();
                byte _result = sendData(sessionId, address, appData);
                reply.writeNoException();
                reply.writeByte(_result);
                return true;
            }
            case TRANSACTION_getNxpUwbServiceInterface:
            {
                data.enforceInterface(DESCRIPTOR);
                // The binder is written as a strong reference; a null result is written as a null
                // binder and comes back as null from readStrongBinder.
                IBinder _result = getNxpUwbServiceInterface();
                reply.writeNoException();
                reply.writeStrongBinder(_result);
                return true;
            }
            case TRANSACTION_getUwbRfTestServiceInterface:
            {
                // Same layout as the case above: no arguments, one binder or null in the reply.
                data.enforceInterface(DESCRIPTOR);
                IBinder _result = getUwbRfTestServiceInterface();
                reply.writeNoException();
                reply.writeStrongBinder(_result);
                return true;
            }
            // Answers descriptor queries from remote callers, which need no interface token.
            case IBinder.INTERFACE_TRANSACTION:
            {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            }
            // Codes not matched above go to Binder.onTransact, which answers the framework's own
            // codes and returns false for any other.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Client-side marshaller used when the service object lives in another process. Both
         * parcels come from Parcel's pool and are recycled in finally; readException rethrows any
         * exception the service wrote, before the result is read.
         */
        private static class Proxy implements IUwbAdapter
        {
            /**
             * Binder of the service in its own process; every Proxy method transacts on it.
             */
            private final IBinder mRemote;

            /**
             * Only asInterface builds a Proxy, after finding no local object behind the binder.
             */
            Proxy(IBinder remote)
            {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder()
            {
                // Returns the wrapped binder, so passing this Proxy on sends the service's binder
                // and not the Proxy.
                return mRemote;
            }

            @Override
            public boolean enable(IBinder b) throws RemoteException
            {
                // Both parcels are obtained before the try, so the finally block recycles exactly
                // the two this call holds.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // The token goes first because onTransact checks it with enforceInterface
                    // before reading any argument.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(b);
                    // Flags 0 makes this a synchronous call: transact returns once the Stub has
                    // filled the reply.
                    mRemote.transact(Stub.TRANSACTION_enable, _data, _reply, 0);
                    // Must come before readInt, since the reply starts with the marker the Stub
                    // wrote with writeNoException.
                    _reply.readException();
                    return _reply.readInt() != 0;
                } finally {
                    // The finally block runs after readInt has produced the return value, so
                    // recycling here cannot lose the result.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean disable(IBinder b) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(b);
                    mRemote.transact(Stub.TRANSACTION_disable, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isUwbServiceEnabled() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // Only the token is sent; the Stub reads nothing more for this code.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isUwbServiceEnabled, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public UwbDeviceInfo getDeviceInfo() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getDeviceInfo, _data, _reply, 0);
                    _reply.readException();
                    // A zero flag means the service returned null.
                    return _reply.readInt() != 0 ? UwbDeviceInfo.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public byte sessionInit(int sessionId, byte sessionType, String packageName) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Written int, byte, string, the order in which the sessionInit case reads
                    // them.
                    _data.writeInt(sessionId);
                    _data.writeByte(sessionType);
                    _data.writeString(packageName);
                    mRemote.transact(Stub.TRANSACTION_sessionInit, _data, _reply, 0);
                    _reply.readException();
                    // The status byte is the only field after the exception marker.
                    return _reply.readByte();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public byte sessionDeInit(int sessionId) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(sessionId);
                    mRemote.transact(Stub.TRANSACTION_sessionDeInit, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readByte();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public UwbConfigParameterReturnStatus setAppConfigurations(int sessionId,
                    List<UwbParameterTLV> appConfigParamList) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(sessionId);
                    // Writes the size and then each element through its own writeToParcel, which
                    // createTypedArrayList undoes in the Stub.
                    _data.writeTypedList(appConfigParamList);
                    mRemote.transact(Stub.TRANSACTION_setAppConfigurations, _data, _reply, 0);
                    _reply.readException();
                    // The same presence flag as in getDeviceInfo chooses between null and a status
                    // rebuilt by its CREATOR.
                    return _reply.readInt() != 0
                            ? UwbConfigParameterReturnStatus.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public UwbConfigParameterReturnStatus getAppConfigurations(int sessionId,
                    List<String> appConfigParamList) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(sessionId);
                    // Only the requested parameter names are sent, as a string list.
                    _data.writeStringList(appConfigParamList);
                    mRemote.transact(Stub.TRANSACTION_getAppConfigurations, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0
                            ? UwbConfigParameterReturnStatus.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public byte rangingStart(int sessionId) throws RemoteException
            {
                // Same shape as sessionDeInit: token and session id out, one status byte back.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(sessionId);
                    mRemote.transact(Stub.TRANSACTION_rangingStart, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readByte();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public byte rangingStop(int sessionId) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(sessionId);
                    mRemote.transact(Stub.TRANSACTION_rangingStop, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readByte();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public byte setRangingDataSamplingRate(int sessionId, byte samplingRate) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(sessionId);
                    // The sampling rate follows the session id as a single byte.
                    _data.writeByte(samplingRate);
                    mRemote.transact(Stub.TRANSACTION_setRangingDataSamplingRate, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readByte();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public byte enableRangeDataNtf(int sessionId, byte enable) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(sessionId);
                    _data.writeByte(enable);
                    mRemote.transact(Stub.TRANSACTION_enableRangeDataNtf, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readByte();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public byte controllerMulticastListUpdate(int sessionId, byte action, byte noOfControlees,
                    int[] shortAddress, int[] subSessionId) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(sessionId);
                    // Wire order is session id, action, noOfControlees, shortAddress,
                    // subSessionId, matching the reads in onTransact.
                    _data.writeByte(action);
                    _data.writeByte(noOfControlees);
                    _data.writeIntArray(shortAddress);
                    _data.writeIntArray(subSessionId);
                    mRemote.transact(Stub.TRANSACTION_controllerMulticastListUpdate, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readByte();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public byte sendBlinkData(int sessionId, byte repetitionCount, byte[] appData) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(sessionId);
                    _data.writeByte(repetitionCount);
                    // A null appData is written as length -1 and reaches the service as null.
                    _data.writeByteArray(appData);
                    mRemote.transact(Stub.TRANSACTION_sendBlinkData, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readByte();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public byte sendData(int sessionId, byte[] address, byte[] appData) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // Token, session id, address, appData; the Stub reads the two arrays in this
                    // same order, so swapping these writes would swap them at the service.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(sessionId);
                    _data.writeByteArray(address);
                    _data.writeByteArray(appData);
                    mRemote.transact(Stub.TRANSACTION_sendData, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readByte();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public IBinder getNxpUwbServiceInterface() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getNxpUwbServiceInterface, _data, _reply, 0);
                    _reply.readException();
                    // A null result comes back as null; a non-null one is the binder that
                    // INxpUwbAdapter.Stub.asInterface wraps, whose DESCRIPTOR differs from this
                    // interface's.
                    return _reply.readStrongBinder();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public IBinder getUwbRfTestServiceInterface() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getUwbRfTestServiceInterface, _data, _reply, 0);
                    _reply.readException();
                    // Like getNxpUwbServiceInterface, the caller receives a raw binder, or null,
                    // and must wrap it itself.
                    return _reply.readStrongBinder();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    /**
     * The binder argument crosses as a strong reference, so the service receives a handle to the
     * caller's object rather than a copy.
     */
    public boolean enable(IBinder b) throws RemoteException;
    public boolean disable(IBinder b) throws RemoteException;
    public boolean isUwbServiceEnabled() throws RemoteException;
    /**
     * May return null; the presence flag on the wire carries that case.
     */
    public UwbDeviceInfo getDeviceInfo() throws RemoteException;
    /**
     * Session calls return a raw status byte; this contract gives no meaning to its values.
     */
    public byte sessionInit(int sessionId, byte sessionType, String packageName) throws RemoteException;
    public byte sessionDeInit(int sessionId) throws RemoteException;
    public UwbConfigParameterReturnStatus setAppConfigurations(int sessionId, List<UwbParameterTLV> appConfigParamList) throws RemoteException;
    public UwbConfigParameterReturnStatus getAppConfigurations(int sessionId, List<String> appConfigParamList) throws RemoteException;
    public byte rangingStart(int sessionId) throws RemoteException;
    public byte rangingStop(int sessionId) throws RemoteException;
    public byte setRangingDataSamplingRate(int sessionId, byte samplingRate) throws RemoteException;
    public byte enableRangeDataNtf(int sessionId, byte enable) throws RemoteException;
    /**
     * noOfControlees is passed apart from the two arrays, which carry their own lengths.
     */
    public byte controllerMulticastListUpdate(int sessionId, byte action, byte noOfControlees, int[] shortAddress, int[] subSessionId) throws RemoteException;
    public byte sendBlinkData(int sessionId, byte repetitionCount, byte[] appData) throws RemoteException;
    public byte sendData(int sessionId, byte[] address, byte[] appData) throws RemoteException;
    /**
     * Returns the binder on which INxpUwbAdapter calls are made.
     */
    public IBinder getNxpUwbServiceInterface() throws RemoteException;
    public IBinder getUwbRfTestServiceInterface() throws RemoteException;
}
