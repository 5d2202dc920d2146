package rx

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Runs the work on the io scheduler and hands its result to the main thread. */
fun <T : Any> Single<T>.wrap(): Single<T> = subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/** The same for a source built from several others (zip). */
fun <T : Any> Single<T>.wrapSource(): Single<T> = wrap()
