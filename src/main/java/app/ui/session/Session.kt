package app.ui.session

import kotlinx.coroutines.Job

/** Stand-in: a session of ViewModelSuspendLambda's merged library branch 7 (a foundation internal): its job and value. */
class Session(val job: Job, val value: Any?)
