/*
 * Holds the outcome of one receive test as a Parcelable. It carries a status, a receive timestamp
 * split into a long and an int, azimuth and elevation floats, a ToaGap value, a Phr value and Psdu
 * payload bytes, plus optional paired Rx1/Rx2 measurements and two Pdoa arrays. The short
 * constructor leaves the optional measurements at zero and both arrays null, while the full
 * constructor sets all 21 fields. writeToParcel and the Parcel constructor share one fixed field
 * order, which CREATOR depends on when it rebuilds an event. Unlike the loopback event, it carries
 * no averaged SNR values.
 */
package com.ralvelor.uwb.rfTest;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvelor.uwb.UwbUtil;

public class UwbTestRxDataEvent implements Parcelable {

    private int mStatus;
    private long mRxDoneTsInt;
    private int mRxDoneTsFrac;
    /**
     * mAoaAzimuth and mAoaElevation are public, so callers can change them after construction.
     * writeToParcel sends whatever value they hold at that moment.
     */
    public float mAoaAzimuth;
    public float mAoaElevation;
    /**
     * Set by both constructors and parceled between mAoaElevation and mPhr. Its position there is
     * part of the wire format.
     */
    private int mToaGap;
    private int mPhr;
    private byte[] mPsduData;
    private int mRxToaFirstPath;
    private float mRssiRx1;
    private float mRssiRx2;
    private int mFirstPathIndexRx1;
    private int mFirstPathIndexRx2;
    private int mMaxPathIndexRx1;
    private int mMaxPathIndexRx2;
    private int mSnrMainPathRx1;
    private int mSnrMainPathRx2;
    private int mSnrFirstPathRx1;
    private int mSnrFirstPathRx2;
    /**
     * Held by reference and may be null. Nothing here checks that mPdoa and mPdoaIndex have
     * matching lengths.
     */
    private float[] mPdoa;
    private int[] mPdoaIndex;

    /**
     * Builds an event with only the core receive values. The optional measurements parcel as zero
     * and both Pdoa arrays as null.
     */
    public UwbTestRxDataEvent(int status, long rxDoneTsInt, int rxDoneTsFrac, float aoaAzimuth, float aoaElevation, int toaGap, int phr, byte[] psduData) {
        mStatus = status;
        mRxDoneTsInt = rxDoneTsInt;
        mRxDoneTsFrac = rxDoneTsFrac;
        mAoaAzimuth = aoaAzimuth;
        mAoaElevation = aoaElevation;
        mToaGap = toaGap;
        mPhr = phr;
        mPsduData = psduData;
        // These zero and null assignments repeat Java's field defaults, so removing them would not
        // change behaviour.
        mRxToaFirstPath = 0;
        mRssiRx1 = 0.0f;
        mRssiRx2 = 0.0f;
        mFirstPathIndexRx1 = 0;
        mFirstPathIndexRx2 = 0;
        mMaxPathIndexRx1 = 0;
        mMaxPathIndexRx2 = 0;
        mSnrMainPathRx1 = 0;
        mSnrMainPathRx2 = 0;
        mSnrFirstPathRx1 = 0;
        mSnrFirstPathRx2 = 0;
        mPdoa = null;
        mPdoaIndex = null;
    }

