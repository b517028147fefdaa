package model;

/**
 * The area an item's details are laid out in.
 */
public interface MapBounds {
}
