package menu;

/**
 * The state the drawer is built for; handed to the items when they look up their entries.
 */
public interface BookRideButtonViewModel {
}
