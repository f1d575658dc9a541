/*
 * Defines the binder contract for a second set of calls reached through
 * IUwbAdapter.getNxpUwbServiceInterface, covering extended and debug configuration, binding, test
 * runs, calibration, tags, device queries and raw byte commands. A client wraps that binder with
 * Stub.asInterface; the Proxy writes this interface's token and the arguments into a Parcel and
 * transacts with a method code. onTransact checks the token, reads the arguments in the same
 * order, calls the implementation, and replies with an exception marker and then the result. Codes
 * and DESCRIPTOR belong to this interface alone, so numbering from 1 does not clash with
 * IUwbAdapter.
 */
package com.ralvelor.uwb.extension;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.ralvelor.uwb.UwbConfigParameterReturnStatus;
import com.ralvelor.uwb.UwbParameterTLV;

import java.util.List;

/**
 * Binder contract of the vendor extension of the "uwb" service, reached through
 * IUwbAdapter.getNxpUwbServiceInterface. Stub is the service side and Proxy the client side. Both
 * must agree on the transaction codes and on the order in which each call's fields are written and
 * read.
 */
public interface INxpUwbAdapter extends IInterface
{
    /**
     * Services extend this class and implement the thirty interface methods; the class routes each
     * transaction to one of them and wraps remote binders in a Proxy.
     */
    static abstract class Stub extends android.os.Binder implements INxpUwbAdapter
    {
        /**
         * Must equal the interface token the Proxy writes and the interface's full name, under
         * which the service is looked up locally.
         */
        private static final String DESCRIPTOR = "com.ralvelor.uwb.extension.INxpUwbAdapter";
        /**
         * These codes are part of the wire format shared by both processes. Renumbering or reusing
         * one sends calls to the wrong method.
         */
        static final int TRANSACTION_setExtAppConfigurations = 0x00000001;
        static final int TRANSACTION_getExtAppConfigurations = 0x00000002;
        static final int TRANSACTION_setExtDeviceConfigurations = 0x00000003;
        static final int TRANSACTION_getExtDeviceConfigurations = 0x00000004;
        static final int TRANSACTION_setDebugConfigurations = 0x00000005;
        static final int TRANSACTION_setCccAppConfigurations = 0x00000006;
        static final int TRANSACTION_getCccAppConfigurations = 0x00000007;
        static final int TRANSACTION_performBind = 0x00000008;
        static final int TRANSACTION_getBindingStatus = 0x00000009;
        static final int TRANSACTION_getBindingCount = 0x0000000A;
        static final int TRANSACTION_startLoopBackTest = 0x0000000B;
        static final int TRANSACTION_startConnectivityTest = 0x0000000C;
        static final int TRANSACTION_uartConnectivityTest = 0x0000000D;
        static final int TRANSACTION_setCalibration = 0x0000000E;
        static final int TRANSACTION_getCalibration = 0x0000000F;
        static final int TRANSACTION_performCalibration = 0x00000010;
        static final int TRANSACTION_setCalibrationIntegrityProtection = 0x00000011;
        static final int TRANSACTION_generateSecureTag = 0x00000012;
        static final int TRANSACTION_verifySecureTag = 0x00000013;
        static final int TRANSACTION_configureTagVersion = 0x00000014;
        static final int TRANSACTION_configureAuthTagOption = 0x00000015;
        static final int TRANSACTION_getUwbDeviceTemperature = 0x00000016;
        static final int TRANSACTION_getExtDeviceCapability = 0x00000017;
        static final int TRANSACTION_getUwbDeviceTimeStamp = 0x00000018;
        static final int TRANSACTION_getRanMultiplier = 0x00000019;
        static final int TRANSACTION_getUwbMaxPpm = 0x0000001A;
        static final int TRANSACTION_getAllUwbSessions = 0x0000001B;
        static final int TRANSACTION_sendRawUci = 0x0000001C;
        static final int TRANSACTION_eraseURSK = 0x0000001D;
        /**
         * Codes run from 1 to 0x1E without gaps and overlap IUwbAdapter's codes; a call sent to
         * the wrong binder fails enforceInterface on the token rather than reaching a method with
         * the same code.
         */
        static final int TRANSACTION_enableConformanceTest = 0x0000001E;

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
        public static INxpUwbAdapter asInterface(IBinder link)
        {
            // A null binder, such as a null result of getNxpUwbServiceInterface, gives null and
            // not a Proxy.
            if (link == null) {
                return null;
            }
            // For an in-process Stub this returns the object attached in the constructor; for a
            // remote binder it returns null and a Proxy is made below.
            IInterface iIn = link.queryLocalInterface(DESCRIPTOR);
            if (iIn instanceof INxpUwbAdapter) {
                return (INxpUwbAdapter) iIn;
            }
            return new Proxy(link);
        }

