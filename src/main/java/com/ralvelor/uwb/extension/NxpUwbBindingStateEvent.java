/*
 * Carries a status and two binding counts for a binding-state event as a Parcelable. Its field
 * order is status, SE count, UWBS count, which puts the counts in the reverse order from
 * NxpUwbBindingCount.
 */
package com.ralvelor.uwb.extension;

import android.os.Parcel;
import android.os.Parcelable;

public class NxpUwbBindingStateEvent implements Parcelable {
    int mStatus;
    int mSeBindingCount;
    int mUwbsBindingCount;
    public NxpUwbBindingStateEvent(int status,int seBindingCount,int uwbsBindingCount) {
        this.mStatus = status;
        this.mSeBindingCount = seBindingCount;
        this.mUwbsBindingCount = uwbsBindingCount;
    }

    public int getStatus(){return mStatus;}
    public int getSeBindingCount(){return mSeBindingCount;}
    public int getUwbsBindingCount(){return mUwbsBindingCount;}

    @Override
    public int describeContents() {return 0;}
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mStatus);
        dest.writeInt(this.mSeBindingCount);
        dest.writeInt(this.mUwbsBindingCount);
    }

    /**
     * Reads in the same order writeToParcel writes. For example, 0, 2, 7 gives status 0, SE count
     * 2 and UWBS count 7.
     */
    protected NxpUwbBindingStateEvent(Parcel in) {
        this.mStatus = in.readInt();
        this.mSeBindingCount = in.readInt();
        this.mUwbsBindingCount = in.readInt();
    }

    public static final Parcelable.Creator<NxpUwbBindingStateEvent> CREATOR = new Parcelable.Creator<NxpUwbBindingStateEvent>() {
        @Override
        public NxpUwbBindingStateEvent createFromParcel(Parcel source) {
            return new NxpUwbBindingStateEvent(source);
        }

        @Override
        public NxpUwbBindingStateEvent[] newArray(int size) {
            return new NxpUwbBindingStateEvent[size];
        }
    };

    @Override
    public String toString() {
        return " NxpUwbBindingStateEvent { " +
                " Status = " + mStatus +
                ", SeBindingCount = " + mSeBindingCount +
                ", UwbsBindingCount = " + mUwbsBindingCount +
                '}';
    }
}
