package menu;

/**
 * Where the drawer is shown; handed to the items when they list their details.
 */
public interface Context {
}