        @Override
        public IBinder asBinder()
        {
            // The Stub is itself the Binder that other processes receive.
            return this;
        }

        /**
         * Each case reads arguments in exactly the order the matching Proxy method writes them, and
         * writes writeNoException before the result, which the Proxy reads first. A Parcelable
         * result is preceded by a 1/0 presence flag so that null can cross the binder.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
        {
            switch (code)
            {
            case TRANSACTION_setExtAppConfigurations:
            {
                // Checks for this interface's token; a parcel written by an IUwbAdapter Proxy
                // carries a different DESCRIPTOR and is rejected with a SecurityException.
                data.enforceInterface(DESCRIPTOR);
                int sessionId = data.readInt();
                // The list is read with the element type's CREATOR, matching writeTypedList in the
                // Proxy; a null list arrives as null.
                List<UwbParameterTLV> appConfigParamList = data.createTypedArrayList(UwbParameterTLV.CREATOR);
                UwbConfigParameterReturnStatus _result = setExtAppConfigurations(sessionId, appConfigParamList);
                reply.writeNoException();
                if (_result != null) {
                    reply.writeInt(1);
                    _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                } else {
                    reply.writeInt(0);
                }
                return true;
            }
            case TRANSACTION_getExtAppConfigurations:
            {
                data.enforceInterface(DESCRIPTOR);
                int sessionId = data.readInt();
                // Only parameter names arrive here, as a string list written by writeStringList.
                List<String> appConfigParamList = data.createStringArrayList();
                UwbConfigParameterReturnStatus _result = getExtAppConfigurations(sessionId, appConfigParamList);
                reply.writeNoException();
                if (_result != null) {
                    reply.writeInt(1);
                    _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                } else {
                    reply.writeInt(0);
                }
                return true;
            }
            case TRANSACTION_setExtDeviceConfigurations:
            {
                data.enforceInterface(DESCRIPTOR);
                // No session id precedes this list, unlike the app configuration calls, so the
                // list comes straight after the token.
                List<UwbParameterTLV> deviceConfigParamList = data.createTypedArrayList(UwbParameterTLV.CREATOR);
                UwbConfigParameterReturnStatus _result = setExtDeviceConfigurations(deviceConfigParamList);
                reply.writeNoException();
                if (_result != null) {
                    reply.writeInt(1);
                    _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                } else {
                    reply.writeInt(0);
                }
                return true;
            }
            case TRANSACTION_getExtDeviceConfigurations:
            {
                data.enforceInterface(DESCRIPTOR);
                // Also device-wide: the string list is the first field after the token.
                List<String> deviceConfigParamList = data.createStringArrayList();
                UwbConfigParameterReturnStatus _result = getExtDeviceConfigurations(deviceConfigParamList);
                reply.writeNoException();
                if (_result != null) {
                    reply.writeInt(1);
                    _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                } else {
                    reply.writeInt(0);
                }
                return true;
            }
            case TRANSACTION_setDebugConfigurations:
            {
                data.enforceInterface(DESCRIPTOR);
                // Same layout as setExtAppConfigurations, session id then typed list, but
                // dispatched to setDebugConfigurations.
                int sessionId = data.readInt();
                List<UwbParameterTLV> appConfigParamList = data.createTypedArrayList(UwbParameterTLV.CREATOR);
                UwbConfigParameterReturnStatus _result = setDebugConfigurations(sessionId, appConfigParamList);
                reply.writeNoException();
                if (_result != null) {
                    reply.writeInt(1);
                    _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                } else {
                    reply.writeInt(0);
                }
                return true;
            }
            case TRANSACTION_setCccAppConfigurations:
            {
                data.enforceInterface(DESCRIPTOR);
                int sessionId = data.readInt();
                // Session id then typed list again; on the wire only the transaction code tells
                // these set calls apart.
                List<UwbParameterTLV> cccAppConfigParamList = data.createTypedArrayList(UwbParameterTLV.CREATOR);
                UwbConfigParameterReturnStatus _result = setCccAppConfigurations(sessionId, cccAppConfigParamList);
                reply.writeNoException();
                if (_result != null) {
                    reply.writeInt(1);
                    _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                } else {
                    reply.writeInt(0);
                }
                return true;
            }
            case TRANSACTION_getCccAppConfigurations:
            {
                data.enforceInterface(DESCRIPTOR);
                int sessionId = data.readInt();
                // Mirrors getExtAppConfigurations: a session id, then a list of names.
                List<String> cccAppConfigParamList = data.createStringArrayList();
                UwbConfigParameterReturnStatus _result = getCccAppConfigurations(sessionId, cccAppConfigParamList);
                reply.writeNoException();
                if (_result != null) {
                    reply.writeInt(1);
                    _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                } else {
                    reply.writeInt(0);
                }
                return true;
            }
            case TRANSACTION_performBind:
            {
                data.enforceInterface(DESCRIPTOR);
                // performBind, getBindingStatus and startConnectivityTest carry nothing after the
                // token and reply with one status byte.
                byte _result = performBind();
                reply.writeNoException();
                reply.writeByte(_result);
                return true;
            }
            case TRANSACTION_getBindingStatus:
            {
                data.enforceInterface(DESCRIPTOR);
                byte _result = getBindingStatus();
                reply.writeNoException();
                reply.writeByte(_result);
                return true;
            }
            case TRANSACTION_getBindingCount:
            {
                data.enforceInterface(DESCRIPTOR);
                // NxpUwbBindingCount's own writeToParcel layout follows the presence flag and must
                // match its CREATOR, which the Proxy uses to read it back.
                NxpUwbBindingCount _result = getBindingCount();
                reply.writeNoException();
                if (_result != null) {
                    reply.writeInt(1);
                    _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                } else {
                    reply.writeInt(0);
                }
                return true;
            }
            case TRANSACTION_startLoopBackTest:
            {
                data.enforceInterface(DESCRIPTOR);
                // Two ints in write order: for startLoopBackTest(10, 500) the Proxy writes 10 then
                // 500, so loopCount is 10 and interval 500; swapping the order on one side only
                // would swap the values with no error.
                int loopCount = data.readInt();
                int interval = data.readInt();
                byte _result = startLoopBackTest(loopCount, interval);
                reply.writeNoException();
                reply.writeByte(_result);
                return true;
            }
            case TRANSACTION_startConnectivityTest:
            {
                data.enforceInterface(DESCRIPTOR);
                // Like performBind, this passes no arguments and returns a status byte.
                byte _result = startConnectivityTest();
                reply.writeNoException();
                reply.writeByte(_result);
                return true;
            }
            case TRANSACTION_uartConnectivityTest:
            {
                data.enforceInterface(DESCRIPTOR);
                // The payload is a length-prefixed byte array; null arrives as null and goes to
                // the service as it is.
                byte[] payload = data.createByteArray();
                byte _result = uartConnectivityTest(payload);
                reply.writeNoException();
                reply.writeByte(_result);
                return true;
            }
            case TRANSACTION_setCalibration:
            {
                data.enforceInterface(DESCRIPTOR);
                // Channel and parameter type come first as bytes, then the table; getCalibration
                // and performCalibration read the same two bytes with no table.
                byte channelNo = data.readByte();
                byte paramType = data.readByte();
                byte[] calibTable = data.createByteArray();
                byte _result = setCalibration(channelNo, paramType, calibTable);
                reply.writeNoException();
                reply.writeByte(_result);
                return true;
            }
            case TRANSACTION_getCalibration:
            {
                data.enforceInterface(DESCRIPTOR);
                byte channelNo = data.readByte();
                byte paramType = data.readByte();
                byte[] _result = getCalibration(channelNo, paramType);
                reply.writeNoException();
                // writeByteArray encodes a null array as length -1, so a null table from the
                // service reaches the caller as null.
                reply.writeByteArray(_result);
                return true;
            }
            case TRANSACTION_performCalibration:
            {
                data.enforceInterface(DESCRIPTOR);
                byte channelNo = data.readByte();
                byte paramType = data.readByte();
                // performCalibration replies with bytes, as getCalibration does, not with a status
                // byte.
                byte[] _result = performCalibration(channelNo, paramType);
                reply.writeNoException();
                reply.writeByteArray(_result);
                return true;
            }
            case TRANSACTION_setCalibrationIntegrityProtection:
            {
                data.enforceInterface(DESCRIPTOR);
                // tagOption is a byte and calibParamBitmask an int, read in that order.
                byte tagOption = data.readByte();
                int calibParamBitmask = data.readInt();
                byte _result = setCalibrationIntegrityProtection(tagOption, calibParamBitmask);
                reply.writeNoException();
                reply.writeByte(_result);
                return true;
            }
            case TRANSACTION_generateSecureTag:
            {
                data.enforceInterface(DESCRIPTOR);
                byte tagOption = data.readByte();
                // The tag comes back as a byte array; null is carried as null.
                byte[] _result = generateSecureTag(tagOption);
                reply.writeNoException();
                reply.writeByteArray(_result);
                return true;
            }
            case TRANSACTION_verifySecureTag:
            {
                data.enforceInterface(DESCRIPTOR);
                // Unlike the other calls, the byte array comes first here, before tagOption and
                // version, and the Proxy writes it first too.
                byte[] cmacTag = data.createByteArray();
                byte tagOption = data.readByte();
                int version = data.readInt();
                byte _result = verifySecureTag(cmacTag, tagOption, version);
                reply.writeNoException();
                reply.writeByte(_result);
                return true;
            }
            case TRANSACTION_configureTagVersion:
            {
                data.enforceInterface(DESCRIPTOR);
                // version is an int here, as in verifySecureTag.
                int version = data.readInt();
                byte _result = configureTagVersion(version);
                reply.writeNoException();
                reply.writeByte(_result);
                return true;
            }
            case TRANSACTION_configureAuthTagOption:
            {
                data.enforceInterface(DESCRIPTOR);
                // Two bytes then a byte array, the order configureAuthTagOption writes in the
                // Proxy.
                byte deviceTag = data.readByte();
                byte modelTag = data.readByte();
                byte[] label = data.createByteArray();
                byte _result = configureAuthTagOption(deviceTag, modelTag, label);
                reply.writeNoException();
                reply.writeByte(_result);
                return true;
            }
            case TRANSACTION_getUwbDeviceTemperature:
            {
                data.enforceInterface(DESCRIPTOR);
                // No arguments; the reply carries a byte array, which may be null.
                byte[] _result = getUwbDeviceTemperature();
                reply.writeNoException();
                reply.writeByteArray(_result);
                return true;
            }
            case TRANSACTION_getExtDeviceCapability:
            {
                data.enforceInterface(DESCRIPTOR);
                // The result list is written with writeTypedList; a null list is written as -1 and
                // the Proxy's createTypedArrayList turns it back into null.
                List<NxpUwbDeviceCapabilityTlv> _result = getExtDeviceCapability();
                reply.writeNoException();
                reply.writeTypedList(_result);
                return true;
            }
            case TRANSACTION_getUwbDeviceTimeStamp:
            {
                data.enforceInterface(DESCRIPTOR);
                // A null timestamp is sent as a zero flag with nothing after it.
                NxpUwbDeviceTimeStamp _result = getUwbDeviceTimeStamp();
                reply.writeNoException();
                if (_result != null) {
                    reply.writeInt(1);
                    _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                } else {
                    reply.writeInt(0);
                }
                return true;
            }
            case TRANSACTION_getRanMultiplier:
            {
                data.enforceInterface(DESCRIPTOR);
                byte _result = getRanMultiplier();
                reply.writeNoException();
                reply.writeByte(_result);
                return true;
            }
            case TRANSACTION_getUwbMaxPpm:
            {
                data.enforceInterface(DESCRIPTOR);
                // The one int result in this interface; the Proxy reads it with readInt, not
                // readByte.
                int _result = getUwbMaxPpm();
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            }
            case TRANSACTION_getAllUwbSessions:
            {
                data.enforceInterface(DESCRIPTOR);
                // The reply is a single byte, as for the status calls.
                byte _result = getAllUwbSessions();
                reply.writeNoException();
                reply.writeByte(_result);
                return true;
            }
            case TRANSACTION_sendRawUci:
            {
                data.enforceInterface(DESCRIPTOR);
                // The raw command and its response both travel as byte arrays and are not
                // inspected here.
                byte[] rawUci = data.createByteArray();
                byte[] _result = sendRawUci(rawUci);
                reply.writeNoException();
                reply.writeByteArray(_result);
                return true;
            }
            case TRANSACTION_eraseURSK:
            {
                data.enforceInterface(DESCRIPTOR);
                // numberOfSessionIds travels as its own byte before the array, which carries its
                // own length; this code does not compare the two.
                byte numberOfSessionIds = data.readByte();
                int[] sessionIdsList = data.createIntArray();
                byte _result = eraseURSK(numberOfSessionIds, sessionIdsList);
                reply.writeNoException();
                reply.writeByte(_result);
                return true;
            }
            case TRANSACTION_enableConformanceTest:
            {
                data.enforceInterface(DESCRIPTOR);
                // The boolean arrives as an int; any nonzero value means true, matching the 1 or 0
                // the Proxy writes.
                boolean enable = data.readInt() != 0;
                byte _result = enableConformanceTest(enable);
                reply.writeNoException();
                reply.writeByte(_result);
                return true;
            }
            // Answers descriptor queries from remote callers, which need no interface token.
            case IBinder.INTERFACE_TRANSACTION:
            {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            }
            // Codes not matched above go to Binder.onTransact, which returns false for codes it
            // does not handle.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Client-side marshaller used when the service object lives in another process. Both
         * parcels come from Parcel's pool and are recycled in finally; readException rethrows any
         * exception the service wrote, before the result is read.
         */
        private static class Proxy implements INxpUwbAdapter
        {
            /**
             * Binder of the remote extension service; every method below transacts on it.
             */
            private final IBinder mRemote;

