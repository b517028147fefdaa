package app.flow

/**
 * Combines six values, taken in source order, into one.
 */
typealias CombineFunction6 = (Any?, Any?, Any?, Any?, Any?, Any?) -> Any?
