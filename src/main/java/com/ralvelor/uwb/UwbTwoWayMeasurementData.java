package com.ralvelor.uwb;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable snapshot of one two-way ranging result for a single responder, holding values
 * measured at this device and at the destination. Fields are set only by the constructors.
 */
public class UwbTwoWayMeasurementData implements Parcelable {
    /**
     * The Responser Address, MAC address of the responsing device.
     */
    private byte[] mMacAddress;
    /**
     * The ranging status of this ranging data.
     */
    private int mRangingStatus;
    /**
     * @brief non-line-of-sight indicator (if antenna path is blocked).
     */
    private int mNLoS;
    /**
     * @brief The measured range
     */
    private int mDistance;
    /**
     * @brief Angle of Arrival azimuth
     */
    private float mAoaAzimuth;
    /**
     * @brief Angle of Arrival azimuth Figure of Merit
     */
    private int mAoaAzimuthFoM;
    /**
     * @brief Angle of Arrival elevation
     */
    private float mAoaElevation;
    /**
     * @brief Angle of Arrival elevation Figure of Merit
     */
    private int mAoaElevationFoM;
    /**
     * @brief Angle of Arrival azimuth at destination
     */
    private float mAoaDestAzimuth;
    /**
     * @brief Angle of Arrival azimuth Figure of Merit at destination
     */
    private int mAoaDestAzimuthFoM;
    /**
     * @brief Angle of Arrival elevation at destination
     */
    private float mAoaDestElevation;
    /**
     * @brief Angle of Arrival elevation Figure of Merit at destination
     */
    private int mAoaDestElevationFoM;
    /**
     * @brief Slot Index
     */
    private int mSlotIndex;
    /**
     * @brief RSSI for Rx 1
     */
    private float mRssiRX1;
    /**
     * @brief RSSI for Rx 2
     */
    private float mRssiRX2;

    /**
     * @brief Second measured range
     */
    private int mDistance2;
    /**
     * @brief PDOA values
     */
    private float[] mPdoa;
    /**
     * @brief PDOA indexes
     */
    private int[] mPdoaIndex;


    /**
     * Short form for results without RSSI, second range or PDoA. RSSI and Distance2 become 0 and
     * both PDoA arrays stay null, so readers must null-check getPdoa and getPdoaIndex.
     */
    public UwbTwoWayMeasurementData(byte[] MacAddress, int RangingStatus, int NLoS, int Distance, float AoaAzimuth, int AoaAzimuthFoM,
                                    float AoaElevation, int AoaElevationFoM, float AoaDestAzimuth, int AoaDestAzimuthFoM, float AoaDestElevation, int AoaDestElevationFoM, int SlotIndex) {
        mMacAddress = MacAddress;
        mRangingStatus = RangingStatus;
        mNLoS = NLoS;
        mDistance = Distance;
        mAoaAzimuth = AoaAzimuth;
        mAoaAzimuthFoM = AoaAzimuthFoM;
        mAoaElevation = AoaElevation;
        mAoaElevationFoM = AoaElevationFoM;
        mAoaDestAzimuth = AoaDestAzimuth;
        mAoaDestAzimuthFoM = AoaDestAzimuthFoM;
        mAoaDestElevation = AoaDestElevation;
        mAoaDestElevationFoM = AoaDestElevationFoM;
        mSlotIndex = SlotIndex;
        mRssiRX1 = 0.0f;
        mRssiRX2 = 0.0f;
        mDistance2 = 0;
        mPdoa = null;
        mPdoaIndex = null;
    }

