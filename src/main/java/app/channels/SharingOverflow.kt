package app.channels

/** kotlinx-coroutines' buffer overflow policy, under the name ViewModelSuspendLambda's sharing branch uses. */
typealias Overflow = kotlinx.coroutines.channels.BufferOverflow
