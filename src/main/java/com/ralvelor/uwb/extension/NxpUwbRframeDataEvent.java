/*
 * Bundles the Rframe measurements reported for one session: the session id, a measurement count
 * and an array of NxpUwbRframeMesurement entries. writeToParcel writes the long, the int and then
 * the typed array, and the Parcel constructor reads them back in that order, handing each entry to
 * NxpUwbRframeMesurement.CREATOR.
 */
package com.ralvelor.uwb.extension;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class NxpUwbRframeDataEvent implements Parcelable {
    private long mSessionId;
    private int mNoOfRframeMeasures;
    private NxpUwbRframeMesurement[] mRframeMeasures;

    public NxpUwbRframeDataEvent(long sessionId, int noOfRframeMeasures,
            NxpUwbRframeMesurement[] rframeMeasures) {
        mSessionId = sessionId;
        // The count is kept as its own value and is not derived from or checked against
        // rframeMeasures.length, so the two can differ.
        mNoOfRframeMeasures = noOfRframeMeasures;
        mRframeMeasures = rframeMeasures;
    }

    public long getSessionId() {
        return mSessionId;
    }

    public int getNoOfRframeMeasures() {
        return mNoOfRframeMeasures;
    }

    public NxpUwbRframeMesurement[] getRframeMeasures() {
        return mRframeMeasures;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mSessionId);
        dest.writeInt(mNoOfRframeMeasures);
        // writeTypedArray puts the array length before each element's own writeToParcel output,
        // and writes a length of -1 for a null array, which createTypedArray turns back into null.
        dest.writeTypedArray(mRframeMeasures, flags);
    }

    protected NxpUwbRframeDataEvent(Parcel in) {
        mSessionId = in.readLong();
        mNoOfRframeMeasures = in.readInt();

        mRframeMeasures = in.createTypedArray(NxpUwbRframeMesurement.CREATOR);
    }

    public static final Creator<NxpUwbRframeDataEvent> CREATOR =
            new Creator<NxpUwbRframeDataEvent>() {
                @Override
                public NxpUwbRframeDataEvent createFromParcel(Parcel source) {
                    return new NxpUwbRframeDataEvent(source);
                }

                @Override
                public NxpUwbRframeDataEvent[] newArray(int size) {
                    return new NxpUwbRframeDataEvent[size];
                }
            };

    @Override
    public String toString() {
        return "NxpUwbRframeDataEvent {"
                + " , SessionId = " + mSessionId
                + ", NoOfrframeMeasures = " + mNoOfRframeMeasures
                + ", RframeMeasures = " + Arrays.toString(mRframeMeasures)
                + '}';
    }
}