    /**
     * All arrays are kept by reference, not copied, so later changes by the caller show through
     * this object.
     */
    public UwbTwoWayMeasurementData(byte[] MacAddress, int RangingStatus, int NLoS, int Distance, float AoaAzimuth, int AoaAzimuthFoM,
                                    float AoaElevation, int AoaElevationFoM, float AoaDestAzimuth, int AoaDestAzimuthFoM, float AoaDestElevation, int AoaDestElevationFoM,
                                    int SlotIndex, float RssiRX1, float RssiRX2,
                                    int Distance2, float[] Pdoa, int[] PdoaIndex) {
        mMacAddress = MacAddress;
        mRangingStatus = RangingStatus;
        mNLoS = NLoS;
        mDistance = Distance;
        mAoaAzimuth = AoaAzimuth;
        mAoaAzimuthFoM = AoaAzimuthFoM;
        mAoaElevation = AoaElevation;
        mAoaElevationFoM = AoaElevationFoM;
        mAoaDestAzimuth = AoaDestAzimuth;
        mAoaDestAzimuthFoM = AoaDestAzimuthFoM;
        mAoaDestElevation = AoaDestElevation;
        mAoaDestElevationFoM = AoaDestElevationFoM;
        mSlotIndex = SlotIndex;
        mRssiRX1 = RssiRX1;
        mRssiRX2 = RssiRX2;
        mDistance2 = Distance2;
        mPdoa = Pdoa;
        mPdoaIndex = PdoaIndex;
    }

    /**
     * @return The Responser Address of the device.
     */
    public byte[] getMacAddress() {
        // Returns the stored array itself; writing into it changes this object's state.
        return mMacAddress;
    }

    /**
     * @return The ranging status
     */
    public int getRangingStatus() {
        return mRangingStatus;
    }

    /**
     * @return non-line-of-sight indicator
     */
    public int getNLoS() {
        return mNLoS;
    }

    /**
     * @return The measured range
     */
    public int getDistance() {
        return mDistance;
    }

    /**
     * @return The Angle of Arrival azimuth measured at device
     */
    public float getAoaAzimuth() {
        return mAoaAzimuth;
    }

    /**
     * @return The Angle of Arrival azimuth FOM measured at device
     */
    public int getAoaAzimuthFoM() {
        return mAoaAzimuthFoM;
    }


    /**
     * @return The aoa elevation value measured at device
     */
    public float getAoaElevation() {
        return mAoaElevation;
    }

    /**
     * @return The aoa elevation FOM value measured at device
     */
    public int getAoaElevationFoM() {
        return mAoaElevationFoM;
    }


    /**
     * @return The Angle of Arrival azimuth measured at destination
     */
    public float getAoaDestAzimuth() {
        return mAoaDestAzimuth;
    }

    /**
     * @return The Angle of Arrival azimuth FOM measured at destination
     */
    public int getAoaDestAzimuthFoM() {
        return mAoaDestAzimuthFoM;
    }


    /**
     * @return The aoa elevation value measured at destination
     */
    public float getAoaDestElevation() {
        return mAoaDestElevation;
    }

    /**
     * @return The aoa elevation FOM value measured at destination
     */
    public int getAoaDestElevationFoM() {
        return mAoaDestElevationFoM;
    }

    /**
     * @return mSlotIndex
     */
    public int getSlotIndex() {
        return mSlotIndex;
    }

    /**
     * @return The second measured range
     */
    public int getDistance2() {
        return mDistance2;
    }

    /**
     * @return The PDoA values
     */
    public float[] getPdoa() {
        return mPdoa;
    }

    /**
     * @return PDOA indexes
     */
    public int[] getPdoaIndex() {
        return mPdoaIndex;
    }

    /**
     * @return The RSSI value for Rx 1
     */
    public float getRssiRX1() {
        return mRssiRX1;
    }

