/*
 * Single shared ItemAction marker; the private constructor keeps INSTANCE the only instance.
 */
package app.drawer.items;

/**
 * Target of a drawer item that runs an action in place instead of opening a screen.
 */
public final class ItemAction {
    public static final ItemAction INSTANCE = new ItemAction();

    private ItemAction() {
    }
}
