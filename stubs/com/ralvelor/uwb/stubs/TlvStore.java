package com.ralvelor.uwb.stubs;

import com.ralvelor.uwb.UwbConfigParameterReturnStatus;
import com.ralvelor.uwb.UwbConstants;
import com.ralvelor.uwb.UwbParameterTLV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in services: keeps configuration TLVs by type and answers them the way every
 * stand-in answers its set and get configuration calls.
 */
final class TlvStore {
    private final Map<String, UwbParameterTLV> mTlvs = new HashMap<>();

    /** Keeps each TLV under its type; one UwbParameterTLV(type, status) a parameter comes back. */
    UwbConfigParameterReturnStatus set(List<UwbParameterTLV> tlvs) {
        List<UwbParameterTLV> statuses = new ArrayList<>();
        for (UwbParameterTLV tlv : tlvs) {
            mTlvs.put(tlv.getType(), tlv);
            statuses.add(new UwbParameterTLV(tlv.getType(), (byte) UwbConstants.UWB_STATUS_OK));
        }
        return new UwbConfigParameterReturnStatus(UwbConstants.UWB_STATUS_OK, statuses);
    }

    /** Answers the kept TLVs; a type never set gets UWB_STATUS_INVALID_PARAMETER, as does the whole. */
    UwbConfigParameterReturnStatus get(List<String> types) {
        int status = UwbConstants.UWB_STATUS_OK;
        List<UwbParameterTLV> tlvs = new ArrayList<>();
        for (String type : types) {
            UwbParameterTLV tlv = mTlvs.get(type);
            if (tlv == null) {
                status = UwbConstants.UWB_STATUS_INVALID_PARAMETER;
                tlv = new UwbParameterTLV(type, (byte) UwbConstants.UWB_STATUS_INVALID_PARAMETER);
            }
            tlvs.add(tlv);
        }
        return new UwbConfigParameterReturnStatus(status, tlvs);
    }
}
