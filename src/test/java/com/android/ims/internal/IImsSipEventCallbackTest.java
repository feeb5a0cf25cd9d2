/*
 * Checks the generated binding for IImsSipEventCallback. Events sent through the proxy that
 * asInterface builds must reach the Stub implementation in order, whether the argument is a
 * parcelable or null, and the Stub must also pass the shared BindingRules checks. Recorder turns
 * each call into a string, so one list comparison checks order, method and how the argument
 * arrived.
 */
package com.android.ims.internal;

import static org.junit.Assert.assertEquals;

import android.os.IInterface;
import android.os.RemoteException;

import com.android.ims.LGImsDeviceInfo;
import com.android.ims.LGImsDialogState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IImsSipEventCallbackTest {

    /** Records each call with the type of its argument. */
    private static class Recorder extends IImsSipEventCallback.Stub {
        /**
         * An entry ends in the argument's simple class name, or in "null" when the Stub received
         * null.
         */
        final List<String> calls = new ArrayList<>();

        @Override
        public void imsSipEventDeviceInfoChanged(LGImsDeviceInfo info) {
            calls.add("imsSipEventDeviceInfoChanged " + (info == null ? null : info.getClass().getSimpleName()));
        }

        @Override
        public void imsSipEventDialogStateChanged(LGImsDialogState state) {
            calls.add("imsSipEventDialogStateChanged " + (state == null ? null : state.getClass().getSimpleName()));
        }
    }

    @Test
    public void sipEventsReachTheImplementationThroughTheProxy() throws RemoteException {
        // Because queryLocalInterface returns null, asInterface cannot hand back the Stub itself,
        // so every call is written to a Parcel, sent through transact and unpacked by the Stub.
        Recorder remote = new Recorder() {
            @Override
            public IInterface queryLocalInterface(String descriptor) {
                return null;
            }
        };
        IImsSipEventCallback callback = IImsSipEventCallback.Stub.asInterface(remote);

        callback.imsSipEventDeviceInfoChanged(new LGImsDeviceInfo());
        // A null argument must arrive as null after the parcel round trip, not as an empty object.
        callback.imsSipEventDeviceInfoChanged(null);
        callback.imsSipEventDialogStateChanged(new LGImsDialogState());
        callback.imsSipEventDialogStateChanged(null);

        assertEquals(Arrays.asList(
                "imsSipEventDeviceInfoChanged LGImsDeviceInfo",
                "imsSipEventDeviceInfoChanged null",
                "imsSipEventDialogStateChanged LGImsDialogState",
                "imsSipEventDialogStateChanged null"), remote.calls);
    }

    @Test
    public void bindingRules() throws RemoteException {
        // The argument lambda writes only int 0, which is how AIDL marks a null parcelable. That
        // is the whole argument list of imsSipEventDeviceInfoChanged, so the trailing int that
        // BindingRules appends is the only extra data.
        BindingRules.check(IImsSipEventCallback.Stub::asInterface, new Recorder(),
                IImsSipEventCallback.DESCRIPTOR,
                new String[] {"imsSipEventDeviceInfoChanged", "imsSipEventDialogStateChanged"},
                IImsSipEventCallback.Stub.TRANSACTION_imsSipEventDeviceInfoChanged, data -> data.writeInt(0));
    }
}
