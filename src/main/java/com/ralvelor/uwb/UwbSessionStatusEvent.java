package com.ralvelor.uwb;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * UWB session status notification event informs about session status received
 */
public class UwbSessionStatusEvent implements Parcelable {

    /**
     * Ranging Session Identifier
     */
    private long mSessionId;

    /**
     * Session status indicates changed status of the UWB session
     */
    private int mSessionStatus;

    /**
     * Session status event constructor.
     *
     * @param sessionId     to set session id
     * @param sessionStatus to set session status
     */
    public UwbSessionStatusEvent(long sessionId, int sessionStatus) {
        // Both values are stored as given, with no range check on the session ID or the status.
        mSessionId = sessionId;
        mSessionStatus = sessionStatus;
    }

    /**
     * Provides ranging session id
     *
     * @return session id
     */
    public long getSessionId() {
        return mSessionId;
    }

    /**
     * Provides status of UWB session
     *
     * @return session status
     */
    public int getsessionStatus() {
        return mSessionStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Session ID goes first and status second. The Parcel constructor reads them in the same
        // order, so the two must change together.
        dest.writeLong(mSessionId);
        dest.writeInt(mSessionStatus);
    }

    /**
     * Reads a long and then an int, mirroring writeToParcel. Neither value is checked.
     */
    protected UwbSessionStatusEvent(Parcel in) {
        mSessionId = in.readLong();
        mSessionStatus = in.readInt();
    }

    public static final Creator<UwbSessionStatusEvent> CREATOR = new Creator<UwbSessionStatusEvent>() {
        @Override
        public UwbSessionStatusEvent createFromParcel(Parcel in) {
            return new UwbSessionStatusEvent(in);
        }

        @Override
        public UwbSessionStatusEvent[] newArray(int size) {
            return new UwbSessionStatusEvent[size];
        }
    };

    @Override
    public String toString() {
        return "UwbSessionStatusEvent {" + "  SessionId=" + this.mSessionId + ", sessionStatus="
                + this.mSessionStatus + '}';
    }
}
