package ui.button;

import graphics.ColorValue;

import kotlin.ULong;

/**
 * UI colors for the primary button
 *
 */
public final class PrimaryButtonColors {
  /**
   * Colors are packed long values. Compare and print them only through ColorValue, as equals and
   * toString do.
   */
  public final long background;
  public final long onBackground;
  public final long border;
  public final long successBackground;
  public final long onSuccessBackground;

  /**
   * UI colors for the primary button
   *
   * @param background The background color of the button
   * @param onBackground The content color on the background
   * @param border The color of the border
   * @param successBackground The background color when successful
   * @param onSuccessBackground The content color on the success background
   */
  public PrimaryButtonColors(long background, long onBackground, long border, long successBackground, long onSuccessBackground) {
    this.background = background;
    this.onBackground = onBackground;
    this.border = border;
    this.successBackground = successBackground;
    this.onSuccessBackground = onSuccessBackground;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (!(o instanceof PrimaryButtonColors)) {
      return false;
    }

    PrimaryButtonColors that = (PrimaryButtonColors)o;

    // The five colors are checked in declaration order, and the first mismatch returns false.
    if (!ColorValue.areEqual(this.background, that.background)) {
      return false;
    }

    if (!ColorValue.areEqual(this.onBackground, that.onBackground)) {
      return false;
    }

    if (!ColorValue.areEqual(this.border, that.border)) {
      return false;
    }

    if (!ColorValue.areEqual(this.successBackground, that.successBackground)) {
      return false;
    }

    if (!ColorValue.areEqual(this.onSuccessBackground, that.onSuccessBackground)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Hashes the same five fields that equals compares, with multiplier 31, so equal objects hash
    // alike. Keep both methods in step when adding a field.
    int result = ULong.a(this.background);
    result = 31 * result + ULong.a(this.onBackground);
    result = 31 * result + ULong.a(this.border);
    result = 31 * result + ULong.a(this.successBackground);
    result = 31 * result + ULong.a(this.onSuccessBackground);
    return result;
  }

  @Override
  public String toString() {
    // Each color goes through ColorValue.asString, because plain concatenation of a long would
    // print the raw number.
    return "PrimaryButtonColors(background=" + ColorValue.asString(this.background) + ", onBackground=" + ColorValue.asString(this.onBackground) + ", border=" + ColorValue.asString(this.border) + ", successBackground=" + ColorValue.asString(this.successBackground) + ", onSuccessBackground=" + ColorValue.asString(this.onSuccessBackground) + ")";
  }
}
