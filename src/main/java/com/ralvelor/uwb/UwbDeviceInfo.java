/*
 * Holds the version numbers, device name and chip ID reported by a UWB device, and carries them
 * across Android process boundaries as a Parcelable. A value is built either by the 25-argument
 * constructor or, on the receiving side, by CREATOR through the Parcel constructor. writeToParcel
 * and the Parcel constructor share one fixed field order, so each must mirror the other. Apart
 * from that, the getters and toString only read the fields, and nothing changes them after
 * construction.
 */
package com.ralvelor.uwb;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Version and identity information of the UWB device.
 */
public class UwbDeviceInfo implements Parcelable {

    private int mUciMajorVersion;
    private int mUciMinorVersion;

    private int mMacMajorVersion;
    private int mMacMinorVersion;

    private int mPhyMajorVersion;
    private int mPhyMinorVersion;

    private int mUciTestMajorVersion;
    private int mUciTestMinorVersion;

    private int mMwMajorVersion;
    private int mMwMinorVersion;

    private int mFwMajorVersion;
    private int mFwMinorVersion;
    private int mFwRcVersion;

    private int mVendorUciMajorVersion;
    private int mVendorUciMinorVersion;
    private int mVendorUciPatchVersion;
    /**
     * The constructor and getters keep the caller's arrays without copying, so a change made
     * through either side shows in the other and in later parcels. The constructor reverses the
     * device name in place, so the caller's array is reversed too.
     */
    private byte[] mDeviceName;
    private byte[] mChipId;
    private int mFiraUciGenMajorVersion;
    private int mFiraUciGenMinorVersion;
    private int mFiraUciGenPatchVersion;
    private int mFiraUciTestMajorVersion;
    private int mFiraUciTestMinorVersion;
    private int mFiraUciTestPatchVersion;
    private int mUwbsMaxPpmValue;


    /**
     * All parameters are positional. The two byte arrays sit at 9th (device name) and 18th (chip
     * ID) place, and the other 23 are ints, so swapping two adjacent ints still compiles and
     * quietly stores the wrong version. The three UCI version parameters that follow the firmware
     * RC version fill the vendor UCI fields.
     */
    public UwbDeviceInfo(int mUciMajorVersion, int mUciMinorVersion, int mMacMajorVersion,
            int mMacMinorVersion, int mPhyMajorVersion, int mPhyMinorVersion,
            int mUciTestMajorVersion, int mUciTestMinorVersion, byte[] mDeviceName,
            int mMwMajorVersion, int mMwMinorVersion, int mFwMajorVersion, int mFwMinorVersion,
            int mFwRcVersion, int nxpUciMajorVersion, int nxpUciMinorVersion,
            int nxpUciPatchVersion, byte[] mChipId, int mFiraUciGenMajorVersion,
            int mFiraUciGenMinorVersion, int mFiraUciGenPatchVersion,
            int mFiraUciTestMajorVersion, int mFiraUciTestMinorVersion,
            int mFiraUciTestPatchVersion, int mUwbsMaxPpmValue) {
        this.mUciMajorVersion = mUciMajorVersion;
        this.mUciMinorVersion = mUciMinorVersion;
        this.mMacMajorVersion = mMacMajorVersion;
        this.mMacMinorVersion = mMacMinorVersion;
        this.mPhyMajorVersion = mPhyMajorVersion;
        this.mPhyMinorVersion = mPhyMinorVersion;
        this.mUciTestMajorVersion = mUciTestMajorVersion;
        this.mUciTestMinorVersion = mUciTestMinorVersion;
        this.mDeviceName = mDeviceName;
        // Only this constructor applies the reversal. The Parcel constructor takes the bytes
        // exactly as they were written, so a copy rebuilt from a parcel keeps the already reversed
        // order instead of flipping it back.
        UwbUtil.getReverseArray(this.mDeviceName);
        this.mMwMajorVersion = mMwMajorVersion;
        this.mMwMinorVersion = mMwMinorVersion;
        this.mFwMajorVersion = mFwMajorVersion;
        this.mFwMinorVersion = mFwMinorVersion;
        this.mFwRcVersion = mFwRcVersion;
        this.mVendorUciMajorVersion = nxpUciMajorVersion;
        this.mVendorUciMinorVersion = nxpUciMinorVersion;
        this.mVendorUciPatchVersion = nxpUciPatchVersion;
        this.mChipId = mChipId;
        this.mFiraUciGenMajorVersion = mFiraUciGenMajorVersion;
        this.mFiraUciGenMinorVersion = mFiraUciGenMinorVersion;
        this.mFiraUciGenPatchVersion = mFiraUciGenPatchVersion;
        this.mFiraUciTestMajorVersion = mFiraUciTestMajorVersion;
        this.mFiraUciTestMinorVersion = mFiraUciTestMinorVersion;
        this.mFiraUciTestPatchVersion = mFiraUciTestPatchVersion;
        this.mUwbsMaxPpmValue = mUwbsMaxPpmValue;
    }

