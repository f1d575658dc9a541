/*
 * Describes the outcome of a multicast list update for one session, as a session ID, a remaining
 * size, a controlee count and two parallel arrays, and carries it as a Parcelable. It is built by
 * the public constructor or rebuilt through CREATOR and the Parcel constructor, which read fields
 * in the order writeToParcel wrote them.
 */
package com.ralvelor.uwb;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * class for multicast event information
 */
public class UwbMulticastListUpdateEvent implements Parcelable {

    private long mSessionID;
    private int mRemainingSize;
    /**
     * Stored exactly as given: neither constructor compares this count with the lengths of the two
     * arrays.
     */
    private int mNumOfControlee;
    private long[] mSubSessionId;
    private int[] mStatus;

    public UwbMulticastListUpdateEvent(long sessionID, int remainingSize, int numOfControlee,
            long[] subSessionId, int[] status) {
        this.mSessionID = sessionID;
        this.mRemainingSize = remainingSize;
        this.mNumOfControlee = numOfControlee;
        this.mSubSessionId = subSessionId;
        this.mStatus = status;
    }

    public long getSessionID() {
        return mSessionID;
    }

    public int getRemainingSize() {
        return mRemainingSize;
    }

    public int getNumOfControlee() {
        return mNumOfControlee;
    }

    public long[] getSubSessionId() {
        return mSubSessionId;
    }

    public int[] getStatus() {
        return mStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The layout is one long, two ints, a long array and then an int array. The Parcel constructor
     * reads in this same order, so any change must be made in both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mSessionID);
        dest.writeInt(mRemainingSize);
        dest.writeInt(mNumOfControlee);
        // Both arrays are written with a length prefix, so their lengths travel independently of
        // mNumOfControlee. A null array comes back as null.
        dest.writeLongArray(mSubSessionId);
        dest.writeIntArray(mStatus);
    }

    protected UwbMulticastListUpdateEvent(Parcel in) {
        this.mSessionID = in.readLong();
        this.mRemainingSize = in.readInt();
        this.mNumOfControlee = in.readInt();
        this.mSubSessionId = in.createLongArray();
        this.mStatus = in.createIntArray();
    }

    public static final Creator<UwbMulticastListUpdateEvent> CREATOR =
            new Creator<UwbMulticastListUpdateEvent>() {
                @Override
                public UwbMulticastListUpdateEvent createFromParcel(Parcel source) {
                    return new UwbMulticastListUpdateEvent(source);
                }

                @Override
                public UwbMulticastListUpdateEvent[] newArray(int size) {
                    return new UwbMulticastListUpdateEvent[size];
                }
            };

    /**
     * Arrays.toString prints "null" for a null array, so this does not throw when either array is
     * missing.
     */
    @Override
    public String toString() {

        return "UwbMulticastListUpdateEvent { " +
                " SessionID =" + mSessionID +
                ", RemainingSize =" + mRemainingSize +
                ", NumOfControlee =" + mNumOfControlee +
                ", SubSessionId =" + Arrays.toString(mSubSessionId) +
                ", Status =" + Arrays.toString(mStatus) +
                '}';
    }
}
