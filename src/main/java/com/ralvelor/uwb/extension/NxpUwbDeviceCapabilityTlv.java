package com.ralvelor.uwb.extension;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvelor.uwb.UwbUtil;

import java.util.Objects;

/**
 * Class represents a Tlv entry of a device capability information.
 *
 */
public final class NxpUwbDeviceCapabilityTlv implements Parcelable {
    private String mType;
    /**
     * Kept exactly as given and never checked against mValue.length, so the two can disagree.
     */
    private int mLength;
    private byte[] mValue;

    /**
     * To store device capability TLV's for UWBS supported features.
     *
     * @param type    Type of the capability.
     * @param length  Length of the capability value.
     * @param value   value of capability type.
     *
     */
    public NxpUwbDeviceCapabilityTlv(String type, int length, byte[] value) {
        this.mType = type;
        this.mLength = length;
        this.mValue = value;
    }

    /**
     * get Type of the capability parameter
     *
     * @return type of capability parameter
     */

    public String getType() {
        return mType;
    }

    /**
     * get Length of the capability parameter value
     *
     * @return length of the capability parameter value
     */

    public int getLength() {
        return mLength;
    }

    /**
     * get Value of the capability parameter
     *
     * @return value of the capability parameter
     */

    public byte[] getValue() {
        // The constructor stores the array without copying it, and this returns that same array,
        // so a change made through either reference is seen by both.
        return mValue;
    }

    /**
     * Describe the kinds of special objects contained in this Parcelable instance's marshaled representation.
     *
     * @return a bitmask indicating the set of special object types marshalled by the Parcelable.
     */

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      // The Parcel constructor must read in this same order: type, then length, then value.
      // writeByteArray and createByteArray carry a null value through as null.
      dest.writeString(mType);
      dest.writeInt(this.mLength);
      dest.writeByteArray(this.mValue);
    }

    protected NxpUwbDeviceCapabilityTlv(Parcel in) {
        this.mType = in.readString();
        this.mLength = in.readInt();
        this.mValue = in.createByteArray();
    }

    public static final Creator<NxpUwbDeviceCapabilityTlv> CREATOR = new Creator<NxpUwbDeviceCapabilityTlv>() {
        @Override
        public NxpUwbDeviceCapabilityTlv createFromParcel(Parcel source) {
            return new NxpUwbDeviceCapabilityTlv(source);
        }

        @Override
        public NxpUwbDeviceCapabilityTlv[] newArray(int size) {
            return new NxpUwbDeviceCapabilityTlv[size];
        }
    };

    /**
     * toString() method
     *
     * @return String
     */
    @Override
    public String toString() {
        return "NxpUwbDeviceCapabilityTlv " +
                "{ " +
                "Type=" + '\''  +mType + '\'' +
                ", Length=" + mLength +
                ", Value=" + UwbUtil.toHexString(mValue) +
                '}';
    }

    /**
     * equals() method, comparing the type only
     *
     * @return boolean
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NxpUwbDeviceCapabilityTlv that = (NxpUwbDeviceCapabilityTlv) o;
        // Only the type is compared. Two entries of the same type but with a different length or
        // value are equal, so List.contains or indexOf finds an entry by its type alone.
        return Objects.equals(mType, that.mType);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(mType);
    }
}
