/*
 * Collects session application-configuration parameters as a list of UwbParameterTLV entries, to
 * be passed to UwbAdapter.setAppConfigurations. Each setter wraps its argument in a TLV named
 * after the parameter and declares its length: 1 for a byte, 2 for a short, 4 for an int, or the
 * array length for byte arrays. It then hands the TLV to addToList and returns this, so calls
 * chain. addToList overwrites in place an entry the list already contains, as judged by
 * UwbParameterTLV.equals, and otherwise appends. get() returns the live list, not a copy.
 */
package com.ralvelor.uwb;

import java.util.ArrayList;
import java.util.List;

public final class UwbConfigParameterBuilder {

    /**
     * An ArrayList keeps insertion order, and replacements reuse the existing index, so the order
     * is set by the first time each entry was added.
     */
    List<UwbParameterTLV> mAppConfigParamList = new ArrayList<UwbParameterTLV>();
    /**
     * Holds only the most recently built TLV. Each setter overwrites it before adding, so it
     * carries no state from one call to the next.
     */
    UwbParameterTLV appConfig;

    /**
     * Single-byte parameter: the byte is wrapped in a new one-element array. For example,
     * setDeviceRole((byte) 1) adds a TLV with declared length 1 and value {1}.
     */
    public UwbConfigParameterBuilder setDeviceRole(byte deviceRole) {
        appConfig=new UwbParameterTLV("DEVICE_ROLE", 0x01,
                new byte[]{deviceRole});
        addToList(appConfig);
        return this;
    }

    public UwbConfigParameterBuilder setRangingRoundUsage(byte rangingRoundUsage) {
        appConfig=new UwbParameterTLV("RANGING_ROUND_USAGE", 0x01,
                new byte[]{rangingRoundUsage});
        addToList(appConfig);
        return this;
    }

    public UwbConfigParameterBuilder setStsConfig(byte stsConfig) {
        appConfig=new UwbParameterTLV("STS_CONFIG", 0x01,
                new byte[]{stsConfig});
        addToList(appConfig);
        return this;
    }

    public UwbConfigParameterBuilder setMultiNodeMode(byte multiNodeMode) {
        appConfig=new UwbParameterTLV("MULTI_NODE_MODE", 0x01,
                new byte[]{multiNodeMode});
        addToList(appConfig);
        return this;
    }

    public UwbConfigParameterBuilder setChannelNumber(byte channelNumber) {
        appConfig=new UwbParameterTLV("CHANNEL_NUMBER", 0x01,
                new byte[]{channelNumber});
        addToList(appConfig);
        return this;
    }

    /**
     * The count given here is not checked against any controlee addresses or other entries in this
     * builder.
     */
    public UwbConfigParameterBuilder setNoOfControlee(byte noOfControlee) {
        appConfig=new UwbParameterTLV("NO_OF_CONTROLEE", 0x01,
                new byte[]{noOfControlee});
        addToList(appConfig);
        return this;
    }

    /**
     * The length comes from the array itself, so addresses of any size are accepted. A null array
     * throws NullPointerException at .length before anything is added to the list.
     */
    public UwbConfigParameterBuilder setDeviceMacAddress(byte[] deviceMacAddress) {
        appConfig=new UwbParameterTLV("DEVICE_MAC_ADDRESS",
                deviceMacAddress.length, deviceMacAddress);
        addToList(appConfig);
        return this;
    }

    /**
     * Same as setDeviceMacAddress: the declared length is the array's length, with no fixed size
     * enforced.
     */
    public UwbConfigParameterBuilder setDstMacAddress(byte[] dstMacAddress) {
        appConfig=new UwbParameterTLV("DST_MAC_ADDRESS",
                dstMacAddress.length, dstMacAddress);
        addToList(appConfig);
        return this;
    }

    /**
     * Declared length 2 matches the width of a short. The bytes themselves, including their order,
     * come from the short overload of UwbUtil.getByteArray.
     */
    public UwbConfigParameterBuilder setSlotDuration(short slotDuration) {
        appConfig=new UwbParameterTLV("SLOT_DURATION", 0x02,
                UwbUtil.getByteArray(slotDuration));
        addToList(appConfig);
        return this;
    }

