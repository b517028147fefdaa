/*
 * Renders a Circuit UI state as Compose content, with a nested Factory that creates a renderer
 * from a screen and a Circuit context.
 */
package ui.renderer;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import com.slack.circuit.runtime.CircuitUiState;

import com.slack.circuit.runtime.screen.Screen;

import com.slack.circuit.runtime.CircuitContext;

public interface Renderer<UiState extends CircuitUiState> {
    interface Factory {
        Renderer<?> create(Screen bookingConfig, CircuitContext spec);
    }
    
    void render(UiState uiState, Modifier modifier, Composer composer, int changed);
}
