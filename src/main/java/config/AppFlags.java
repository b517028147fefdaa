package config;

import android.os.Build;

/**
 * Flags that follow what the device offers. Read them through Companion.
 */
public final class AppFlags {
    public static final Companion Companion = new Companion();
    public static final Companion companion = Companion;

    private AppFlags() {
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * True where the system keeps a language per app (API 33 and later), so the drawer offers
         * the app language rather than the device language.
         */
        public boolean isActive() {
            return Build.VERSION.SDK_INT >= 33;
        }
    }
}
