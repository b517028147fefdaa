/*
 * Three plain constants; only their identity decides the badge shown.
 */
package ui.badge

/**
 * Which badge an [EditableBadge] shows: none, the edit badge or the remove badge.
 */
enum class EditState {
    None,
    Editable,
    Removable
}
