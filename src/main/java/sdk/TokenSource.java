package sdk;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.tasks.Task;

/**
 * Allows retrieval from an alternative token source.
 */
@KeepForSdk
public interface TokenSource {
    /**
     * Fetches a token.
     *
     * @return A task which will be completed with the token
     */
    @KeepForSdk
    Task<String> fetchToken();

    /**
     * Gets the cached token.
     */
    @KeepForSdk
    String getToken();

    /**
     * Clears the cached token.
     */
    @KeepForSdk
    void clearToken();
}
