package config;

import state.ValueHolder;
import state.ValueHolders;

/**
 * App-wide defaults/constants
 */
public final class AppDefaults {

    public static final AppDefaults INSTANCE = new AppDefaults();

    /**
     * Starts out null, so readers must handle null until a value is set.
     */
    public static final ValueHolder defaultFlow = ValueHolders.create(null);

    static {
        ValueHolders.create(null);
    }

    private AppDefaults() {
    }
}
