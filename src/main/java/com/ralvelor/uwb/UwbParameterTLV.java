/*
 * Holds a named parameter either as a length and byte value or as a single status byte, and
 * carries it as a Parcelable. Which constructor is called decides which of those fields are
 * filled. Parcelling and equality work the same way for both shapes.
 */
package com.ralvelor.uwb;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * class for TLV information
 */
public final class UwbParameterTLV implements Parcelable {
    private String mType;
    private int mLength;
    private byte[] mValue;

    /**
     * Set only by the two-argument status constructor. Objects built with the value constructor
     * keep the default 0.
     */
    private byte mParamStatus;

    /**
     * The length is stored as passed, not taken from value.length, so the two can differ.
     */
    public UwbParameterTLV(String type, int length, byte[] value) {
        this.mType = type;
        this.mLength = length;
        this.mValue = value;
    }

    /**
     * Leaves mLength at 0 and mValue at null. writeToParcel still writes both, and the null value
     * is read back as null.
     */
    public UwbParameterTLV(String type, byte paramstatus) {
        this.mType = type;
        this.mParamStatus = paramstatus;
    }

    public String getType() {
        return mType;
    }

    public int getLength() {
        return mLength;
    }

    public byte[] getValue() {
        return mValue;
    }

    public byte getParamStatus() {
        return mParamStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * All four fields are written whichever constructor built the object, so both shapes
     * round-trip through the same layout. The Parcel constructor must keep this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mType);
        dest.writeInt(this.mLength);
        dest.writeByteArray(this.mValue);
        dest.writeByte(this.mParamStatus);

    }

    protected UwbParameterTLV(Parcel in) {
        this.mType = in.readString();
        this.mLength = in.readInt();
        this.mValue = in.createByteArray();
        this.mParamStatus = in.readByte();
    }

    public static final Creator<UwbParameterTLV> CREATOR = new Creator<UwbParameterTLV>() {
        @Override
        public UwbParameterTLV createFromParcel(Parcel source) {
            return new UwbParameterTLV(source);
        }

        @Override
        public UwbParameterTLV[] newArray(int size) {
            return new UwbParameterTLV[size];
        }
    };

    @Override
    public String toString() {

        return "UwbParameterTLV { " +
                "Type='" + mType + '\'' +
                ", Length=" + mLength +
                ", Value=" + UwbUtil.toHexString(mValue)+
                ", paramstatus=" + mParamStatus +
                '}';
    }

    /**
     * Only the type decides equality, so two TLVs with the same type but different values or
     * statuses compare equal. A HashSet would therefore keep just one of them.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        UwbParameterTLV that = (UwbParameterTLV) o;
        return Objects.equals(mType, that.mType);
    }

    /**
     * Hashes only mType, matching equals. A null type hashes to 0.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(mType);
    }
}
