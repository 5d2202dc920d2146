package app.di2

import io.reactivex.Scheduler

/**
 * The Rx schedulers of the app: background work on [ioScheduler], results on [mainScheduler]
 * (RepositoryModule.provideSchedulers passes Schedulers.io() and the Android main thread).
 * Callers of the several versions name the two schedulers differently.
 */
class SchedulerProvider(private val ioScheduler: Scheduler, private val mainScheduler: Scheduler) {

    fun io(): Scheduler = ioScheduler

    fun subscribeOnScheduler(): Scheduler = ioScheduler

    fun ui(): Scheduler = mainScheduler

    fun main(): Scheduler = mainScheduler

    fun mainThread(): Scheduler = mainScheduler

    fun observeOnScheduler(): Scheduler = mainScheduler
}
