package app.coroutines

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job

/** The slot for the one job that launchOnce keeps running. */
class JobHolder {
    val activeJob = AtomicReference<Job?>(null)
}
