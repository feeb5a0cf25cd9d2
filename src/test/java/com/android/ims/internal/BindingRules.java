package com.android.ims.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.BadParcelableException;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.function.Consumer;
import java.util.function.Function;

/**
 * The binding rules that every Stub here shares, checked against one local Stub.
 */
final class BindingRules {

    private BindingRules() {
    }

    /**
     * @param names the method names of codes 1, 2, ... in order
     * @param code a call code whose arguments {@code args} writes in full
     */
    static void check(Function<IBinder, IInterface> asInterface, Binder stub, String descriptor,
            String[] names, int code, Consumer<Parcel> args) throws RemoteException {
        // A null binder gives null. A local Stub comes back as itself, not wrapped in a proxy.
        assertNull(asInterface.apply(null));
        assertSame(stub, asInterface.apply(stub));

        Parcel reply = Parcel.obtain();
        // INTERFACE_TRANSACTION answers with the descriptor and needs no interface token in the
        // data.
        assertTrue(stub.transact(IBinder.INTERFACE_TRANSACTION, Parcel.obtain(), reply, 0));
        assertEquals(descriptor, reply.readString());

        Parcel otherToken = Parcel.obtain();
        otherToken.writeInterfaceToken("com.android.ims.internal.IOther");
        args.accept(otherToken);
        // A token naming another interface must be refused before any argument is used.
        assertThrows(SecurityException.class, () -> call(stub, code, otherToken));

        Parcel trailing = Parcel.obtain();
        trailing.writeInterfaceToken(descriptor);
        args.accept(trailing);
        trailing.writeInt(0);
        // One int beyond the complete arguments must be rejected, so each Stub read has to consume
        // its data exactly.
        assertThrows(BadParcelableException.class, () -> call(stub, code, trailing));

        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], stub.getTransactionName(i + 1));
        }
        // Codes start at 1, and the code after the last one has no name.
        assertNull(stub.getTransactionName(names.length + 1));
    }

    /** Rethrows what the Stub refused with, whether it was thrown or written into the reply. */
    private static void call(Binder stub, int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        stub.transact(code, data, reply, 0);
        reply.readException();
    }
}
