package sequence;

/**
 * A sequence of points, handed to listeners with each change notification.
 */
public interface PointSequence {
}
