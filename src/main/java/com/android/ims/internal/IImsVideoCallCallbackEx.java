/*
 * Carries video-call events to a listener, often in another process: media debug info, the peer's
 * display orientation, session events, results of session requests and video effect info.
 * Stub.asInterface returns the listener itself when it is local, and a Proxy otherwise. Every
 * Proxy method writes the interface token and its arguments and sends them with FLAG_ONEWAY. The
 * sender therefore does not wait for the listener and never sees a result or an exception from it.
 * On the listener's side Stub.onTransact checks the token, reads the arguments in the order the
 * Proxy wrote them, rejects leftover bytes and calls the matching method. Default ignores every
 * event.
 */
package com.android.ims.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.android.ims.LGImsCallMediaDebugInfo;
import com.android.ims.LGImsVideoCallEffectInfo;

public interface IImsVideoCallCallbackEx extends IInterface {

    String DESCRIPTOR = "com.android.ims.internal.IImsVideoCallCallbackEx";

    void changeMediaDebugInfo(LGImsCallMediaDebugInfo mediaDebugInfo) throws RemoteException;

    void changePeerDisplayOrientation(int orientation) throws RemoteException;

    void handleCallSessionEventEx(int event) throws RemoteException;

    void handleCallSessionResultEvent(int requestEvent, int result) throws RemoteException;

    void onVideoCallEffectInfoListener(LGImsVideoCallEffectInfo effectInfo) throws RemoteException;

    public static abstract class Stub extends Binder implements IImsVideoCallCallbackEx {

        /**
         * Codes 1 to 5 number the five methods. getDefaultTransactionName maps them back to method
         * names and returns null for any other code.
         */
        static final int TRANSACTION_changeMediaDebugInfo = 1;
        static final int TRANSACTION_changePeerDisplayOrientation = 2;
        static final int TRANSACTION_handleCallSessionEventEx = 3;
        static final int TRANSACTION_handleCallSessionResultEvent = 4;
        static final int TRANSACTION_onVideoCallEffectInfoListener = 5;

        public Stub() {
            // Registering under DESCRIPTOR is what lets asInterface find this object through
            // queryLocalInterface and skip parceling for callers in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IImsVideoCallCallbackEx asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof IImsVideoCallCallbackEx) {
                return (IImsVideoCallCallbackEx) iin;
            } else {
                // A binder from another process is wrapped so each callback becomes a one-way
                // transaction on it.
                return new IImsVideoCallCallbackEx.Stub.Proxy(binder);
            }
        }

