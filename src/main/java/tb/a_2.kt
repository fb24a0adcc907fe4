// Gson's TypeToken under its minified name: get(type).
package tb

import java.lang.reflect.Type

class a_2(@JvmField val type: Type) {
    companion object {
        @JvmStatic fun get(type: Type): a_2 = a_2(type)
    }
}
