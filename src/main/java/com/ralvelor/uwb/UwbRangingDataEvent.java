package com.ralvelor.uwb;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * UWB range data notification event informs about Range data event is received
 */
public class UwbRangingDataEvent implements Parcelable {

    /**
     * The sequence counter block. If block RangingMeasures is not present (i.e.
     * No_of_ranging_Measures 0), the value of Sequence Counter is meaningless.
     */
    private long mSeqCounter;

    /**
     * The session ID of the session associated with the received Rec-out
     */
    private long mSessionId;

    /**
     * The rCR index. If block RangingMeasures is not present (i.e.
     * No_of_ranging_Measures 0), the value of RCR Index is meaningless.
     */
    private int mRcrIndication;

    /**
     * The current ranging interval. If block RangingMeasures is not present
     * (i.e. No_of_ranging_Measures 0), the value of Current Ranging Interval is
     * meaningless
     */
    private long mCurrRangingInterval;

    /**
     * Ranging measurements type
     */
    private int mRangingMeasuresType;

    /**
     * The mac Addressing Mode which is used by the device
     */
    private int mMacAddressMode;

    /**
     * The no_of_ranging_Measures indicates whether RangingMeasures block is
     * present. The actual number is present in RangingTwoWayMeasures or
     * RangingTdoaMeasures
     */
    private int mNoOfRangingMeasures;

    /**
     * Two way Ranging measurements
     */
    private UwbTwoWayMeasurementData[] mRangingTwoWayMeasures;

    /**
     * Antenna pair for which measurements are reported
     */
    private int mAntennaPairInfo;

    /**
     * WiFi coexistence Status Code
     */
    private int mWifiCoExStatusCode;

    /**
     * TDoA Ranging measurements
     */
    private UwbTDoAMeasurementData[] mRangingTdoaMeasures;

    /**
     * Indicates whether Authenticity Tag Information is present in received
     * Range Data.
     */
    private byte mIsAuthTagInfoPresent;

    /**
     * Authenticity Tag Information to be sent to Anchor.
     */
    private byte[] mAuthTagInfo;

    /**
     * Encoded Range Data Notification
     */
    private byte[] mRangeNtfData;

    /**
     * Two way ranging data event constructor.
     *
     * @param seqCounter         to set sequence counter
     * @param sessionId          to set ranging session ID
     * @param rcrIndication      to set Rcr indication
     * @param currRangingInterval to set ranging interval
     * @param rangingMeasuresType to set ranging measures type
     * @param macAddressMode     to set mac address mode
     * @param noOfRangingMeasures to set no of ranging measures
     * @param rangingTwoWayMeasures to set ranging two way measures
     */
    public UwbRangingDataEvent(long seqCounter, long sessionId, int rcrIndication, long currRangingInterval,
                               int rangingMeasuresType, int macAddressMode, int noOfRangingMeasures,
                               UwbTwoWayMeasurementData[] rangingTwoWayMeasures) {
        mSeqCounter = seqCounter;
        mSessionId = sessionId;
        mRcrIndication = rcrIndication;
        mCurrRangingInterval = currRangingInterval;
        mRangingMeasuresType = rangingMeasuresType;
        mMacAddressMode = macAddressMode;
        // The count is kept as given and is never checked against the length of either measurement
        // array.
        mNoOfRangingMeasures = noOfRangingMeasures;
        mRangingTwoWayMeasures = rangingTwoWayMeasures;
        // This constructor carries no antenna pair, coexistence or authenticity data, so these
        // default to zero and null. The TDoA array stays null, which means the measures survive
        // parcelling only when rangingMeasuresType is 1.
        mAntennaPairInfo = 0;
        mWifiCoExStatusCode = 0;
        mIsAuthTagInfoPresent = 0;
        mAuthTagInfo = null;
        mRangeNtfData = null;
    }

    /**
     * Two way ranging data event constructor with authenticity tag information
     * and encoded range data notification.
     */
    public UwbRangingDataEvent(long seqCounter, long sessionId, int rcrIndication, long currRangingInterval,
                               int rangingMeasuresType, int macAddressMode, int noOfRangingMeasures,
                               UwbTwoWayMeasurementData[] rangingTwoWayMeasures, int antennaPairInfo, int wifiCoExStatusCode,
                               byte authTagInfoPresence, byte[] authenticityTag, byte[] rangeDataNtf) {
        mSeqCounter = seqCounter;
        mSessionId = sessionId;
        mRcrIndication = rcrIndication;
        mCurrRangingInterval = currRangingInterval;
        mRangingMeasuresType = rangingMeasuresType;
        mMacAddressMode = macAddressMode;
        mNoOfRangingMeasures = noOfRangingMeasures;
        // Arrays are stored by reference, not copied, and the getters return them as they are.
        // Changes made by the caller or a reader show up in this event.
        mRangingTwoWayMeasures = rangingTwoWayMeasures;
        mAntennaPairInfo = antennaPairInfo;
        mWifiCoExStatusCode = wifiCoExStatusCode;
        mIsAuthTagInfoPresent = authTagInfoPresence;
        mAuthTagInfo = authenticityTag;
        mRangeNtfData = rangeDataNtf;
    }

