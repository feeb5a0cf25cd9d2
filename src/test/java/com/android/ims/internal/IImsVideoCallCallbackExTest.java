/*
 * Checks the generated binding for IImsVideoCallCallbackEx. Each of the five callbacks that
 * Recorder implements is sent through the proxy and must reach the Stub implementation with its
 * arguments intact and in call order. The Stub must also pass the shared BindingRules checks.
 * Recorder writes each call and its arguments as a string, so one list comparison checks the
 * method, the arguments and the order together.
 */
package com.android.ims.internal;

import static org.junit.Assert.assertEquals;

import android.os.IInterface;
import android.os.RemoteException;

import com.android.ims.LGImsCallMediaDebugInfo;
import com.android.ims.LGImsVideoCallEffectInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IImsVideoCallCallbackExTest {

    /** Records each call with its arguments. */
    private static class Recorder extends IImsVideoCallCallbackEx.Stub {
        final List<String> calls = new ArrayList<>();

        @Override
        public void changeMediaDebugInfo(LGImsCallMediaDebugInfo mediaDebugInfo) {
            // The test sends only non-null objects here, and the class name shows the Stub rebuilt
            // an LGImsCallMediaDebugInfo through its CREATOR.
            calls.add("changeMediaDebugInfo " + mediaDebugInfo.getClass().getSimpleName());
        }

        @Override
        public void changePeerDisplayOrientation(int orientation) {
            calls.add("changePeerDisplayOrientation " + orientation);
        }

        @Override
        public void handleCallSessionEventEx(int event) {
            calls.add("handleCallSessionEventEx " + event);
        }

        @Override
        public void handleCallSessionResultEvent(int event, int result) {
            // Event and result are joined in order, so the call with 5 and -1 becomes
            // "handleCallSessionResultEvent 5 -1" and a swap of the two would show up.
            calls.add("handleCallSessionResultEvent " + event + " " + result);
        }

        @Override
        public void onVideoCallEffectInfoListener(LGImsVideoCallEffectInfo effectInfo) {
            calls.add("onVideoCallEffectInfoListener " + effectInfo.getClass().getSimpleName());
        }
    }

    @Test
    public void callbacksReachTheImplementationThroughTheProxy() throws RemoteException {
        // queryLocalInterface returns null, so asInterface wraps the Stub in a proxy, and each
        // call goes through transact and the Stub's onTransact instead of a direct method call.
        Recorder remote = new Recorder() {
            @Override
            public IInterface queryLocalInterface(String descriptor) {
                return null;
            }
        };
        IImsVideoCallCallbackEx callback = IImsVideoCallCallbackEx.Stub.asInterface(remote);

        callback.changeMediaDebugInfo(new LGImsCallMediaDebugInfo());
        callback.changePeerDisplayOrientation(270);
        callback.handleCallSessionEventEx(3);
        // The negative result checks that an int keeps its sign across the parcel.
        callback.handleCallSessionResultEvent(5, -1);
        callback.onVideoCallEffectInfoListener(new LGImsVideoCallEffectInfo());

        assertEquals(Arrays.asList(
                "changeMediaDebugInfo LGImsCallMediaDebugInfo",
                "changePeerDisplayOrientation 270",
                "handleCallSessionEventEx 3",
                "handleCallSessionResultEvent 5 -1",
                "onVideoCallEffectInfoListener LGImsVideoCallEffectInfo"), remote.calls);
    }

    @Test
    public void bindingRules() throws RemoteException {
        // The shared checks use changePeerDisplayOrientation because writeInt(90) writes its
        // single int argument in full. Only the extra int that BindingRules appends is then left
        // over, and the Stub must refuse it.
        BindingRules.check(IImsVideoCallCallbackEx.Stub::asInterface, new Recorder(),
                IImsVideoCallCallbackEx.DESCRIPTOR,
                new String[] {"changeMediaDebugInfo", "changePeerDisplayOrientation",
                        "handleCallSessionEventEx", "handleCallSessionResultEvent",
                        "onVideoCallEffectInfoListener"},
                IImsVideoCallCallbackEx.Stub.TRANSACTION_changePeerDisplayOrientation,
                data -> data.writeInt(90));
    }
}
