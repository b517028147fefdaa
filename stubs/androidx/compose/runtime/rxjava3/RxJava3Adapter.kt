// Stands in for androidx.compose.runtime.rxjava3.subscribeAsState (artifact androidx.compose.runtime:runtime-rxjava3,
// served only from 1.11.0, which pins compose runtime 1.11 against this build's 1.7.6): only the Observable form.
package androidx.compose.runtime.rxjava3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import io.reactivex.rxjava3.core.Observable

/**
 * Subscribes to this Observable while in composition and holds its latest value in a [State],
 * starting from [initial]. A new Observable instance disposes the old subscription.
 */
@Composable
fun <R, T : R & Any> Observable<T>.subscribeAsState(initial: R): State<R> {
  val state = remember { mutableStateOf(initial) }
  DisposableEffect(this) {
    val disposable = subscribe { state.value = it }
    onDispose { disposable.dispose() }
  }
  return state
}
