/*
 * Collects marker settings through chained setters. build() then picks a view by style, renders it
 * to a bitmap and wraps that in MarkerOptions centred on the given position. STYLE_LABEL uses the
 * padding and label-width settings, and STYLE_CUSTOM_VIEW uses fill colour, icon size, border
 * width and corner radius. Any other style falls back to the default map marker.
 */
package com.ixnonia.android.rider.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import marker.CustomMarkerView;
import marker.LabelMarkerView;

/**
 * Builder class to create image markers for Google Maps. Also converts any view that extends
 * <code>View</code> into a <code>BitmapDescriptor</code>.
 */
public class MarkerOptionsBuilder {

    /**
     * Style codes read by build(); since style starts at 0, a builder with no setStyle call uses
     * STYLE_LABEL.
     */
    public static final int STYLE_LABEL = 0;
    public static final int STYLE_CUSTOM_VIEW = 1;

    private int fillColor;
    private int style;
    private int borderWidth;
    private int cornerRadius;
    private int iconSize;
    private int labelWidth;
    private int paddingVertical;
    private int paddingHorizontal;
    /**
     * Stays null unless setPosition is called; build() passes it to MarkerOptions unchanged.
     */
    private LatLng position;
    private Context context;

    public MarkerOptionsBuilder(Context context) {
        this.context = context;
    }

    /**
     * Each setter stores its value and returns this so that calls can be chained; no value is
     * range-checked.
     */
    public MarkerOptionsBuilder setStyle(int style) {
        this.style = style;
        return this;
    }

    public MarkerOptionsBuilder setPosition(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptionsBuilder setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        return this;
    }

    public MarkerOptionsBuilder setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        return this;
    }

    public MarkerOptionsBuilder setFillColor(int fillColor) {
        this.fillColor = fillColor;
        return this;
    }

    public MarkerOptionsBuilder setIconSize(int iconSize) {
        this.iconSize = iconSize;
        return this;
    }

    public MarkerOptionsBuilder setLabelWidth(int labelWidth) {
        this.labelWidth = labelWidth;
        return this;
    }

    public MarkerOptionsBuilder setPaddingVertical(int paddingVertical) {
        this.paddingVertical = paddingVertical;
        return this;
    }

    public MarkerOptionsBuilder setPaddingHorizontal(int paddingHorizontal) {
        this.paddingHorizontal = paddingHorizontal;
        return this;
    }

    public MarkerOptions build() {
        BitmapDescriptor icon = null;
        View view = null;

        // Example: setStyle(1) renders a CustomMarkerView, while setStyle(5) takes the default
        // branch and never builds a view.
        switch (style) {
            case STYLE_CUSTOM_VIEW:
                view = createCustomView(context, fillColor, iconSize, borderWidth, cornerRadius);
                icon = viewToDescriptor(view);
                break;
            case STYLE_LABEL:
                view = createLabelView(context, paddingVertical, paddingHorizontal, labelWidth);
                icon = viewToDescriptor(view);
                break;
            default:
                icon = BitmapDescriptorFactory.defaultMarker();
                break;
        }

        // Returns null when the chosen view produced no bitmap, so callers must check the result
        // before adding a marker.
        if (icon == null) {
            return null;
        }

        // Anchor 0.5, 0.5 puts the icon's centre, not its bottom edge, on the position.
        return new MarkerOptions().icon(icon).position(position).anchor(.5f, .5f);
    }

    /**
     * Public, so callers can build the same view outside build(); the values go to the
     * CustomMarkerView constructor as given.
     */
    public CustomMarkerView createCustomView(Context context,
                                             int fillColor,
                                             int iconSize,
                                             int borderWidth,
                                             int cornerRadius) {

        CustomMarkerView customMarkerView = new CustomMarkerView(context,
                fillColor,
                iconSize,
                borderWidth,
                cornerRadius);
        return customMarkerView;
    }

    public LabelMarkerView createLabelView(Context context,
                                           int paddingVertical,
                                           int paddingHorizontal,
                                           int labelWidth) {

        LabelMarkerView labelView = new LabelMarkerView(context,
                paddingVertical,
                paddingHorizontal,
                labelWidth);

        return labelView;
    }

    /**
     * Measures the view with an unspecified 0 size so that it takes its preferred size. It then
     * lays the view out at that size from (0, 0), which gives it the bounds its drawing cache is
     * made from.
     */
    public BitmapDescriptor viewToDescriptor(View v) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        v.measure(spec, spec);
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        Bitmap b = v.getDrawingCache();

        // getDrawingCache may return null; this method then returns null instead of calling
        // fromBitmap.
        if (b == null) {
            return null;
        }

        return BitmapDescriptorFactory.fromBitmap(b);
    }
}
