package app.payments.inject;

import kotlinx.coroutines.flow.Flow;

/**
 * Reports readiness as a flow of booleans, not a plain boolean.
 */
public interface ReadinessChecker {
    Flow<Boolean> isReady();
}
