/*
 * Collects extension helpers used across the app: RxJava operators for unwrapping Optionals,
 * sharing and polling streams, conversions between the app's Bounds and Maps LatLngBounds, capped
 * number formatting, fragment lookup, asset loading and Lottie tinting. The Optional helpers pair
 * the small predicate and function objects filter first, then map, so the non-null assertion in
 * the map step only ever sees a present value. JVM callers see these functions as static methods
 * of BoundsUtils.
 */
@file:JvmName("BoundsUtils")

package com.ixnonia.android.rider.util

import android.content.Context
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ColorFilter

import androidx.annotation.ColorInt
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.ixnonia.android.rider.data.Bounds

import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Scheduler

import java.io.IOException
import java.text.NumberFormat
import java.util.concurrent.TimeUnit

import kotlin.math.min

/** Filters out empty wrappers and returns the wrapped values */
@Suppress("UNCHECKED_CAST")
internal fun <T> Observable<Optional<T>>.unwrapNonNull(): Observable<T> =
    filter(NonNullValuePredicate).map(NonNullValueFunction) as Observable<T>

/**
 * The cast to E is unchecked, so a fragment of the wrong type fails where the caller uses the
 * result, not here; a missing fragment throws IllegalArgumentException.
 */
fun <E : Fragment> AppCompatActivity.requireFragmentById(@IdRes id: Int): E {
    return supportFragmentManager.findFragmentById(id) as E?
        ?: throw IllegalArgumentException("No fragment found for id: $id")
}

/**
 * The fragment with this id, or null when there is none.
 */
fun AppCompatActivity.findFragment(@IdRes id: Int): Fragment? = supportFragmentManager.findFragmentById(id)

/**
 * With concurrency 1, only one inner source runs at a time; upstream items arriving meanwhile are
 * dropped, and inner items the downstream has not requested are dropped too, so a slow consumer
 * skips items instead of queueing them.
 */
fun <T, R> Flowable<T>.flatMapDropping(func: (T) -> Observable<R>): Flowable<R> =
    onBackpressureDrop().flatMap({ t -> func(t).toFlowable(BackpressureStrategy.DROP) }, 1)

/**
 * Shares this flowable, replaying the latest item to new subscribers
 */
fun <T> Flowable<T>.replayRefCount(): Flowable<T> {
    return replay(1).refCount()
}

/**
 * Shares this observable, replaying the latest item to new subscribers
 */
fun <T> Observable<T>.replayRefCount(): Observable<T> = replay(1).refCount()

/**
 * Unlike replayRefCount, replays every item seen since connecting to each late subscriber, so the
 * buffer keeps growing until all subscribers leave.
 */
fun <T> Observable<T>.replayRefCountObservable(): Observable<T> {
    return replay().refCount()
}

/**
 * Formats min(count, cap) with the locale's integer grouping and adds '+' only when count exceeds
 * cap: count 150 with cap 99 gives "99+", while count 99 gives "99".
 */
fun formatCappedCount(count: Int, cap: Int): String =
    StringBuilder().apply {
        append(NumberFormat.getIntegerInstance().format(min(count, cap)))
        if(count > cap) {
            append('+')
        }
    }.toString()

/**
 * This count as [formatCappedCount] shows it, e.g. 12000.toMaxCount(9999) gives "9,999+".
 */
fun Int.toMaxCount(cap: Int): String = formatCappedCount(this, cap)

/**
 * The builder orders the corners itself, whereas the LatLngBounds constructor requires the
 * southwest latitude to be no greater than the northeast latitude.
 */
fun Bounds.toLatLngBounds(): LatLngBounds =
    LatLngBounds.builder()
        .include(LatLng(southLat, westLng))
        .include(LatLng(northLat, eastLng))
        .build()

/**
 * Uses exact comparison with 0.0, so any nonzero corner, however tiny, counts as non-zero; this
 * matches what zeroBounds builds.
 */
fun LatLngBounds.isZeroBounds() = southwest.latitude == 0.0
        && southwest.longitude == 0.0
        && northeast.latitude == 0.0
        && northeast.longitude == 0.0

