/*
 * Nests a Listener callback that receives a Supplier instead of a value.
 */
package app.callbacks;

public interface Listeners<T> {
    interface Listener<T> { void accept(Supplier<T> holder); }
}
