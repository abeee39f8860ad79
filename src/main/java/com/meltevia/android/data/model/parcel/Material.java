/*
 * Wraps a saved material so it can travel in an intent: the whole h model is written as one
 * Serializable and read back by CREATOR, so h and everything it references must be serializable.
 */
package com.meltevia.android.data.model.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import org.obnenex.common.move.ggtapi.models.h;

/**
 * A material handed between activities in an intent (the materials screen's choice).
 */
public final class Material implements Parcelable {

    public final h model;

    public Material(h model) {
        this.model = model;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(model);
    }

    public static final Creator<Material> CREATOR = new Creator<Material>() {
        @Override
        public Material createFromParcel(Parcel source) {
            // The cast assumes the parcel was written by writeToParcel.
            return new Material((h) source.readSerializable());
        }

        @Override
        public Material[] newArray(int size) {
            return new Material[size];
        }
    };
}
