/*
 * Wraps one int status from a periodic transmit test as a Parcelable. A getter and a setter give
 * access to the status, which is parceled as a single int and rebuilt through CREATOR and the
 * Parcel constructor.
 */
package com.ralvelor.uwb.rfTest;

import android.os.Parcel;
import android.os.Parcelable;

public class UwbTestPeriodicTxStatusEvent implements Parcelable {

    private int mStatus;

    public UwbTestPeriodicTxStatusEvent(int status) {
        mStatus = status;
    }

    public int getmStatus() {
        return mStatus;
    }

    /**
     * The status can change after construction, and writeToParcel sends whatever value it holds at
     * that moment.
     */
    public void setmStatus(int mStatus) {
        this.mStatus = mStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This single int is the entire parcel layout, and the Parcel constructor reads it back
        // the same way.
        dest.writeInt(mStatus);
    }

    protected UwbTestPeriodicTxStatusEvent(Parcel in) {
        mStatus = in.readInt();
    }

    public static final Creator<UwbTestPeriodicTxStatusEvent> CREATOR = new Creator<UwbTestPeriodicTxStatusEvent>() {

        @Override
        public UwbTestPeriodicTxStatusEvent createFromParcel(Parcel source) {
            return new UwbTestPeriodicTxStatusEvent(source);
        }

        @Override
        public UwbTestPeriodicTxStatusEvent[] newArray(int size) {
            return new UwbTestPeriodicTxStatusEvent[size];
        }
    };

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("UwbTestPeriodicTxStatusEvent { ");
        sb.append(" Status = ").append(mStatus);
        sb.append('}');
        return sb.toString();
    }
}
