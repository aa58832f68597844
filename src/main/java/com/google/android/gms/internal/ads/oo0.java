/*
 * Binder proxy for the ISignalCallback interface. Each method packs its arguments into the Parcel
 * returned by T() and passes it to W1 with a transaction code: 3 for V0 and 2 for a. These codes
 * must match the receiving side.
 */
package com.google.android.gms.internal.ads;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class oo0 extends zd implements qo0 {
    oo0(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.signals.ISignalCallback");
    }

    @Override
    public final void V0(String str, String str2, Bundle bundle) {
        Parcel parcel = T();
        parcel.writeString(str);
        parcel.writeString(str2);
        // The bundle is written after the two strings, so the receiver must read the values in
        // this same order.
        be.d(parcel, bundle);
        W1(3, parcel);
    }

    @Override
    public final void a(String str) {
        Parcel parcel = T();
        parcel.writeString(str);
        W1(2, parcel);
    }
}
