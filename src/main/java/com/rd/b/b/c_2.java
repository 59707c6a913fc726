/*
 * Creator that Android's parcel machinery calls to restore d_2 values: single objects come from
 * d_2's parcel constructor, and arrays are allocated at the requested size with every slot null.
 */
package com.rd.b.b;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds the saved indicator positions of d_2 from a parcel.
 */
final class c_2 implements Parcelable.Creator<d_2> {

    @Override
    public d_2 createFromParcel(Parcel source) {
        // Reads through d_2(Parcel), which takes a, b and c in the order writeToParcel wrote them.
        return new d_2(source);
    }

    @Override
    public d_2[] newArray(int size) {
        return new d_2[size];
    }
}
