package ui.button;

/**
 * Shape of the primary button
 *
 */
public final class PrimaryButtonShape {
  public final float cornerRadius;
  public final float borderStrokeWidth;

  /**
   * Shape of the primary button
   *
   * @param cornerRadius Corner radius of the button
   * @param borderStrokeWidth Stroke width of the border
   */
  public PrimaryButtonShape(float cornerRadius, float borderStrokeWidth) {
    this.cornerRadius = cornerRadius;
    this.borderStrokeWidth = borderStrokeWidth;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (!(o instanceof PrimaryButtonShape)) {
      return false;
    }

    PrimaryButtonShape that = (PrimaryButtonShape)o;

    // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==. This
    // agrees with the floatToIntBits values used in hashCode.
    if (Float.compare(this.cornerRadius, that.cornerRadius) != 0) {
      return false;
    }

    if (Float.compare(this.borderStrokeWidth, that.borderStrokeWidth) != 0) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Same fields and order as equals.
    int result = Float.floatToIntBits(this.cornerRadius);
    result = 31 * result + Float.floatToIntBits(this.borderStrokeWidth);
    return result;
  }

  @Override
  public String toString() {
    return "PrimaryButtonShape(cornerRadius=" + this.cornerRadius + ", borderStrokeWidth=" + this.borderStrokeWidth + ")";
  }
}
