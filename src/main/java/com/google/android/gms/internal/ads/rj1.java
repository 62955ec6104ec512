package com.google.android.gms.internal.ads;

/** Null checks on parameters and late-initialised properties. */
public final class rj1 {
    public static void f(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void m(String name) {
        throw new IllegalStateException("lateinit property " + name + " has not been initialized");
    }
}
