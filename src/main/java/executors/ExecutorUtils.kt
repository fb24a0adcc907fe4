// Declaration: the ExecutorService branch of the D8 AutoCloseable.close backport (shut down, then await).
package executors

import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit

object ExecutorUtils {
    @JvmStatic fun shutdown(service: ExecutorService) {
        service.shutdown()
        while (!service.awaitTermination(1, TimeUnit.DAYS)) Unit
    }
}
