package com.ralvelor.uwb.extension;

import com.ralvelor.uwb.UwbParameterTLV;
import com.ralvelor.uwb.UwbUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Builder class for creating CCC application configuration parameters.
 */
public final class NxpUwbCccConfigParameterBuilder {

    /**
     * get() hands out this same list, so setters called afterwards change a list the caller
     * already holds.
     */
    List<UwbParameterTLV> mCccAppConfigParamList;
    /**
     * Holds only the most recently built parameter.
     */
    UwbParameterTLV cccAppConfig;

    public NxpUwbCccConfigParameterBuilder() {
        mCccAppConfigParamList = new ArrayList<>();
    }

    /** @param hopModeKey HOP_MODE_KEY value of key to be configured */
    public NxpUwbCccConfigParameterBuilder setHopModeKey(byte[] hopModeKey) {
        // The length comes from the array itself. A null key throws NullPointerException here.
        cccAppConfig = new UwbParameterTLV("HOP_MODE_KEY", hopModeKey.length, hopModeKey);
        addToList(cccAppConfig);
        return this;
    }

    /** @param rangingProtocolVersion RANGING_PROTOCOL_VERSION value of key to be configured */
    public NxpUwbCccConfigParameterBuilder setRangingProtocolVersion(short rangingProtocolVersion) {
        // The declared length is fixed at 2 for a short value.
        cccAppConfig = new UwbParameterTLV("RANGING_PROTOCOL_VERSION", 2, UwbUtil.getByteArray(rangingProtocolVersion));
        addToList(cccAppConfig);
        return this;
    }

    /** @param uwbConfigId UWB_CONFIG_ID value of key to be configured */
    public NxpUwbCccConfigParameterBuilder setUwbConfigId(short uwbConfigId) {
        cccAppConfig = new UwbParameterTLV("UWB_CONFIG_ID", 2, UwbUtil.getByteArray(uwbConfigId));
        addToList(cccAppConfig);
        return this;
    }

    /** @param pulseShapeCombo PULSESHAPE_COMBO value of key to be configured */
    public NxpUwbCccConfigParameterBuilder setPulseShapeCombo(byte pulseShapeCombo) {
        cccAppConfig = new UwbParameterTLV("PULSESHAPE_COMBO", 1, new byte[]{pulseShapeCombo});
        addToList(cccAppConfig);
        return this;
    }

    /** @param cccConfigQuirks CCC_CONFIG_QUIRKS value of key to be configured */
    public NxpUwbCccConfigParameterBuilder setCccConfigQuirks(byte cccConfigQuirks) {
        cccAppConfig = new UwbParameterTLV("CCC_CONFIG_QUIRKS", 1, new byte[]{cccConfigQuirks});
        addToList(cccAppConfig);
        return this;
    }

    /**
     * Replaces an equal element in place, keeping its position; otherwise appends. Whether a
     * repeated key replaces or appends depends on UwbParameterTLV's equality.
     */
    public void addToList(UwbParameterTLV cccAppConfigParam) {
        if (mCccAppConfigParamList.contains(cccAppConfigParam)) {
            int index = mCccAppConfigParamList.indexOf(cccAppConfigParam);
            if (index != -1) {
                mCccAppConfigParamList.set(index, cccAppConfigParam);
            }
        } else {
            mCccAppConfigParamList.add(cccAppConfigParam);
        }
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<UwbParameterTLV> get() {
        return mCccAppConfigParamList;
    }
}
