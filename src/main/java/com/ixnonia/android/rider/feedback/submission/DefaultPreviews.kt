package com.ixnonia.android.rider.feedback.submission

import androidx.compose.ui.tooling.preview.Preview

/**
 * The previews every composable of this screen is drawn with: a light background, at the default
 * size.
 */
@Preview(showBackground = true)
annotation class DefaultPreviews
