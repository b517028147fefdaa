// Stands in for Play services Awareness' FenceState (see com.google.android.gms.awareness.Awareness):
// the state the fence client puts into the intent it fires.
package com.google.android.gms.awareness.fence;

import android.content.Intent;

public final class FenceState {
    public static final int UNKNOWN = 0;
    public static final int FALSE = 1;
    public static final int TRUE = 2;

    private static final String EXTRA_KEY = "com.google.android.gms.awareness.fence.KEY";
    private static final String EXTRA_CURRENT = "com.google.android.gms.awareness.fence.CURRENT_STATE";

    private final String fenceKey;
    private final int currentState;

    private FenceState(String fenceKey, int currentState) {
        this.fenceKey = fenceKey;
        this.currentState = currentState;
    }

    public static FenceState extract(Intent intent) {
        // Reads only the key and current state. The Play services FenceState also gives the
        // previous state and the time of the last change.
        return new FenceState(intent.getStringExtra(EXTRA_KEY), intent.getIntExtra(EXTRA_CURRENT, UNKNOWN));
    }

    /** Puts a fence's state into the intent the fence client fires. */
    public static void fillIn(Intent intent, String fenceKey, int currentState) {
        intent.putExtra(EXTRA_KEY, fenceKey);
        intent.putExtra(EXTRA_CURRENT, currentState);
    }

    public String getFenceKey() {
        return fenceKey;
    }

    public int getCurrentState() {
        return currentState;
    }
}
