/*
 * Holds one app-wide MutableStateFlow that starts at null and is created when the class loads. The
 * private constructor keeps INSTANCE the only object.
 */
package config;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * App-wide defaults/constants
 */
public final class AppDefaults {

    public static final AppDefaults INSTANCE = new AppDefaults();

    public static final MutableStateFlow defaultFlow = StateFlowKt.MutableStateFlow(null);

    static {
        StateFlowKt.MutableStateFlow(null);
    }

    private AppDefaults() {
    }
}
