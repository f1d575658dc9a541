package com.ralvelor.uwb.rfTest;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds one packet error rate result: an int status, thirteen long counters, four float signal
 * values and an int CFO estimate. There are no setters, so values are fixed once constructed or
 * unparceled.
 */
public class UwbTestRxPacketErrorRateStatusEvent
        implements Parcelable {

    private int mStatus;
    /**
     * The counters are kept as long on both sides of the parcel, so values above the int range
     * survive the round trip.
     */
    private long mAttempts, mAcqDetect, mAcqReject, mRxFail, mSyncCirReady, mSfdFail, mSfdFound, mPhrDecError, mPhrBitError;
    private long mPsduDecError, mPsduBitError, mStsFound, mEof;
    private float mRssiRx1, mRssiRx2, mSnrRx1, mSnrRx2;
    /**
     * This is an int rather than a float like the other signal values, and it is parceled with
     * writeInt and readInt to match.
     */
    private int mRxCfoEst;

    /**
     * Constructor without the RSSI, SNR and CFO values, which are set to zero.
     */
    public UwbTestRxPacketErrorRateStatusEvent(int status, long attempts, long acqDetect, long acqReject,
                                               long rxFail, long syncCirReady, long sfdFail, long sfdFound,
                                               long phrDecError, long phrBitError, long psduDecError,
                                               long psduBitError, long stsFound, long eof) {
        mStatus = status;
        mAttempts = attempts;
        mAcqDetect = acqDetect;
        mAcqReject = acqReject;
        mRxFail = rxFail;
        mSyncCirReady = syncCirReady;
        mSfdFail = sfdFail;
        mSfdFound = sfdFound;
        mPhrDecError = phrDecError;
        mPhrBitError = phrBitError;
        mPsduDecError = psduDecError;
        mPsduBitError = psduBitError;
        mStsFound = stsFound;
        mEof = eof;
        // These zeros are indistinguishable from real zero readings, so a caller cannot tell from
        // the getters whether RSSI, SNR and CFO were measured.
        mRssiRx1 = 0.0F;
        mRssiRx2 = 0.0F;
        mSnrRx1 = 0.0F;
        mSnrRx2 = 0.0F;
        mRxCfoEst = 0;
    }

    /**
     * Constructor
     *
     * @param status         Status Field
     * @param attempts       Attempts number
     * @param acqDetect      The number of times that packet acquisition was
     *                       triggered and detected
     * @param acqReject      The number of times that packet acquisition was
     *                       triggered and the acquired packet was rejected
     * @param rxFail         The number of times that packet reception was triggered
     *                       and a common correlation error occurred (either the
     *                       acquisition or the SFD detection timers timed out, or an
     *                       acquisition, SFD or PHR search chunk failed)
     * @param syncCirReady   The number of times that AGC was triggered and was
     *                       unsuccessful
     * @param sfdFail        The number of times that packet reception was triggered
     *                       and a synchronization or SFD detection error occurred
     * @param sfdFound       The number of times that packet reception was triggered
     *                       and an SFD was found
     * @param phrDecError    The number of times that packet reception was
     *                       triggered and a PHR could not be decoded.
     * @param phrBitError    The number of times that packet reception was
     *                       triggered and a bit error in the PHR occurred.
     * @param psduDecError   The number of times that packet reception was
     *                       triggered and a PHR that was successfully decoded (or
     *                       corrected) but that reported a data size larger than the
     *                       supported limits.
     * @param psduBitError   The PSDU bit error count.
     * @param stsFound       The number of times that packet reception was
     *                       triggered and an STS was found.
     * @param eof            The number of times that packet reception was
     *                       triggered and a data EOF reported on MCIF.
     * @param rssiRx1  The RSSI value lodged by the radio in the preamble
     *                       phase of the last valid packet received by RX1
     * @param rssiRx2  The RSSI value lodged by the radio in the preamble
     *                       phase of the last valid packet received by RX2
     * @param snrRx1   The SNR value within the STS window for the RX1
     * @param snrRx2   The SNR value within the STS window for the RX2
     * @param rxCfoEst CFO that was estimated from a received packet
     */
    public UwbTestRxPacketErrorRateStatusEvent(int status, long attempts, long acqDetect, long acqReject,
                                               long rxFail, long syncCirReady, long sfdFail, long sfdFound,
                                               long phrDecError, long phrBitError, long psduDecError,
                                               long psduBitError, long stsFound, long eof, float rssiRx1,
                                               float rssiRx2, float snrRx1, float snrRx2, int rxCfoEst) {
        // Same assignments as the shorter constructor, plus the five signal values it leaves at
        // zero.
        mStatus = status;
        mAttempts = attempts;
        mAcqDetect = acqDetect;
        mAcqReject = acqReject;
        mRxFail = rxFail;
        mSyncCirReady = syncCirReady;
        mSfdFail = sfdFail;
        mSfdFound = sfdFound;
        mPhrDecError = phrDecError;
        mPhrBitError = phrBitError;
        mPsduDecError = psduDecError;
        mPsduBitError = psduBitError;
        mStsFound = stsFound;
        mEof = eof;
        mRssiRx1 = rssiRx1;
        mRssiRx2 = rssiRx2;
        mSnrRx1 = snrRx1;
        mSnrRx2 = snrRx2;
        mRxCfoEst = rxCfoEst;
    }

    /**
     * Getter method for Status
     *
     * @return the value of the status in {@link UwbTestRxPacketErrorRateStatusEvent}
     */
    public int getStatus() {
        return mStatus;
    }

    /**
     * Getter method for Attempts
     *
     * @return the number of attempts
     */
    public long getAttempts() {
        return mAttempts;
    }

    public long getAcqDetect() {
        return mAcqDetect;
    }

    public long getAcqReject() {
        return mAcqReject;
    }

    public long getRxFail() {
        return mRxFail;
    }

    public long getSyncCirReady() {
        return mSyncCirReady;
    }

    public long getSfdFail() {
        return mSfdFail;
    }

    public long getSfdFound() {
        return mSfdFound;
    }

    public long getPhrDecError() {
        return mPhrDecError;
    }

    public long getPhrBitError() {
        return mPhrBitError;
    }

    public long getPsduDecError() {
        return mPsduDecError;
    }

    public long getPsduBitError() {
        return mPsduBitError;
    }

    public long getStsFound() {
        return mStsFound;
    }

    public long getEof() {
        return mEof;
    }

    public float getRssiRx1() {
        return mRssiRx1;
    }

    public float getRssiRx2() {
        return mRssiRx2;
    }

    public float getSnrRx1() {
        return mSnrRx1;
    }

    public float getSnrRx2() {
        return mSnrRx2;
    }

    public int getRxCfoEst() {
        return mRxCfoEst;
    }

    @Override
    public int describeContents() {
        // Zero because the parcel carries only primitives and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order and the type of each write form the wire layout: one int, thirteen
        // longs, four floats, then one int. That is 4 + 13*8 + 4*4 + 4 = 128 bytes. Any field
        // added, removed or reordered here must be changed the same way in the Parcel constructor.
        dest.writeInt(this.mStatus);
        dest.writeLong(this.mAttempts);
        dest.writeLong(this.mAcqDetect);
        dest.writeLong(this.mAcqReject);
        dest.writeLong(this.mRxFail);
        dest.writeLong(this.mSyncCirReady);
        dest.writeLong(this.mSfdFail);
        dest.writeLong(this.mSfdFound);
        dest.writeLong(this.mPhrDecError);
        dest.writeLong(this.mPhrBitError);
        dest.writeLong(this.mPsduDecError);
        dest.writeLong(this.mPsduBitError);
        dest.writeLong(this.mStsFound);
        dest.writeLong(this.mEof);
        dest.writeFloat(this.mRssiRx1);
        dest.writeFloat(this.mRssiRx2);
        dest.writeFloat(this.mSnrRx1);
        dest.writeFloat(this.mSnrRx2);
        dest.writeInt(this.mRxCfoEst);
    }

    /**
     * Reads must follow writeToParcel exactly in order and type. Reading a long where an int was
     * written, or skipping a field, shifts every later value, and nothing detects it.
     */
    protected UwbTestRxPacketErrorRateStatusEvent(Parcel in) {
        this.mStatus = in.readInt();
        this.mAttempts = in.readLong();
        this.mAcqDetect = in.readLong();
        this.mAcqReject = in.readLong();
        this.mRxFail = in.readLong();
        this.mSyncCirReady = in.readLong();
        this.mSfdFail = in.readLong();
        this.mSfdFound = in.readLong();
        this.mPhrDecError = in.readLong();
        this.mPhrBitError = in.readLong();
        this.mPsduDecError = in.readLong();
        this.mPsduBitError = in.readLong();
        this.mStsFound = in.readLong();
        this.mEof = in.readLong();
        this.mRssiRx1 = in.readFloat();
        this.mRssiRx2 = in.readFloat();
        this.mSnrRx1 = in.readFloat();
        this.mSnrRx2 = in.readFloat();
        this.mRxCfoEst = in.readInt();
    }

    /**
     * Android finds this by reflection when unmarshalling, so it must stay public, static, final
     * and named CREATOR.
     */
    public static final Parcelable.Creator<UwbTestRxPacketErrorRateStatusEvent> CREATOR = new Parcelable.Creator<UwbTestRxPacketErrorRateStatusEvent>() {
        @Override
        public UwbTestRxPacketErrorRateStatusEvent createFromParcel(Parcel source) {
            // This delegates to the protected Parcel constructor, the only path that fills the
            // object from a Parcel.
            return new UwbTestRxPacketErrorRateStatusEvent(source);
        }

        @Override
        public UwbTestRxPacketErrorRateStatusEvent[] newArray(int size) {
            // Slots start as null; the framework fills them one element at a time through
            // createFromParcel.
            return new UwbTestRxPacketErrorRateStatusEvent[size];
        }
    };

    /**
     * convert UwbTestRxPacketErrorRateStatusEvent to String
     *
     * @return UwbTestRxPacketErrorRateStatusEvent elements in string format
     */
    @Override
    public String toString() {
        // The fields appear in the same order as in the parcel layout. The leading space and the
        // closing brace without a space are part of the output, so anything that parses this
        // string depends on them.
        return " UwbTestRxPacketErrorRateStatusEvent {  " + "Status = " + mStatus + ", Attempts = " + mAttempts +
                ", AcqDetect = " + mAcqDetect + ", AcqReject = " + mAcqReject + ", RxFail = " + mRxFail +
                ", SyncCirReady = " + mSyncCirReady + ", SfdFail = " + mSfdFail + ", SfdFound = " + mSfdFound +
                ", PhrDecError = " + mPhrDecError + ", PhrBitError = " + mPhrBitError + ", PsduDecError = " + mPsduDecError +
                ", PsduBitError = " + mPsduBitError + ", StsFound = " + mStsFound + ", Eof = " + mEof +
                ", RssiRx1 = " + mRssiRx1 + ", RssiRx2 = " + mRssiRx2 + ", SnrRx1 = " + mSnrRx1 + ", SnrRx2 = " + mSnrRx2 + ", RxCfoEst = " + mRxCfoEst
                + '}';
    }
}
