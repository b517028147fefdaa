/*
 * Shows an image fetched from a URL, sized from the layout constraints it is placed in. The box
 * turns its bounds into a requested width and height, and a remembered ImageState holds what to
 * show. An effect keyed on the URL passes those sizes to loadImage and writes each reported state
 * back. A crossfade then renders the current state as the loading slot, the image, or the error
 * slot.
 */
package app.ui.image

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import com.stripe.android.uicore.image.StripeImageLoader as ImageLoader

@Composable
fun AsyncImage(
    url: String,
    imageLoader: ImageLoader,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    colorFilter: ColorFilter? = null,
    placeholder: Painter? = null,
    loading: @Composable BoxWithConstraintsScope.() -> Unit = { Loading() },
    error: @Composable BoxWithConstraintsScope.() -> Unit = { Error("Error") }
) {
    BoxWithConstraints(modifier = modifier) {
        val animationEnabled = LocalInspectionMode.current
        // Use the bounded constraints as the requested size; a missing dimension falls back to the other one
        val expectedWidth = constraints.maxWidth.takeIf { it > 0 && it < Int.MAX_VALUE } ?: -1
        val expectedHeight = constraints.maxHeight.takeIf { it > 0 && it < Int.MAX_VALUE } ?: -1
        // For example, maxWidth 300 with an unbounded maxHeight gives width 300 and height 300; if
        // both are unbounded, both stay -1.
        val width = if (expectedWidth != -1) expectedWidth else expectedHeight
        val height = if (expectedHeight != -1) expectedHeight else width

        // Computed once per composition entry, so a later change to placeholder or LocalInspectionMode does
        // not reset the state.
        val state = remember {
            // When LocalInspectionMode is false the start state is Empty even if a placeholder is
            // given.
            mutableStateOf<ImageState>(
                if (!animationEnabled) {
                    ImageState.Empty
                } else if (placeholder != null) {
                    ImageState.Placeholder(placeholder)
                } else {
                    ImageState.Empty
                }
            )
        }

        // Keyed only on url, so a new url restarts the load while later size changes do not,
        // because width and height are captured when the effect starts; leaving composition
        // cancels it.
        LaunchedEffect(url) {
            loadImage(imageLoader, url, width, height) {
                state.value = it
            }
        }

        // Each state change animates from the previous content to the new one; Empty, Loading and
        // Placeholder all show the loading slot.
        Crossfade(state.value, label = "loading_image_animation") {
            when (it) {
                is ImageState.Empty -> loading()

                is ImageState.Loading -> loading()

                is ImageState.Image -> {
                    // The caller's modifier is applied to the box; the loaded image fills it.
                    Image(
                        it.bitmap,
                        contentDescription,
                        modifier = Modifier.fillMaxSize(),
                        alignment = Alignment.Center,
                        contentScale = contentScale,
                        alpha = it.alpha,
                        colorFilter = colorFilter
                    )
                }

                is ImageState.Error -> error()

                is ImageState.Placeholder -> loading()
            }
        }
    }
}
