/*
 * Single shared ItemCategory marker; the private constructor keeps INSTANCE the only one.
 */
package app.drawer.items;

/**
 * Target of a drawer item that opens a list of choices.
 */
public final class ItemCategory {
    public static final ItemCategory INSTANCE = new ItemCategory();

    private ItemCategory() {
    }
}
