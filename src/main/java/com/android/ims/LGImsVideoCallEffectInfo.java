package com.android.ims;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Video effect information passed to IImsVideoCallCallbackEx.onVideoCallEffectInfoListener. It has
 * no fields of its own, so its parcel form is empty and every instance read back is a new, empty
 * one.
 */
public class LGImsVideoCallEffectInfo implements Parcelable {

    public static final Parcelable.Creator<LGImsVideoCallEffectInfo> CREATOR = new Parcelable.Creator<LGImsVideoCallEffectInfo>() {
        @Override
        public LGImsVideoCallEffectInfo createFromParcel(Parcel in) {
            // Nothing is consumed from the parcel because writeToParcel writes nothing. Any field
            // added must be written there and read back here in the same order.
            return new LGImsVideoCallEffectInfo();
        }

        @Override
        public LGImsVideoCallEffectInfo[] newArray(int size) {
            return new LGImsVideoCallEffectInfo[size];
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
