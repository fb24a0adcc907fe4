package app.sync

/** kotlinx-coroutines' Mutex, under the name ViewModelSuspendLambda's library branch 3 uses. */
typealias MutexHolder = kotlinx.coroutines.sync.Mutex
