/*
 * Checks that each result and event type crosses an Android Parcel unchanged. The shared helper
 * cross writes a value, reads it back through the type's CREATOR, and compares the printed forms.
 * Each test builds its objects with both full and shortened constructors, so that fields left
 * null, arrays and values wider than 32 bits are all exercised. A few getters are then checked
 * directly where a field is expected to be absent or rearranged.
 */
package com.ralvelor.uwb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvelor.uwb.extension.NxpUwbBindingCount;
import com.ralvelor.uwb.extension.NxpUwbBindingStateEvent;
import com.ralvelor.uwb.extension.NxpUwbBindingStatusEvent;
import com.ralvelor.uwb.extension.NxpUwbConnectivityTestStatusEvent;
import com.ralvelor.uwb.extension.NxpUwbDeviceCapabilityTlv;
import com.ralvelor.uwb.extension.NxpUwbDeviceTimeStamp;
import com.ralvelor.uwb.extension.NxpUwbEraseURSKStatus;
import com.ralvelor.uwb.extension.NxpUwbLoopTestStatusEvent;
import com.ralvelor.uwb.extension.NxpUwbRframeDataEvent;
import com.ralvelor.uwb.extension.NxpUwbRframeMesurement;
import com.ralvelor.uwb.extension.NxpUwbUartConnectivityTestEvent;
import com.ralvelor.uwb.rfTest.UwbTestLoopBackTestDataEvent;
import com.ralvelor.uwb.rfTest.UwbTestPeriodicTxStatusEvent;
import com.ralvelor.uwb.rfTest.UwbTestRxDataEvent;
import com.ralvelor.uwb.rfTest.UwbTestRxPacketErrorRateStatusEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;

/**
 * Every result and event crosses a Parcel unchanged. Each field gets its own value, so a field
 * read back into another's place shows in the printed form, which names every field.
 */
@RunWith(RobolectricTestRunner.class)
public class ParcelablesTest {

