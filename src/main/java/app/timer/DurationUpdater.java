/*
 * Collects Duration values from a flow and writes each one into the PollingViewModel's UI state.
 * emit swaps in a copy of the current state carrying the new duration, then returns Unit to finish
 * the suspending call.
 */
package app.timer;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.time.Duration;

import state.ValueCollector;
import state.ValueHolder;

public final class DurationUpdater<T> implements ValueCollector {
    public final com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingViewModel viewModel;

    public DurationUpdater(com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        long duration = ((Duration) obj).rawValue;
        ValueHolder value = this.viewModel._uiState;
        Object value2;
        FeedbackStateSource state;
        // Compare-and-set loop: if another update lands between getValue and compareAndSet, the
        // set fails and the copy is rebuilt from the newer state, so no concurrent change is lost.
        do {
            value2 = value.getValue();
            state = (FeedbackStateSource) value2;
        } while (!value.compareAndSet(value2, FeedbackStateSource.copy$default(state, duration, null, 6)));
        return Unit.INSTANCE;
    }
}
