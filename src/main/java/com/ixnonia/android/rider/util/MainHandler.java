package com.ixnonia.android.rider.util;

import android.os.Handler;
import android.os.Looper;

import javax.inject.Inject;

public class MainHandler {

	/**
	 * Bound to the main looper, so this object can be built and used from any thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	
	/** Cancels a Runnable **/
    public void cancel(Runnable runnable) {
    	// Removes only still-pending posts of this same Runnable instance. A run already in
    	// progress is not stopped.
    	handler.removeCallbacks(runnable);
    }
    
    /** Posts a runnable to the main thread. **/
    public void post(Runnable runnable) {
    	handler.post(runnable);
    }
    
    /** Posts a runnable to the main thread after a delay. **/
    public void postDelayed(Runnable runnable, long millisDelay) {
    	handler.postDelayed(runnable, millisDelay);
    }

    @Inject public MainHandler() {}
}
