// Stands in for Play services Awareness' AwarenessFence (see com.google.android.gms.awareness.Awareness).
package com.google.android.gms.awareness.fence;

public abstract class AwarenessFence {
    /**
     * Lacks the library's and, or and not combinators.
     */
    AwarenessFence() {
    }
}
