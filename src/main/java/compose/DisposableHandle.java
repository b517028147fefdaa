/*
 * Lets a Compose disposable effect end an RxJava subscription, since disposing the effect result
 * disposes the wrapped Disposable.
 */
package compose;

import androidx.compose.runtime.DisposableEffectResult;

import io.reactivex.rxjava3.disposables.Disposable;

public final class DisposableHandle implements DisposableEffectResult {
    public final Disposable disposable;

    public DisposableHandle(final Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public final void dispose() {
        disposable.dispose();
    }
}
