/*
 * Carries UWB RF test requests across Binder. A caller gets an IUwbTestAdapter from
 * Stub.asInterface, which is either the local service object or a Proxy. The Proxy writes an
 * interface token, the session id and the arguments into a Parcel and sends one of four
 * transaction codes. On the service side, Stub.onTransact checks the token, reads the arguments in
 * the same order, calls the matching abstract method, and writes a no-exception marker followed by
 * the result. Configuration results travel as a 1/0 presence flag followed by the parcelable, so a
 * null result survives the trip.
 */
package com.ralvelor.uwb.rfTest;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.ralvelor.uwb.UwbConfigParameterReturnStatus;
import com.ralvelor.uwb.UwbParameterTLV;

import java.util.List;

public interface IUwbTestAdapter extends android.os.IInterface
{
	/**
	 * No-op implementation that returns default values.
	 */
	class Default implements IUwbTestAdapter
	{
		/**
		 * Both status methods answer 0, both configuration methods answer null, and asBinder gives
		 * null, so this object has no Binder behind it.
		 */
		public byte startRfTest(int sessionId, byte testMode, byte[] psduData) throws RemoteException {
			return 0;
		}

		public byte stopRfTest(int sessionId) throws RemoteException {
			return 0;
		}

		public UwbConfigParameterReturnStatus setRfTestConfigurations(int sessionId, List<UwbParameterTLV> testConfigParamList) throws RemoteException {
			return null;
		}

		public UwbConfigParameterReturnStatus getRfTestConfigurations(int sessionID, List<String> testConfigParamList) throws RemoteException {
			return null;
		}

		public IBinder asBinder() {
			return null;
		}
	}

	static abstract class Stub extends android.os.Binder implements IUwbTestAdapter
	{
		/**
		 * Token that each Proxy call writes and enforceInterface checks. The Proxy and asInterface
		 * repeat it as a literal, and enforceInterface throws SecurityException when the token
		 * differs, so every copy must stay equal.
		 */
		private static final java.lang.String DESCRIPTOR = "com.ralvelor.uwb.rfTest.IUwbTestAdapter";
	    /**
	     * These codes must be identical in the Proxy and in onTransact on both ends; renumbering
	     * one side routes calls to a different method.
	     */
	    static final int TRANSACTION_startRfTest = 0x00000001;
	    static final int TRANSACTION_stopRfTest = 0x00000002;
	    static final int TRANSACTION_setRfTestConfigurations = 0x00000003;
	    static final int TRANSACTION_getRfTestConfigurations = 0x00000004;
	  
		public Stub()
		{
			// Registers this object under DESCRIPTOR so queryLocalInterface in the same process
			// returns it, letting asInterface hand back the object itself instead of a Proxy.
			this.attachInterface(this, DESCRIPTOR);
		}
		
		/**
		 * A null binder gives null. A binder whose object lives in this process is returned as is,
		 * so calls are direct Java calls. Any other binder is wrapped in a new Proxy on each call.
		 */
		public static IUwbTestAdapter asInterface(final android.os.IBinder link) {
            IInterface iIn;
            IInterface iInterface;
            if (link == null) {
                iInterface = null;
            }
            else {
                iIn = link.queryLocalInterface("com.ralvelor.uwb.rfTest.IUwbTestAdapter");
                if (iIn != null && iIn instanceof IUwbTestAdapter) {
                    iInterface = (IInterface)iIn;
                }
                else {
                    iInterface = (IInterface)new Proxy(link);
                }
            }
            return (IUwbTestAdapter)iInterface;
        }
		
		public android.os.IBinder asBinder() {
            return (android.os.IBinder)this;
        }
		
