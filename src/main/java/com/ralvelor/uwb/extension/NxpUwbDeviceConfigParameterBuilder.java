package com.ralvelor.uwb.extension;

import com.ralvelor.uwb.UwbParameterTLV;
import com.ralvelor.uwb.UwbUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects device configuration TLVs keyed by the names in NxpUwbDeviceConfigParameters. Each
 * setter returns this so calls can be chained. Every setter goes through addToList, so setting a
 * parameter whose TLV compares equal to an existing entry replaces that entry rather than adding a
 * second one.
 */
public final class NxpUwbDeviceConfigParameterBuilder {

    private List<UwbParameterTLV> mExtDeviceConfigParamList;
    /**
     * Holds only the most recently built TLV. Every setter overwrites it before adding it to the
     * list.
     */
    UwbParameterTLV extDeviceConfig;

    public NxpUwbDeviceConfigParameterBuilder() {
        mExtDeviceConfigParamList = new ArrayList<UwbParameterTLV> ();
    }

    /**
     * API to set AntennaRxPairCalibration limits. It should be provided in 2 bytes per offset
     * i.e. short array and start with antenna id 0
     *
     * @param delayCalibrationValue array of antenna pair delay in 2 byte format.
     * @return this object.
     */
    public NxpUwbDeviceConfigParameterBuilder setDelayCalibrationValue(
            short[] delayCalibrationValue) {
        // The length is in bytes, two per short, so three antenna pair delays give a length of 6.
        // A null array throws NullPointerException here.
        extDeviceConfig = new UwbParameterTLV(NxpUwbDeviceConfigParameters.DELAY_CALIBRATION_VALUE,
                delayCalibrationValue.length * 2, UwbUtil.getByteArray(delayCalibrationValue));
        addToList(extDeviceConfig);
        return this;
    }

    /**
     * API to set AoA calibration. Each value is encoded in 4 bytes.
     *
     * @param aoaCalibrationCtrl calibration configuration values
     * @return this object.
     */
    public NxpUwbDeviceConfigParameterBuilder setAoACalibrationCtrl(int[] aoaCalibrationCtrl) {
        // Four bytes per int, so five calibration values give a length of 20.
        extDeviceConfig = new UwbParameterTLV(NxpUwbDeviceConfigParameters.AOA_CALIBRATION_CTRL,
                aoaCalibrationCtrl.length * 4, UwbUtil.getByteArray(aoaCalibrationCtrl));
        addToList(extDeviceConfig);
        return this;
    }

    /**
     * API to set deep power down (DPD) wakeup source.
     *
     * @param dpdWakeupSrc DeepPowerDown use cases.
     * @return this object.
     */
    public NxpUwbDeviceConfigParameterBuilder setDpdWakeupSrc(byte dpdWakeupSrc) {
        extDeviceConfig = new UwbParameterTLV(NxpUwbDeviceConfigParameters.DPD_WAKEUP_SRC,
                1, new byte[]{dpdWakeupSrc});
        addToList(extDeviceConfig);
        return this;
    }

    /**
     * API to set Calibration data for AOA calibration of antenna pair 1 or 2. Other channels
     * or antenna pairs are ignored.
     *
     * @param ChannelNo        0x05 or 0x09 uwb channel
     * @param RxAntPairNo      0x01: Ant pair 1 0x02: Ant pair 2
     * @param aoaCalibCtrlVals calibration values
     * @return this object.
     */
    public NxpUwbDeviceConfigParameterBuilder setAoaCalibCtrl(int ChannelNo, int RxAntPairNo,
            byte[] aoaCalibCtrlVals) {
        // Any other channel or pair is dropped without error, and the builder is returned
        // unchanged.
        if ((ChannelNo == 5 || ChannelNo == 9) && (RxAntPairNo == 1 || RxAntPairNo == 2)) {
            // Channel 9 with pair 2 gives "AOA_CALIB_CTRL_RX_ANT_PAIR_2_CH9", the same string as
            // the matching constant in NxpUwbDeviceConfigParameters.
            String rxAntPair =
                    "AOA_CALIB_CTRL_RX_ANT_PAIR_" + RxAntPairNo + "_CH" + ChannelNo;
            extDeviceConfig = new UwbParameterTLV(rxAntPair,
                    aoaCalibCtrlVals.length, aoaCalibCtrlVals);
            addToList(extDeviceConfig);
        }
        return this;
    }

