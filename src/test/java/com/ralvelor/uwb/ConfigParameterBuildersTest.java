/*
 * Checks how each config builder turns typed settings into TLVs. Every value is written
 * big-endian, and its length counts bytes. A setter called again keeps its first position in the
 * list but takes the new value. Some setters refuse arguments: the CIR capture window rejects
 * indices outside 0 to 1023 and a reversed pair, and only some antenna/channel pairs yield an AoA
 * calibration TLV. Refused calls add nothing, and later valid calls still work.
 */
package com.ralvelor.uwb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralvelor.uwb.extension.NxpUwbCccConfigParameterBuilder;
import com.ralvelor.uwb.extension.NxpUwbConfigParameterBuilder;
import com.ralvelor.uwb.extension.NxpUwbDebugConfigParameterBuilder;
import com.ralvelor.uwb.extension.NxpUwbDeviceConfigParameterBuilder;
import com.ralvelor.uwb.rfTest.UwbTestConfigParameterBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The builders turn settings into TLVs: type, length in bytes, big-endian value. */
@RunWith(RobolectricTestRunner.class)
public class ConfigParameterBuildersTest {

    /**
     * Expected bytes are given as ints and narrowed to bytes, so values such as 0xC8 can be
     * written without casts. The length is checked on its own because it comes from the TLV, not
     * from the value array.
     */
    private static void assertTlv(UwbParameterTLV tlv, String type, int length, int... value) {
        byte[] bytes = new byte[value.length];
        for (int i = 0; i < value.length; i++) {
            bytes[i] = (byte) value[i];
        }
        assertEquals(type, tlv.getType());
        assertEquals(length, tlv.getLength());
        assertArrayEquals(bytes, tlv.getValue());
    }

    private static List<String> typesOf(List<UwbParameterTLV> tlvs) {
        List<String> types = new ArrayList<>();
        for (UwbParameterTLV tlv : tlvs) {
            types.add(tlv.getType());
        }
        return types;
    }

    @Test
    public void appConfigurationTlvs() {
        // The second `setDeviceRole` replaces role 1 with 0 but leaves `DEVICE_ROLE` first. The
        // ranging interval 0x000100C8 becomes the four bytes 00 01 00 C8.
        List<UwbParameterTLV> tlvs = new UwbConfigParameterBuilder()
                .setDeviceRole((byte) 1)
                .setSlotDuration((short) 0x0960)
                .setRangingInterval(0x000100C8)
                .setDeviceMacAddress(new byte[] {0x11, 0x22, 0x33})
                .setDeviceRole((byte) 0)
                .get();

        assertEquals(List.of("DEVICE_ROLE", "SLOT_DURATION", "RANGING_INTERVAL", "DEVICE_MAC_ADDRESS"), typesOf(tlvs));
        assertTlv(tlvs.get(0), UwbConfigParameters.DEVICE_ROLE, 1, 0);
        assertTlv(tlvs.get(1), UwbConfigParameters.SLOT_DURATION, 2, 0x09, 0x60);
        assertTlv(tlvs.get(2), UwbConfigParameters.RANGING_INTERVAL, 4, 0x00, 0x01, 0x00, 0xC8);
        assertTlv(tlvs.get(3), UwbConfigParameters.DEVICE_MAC_ADDRESS, 3, 0x11, 0x22, 0x33);
    }

    @Test
    public void extendedAppConfigurationTlvs() {
        // `RX_MODE` set to 1 and then 3 keeps first place and ends as 3.
        List<UwbParameterTLV> tlvs = new NxpUwbConfigParameterBuilder()
                .setRxMode((byte) 1).setToaMode((byte) 2).setRxMode((byte) 3).get();

        assertEquals(List.of("RX_MODE", "TOA_MODE"), typesOf(tlvs));
        assertTlv(tlvs.get(0), "RX_MODE", 1, 3);
    }

