// Stands in for androidx.room.rxjava3.RxRoom (artifact androidx.room:room-rxjava3, not served here): only the
// members the DAO implementations call.
package androidx.room.rxjava3;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Set;
import java.util.concurrent.Callable;

public final class RxRoom {
  private RxRoom() {
  }

  /**
   * Runs the query on the database's query executor once on subscription and again each time
   * Room's invalidation tracker reports a change to one of the named tables. A null result emits
   * nothing.
   */
  public static <T> Observable<T> createObservable(final RoomDatabase database,
      final String[] tableNames, final Callable<T> callable) {
    // Always the query executor: Room's createObservable also takes an in-transaction flag and
    // then runs the query on the transaction executor, which this stub cannot do.
    final Scheduler scheduler = Schedulers.from(database.getQueryExecutor());
    final Maybe<T> maybe = Maybe.fromCallable(callable);
    return Observable.<Boolean>create(emitter -> {
      final InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
        @Override
        public void onInvalidated(Set<String> tables) {
          emitter.onNext(true);
        }
      };
      database.getInvalidationTracker().addObserver(observer);
      emitter.setDisposable(Disposable.fromAction(
          () -> database.getInvalidationTracker().removeObserver(observer)));
      emitter.onNext(true);
    })
        .subscribeOn(scheduler)
        .unsubscribeOn(scheduler)
        .observeOn(scheduler)
        .flatMapMaybe(changed -> maybe);
  }

  /** Runs the query once per subscription. */
  public static <T> Single<T> createSingle(final Callable<? extends T> callable) {
    return Single.fromCallable(callable);
  }
}
