package app.payments.inject;

import state.ReadinessState;

/**
 * Reports readiness as a ReadinessState value, not a plain boolean.
 */
public interface ReadinessChecker {
    ReadinessState isReady();
}
