/*
 * Carries the status of a UWB data transfer for one session and can be sent across a Parcel. A TX
 * event holds a single status byte, and any other mode holds a peer address and the received
 * bytes. writeToParcel and the Parcel constructor branch on the same mode byte, so they must keep
 * the same field order.
 */
package com.ralvelor.uwb;

import android.os.Parcel;
import android.os.Parcelable;

public class UwbDataStatusEvent implements Parcelable {

  public static final int TX_MODE_DATA_STATUS = 1;
  public static final int RX_MODE_DATA_STATUS = 2;
  /**
   * The mode decides which fields are meaningful: a TX event leaves both arrays null, and an RX
   * event leaves the status at 0.
   */
  private byte mTransceiveMode, mTxStatus;
  private long mSessionId;
  private byte[] mAddress, mRcvData;

  public UwbDataStatusEvent(byte mode, long sessionID, byte status) {

    mTransceiveMode = mode;
    mSessionId = sessionID;
    mTxStatus = status;
    mAddress = null;
    mRcvData = null;
  }

  /**
   * Stores the given arrays by reference, so a caller that later changes them also changes this
   * event.
   */
  public UwbDataStatusEvent(byte mode, long sessionID, byte[] address, byte[] rcvData) {

    mTransceiveMode = mode;
    mSessionId = sessionID;
    mAddress = address;
    mRcvData = rcvData;
    mTxStatus = 0;
  }

  public byte getTransceiveMode() {
    return mTransceiveMode;
  }

  public long getSessionId() {
    return mSessionId;
  }

  public byte getTxStatus() {
    return mTxStatus;
  }

  /**
   * Returns the stored array itself, so changes made through the result are seen by this event.
   */
  public byte[] getAddress() {
    return this.mAddress;
  }

  public byte[] getRcvData() {
    return mRcvData;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {

    dest.writeByte(this.mTransceiveMode);
    dest.writeLong(this.mSessionId);
    // Only mode 1 writes the status byte. Mode 2 and any other value write the address and then
    // the data, and the Parcel constructor reads them back in that same order.
    if (mTransceiveMode == TX_MODE_DATA_STATUS) {
      dest.writeByte(this.mTxStatus);
    } else {
      dest.writeByteArray(this.mAddress);
      dest.writeByteArray(this.mRcvData);
    }
  }

  protected UwbDataStatusEvent(Parcel in) {

    this.mTransceiveMode = in.readByte();
    this.mSessionId = in.readLong();
    // Reads the mode first because it decides whether a status byte or two arrays follow. Reading
    // the fields in any other order would misalign every field after it.
    if (this.mTransceiveMode == TX_MODE_DATA_STATUS) {
      this.mTxStatus = in.readByte();
    } else {
      this.mAddress = in.createByteArray();
      this.mRcvData = in.createByteArray();
    }
  }

  public static final Creator<UwbDataStatusEvent> CREATOR =
      new Creator<UwbDataStatusEvent>() {
        @Override
        public UwbDataStatusEvent createFromParcel(Parcel source) {
          return new UwbDataStatusEvent(source);
        }

        @Override
        public UwbDataStatusEvent[] newArray(int size) {
          return new UwbDataStatusEvent[size];
        }
      };

  @Override
  public String toString() {
    return "UwbDataStatusEvent { "
        + " Mode="
        + mTransceiveMode
        + ", SessionId="
        + mSessionId
        + ", Tx Status="
        + mTxStatus
        + ", address="
        + UwbUtil.toHexString(mAddress)
        + ", Rx Data="
        + UwbUtil.toHexString(mRcvData)
        + '}';
  }
}
