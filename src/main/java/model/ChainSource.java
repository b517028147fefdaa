/*
 * Holds one drawer item's display data in immutable fields, with a bitmask that lets callers drop
 * tintIcon and summary to their defaults.
 */
package model;

import config.Entry;

/**
 * What a drawer item shows and opens: the target (a screen, an action or a category), the entry
 * it came from, its title and icon, whether the icon is tinted, and an optional summary line.
 */
public final class ChainSource {
    public final Object target;

    public final Entry entry;

    public final int titleRes;

    public final int iconRes;

    public final boolean tintIcon;

    public final String summary;

    /**
     * defaults says which of tintIcon (16) and summary (32) take their default, false and null,
     * instead of the value passed.
     */
    public ChainSource(Object target, Entry entry, int titleRes, int iconRes, boolean tintIcon, String summary, int defaults) {
        this.target = target;
        this.entry = entry;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        // With defaults 48 both bits are set, so tintIcon is false and summary is null whatever
        // was passed. 16 alone resets only tintIcon, and other bits are ignored.
        this.tintIcon = (defaults & 16) != 0 ? false : tintIcon;
        this.summary = (defaults & 32) != 0 ? null : summary;
    }

    /**
     * A source with no target or entry, showing label as its summary.
     */
    public ChainSource(boolean tintIcon, String label, int titleRes, int iconRes) {
        // Passes defaults 0, so tintIcon and label are kept as given.
        this(null, null, titleRes, iconRes, tintIcon, label, 0);
    }
}
