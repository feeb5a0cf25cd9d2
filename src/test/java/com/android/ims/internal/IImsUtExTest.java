/*
 * Checks the generated binding for IImsUtEx. Requests made through the proxy must pass their
 * arguments to the implementation, bring back its return value, and carry a runtime exception from
 * the implementation back to the caller. The Stub must also pass the shared BindingRules checks.
 */
package com.android.ims.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IImsUtExTest {

    /** Keeps the last request, or throws {@code failure} when one is set. */
    private static class Recorder extends IImsUtEx.Stub {
        int serviceClass;
        Bundle info;
        /**
         * When set, updateExtendCallBarring throws it before recording anything, which lets the
         * test check that exceptions cross the binder.
         */
        RuntimeException failure;

        @Override
        public int updateExtendCallBarring(int serviceClass, Bundle info) {
            if (failure != null) {
                throw failure;
            }
            this.serviceClass = serviceClass;
            this.info = info;
            // The test expects exactly 7 from the proxy, so the result has to travel back in the
            // reply parcel.
            return 7;
        }

        @Override
        public boolean isServiceBlockedByNetwork() {
            return true;
        }
    }

    @Test
    public void requestsReachTheImplementationAndReturnItsResult() throws RemoteException {
        Recorder remote = new Recorder() {
            @Override
            public IInterface queryLocalInterface(String descriptor) {
                return null;
            }
        };
        IImsUtEx ut = IImsUtEx.Stub.asInterface(remote);
        Bundle info = new Bundle();
        // The remote side reads this string back, which shows that the Bundle's contents crossed
        // the parcel and not just an empty Bundle.
        info.putString("number", "+15550100");

        assertEquals(7, ut.updateExtendCallBarring(16, info));
        assertEquals(16, remote.serviceClass);
        assertEquals("+15550100", remote.info.getString("number"));
        assertTrue(ut.isServiceBlockedByNetwork());

        // Parcel.writeException and readException carry an IllegalStateException across, so the
        // caller gets the same type and message. The throw comes first, so this call never records
        // its null Bundle.
        remote.failure = new IllegalStateException("barring refused");
        IllegalStateException thrown = assertThrows(IllegalStateException.class,
                () -> ut.updateExtendCallBarring(16, null));
        assertEquals("barring refused", thrown.getMessage());
    }

    @Test
    public void bindingRules() throws RemoteException {
        BindingRules.check(IImsUtEx.Stub::asInterface, new Recorder(), IImsUtEx.DESCRIPTOR,
                new String[] {"updateExtendCallBarring", "isServiceBlockedByNetwork"},
                IImsUtEx.Stub.TRANSACTION_updateExtendCallBarring, data -> {
                    // Arguments are written in declaration order: first serviceClass, then int 0
                    // to mark the Bundle as null.
                    data.writeInt(16);
                    data.writeInt(0);
                });
    }
}
