// Gson's ReflectionHelper under its minified name: b = a constructor's description for messages, a = the
// accessor it was built with (none here).
package rb

import java.lang.reflect.Constructor

object c_2 {
    @JvmField val a: q3.r_2? = null

    @JvmStatic fun b(constructor: Constructor<*>): String = constructor.toGenericString()
}