    @Test
    public void deviceConfigurationTlvs() {
        // Of the three `setAoaCalibCtrl` calls, only (9, 2) yields a TLV; its type name carries
        // both numbers, as `RX_ANT_PAIR_2_CH9`. The other two pairs add nothing. The second delay
        // call replaces the two shorts with one, so the length drops to 2.
        List<UwbParameterTLV> tlvs = new NxpUwbDeviceConfigParameterBuilder()
                .setDelayCalibrationValue(new short[] {0x0102, 0x0304})
                .setAoACalibrationCtrl(new int[] {0x01020304})
                .setInitialRxOnOffsetAbs((short) 0x0A0B)
                .setAoaCalibCtrl(9, 2, new byte[] {7, 8})
                .setAoaCalibCtrl(6, 1, new byte[] {1})
                .setAoaCalibCtrl(5, 3, new byte[] {1})
                .setDelayCalibrationValue(new short[] {0x0506})
                .get();

        assertEquals(4, tlvs.size());
        assertTlv(tlvs.get(0), "DELAY_CALIBRATION_VALUE", 2, 0x05, 0x06);
        assertTlv(tlvs.get(1), "AOA_CALIBRATION_CTRL", 4, 1, 2, 3, 4);
        assertTlv(tlvs.get(2), "INITIAL_RX_ON_OFFSET_ABS", 2, 0x0A, 0x0B);
        assertTlv(tlvs.get(3), "AOA_CALIB_CTRL_RX_ANT_PAIR_2_CH9", 2, 7, 8);
    }

    @Test
    public void debugConfigurationTlvs() {
        // `setCirLogCaptureWindow(10, 200)` is encoded as 00 C8 00 0A, with the second argument
        // first and each half as two big-endian bytes.
        List<UwbParameterTLV> tlvs = new NxpUwbDebugConfigParameterBuilder()
                .setSecureThreadLevel((short) 0x0003)
                .setCirLogCaptureWindow((short) 10, (short) 200)
                .setPsduLog((byte) 1)
                .get();

        assertTlv(tlvs.get(0), "THREAD_SECURE", 2, 0x00, 0x03);
        assertTlv(tlvs.get(1), "CIR_CAPTURE_WINDOW", 4, 0x00, 0xC8, 0x00, 0x0A);
        assertTlv(tlvs.get(2), "PSDU_LOG_NTF", 1, 1);
    }

    @Test
    public void cirCaptureWindowRefusesIndicesOutOfRangeOrReversed() {
        // All three windows are refused: the end 1024 is past 1023, the start -1 is negative, and
        // the start 9 comes after the end 8.
        NxpUwbDebugConfigParameterBuilder builder = new NxpUwbDebugConfigParameterBuilder()
                .setCirLogCaptureWindow((short) 0, (short) 1024)
                .setCirLogCaptureWindow((short) -1, (short) 5)
                .setCirLogCaptureWindow((short) 9, (short) 8);
        assertTrue(builder.get().isEmpty());

        // The widest window allowed, 0 to 1023, is encoded as 03 FF 00 00.
        builder.setCirLogCaptureWindow((short) 0, (short) 1023);
        assertTlv(builder.get().get(0), "CIR_CAPTURE_WINDOW", 4, 0x03, 0xFF, 0x00, 0x00);
    }

    @Test
    public void cccConfigurationTlvs() {
        List<UwbParameterTLV> tlvs = new NxpUwbCccConfigParameterBuilder()
                .setHopModeKey(new byte[] {1, 2, 3, 4})
                .setRangingProtocolVersion((short) 0x0100)
                .setPulseShapeCombo((byte) 0x11)
                .get();

        assertTlv(tlvs.get(0), "HOP_MODE_KEY", 4, 1, 2, 3, 4);
        assertTlv(tlvs.get(1), "RANGING_PROTOCOL_VERSION", 2, 0x01, 0x00);
        assertTlv(tlvs.get(2), "PULSESHAPE_COMBO", 1, 0x11);
    }

    @Test
    public void rfTestConfigurationTlvs() {
        // The count of 1000 is replaced by 5, becoming 00 00 00 05 while keeping first place.
        List<UwbParameterTLV> tlvs = new UwbTestConfigParameterBuilder()
                .setNumOfPkts(1000)
                .setAgcGainValRx((short) 0x0102)
                .setRandomPsduSize((byte) 1)
                .setNumOfPkts(5)
                .get();

        assertEquals(List.of("NUM_OF_PACKETS", "AGC_GAIN_VAL_RX", "RANDOMIZE_PSDU"), typesOf(tlvs));
        assertTlv(tlvs.get(0), "NUM_OF_PACKETS", 4, 0, 0, 0, 5);
        assertTlv(tlvs.get(1), "AGC_GAIN_VAL_RX", 2, 0x01, 0x02);
        assertTlv(tlvs.get(2), "RANDOMIZE_PSDU", 1, 1);
    }
}
