package geometry;

public final class SignUtil {
  /**
   * Compares by the sign of {@code s}, or by the sign of {@code t} when {@code s} is zero.
   *
   * @param s int.
   * @param t int.
   * @return -1, 0 or 1.
   */
  public static int compareSigns(final int s, final int t) {
    // Only the signs count, so any magnitudes give -1, 0 or 1.
    if (s < 0) return -1;
    if (s > 0) return 1;
    if (t < 0) return -1;
    if (t > 0) return 1;
    return 0;
  }
}
