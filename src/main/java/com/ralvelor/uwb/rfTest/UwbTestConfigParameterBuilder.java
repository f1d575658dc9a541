package com.ralvelor.uwb.rfTest;

import com.ralvelor.uwb.UwbParameterTLV;
import com.ralvelor.uwb.UwbUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @hide
 *
 * This class provides methods for building a
 * list of {@link UwbParameterTLV}s
 *
 */
public final class UwbTestConfigParameterBuilder {
	/**
	 * Keeps parameters in first-insertion order. get() hands out this same list, so later setter
	 * calls change a list already returned.
	 */
	private List<UwbParameterTLV> mTestConfigParamList = new ArrayList<UwbParameterTLV>();
	/**
	 * Holds the most recently built parameter; it is overwritten by each setter.
	 */
	UwbParameterTLV testAppConfig;

	/**
	 * Set the value of {@code NUM_OF_PACKETS}.
	 * <p>
	 * This value must be set to number of packets to be tested in RF test mode.
	 * </p>
	 *
	 * @param numOfPkts
	 *            number of packets.
	 * @return this {@code UwbTestConfigParameterBuilder} instance
	 */

	public UwbTestConfigParameterBuilder setNumOfPkts(final int numOfPkts) {
		// The declared length is 4 for int values, 1 for byte values and 2 for short values. Keep
		// it in step with the value array passed alongside.
		this.testAppConfig = new UwbParameterTLV(UwbTestConfigParameters.NUM_OF_PACKETS,0x04, UwbUtil.getByteArray(numOfPkts));
		addToList(this.testAppConfig);
		return this;
	}

	/**
	 * Set the value of {@code T_GAP}.
	 * <p>
	 * This value must be set to time gap between packet as multiples of 512 RSTUs
	 * </p>
	 *
	 * @param tGap
	 *            time gap between packets.
	 * @return this {@code UwbTestConfigParameterBuilder} instance
	 */

	public UwbTestConfigParameterBuilder setTGap(final int tGap) {
		this.testAppConfig = new UwbParameterTLV(UwbTestConfigParameters.T_GAP,0x04, UwbUtil.getByteArray(tGap));
		addToList(this.testAppConfig);
		return this;
	}

	/**
	 * Set the value of {@code T_START}.
	 * <p>
	 * This value must be set to the packet's first SYNC period start time in units
	 * of RSTUs
	 * </p>
	 *
	 * @param tStart
	 *            start time of the packet.
	 * @return this {@code UwbTestConfigParameterBuilder} instance
	 */

	public UwbTestConfigParameterBuilder setTStart(final int tStart) {
		this.testAppConfig = new UwbParameterTLV(UwbTestConfigParameters.T_START,0x04, UwbUtil.getByteArray(tStart));
		addToList(this.testAppConfig);
		return this;
	}

	/**
	 * Set the value of {@code T_WIN}.
	 * <p>
	 * This value must be set to the time from the packet's first SYNC period start
	 * slot to the last slot of the last SYNC period which can contain packet RMARKER
	 * in units of RSTUs
	 * </p>
	 *
	 * @param tWin
	 *            time window.
	 * @return this {@code UwbTestConfigParameterBuilder} instance
	 */

	public UwbTestConfigParameterBuilder setTWin(final int tWin) {
		this.testAppConfig = new UwbParameterTLV(UwbTestConfigParameters.T_WIN,0x04, UwbUtil.getByteArray(tWin));
		addToList(this.testAppConfig);
		return this;
	}

	public UwbTestConfigParameterBuilder setRandomPsduSize(final byte randomPsduSize) {
		this.testAppConfig = new UwbParameterTLV(UwbTestConfigParameters.RANDOMIZE_PSDU,0x01, new byte[] { randomPsduSize });
		addToList(this.testAppConfig);
		return this;
	}

	public UwbTestConfigParameterBuilder setPhrRangingBit(final byte phrRangingBit) {
		this.testAppConfig = new UwbParameterTLV(UwbTestConfigParameters.PHR_RANGING_BIT,0x01, new byte[] { phrRangingBit });
		addToList(this.testAppConfig);
		return this;
	}

	public UwbTestConfigParameterBuilder setRmarkerTxStart(final int rmarkerTxStart) {
		this.testAppConfig = new UwbParameterTLV(UwbTestConfigParameters.RMARKER_TX_START,0x04, UwbUtil.getByteArray(rmarkerTxStart));
		addToList(this.testAppConfig);
		return this;
	}

	public UwbTestConfigParameterBuilder setRmarkerRxStart(final int rmarkerRxStart) {
		this.testAppConfig = new UwbParameterTLV(UwbTestConfigParameters.RMARKER_RX_START,0x04, UwbUtil.getByteArray(rmarkerRxStart));
		addToList(this.testAppConfig);
		return this;
	}

	public UwbTestConfigParameterBuilder setStsIndexAutoInc(final byte stsIndexAutoInc) {
		this.testAppConfig = new UwbParameterTLV(UwbTestConfigParameters.STS_INDEX_AUTO_INCR,0x01, new byte[] { stsIndexAutoInc });
		addToList(this.testAppConfig);
		return this;
	}

	public UwbTestConfigParameterBuilder setRssiAvgFiltCnt(final int rssiAvgFiltCnt) {
		this.testAppConfig = new UwbParameterTLV(UwbTestConfigParameters.RSSI_AVG_FILT_CNT,0x04, UwbUtil.getByteArray(rssiAvgFiltCnt));
		addToList(this.testAppConfig);
		return this;
	}

	public UwbTestConfigParameterBuilder setRssiCalibrationOpt(final byte rssiCalibrationOpt) {
		this.testAppConfig = new UwbParameterTLV(UwbTestConfigParameters.RSSI_CALIBRATION_OPT,0x01, new byte[] { rssiCalibrationOpt });
		addToList(this.testAppConfig);
		return this;
	}

	public UwbTestConfigParameterBuilder setAgcGainValRx(final short agcGainValRx) {
		// A short value takes the 2-byte length.
		this.testAppConfig = new UwbParameterTLV(UwbTestConfigParameters.AGC_GAIN_VAL_RX,0x02, UwbUtil.getByteArray(agcGainValRx));
		addToList(this.testAppConfig);
		return this;
	}

	public UwbTestConfigParameterBuilder setTestSessionSTSKeyOpt(final byte testSessionSTSKeyOpt) {
		this.testAppConfig = new UwbParameterTLV(UwbTestConfigParameters.TEST_SESSION_STS_KEY_OPT,0x01, new byte[] { testSessionSTSKeyOpt });
		addToList(this.testAppConfig);
		return this;
	}

	/**
	 *
	 * Helper method to add a parameter to the configuration list,
	 * replacing an equal entry if one is already present
	 *
	 */
	public void addToList(final UwbParameterTLV testConfigParam) {
		// Whether a repeated setter replaces the earlier entry or adds a second one depends on
		// UwbParameterTLV.equals. A replacement keeps the earlier entry's position.
		if (this.mTestConfigParamList.contains(testConfigParam)) {
			final int index = this.mTestConfigParamList.indexOf(testConfigParam);
			if (index != -1) {
				this.mTestConfigParamList.set(index, testConfigParam);
			}
		} else {
			this.mTestConfigParamList.add(testConfigParam);
		}
	}

	/**
	 * Returns the live list, not a copy.
	 */
	public List<UwbParameterTLV> get() {
		return this.mTestConfigParamList;
	}
}
