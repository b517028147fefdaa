package app.rx

import android.os.Looper
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.functions.Functions

object MainThreadCheck {
  /** Returns true on the main thread; otherwise fails [observer] with an IllegalStateException and returns false. */
  @JvmStatic
  fun checkMainThread(observer: Observer<*>): Boolean {
    // A thread without a looper gets null here and counts as off the main thread.
    val isMainThread = Looper.myLooper() == Looper.getMainLooper()
    if (!isMainThread) {
      // An Observer must get onSubscribe before onError, so it is handed a disposable before the
      // error arrives.
      observer.onSubscribe(Disposable.fromRunnable(Functions.EMPTY_RUNNABLE))
      observer.onError(IllegalStateException("Expected to be called on the main thread but was ${Thread.currentThread().name}"))
    }
    return isMainThread
  }
}