    public int getUciMajorVersion() {
        return mUciMajorVersion;
    }

    public int getUciMinorVersion() {
        return mUciMinorVersion;
    }

    public int getMacMajorVersion() {
        return mMacMajorVersion;
    }

    public int getMacMinorVersion() {
        return mMacMinorVersion;
    }

    public int getPhyMajorVersion() {
        return mPhyMajorVersion;
    }

    public int getPhyMinorVersion() {
        return mPhyMinorVersion;
    }

    public int getUciTestMajorVersion() {
        return mUciTestMajorVersion;
    }

    public int getUciTestMinorVersion() {
        return mUciTestMinorVersion;
    }

    public int getMwMajorVersion() {
        return mMwMajorVersion;
    }

    public int getMwMinorVersion() {
        return mMwMinorVersion;
    }

    public byte[] getDeviceName() {
        return mDeviceName;
    }

    public int getFwMajorVersion() {
        return mFwMajorVersion;
    }

    public int getFwMinorVersion() {
        return mFwMinorVersion;
    }

    public int getFwRcVersion() {
        return mFwRcVersion;
    }

    public int getVendorUciMajorVersion() {
        return mVendorUciMajorVersion;
    }

    public int getVendorUciMinorVersion() {
        return mVendorUciMinorVersion;
    }

    public int getVendorUciPatchVersion() {
        return mVendorUciPatchVersion;
    }

    public byte[] getChipId() {
        return mChipId;
    }

    public int getFiraUciGenMajorVersion() {
        return mFiraUciGenMajorVersion;
    }

    public int getFiraUciGenMinorVersion() {
        return mFiraUciGenMinorVersion;
    }

    public int getFiraUciGenPatchVersion() {
        return mFiraUciGenPatchVersion;
    }

    public int getFiraUciTestMajorVersion() {
        return mFiraUciTestMajorVersion;
    }

    public int getFiraUciTestMinorVersion() {
        return mFiraUciTestMinorVersion;
    }

    public int getFiraUciTestPatchVersion() {
        return mFiraUciTestPatchVersion;
    }

    public int getUwbsMaxPpmValue() {
        return mUwbsMaxPpmValue;
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors, which fits here because
     * every field is an int or a byte array.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel data carries no field tags, so values are matched purely by position. This sequence
     * must stay identical to the reads in the Parcel constructor. For example, writing the MW pair
     * before the device name would make the reader treat MwMajorVersion as the array's length
     * prefix, and every field after that would shift.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mUciMajorVersion);
        dest.writeInt(mUciMinorVersion);

        dest.writeInt(mMacMajorVersion);
        dest.writeInt(mMacMinorVersion);

        dest.writeInt(mPhyMajorVersion);
        dest.writeInt(mPhyMinorVersion);

        dest.writeInt(mUciTestMajorVersion);
        dest.writeInt(mUciTestMinorVersion);

        // writeByteArray stores a length prefix followed by the bytes, and a null array is written
        // as a marker that createByteArray turns back into null. A null device name or chip ID
        // therefore survives the round trip as null.
        dest.writeByteArray(mDeviceName);

        dest.writeInt(mMwMajorVersion);
        dest.writeInt(mMwMinorVersion);

        dest.writeInt(mFwMajorVersion);
        dest.writeInt(mFwMinorVersion);
        dest.writeInt(mFwRcVersion);

        dest.writeInt(mVendorUciMajorVersion);
        dest.writeInt(mVendorUciMinorVersion);
        dest.writeInt(mVendorUciPatchVersion);

        dest.writeByteArray(mChipId);

        dest.writeInt(mFiraUciGenMajorVersion);
        dest.writeInt(mFiraUciGenMinorVersion);
        dest.writeInt(mFiraUciGenPatchVersion);