    /**
     * TDoA ranging data event constructor.
     *
     * @param seqCounter         to set sequence counter
     * @param sessionId          to set ranging session ID
     * @param rcrIndication      to set Rcr indication
     * @param currRangingInterval to set ranging interval
     * @param rangingMeasuresType to set ranging measures type
     * @param macAddressMode     to set mac address mode
     * @param noOfRangingMeasures to set no of ranging measures
     * @param rangingTdoaMeasures to set ranging tdoa measures
     * @param antennaPairInfo     to set antenna pair information
     * @param wifiCoExStatusCode to set wifi coexistance status code
     */
    public UwbRangingDataEvent(long seqCounter, long sessionId, int rcrIndication, long currRangingInterval,
                               int rangingMeasuresType, int macAddressMode, int noOfRangingMeasures,
                               UwbTDoAMeasurementData[] rangingTdoaMeasures, int antennaPairInfo, int wifiCoExStatusCode) {
        mSeqCounter = seqCounter;
        mSessionId = sessionId;
        mRcrIndication = rcrIndication;
        mCurrRangingInterval = currRangingInterval;
        mRangingMeasuresType = rangingMeasuresType;
        mMacAddressMode = macAddressMode;
        mNoOfRangingMeasures = noOfRangingMeasures;
        // The two way array stays null, so getRangingMeasures returns null for events built here.
        // These measures survive parcelling only when rangingMeasuresType is not 1.
        mRangingTdoaMeasures = rangingTdoaMeasures;
        mAntennaPairInfo = antennaPairInfo;
        mWifiCoExStatusCode = wifiCoExStatusCode;
        mIsAuthTagInfoPresent = 0;
        mAuthTagInfo = null;
        mRangeNtfData = null;
    }

