/*
 * Holds one swappable Labels value in a static field; readers see whichever Labels was assigned
 * last.
 */
package app.drawer.items;

/**
 * The strings the drawer settings show. current is replaced as a whole when they change.
 */
public final class SettingsStrings {
    public static final SettingsStrings INSTANCE = new SettingsStrings();

    /**
     * Starts as a Labels with an empty label until something assigns a new one.
     */
    public static Labels current = new Labels("");

    private SettingsStrings() {
    }

    public static final class Labels {
        /**
         * The version label shown by the version item.
         */
        public final String label;

        public Labels(String label) {
            this.label = label;
        }
    }
}
