/*
 * Exposes an RxJava Observable as Compose state: a MutableState seeded with the initial value is
 * remembered across recompositions, and a disposable effect keyed on the observable runs a
 * StateUpdater built from the observable and that state. The returned state is what callers read.
 */
package compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import io.reactivex.rxjava3.core.Observable;

public final class ObservableStateKt {
  public static final MutableState observeAsState(Observable observable, final Object initial, Composer composer) {
    composer.startReplaceableGroup(-845703663);
    composer.startReplaceableGroup(-675894395);
    composer.startReplaceableGroup(-492369756);
    Object value = composer.rememberedValue();

    // On first composition, create the state holder for the initial value and remember it
    if (value == Composer.Companion.getEmpty()) {
      value = SnapshotStateKt.mutableStateOf(initial, SnapshotStateKt.structuralEqualityPolicy());
      composer.updateRememberedValue(value);
    }
    composer.endReplaceableGroup();
    MutableState state = (MutableState) value;
    // Keying on the observable restarts the effect when a different observable is passed, while
    // the remembered state object stays the same.
    EffectsKt.DisposableEffect(observable, new StateUpdater(observable, state), composer, 0);
    composer.endReplaceableGroup();
    // Each replaceable group started above must be ended, innermost first, before returning.
    composer.endReplaceableGroup();
    return state;
  }
}