		/**
		 * Each case reads fields in exactly the order the matching Proxy method wrote them after
		 * the token. Codes not handled here go to Binder.onTransact, which returns false for ones
		 * it does not recognise.
		 */
		public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)  throws android.os.RemoteException
		{
	        switch (code)
	        {
	        case TRANSACTION_startRfTest:
	        {
	        	data.enforceInterface(DESCRIPTOR);
	        	int sessionId = data.readInt();
	        	byte testMode = data.readByte();
	        	// createByteArray gives null when the sender wrote a null array, so the
	        	// implementation may receive null PSDU data.
	        	byte[] psduData = data.createByteArray();
	            byte _result = startRfTest(sessionId, testMode, psduData);
	            // The no-exception marker must come first because the Proxy calls readException
	            // before reading the result byte.
	            reply.writeNoException();
	            reply.writeByte(_result);
	            return true;
	        }
	        
	        case TRANSACTION_stopRfTest:
	        {
	        	data.enforceInterface(DESCRIPTOR);
	        	int sessionId = data.readInt();
	        	byte _result = stopRfTest(sessionId);	
	            reply.writeNoException();
	            reply.writeByte(_result);
	            return true;
	        }
	        
	        case TRANSACTION_setRfTestConfigurations:
	        {
	        	data.enforceInterface(DESCRIPTOR);
	        	int sessionId = data.readInt();
	        	List<UwbParameterTLV> testConfigParamList = data.createTypedArrayList(UwbParameterTLV.CREATOR);	        	
	        	UwbConfigParameterReturnStatus _result = setRfTestConfigurations(sessionId, testConfigParamList);
	        	reply.writeNoException();
	            // Writes 1 then the object, or 0 alone for null. The Proxy reads this flag before
	            // deciding whether to build an object from the rest of the reply.
	            if(_result!=null)
	            {
	            	reply.writeInt(1);
	            	_result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
	            }
	            else
	            {
	            	reply.writeInt(0);
	            }
	            return true;
	        }
	        
	        case TRANSACTION_getRfTestConfigurations:
	        {
	        	data.enforceInterface(DESCRIPTOR);
	        	int sessionId = data.readInt();
	        	List<String> testConfigParamList = data.createStringArrayList();	        	
	            final UwbConfigParameterReturnStatus _result = getRfTestConfigurations(sessionId, testConfigParamList);
	            reply.writeNoException();
	            
	            if(_result!= null)
	            {
	            	reply.writeInt(1);
	            	_result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
	            }
	            else
	            {
	            	reply.writeInt(0);
	            }	        	
	            return true;
	        }

	        // Answers a descriptor query with the token. No enforceInterface here, since this
	        // request carries no token.
	        case IBinder.INTERFACE_TRANSACTION:
	        {
	        	reply.writeString(DESCRIPTOR);
	        	return true;
	        }
	        }
	        return super.onTransact(code, data, reply, flags);
	    }
	  private static class Proxy implements IUwbTestAdapter
	    {
	        /**
	         * Binder that every Proxy call is sent through; asBinder returns it.
	         */
	        private final android.os.IBinder mRemote;
	        /**
	         * Fallback, set once through Stub.setDefaultImpl. A Proxy method uses it only when
	         * transact returns false.
	         */
	        public static IUwbTestAdapter sDefaultImpl;
	        
	        Proxy(android.os.IBinder remote) {
	            this.mRemote = remote;
	        }
	        
	        public android.os.IBinder asBinder() {
	            return this.mRemote;
	        }
	        
	        public java.lang.String getInterfaceDescriptor() {
	            return "com.ralvelor.uwb.rfTest.IUwbTestAdapter";
	        }
	        
	        /**
	         * Writes the token, session id, test mode and PSDU bytes in the order onTransact reads
	         * them. Flags 0 make this a blocking call that waits for the reply.
	         */
	        public byte startRfTest(int sessionId,byte testMode,byte[] psduData) throws android.os.RemoteException {
	            final android.os.Parcel _data = android.os.Parcel.obtain();
	            final android.os.Parcel _reply = android.os.Parcel.obtain();
	            try {
	                _data.writeInterfaceToken("com.ralvelor.uwb.rfTest.IUwbTestAdapter");
	                _data.writeInt(sessionId);
	                _data.writeByte(testMode);
	                _data.writeByteArray(psduData);
	                boolean _status = mRemote.transact(Stub.TRANSACTION_startRfTest, _data, _reply, 0);
	                if (!_status && IUwbTestAdapter.Stub.getDefaultImpl() != null) {
                        return IUwbTestAdapter.Stub.getDefaultImpl().startRfTest(sessionId,testMode,psduData);
                    }
	                // Rethrows an exception the service recorded in place of writeNoException,
	                // before any result is read.
	                _reply.readException();
	                return _reply.readByte();
                }
            finally {
                    // Runs on every path, including the fallback return and thrown exceptions, and
                    // returns both parcels to Parcel's pool.
                    _reply.recycle();
                    _data.recycle();
                }
	        }
	        
