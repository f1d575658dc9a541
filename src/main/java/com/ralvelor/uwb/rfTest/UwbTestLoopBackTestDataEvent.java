/*
 * Carries the result of one loopback test as a Parcelable with no setters: a status, two timestamp
 * pairs, azimuth and elevation floats, a Phr value and Psdu payload bytes, plus optional paired
 * Rx1/Rx2 measurements, averaged SNR values and two Pdoa arrays. The short constructor zeroes the
 * optional measurements and leaves both arrays null. The full constructor sets every field.
 * writeToParcel and the Parcel constructor must list the same fields in the same order and types,
 * because a Parcel holds no field names. CREATOR routes Android's unparceling into that
 * constructor, and toString dumps every field for logging.
 */
package com.ralvelor.uwb.rfTest;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvelor.uwb.UwbUtil;

public class UwbTestLoopBackTestDataEvent  implements Parcelable {

    private int mStatus;
    /**
     * The Txts value is split across mTxtsInt (a long) and mTxtsFrac (an int). The Rxts pair below
     * works the same way. This class never combines either pair, so a caller needs both halves.
     */
    private long mTxtsInt;
    private int mTxtsFrac;
    private long mRxtsInt;
    private int mRxtsFrac;
    private float mAoaAzimuth;
    private float mAoaElevation;
    private int mPhr;
    private byte[] mPsduData;
    /**
     * From here down, fields are set only by the full constructor. The short constructor leaves
     * them at 0, 0.0f or null.
     */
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

    private float mSnrAverageRx1;
    private float mSnrAverageRx2;

    /**
     * Both arrays are held by reference and may be null. Nothing here checks that their lengths
     * agree.
     */
    private float[] mPdoa;
    private int[] mPdoaIndex;

    /**
     * Builds an event with only the core values. Every optional measurement parcels as zero and
     * both Pdoa arrays as null.
     */
    public UwbTestLoopBackTestDataEvent(int status, long txts_int, int txts_frac, long rxts_int, int rxts_frac, float aoa_azimuth, float aoa_elevation, int phr, byte[] psduData) {
        mStatus = status;
        mTxtsInt = txts_int;
        mTxtsFrac = txts_frac;
        mRxtsInt = rxts_int;
        mRxtsFrac = rxts_frac;
        mAoaAzimuth = aoa_azimuth;
        mAoaElevation = aoa_elevation;
        mPhr = phr;
        mPsduData = psduData;

        // These assignments repeat Java's field defaults, so dropping them would not change
        // behaviour.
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
        mSnrAverageRx1 = 0.0f;
        mSnrAverageRx2 = 0.0f;

        mPdoa = null;
        mPdoaIndex = null;
    }

    /**
     * Sets every field from its argument with no range or null checks. psduData, pdoa and
     * pdoaIndex are kept as the caller's own array objects, not copies.
     */
    public UwbTestLoopBackTestDataEvent(int status, long txts_int, int txts_frac, long rxts_int, int rxts_frac, float aoa_azimuth, float aoa_elevation, int phr, byte[] psduData,
                                        int rxToaFirstPath, float rssiRx1, float rssiRx2, int firstPathIndexRx1, int firstPathIndexRx2, int maxPathIndexRx1, int maxPathIndexRx2, int snrMainPathRx1,
                                        int snrMainPathRx2, int snrFirstPathRx1, int snrFirstPathRx2, float snrAverageRx1, float snrAverageRx2, float[] pdoa, int[] pdoaIndex) {
        mStatus = status;
        mTxtsInt = txts_int;
        mTxtsFrac = txts_frac;
        mRxtsInt = rxts_int;
        mRxtsFrac = rxts_frac;
        mAoaAzimuth = aoa_azimuth;
        mAoaElevation = aoa_elevation;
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
        mSnrAverageRx1 = snrAverageRx1;
        mSnrAverageRx2 = snrAverageRx2;

        mPdoa = pdoa;
        mPdoaIndex = pdoaIndex;

    }

    public int getStatus(){
        return mStatus;
    }

    public long getTxTsInt(){
        return mTxtsInt;
    }

    public int getTxTsFrac(){
        return mTxtsFrac;
    }

    public long getRxTsInt(){
        return mRxtsInt;
    }

    public int getRxTsFrac(){
        return mRxtsFrac;
    }

    public float getAoaAzimuth(){
        return mAoaAzimuth;
    }

    public float getAoaElevation(){
        return mAoaElevation;
    }

    public int getPhr(){
        return mPhr;
    }

