/*
 * Delivers SIP device-info and dialog-state change events from one process to a listener in
 * another, as Binder calls that do not wait for an answer. A caller turns an IBinder into this
 * interface with Stub.asInterface. That gives back the listener object itself when it lives in the
 * same process, or a Proxy that forwards calls otherwise. Each Proxy method writes the interface
 * token and its one argument into a Parcel and sends it with FLAG_ONEWAY. The listener's
 * Stub.onTransact checks the token, reads the argument back and calls the matching method. Default
 * is a listener that ignores both events.
 */
package com.android.ims.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.android.ims.LGImsDeviceInfo;
import com.android.ims.LGImsDialogState;

public interface IImsSipEventCallback extends IInterface {

    String DESCRIPTOR = "com.android.ims.internal.IImsSipEventCallback";

    void imsSipEventDeviceInfoChanged(LGImsDeviceInfo info) throws RemoteException;

    void imsSipEventDialogStateChanged(LGImsDialogState state) throws RemoteException;

    public static abstract class Stub extends Binder implements IImsSipEventCallback {

        /**
         * Codes start at 1, the value of IBinder.FIRST_CALL_TRANSACTION, and Proxy and onTransact
         * must agree on the code for each method or events reach the wrong handler.
         */
        static final int TRANSACTION_imsSipEventDeviceInfoChanged = 1;
        static final int TRANSACTION_imsSipEventDialogStateChanged = 2;

        public Stub() {
            // Registering under DESCRIPTOR lets queryLocalInterface in asInterface find this
            // object, so callers in the same process get it directly with no parceling.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IImsSipEventCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof IImsSipEventCallback) {
                return (IImsSipEventCallback) iin;
            } else {
                // A binder from another process, or one registered under a different descriptor,
                // is wrapped so each call becomes a transaction on it.
                return new IImsSipEventCallback.Stub.Proxy(binder);
            }
        }

        public static String getDefaultTransactionName(int transactionCode) {
            switch (transactionCode) {
                case TRANSACTION_imsSipEventDeviceInfoChanged:
                    return "imsSipEventDeviceInfoChanged";
                case TRANSACTION_imsSipEventDialogStateChanged:
                    return "imsSipEventDialogStateChanged";
            }
            return null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public int getMaxTransactionId() {
            // With FIRST_CALL_TRANSACTION equal to 1 this gives 2 - 1 = 1, the zero-based index of
            // the highest code used here.
            return TRANSACTION_imsSipEventDialogStateChanged - IBinder.FIRST_CALL_TRANSACTION;
        }

        public String getTransactionName(int transactionCode) {
            return getDefaultTransactionName(transactionCode);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            // Only user call codes carry the interface token; system codes such as
            // INTERFACE_TRANSACTION lie outside this range and are not checked. enforceInterface
            // throws when the caller wrote a token for a different descriptor.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_imsSipEventDeviceInfoChanged: {
                    // readTypedObject yields null when the sender passed null. enforceNoDataAvail
                    // then throws if unread bytes remain, so a parcel with extra data is rejected
                    // before the handler runs.
                    LGImsDeviceInfo arg1 = data.readTypedObject(LGImsDeviceInfo.CREATOR);
                    data.enforceNoDataAvail();
                    this.imsSipEventDeviceInfoChanged(arg1);
                    return true;
                }
                case TRANSACTION_imsSipEventDialogStateChanged: {
                    LGImsDialogState arg1 = data.readTypedObject(LGImsDialogState.CREATOR);
                    data.enforceNoDataAvail();
                    this.imsSipEventDialogStateChanged(arg1);
                    return true;
                }
            }
            // Codes not handled above go to Binder, which answers its own system transactions and
            // returns false for anything else.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IImsSipEventCallback {

            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void imsSipEventDeviceInfoChanged(LGImsDeviceInfo imsDeviceInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeTypedObject(imsDeviceInfo, 0);
                    // The reply is null because a one-way transact returns at once and brings back
                    // no result and no exception thrown by the listener.
                    this.mRemote.transact(TRANSACTION_imsSipEventDeviceInfoChanged, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    // Recycling in finally returns the parcel to the pool even when transact
                    // throws.
                    data.recycle();
                }
            }

            @Override
            public void imsSipEventDialogStateChanged(LGImsDialogState imsDialogState) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeTypedObject(imsDialogState, 0);
                    this.mRemote.transact(TRANSACTION_imsSipEventDialogStateChanged, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }
        }
    }

    /**
     * Default accepts both events and does nothing with them; asBinder returns null, so it has no
     * binder to hand to another process.
     */
    public static class Default implements IImsSipEventCallback {

        @Override
        public void imsSipEventDeviceInfoChanged(LGImsDeviceInfo imsDeviceInfo) throws RemoteException {
        }

        @Override
        public void imsSipEventDialogStateChanged(LGImsDialogState imsDialogState) throws RemoteException {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