        dest.writeInt(mFiraUciTestMajorVersion);
        dest.writeInt(mFiraUciTestMinorVersion);
        dest.writeInt(mFiraUciTestPatchVersion);

        // New fields are easiest to add after this line and after the matching read at the end of
        // the Parcel constructor, which keeps the two sequences in step.
        dest.writeInt(mUwbsMaxPpmValue);
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. It is reached through
     * CREATOR when Android unparcels a UwbDeviceInfo.
     */
    protected UwbDeviceInfo(Parcel in) {
        mUciMajorVersion = in.readInt();
        mUciMinorVersion = in.readInt();

        mMacMajorVersion = in.readInt();
        mMacMinorVersion = in.readInt();

        mPhyMajorVersion = in.readInt();
        mPhyMinorVersion = in.readInt();

        mUciTestMajorVersion = in.readInt();
        mUciTestMinorVersion = in.readInt();

        mDeviceName = in.createByteArray();

        mMwMajorVersion = in.readInt();
        mMwMinorVersion = in.readInt();

        mFwMajorVersion = in.readInt();
        mFwMinorVersion = in.readInt();
        mFwRcVersion = in.readInt();

        mVendorUciMajorVersion = in.readInt();
        mVendorUciMinorVersion = in.readInt();
        mVendorUciPatchVersion = in.readInt();

        mChipId = in.createByteArray();

        mFiraUciGenMajorVersion = in.readInt();
        mFiraUciGenMinorVersion = in.readInt();
        mFiraUciGenPatchVersion = in.readInt();

        mFiraUciTestMajorVersion = in.readInt();
        mFiraUciTestMinorVersion = in.readInt();
        mFiraUciTestPatchVersion = in.readInt();

        mUwbsMaxPpmValue = in.readInt();
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances. newArray
     * only allocates a typed array of nulls for the framework to fill.
     */
    public static final Creator<UwbDeviceInfo> CREATOR = new Creator<UwbDeviceInfo>() {
        @Override
        public UwbDeviceInfo createFromParcel(Parcel source) {
            return new UwbDeviceInfo(source);
        }

        @Override
        public UwbDeviceInfo[] newArray(int size) {
            return new UwbDeviceInfo[size];
        }
    };

    /**
     * Both byte arrays are printed in hex through UwbUtil. The fields appear here in a different
     * order from the parcel layout, and that order matters only for reading logs.
     */
    @Override
    public String toString() {
        return "UwbDeviceInfo {" +
                " DeviceName = " + UwbUtil.toHexString(mDeviceName) +
                ", UciMajorVersion = " + mUciMajorVersion +
                ", UciMinorVersion = " + mUciMinorVersion +

                ", UciTestMajorVersion = " + mUciTestMajorVersion +
                ", UciTestMinorVersion = " + mUciTestMinorVersion +

                ", MwMajorVersion = " + mMwMajorVersion +
                ", MwMinorVersion = " + mMwMinorVersion +

                ", FwMajorVersion = " + mFwMajorVersion +
                ", FwMinorVersion = " + mFwMinorVersion +
                ", FwRcVersion = " + mFwRcVersion +

                ", VendorUciMajorVersion = " + mVendorUciMajorVersion +
                ", VendorUciMinorVersion = " + mVendorUciMinorVersion +

                ", MacMajorVersion = " + mMacMajorVersion +
                ", MacMinorVersion = " + mMacMinorVersion +

                ", PhyMajorVersion = " + mPhyMajorVersion +
                ", PhyMinorVersion = " + mPhyMinorVersion +
                ", ChipId = " + UwbUtil.toHexString(mChipId) +

                ", FiraUciGenMajorVersion = " + mFiraUciGenMajorVersion +
                ", FiraUciGenMinorVersion = " + mFiraUciGenMinorVersion +
                ", FiraUciGenPatchVersion = " + mFiraUciGenPatchVersion +

                ", FiraUciTestMajorVersion = " + mFiraUciTestMajorVersion +
                ", FiraUciTestMinorVersion = " + mFiraUciTestMinorVersion +
                ", FiraUciTestPatchVersion = " + mFiraUciTestPatchVersion +
                ", UwbsMaxPpmValue = " + mUwbsMaxPpmValue +
                '}';
    }
}
