/*
 * Each zzb call builds a new zj1 that pairs the value returned by b.zzb() with oq0.e.
 */
package com.google.android.gms.internal.ads;

public final class ll1 implements cx3 {
    private final fl1 a;
    private final qx3<im1> b;

    @Override
    public final Object zzb() {
        im1 value = this.b.zzb();
        return new zj1<>(value, oq0.e);
    }

    public ll1(fl1 a, qx3<im1> b) {
        this.a = a;
        this.b = b;
    }
}