            Proxy(IBinder remote)
            {
                // Only asInterface creates a Proxy, after finding no local object behind the
                // binder.
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder()
            {
                // Returns the wrapped binder so the Proxy can be passed on as that binder.
                return mRemote;
            }

            @Override
            public UwbConfigParameterReturnStatus setExtAppConfigurations(int sessionId, List<UwbParameterTLV> appConfigParamList) throws RemoteException
            {
                // Every method obtains both parcels before the try, so finally recycles exactly
                // the two it holds, even when transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // The token goes first because onTransact checks it before reading anything
                    // else.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(sessionId);
                    _data.writeTypedList(appConfigParamList);
                    // Flags 0 makes a blocking two-way call; the reply is filled when transact
                    // returns.
                    mRemote.transact(Stub.TRANSACTION_setExtAppConfigurations, _data, _reply, 0);
                    // Rethrows an exception the service wrote in place of writeNoException, before
                    // any result field is read.
                    _reply.readException();
                    // A nonzero flag means a status follows and is rebuilt by its CREATOR; zero
                    // gives null.
                    return _reply.readInt() != 0 ? UwbConfigParameterReturnStatus.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public UwbConfigParameterReturnStatus getExtAppConfigurations(int sessionId, List<String> appConfigParamList) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(sessionId);
                    // Names go as a string list, read back by createStringArrayList on the Stub
                    // side.
                    _data.writeStringList(appConfigParamList);
                    mRemote.transact(Stub.TRANSACTION_getExtAppConfigurations, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? UwbConfigParameterReturnStatus.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public UwbConfigParameterReturnStatus setExtDeviceConfigurations(List<UwbParameterTLV> deviceConfigParamList) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // No session id: the list follows the token directly, as the Stub expects for
                    // this code.
                    _data.writeTypedList(deviceConfigParamList);
                    mRemote.transact(Stub.TRANSACTION_setExtDeviceConfigurations, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? UwbConfigParameterReturnStatus.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public UwbConfigParameterReturnStatus getExtDeviceConfigurations(List<String> deviceConfigParamList) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Likewise device-wide, with only the name list after the token.
                    _data.writeStringList(deviceConfigParamList);
                    mRemote.transact(Stub.TRANSACTION_getExtDeviceConfigurations, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? UwbConfigParameterReturnStatus.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public UwbConfigParameterReturnStatus setDebugConfigurations(int sessionId, List<UwbParameterTLV> appConfigParamList) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(sessionId);
                    // Same fields as setExtAppConfigurations; the transaction code is what routes
                    // the call to setDebugConfigurations.
                    _data.writeTypedList(appConfigParamList);
                    mRemote.transact(Stub.TRANSACTION_setDebugConfigurations, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? UwbConfigParameterReturnStatus.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public UwbConfigParameterReturnStatus setCccAppConfigurations(int sessionId, List<UwbParameterTLV> cccAppConfigParamList) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(sessionId);
                    // Written after the session id, as the setCccAppConfigurations case reads it.
                    _data.writeTypedList(cccAppConfigParamList);
                    mRemote.transact(Stub.TRANSACTION_setCccAppConfigurations, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? UwbConfigParameterReturnStatus.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public UwbConfigParameterReturnStatus getCccAppConfigurations(int sessionId, List<String> cccAppConfigParamList) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(sessionId);
                    _data.writeStringList(cccAppConfigParamList);
                    mRemote.transact(Stub.TRANSACTION_getCccAppConfigurations, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? UwbConfigParameterReturnStatus.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public byte performBind() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Nothing but the token is sent for performBind.
                    mRemote.transact(Stub.TRANSACTION_performBind, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readByte();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public byte getBindingStatus() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getBindingStatus, _data, _reply, 0);
                    // The status byte is read only after readException finds no exception marker.
                    _reply.readException();
                    return _reply.readByte();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public NxpUwbBindingCount getBindingCount() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getBindingCount, _data, _reply, 0);
                    _reply.readException();
                    // The flag chooses between null and a count rebuilt by
                    // NxpUwbBindingCount.CREATOR.
                    return _reply.readInt() != 0 ? NxpUwbBindingCount.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public byte startLoopBackTest(int loopCount, int interval) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // loopCount then interval, the order the Stub reads them.
                    _data.writeInt(loopCount);
                    _data.writeInt(interval);
                    mRemote.transact(Stub.TRANSACTION_startLoopBackTest, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readByte();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public byte startConnectivityTest() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_startConnectivityTest, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readByte();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public byte uartConnectivityTest(byte[] payload) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // writeByteArray records the length and then the bytes; null is written as -1.
                    _data.writeByteArray(payload);
                    mRemote.transact(Stub.TRANSACTION_uartConnectivityTest, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readByte();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public byte setCalibration(byte channelNo, byte paramType, byte[] calibTable) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Two bytes then the table, as the setCalibration case reads them.
                    _data.writeByte(channelNo);
                    _data.writeByte(paramType);
                    _data.writeByteArray(calibTable);
                    mRemote.transact(Stub.TRANSACTION_setCalibration, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readByte();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public byte[] getCalibration(byte channelNo, byte paramType) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByte(channelNo);
                    _data.writeByte(paramType);
                    mRemote.transact(Stub.TRANSACTION_getCalibration, _data, _reply, 0);
                    _reply.readException();
                    // createByteArray undoes writeByteArray on the Stub side, so a null
                    // calibration comes back as null.
                    return _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public byte[] performCalibration(byte channelNo, byte paramType) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByte(channelNo);
                    _data.writeByte(paramType);
                    mRemote.transact(Stub.TRANSACTION_performCalibration, _data, _reply, 0);
                    _reply.readException();
                    // Same reply shape as getCalibration: a byte array or null.
                    return _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public byte setCalibrationIntegrityProtection(byte tagOption, int calibParamBitmask) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Byte then int, matching setCalibrationIntegrityProtection in onTransact.
                    _data.writeByte(tagOption);
                    _data.writeInt(calibParamBitmask);
                    mRemote.transact(Stub.TRANSACTION_setCalibrationIntegrityProtection, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readByte();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public byte[] generateSecureTag(byte tagOption) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByte(tagOption);
                    mRemote.transact(Stub.TRANSACTION_generateSecureTag, _data, _reply, 0);
                    _reply.readException();
                    // The tag array is read straight after the exception marker.
                    return _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public byte verifySecureTag(byte[] cmacTag, byte tagOption, int version) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The array is written first here, before the byte and the int; the Stub reads
                    // in this same order.
                    _data.writeByteArray(cmacTag);
                    _data.writeByte(tagOption);
                    _data.writeInt(version);
                    mRemote.transact(Stub.TRANSACTION_verifySecureTag, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readByte();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public byte configureTagVersion(int version) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(version);
                    mRemote.transact(Stub.TRANSACTION_configureTagVersion, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readByte();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public byte configureAuthTagOption(byte deviceTag, byte modelTag, byte[] label) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByte(deviceTag);
                    _data.writeByte(modelTag);
                    // label, a byte array, comes last, after the two tag bytes.
                    _data.writeByteArray(label);
                    mRemote.transact(Stub.TRANSACTION_configureAuthTagOption, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readByte();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public byte[] getUwbDeviceTemperature() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getUwbDeviceTemperature, _data, _reply, 0);
                    _reply.readException();
                    // The temperature arrives as raw bytes; this class does not interpret them.
                    return _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public List<NxpUwbDeviceCapabilityTlv> getExtDeviceCapability() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getExtDeviceCapability, _data, _reply, 0);
                    _reply.readException();
                    // Rebuilds the list with NxpUwbDeviceCapabilityTlv.CREATOR; a list written as
                    // null comes back as null.
                    return _reply.createTypedArrayList(NxpUwbDeviceCapabilityTlv.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public NxpUwbDeviceTimeStamp getUwbDeviceTimeStamp() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getUwbDeviceTimeStamp, _data, _reply, 0);
                    _reply.readException();
                    // A zero flag gives null; otherwise the timestamp is read by its CREATOR.
                    return _reply.readInt() != 0 ? NxpUwbDeviceTimeStamp.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public byte getRanMultiplier() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getRanMultiplier, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readByte();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getUwbMaxPpm() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getUwbMaxPpm, _data, _reply, 0);
                    _reply.readException();
                    // readInt, because getUwbMaxPpm is the one call whose Stub case writes an int
                    // result.
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public byte getAllUwbSessions() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getAllUwbSessions, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readByte();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public byte[] sendRawUci(byte[] rawUci) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The raw command bytes are sent as given, and the response bytes are returned
                    // as read.
                    _data.writeByteArray(rawUci);
                    mRemote.transact(Stub.TRANSACTION_sendRawUci, _data, _reply, 0);
                    _reply.readException();
                    return _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public byte eraseURSK(byte numberOfSessionIds, int[] sessionIdsList) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The count byte is written before the array, which has its own length on the
                    // wire.
                    _data.writeByte(numberOfSessionIds);
                    _data.writeIntArray(sessionIdsList);
                    mRemote.transact(Stub.TRANSACTION_eraseURSK, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readByte();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public byte enableConformanceTest(boolean enable) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The boolean is sent as 1 or 0; the Stub reads any nonzero int as true.
                    _data.writeInt(enable ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_enableConformanceTest, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readByte();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    /**
     * Set calls take typed parameter lists and get calls take parameter names; each returns a
     * status object or null.
     */
    public UwbConfigParameterReturnStatus setExtAppConfigurations(int sessionId, List<UwbParameterTLV> appConfigParamList) throws RemoteException;
    public UwbConfigParameterReturnStatus getExtAppConfigurations(int sessionId, List<String> appConfigParamList) throws RemoteException;
    /**
     * The device-wide calls take no session id.
     */
    public UwbConfigParameterReturnStatus setExtDeviceConfigurations(List<UwbParameterTLV> deviceConfigParamList) throws RemoteException;
    public UwbConfigParameterReturnStatus getExtDeviceConfigurations(List<String> deviceConfigParamList) throws RemoteException;
    public UwbConfigParameterReturnStatus setDebugConfigurations(int sessionId, List<UwbParameterTLV> appConfigParamList) throws RemoteException;
    public UwbConfigParameterReturnStatus setCccAppConfigurations(int sessionId, List<UwbParameterTLV> cccAppConfigParamList) throws RemoteException;
    public UwbConfigParameterReturnStatus getCccAppConfigurations(int sessionId, List<String> cccAppConfigParamList) throws RemoteException;
    public byte performBind() throws RemoteException;
    public byte getBindingStatus() throws RemoteException;
    public NxpUwbBindingCount getBindingCount() throws RemoteException;
    public byte startLoopBackTest(int loopCount, int interval) throws RemoteException;
    public byte startConnectivityTest() throws RemoteException;
    public byte uartConnectivityTest(byte[] payload) throws RemoteException;
    public byte setCalibration(byte channelNo, byte paramType, byte[] calibTable) throws RemoteException;
    /**
     * Byte-array results may be null, carried over the wire as length -1.
     */
    public byte[] getCalibration(byte channelNo, byte paramType) throws RemoteException;
    public byte[] performCalibration(byte channelNo, byte paramType) throws RemoteException;
    public byte setCalibrationIntegrityProtection(byte tagOption, int calibParamBitmask) throws RemoteException;
    public byte[] generateSecureTag(byte tagOption) throws RemoteException;
    public byte verifySecureTag(byte[] cmacTag, byte tagOption, int version) throws RemoteException;
    public byte configureTagVersion(int version) throws RemoteException;
    public byte configureAuthTagOption(byte deviceTag, byte modelTag, byte[] label) throws RemoteException;
    public byte[] getUwbDeviceTemperature() throws RemoteException;
    public List<NxpUwbDeviceCapabilityTlv> getExtDeviceCapability() throws RemoteException;
    public NxpUwbDeviceTimeStamp getUwbDeviceTimeStamp() throws RemoteException;
    public byte getRanMultiplier() throws RemoteException;
    /**
     * The only int result in this interface.
     */
    public int getUwbMaxPpm() throws RemoteException;
    public byte getAllUwbSessions() throws RemoteException;
    public byte[] sendRawUci(byte[] rawUci) throws RemoteException;
    public byte eraseURSK(byte numberOfSessionIds, int[] sessionIdsList) throws RemoteException;
    /**
     * Takes a boolean, which the wire carries as an int.
     */
    public byte enableConformanceTest(boolean enable) throws RemoteException;
}
