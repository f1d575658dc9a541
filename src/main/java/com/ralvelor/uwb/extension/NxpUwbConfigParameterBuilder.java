/*
 * Collects extension configuration values as a list of UwbParameterTLV entries for a caller to
 * fetch afterward. Each setter wraps its single byte argument in a new TLV. The TLV's type is a
 * string key from NxpUwbConfigParameters and its length is 1. The setter records it as the latest
 * entry, passes it to addToList and returns the same builder so calls can be chained. addToList
 * either puts the new TLV in place of an equal one already held or appends it, and get hands back
 * the accumulated list. No call order is required; an untouched builder yields an empty list.
 */
package com.ralvelor.uwb.extension;

import com.ralvelor.uwb.UwbParameterTLV;

import java.util.ArrayList;
import java.util.List;

/**
 * Final, so subclasses cannot change the chaining behaviour; nothing here ever clears the list, so
 * entries from every setter call on one instance accumulate for its whole life.
 */
public final class NxpUwbConfigParameterBuilder {
    /**
     * Ordered store of the TLVs built so far; it starts as an empty ArrayList, so get returns an
     * empty list rather than null when no setter has run.
     */
    private List<UwbParameterTLV> mExtAppConfigParamList = new ArrayList<UwbParameterTLV>();
    /**
     * Package-private and overwritten by every setter; after a call it refers to the same object
     * just handed to addToList, and before any call it is null.
     */
    UwbParameterTLV extAppConfig;


    /**
     * Pattern shared by every setter below: the byte is stored as-is with no range check, e.g.
     * setToaMode((byte) 2) yields a TLV of type "TOA_MODE", length 1, value {0x02}.
     */
    public  NxpUwbConfigParameterBuilder setToaMode (byte toaMode) {
        extAppConfig = new UwbParameterTLV(NxpUwbConfigParameters.TOA_MODE, 1,
                                 new byte[]{
                                         toaMode});
        addToList(extAppConfig);
        return this;
    }

    public  NxpUwbConfigParameterBuilder setCirCaptureMode (byte cirCaptureMode) {
        extAppConfig = new UwbParameterTLV(NxpUwbConfigParameters.CIR_CAPTURE_MODE, 1,
                                 new byte[]{
                                         cirCaptureMode});
        addToList(extAppConfig);
        return this;
    }

    public  NxpUwbConfigParameterBuilder setMacPayloadEncryption (byte macPayloadEncryption) {
        extAppConfig = new UwbParameterTLV(NxpUwbConfigParameters.MAC_PAYLOAD_ENCRYPTION, 1,
                                 new byte[]{
                                         macPayloadEncryption});
        addToList(extAppConfig);
        return this;
    }

    public  NxpUwbConfigParameterBuilder setSessionSyncAttempts (byte sessionSyncAttempts) {
        extAppConfig = new UwbParameterTLV(NxpUwbConfigParameters.SESSION_SYNC_ATTEMPTS, 1,
                                 new byte[]{
                                         sessionSyncAttempts});
        addToList(extAppConfig);
        return this;
    }

    public  NxpUwbConfigParameterBuilder setSessionSchedAttempts (byte sessionSchedAttempts) {
        extAppConfig = new UwbParameterTLV(NxpUwbConfigParameters.SESSION_SCHED_ATTEMPTS, 1,
                                 new byte[]{
                                         sessionSchedAttempts});
        addToList(extAppConfig);
        return this;
    }

    public  NxpUwbConfigParameterBuilder setScheduledStatusNtf (byte scheduledStatusNtf) {
        extAppConfig = new UwbParameterTLV(NxpUwbConfigParameters.SCHED_STATUS_NTF, 1,
                                 new byte[]{
                                         scheduledStatusNtf});
        addToList(extAppConfig);
        return this;
    }

