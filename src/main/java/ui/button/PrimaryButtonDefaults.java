/*
 * Holds reassignable static copies of the DefaultValues theme objects, seeded in the static block;
 * seeding triggers DefaultValues initialization first.
 */
package ui.button;

/**
 * Current button theme values, initialized from DefaultValues.
 */
public final class PrimaryButtonDefaults {
  public static ButtonColorSet outlinedColors;

  public static final PrimaryButtonDefaults instance = new PrimaryButtonDefaults();

  public static ButtonColorSet filledColors;

  static {
    outlinedColors = DefaultValues.outlinedColors;
    filledColors = DefaultValues.filledColors;
    stripeShapes = DefaultValues.stripeShapes;
    textStyles = DefaultValues.textStyles;
    buttonStyles = DefaultValues.buttonStyles;
  }

  /**
   * These fields have no initializers, so the values assigned in the static block remain.
   */
  public static StripeShapes stripeShapes;

  public static ButtonStyles buttonStyles;

  public static ButtonTextStyles textStyles;

  private PrimaryButtonDefaults() {
  }
}
