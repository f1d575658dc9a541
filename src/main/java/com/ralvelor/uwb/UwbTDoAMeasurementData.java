package com.ralvelor.uwb;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One TDoA measurement entry, parcelled as an element of the TDoA array inside
 * UwbRangingDataEvent. Both constructors fill the same fields, but the shorter one leaves RSSI at
 * zero and the PDoA arrays null.
 */
public class UwbTDoAMeasurementData implements Parcelable {
    /**
     * MAC Address.
     */
    private byte[] mMacAddress;

    /**
     * The 0th bit represents Poll Frame, when set to 1 the 1st bit represents
     * Response Frame, when set to 1 the 2nd bit represents Final Frame.
     */
    private int mFrameType;

    /**
     * Non-Line-Of-Sight Feedback from Ranging Finder Algorithm.
     */
    private int mNLoS;

    /**
     * Angle of Arrival of Remote Device w.r.t Local Device in Azimuth scale.
     */
    private float mAoaAzimuth;

    /**
     * Figure of Merit value of Angle of Arrival barometer of local device
     * (AoaAzimuth).
     */

    private int mAoaAzimuthFoM;

    /**
     * Angle of Arrival of Remote Device w.r.t Local Device in Elevation scale.
     */
    private float mAoaElevation;

    /**
     * Figure of Merit value of Angle of Arrival barometer of local device
     * (AoaElevation).
     */
    private int mAoaElevationFoM;

    /**
     * The measurement timestamp of the event. (R-frame timestamp).
     */
    private long mRframeTimeStamp;

    /**
     * Blink frame number.
     */
    private long mBlinkFrameNo;

    /**
     * Specifies Device information.
     */
    private byte[] mDeviceInfo;

    /**
     * Specifies Blink payload data.
     */
    private byte[] mBlinkPayloadData;

    /**
     * CIR estimate of RX1 Diagonal of the Blink frame.
     */
    private float mRssiRX1;

    /**
     * CIR estimate of RX2 Diagonal of the Blink frame.
     */
    private float mRssiRX2;

    /**
     * List of PDoAs reported for each AoA of local device.
     */
    private float[] mPdoa;

    /**
     * Index of the PDoAs defined along the CIR peak position for which blink is
     * received.
     */

    private int[] mPdoaIndex;

    /**
     *
     * Range measurements constructor.
     *
     * @param macAddress       to set mac address
     * @param frameType        to set frame type
     * @param nLoS             to set NLoS
     * @param aoaAzimuth       to set angle of arrival azimuth
     * @param aoaAzimuthFom    to set angle of arrival azimuth fom
     * @param aoaElevation     to set angle of arrival elevation
     * @param aoaElevationFom  to set angle of arrival elevation fom
     * @param rframeTimeStamp  to set rframe timestamp
     * @param blinkFrameNo     to set blink frame number
     * @param deviceInfo       to set device information
     * @param blinkPayloadData to set blink payload data
     */
    public UwbTDoAMeasurementData(byte[] macAddress, int frameType, int nLoS, float aoaAzimuth, int aoaAzimuthFom,
                                  float aoaElevation, int aoaElevationFom, long rframeTimeStamp, long blinkFrameNo, byte[] deviceInfo,
                                  byte[] blinkPayloadData) {
        // Arrays are stored by reference, not copied, and the getters hand back the same arrays. A
        // later change by the caller or a reader shows up in this entry.
        mMacAddress = macAddress;
        mFrameType = frameType;
        mNLoS = nLoS;
        mAoaAzimuth = aoaAzimuth;
        mAoaAzimuthFoM = aoaAzimuthFom;
        mAoaElevation = aoaElevation;
        mAoaElevationFoM = aoaElevationFom;
        mRframeTimeStamp = rframeTimeStamp;
        mBlinkFrameNo = blinkFrameNo;
        mDeviceInfo = deviceInfo;
        mBlinkPayloadData = blinkPayloadData;
        // Entries built with this constructor report RSSI 0, which a reader cannot tell apart from
        // a measured 0. getPdoa and getPdoaIndex return null for them, and they still parcel and
        // unparcel as null.
        mRssiRX1 = 0;
        mRssiRX2 = 0;
        mPdoa = null;
        mPdoaIndex = null;
    }

