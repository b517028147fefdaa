package installations;

/**
 * An installation token with its expiration and creation timestamps.
 */
public abstract class InstallationTokenResult {

  public abstract String getToken();

  /**
   * Added to the creation timestamp to give the expiry time in seconds.
   */
  public abstract long getTokenExpirationTimestamp();

  public abstract long getTokenCreationTimestamp();

  public static abstract class Builder {}
}
