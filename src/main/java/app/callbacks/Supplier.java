/*
 * Minimal source of a T, read through get(); Listener callbacks receive one.
 */
package app.callbacks;

public interface Supplier<T> {
    T get();
}