    /**
     * The argument is a signed Java byte like every setter here, so values above 127 need a cast,
     * e.g. (byte) 0xFF arrives as -1 but is stored with bit pattern 0xFF.
     */
    public  NxpUwbConfigParameterBuilder setTxPowerDeltaFcc (byte txPowerDeltaFcc) {
        extAppConfig = new UwbParameterTLV(NxpUwbConfigParameters.TX_POWER_DELTA_FCC, 1,
                                 new byte[]{
                                         txPowerDeltaFcc});
        addToList(extAppConfig);
        return this;
    }

    public  NxpUwbConfigParameterBuilder setDualAoaPreambleSts (byte dualAoaPreambleSts) {
        extAppConfig = new UwbParameterTLV(NxpUwbConfigParameters.DUAL_AOA_PREAMBLE_STS, 1,
                                 new byte[]{
                                         dualAoaPreambleSts});
        addToList(extAppConfig);
        return this;
    }

    public  NxpUwbConfigParameterBuilder setTxPowerTempCompensation (byte txPowerTempCompensation) {
        extAppConfig = new UwbParameterTLV(NxpUwbConfigParameters.TX_POWER_TEMP_COMPENSATION, 1,
                                 new byte[]{
                                         txPowerTempCompensation});
        addToList(extAppConfig);
        return this;
    }

    public  NxpUwbConfigParameterBuilder setRxAntennaPolarizationOption (byte rxAntennaPolarizationOption) {
        extAppConfig = new UwbParameterTLV(NxpUwbConfigParameters.RX_ANTENNA_POLARIZATION_OPTION, 1,
                                 new byte[]{
                                         rxAntennaPolarizationOption});
        addToList(extAppConfig);
        return this;
    }

    public  NxpUwbConfigParameterBuilder setRxAntennaSelectionRfm (byte rxAntennaSelectionRfm) {
        extAppConfig = new UwbParameterTLV(NxpUwbConfigParameters.RX_ANTENNA_SELECTION_RFM, 1,
                                 new byte[]{
                                         rxAntennaSelectionRfm});
        addToList(extAppConfig);
        return this;
    }

    public  NxpUwbConfigParameterBuilder setSessionInbandDataTxBlocks (byte sessionInbandDataTxBlocks) {
        extAppConfig = new UwbParameterTLV(NxpUwbConfigParameters.SESSION_INBAND_DATA_TX_BLOCKS, 1,
                                 new byte[]{
                                         sessionInbandDataTxBlocks});
        addToList(extAppConfig);
        return this;
    }

    public  NxpUwbConfigParameterBuilder setSessionInbandDataRxBlocks (byte sessionInbandDataRxBlocks) {
        extAppConfig = new UwbParameterTLV(NxpUwbConfigParameters.SESSION_INBAND_DATA_RX_BLOCKS, 1,
                                 new byte[]{
                                         sessionInbandDataRxBlocks});
        addToList(extAppConfig);
        return this;
    }

    public  NxpUwbConfigParameterBuilder setSuspendRanging (byte suspendRanging) {
        extAppConfig = new UwbParameterTLV(NxpUwbConfigParameters.SUSPEND_RANGING, 1,
                                 new byte[]{
                                         suspendRanging});
        addToList(extAppConfig);
        return this;
    }

    public  NxpUwbConfigParameterBuilder setAdaptiveHoppingThreshold (byte adaptiveHoppingThreshold) {
        extAppConfig = new UwbParameterTLV(NxpUwbConfigParameters.ADAPTIVE_HOPPING_THRESHOLD, 1,
                                 new byte[]{
                                         adaptiveHoppingThreshold});
        addToList(extAppConfig);
        return this;
    }

    public  NxpUwbConfigParameterBuilder setMaxContentionPhaseLength (byte maxContentionPhaseLength) {
        extAppConfig = new UwbParameterTLV(NxpUwbConfigParameters.MAX_CONTENTION_PHASE_LEN, 1,
                                 new byte[]{
                                         maxContentionPhaseLength});
        addToList(extAppConfig);
        return this;
    }

