/*
 * Holds an installation token with its expiration and creation timestamps as an immutable value,
 * compared and hashed by all three fields. It equals any InstallationTokenResult that carries the
 * same token and times. The nested Builder has only public fields, boxed so that an unset
 * timestamp stays null instead of reading as zero.
 */
package installations;

/**
 * The value class of {@link InstallationTokenResult}, with the builder RegisteredStateHandler fills.
 */
public final class InstallationTokenResultValue extends InstallationTokenResult {
  private final String token;
  private final long tokenExpirationTimestamp;
  private final long tokenCreationTimestamp;

  public InstallationTokenResultValue(
      String token, long tokenExpirationTimestamp, long tokenCreationTimestamp) {
    this.token = token;
    this.tokenExpirationTimestamp = tokenExpirationTimestamp;
    this.tokenCreationTimestamp = tokenCreationTimestamp;
  }

  @Override
  public String getToken() {
    return token;
  }

  @Override
  public long getTokenExpirationTimestamp() {
    return tokenExpirationTimestamp;
  }

  @Override
  public long getTokenCreationTimestamp() {
    return tokenCreationTimestamp;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Checks against the base type and reads the other side through its getters, so a different
    // implementation with the same three values compares equal.
    if (!(o instanceof InstallationTokenResult)) {
      return false;
    }
    InstallationTokenResult that = (InstallationTokenResult) o;
    // token must be non-null here and in hashCode, or both throw NullPointerException.
    return token.equals(that.getToken())
        && tokenExpirationTimestamp == that.getTokenExpirationTimestamp()
        && tokenCreationTimestamp == that.getTokenCreationTimestamp();
  }

  @Override
  public int hashCode() {
    int h = token.hashCode();
    // Each step multiplies by 1000003 with wrapping int overflow, then xors in the next field's
    // hash, so the field order changes the result.
    h = h * 1000003 ^ Long.hashCode(tokenExpirationTimestamp);
    h = h * 1000003 ^ Long.hashCode(tokenCreationTimestamp);
    return h;
  }

  @Override
  public String toString() {
    return "InstallationTokenResult{token=" + token
        + ", tokenExpirationTimestamp=" + tokenExpirationTimestamp
        + ", tokenCreationTimestamp=" + tokenCreationTimestamp + "}";
  }

  public static final class Builder extends InstallationTokenResult.Builder {
    public String token;
    public Long tokenExpirationTimestamp;
    public Long tokenCreationTimestamp;
  }
}