    /**
     * Provides sequence counter value
     *
     * @return long value
     */
    public long getSequenceCounter() {
        return mSeqCounter;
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
     * Provides RCR indication
     *
     * @return Rcr indication
     */
    public int getRcrIndication() {
        return mRcrIndication;
    }

    /**
     * Provides ranging interval
     *
     * @return ranging interval
     */
    public long getCurrRangingInterval() {
        return mCurrRangingInterval;
    }

    /**
     * Provides ranging measurement type value
     *
     * @return mRangingMeasuresType
     */
    public int getRangingMeasuresType() {
        return mRangingMeasuresType;
    }

    /**
     * Provides mac address mode
     *
     * @return mac address mode
     */
    public int getMacAddressMode() {
        return mMacAddressMode;
    }

    /**
     * Provides number of ranging measures
     *
     * @return number of ranging measures
     */
    public int getNoOfRangingMeasures() {
        return mNoOfRangingMeasures;
    }

    /**
     * Get RangingTwoWayMeasurements object
     *
     * @return Array of RangingTwoWayMeasurements
     */
    public UwbTwoWayMeasurementData[] getRangingMeasures() {
        return mRangingTwoWayMeasures;
    }

    /**
     * Get RangingTdoaMeasurements object
     *
     * @return Array of mRangingTdoaMeasures
     */
    public UwbTDoAMeasurementData[] getRangingTdoaMeasures() {
        return mRangingTdoaMeasures;
    }

    /**
     * Antenna pair for which measurements are reported
     */
    public int getAntennaPairInfo() {
        return mAntennaPairInfo;
    }

    /**
     * Wifi CoExistence Status Code
     */
    public int getWiFiCoExStatusCode() {
        return mWifiCoExStatusCode;
    }

    /**
     * Indicates whether Authenticity Tag Information is present in received Range Data.
     */
    public byte getIsAuthTagInfoPresenceFlag() {
        return mIsAuthTagInfoPresent;
    }

    /**
     * Authenticity Tag Information to be sent to Anchor.
     */
    public byte[] getAuthTagInfo() {
        return mAuthTagInfo;
    }

    /**
     * Encoded Range Data Notification
     */
    public byte[] getRangeNtfData() {
        return mRangeNtfData;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel carries no field names, so values are written in exactly the order the Parcel
        // constructor reads them. Adding, removing or reordering a field on only one side shifts
        // every later read.
        dest.writeLong(mSeqCounter);
        dest.writeLong(mSessionId);
        dest.writeInt(mRcrIndication);
        dest.writeLong(mCurrRangingInterval);
        dest.writeInt(mRangingMeasuresType);
        dest.writeInt(mMacAddressMode);
        dest.writeInt(mNoOfRangingMeasures);
        // Type 1 carries two way measurements, any other type TDoA measurements
        if (mRangingMeasuresType == 1) {
            // Type 1 has to come with the two way constructor, and any other type with the TDoA
            // one. Otherwise the array written here is the null one, and the measurements do not
            // reach the other side.
            dest.writeTypedArray(mRangingTwoWayMeasures, flags);
        } else {
            dest.writeTypedArray(mRangingTdoaMeasures, flags);
        }
        dest.writeInt(mAntennaPairInfo);
        dest.writeInt(mWifiCoExStatusCode);
        dest.writeByte(mIsAuthTagInfoPresent);
        // A null array is written as length -1 and read back as null. Events without an
        // authenticity tag or encoded notification therefore round-trip as null, not as empty
        // arrays.
        dest.writeByteArray(mAuthTagInfo);
        dest.writeByteArray(mRangeNtfData);
    }

    /**
     * Rebuilds an event from the layout writeToParcel produces. Only the array matching
     * mRangingMeasuresType is read, so the other array is always null after unparcelling.
     */
    protected UwbRangingDataEvent(Parcel in) {
        mSeqCounter = in.readLong();
        mSessionId = in.readLong();
        mRcrIndication = in.readInt();
        mCurrRangingInterval = in.readLong();
        mRangingMeasuresType = in.readInt();
        mMacAddressMode = in.readInt();
        mNoOfRangingMeasures = in.readInt();
        // The type has to be read before this point because it picks which creator parses the next
        // block. If it disagrees with the writer's branch, every field after the array is misread.
        if (mRangingMeasuresType == 1) {
            mRangingTwoWayMeasures = in.createTypedArray(UwbTwoWayMeasurementData.CREATOR);
        } else {
            mRangingTdoaMeasures = in.createTypedArray(UwbTDoAMeasurementData.CREATOR);
        }
        mAntennaPairInfo = in.readInt();
        mWifiCoExStatusCode = in.readInt();
        mIsAuthTagInfoPresent = in.readByte();
        mAuthTagInfo = in.createByteArray();
        mRangeNtfData = in.createByteArray();
    }

    public static final Creator<UwbRangingDataEvent> CREATOR = new Creator<UwbRangingDataEvent>() {
        @Override
        public UwbRangingDataEvent createFromParcel(Parcel in) {
            return new UwbRangingDataEvent(in);
        }

        @Override
        public UwbRangingDataEvent[] newArray(int size) {
            return new UwbRangingDataEvent[size];
        }
    };

    @Override
    public String toString() {
        // Only two way events print the authenticity tag and encoded notification. The TDoA
        // constructor always leaves them null.
        if (mRangingMeasuresType == 1) {
            return "UwbRangingDataEvent {" + "  SeqCounter = " + this.mSeqCounter + ", SessionId = " + this.mSessionId
                    + ", RcrIndication = " + this.mRcrIndication + ", CurrRangingInterval = "
                    + this.mCurrRangingInterval + ", RangingMeasuresType = " + this.mRangingMeasuresType
                    + ", MacAddressMode = " + this.mMacAddressMode + ", NoOfRangingMeasures = "
                    + this.mNoOfRangingMeasures + ", RangingTwoWayMeasures = "
                    + Arrays.toString(this.mRangingTwoWayMeasures) + " ,AntennaPairInfo = " + this.mAntennaPairInfo
                    + " ,WifiCoExStatusCode = " + this.mWifiCoExStatusCode + " ,AuthenticityTag = "
                    + UwbUtil.toHexString(this.mAuthTagInfo) + ", RangeNtfData = "
                    + UwbUtil.toHexString(this.mRangeNtfData) + '}';
        } else {
            return "UwbRangingDataEvent {" + "  SeqCounter = " + this.mSeqCounter + ", SessionId = " + this.mSessionId
                    + ", RcrIndication = " + this.mRcrIndication + ", CurrRangingInterval = "
                    + this.mCurrRangingInterval + ", RangingMeasuresType = " + this.mRangingMeasuresType
                    + ", MacAddressMode = " + this.mMacAddressMode + ", NoOfRangingMeasures = "
                    + this.mNoOfRangingMeasures + ", RangingTdoaMeasures = "
                    + Arrays.toString(this.mRangingTdoaMeasures) + " ,AntennaPairInfo = " + this.mAntennaPairInfo
                    + " ,WifiCoExStatusCode = " + this.mWifiCoExStatusCode + '}';
        }

    }
}
