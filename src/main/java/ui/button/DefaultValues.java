/*
 * Builds the default button color sets, shapes, text styles and button styles once, in the static
 * initializer, and publishes them as public static final fields. The filled and outlined color
 * sets each wrap a TextStyleSet. The button styles reuse each set's primary() color as the
 * background. For that reason the two text style sets are built before the color sets and the
 * button styles.
 */
package ui.button;

import material.TextStyleSet;

import material.TextStyles;

import font.Dimens;

import unit.AccountValidator;

import graphics.ColorFactory;
import graphics.ColorValue;

/**
 * Default colors, shapes and text styles of the buttons
 */
public final class DefaultValues {
  public static final ButtonColorSet filledColors;

  /**
   * Created before the static block runs, which causes no problem because the constructor reads
   * and writes no fields.
   */
  public static final DefaultValues instance = new DefaultValues();

  public static final ButtonColorSet outlinedColors;

  public static final StripeShapes stripeShapes;

  public static final ButtonTextStyles textStyles;

  public static final ButtonStyles buttonStyles;

  static {
    long white = ColorValue.WHITE;
    long gray20 = ColorFactory.fromInt(863533184);
    long gray20Divider = ColorFactory.fromInt(863533184);
    long black = ColorValue.BLACK;
    long black60 = ColorFactory.fromLong(2566914048L);
    long darkGray60 = ColorFactory.fromLong(2570861635L);
    long black60Icon = ColorFactory.fromLong(2566914048L);
    long blue = ColorFactory.fromLong(4278221567L);
    long red = ColorValue.RED;

    // The primary() color of this set is read later as the filled button background.
    TextStyleSet filledStyleSet = TextStyles.filled(blue, 0L, 0L, 0L, 0L,
      white, red, 0L, 0L, black, 2974);

    filledColors = new ButtonColorSet(white, gray20, gray20Divider,
      black, black60, black, darkGray60, black60Icon, filledStyleSet);

    long darkGray = ColorValue.DARK_GRAY;
    long gray = ColorFactory.fromLong(4286085248L);
    long grayDivider = ColorFactory.fromLong(4286085248L);
    long white60 = ColorFactory.fromLong(2583691263L);
    long white38 = ColorFactory.fromInt(1644167167);

    // The primary() color of this set is read later as the outlined button background.
    TextStyleSet outlinedStyleSet = TextStyles.outlined(ColorFactory.fromLong(4278219988L),
      0L, 0L, ColorFactory.fromLong(4281216558L),
      red, 0L, 0L, white, 2974);

    outlinedColors = new ButtonColorSet(darkGray, gray, grayDivider,
      white, white60, white, white38, white, outlinedStyleSet);

    // The corner radius of 6 matches the PrimaryButtonShape below; the border widths are 1 when
    // unselected and 2 when selected.
    stripeShapes = new StripeShapes(6.0f, 1.0f, 2.0f);

    int normalWeight = Dimens.NORMAL.weight;
    int mediumWeight = Dimens.MEDIUM.weight;
    int boldWeight = Dimens.BOLD.weight;

    // Text sizes are long values from AccountValidator.sp; size16 is also passed to the
    // ChainSourceBuilder.
    long size9 = AccountValidator.sp(9);
    long size12 = AccountValidator.sp(12);
    long size13 = AccountValidator.sp(13);
    long size14 = AccountValidator.sp(14);
    long size16 = AccountValidator.sp(16);
    long size20 = AccountValidator.sp(20);

    // Passes null for the last eight constructor parameters.
    textStyles = new ButtonTextStyles(normalWeight, mediumWeight, boldWeight, 1.0f,
      size9, size12, size13, size14, size16,
      size20, null, null, null, null,
      null, null, null, null);

    long filledBackground = filledStyleSet.primary();
    long transparent = ColorValue.TRANSPARENT;
    long successBackground = PrimaryButtonPalette.SUCCESS_BACKGROUND;
    long outlinedBackground = outlinedStyleSet.primary();

    // Filled and outlined primary buttons share white content, a transparent border and the same
    // success colors; only the background differs, and it comes from each style set.
    buttonStyles = new ButtonStyles(new PrimaryButtonColors(filledBackground, white, transparent, successBackground, white),
      new PrimaryButtonColors(outlinedBackground, white,
        transparent, successBackground, white),
      new PrimaryButtonShape(6.0f, 0.0f),
      new ChainSourceBuilder(null, size16));
  }

  /**
   * Private, so instance is the only object of this class.
   */
  private DefaultValues() {
  }
}
