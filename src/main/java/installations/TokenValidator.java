package installations;

import android.text.TextUtils;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/**
 * Checks whether an installation's token needs to be refreshed.
 */
public final class TokenValidator {
    public static final Pattern TOKEN_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");

    // Tokens that expire within this buffer are treated as expired.
    public static final long EXPIRY_BUFFER_SECONDS = TimeUnit.HOURS.toSeconds(1);

    public static TokenValidator instance = null;
    public final K4.a_2 clock;

    public TokenValidator(K4.a_2 clock) {
        this.clock = clock;
    }

    /**
     * Returns true if the token is missing or expires within the buffer.
     */
    public final boolean isValid(I4.d_2 state) {
        // A null or empty token always needs refreshing.
        if (TextUtils.isEmpty(state.a())) {
            return true;
        }

        // Both fields are treated as seconds. For example, created 1000 with lifetime 7200 gives
        // expiry 8200, so a refresh is due once now passes 4600.
        long expiryTime = state.g() + state.b();
        TimeUnit unit = TimeUnit.MILLISECONDS;
        return expiryTime < unit.toSeconds(System.currentTimeMillis()) + EXPIRY_BUFFER_SECONDS;
    }
}
