package com.ixnonia.android.rider.util;

import android.os.Handler;
import android.os.Looper;
import com.squareup.otto.Bus;

import com.squareup.otto.ThreadEnforcer;

/**
 * Event bus that always delivers posted events on the main thread.
 * If an event is posted from the main thread, it will be delivered immediately,
 * otherwise, the event will be queued and be delivered on the main thread.
 */
public class MainThreadDispatcher extends Bus {

	/**
	 * Bound to the main looper, so delivery happens on the main thread whichever thread built the
	 * dispatcher.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	public MainThreadDispatcher() {
		super(ThreadEnforcer.ANY);
	}

	/**
	 * Posts the event through the superclass (usable from anonymous classes).
	 */
	private void dispatchToSuper(Object event) {
		super.post(event);
	}

	@Override
	public void post(final Object event) {
		// A thread without a looper has a null myLooper and also takes the queued path. Queued
		// events run after whatever is already waiting on the main queue.
		if(Looper.myLooper() == Looper.getMainLooper()) {
			// If the event was posted from the main thread, deliver it right away.
			super.post(event);
		} else {
			// If the event was posted from a background thread, queue it to be delivered on the main thread.
			handler.post(new Runnable() {
				@Override
				public void run() {
					// When the delivery is queued, it's executed on the main thread
					dispatchToSuper(event);
				}
			});
		}
	}
}