    public  NxpUwbConfigParameterBuilder setContentionPhaseUpdateLength (byte contentionPhaseUpdateLength) {
        extAppConfig = new UwbParameterTLV(NxpUwbConfigParameters.CONTENTION_PHASE_UPDATE_LEN, 1,
                                 new byte[]{
                                         contentionPhaseUpdateLength});
        addToList(extAppConfig);
        return this;
    }

    public  NxpUwbConfigParameterBuilder setRxMode (byte rxMode) {
        extAppConfig = new UwbParameterTLV(NxpUwbConfigParameters.RX_MODE, 1,
                                 new byte[]{
                                         rxMode});
        addToList(extAppConfig);
        return this;
    }

    /**
     * The method name and the key differ: this setter writes the ANTENNA_CONFIG_SELECTION key.
     */
    public  NxpUwbConfigParameterBuilder setAntennaPairSelection (byte antennaPairSelection) {
        extAppConfig = new UwbParameterTLV(NxpUwbConfigParameters.ANTENNA_CONFIG_SELECTION, 1,
                                 new byte[]{
                                         antennaPairSelection});
        addToList(extAppConfig);
        return this;
    }

    /**
     * Stored under RX_ANTENNA_SELECTION, a different type string from the RX_ANTENNA_SELECTION_RFM
     * key written by setRxAntennaSelectionRfm.
     */
    public  NxpUwbConfigParameterBuilder setRxAntennaPairSelection (byte rxAntennaPairSelection) {
        extAppConfig = new UwbParameterTLV(NxpUwbConfigParameters.RX_ANTENNA_SELECTION, 1,
                                 new byte[]{
                                         rxAntennaPairSelection});
        addToList(extAppConfig);
        return this;
    }

    public  NxpUwbConfigParameterBuilder setTxAntennaPairSelection (byte txAntennaPairSelection) {
        extAppConfig = new UwbParameterTLV(NxpUwbConfigParameters.TX_ANTENNA_SELECTION, 1,
                                 new byte[]{
                                         txAntennaPairSelection});
        addToList(extAppConfig);
        return this;
    }

    public  NxpUwbConfigParameterBuilder setAuthenticityTag (byte authenticityTag) {
        extAppConfig = new UwbParameterTLV(NxpUwbConfigParameters.AUTHENTICITY_TAG, 1,
                                 new byte[]{
                                         authenticityTag});
        addToList(extAppConfig);
        return this;
    }

    public  NxpUwbConfigParameterBuilder setDataTransferMode (byte dataTransferMode) {
        extAppConfig = new UwbParameterTLV(NxpUwbConfigParameters.DATA_TRANSFER_MODE, 1,
                                 new byte[]{
                                         dataTransferMode});
        addToList(extAppConfig);
        return this;
    }

    /**
     * Both contains and indexOf search with UwbParameterTLV.equals. Whether a second call to the
     * same setter replaces the first entry or adds another therefore depends on how that class
     * defines equality. A replacement keeps the old position, so list order reflects when each
     * entry was first added. Being public, it also lets callers insert any TLV directly.
     */
    public  void addToList(UwbParameterTLV extAppConfigParam) {

        if(mExtAppConfigParamList.contains(extAppConfigParam)) {
            int index = mExtAppConfigParamList.indexOf(extAppConfigParam);
            // Replace the object at the specified index with the new object
            if (index != -1) {
                // set swaps the element at that index in place without shifting the others, so a
                // replacement leaves the list size unchanged.
                mExtAppConfigParamList.set(index, extAppConfigParam);
            }
        } else {
            // A TLV with no equal in the list goes at the end, growing the list by one.
            mExtAppConfigParamList.add(extAppConfigParam);
        }
    }

    /**
     * Returns the builder's own list rather than a copy, so setter calls made after get change a
     * list the caller already holds, and edits by the caller show up in the builder.
     */
    public List<UwbParameterTLV> get() {
        return mExtAppConfigParamList;
    }
}
