// Stands in for Firebase's data transport Transformer (named transport.ValueTransformer in the code), which is not
// used from the registry here (see README): it turns an event into the payload the transport sends.
package transport

/**
 * Maps a value of type T to one of type U through apply.
 */
interface ValueTransformer<T, U> {
    fun apply(value: T): U
}