        public static String getDefaultTransactionName(int transactionCode) {
            switch (transactionCode) {
                case TRANSACTION_changeMediaDebugInfo:
                    return "changeMediaDebugInfo";
                case TRANSACTION_changePeerDisplayOrientation:
                    return "changePeerDisplayOrientation";
                case TRANSACTION_handleCallSessionEventEx:
                    return "handleCallSessionEventEx";
                case TRANSACTION_handleCallSessionResultEvent:
                    return "handleCallSessionResultEvent";
                case TRANSACTION_onVideoCallEffectInfoListener:
                    return "onVideoCallEffectInfoListener";
            }
            return null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public int getMaxTransactionId() {
            // With FIRST_CALL_TRANSACTION equal to 1 this gives 5 - 1 = 4, the zero-based index of
            // the last code.
            return TRANSACTION_onVideoCallEffectInfoListener - IBinder.FIRST_CALL_TRANSACTION;
        }

        public String getTransactionName(int transactionCode) {
            return getDefaultTransactionName(transactionCode);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            // Only call codes in the user range carry a token to check; INTERFACE_TRANSACTION is
            // answered below without one. A token for another descriptor makes enforceInterface
            // throw.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_changeMediaDebugInfo: {
                    // A null object sent by the Proxy comes back as null. enforceNoDataAvail then
                    // throws if the parcel still holds unread bytes.
                    LGImsCallMediaDebugInfo arg1 = data.readTypedObject(LGImsCallMediaDebugInfo.CREATOR);
                    data.enforceNoDataAvail();
                    this.changeMediaDebugInfo(arg1);
                    return true;
                }
                case TRANSACTION_changePeerDisplayOrientation: {
                    // The int is passed on unchanged; no range check is made here, so any value
                    // the sender wrote reaches the handler.
                    int arg1 = data.readInt();
                    data.enforceNoDataAvail();
                    this.changePeerDisplayOrientation(arg1);
                    return true;
                }
                case TRANSACTION_handleCallSessionEventEx: {
                    int arg1 = data.readInt();
                    data.enforceNoDataAvail();
                    this.handleCallSessionEventEx(arg1);
                    return true;
                }
                case TRANSACTION_handleCallSessionResultEvent: {
                    // requestEvent is read before result, matching the order Proxy writes them; if
                    // either side changed the order the two values would reach the wrong
                    // parameters.
                    int arg1 = data.readInt();
                    int arg2 = data.readInt();
                    data.enforceNoDataAvail();
                    this.handleCallSessionResultEvent(arg1, arg2);
                    return true;
                }
                case TRANSACTION_onVideoCallEffectInfoListener: {
                    LGImsVideoCallEffectInfo arg1 = data.readTypedObject(LGImsVideoCallEffectInfo.CREATOR);
                    data.enforceNoDataAvail();
                    this.onVideoCallEffectInfoListener(arg1);
                    return true;
                }
            }
            // Unknown codes fall through to Binder, which handles its own system transactions and
            // returns false for the rest.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IImsVideoCallCallbackEx {

            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public void changeMediaDebugInfo(LGImsCallMediaDebugInfo mediaDebugInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeTypedObject(mediaDebugInfo, 0);
                    // The reply is null because a one-way call returns at once and never carries
                    // anything back.
                    this.mRemote.transact(TRANSACTION_changeMediaDebugInfo, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void changePeerDisplayOrientation(int orientation) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // This single int is the whole payload after the token, which the receiving
                    // side's enforceNoDataAvail relies on.
                    data.writeInt(orientation);
                    this.mRemote.transact(TRANSACTION_changePeerDisplayOrientation, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void handleCallSessionEventEx(int event) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(event);
                    this.mRemote.transact(TRANSACTION_handleCallSessionEventEx, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void handleCallSessionResultEvent(int requestEvent, int result) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // requestEvent must be written first, since onTransact reads the first int as
                    // requestEvent.
                    data.writeInt(requestEvent);
                    data.writeInt(result);
                    this.mRemote.transact(TRANSACTION_handleCallSessionResultEvent, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void onVideoCallEffectInfoListener(LGImsVideoCallEffectInfo effectInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // writeTypedObject writes a null marker when effectInfo is null, and the
                    // receiving side turns it back into null. Flag 0 marks the object as an
                    // argument rather than a return value.
                    data.writeTypedObject(effectInfo, 0);
                    this.mRemote.transact(TRANSACTION_onVideoCallEffectInfoListener, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    // Recycling in finally returns the parcel to the pool even when transact
                    // throws.
                    data.recycle();
                }
            }
        }
    }

    /**
     * Default accepts all five events and does nothing. asBinder returns null, so there is no
     * binder to send to another process.
     */
    public static class Default implements IImsVideoCallCallbackEx {

        @Override
        public void handleCallSessionEventEx(int event) throws RemoteException {
        }

        @Override
        public void handleCallSessionResultEvent(int requestEvent, int result) throws RemoteException {
        }

        @Override
        public void changePeerDisplayOrientation(int orientation) throws RemoteException {
        }

        @Override
        public void changeMediaDebugInfo(LGImsCallMediaDebugInfo mediaDebugInfo) throws RemoteException {
        }

        @Override
        public void onVideoCallEffectInfoListener(LGImsVideoCallEffectInfo effectInfo) throws RemoteException {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