    /**
     * Sets every field from its argument with no range or null checks. psduData, pdoa and
     * pdoaIndex are kept as the caller's own array objects, not copies.
     */
    public UwbTestRxDataEvent(int status, long rxDoneTsInt, int rxDoneTsFrac, float aoaAzimuth, float aoaElevation, int toaGap, int phr, byte[] psduData, int rxToaFirstPath, float rssiRx1, float rssiRx2, int firstPathIndexRx1, int firstPathIndexRx2, int maxPathIndexRx1, int maxPathIndexRx2, int snrMainPathRx1, int snrMainPathRx2, int snrFirstPathRx1, int snrFirstPathRx2, float[] pdoa, int[] pdoaIndex) {
        mStatus = status;
        mRxDoneTsInt = rxDoneTsInt;
        mRxDoneTsFrac = rxDoneTsFrac;
        mAoaAzimuth = aoaAzimuth;
        mAoaElevation = aoaElevation;
        mToaGap = toaGap;
        mPhr = phr;
        mPsduData = psduData;

        mRxToaFirstPath = rxToaFirstPath;
        mRssiRx1 = rssiRx1;
        mRssiRx2 = rssiRx2;
        mFirstPathIndexRx1 = firstPathIndexRx1;
        mFirstPathIndexRx2 = firstPathIndexRx2;
        mMaxPathIndexRx1 = maxPathIndexRx1;
        mMaxPathIndexRx2 = maxPathIndexRx2;
        mSnrMainPathRx1 = snrMainPathRx1;
        mSnrMainPathRx2 = snrMainPathRx2;
        mSnrFirstPathRx1 = snrFirstPathRx1;
        mSnrFirstPathRx2 = snrFirstPathRx2;

        mPdoa = pdoa;
        mPdoaIndex = pdoaIndex;
    }

    public int getStatus(){
        return mStatus;
    }

    public long getRxDoneTsInt(){
        return mRxDoneTsInt;
    }

    public int getRxDoneTsFrac(){
        return mRxDoneTsFrac;
    }

    /**
     * Returns the same value as reading the public field directly.
     */
    public float getmAoaAzimuth(){
        return mAoaAzimuth;
    }

    public float getmAoaElevation(){
        return mAoaElevation;
    }

    public int getToaGap(){
        return mToaGap;
    }

    public int getPhr(){
        return mPhr;
    }

    /**
     * Returns the stored array itself, so a caller's edits change this event and what a later
     * writeToParcel sends.
     */
    public byte[] getPsduData(){
        return mPsduData;
    }

    public int getRxToaFirstPath() {
        return mRxToaFirstPath;
    }

    public float getRssiRx1() {
        return mRssiRx1;
    }

    public float getRssiRx2() {
        return mRssiRx2;
    }

    public int getFirstPathIndexRx1() {
        return mFirstPathIndexRx1;
    }

    public int getFirstPathIndexRx2() {
        return mFirstPathIndexRx2;
    }

    public int getMaxPathIndexRx1() {
        return mMaxPathIndexRx1;
    }

    public int getMaxPathIndexRx2() {
        return mMaxPathIndexRx2;
    }

    public int getSnrMainPathRx1() {
        return mSnrMainPathRx1;
    }

    public int getSnrMainPathRx2() {
        return mSnrMainPathRx2;
    }

    public int getSnrFirstPathRx1() {
        return mSnrFirstPathRx1;
    }

    public int getSnrFirstPathRx2() {
        return mSnrFirstPathRx2;
    }

    /**
     * Null when the short constructor was used, and otherwise the array given to the full
     * constructor.
     */
    public float[] getPdoa(){
        return mPdoa;
    }

    public int [] getPdoaIndex(){
        return mPdoaIndex;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format. The Parcel constructor reads the same 21 fields in
        // this order and type, so a change here needs the matching change there, or every later
        // read is misaligned.
        dest.writeInt(mStatus);
        dest.writeLong(mRxDoneTsInt);
        dest.writeInt(mRxDoneTsFrac);
        dest.writeFloat(mAoaAzimuth);
        dest.writeFloat(mAoaElevation);
        dest.writeInt(mToaGap);
        dest.writeInt(mPhr);
        // writeByteArray stores a length prefix, with -1 for null. createByteArray therefore
        // restores null rather than an empty array, and the float and int array writes below
        // behave the same way.
        dest.writeByteArray(mPsduData);

        dest.writeInt(mRxToaFirstPath);
        dest.writeFloat(mRssiRx1);
        dest.writeFloat(mRssiRx2);
        dest.writeInt(mFirstPathIndexRx1);
        dest.writeInt(mFirstPathIndexRx2);
        dest.writeInt(mMaxPathIndexRx1);
        dest.writeInt(mMaxPathIndexRx2);
        dest.writeInt(mSnrMainPathRx1);
        dest.writeInt(mSnrMainPathRx2);
        dest.writeInt(mSnrFirstPathRx1);
        dest.writeInt(mSnrFirstPathRx2);

        dest.writeFloatArray(mPdoa);
        dest.writeIntArray(mPdoaIndex);
    }

