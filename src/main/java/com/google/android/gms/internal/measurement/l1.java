/*
 * A class with a single default instance, created and registered when the class loads, and one
 * dispatch method `e` that returns a new instance, a builder-like wrapper, a descriptor, the
 * default instance, a lazily created shared object or a constant, depending on the case selected
 * for `i`.
 */
package com.google.android.gms.internal.measurement;

public final class l1 extends i2_2 {
    private static final l1 zzc;
    private static volatile y2_2 zzd;
    private int zze;
    private int zzf = 1;
    private o2_2 zzg = B2_2.x;

    static {
        l1 defaultInstance = new l1();
        zzc = defaultInstance;
        i2_2.g(l1.class, defaultInstance);
    }

    @Override
    public final Object e(int i) {
        // The argument is shifted down by one to index `u1_2.a`; any result outside cases 1 to 6
        // reaches `throw null`, which raises a NullPointerException.
        switch (u1_2.a[i - 1]) {
            case 1:
                return new l1();
            case 2:
                return new w0_2(zzc);
            case 3:
                Object[] objects = {"", "", C0_2.h, "", d1_2.class};
                l1 defaultInstance = zzc;
                return new A2_2(defaultInstance, "", objects);
            case 4:
                return zzc;
            case 5:
                // Double-checked creation: `zzd` is volatile, so a thread that reads it as
                // non-null sees a fully built object, and the second read inside the lock stops
                // two threads from each creating one.
                y2_2 parser = zzd;
                if (parser == null) {
                    synchronized (l1.class) {
                        parser = zzd;
                        if (parser == null) {
                            parser = new f2_2(7);
                            zzd = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            default:
                throw null;
        }
    }
}