	        public byte stopRfTest(int sessionId) throws android.os.RemoteException {
	            final android.os.Parcel _data = android.os.Parcel.obtain();
	            final android.os.Parcel _reply = android.os.Parcel.obtain();
	            try {
	                _data.writeInterfaceToken("com.ralvelor.uwb.rfTest.IUwbTestAdapter");
	                _data.writeInt(sessionId);
	                boolean _status = mRemote.transact(Stub.TRANSACTION_stopRfTest, _data, _reply, 0);
	                if (!_status && IUwbTestAdapter.Stub.getDefaultImpl() != null) {
                        return IUwbTestAdapter.Stub.getDefaultImpl().stopRfTest(sessionId);
                    }
	                _reply.readException();
	                return _reply.readByte();
                }
            finally {
                    _reply.recycle();
                    _data.recycle();
                }
	        }
	        
	        public UwbConfigParameterReturnStatus setRfTestConfigurations(int sessionId, List<UwbParameterTLV> testConfigParamList) throws android.os.RemoteException {
	            final android.os.Parcel _data = android.os.Parcel.obtain();
	            final android.os.Parcel _reply = android.os.Parcel.obtain();
	            UwbConfigParameterReturnStatus _result = null;
	            try {
	                _data.writeInterfaceToken("com.ralvelor.uwb.rfTest.IUwbTestAdapter");
	                _data.writeInt(sessionId);
	                // A null list is written as count -1, which createTypedArrayList on the
	                // service side turns back into null.
	                _data.writeTypedList(testConfigParamList);
	                boolean _status = mRemote.transact(Stub.TRANSACTION_setRfTestConfigurations, _data, _reply, 0);
	                if (!_status && IUwbTestAdapter.Stub.getDefaultImpl() != null) {
                        return IUwbTestAdapter.Stub.getDefaultImpl().setRfTestConfigurations(sessionId, testConfigParamList);
                    }
	                _reply.readException();
	                // A zero flag means the service returned null, so _result stays null.
	                if(0!=_reply.readInt())
	                {
	                	_result = UwbConfigParameterReturnStatus.CREATOR.createFromParcel(_reply);
	                }
	                return _result;
                }
            finally {
                    _reply.recycle();
                    _data.recycle();
                }
	        }
	        
	        public UwbConfigParameterReturnStatus getRfTestConfigurations(int sessionID, List<String> testConfigParamList) throws android.os.RemoteException {
	            final android.os.Parcel _data = android.os.Parcel.obtain();
	            final android.os.Parcel _reply = android.os.Parcel.obtain();
	            UwbConfigParameterReturnStatus _result = null;
	            try {
	                _data.writeInterfaceToken("com.ralvelor.uwb.rfTest.IUwbTestAdapter");
	                _data.writeInt(sessionID);
	                _data.writeStringList(testConfigParamList);
	                boolean _status = mRemote.transact(Stub.TRANSACTION_getRfTestConfigurations, _data, _reply, 0);
	                if (!_status && IUwbTestAdapter.Stub.getDefaultImpl() != null) {
                        return IUwbTestAdapter.Stub.getDefaultImpl().getRfTestConfigurations(sessionID, testConfigParamList);
                    }
	                _reply.readException();
	                if(0!=_reply.readInt())
	                {
	                	_result = UwbConfigParameterReturnStatus.CREATOR.createFromParcel(_reply);
	                }
	                return _result;
                }
            finally {
                    _reply.recycle();
                    _data.recycle();
                }
	        }
	    }
		/**
		 * Stores the fallback only once. A call after a successful one throws
		 * IllegalStateException. A null argument changes nothing and returns false, so a later
		 * non-null call can still succeed.
		 */
		public static boolean setDefaultImpl(final IUwbTestAdapter sDefaultImpl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (sDefaultImpl != null) {
                Proxy.sDefaultImpl = sDefaultImpl;
                return true;
            }
            return false;
        }
		
		public static IUwbTestAdapter getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
	}	
	
	/**
	 * Through a Proxy, each of these throws RemoteException when the transaction itself fails, and
	 * returns what the service wrote when it succeeds.
	 */
	public byte startRfTest(int sessionID,byte testMode,byte[] psduData) throws android.os.RemoteException;
	public byte stopRfTest(int sessionId)throws android.os.RemoteException;
	public UwbConfigParameterReturnStatus setRfTestConfigurations(int sessionId,List<UwbParameterTLV> testConfigParamList)throws android.os.RemoteException;
	/**
	 * The setter takes full TLV entries, while this getter takes parameter names only and returns
	 * the service's status object, or null.
	 */
	public UwbConfigParameterReturnStatus getRfTestConfigurations(int sessionId,List<String> testConfigParamList)throws android.os.RemoteException;
}