    /**
     *
     * Range measurements constructor.
     *
     * @param macAddress          to set mac address
     * @param frameType           to set frame type
     * @param nLoS                to set NLoS
     * @param aoaAzimuth          to set angle of arrival azimuth
     * @param aoaAzimuthFom       to set angle of arrival azimuth fom
     * @param aoaElevation        to set angle of arrival elevation
     * @param aoaElevationFom     to set angle of arrival elevation fom
     * @param rframeTimeStamp     to set rframe timestamp
     * @param blinkFrameNo        to set blink frame number
     * @param deviceInfo          to set device information
     * @param blinkPayloadData    to set blink payload data
     * @param rssirx1             to set RSSI details of RX1 Antenna
     * @param rssirx2             to set RSSI details of RX2 Antenna
     * @param pdoa                to set pdoa defined along cir peak
     * @param pdoaIndex           to set all PDoA index defined along the cir peak
     */
    public UwbTDoAMeasurementData(byte[] macAddress, int frameType, int nLoS, float aoaAzimuth, int aoaAzimuthFom,
                                  float aoaElevation, int aoaElevationFom, long rframeTimeStamp, long blinkFrameNo, byte[] deviceInfo,
                                  byte[] blinkPayloadData, float rssirx1, float rssirx2, float[] pdoa, int[] pdoaIndex) {
        mMacAddress = macAddress;
        mFrameType = frameType;
        mNLoS = nLoS;
        mAoaAzimuth = aoaAzimuth;
        mAoaAzimuthFoM = aoaAzimuthFom;
        mAoaElevation = aoaElevation;
        mAoaElevationFoM = aoaElevationFom;
        mRframeTimeStamp = rframeTimeStamp;
        mBlinkFrameNo = blinkFrameNo;
        mDeviceInfo = deviceInfo;
        mBlinkPayloadData = blinkPayloadData;
        mRssiRX1 = rssirx1;
        mRssiRX2 = rssirx2;
        // The PDoA values and their indices are stored by reference. Their lengths are never
        // checked against each other, so a reader cannot assume index i of one matches index i of
        // the other.
        mPdoa = pdoa;
        mPdoaIndex = pdoaIndex;

    }

    /**
     * MAC Address.
     *
     * @return mac address
     */
    public byte[] getMacAddress() {
        return mMacAddress;
    }

    /**
     * Frame type value
     *
     * @return 0th bit when set to Poll frame type, 1st bit when set to Response
     * frame type, 2nd bit when set to Final frame type.
     */
    public int getFrameType() {
        // The value is a bit mask, not a single code. For example 5 (binary 101) has bit 0 and bit
        // 2 set, and 7 has all three bits set.
        return mFrameType;
    }

    /**
     * Non-Line-Of-Sight Feedback from Ranging Finder Algorithm.
     *
     * @return NLOS value
     */
    public int getNLoS() {
        return mNLoS;
    }

    /**
     * Angle of Arrival of Remote Device w.r.t Local Device in Azimuth scale in
     * Float.
     *
     * @return angle
     */
    public float getAoaAzimuth() {
        return mAoaAzimuth;
    }

    /**
     * Figure of Merit value of Angle of Arrival barometer of local device.
     *
     * @return AOA of FOM value
     */
    public int getAoaAzimuthFoM() {
        return mAoaAzimuthFoM;
    }

    /**
     * Angle of Arrival of Remote Device w.r.t Local Device in Elevation scale in
     * Float.
     *
     * @return angle
     */
    public float getAoaElevation() {
        return mAoaElevation;
    }

    /**
     * Figure of Merit value of Angle of Arrival barometer of local device.
     *
     * @return AOA ELEVATION of FOM value
     */
    public int getAoaElevationFoM() {
        return mAoaElevationFoM;
    }

    /**
     * The measurement timestamp of the event. (R-frame timestamp).
     *
     * @return the measurement timestamp value
     */
    public long getRframeTimeStamp() {
        return mRframeTimeStamp;
    }

    /**
     * Indicates Blink frame number.
     *
     * @return Blink frame number
     */
    public long getBlinkFrameNo() {
        return mBlinkFrameNo;
    }

    /**
     * Specifies Device information.
     *
     * @return Device information
     */
    public byte[] getDeviceInfo() {
        return mDeviceInfo;
    }

    /**
     * Indicates the Blink payload data.
     *
     * @return Blink payload data
     */
    public byte[] getBlinkPayloadData() {
        return mBlinkPayloadData;
    }

