/*
 * Tests whether two SparseArrays hold equal values under the same keys.
 */
package com.ixnonia.android.rider.util;

import android.util.SparseArray;

public class SparseArrayUtils {

    public static <T> Boolean valuesEqual(SparseArray<T> a, SparseArray<T> b) {
        if (a.size() != b.size()) return false;
        boolean allEqual = true;
        for (int i = 0; i < a.size() && allEqual; i++) {
            int k = a.keyAt(i);
            // Stops at the first mismatch; a key absent from b compares against null and fails.
            allEqual = a.get(k).equals(b.get(k));
        }
        return allEqual;
    }
}
