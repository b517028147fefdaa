/*
 * Dagger factory for MapOverlayBuilder. It holds six providers and, on each get, resolves them in
 * constructor order and forwards the values to the static newMapOverlayBuilder, which calls the
 * constructor directly. Nothing is cached here, so repeated get calls build separate builders even
 * though MapOverlayBuilder is marked @Singleton. create is equivalent to the constructor.
 */
package com.ixnonia.android.rider.util;

import android.content.Context;
import dagger.internal.Factory;

import javax.inject.Provider;
import org.locationtech.jts.io.geojson.GeoJsonReader;
import org.locationtech.jts.io.geojson.GeoJsonWriter;

/**
 * This class is responsible for creating MapOverlayBuilder instances with their
 * appropriate dependencies.
 */
public final class MapOverlayBuilderFactory implements Factory {
  /**
   * Whatever Context this supplies is what the builder uses for resources, raw map styles and
   * marker options.
   */
  private final Provider<Context> contextProvider;
  /**
   * The other providers supply the color resolver, bounds calculator, path decoder and GeoJSON
   * reader and writer that the builder uses for overlays and containment tests.
   */
  private final Provider<ThemeColors> colorHelperProvider;
  private final Provider<BoundsCalculator> boundsCalculatorProvider;
  private final Provider<PathDecoder> polylineDecoderProvider;
  private final Provider<GeoJsonReader> geoJsonReaderProvider;
  private final Provider<GeoJsonWriter> geoJsonWriterProvider;

  public MapOverlayBuilderFactory(Provider<Context> contextProvider,
      Provider<ThemeColors> colorHelperProvider,
      Provider<BoundsCalculator> boundsCalculatorProvider,
      Provider<PathDecoder> polylineDecoderProvider,
      Provider<GeoJsonReader> geoJsonReaderProvider,
      Provider<GeoJsonWriter> geoJsonWriterProvider) {
    this.contextProvider = contextProvider;
    this.colorHelperProvider = colorHelperProvider;
    this.boundsCalculatorProvider = boundsCalculatorProvider;
    this.polylineDecoderProvider = polylineDecoderProvider;
    this.geoJsonReaderProvider = geoJsonReaderProvider;
    this.geoJsonWriterProvider = geoJsonWriterProvider;
  }

  @Override
  public MapOverlayBuilder get() {
    // Each provider is queried exactly once per call, in the constructor's parameter order.
    return newMapOverlayBuilder(
        contextProvider.get(), colorHelperProvider.get(), boundsCalculatorProvider.get(), polylineDecoderProvider.get(), geoJsonReaderProvider.get(), geoJsonWriterProvider.get());
  }

  public static MapOverlayBuilderFactory create(
      Provider<Context> contextProvider,
      Provider<ThemeColors> colorHelperProvider,
      Provider<BoundsCalculator> boundsCalculatorProvider,
      Provider<PathDecoder> polylineDecoderProvider,
      Provider<GeoJsonReader> geoJsonReaderProvider,
      Provider<GeoJsonWriter> geoJsonWriterProvider) {
    // Only wraps the six providers. No dependency is resolved until get is called.
    return new MapOverlayBuilderFactory(contextProvider, colorHelperProvider, boundsCalculatorProvider, polylineDecoderProvider, geoJsonReaderProvider, geoJsonWriterProvider);
  }

  /**
   * Proxies {@link MapOverlayBuilder#MapOverlayBuilder(Context,ThemeColors,BoundsCalculator,PathDecoder,GeoJsonReader,GeoJsonWriter)}.
   */
  public static MapOverlayBuilder newMapOverlayBuilder(
      Context context, ThemeColors colorHelper, BoundsCalculator boundsCalculator, PathDecoder polylineDecoder, GeoJsonReader geoJsonReader, GeoJsonWriter geoJsonWriter) {
    // The six arguments are positional: context, theme colors, bounds calculator, path decoder,
    // GeoJSON reader, GeoJSON writer. All six types differ, so a reordering fails to compile.
    return new MapOverlayBuilder(context, colorHelper, boundsCalculator, polylineDecoder, geoJsonReader, geoJsonWriter);
  }
}