    /**
     * Int parameters declare length 4 and use the int overload of UwbUtil.getByteArray. For
     * example, setRangingInterval(200) adds one TLV of declared length 4.
     */
    public UwbConfigParameterBuilder setRangingInterval(int rangingInterval) {
        appConfig=new UwbParameterTLV("RANGING_INTERVAL", 0x04,
                UwbUtil.getByteArray(rangingInterval));
        addToList(appConfig);
        return this;
    }

    public UwbConfigParameterBuilder setStsIndex(int stsIndex) {
        appConfig=new UwbParameterTLV("STS_INDEX",
                0x04, UwbUtil.getByteArray(stsIndex));
        addToList(appConfig);
        return this;
    }

    public UwbConfigParameterBuilder setMacFcsType(byte macFcsType) {
        appConfig=new UwbParameterTLV("MAC_FCS_TYPE", 0x01,
                new byte[]{macFcsType});
        addToList(appConfig);
        return this;
    }

    public UwbConfigParameterBuilder setRangingRoundControl(byte rangingRoundControl) {
        appConfig=new UwbParameterTLV("RANGING_ROUND_CONTROL",
                0x01, new byte[]{rangingRoundControl});
        addToList(appConfig);
        return this;
    }

    public UwbConfigParameterBuilder setAoaResultReq(byte aoaResultReq) {
        appConfig=new UwbParameterTLV("AOA_RSULT_REQ", 0x01,
                new byte[]{aoaResultReq});
        addToList(appConfig);
        return this;
    }

    public UwbConfigParameterBuilder setRangingDataNtf(byte rangingDataNtf) {
        appConfig=new UwbParameterTLV("RNG_DATA_NTF", 0x01,
                new byte[]{rangingDataNtf});
        addToList(appConfig);
        return this;
    }

    /**
     * Near and far proximity are two separate TLVs, each a short with declared length 2. Nothing
     * here checks that the near value is below the far value.
     */
    public UwbConfigParameterBuilder setRangingDataNtfProximityNear(
            short rangingDataNtfProximityNear) {
        appConfig=new UwbParameterTLV("RNG_DATA_NTF_PROXIMITY_NEAR", 0x02,
                UwbUtil.getByteArray(rangingDataNtfProximityNear));
        addToList(appConfig);
        return this;
    }

    public UwbConfigParameterBuilder setRangingDataNtfProximityFar(
            short rangingDataNtfProximityFar) {
        appConfig=new UwbParameterTLV("RNG_DATA_NTF_PROXIMITY_FAR", 0x02,
                UwbUtil.getByteArray(rangingDataNtfProximityFar));
        addToList(appConfig);
        return this;
    }

    /**
     * DEVICE_TYPE is a separate entry from DEVICE_ROLE, so setting one leaves the other absent
     * from the list.
     */
    public UwbConfigParameterBuilder setDeviceType(byte deviceType) {
        appConfig=new UwbParameterTLV("DEVICE_TYPE", 0x01, new byte[]{deviceType});
        addToList(appConfig);
        return this;
    }

    public UwbConfigParameterBuilder setRframeConfig(byte rframeConfig) {
        appConfig=new UwbParameterTLV("RFRAME_CONFIG", 0x01,
                new byte[]{rframeConfig});
        addToList(appConfig);
        return this;
    }

    public UwbConfigParameterBuilder setPreambleCodeIndex(byte preambleCodeIndex) {
        appConfig=new UwbParameterTLV("PREAMBLE_CODE_INDEX",
                0x01, new byte[]{preambleCodeIndex});
        addToList(appConfig);
        return this;
    }

    public UwbConfigParameterBuilder setSfdId(byte sfdId) {
        appConfig=new UwbParameterTLV("SFD_ID", 0x01,
                new byte[]{sfdId});
        addToList(appConfig);
        return this;
    }

    public UwbConfigParameterBuilder setPsduDataRate(
            byte psduDataRate) {
        appConfig=new UwbParameterTLV("PSDU_DATA_RATE",
                0x01, new byte[]{psduDataRate});
        addToList(appConfig);
        return this;
    }

    public UwbConfigParameterBuilder setPreambleDuration(
            byte preambleDuration) {
        appConfig=new UwbParameterTLV("PREAMBLE_DURATION",
                0x01, new byte[]{preambleDuration});
        addToList(appConfig);
        return this;
    }

    public UwbConfigParameterBuilder setRangingTimeStruct(
            byte rangingTimeStruct) {
        appConfig=new UwbParameterTLV("RANGING_TIME_STRUCT",
                0x01, new byte[]{rangingTimeStruct});
        addToList(appConfig);
        return this;
    }