    /**
     * Mirrors writeToParcel step for step. For example, swapping the reads of mToaGap and mPhr
     * would give each the other's value without any error.
     */
    protected UwbTestRxDataEvent(Parcel in) {
        mStatus = in.readInt();
        mRxDoneTsInt = in.readLong();
        mRxDoneTsFrac = in.readInt();
        mAoaAzimuth = in.readFloat();
        mAoaElevation = in.readFloat();
        mToaGap = in.readInt();
        mPhr = in.readInt();
        // createByteArray allocates a fresh array, so the rebuilt event does not share its payload
        // with the sender.
        mPsduData = in.createByteArray();

        mRxToaFirstPath = in.readInt();
        mRssiRx1 = in.readFloat();
        mRssiRx2 = in.readFloat();
        mFirstPathIndexRx1 = in.readInt();
        mFirstPathIndexRx2 = in.readInt();
        mMaxPathIndexRx1 = in.readInt();
        mMaxPathIndexRx2 = in.readInt();
        mSnrMainPathRx1 = in.readInt();
        mSnrMainPathRx2 = in.readInt();
        mSnrFirstPathRx1 = in.readInt();
        mSnrFirstPathRx2 = in.readInt();
        mPdoa = in.createFloatArray();
        mPdoaIndex = in.createIntArray();
    }

    /**
     * Android finds this static CREATOR field by name when unparceling. createFromParcel delegates
     * to the protected Parcel constructor.
     */
    public static final Creator<UwbTestRxDataEvent> CREATOR = new Creator<UwbTestRxDataEvent>() {

        @Override
        public UwbTestRxDataEvent createFromParcel(Parcel source) {
            return new UwbTestRxDataEvent(source);
        }

        @Override
        public UwbTestRxDataEvent[] newArray(int size) {
            // Returns an array of the given size with every slot null, for Android's typed-array
            // unparceling.
            return new UwbTestRxDataEvent[size];
        }
    };

    @Override
    public String toString() {
        // Scalars are appended directly. The Psdu bytes and both Pdoa arrays are formatted by
        // UwbUtil helpers first.
        final StringBuilder sb = new StringBuilder(" UwbTestRxDataEvent { ");
        sb.append(" Status = ").append(mStatus);
        sb.append(", RxDoneTsInt = ").append(mRxDoneTsInt);
        sb.append(", RxDoneTsFrac = ").append(mRxDoneTsFrac);
        sb.append(", AoaAzimuth = ").append(mAoaAzimuth);
        sb.append(", AoaElevation = ").append(mAoaElevation);
        sb.append(", ToaGap = ").append(mToaGap);
        sb.append(", Phr = ").append(mPhr);
        sb.append(", PsduData = ").append(UwbUtil.toHexString(mPsduData));
        sb.append(", RxToaFirstPath = ").append(mRxToaFirstPath);
        sb.append(", RssiRx1 = ").append(mRssiRx1);
        sb.append(", RssiRx2 = ").append(mRssiRx2);
        sb.append(", FirstPathIndexRx1 = ").append(mFirstPathIndexRx1);
        sb.append(", FirstPathIndexRx2 = ").append(mFirstPathIndexRx2);
        sb.append(", MaxPathIndexRx1 = ").append(mMaxPathIndexRx1);
        sb.append(", MaxPathIndexRx2 = ").append(mMaxPathIndexRx2);
        sb.append(", SnrMainPathRx1 = ").append(mSnrMainPathRx1);
        sb.append(", mSnrMainPathRx2 = ").append(mSnrMainPathRx2);
        sb.append(", SnrFirstPathRx1 = ").append(mSnrFirstPathRx1);
        sb.append(", SnrFirstPathRx2 = ").append(mSnrFirstPathRx2);
        sb.append(", Pdoa = ").append(UwbUtil.toFloatString(mPdoa));
        sb.append(", PdoaIndex = ").append(UwbUtil.toIntString(mPdoaIndex));
        sb.append('}');
        return sb.toString();
    }
}
