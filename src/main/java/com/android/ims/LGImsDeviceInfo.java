package com.android.ims;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Device information passed to IImsSipEventCallback.imsSipEventDeviceInfoChanged. It has no fields
 * of its own, so its parcel form is empty and every instance read back is a new, empty one.
 */
public class LGImsDeviceInfo implements Parcelable {

    public static final Parcelable.Creator<LGImsDeviceInfo> CREATOR = new Parcelable.Creator<LGImsDeviceInfo>() {
        @Override
        public LGImsDeviceInfo createFromParcel(Parcel in) {
            // Nothing is read because writeToParcel writes nothing. Keep both sides in step: each
            // field written there must be read here in the same order.
            return new LGImsDeviceInfo();
        }

        @Override
        public LGImsDeviceInfo[] newArray(int size) {
            return new LGImsDeviceInfo[size];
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
