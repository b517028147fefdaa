package ui.renderer;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import booking.BookRideButtonViewModel;

import marker.AgencyAddressMarker;

import booking.RenderSpec;

public interface Renderer<UiState extends BookRideButtonViewModel> {
    interface Factory {
        /**
         * Builds a renderer from the booking config and render spec.
         */
        Renderer<?> create(AgencyAddressMarker bookingConfig, RenderSpec spec);
    }
    
    /**
     * composer and changed follow the Compose convention for calling composable functions.
     */
    void render(UiState uiState, Modifier modifier, Composer composer, int changed);
}
