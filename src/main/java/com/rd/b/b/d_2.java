/*
 * Saved view state carrying three ints after the superclass state; the parcel constructor reads
 * them in the same a, b, c order that writeToParcel writes.
 */
package com.rd.b.b;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class d_2 extends View.BaseSavedState {

    public static final Parcelable.Creator<d_2> CREATOR = new c_2();

    private int a;
    private int b;
    private int c;

    d_2(Parcel state) {
        super(state);
        a = state.readInt();
        b = state.readInt();
        c = state.readInt();
    }

    /**
     * The three ints stay 0 until set.
     */
    public d_2(Parcelable state) {
        super(state);
    }

    /**
     * Setters and getters cross names: a sets c, read by d; b sets a, read by e; c sets b, read by
     * f.
     */
    public void a(int count) {
        this.c = count;
    }

    public void b(int position) {
        this.a = position;
    }

    public void c(int position) {
        this.b = position;
    }

    public int d() {
        return c;
    }

    public int e() {
        return a;
    }

    public int f() {
        return b;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(a);
        dest.writeInt(b);
        dest.writeInt(c);
    }
}
