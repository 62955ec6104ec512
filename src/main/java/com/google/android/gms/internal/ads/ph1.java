package com.google.android.gms.internal.ads;

import java.util.Collections;
import java.util.List;

public final class ph1 {
    // A list holding value alone.
    public static <T> List<T> e(T value) {
        return Collections.singletonList(value);
    }
}
