package com.ralvelor.uwb.extension;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable carrier for a connectivity test status and its WTX counter. Both are plain ints with
 * no range check.
 */
public class NxpUwbConnectivityTestStatusEvent implements Parcelable {
    private int mStatus; //status of connectivity test
    private int mWtxCount; //WTX counter value

/**
 * To store the status event of a connectivity test.
 *
 * @param status    status of Connectivity test
 * @param wtxCount  value of WTX counter
 *
 */
  public NxpUwbConnectivityTestStatusEvent(int status, int wtxCount) {
    this.mStatus = status;
    this.mWtxCount = wtxCount;
  }

    /**
     * get status
     *
     * @return status
     */

    public int getStatus() {
        return mStatus;
    }

    /**
     * get WTX counter
     *
     * @return  mWtxCount
     */

    public int getWtxCount() {
        return mWtxCount;
    }

    /**
     * Describe the kinds of special objects contained in this Parcelable instance's marshaled representation.
     *
     * @return a bitmask indicating the set of special object types marshalled by the Parcelable.
     */

    @Override
    public int describeContents() {
        // Nothing written here is a file descriptor, so no special-content flags apply.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
            // The Parcel constructor must read in this same order, status first and then WTX
            // count. Swapping the order on one side only silently exchanges the two values.
            dest.writeInt(this.mStatus);
            dest.writeInt(this.mWtxCount);
    }

    protected NxpUwbConnectivityTestStatusEvent(Parcel in) {
            this.mStatus = in.readInt();
            this.mWtxCount = in.readInt();
    }

    public static final Creator<NxpUwbConnectivityTestStatusEvent> CREATOR = new Creator<NxpUwbConnectivityTestStatusEvent>() {
        @Override
        public NxpUwbConnectivityTestStatusEvent createFromParcel(Parcel source) {
            return new NxpUwbConnectivityTestStatusEvent(source);
        }

        @Override
        public NxpUwbConnectivityTestStatusEvent[] newArray(int size) {
            return new NxpUwbConnectivityTestStatusEvent[size];
        }
    };

    /**
     * toString() method
     *
     * @return String
     */
    @Override
    public String toString() {
        return " NxpUwbConnectivityTestStatusEvent " +
                "{ " +
                " " + "Status" + "=" + mStatus +
                ", " + "WtxCount" + "=" + mWtxCount +
                '}';
    }
}