    /**
     * Returns the stored array itself, so a caller's edits change this event and anything a later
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

    public float getSnrAverageRx1() {
        return mSnrAverageRx1;
    }

    public float getSnrAverageRx2() {
        return mSnrAverageRx2;
    }

    /**
     * May be null, for example after the short constructor. Like the other array getters, it hands
     * out the stored array, not a copy.
     */
    public float[] getPdoa(){
        return mPdoa;
    }

    public int [] getPdoaIndex(){
        return mPdoaIndex;
    }

    @Override
    public int describeContents() {
        // Zero means the parceled contents include no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format. The Parcel constructor reads the same 24 fields in
        // exactly this order and type, so a field added or moved here must change there too, or
        // every later read lands on the wrong bytes.
        dest.writeInt(mStatus);
        dest.writeLong(mTxtsInt);
        dest.writeInt(mTxtsFrac);
        dest.writeLong(mRxtsInt);
        dest.writeInt(mRxtsFrac);
        dest.writeFloat(mAoaAzimuth);
        dest.writeFloat(mAoaElevation);
        dest.writeInt(mPhr);
        // writeByteArray stores the length before the bytes, and -1 for null. createByteArray on
        // the read side therefore restores null rather than an empty array.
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
        dest.writeFloat(mSnrAverageRx1);
        dest.writeFloat(mSnrAverageRx2);

        // The array writers store a length prefix the same way, so a null mPdoa or mPdoaIndex
        // comes back as null.
        dest.writeFloatArray(mPdoa);
        dest.writeIntArray(mPdoaIndex);

    }

    /**
     * Mirrors writeToParcel step for step. For example, reading mTxtsInt with readInt instead of
     * readLong would leave the rest of that long to be taken as mTxtsFrac, shifting every field
     * after it.
     */
    protected UwbTestLoopBackTestDataEvent(Parcel in) {
        mStatus = in.readInt();
        mTxtsInt = in.readLong();
        mTxtsFrac = in.readInt();
        mRxtsInt = in.readLong();
        mRxtsFrac = in.readInt();
        mAoaAzimuth = in.readFloat();
        mAoaElevation = in.readFloat();
        mPhr = in.readInt();
        // createByteArray allocates a fresh array from the stored length, so the rebuilt event
        // does not share its payload with the sender's array.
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
        mSnrAverageRx1 = in.readFloat();
        mSnrAverageRx2 = in.readFloat();

        mPdoa = in.createFloatArray();
        mPdoaIndex = in.createIntArray();
    }

    /**
     * Android finds this static CREATOR field by name when unparceling this type. It must stay
     * public, static and final.
     */
    public static final Creator<UwbTestLoopBackTestDataEvent> CREATOR = new Creator<UwbTestLoopBackTestDataEvent>() {

        @Override
        public UwbTestLoopBackTestDataEvent createFromParcel(Parcel source) {
            return new UwbTestLoopBackTestDataEvent(source);
        }

        @Override
        public UwbTestLoopBackTestDataEvent[] newArray(int size) {
            // Returns an array of the given size with every slot null. Android uses it when
            // unparceling typed arrays of these events.
            return new UwbTestLoopBackTestDataEvent[size];
        }
    };

    @Override
    public String toString() {
        // Scalars are appended directly. The Psdu bytes and the two Pdoa arrays go through UwbUtil
        // helpers before being appended.
        final StringBuilder sb = new StringBuilder(" UwbTestLoopBackTestDataEvent { ");
        sb.append(" Status = ").append(mStatus);
        sb.append(", TxtsInt = ").append(mTxtsInt);
        sb.append(", TxtsFrac = ").append(mTxtsFrac);
        sb.append(", RxtsInt = ").append(mRxtsInt);
        sb.append(", RxtsFrac = ").append(mRxtsFrac);
        sb.append(", AoaAzimuth = ").append(mAoaAzimuth);
        sb.append(", AoaElevation = ").append(mAoaElevation);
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
        sb.append(", SnrMainPathRx2 = ").append(mSnrMainPathRx2);
        sb.append(", SnrFirstPathRx1 = ").append(mSnrFirstPathRx1);
        sb.append(", SnrFirstPathRx2 = ").append(mSnrFirstPathRx2);
        sb.append(", SnrAverageRx1 = ").append((mSnrAverageRx1));
        sb.append(", SnrAverageRx2 = ").append((mSnrAverageRx2));
        sb.append(", Pdoa = ").append(UwbUtil.toFloatString(mPdoa));
        sb.append(", PdoaIndex = ").append(UwbUtil.toIntString(mPdoaIndex));

        sb.append('}');
        return sb.toString();
    }

}
