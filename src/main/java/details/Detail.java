package details;

/**
 * One detail line listed under a drawer item.
 */
public interface Detail {
}
