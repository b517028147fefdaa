package app.storage

/**
 * The storage API. Nothing in the app calls it yet, so it has no methods.
 */
interface StorageService