    /**
     * API to set Average pdoa rad value.
     *
     * @param aoaCalibCtrlAvgPdoa Average PDOA
     * @return this object.
     */
    public NxpUwbDeviceConfigParameterBuilder setAoaCalibCtrlAvgPdoa(byte[] aoaCalibCtrlAvgPdoa) {
        extDeviceConfig = new UwbParameterTLV(NxpUwbDeviceConfigParameters.AOA_CALIB_CTRL_AVG_PDOA,
                aoaCalibCtrlAvgPdoa.length, aoaCalibCtrlAvgPdoa);
        addToList(extDeviceConfig);
        return this;
    }

    /**
     * API to set Threshold pdoa rad value.
     *
     * @param aoaCalibCtrlThrPdoa Threshold PDOA
     * @return this object.
     */
    public NxpUwbDeviceConfigParameterBuilder setAoaCalibCtrlThresholdPdoa(
            byte[] aoaCalibCtrlThrPdoa) {
        extDeviceConfig = new UwbParameterTLV(
                NxpUwbDeviceConfigParameters.AOA_CALIB_CTRL_THRESHOLD_PDOA,
                aoaCalibCtrlThrPdoa.length, aoaCalibCtrlThrPdoa);
        addToList(extDeviceConfig);
        return this;
    }

    /**
     * API to set absolute configuration of RX_ON Timer of RFRM.
     *
     * @param initialRxOnOffsetAbs 2 Octets configuration
     * @return this object.
     */
    public NxpUwbDeviceConfigParameterBuilder setInitialRxOnOffsetAbs(
            short initialRxOnOffsetAbs) {
        extDeviceConfig = new UwbParameterTLV(
                NxpUwbDeviceConfigParameters.INITIAL_RX_ON_OFFSET_ABS,
                2, UwbUtil.getByteArray(initialRxOnOffsetAbs));
        addToList(extDeviceConfig);
        return this;
    }

    /**
     * API to set Relative configuration of RX_ON Timer of RFRM.
     *
     * @param initialRxOnOffsetRel 2 Octets configuration
     * @return this object.
     */
    public NxpUwbDeviceConfigParameterBuilder setInitialRxOnOffsetRel(
            short initialRxOnOffsetRel) {
        extDeviceConfig = new UwbParameterTLV(
                NxpUwbDeviceConfigParameters.INITIAL_RX_ON_OFFSET_REL,
                2, UwbUtil.getByteArray(initialRxOnOffsetRel));
        addToList(extDeviceConfig);
        return this;
    }

    /**
     * @hide
     */
    public void addToList(UwbParameterTLV extDeviceConfigParam) {
        // Whether an entry is replaced depends on UwbParameterTLV.equals. Without a match the TLV
        // is appended, so the list keeps insertion order.
        if (mExtDeviceConfigParamList.contains(extDeviceConfigParam)) {
            int index = mExtDeviceConfigParamList.indexOf(extDeviceConfigParam);
            if (index != -1) {
                mExtDeviceConfigParamList.set(index, extDeviceConfigParam);
            }
        } else {
            mExtDeviceConfigParamList.add(extDeviceConfigParam);
        }
    }

    /**
     * @hide
     */
    public List<UwbParameterTLV> get() {
        // Returns the builder's own list, so later setter calls also change what an earlier caller
        // holds.
        return mExtDeviceConfigParamList;
    }
}
