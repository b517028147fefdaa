package com.ixnonia.android.rider.favoritebutton

/**
 * Only one of initiallyFavorited and animationState is set when built through the secondary
 * constructors.
 */
data class FavoriteButtonViewModel (
    var initiallyFavorited: Boolean?,
    var animationState: PointSequence.AnimationState?,
    var contentDescription: kotlin.String) {

constructor (animationState: PointSequence.AnimationState, contentDescription: kotlin.String) : this(null, animationState, contentDescription) {
}
constructor (initiallyFavorited: Boolean, contentDescription: kotlin.String) : this(initiallyFavorited, null, contentDescription) {
}

}
