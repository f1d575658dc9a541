/*
 * Carries the SE status, the remaining binding count and the binding state of a binding-status
 * event as a Parcelable. Its fields are private and only the constructors assign them, so values
 * stay fixed once built. Writing and reading use the same order: SE status, remaining count,
 * state.
 */
package com.ralvelor.uwb.extension;

import android.os.Parcel;
import android.os.Parcelable;

public class NxpUwbBindingStatusEvent implements Parcelable {
    private int mSeStatus;
    private int mBindingCountRemaining;
    private int mBindingState;
    public NxpUwbBindingStatusEvent(int seStatus,int bindingCountRemaining,int bindingState) {
        this.mSeStatus = seStatus;
        this.mBindingCountRemaining = bindingCountRemaining;
        this.mBindingState = bindingState;
    }
    public int getSeStatus() { return mSeStatus; }
    public int getBindingCountRemaining() { return mBindingCountRemaining; }
    public int getBindingState() { return mBindingState; }
    @Override
    public int describeContents() {return 0;}
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mSeStatus);
        dest.writeInt(this.mBindingCountRemaining);
        dest.writeInt(this.mBindingState);
    }

    /**
     * Order must match writeToParcel. For example, 0, 4, 1 gives SE status 0, four bindings
     * remaining and state 1.
     */
    protected NxpUwbBindingStatusEvent(Parcel in) {
        this.mSeStatus = in.readInt();
        this.mBindingCountRemaining = in.readInt();
        this.mBindingState = in.readInt();
    }

    public static final Parcelable.Creator<NxpUwbBindingStatusEvent> CREATOR = new Parcelable.Creator<NxpUwbBindingStatusEvent>() {
        @Override
        public NxpUwbBindingStatusEvent createFromParcel(Parcel source) {
            return new NxpUwbBindingStatusEvent(source);
        }

        @Override
        public NxpUwbBindingStatusEvent[] newArray(int size) {
            return new NxpUwbBindingStatusEvent[size];
        }
    };

    @Override
    public String toString() {
        return " NxpUwbBindingStatusEvent { " +
                " SeStatus = " + mSeStatus +
                ", BindingCountRemaining = " + mBindingCountRemaining +
                ", BindingState = " + mBindingState +
                '}';
    }
}
