/*
 * Carries an integer status and a list of parameter TLVs back from the app-configuration calls,
 * and crosses binder boundaries as a Parcelable. writeToParcel writes the status and then the
 * list. The Parcel constructor, reached through CREATOR, reads them back in that same order into a
 * new ArrayList.
 */
package com.ralvelor.uwb;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Class to encapsulate the return status of
 * {@link UwbAdapter#setAppConfigurations} and
 * {@link UwbAdapter#getAppConfigurations}.
 */
public class UwbConfigParameterReturnStatus implements Parcelable {

    private int status;
    private List<UwbParameterTLV> paramList;

    /**
     * Leaves status at 0 and paramList null until the setters are called.
     */
    public UwbConfigParameterReturnStatus() {
    }

    public UwbConfigParameterReturnStatus(int status, List<UwbParameterTLV> paramList) {
        this.status = status;
        this.paramList = paramList;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setParamList(List<UwbParameterTLV> paramList) {
        this.paramList = paramList;
    }

    public int getStatus() {
        return status;
    }

    public List<UwbParameterTLV> getParamList() {
        return paramList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must stay status first, then the list, matching the reads in the Parcel
        // constructor.
        dest.writeInt(this.status);
        dest.writeList(this.paramList);
    }

    protected UwbConfigParameterReturnStatus(Parcel in) {
        this.status = in.readInt();
        this.paramList = new ArrayList<UwbParameterTLV>();
        // The class loader of UwbParameterTLV lets readList rebuild the list elements when this
        // object is read back from a parcel.
        in.readList(this.paramList, UwbParameterTLV.class.getClassLoader());
    }

    public static final Creator<UwbConfigParameterReturnStatus> CREATOR = new Creator<UwbConfigParameterReturnStatus>() {
        @Override
        public UwbConfigParameterReturnStatus createFromParcel(Parcel source) {
            return new UwbConfigParameterReturnStatus(source);
        }

        @Override
        public UwbConfigParameterReturnStatus[] newArray(int size) {
            return new UwbConfigParameterReturnStatus[size];
        }
    };

    @Override
    public String toString() {
        return "UwbConfigParameterReturnStatus { " +
                "status=" + status +
                ", paramList=" + paramList +
                '}';
    }

}