fun LatLngBounds.isNonZeroBounds() = !isZeroBounds()

/**
 * All four coordinates are 0.0, because converting 0f to Double is exact.
 */
fun zeroBounds() = LatLngBounds(LatLng(0f.toDouble(), 0f.toDouble()), LatLng(0f.toDouble(), 0f.toDouble()))

/**
 * Passes the southwest and then the northeast coordinates positionally, the reverse of
 * toLatLngBounds, so this order must match the Bounds constructor.
 */
fun LatLngBounds.toBounds(): Bounds =
    Bounds(
        southwest.latitude, 
        southwest.longitude, 
        northeast.latitude, 
        northeast.longitude
    )

/**
 * Finds the first item matching [function] or null.
 */
inline fun <E> List<E>.findFirst(function: (E) -> Boolean): E? {
    for (element in this) if (function(element)) return element
    return null
}

/**
 * The error goes to callback first; the resume supplier ignores the error, so every error switches
 * to the same next source.
 */
fun <T> Observable<T>.resumeOnError(
    next: ObservableSource<T>,
    callback: (Throwable) -> Unit
): Observable<T> =
    doOnError(CallbackConsumer(callback))
        .onErrorResumeNext { next }

/**
 * Resubscribes to this observable on each tick and drops a tick while a poll is still running. For
 * example, with delay 0, period 5s and a 7s poll, the tick at 5s is dropped and the next poll
 * starts at 10s.
 */
fun <T> Observable<T>.pollObservable(
    initialDelay: Long,
    period: Long,
    timeUnit: TimeUnit,
    scheduler: Scheduler
): Observable<T> {
    return Flowable.interval(initialDelay, period, timeUnit, scheduler)
        .flatMapDropping { sourceForTick(this, it) }.toObservable()
}

/**
 * The tick number is ignored; each tick simply subscribes afresh to the same source.
 */
private fun <T> sourceForTick(observable: Observable<T>, tick: Long): Observable<T> =
    observable

/**
 * Reads the whole asset as UTF-8, Kotlin's default charset here, and use closes the reader even if
 * reading throws.
 */
fun AssetManager.readTextAsset(fileName: String): String =
    open(fileName).bufferedReader().use { it.readText() }

/**
 * Returns null when the asset cannot be opened; decodeStream also yields null for data it cannot
 * decode.
 */
fun Context.loadBitmapFromAssets(fileName: String): Bitmap? {
    return try {
        val stream = assets.open(fileName)
        BitmapFactory.decodeStream(stream)
    } catch (e: IOException) {
        null
    }
}

fun LottieAnimationView.tintAnimation(@ColorInt color: Int) {
    val filter = SimpleColorFilter(color)
    // The "**" key path matches every layer, so the whole animation receives one colour filter.
    val keyPath = KeyPath("**")
    val callback = LottieValueCallback<ColorFilter>(filter)
    addValueCallback(keyPath, LottieProperty.COLOR_FILTER, callback)
}

/**
 * Prints each stream event with the label to standard output, for tracing a stream's lifecycle
 * while debugging.
 */
fun <T> Observable<T>.logLifecycle(label: String): Observable<T> =
    doOnSubscribe { println("$label onSubscribe") }
        .doOnNext { println("$label onNext($it)") }
        .doOnComplete { println("$label onComplete") }
        .doOnDispose { println("$label onDispose") }
        .doOnError { println("$label onError($it)") }

/**
 * Null and empty arrays both give null, not an empty string; otherwise items are joined with bare
 * commas, so ["a","b"] gives "a,b".
 */
fun Array<String>?.mkString(): String? =
    if(this.isNullOrEmpty()) null else joinToString(separator = ",") { it }

/**
 * Wraps each result in Optional so a null from func is filtered out; RxJava 3 map rejects null
 * items, so returning null directly would fail.
 */
@Suppress("UNCHECKED_CAST")
fun <T, R : Any> Observable<T>.mapNonNull(func: (T) -> R?): Observable<R> =
    map { Optional(func(it)) }.filter(NonNullPredicate).map(UnwrapValueFunction) as Observable<R>
