package com.android.ims;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * SIP dialog state passed to IImsSipEventCallback.imsSipEventDialogStateChanged. It has no fields
 * of its own, so its parcel form is empty and every instance read back is a new, empty one.
 */
public class LGImsDialogState implements Parcelable {

    public static final Parcelable.Creator<LGImsDialogState> CREATOR = new Parcelable.Creator<LGImsDialogState>() {
        @Override
        public LGImsDialogState createFromParcel(Parcel in) {
            // The parcel form is empty, so nothing is read. A field added here needs matching
            // writes in writeToParcel and reads here, in one order.
            return new LGImsDialogState();
        }

        @Override
        public LGImsDialogState[] newArray(int size) {
            return new LGImsDialogState[size];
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
