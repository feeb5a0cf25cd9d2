/*
 * Offers a synchronous Binder interface with two calls: one updates extended call barring for a
 * service class and returns an int, the other asks whether the network blocks the service.
 * Stub.asInterface gives the implementing object itself in the same process, or a Proxy around the
 * IBinder otherwise. A Proxy call writes the interface token and arguments, then blocks in
 * transact while the remote Stub.onTransact reads them, runs the method and writes a no-exception
 * header followed by the result. The Proxy reads that header before the value, so a remote
 * exception is rethrown to the caller instead of being read as a result. Default returns 0 and
 * false without doing any work.
 */
package com.android.ims.internal;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IImsUtEx extends IInterface {

    String DESCRIPTOR = "com.android.ims.internal.IImsUtEx";

    /**
     * Proxy writes serviceClass before the Bundle, and onTransact reads them back in that same
     * order.
     */
    int updateExtendCallBarring(int serviceClass, Bundle extendCallBarringInfo) throws RemoteException;

    boolean isServiceBlockedByNetwork() throws RemoteException;

    public static abstract class Stub extends Binder implements IImsUtEx {

        static final int TRANSACTION_updateExtendCallBarring = 1;
        static final int TRANSACTION_isServiceBlockedByNetwork = 2;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IImsUtEx asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof IImsUtEx) {
                return (IImsUtEx) iin;
            } else {
                // Any binder that is not a local implementation under this descriptor is wrapped,
                // so each later call becomes a blocking transaction.
                return new IImsUtEx.Stub.Proxy(binder);
            }
        }

        public static String getDefaultTransactionName(int transactionCode) {
            switch (transactionCode) {
                case TRANSACTION_updateExtendCallBarring:
                    return "updateExtendCallBarring";
                case TRANSACTION_isServiceBlockedByNetwork:
                    return "isServiceBlockedByNetwork";
            }
            return null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public int getMaxTransactionId() {
            // With FIRST_CALL_TRANSACTION equal to 1 this gives 2 - 1 = 1.
            return TRANSACTION_isServiceBlockedByNetwork - IBinder.FIRST_CALL_TRANSACTION;
        }

        public String getTransactionName(int transactionCode) {
            return getDefaultTransactionName(transactionCode);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                // Throws when the caller's token names another interface. INTERFACE_TRANSACTION
                // lies outside the checked range and carries no token.
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_updateExtendCallBarring: {
                    int arg1 = data.readInt();
                    // A null Bundle written by the caller arrives here as null, so the
                    // implementation can receive null for the barring info.
                    Bundle arg2 = data.readTypedObject(Bundle.CREATOR);
                    data.enforceNoDataAvail();
                    int result = updateExtendCallBarring(arg1, arg2);
                    // Proxy calls readException before readInt, so the no-exception header must be
                    // written ahead of the result.
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_isServiceBlockedByNetwork: {
                    // This call takes no arguments, so nothing is read from data after the token.
                    boolean result = isServiceBlockedByNetwork();
                    reply.writeNoException();
                    reply.writeBoolean(result);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IImsUtEx {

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
            public int updateExtendCallBarring(int serviceClass, Bundle extendCallBarringInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(serviceClass);
                    data.writeTypedObject(extendCallBarringInfo, 0);
                    // Flag 0 makes the call synchronous: transact returns only after the remote
                    // onTransact has filled reply.
                    this.mRemote.transact(TRANSACTION_updateExtendCallBarring, data, reply, 0);
                    // Rethrows an exception the remote side wrote into reply. Only when there is
                    // none is the int result read.
                    reply.readException();
                    return reply.readInt();
                } finally {
                    // Both parcels go back to the pool in finally, whether the call returned or
                    // threw.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isServiceBlockedByNetwork() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    this.mRemote.transact(TRANSACTION_isServiceBlockedByNetwork, data, reply, 0);
                    reply.readException();
                    return reply.readBoolean();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * Default does nothing: updateExtendCallBarring returns 0, isServiceBlockedByNetwork returns
     * false and asBinder returns null.
     */
    public static class Default implements IImsUtEx {

        @Override
        public int updateExtendCallBarring(int serviceClass, Bundle extendCallBarringInfo) throws RemoteException {
            return 0;
        }

        @Override
        public boolean isServiceBlockedByNetwork() throws RemoteException {
            return false;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
