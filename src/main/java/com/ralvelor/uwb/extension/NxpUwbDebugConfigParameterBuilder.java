/*
 * Builds a list of UwbParameterTLV debug settings, using the same chaining and replace-or-append
 * scheme as the extension config builder. Thread log-level setters encode a short through
 * UwbUtil.getByteArray with length 2. The log notification switches store one byte, and the CIR
 * capture window packs two indexes into a 4-byte int. Only setCirLogCaptureWindow validates its
 * input, and it skips bad values after logging instead of throwing.
 */
package com.ralvelor.uwb.extension;

import android.util.Log;

import com.ralvelor.uwb.UwbParameterTLV;
import com.ralvelor.uwb.UwbUtil;

import java.util.ArrayList;
import java.util.List;

public final class NxpUwbDebugConfigParameterBuilder {
    private List<UwbParameterTLV> mDebugConfigParamList = new ArrayList<UwbParameterTLV>();
    UwbParameterTLV debugConfig;

    /**
     * Any short is accepted; the LOG_LEVEL values are single bits, so combining them needs a cast
     * back to short, e.g. (short) (LOG_LEVEL_ERROR | LOG_LEVEL_WARNING) passes 0x0003.
     */
    public NxpUwbDebugConfigParameterBuilder setSecureThreadLevel(short level) {
        debugConfig = new UwbParameterTLV(NxpUwbDebugConfigParameters.THREAD_SECURE, 2,
                               (UwbUtil.getByteArray(level)));
        addToList(debugConfig);
        return this;
    }

    public NxpUwbDebugConfigParameterBuilder setSecureIsrThreadLevel(short level) {
      debugConfig = new UwbParameterTLV(NxpUwbDebugConfigParameters.THREAD_SECURE_ISR, 2,
                             (UwbUtil.getByteArray(level)));
      addToList(debugConfig);
      return this;
    }
    public NxpUwbDebugConfigParameterBuilder setNonSecureIsrThreadLevel(short level) {
      debugConfig = new UwbParameterTLV(NxpUwbDebugConfigParameters.THREAD_NON_SECURE_ISR, 2,
                             (UwbUtil.getByteArray(level)));
      addToList(debugConfig);
      return this;
    }
    public NxpUwbDebugConfigParameterBuilder setShellThreadLevel(short level) {
      debugConfig = new UwbParameterTLV(NxpUwbDebugConfigParameters.THREAD_SHELL, 2,
                             (UwbUtil.getByteArray(level)));
      addToList(debugConfig);
      return this;
    }
    public NxpUwbDebugConfigParameterBuilder setPhyThreadLevel(short level) {
      debugConfig = new UwbParameterTLV(NxpUwbDebugConfigParameters.THREAD_PHY, 2,
                             (UwbUtil.getByteArray(level)));
      addToList(debugConfig);
      return this;
    }
    public NxpUwbDebugConfigParameterBuilder setRangingThreadLevel(short level) {
      debugConfig = new UwbParameterTLV(NxpUwbDebugConfigParameters.THREAD_RANGING, 2,
                             (UwbUtil.getByteArray(level)));
      addToList(debugConfig);
      return this;
    }

    /**
     * The four log notification setters take the enable flag as a raw byte and store it
     * unvalidated with length 1.
     */
    public NxpUwbDebugConfigParameterBuilder setCirLog(byte enableStatus) {
      debugConfig = new UwbParameterTLV(NxpUwbDebugConfigParameters.CIR_LOG_NTF, 1,
                             new byte[]{enableStatus});
      addToList(debugConfig);
      return this;
    }
    public NxpUwbDebugConfigParameterBuilder setDataLogger(byte enableStatus) {
      debugConfig = new UwbParameterTLV(NxpUwbDebugConfigParameters.DATA_LOGGER_NTF, 1,
                             new byte[]{enableStatus});
      addToList(debugConfig);
      return this;
    }
    public NxpUwbDebugConfigParameterBuilder setPsduLog(byte enableStatus) {
      debugConfig = new UwbParameterTLV(NxpUwbDebugConfigParameters.PSDU_LOG_NTF, 1,
                             new byte[]{enableStatus});
      addToList(debugConfig);
      return this;
    }
    public NxpUwbDebugConfigParameterBuilder setRframeLog(byte enableStatus) {
      debugConfig = new UwbParameterTLV(NxpUwbDebugConfigParameters.RFRAME_LOG_NTF, 1,
                             new byte[]{enableStatus});
      addToList(debugConfig);
      return this;
    }
    public NxpUwbDebugConfigParameterBuilder setCirLogCaptureWindow(short startIndex, short endIndex) {
      // Accepts only 0 <= startIndex <= endIndex <= 1023, so equal start and end are allowed; e.g.
      // start 10, end 200 packs to (200 << 16) | 10 = 13107210, which is 0x00C8000A. The check
      // also guarantees startIndex is nonnegative, so the 0xffff mask leaves it unchanged.
      if ((endIndex >= startIndex) && ((startIndex >= 0) && (startIndex <= 1023)) && ((endIndex >= 0) && (endIndex <= 1023))) {
        // end index in the upper 16 bits, start index in the lower 16 bits
        int cirCaptureWindow = ((endIndex << 16) |(startIndex & 0xffff));
        // Declared length 4 matches the int built above; the byte order comes from
        // UwbUtil.getByteArray.
        debugConfig = new UwbParameterTLV(NxpUwbDebugConfigParameters.CIR_CAPTURE_WINDOW, 4,
                               (UwbUtil.getByteArray(cirCaptureWindow)));
        addToList(debugConfig);
      }
      else {
        // On a rejected window nothing is added and any earlier CIR_CAPTURE_WINDOW entry stays in
        // the list; the call still returns this, so a chain continues silently.
        Log.e("NxpUwbDebugConfigParameterBuilder", "startIndex or endIndex value not supported");
      }
      return this;
    }

    /**
     * An element equal by UwbParameterTLV.equals is replaced at its position; otherwise the TLV is
     * appended, keeping first-insertion order.
     */
    public void addToList(UwbParameterTLV debugConfigParam) {

        if(mDebugConfigParamList.contains(debugConfigParam)) {
            int index = mDebugConfigParamList.indexOf(debugConfigParam);
            // Replace the object at the specified index with the new object
            if (index != -1) {
                mDebugConfigParamList.set(index, debugConfigParam);
            }
        } else {
            mDebugConfigParamList.add(debugConfigParam);
        }
    }

    /**
     * Returns the live internal list, not a copy, so setter calls made after get still change what
     * the caller holds.
     */
    public List<UwbParameterTLV> get() {
        return mDebugConfigParamList;
    }
}
