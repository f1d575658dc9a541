/*
 * Carries the outcome of a loop test: a status code, how many loops ran and how many of them
 * passed. It moves between processes as a Parcel of three ints written and read in the same order,
 * and CREATOR rebuilds it through the protected Parcel constructor.
 */
package com.ralvelor.uwb.extension;

import android.os.Parcel;
import android.os.Parcelable;

public class NxpUwbLoopTestStatusEvent implements Parcelable {
    private int mStatus;
    private int mLoopCount;
    private int mLoopPassCount;

    public NxpUwbLoopTestStatusEvent(int status,
            int loopCount, int loopPassCount) {
        mStatus = status;
        mLoopCount = loopCount;
        // The pass count is stored as given, and nothing here checks that it does not exceed the
        // loop count.
        mLoopPassCount = loopPassCount;
    }

    public int getStatus() {
        return mStatus;
    }

    public int getLoopCount() {
        return mLoopCount;
    }

    public int getLoopPassCount() {
        return mLoopPassCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is status, loop count, then pass count, and the Parcel constructor reads the
        // same sequence. Swapping two writes would silently swap the values on the receiving side.
        dest.writeInt(mStatus);
        dest.writeInt(mLoopCount);
        dest.writeInt(mLoopPassCount);
    }

    protected NxpUwbLoopTestStatusEvent(Parcel in) {
        mStatus = in.readInt();
        mLoopCount = in.readInt();
        mLoopPassCount = in.readInt();
    }

    public static final Creator<NxpUwbLoopTestStatusEvent> CREATOR =
            new Creator<NxpUwbLoopTestStatusEvent>() {
                @Override
                public NxpUwbLoopTestStatusEvent createFromParcel(Parcel source) {
                    return new NxpUwbLoopTestStatusEvent(source);
                }

                @Override
                public NxpUwbLoopTestStatusEvent[] newArray(int size) {
                    return new NxpUwbLoopTestStatusEvent[size];
                }
            };

    @Override
    public String toString() {
        return " NxpUwbLoopTestStatusEvent { " +
                " Status = " + mStatus +
                " LoopCount = " + mLoopCount +
                ",  LoopPassCount = " + mLoopPassCount +
                '}';
    }
}
