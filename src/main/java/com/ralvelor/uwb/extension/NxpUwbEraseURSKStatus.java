/*
 * Reports the result of erasing URSK entries as an overall status byte, a session count byte and a
 * map from session id to a per-session status byte. An instance is built either directly or from a
 * Parcel through CREATOR, and writeToParcel and the Parcel constructor must keep the same field
 * order.
 */
package com.ralvelor.uwb.extension;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class NxpUwbEraseURSKStatus implements Parcelable {
    private byte mStatus;
    private byte mNumberOfSessionId;
    private HashMap<Long, Byte> mSessionIdsStatus;

    public NxpUwbEraseURSKStatus(byte status,
            byte numberOfSessionId,
            HashMap<Long, Byte> sessionIdsStatus) {
        mSessionIdsStatus = new HashMap<>();
        mStatus = status;
        // The count is stored as given and is not derived from or checked against the size of the
        // map.
        mNumberOfSessionId = numberOfSessionId;
        // The field ends up holding the caller's own map object, so later changes the caller makes
        // to that map show through getSessionIdsStatus.
        mSessionIdsStatus = sessionIdsStatus;
    }

    public byte getStatus() {
        return mStatus;
    }

    public byte getNumberOfSessionId() {
        return mNumberOfSessionId;
    }

    public HashMap<Long, Byte> getSessionIdsStatus() {
        return mSessionIdsStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(mStatus);
        dest.writeByte(mNumberOfSessionId);
        // The map is written with Java serialization rather than entry by entry, so its Long keys
        // and Byte values come back as boxed objects and the Parcel constructor casts the result
        // to HashMap.
        dest.writeSerializable(mSessionIdsStatus);
    }

    protected NxpUwbEraseURSKStatus(Parcel in) {
        mStatus = in.readByte();
        mNumberOfSessionId = in.readByte();
        mSessionIdsStatus = (HashMap<Long, Byte>) in.readSerializable();
    }

    public static final Creator<NxpUwbEraseURSKStatus> CREATOR =
            new Creator<NxpUwbEraseURSKStatus>() {
                @Override
                public NxpUwbEraseURSKStatus createFromParcel(Parcel source) {
                    return new NxpUwbEraseURSKStatus(source);
                }

                @Override
                public NxpUwbEraseURSKStatus[] newArray(int size) {
                    return new NxpUwbEraseURSKStatus[size];
                }
            };

    @Override
    public String toString() {
        return "NxpUwbEraseURSKStatus {"
                + ", mStatus = " + mStatus
                + ", mNumberOfSessionId = " + mNumberOfSessionId
                + ", mSessionIdsStatus = " + mSessionIdsStatus
                + '}';
    }
}
