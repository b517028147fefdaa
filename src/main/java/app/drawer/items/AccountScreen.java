/*
 * Single shared AccountScreen value; the private constructor keeps INSTANCE the only one.
 */
package app.drawer.items;

/**
 * The account screen a drawer item opens.
 */
public final class AccountScreen {
    public static final AccountScreen INSTANCE = new AccountScreen();

    private AccountScreen() {
    }
}
