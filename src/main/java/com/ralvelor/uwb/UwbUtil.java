/*
 * Static helpers that turn UWB values into log strings and convert numbers between bytes,
 * fixed-point and angles. The byte-array hex formatter uses lowercase digits, while the single
 * byte, int and short formatters use the uppercase table, and the int and short ones print the low
 * byte first. Every getByteArray overload goes through ByteBuffer, so its output is big-endian,
 * the opposite order to the hex int and short strings. Array helpers return null for null input,
 * and the angle helpers work in degrees.
 */
package com.ralvelor.uwb;

import android.util.Log;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class UwbUtil {

    private static char[] HEXCHARS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    private static String digits = "0123456789abcdef";

    /**
     * Convenience method to return a String representation in uppercase format of the specified
     * byte.
     *
     * @param b the byte to be converted
     * @return the String representation
     */
    public static final String toHexString(byte b) {
        StringBuffer sb = new StringBuffer(2);
        // The shift sign-extends negative bytes, but the mask keeps the index in 0..15; for
        // example (byte)0xA5 is -91, -91 >> 4 is -6, -6 & 0x0F is 0xA, and the result is "A5".
        sb.append(HEXCHARS[(b >> 4 & 0x0F)]);
        sb.append(HEXCHARS[(b & 0x0F)]);
        return sb.toString();
    }

    public static String toHexString(byte[] data) {
        StringBuffer buf = new StringBuffer();
        if (data == null)
            return null;

        for (int i = 0; i != data.length; i++) {
            // Masking to 0..255 keeps v >> 4 in 0..15; a raw negative byte would give a negative
            // charAt index.
            int v = data[i] & 0xff;

            buf.append(digits.charAt(v >> 4));
            buf.append(digits.charAt(v & 0xf));
        }
        return buf.toString();
    }


    public static String toHexString(int[] arr) {
        if (arr == null) {
            return null;
        }
        // Each element goes through the int overload, which yields exactly 8 characters, so this
        // capacity is exact; for example 0x12345678 becomes "78563412".
        StringBuilder builder = new StringBuilder(arr.length * 8);
        for (int b : arr) {
            builder.append(UwbUtil.toHexString(b));
        }
        return builder.toString();
    }

    public static String toFloatString(float[] arr) {
        if (arr == null) {
            return null;
        }
        return Arrays.toString(arr);
    }

    public static String toIntString(int[] arr) {
        if (arr == null) {
            return null;
        }
        return Arrays.toString(arr);
    }

    /**
     * Hex string of the int with its bytes in little-endian order.
     */
    public static final String toHexString(int value) {
        // Bytes are stored low first, so 0x00000102 gives 02, 01, 00, 00 and the string
        // "02010000".
        byte[] byteArray = new byte[4];

        byteArray[0] = ((byte) (value & 0xFF));
        byteArray[1] = ((byte) (value >> 8 & 0xFF));
        byteArray[2] = ((byte) (value >> 16 & 0xFF));
        byteArray[3] = ((byte) (value >> 24 & 0xFF));
        StringBuilder sb = new StringBuilder();

        for (byte b : byteArray) {
            sb.append(HEXCHARS[(b >> 4 & 0x0F)]);
            sb.append(HEXCHARS[(b & 0x0F)]);
        }
        return sb.toString();
    }

    /**
     * Hex string of the short with its bytes in little-endian order.
     */
    public static final String toHexString(short value) {
        byte[] byteArray = new byte[2];
        byteArray[0] = ((byte) (value & 0xFF));
        byteArray[1] = ((byte) (value >> 8 & 0xFF));
        StringBuilder sb = new StringBuilder();

        for (byte b : byteArray) {
            sb.append(HEXCHARS[(b >> 4 & 0x0F)]);
            sb.append(HEXCHARS[(b & 0x0F)]);
        }
        return sb.toString();
    }


    public static byte[] getByteArray(short value) {
        // ByteBuffer is big-endian by default, so 0x0102 becomes {0x01, 0x02}.
        ByteBuffer buffer = ByteBuffer.allocate(2);
        buffer.putShort(value);
        return buffer.array();
    }

    public static byte[] getByteArray(short[] valueArray) {
        if (valueArray == null) {
            return null;
        }
        // Two bytes per element; an empty array yields an empty byte array, not null.
        ByteBuffer buffer = ByteBuffer.allocate(valueArray.length * Short.BYTES);
        for (int i = 0; i < valueArray.length; i++) {
            buffer.putShort(valueArray[i]);
        }
        return buffer.array();
    }

    public static byte[] getByteArray(int value) {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.putInt(value);
        return buffer.array();
    }


    public static byte[] getByteArray(int[] valueArray) {
        if (valueArray == null) {
            return null;
        }
        ByteBuffer buffer = ByteBuffer.allocate(valueArray.length * Integer.BYTES);
        for (int i = 0; i < valueArray.length; i++) {
            buffer.putInt(valueArray[i]);
        }
        return buffer.array();
    }

    /**
     * Reverses the array in place.
     */
    public static void getReverseArray(byte[] array) {
        if (null == array) {
            return;
        }
        int i = 0, j = array.length - 1;
        byte tmp;
        // The loop stops when the indices meet, so the middle element of an odd-length array stays
        // put, and empty or one-element arrays are left unchanged.
        while (j > i) {
            tmp = array[j];
            array[j] = array[i];
            array[i] = tmp;
            j--;
            i++;
        }
    }


    /**
     * Converts a fixed-point Q-format value with nFracs fractional bits to float.
     */
    public static float convertQFormatToFloat(int qIn, int nInts, int nFracs) {
        // The arithmetic shift floors toward negative infinity and the mask gives a non-negative
        // fraction, so negative inputs still add up correctly; for example qIn = -3 with nFracs =
        // 1 gives -2 + 0.5 = -1.5.
        int intPart = (qIn >> nFracs);
        double fracPart = (qIn & (((1 << nFracs) - 1)));

        fracPart = fracPart * Math.pow(2, -nFracs);
        return (float) ((float) intPart + fracPart);
    }

    /**
     * Interprets the lowest nBits of nInput as a signed two's complement value.
     */
    public static int twos_compliment(int nInput, int nBits) {
        // If bit nBits-1 is set, the value is shifted down by 2^nBits; with nBits = 8, 0xFF
        // becomes -1 and 0x7F stays 127.
        if ((nInput & (1 << (nBits - 1))) != 0) {
            nInput = (nInput - (1 << nBits));
        }
        return nInput;
    }

    /**
     * Azimuth in degrees derived from the distance and the x and z angles of arrival.
     */
    public static float get3dAoaAzimuth(int dist, float aoa_x, float aoa_z) {
        double x_cord, y_cord, z_cord, h_cord;
        try {
            // The angles are turned to radians and projected onto the range; the remaining height
            // is set only when its square is positive, so sqrt never gets a negative. For example
            // dist = 100, aoa_x = 30, aoa_z = 0 gives x = 50, height 86.6, and an azimuth of 60
            // degrees.
            x_cord = dist * Math.sin((aoa_x / 180f) * Math.PI);
            z_cord = dist * Math.sin((aoa_z / 180f) * Math.PI);

            h_cord = 0.0f;
            if ((Math.pow(dist, 2) - Math.pow(x_cord, 2) - Math.pow(z_cord, 2)) > 0.0) {
                h_cord = Math.sqrt(Math.pow(dist, 2) - Math.pow(x_cord, 2) - Math.pow(z_cord, 2));
            }
            y_cord = h_cord;
            return (float) ((Math.atan(y_cord / x_cord) / Math.PI) * 180);
        } catch (Exception e) {

            Log.e("3DAoA", "Invalid AoA values " + e);
            return 0.0f;
        }
    }

    public static float get3dAoaElevation(float aoa_z) {

        // The result is measured from vertical, so aoa_z = 0 gives 90 and aoa_z = 30 gives 60.
        return (90 - aoa_z);

    }


}
