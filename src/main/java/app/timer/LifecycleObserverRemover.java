package app.timer;

import effect.GeocodeListenerAdapter;

import androidx.lifecycle.LifecycleOwner;

public final class LifecycleObserverRemover implements GeocodeListenerAdapter {
    public final PointSequence observer;
    public final LifecycleOwner owner;

    public LifecycleObserverRemover(LifecycleOwner lifecycleOwner, PointSequence pointSequence) {
        this.owner = lifecycleOwner;
        this.observer = pointSequence;
    }

    /**
     * Detaches the stored observer from the owner's lifecycle, after which it no longer receives
     * lifecycle events.
     */
    @Override
    public final void remove() {
        this.owner.getLifecycle().removeObserver(this.observer);
    }
}
