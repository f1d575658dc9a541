/*
 * Holds the status, declared payload length and payload bytes of a UART connectivity test result,
 * and moves them across a Parcel as two ints followed by a byte array. The public and Parcel
 * constructors fill the same fields, and CREATOR is the entry point the Android Parcelable
 * machinery uses to rebuild an instance.
 */
package com.ralvelor.uwb.extension;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvelor.uwb.UwbUtil;

/*
*
* This class will provide loop back data which was sent over the Uart
* interface.
*
*  @hide
*/

public class NxpUwbUartConnectivityTestEvent implements Parcelable {
    int mStatus;
    /**
     * The length is stored as passed and is parceled separately from the array, so
     * getPayloadLength and getPayload().length can differ.
     */
    int mPayloadLength;
    byte[] mPayload;

    public NxpUwbUartConnectivityTestEvent(int status,
    int payloadLength, byte[] payload) {
        mStatus = status;
        mPayloadLength = payloadLength;
        mPayload = payload;
    }

    public int getStatus() {
        return mStatus;
    }

    public int getPayloadLength() {
        return mPayloadLength;
    }

    public byte[] getPayload() {
        return mPayload;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mStatus);
        dest.writeInt(mPayloadLength);
        // The array is written last, after the two ints, which matches the Parcel constructor's
        // read order. A null payload comes back as null, because writeByteArray writes a length of
        // -1 for it.
        dest.writeByteArray(mPayload);
    }

    protected NxpUwbUartConnectivityTestEvent(Parcel in) {
        mStatus = in.readInt();
        mPayloadLength = in.readInt();
        mPayload = in.createByteArray();
    }

    public static final Creator<NxpUwbUartConnectivityTestEvent> CREATOR =
            new Creator<NxpUwbUartConnectivityTestEvent>() {
                @Override
                public NxpUwbUartConnectivityTestEvent createFromParcel(Parcel source) {
                    return new NxpUwbUartConnectivityTestEvent(source);
                }

                @Override
                public NxpUwbUartConnectivityTestEvent[] newArray(int size) {
                    return new NxpUwbUartConnectivityTestEvent[size];
                }
            };

    @Override
    public String toString() {
        return " NxpUwbUartConnectivityTestEvent { " +
                " Status = " + mStatus +
                ", PayloadLength = " + mPayloadLength +
                ", Payload = " + UwbUtil.toHexString(mPayload) +
                '}';
    }
}
