/*
 * A DisposableEffect body: when the effect enters the composition it subscribes to the Observable
 * and writes every item into the MutableState through StateSetter. The fields are raw types, so
 * the state takes whatever the observable emits.
 */
package compose;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;

import io.reactivex.rxjava3.core.Observable;

import kotlin.jvm.functions.Function1;

public final class StateUpdater implements Function1<DisposableEffectScope, DisposableEffectResult> {
    public final Observable observable;
    public final MutableState state;

    public StateUpdater(final Observable observable, final MutableState state) {
        this.observable = observable;
        this.state = state;
    }

    @Override
    public final DisposableEffectResult invoke(final DisposableEffectScope scope) {
        // Each item of the observable becomes the state's value; leaving the composition
        // disposes the subscription.
        return new DisposableHandle(observable.subscribe(new FunctionConsumer(new StateSetter(state))));
    }
}
