/*
 * Holds one Rframe measurement: integer mapping, decode status, NLoS, main- and first-path SNR,
 * noise variance and CFO; float path indices, total SNR, RSSI and AoA phase; and three byte arrays
 * of CIR data. The fifteen fields are written to a Parcel in constructor order and read back in
 * that same order, which lets NxpUwbRframeDataEvent carry arrays of these entries as typed arrays.
 * toString renders the byte arrays as hex through UwbUtil.
 */
package com.ralvelor.uwb.extension;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvelor.uwb.UwbUtil;

public class NxpUwbRframeMesurement implements Parcelable {
    private int mMapping;
    private int mDecStatus;
    private int mNLoS;
    /**
     * The path indices are floats while the per-path SNR values below are ints. writeToParcel must
     * therefore use writeFloat and writeInt for exactly these fields, or every later read is
     * shifted.
     */
    private float mFirstPathIndex;
    private float mMainPathIndex;

    private int mSnrMainPath;
    private int mSnrFirstPath;

    private float mSnrTotal;
    private float mRssi;
    /**
     * The three byte arrays are held as the objects passed in, and the getters return those same
     * objects. A caller that changes one of them therefore changes this measurement.
     */
    private byte[] mCirMainPower;
    private byte[] mCirFirstPathPower;
    private int mNoiseVariance;
    private int mCfo;
    private float mAoaPhase;
    private byte[] mCirSamples;

    public NxpUwbRframeMesurement(int mapping, int decStatus, int nLoS,
            float firstPathIndex, float mainPathIndex, int snrMainPath, int snrFirstPath,
            float snrTotal, float rssi, byte[] cirMainPower, byte[] cirFirstPathPower,
            int noiseVariance, int cfo, float aoaPhase, byte[] cirSamples) {
          mMapping = mapping;
          mDecStatus = decStatus;
          mNLoS = nLoS;
          mFirstPathIndex = firstPathIndex;
          mMainPathIndex = mainPathIndex;

          mSnrMainPath = snrMainPath;
          mSnrFirstPath = snrFirstPath;

          mSnrTotal = snrTotal;
          mRssi = rssi;
          mCirMainPower = cirMainPower;
          mCirFirstPathPower = cirFirstPathPower;
          mNoiseVariance = noiseVariance;
          mCfo = cfo;
          mAoaPhase = aoaPhase;
          mCirSamples = cirSamples;
    }

    public int getMapping() {
        return mMapping;
    }

    public int getDecStatus() {
        return mDecStatus;
    }

    public int getNLoS() {
        return mNLoS;
    }

    public float getFirstPathIndex() {
        return mFirstPathIndex;
    }

    public float getMainPathIndex() {
        return mMainPathIndex;
    }

    public int getSnrMainPath() {
        return mSnrMainPath;
    }

    public int getSnrFirstPath() {
        return mSnrFirstPath;
    }

    public float getRssi() {
        return mRssi;
    }

    public float getSnrTotal() {
        return mSnrTotal;
    }

    public byte[] getCirMainpower() {
        return mCirMainPower;
    }

    public byte[] getCirFirstPathPower() {
        return mCirFirstPathPower;
    }

    public int getNoiseVariance() {
        return mNoiseVariance;
    }

    public int getCfo() {
        return mCfo;
    }

    public float getAoaPhase() {
        return mAoaPhase;
    }

    public byte[] getCirSamples() {
        return mCirSamples;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each field uses the write call that matches its Java type, in constructor order. The
        // Parcel constructor mirrors this sequence exactly, so a new field must be added at the
        // same position on both sides.
        dest.writeInt(mMapping);
        dest.writeInt(mDecStatus);
        dest.writeInt(mNLoS);
        dest.writeFloat(mFirstPathIndex);
        dest.writeFloat(mMainPathIndex);
        dest.writeInt(mSnrMainPath);
        dest.writeInt(mSnrFirstPath);
        dest.writeFloat(mSnrTotal);
        dest.writeFloat(mRssi);
        // writeByteArray writes the length before the bytes, and writes a length of -1 for a null
        // array, which createByteArray turns back into null.
        dest.writeByteArray(mCirMainPower);
        dest.writeByteArray(mCirFirstPathPower);
        dest.writeInt(mNoiseVariance);
        dest.writeInt(mCfo);
        dest.writeFloat(mAoaPhase);
        dest.writeByteArray(mCirSamples);
    }

    protected NxpUwbRframeMesurement(Parcel in) {
        // Fields are read in the order writeToParcel wrote them. Reading a float where an int was
        // written yields a wrong value rather than an error.
        mMapping = in.readInt();
        mDecStatus = in.readInt();
        mNLoS = in.readInt();
        mFirstPathIndex = in.readFloat();
        mMainPathIndex = in.readFloat();

        mSnrMainPath = in.readInt();
        mSnrFirstPath = in.readInt();

        mSnrTotal = in.readFloat();
        mRssi = in.readFloat();
        mCirMainPower = in.createByteArray();
        mCirFirstPathPower = in.createByteArray();
        mNoiseVariance = in.readInt();
        mCfo = in.readInt();
        mAoaPhase = in.readFloat();
        mCirSamples = in.createByteArray();
    }

    public static final Creator<NxpUwbRframeMesurement> CREATOR =
            new Creator<NxpUwbRframeMesurement>() {
                @Override
                public NxpUwbRframeMesurement createFromParcel(Parcel source) {
                    return new NxpUwbRframeMesurement(source);
                }

                @Override
                public NxpUwbRframeMesurement[] newArray(int size) {
                    return new NxpUwbRframeMesurement[size];
                }
            };

    @Override
    public String toString() {
        // The byte arrays go through UwbUtil.toHexString, so the CIR data shows as hex text
        // instead of the default array identity string.
        return "NxpUwbRframeMesurement {" + ", Mapping = " + mMapping
                + ", DecStatus = " + mDecStatus
                + ", NLoS = " + mNLoS
                + ", FirstPathIndex = " + mFirstPathIndex
                + ", MainPathIndex = " + mMainPathIndex
                + ", SnrMainPath = " + mSnrMainPath
                + ", SnrFirstPath = " + mSnrFirstPath
                + ", SnrTotal = " + mSnrTotal
                + ", Rsssi = " + mRssi
                + ", CirMainPower = " + UwbUtil.toHexString(mCirMainPower)
                + ", CirFirstPathPower = " + UwbUtil.toHexString(mCirFirstPathPower)
                + ", NoiseVariance = " + mNoiseVariance
                + ", Cfo = " + mCfo
                + ", AoaPhase = " + mAoaPhase
                + ", CirSamples = " + UwbUtil.toHexString(mCirSamples)
                + '}';
    }
}
