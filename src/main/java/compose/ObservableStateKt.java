package compose;

import runtime.Composer;
import runtime.PermissionChecker;
import runtime.RegionsSource;
import runtime.StateFactory;

import io.reactivex.rxjava3.core.Observable;

public final class ObservableStateKt {
  /**
   * initial is used only while nothing is remembered. Later calls return the stored holder and
   * ignore a new initial.
   */
  public static final PermissionChecker observeAsState(Observable observable, final Object initial, Composer composer) {
    composer.e(-845703663);
    composer.e(-675894395);
    composer.e(-492369756);
    Object value = composer.f();

    // On first composition, create the state holder for the initial value and remember it
    if (value == Composer.a_2.b) {
      value = StateFactory.create(initial);
      composer.z(value);
    }
    composer.F();
    PermissionChecker state = (PermissionChecker) value;
    // This runs on every call with the current observable and the same held state.
    RegionsSource.runEffect(observable, new StateUpdater(observable, state), composer);
    composer.F();
    composer.F();
    return state;
  }
}
