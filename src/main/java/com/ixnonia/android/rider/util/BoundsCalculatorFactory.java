/*
 * Dagger factory for BoundsCalculator. Each get resolves a PathDecoder from the stored provider
 * and passes it to the static newBoundsCalculator, which calls the constructor.
 */
package com.ixnonia.android.rider.util;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * This class is responsible for creating BoundsCalculator instances with their
 * appropriate dependencies.
 */
public final class BoundsCalculatorFactory implements Factory {
  private final Provider<PathDecoder> parserProvider;

  public BoundsCalculatorFactory(Provider<PathDecoder> parserProvider) {
    this.parserProvider = parserProvider;
  }

  @Override
  public BoundsCalculator get() {
    // Nothing is cached here, so repeated get calls build separate calculators even though
    // BoundsCalculator carries @Singleton.
    return newBoundsCalculator(parserProvider.get());
  }

  public static BoundsCalculatorFactory create(
      Provider<PathDecoder> parserProvider) {
    return new BoundsCalculatorFactory(parserProvider);
  }

  /**
   * Proxies {@link BoundsCalculator#BoundsCalculator(PathDecoder)}.
   */
  public static BoundsCalculator newBoundsCalculator(PathDecoder parser) {
    return new BoundsCalculator(parser);
  }
}
