// Stands in for Firebase Remote Config's FirebaseRemoteConfigSettings and its Builder (obfuscated
// names e5.o_2 and o_2.a_2; a = setMinimumFetchIntervalInSeconds), which no registry serves.
package e5;

public class o_2 {
    /**
     * Only the fetch interval; the library's settings also carry a fetch timeout.
     */
    public final long minimumFetchIntervalInSeconds;

    public o_2(a_2 builder) {
        this.minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }

    public static class a_2 {
        private long minimumFetchIntervalInSeconds = 12 * 60 * 60;

        public a_2 a(long seconds) {
            if (seconds < 0) {
                throw new IllegalArgumentException(
                        "Minimum interval between fetches has to be a non-negative number. " + seconds
                                + " is an invalid argument");
            }
            this.minimumFetchIntervalInSeconds = seconds;
            return this;
        }
    }
}
