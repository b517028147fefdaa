/*
 * Cleanup handle for a Compose DisposableEffect. dispose() removes the stored observer from the
 * owner's Lifecycle, so the observer stops receiving events once the effect is disposed. The
 * constructor takes the owner first and the observer second.
 */
package app.timer;

import androidx.compose.runtime.DisposableEffectResult;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleObserverRemover implements DisposableEffectResult {
    public final LifecycleObserver observer;
    public final LifecycleOwner owner;

    public LifecycleObserverRemover(LifecycleOwner lifecycleOwner, LifecycleObserver pointSequence) {
        this.owner = lifecycleOwner;
        this.observer = pointSequence;
    }

    @Override
    public final void dispose() {
        this.owner.getLifecycle().removeObserver(this.observer);
    }
}
