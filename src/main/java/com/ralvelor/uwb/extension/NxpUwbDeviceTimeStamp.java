/*
 * Holds a device time stamp as a whole-seconds count plus a microsecond count, and carries it
 * across Android Parcel boundaries. The public constructor and the Parcel constructor fill the
 * same two fields, and writeToParcel fixes the order that the Parcel constructor reads back.
 */
package com.ralvelor.uwb.extension;

import android.os.Parcel;
import android.os.Parcelable;

public class NxpUwbDeviceTimeStamp implements Parcelable {
    private int mMicroSeconds;
    private int mSeconds;

    public NxpUwbDeviceTimeStamp(int seconds, int microSeconds) {
        mSeconds = seconds;
        mMicroSeconds = microSeconds;
    }

    public int getSeconds() {
        return mSeconds;
    }

    public int getMicroSeconds() {
        return mMicroSeconds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Seconds go first and microseconds second, and the Parcel constructor reads in this same
        // order. Reordering only one side would swap the two values on the receiving end, since a
        // Parcel carries no field names.
        dest.writeInt(mSeconds);
        dest.writeInt(mMicroSeconds);
    }

    protected NxpUwbDeviceTimeStamp(Parcel in) {
        mSeconds = in.readInt();
        mMicroSeconds = in.readInt();
    }

    public static final Creator<NxpUwbDeviceTimeStamp> CREATOR =
            new Creator<NxpUwbDeviceTimeStamp>() {
                @Override
                public NxpUwbDeviceTimeStamp createFromParcel(Parcel source) {
                    return new NxpUwbDeviceTimeStamp(source);
                }

                @Override
                public NxpUwbDeviceTimeStamp[] newArray(int size) {
                    return new NxpUwbDeviceTimeStamp[size];
                }
            };

    @Override
    public String toString() {
        return "NxpUwbDeviceTimeStamp {"
                + ", Seconds = " + mSeconds
                + ", MicroSeconds = " + mMicroSeconds
                + '}';
    }
}
