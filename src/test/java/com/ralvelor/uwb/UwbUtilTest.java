/*
 * Checks UwbUtil's byte and number helpers: hex formatting, big-endian byte arrays, in-place
 * reversal, fixed-point and two's-complement decoding, and 3D angle-of-arrival conversion.
 */
package com.ralvelor.uwb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UwbUtilTest {

    @Test
    public void hexStrings() {
        // Note the case: the single-byte form prints uppercase, while the byte-array form prints
        // lowercase.
        assertEquals("A5", UwbUtil.toHexString((byte) 0xA5));
        assertEquals("0aff", UwbUtil.toHexString(new byte[] {0x0A, (byte) 0xFF}));
        assertNull(UwbUtil.toHexString((byte[]) null));
        // Numbers print their bytes least significant first.
        assertEquals("0201", UwbUtil.toHexString((short) 0x0102));
        assertEquals("78563412", UwbUtil.toHexString(0x12345678));
        // Each int is printed little-endian on its own, so 1 gives 01000000 and -2 gives FEFFFFFF.
        assertEquals("01000000FEFFFFFF", UwbUtil.toHexString(new int[] {1, -2}));
        assertNull(UwbUtil.toHexString((int[]) null));
    }

    @Test
    public void byteArraysAreBigEndian() {
        // Unlike toHexString, getByteArray puts the most significant byte first. For example, -2
        // as a short becomes FF FE.
        assertArrayEquals(new byte[] {0x01, 0x02}, UwbUtil.getByteArray((short) 0x0102));
        assertArrayEquals(new byte[] {0x01, 0x02, (byte) 0xFF, (byte) 0xFE}, UwbUtil.getByteArray(new short[] {0x0102, -2}));
        assertArrayEquals(new byte[] {0x12, 0x34, 0x56, 0x78}, UwbUtil.getByteArray(0x12345678));
        assertArrayEquals(new byte[] {0, 0, 0, 1, 0, 0, 0, 2}, UwbUtil.getByteArray(new int[] {1, 2}));
        assertNull(UwbUtil.getByteArray((short[]) null));
        assertNull(UwbUtil.getByteArray((int[]) null));
    }

    @Test
    public void reverseArrayInPlace() {
        byte[] odd = {1, 2, 3};
        byte[] even = {1, 2, 3, 4};
        byte[] empty = {};
        // The middle element of an odd-length array stays in place. Null and empty arrays are left
        // as they are without throwing.
        UwbUtil.getReverseArray(odd);
        UwbUtil.getReverseArray(even);
        UwbUtil.getReverseArray(empty);
        UwbUtil.getReverseArray(null);

        assertArrayEquals(new byte[] {3, 2, 1}, odd);
        assertArrayEquals(new byte[] {4, 3, 2, 1}, even);
        assertEquals(0, empty.length);
    }

    @Test
    public void fixedPointConversions() {
        // Both cases equal the raw value over 2^7: 448/128 = 3.5 and -64/128 = -0.5.
        assertEquals(3.5f, UwbUtil.convertQFormatToFloat(448, 9, 7), 0f);
        assertEquals(-0.5f, UwbUtil.convertQFormatToFloat(-64, 9, 7), 0f);
        // With the top bit of 12 set, 0xFFF reads as -1. With that bit clear, 0x7FF stays 2047.
        assertEquals(-1, UwbUtil.twos_compliment(0xFFF, 12));
        assertEquals(2047, UwbUtil.twos_compliment(0x7FF, 12));
    }

    @Test
    public void threeDimensionalAoa() {
        assertEquals(60f, UwbUtil.get3dAoaAzimuth(100, 30f, 0f), 0.01f);
        // The angles leave no room for a height: it is taken as 0 rather than NaN.
        assertEquals(0f, UwbUtil.get3dAoaAzimuth(100, 90f, 90f), 0f);
        assertEquals(60f, UwbUtil.get3dAoaElevation(30f), 0f);
    }
}
