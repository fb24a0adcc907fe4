// Declaration for a reflectively cached field the DispatchRunnable kind 19 reads (unset here).
package app.compat

import java.lang.reflect.Field

object ViewFields {
    @JvmField var cachedField: Field? = null
}
