package ui.button;

/**
 * The overall corner radius and border stroke widths
 *
 */
public final class StripeShapes {
  public final float cornerRadius;
  public final float borderStrokeWidth;
  public final float borderStrokeWidthSelected;

  /**
   * The overall corner radius and border stroke widths
   *
   * @param cornerRadius Corner radius applied to elements
   * @param borderStrokeWidth Border stroke width used in an unselected state
   * @param borderStrokeWidthSelected Border stroke width used in a selected state
   */
  public StripeShapes(float cornerRadius, float borderStrokeWidth, float borderStrokeWidthSelected) {
    this.cornerRadius = cornerRadius;
    this.borderStrokeWidth = borderStrokeWidth;
    this.borderStrokeWidthSelected = borderStrokeWidthSelected;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (!(o instanceof StripeShapes)) {
      return false;
    }

    StripeShapes that = (StripeShapes)o;

    // Float.compare, not ==, keeps equality consistent with the floatToIntBits hash, including for
    // NaN and signed zero.
    if (Float.compare(this.cornerRadius, that.cornerRadius) != 0) {
      return false;
    }

    if (Float.compare(this.borderStrokeWidth, that.borderStrokeWidth) != 0) {
      return false;
    }

    if (Float.compare(this.borderStrokeWidthSelected, that.borderStrokeWidthSelected) != 0) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Combines all three widths in equals order. A new field must join both methods, or equal
    // shapes may hash differently.
    int result = Float.floatToIntBits(this.cornerRadius);
    result = 31 * result + Float.floatToIntBits(this.borderStrokeWidth);
    result = 31 * result + Float.floatToIntBits(this.borderStrokeWidthSelected);
    return result;
  }

  @Override
  public String toString() {
    return "StripeShapes(cornerRadius=" + this.cornerRadius + ", borderStrokeWidth=" + this.borderStrokeWidth + ", borderStrokeWidthSelected=" + this.borderStrokeWidthSelected + ")";
  }
}
