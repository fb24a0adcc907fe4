// The lifecycle-common names the copy of Lifecycling (z_2) uses under their minified names:
// u_2 is LifecycleObserver, b0_2 the OnLifecycleEvent annotation, d_2.c the shared ClassesInfoCache (its
// has-methods map b is kept here, since the real one is private; a(klass, methods) forwards to getInfo).
package androidx.lifecycle

import java.lang.reflect.Method

typealias u_2 = LifecycleObserver

@Suppress("DEPRECATION")
typealias b0_2 = OnLifecycleEvent

class d_2 private constructor() {
    @JvmField val b = HashMap<Class<*>, Boolean>()

    /** Builds and caches the callback info for [klass] (ClassesInfoCache.getInfo). */
    @Suppress("UNUSED_PARAMETER")
    fun a(klass: Class<*>, declaredMethods: Array<Method>) {
        ClassesInfoCache.sInstance.getInfo(klass)
    }

    companion object {
        @JvmField val c = d_2()
    }
}