    /**
     * @return The RSSI value for Rx 2
     */
    public float getRssiRX2() {
        return mRssiRX2;
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used to write the data in the parcel.
     *
     * @param dest  a parcel object
     * @param flags additional flags about how the object should be written
     *              value is either 0 or Parcelable.PARCELABLE_WRITE_RETURN_VALUE
     */
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here is the wire format and must match the Parcel constructor exactly.
        // Parcel stores no field names, so reordering or adding a field on one side only shifts
        // every later read onto the wrong value.
        dest.writeByteArray(this.mMacAddress);
        dest.writeInt(this.mRangingStatus);
        dest.writeInt(this.mNLoS);
        dest.writeInt(this.mDistance);
        dest.writeFloat(this.mAoaAzimuth);
        dest.writeInt(this.mAoaAzimuthFoM);
        dest.writeFloat(this.mAoaElevation);
        dest.writeInt(this.mAoaElevationFoM);
        dest.writeFloat(this.mAoaDestAzimuth);
        dest.writeInt(this.mAoaDestAzimuthFoM);
        dest.writeFloat(this.mAoaDestElevation);
        dest.writeInt(this.mAoaDestElevationFoM);
        dest.writeInt(this.mSlotIndex);
        dest.writeFloat(this.mRssiRX1);
        dest.writeFloat(this.mRssiRX2);
        dest.writeInt(this.mDistance2);
        // Null arrays are written as length -1 and come back as null from createFloatArray and
        // createIntArray, so the null PDoA from the short constructor survives a round trip.
        dest.writeFloatArray(this.mPdoa);
        dest.writeIntArray(this.mPdoaIndex);
    }

    /**
     * Reads fields in the same order writeToParcel writes them. CREATOR calls it.
     */
    protected UwbTwoWayMeasurementData(Parcel in) {
        this.mMacAddress = in.createByteArray();
        this.mRangingStatus = in.readInt();
        this.mNLoS = in.readInt();
        this.mDistance = in.readInt();
        this.mAoaAzimuth = in.readFloat();
        this.mAoaAzimuthFoM = in.readInt();
        this.mAoaElevation = in.readFloat();
        this.mAoaElevationFoM = in.readInt();
        this.mAoaDestAzimuth = in.readFloat();
        this.mAoaDestAzimuthFoM = in.readInt();
        this.mAoaDestElevation = in.readFloat();
        this.mAoaDestElevationFoM = in.readInt();
        this.mSlotIndex = in.readInt();
        this.mRssiRX1 = in.readFloat();
        this.mRssiRX2 = in.readFloat();
        this.mDistance2 = in.readInt();
        this.mPdoa = in.createFloatArray();
        this.mPdoaIndex = in.createIntArray();
    }

    /**
     * Android finds this field by the name CREATOR when unparcelling, so renaming it breaks
     * reading the object back.
     */
    public static final Parcelable.Creator<UwbTwoWayMeasurementData> CREATOR = new Parcelable.Creator<UwbTwoWayMeasurementData>() {

        @Override
        public UwbTwoWayMeasurementData createFromParcel(Parcel source) {
            return new UwbTwoWayMeasurementData(source);
        }

        @Override
        public UwbTwoWayMeasurementData[] newArray(int size) {
            return new UwbTwoWayMeasurementData[size];
        }
    };

    @Override
    public String toString() {
        // Null MAC or PDoA arrays print as "null" because the UwbUtil helpers return null for null
        // input. SlotIndex is shown with its bytes in little-endian order, so slot 1 prints as
        // 0x01000000.
        return "UwbTwoWayMeasurementData" + " {" +
                "  MacAddress = " + UwbUtil.toHexString(mMacAddress) +
                ", RangingStatus = " + mRangingStatus +
                ", NLoS = " + mNLoS +
                ", Distance = " + mDistance +
                ", AoaAzimuth = " + mAoaAzimuth +
                ", AoaAzimuthFoM = " + mAoaAzimuthFoM +
                ", AoaElevation = " + mAoaElevation +
                ", AoaElevationFoM = " + mAoaElevationFoM +
                ", AoaDestAzimuth = " + mAoaDestAzimuth +
                ", AoaDestAzimuthFoM = " + mAoaDestAzimuthFoM +
                ", AoaDestElevation = " + mAoaDestElevation +
                ", AoaDestElevationFoM = " + mAoaDestElevationFoM +
                ", SlotIndex = " + "0x" + UwbUtil.toHexString(mSlotIndex) +
                ", RssiRx1 = " + mRssiRX1 +
                ", RssiRx2 = " + mRssiRX2 +
                ", Distance2 = " + mDistance2 +
                ", Pdoa = " + UwbUtil.toFloatString(mPdoa) +
                ", PdoaIndex = " + UwbUtil.toIntString(mPdoaIndex) +
                "}";
    }
}
