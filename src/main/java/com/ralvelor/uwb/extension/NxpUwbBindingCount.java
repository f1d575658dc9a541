/*
 * Carries four integers from the extension service's binding-count query across binder as a
 * Parcelable: a status, a binding status and two binding counts. writeToParcel and the Parcel
 * constructor must keep the same field order, or the receiving side gets the values swapped.
 */
package com.ralvelor.uwb.extension;

import android.os.Parcel;
import android.os.Parcelable;

public class NxpUwbBindingCount implements Parcelable {
    int mStatus;
    int mBindingStatus;
    int mUwbsBindingCount;
    int mSeBindingCount;
    public NxpUwbBindingCount(int status, int bindingStatus, int uwbsBindingCount, int seBindingCount){
        this.mStatus = status;
        this.mBindingStatus = bindingStatus;
        this.mUwbsBindingCount = uwbsBindingCount;
        this.mSeBindingCount = seBindingCount;
    }

    public int getStatus(){return mStatus;}
    public int getBindingStatus(){return mBindingStatus;}
    public int getUwbsBindingCount(){return mUwbsBindingCount;}
    public int getSeBindingCount(){return mSeBindingCount;}
    @Override
    public int describeContents() {return 0;}
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mStatus);
        dest.writeInt(this.mBindingStatus);
        dest.writeInt(this.mUwbsBindingCount);
        dest.writeInt(this.mSeBindingCount);
    }
    /**
     * Reached through CREATOR and reads the ints in writeToParcel's order. For example, a parcel
     * written as 0, 1, 5, 3 yields status 0, binding status 1, UWBS count 5 and SE count 3.
     */
    protected NxpUwbBindingCount(Parcel in) {
        this.mStatus = in.readInt();
        this.mBindingStatus = in.readInt();
        this.mUwbsBindingCount = in.readInt();
        this.mSeBindingCount = in.readInt();
    }

    public static final Parcelable.Creator<NxpUwbBindingCount> CREATOR = new Parcelable.Creator<NxpUwbBindingCount>() {
        @Override
        public NxpUwbBindingCount createFromParcel(Parcel source) {
            return new NxpUwbBindingCount(source);
        }

        @Override
        public NxpUwbBindingCount[] newArray(int size) {
            return new NxpUwbBindingCount[size];
        }
    };

    @Override
    public String toString() {
        return " NxpUwbBindingCount { " +
                ", Status = " + mStatus +
                ", BindingStatus = " + mBindingStatus +
                ", UwbsBindingCount = " + mUwbsBindingCount +
                ", SeBindingCount = " + mSeBindingCount +
                '}';
    }
}