    public UwbConfigParameterBuilder setTxAdaptivePayloadPower(byte txAdaptivePayloadPower) {
        appConfig=new UwbParameterTLV("TX_ADAPTIVE_PAYLOAD_POWER",
                0x01, new byte[]{txAdaptivePayloadPower});
        addToList(appConfig);
        return this;
    }

    public UwbConfigParameterBuilder setResponderSlotIndex(
            byte responderSlotIndex) {
        appConfig=new UwbParameterTLV("RESPONDER_SLOT_INDEX",
                0x01, new byte[]{responderSlotIndex});
        addToList(appConfig);
        return this;
    }

    public UwbConfigParameterBuilder setPrfMode(byte prfMode) {
        appConfig=new UwbParameterTLV("PRF_MODE", 0x01,
                new byte[]{prfMode});
        addToList(appConfig);
        return this;
    }

    public UwbConfigParameterBuilder setScheduledMode(byte scheduledMode) {
        appConfig=new UwbParameterTLV("SCHEDULED_MODE",
                0x01, new byte[]{scheduledMode});
        addToList(appConfig);
        return this;
    }

    /**
     * Key rotation and its rate are independent entries; calling setKeyRotationRate alone does not
     * add KEY_ROTATION.
     */
    public UwbConfigParameterBuilder setKeyRotation(byte keyRotation) {
        appConfig=new UwbParameterTLV("KEY_ROTATION", 0x01,
                new byte[]{keyRotation});
        addToList(appConfig);
        return this;
    }


    public UwbConfigParameterBuilder setKeyRotationRate(
            byte keyRotationRate) {
        appConfig=new UwbParameterTLV("KEY_ROTATION_RATE",
                0x01, new byte[]{keyRotationRate});
        addToList(appConfig);
        return this;
    }

    public UwbConfigParameterBuilder setSessionPriority(
            byte sessionPriority) {
        appConfig=new UwbParameterTLV("SESSION_PRIORITY",
                0x01, new byte[]{sessionPriority});
        addToList(appConfig);
        return this;
    }

    public UwbConfigParameterBuilder setMacAddressMode(
            byte macAddressMode) {
        appConfig=new UwbParameterTLV("MAC_ADDRESS_MODE",
                0x01, new byte[]{macAddressMode});
        addToList(appConfig);
        return this;
    }

    public UwbConfigParameterBuilder setVendorId(short vendorId) {
        appConfig=new UwbParameterTLV("VENDOR_ID", 0x02,
                UwbUtil.getByteArray(vendorId));
        addToList(appConfig);
        return this;
    }

    /**
     * Like the MAC address setters, the length is taken from the array and no size is enforced
     * here.
     */
    public UwbConfigParameterBuilder setStaticStsIv(byte[] staticStsIv) {
        appConfig=new UwbParameterTLV("STATIC_STS_IV",
                staticStsIv.length, staticStsIv);
        addToList(appConfig);
        return this;
    }

    /**
     * The TLV name is NUMBER_OF_STS_SEGMENTS, not the method's shortened form; the name string is
     * what identifies the entry.
     */
    public UwbConfigParameterBuilder setNoOfStsSegments(byte noOfStsSegments) {
        appConfig=new UwbParameterTLV("NUMBER_OF_STS_SEGMENTS",
                0x01, new byte[]{noOfStsSegments});
        addToList(appConfig);
        return this;
    }

    /**
     * Short value with declared length 2, encoded by UwbUtil.getByteArray(short).
     */
    public UwbConfigParameterBuilder setMaxRrRetry(short maxRrRetry) {
        appConfig=new UwbParameterTLV("MAX_RR_RETRY", 0x02,
                UwbUtil.getByteArray(maxRrRetry));
        addToList(appConfig);
        return this;
    }

    public UwbConfigParameterBuilder setSlotsPerRangingRound(
            byte slotsPerRangingRound) {
        appConfig=new UwbParameterTLV("SLOTS_PER_RR", 0x01,
                new byte[]{slotsPerRangingRound});
        addToList(appConfig);
        return this;
    }

    /**
     * Int value with declared length 4, encoded by UwbUtil.getByteArray(int).
     */
    public UwbConfigParameterBuilder setUwbInitiationTime(int uwbInitiationTime) {
        appConfig=new UwbParameterTLV("UWB_INITIATION_TIME",
                0x04, UwbUtil.getByteArray(uwbInitiationTime));
        addToList(appConfig);
        return this;
    }

