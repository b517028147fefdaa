/*
 * Models image load progress as a sealed ImageState and drives it with loadImage, which reports
 * each state through a callback. Loading and Error are the default composable slots for the
 * matching states.
 */
package app.ui.image

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import com.stripe.android.uicore.image.StripeImageLoader as ImageLoader

/**
 * What [AsyncImage] shows: nothing yet, a load in progress, the placeholder, the loaded image or
 * a failed load.
 */
sealed class ImageState {
    object Empty : ImageState()

    object Loading : ImageState()

    class Placeholder(val painter: Painter) : ImageState()

    /**
     * alpha is the drawing opacity; loadImage always sets it to 1.0f, which is fully opaque.
     */
    class Image(val bitmap: ImageBitmap, val alpha: Float) : ImageState()

    object Error : ImageState()
}

/**
 * Loads [url] at [width] by [height] pixels and reports [ImageState.Loading], then the image, or
 * [ImageState.Error] when the load fails or yields no bitmap.
 */
suspend fun loadImage(
    imageLoader: ImageLoader,
    url: String,
    width: Int,
    height: Int,
    onState: (ImageState) -> Unit
) {
    // Loading is reported before the suspend call, so the caller can show progress while the load
    // runs.
    onState(ImageState.Loading)
    // The load returns a Result. A success that holds a null bitmap is treated as an error too, so
    // a completed load ends in Image or Error.
    imageLoader.load(url, width, height).fold(
        onSuccess = { bitmap ->
            onState(if (bitmap == null) ImageState.Error else ImageState.Image(bitmap.asImageBitmap(), 1.0f))
        },
        onFailure = { onState(ImageState.Error) }
    )
}

/**
 * The default loading slot: a progress indicator in the middle of the box.
 */
@Composable
fun Loading() {
    // fillMaxSize makes the box take its parent's bounds, so the indicator sits in their centre.
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

/**
 * The default error slot: [text] in the middle of the box.
 */
@Composable
fun Error(text: String) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(text)
    }
}
