package installations;

/**
 * Interface representing a state listener to determine whether a State is one that should be
 * handled.
 */
public interface InstallationStateListener {
    /**
     * If a {@link I4.d_2} state should be received, complete the task and return {@code
     * true}; otherwise, return {@code false} to do nothing.
     */
    boolean onStateReceived(I4.d_2 event);

    /**
     * If a {@link Exception} should be received, complete the task and return {@code
     * true}; otherwise, return {@code false} to do nothing.
     */
    boolean onException(Exception thrown);
}