    /**
     * Get PDoAs reported for each AoA of local device
     *
     * @return PDoA values
     */
    public float[] getPdoa() {
        return mPdoa;
    }

    /**
     * Get all PDoA index defined along the CIR peak
     *
     * @return pdoa all pdoa index defined along cir peak
     */
    public int[] getPdoaIndex() {
        return mPdoaIndex;
    }

    /**
     * Get RSSI details of RX1 Antenna
     *
     * @return RX1 Antenna RSSI details
     */
    public float getRssiRX1() {
        return mRssiRX1;
    }

    /**
     * Get RSSI details of RX2 Antenna
     *
     * @return RX2 Antenna RSSI details
     */
    public float getRssiRX2() {
        return mRssiRX2;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The fifteen fields go out in the same order the Parcel constructor reads them. The byte,
        // float and int arrays carry their own length, and a null array is written as length -1
        // and comes back as null.
        dest.writeByteArray(mMacAddress);
        dest.writeInt(mFrameType);
        dest.writeInt(mNLoS);
        dest.writeFloat(mAoaAzimuth);
        dest.writeInt(mAoaAzimuthFoM);
        dest.writeFloat(mAoaElevation);
        dest.writeInt(mAoaElevationFoM);
        dest.writeLong(mRframeTimeStamp);
        dest.writeLong(mBlinkFrameNo);
        dest.writeByteArray(mDeviceInfo);
        dest.writeByteArray(mBlinkPayloadData);
        dest.writeFloat(mRssiRX1);
        dest.writeFloat(mRssiRX2);
        dest.writeFloatArray(mPdoa);
        dest.writeIntArray(mPdoaIndex);
    }

    /**
     * Must read exactly the sequence writeToParcel writes. This object is read as one element of a
     * typed array, so a shifted read here also garbles every later entry and the remaining fields
     * of the enclosing UwbRangingDataEvent.
     */
    protected UwbTDoAMeasurementData(Parcel in) {
        mMacAddress = in.createByteArray();
        mFrameType = in.readInt();
        mNLoS = in.readInt();
        mAoaAzimuth = in.readFloat();
        mAoaAzimuthFoM = in.readInt();
        mAoaElevation = in.readFloat();
        mAoaElevationFoM = in.readInt();
        mRframeTimeStamp = in.readLong();
        mBlinkFrameNo = in.readLong();
        mDeviceInfo = in.createByteArray();
        mBlinkPayloadData = in.createByteArray();
        mRssiRX1 = in.readFloat();
        mRssiRX2 = in.readFloat();
        mPdoa = in.createFloatArray();
        mPdoaIndex = in.createIntArray();
    }

    /**
     * UwbRangingDataEvent uses this creator to rebuild its TDoA array whenever the ranging type is
     * not 1.
     */
    public static final Creator<UwbTDoAMeasurementData> CREATOR = new Creator<UwbTDoAMeasurementData>() {
        @Override
        public UwbTDoAMeasurementData createFromParcel(Parcel in) {
            return new UwbTDoAMeasurementData(in);
        }

        @Override
        public UwbTDoAMeasurementData[] newArray(int size) {
            return new UwbTDoAMeasurementData[size];
        }
    };

    @Override
    public String toString() {
        return "RangingMeasures {" + "  MacAddress = " + UwbUtil.toHexString(this.mMacAddress) + ", FrameType = "
                + this.mFrameType + ", NLoS = " + this.mNLoS + ", AoaAzimuth = " + this.mAoaAzimuth
                + ", AoaAzimuthFoM = " + this.mAoaAzimuthFoM + ", AoaElevation = " + this.mAoaElevation
                + ", AoaElevationFoM = " + this.mAoaElevationFoM + ", RframeTimeStamp = " + this.mRframeTimeStamp
                + ", BlinkFrameNo = " + this.mBlinkFrameNo + ", DeviceInfo = "
                + UwbUtil.toHexString(this.mDeviceInfo) + ", BlinkPayloadData = "
                + UwbUtil.toHexString(this.mBlinkPayloadData) + ", RssiRx1 = " + this.mRssiRX1 + ", RssiRx2 = "
                + this.mRssiRX2 + ", Pdoa = " + UwbUtil.toFloatString(this.mPdoa) + ", PdoaIndex = "
                + UwbUtil.toIntString(this.mPdoaIndex) + '}';
    }
}
