package com.android.ims;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Media debug information passed to IImsVideoCallCallbackEx.changeMediaDebugInfo. It has no fields
 * of its own, so its parcel form is empty and every instance read back is a new, empty one.
 */
public class LGImsCallMediaDebugInfo implements Parcelable {

    public static final Parcelable.Creator<LGImsCallMediaDebugInfo> CREATOR = new Parcelable.Creator<LGImsCallMediaDebugInfo>() {
        @Override
        public LGImsCallMediaDebugInfo createFromParcel(Parcel in) {
            // Reads nothing, matching writeToParcel, which writes nothing. A field added to this
            // class must be written there and read back here in the same order.
            return new LGImsCallMediaDebugInfo();
        }

        @Override
        public LGImsCallMediaDebugInfo[] newArray(int size) {
            return new LGImsCallMediaDebugInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
