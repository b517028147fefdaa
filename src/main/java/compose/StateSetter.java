/*
 * A Kotlin function object that stores each value it is given in a Compose MutableState and
 * returns Unit.
 */
package compose;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateSetter implements Function1<Object, Unit> {
    public final MutableState state;

    public StateSetter(final MutableState state) {
        this.state = state;
    }

    @Override
    public final Unit invoke(final Object value) {
        state.setValue(value);
        return Unit.INSTANCE;
    }
}