    /** Writes, reads back all that was written, and checks that the copy prints the same. */
    private static <T extends Parcelable> T cross(T value, Parcelable.Creator<T> creator) {
        // Parcels come from a pool and must be handed back, which the finally block does even when
        // an assertion fails.
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            // The write position is the number of bytes written, needed later to prove the reader
            // consumed exactly that many.
            int written = parcel.dataPosition();
            // Rewinding to 0 is required, because otherwise createFromParcel would start reading
            // after the written data.
            parcel.setDataPosition(0);
            T copy = creator.createFromParcel(parcel);
            // A reader that skips or over-reads a field leaves the position off, even if the
            // printed forms happen to agree.
            assertEquals(written, parcel.dataPosition());
            // Comparing toString output only catches differences that toString actually prints.
            assertEquals(value.toString(), copy.toString());
            return copy;
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void coreResultsAndEvents() {
        // Every numeric argument is distinct (1 to 24), so a field read back into another field's
        // slot changes the printed form.
        UwbDeviceInfo info = cross(new UwbDeviceInfo(1, 2, 3, 4, 5, 6, 7, 8, new byte[] {0x41, 0x42}, 9, 10,
                11, 12, 13, 14, 15, 16, new byte[] {0x17}, 18, 19, 20, 21, 22, 23, 24), UwbDeviceInfo.CREATOR);
        // 16 is the seventeenth constructor argument, counting the byte array as the ninth.
        assertEquals(16, info.getVendorUciPatchVersion());
        // The name was passed as {0x41, 0x42} but is expected back reversed.
        assertArrayEquals(new byte[] {0x42, 0x41}, info.getDeviceName());
        assertNotEquals(UwbConstants.UWB_DUAL_AOA_PREAMBLE_STS_INVALID_RX_MODE,
                UwbConstants.UWB_DUAL_AOA_PREAMBLE_STS_INVALID_RFRAME_CONFIG);
        // The two constructors cover an explicit length with an array value and a single byte
        // value.
        cross(new UwbParameterTLV("STS_INDEX", 4, new byte[] {1, 2, 3, 4}), UwbParameterTLV.CREATOR);
        cross(new UwbParameterTLV("STS_INDEX", (byte) 6), UwbParameterTLV.CREATOR);
        cross(new UwbConfigParameterReturnStatus(6, Arrays.asList(new UwbParameterTLV("A", (byte) 0),
                new UwbParameterTLV("B", 1, new byte[] {2}))), UwbConfigParameterReturnStatus.CREATOR);
        // 0x1_0000_0001 does not fit in an int, so a session id narrowed to 32 bits in either
        // direction would print differently.
        cross(new UwbSessionStatusEvent(0x1_0000_0001L, 3), UwbSessionStatusEvent.CREATOR);
        cross(new UwbMulticastListUpdateEvent(7L, 2, 1, new long[] {5L, 6L}, new int[] {0, 4}),
                UwbMulticastListUpdateEvent.CREATOR);
        // Null sub-session arrays must survive the crossing as null, not as empty arrays.
        UwbMulticastListUpdateEvent noArrays = cross(new UwbMulticastListUpdateEvent(7L, 2, 1, null, null),
                UwbMulticastListUpdateEvent.CREATOR);
        assertNull(noArrays.getSubSessionId());
    }

    @Test
    public void twoWayRangingDataEvent() {
        UwbTwoWayMeasurementData full = new UwbTwoWayMeasurementData(new byte[] {1, 2}, 3, 4, 5, 6.5f, 7, 8.5f,
                9, 10.5f, 11, 12.5f, 13, 14, 15.5f, 16.5f, 17, new float[] {18.5f}, new int[] {19});
        // The shorter constructor omits the trailing float and int arrays, and the test expects
        // getPdoa to give null for it.
        UwbTwoWayMeasurementData noPdoa = new UwbTwoWayMeasurementData(new byte[] {2, 1}, 3, 4, 5, 6.5f, 7, 8.5f,
                9, 10.5f, 11, 12.5f, 13, 14);
        // The fifth argument is 1 here and 2 in the TDoA test. The getter for the other kind of
        // measurement then returns null.
        UwbRangingDataEvent event = cross(new UwbRangingDataEvent(1L, 2L, 3, 4L, 1, 5, 2,
                new UwbTwoWayMeasurementData[] {full, noPdoa}, 6, 7, (byte) 1, new byte[] {8}, new byte[] {9}),
                UwbRangingDataEvent.CREATOR);

        // The trailing byte (1) and two arrays fill the auth tag fields, which the TDoA case
        // omits.
        assertEquals(1, event.getIsAuthTagInfoPresenceFlag());
        assertNull(event.getRangingMeasures()[1].getPdoa());
        assertNull(event.getRangingTdoaMeasures());
    }

    @Test
    public void tdoaRangingDataEvent() {
        UwbTDoAMeasurementData full = new UwbTDoAMeasurementData(new byte[] {1}, 5, 2, 3.5f, 4, 5.5f, 6, 7L, 8L,
                new byte[] {9}, new byte[] {10}, 11.5f, 12.5f, new float[] {13.5f}, new int[] {14});
        UwbTDoAMeasurementData noPdoa = new UwbTDoAMeasurementData(new byte[] {2}, 7, 2, 3.5f, 4, 5.5f, 6, 7L, 8L,
                null, new byte[] {10});
        UwbRangingDataEvent event = cross(new UwbRangingDataEvent(1L, 2L, 3, 4L, 2, 5, 2,
                new UwbTDoAMeasurementData[] {full, noPdoa}, 6, 7), UwbRangingDataEvent.CREATOR);

        assertNull(event.getRangingMeasures());
        assertNull(event.getRangingTdoaMeasures()[1].getDeviceInfo());
        // Without the auth tag arguments, the auth tag info reads back as null.
        assertNull(event.getAuthTagInfo());
    }

    @Test
    public void dataStatusEventInTxAndRxMode() {
        // In TX mode only the status byte is set, and the received data stays null.
        UwbDataStatusEvent tx = cross(new UwbDataStatusEvent((byte) UwbDataStatusEvent.TX_MODE_DATA_STATUS, 5L,
                (byte) 3), UwbDataStatusEvent.CREATOR);
        assertEquals(3, tx.getTxStatus());
        assertNull(tx.getRcvData());

        UwbDataStatusEvent rx = cross(new UwbDataStatusEvent((byte) UwbDataStatusEvent.RX_MODE_DATA_STATUS, 5L,
                new byte[] {1, 2}, new byte[] {3}), UwbDataStatusEvent.CREATOR);
        // In RX mode the TX status is not filled, so it reads as the default 0.
        assertEquals(0, rx.getTxStatus());
    }

    @Test
    public void extensionResultsAndEvents() {
        cross(new NxpUwbBindingCount(1, 2, 3, 4), NxpUwbBindingCount.CREATOR);
        cross(new NxpUwbBindingStateEvent(1, 2, 3), NxpUwbBindingStateEvent.CREATOR);
        cross(new NxpUwbBindingStatusEvent(1, 2, 3), NxpUwbBindingStatusEvent.CREATOR);
        cross(new NxpUwbLoopTestStatusEvent(1, 2, 3), NxpUwbLoopTestStatusEvent.CREATOR);
        cross(new NxpUwbUartConnectivityTestEvent(1, 2, new byte[] {3, 4}), NxpUwbUartConnectivityTestEvent.CREATOR);
        cross(new NxpUwbConnectivityTestStatusEvent(1, 2), NxpUwbConnectivityTestStatusEvent.CREATOR);
        cross(new NxpUwbDeviceTimeStamp(1, 2), NxpUwbDeviceTimeStamp.CREATOR);
        cross(new NxpUwbDeviceCapabilityTlv("CHANNEL_BITMASK", 1, new byte[] {2}), NxpUwbDeviceCapabilityTlv.CREATOR);
        // Two keys with different status bytes check that the map's entries survive as pairs.
        HashMap<Long, Byte> statuses = new HashMap<>();
        statuses.put(10L, (byte) 0);
        statuses.put(11L, (byte) 3);
        cross(new NxpUwbEraseURSKStatus((byte) 1, (byte) 2, statuses), NxpUwbEraseURSKStatus.CREATOR);
        NxpUwbRframeMesurement measure = new NxpUwbRframeMesurement(1, 2, 3, 4.5f, 5.5f, 6, 7, 8.5f, 9.5f,
                new byte[] {10}, new byte[] {11}, 12, 13, 14.5f, new byte[] {15});
        // The event holds an array of nested measurement parcelables, so a nested write/read
        // mismatch also shifts the outer position check.
        cross(new NxpUwbRframeDataEvent(1L, 1, new NxpUwbRframeMesurement[] {measure}), NxpUwbRframeDataEvent.CREATOR);
    }

    @Test
    public void rfTestEvents() {
        cross(new UwbTestPeriodicTxStatusEvent(3), UwbTestPeriodicTxStatusEvent.CREATOR);
        cross(new UwbTestRxDataEvent(1, 2L, 3, 4.5f, 5.5f, 6, 7, new byte[] {8}, 9, 10.5f, 11.5f, 12, 13, 14, 15,
                16, 17, 18, 19, new float[] {20.5f}, new int[] {21}), UwbTestRxDataEvent.CREATOR);
        // The eight-argument constructor leaves out the PDoA arrays, and the payload is null.
        UwbTestRxDataEvent shortRx = cross(new UwbTestRxDataEvent(1, 2L, 3, 4.5f, 5.5f, 6, 7, null),
                UwbTestRxDataEvent.CREATOR);
        assertNull(shortRx.getPdoa());
        cross(new UwbTestLoopBackTestDataEvent(1, 2L, 3, 4L, 5, 6.5f, 7.5f, 8, new byte[] {9}, 10, 11.5f, 12.5f,
                13, 14, 15, 16, 17, 18, 19, 20, 21.5f, 22.5f, new float[] {23.5f}, new int[] {24}),
                UwbTestLoopBackTestDataEvent.CREATOR);
        // 1L << 40 exceeds 32 bits, so a long written as an int would not print the same.
        cross(new UwbTestRxPacketErrorRateStatusEvent(1, 2L, 3L, 4L, 5L, 6L, 7L, 8L, 9L, 10L, 11L, 12L, 13L,
                1L << 40, 15.5f, 16.5f, 17.5f, 18.5f, 19), UwbTestRxPacketErrorRateStatusEvent.CREATOR);
    }
}