    public UwbConfigParameterBuilder setHoppingMode(byte hoppingMode) {
        appConfig=new UwbParameterTLV("HOPPING_MODE", 0x01,
                new byte[]{hoppingMode});
        addToList(appConfig);
        return this;
    }

    public UwbConfigParameterBuilder setBlockStrideLength(byte blockStriding) {
        appConfig=new UwbParameterTLV("BLOCK_STRIDE_LENGTH",
                0x01, new byte[]{blockStriding});
        addToList(appConfig);
        return this;
    }

    public UwbConfigParameterBuilder setResultReportConfig(
            byte resultReportConfig) {
        appConfig=new UwbParameterTLV("RESULT_REPORT_CONFIG",
                0x01, new byte[]{resultReportConfig});
        addToList(appConfig);
        return this;
    }

    public UwbConfigParameterBuilder setInBandTerminationAttemptCount(byte inBandTerminationAttemptCount) {
        appConfig=new UwbParameterTLV("IN_BAND_TERMINATION_ATTEMPT_COUNT",
                0x01, new byte[]{inBandTerminationAttemptCount});
        addToList(appConfig);
        return this;
    }

    public UwbConfigParameterBuilder setSubSessionId(int subSessionId) {
        appConfig=new UwbParameterTLV("SUB_SESSION_ID",
                0x04, UwbUtil.getByteArray(subSessionId));
        addToList(appConfig);
        return this;
    }

    /**
     * For example, setBlinkRandomInterval((short) 5) adds one TLV of declared length 2.
     */
    public UwbConfigParameterBuilder setBlinkRandomInterval(short blinkRandomInterval) {
        appConfig=new UwbParameterTLV("BLINK_RANDOM_INTERVAL",
                0x02, UwbUtil.getByteArray(blinkRandomInterval));
        addToList(appConfig);
        return this;
    }

    public UwbConfigParameterBuilder setTdoaReportFreq(short tdoaReportFrequency) {
        appConfig=new UwbParameterTLV("TDOA_REPORT_FREQUENCY",
                0x02, UwbUtil.getByteArray(tdoaReportFrequency));
        addToList(appConfig);
        return this;
    }

    /**
     * Short value with declared length 2. A second call replaces the first entry only if
     * UwbParameterTLV.equals matches the two.
     */
    public UwbConfigParameterBuilder setMaxNumberOfMeasurements(short maxNoOfMeasurements) {
        appConfig=new UwbParameterTLV("MAX_NUMBER_OF_MEASUREMENTS",
                0x02, UwbUtil.getByteArray(maxNoOfMeasurements));
        addToList(appConfig);
        return this;
    }

    public UwbConfigParameterBuilder setStsLength(byte stsLength) {
        appConfig=new UwbParameterTLV("STS_LENGTH",
                0x01, new byte[]{stsLength});
        addToList(appConfig);
        return this;
    }

    /**
     * Single-byte parameter like the others: it adds or replaces one entry and returns this for
     * chaining.
     */
    public UwbConfigParameterBuilder setBprfPhrDataRate(byte bprfPhrDataRate) {
        appConfig=new UwbParameterTLV("BPRF_PHR_DATA_RATE",
                0x01, new byte[]{bprfPhrDataRate});
        addToList(appConfig);
        return this;
    }

    /**
     * contains and indexOf both rely on UwbParameterTLV.equals. When a match exists, set puts the
     * new TLV at the first matching index, so calling the same setter twice neither grows the list
     * nor moves the entry. Under Object's default identity equals, every setter call builds a new
     * object, so no entry would match and each call would append.
     */
    public void addToList(UwbParameterTLV appConfigParam) {

        if(mAppConfigParamList.contains(appConfigParam)) {
            // indexOf finds the same first match that contains just reported, so index is a valid
            // position here.
            int index = mAppConfigParamList.indexOf(appConfigParam);
            if(index != -1) {
                mAppConfigParamList.set(index,appConfigParam);
            }
        }
        else
            mAppConfigParamList.add(appConfigParam);
    }

    /**
     * Returns the builder's own list, and every call returns the same object. Setters called after
     * get() still change the list the caller holds.
     */
    public List<UwbParameterTLV> get() {
        return mAppConfigParamList;
    }

}
