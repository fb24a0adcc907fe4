/*
 * Works out, once per observer class, whether lifecycle events reach it through reflective
 * callbacks or through generated adapter constructors, and caches the answer in a_3 and the
 * constructors in b. b(klass) first looks for a generated adapter for the class itself. If there
 * is none and the class has no annotated methods, it recurses into the superclass and interfaces
 * that are u_2 types and merges their constructor lists. hasLifecycleMethods reads and fills the
 * cache in d_2.c, and generatedConstructor builds the adapter's class name from the observer's
 * package and canonical name. The maps are plain HashMaps with no locking.
 */
package androidx.lifecycle

import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException

abstract class z_2 {
    companion object {

        // Observer type per class: 1 for reflective callbacks, 2 for generated adapters.
        @JvmField
        val a_3: HashMap<Class<*>, Int> = HashMap()

        // Generated adapter constructors per observer class.
        @JvmField
        val b: HashMap<Class<*>, List<Constructor<*>>> = HashMap()

        /**
         * Reflection failures from newInstance (access, instantiation, or an exception thrown
         * inside the constructor) are rethrown wrapped in RuntimeException.
         */
        @JvmStatic
        fun a(constructor: Constructor<*>, observer: u_2) {
            try {
                constructor.newInstance(observer)
            } catch (e: IllegalAccessException) {
                throw RuntimeException(e)
            } catch (e: InstantiationException) {
                throw RuntimeException(e)
            } catch (e: InvocationTargetException) {
                throw RuntimeException(e)
            }
            // The created adapter never has the expected type.
            throw ClassCastException()
        }

        @JvmStatic
        fun b(klass: Class<*>): Int {
            // A cached answer returns at once, so each class is analysed once and the recursion
            // below stops at classes already seen.
            val observerTypeCache = a_3
            observerTypeCache[klass]?.let { return it }

            var type = 1
            // A null canonicalName, as for anonymous and local classes, skips the lookup below,
            // and the class is cached as type 1.
            if (klass.canonicalName != null) {
                val constructor = generatedConstructor(klass)
                val callbacksByClass = b
                if (constructor != null) {
                    callbacksByClass[klass] = listOf(constructor)
                    type = 2
                } else if (!hasLifecycleMethods(klass)) {
                    var handlerToAdd: MutableList<Constructor<*>>? = null

                    val superclass = klass.superclass
                    if (superclass != null && u_2::class.java.isAssignableFrom(superclass)) {
                        // Recursing first guarantees that a type-2 superclass already has its list
                        // in callbacksByClass, which the !! below relies on.
                        if (b(superclass) == 1) {
                            observerTypeCache[klass] = 1
                            return 1
                        }
                        handlerToAdd = ArrayList(callbacksByClass[superclass]!!)
                    }

                    // One type-1 interface makes the whole class type 1. Otherwise the adapters
                    // accumulate, superclass first, then interfaces in declaration order. For
                    // example, two observer interfaces with one adapter each give a list of two
                    // constructors and type 2.
                    for (intrface in klass.interfaces) {
                        if (intrface == null || !u_2::class.java.isAssignableFrom(intrface)) {
                            continue
                        }
                        if (b(intrface) == 1) {
                            observerTypeCache[klass] = 1
                            return 1
                        }
                        if (handlerToAdd == null) {
                            handlerToAdd = ArrayList()
                        }
                        handlerToAdd.addAll(callbacksByClass[intrface]!!)
                    }
                    // A class with no observer supertypes leaves handlerToAdd null and stays type
                    // 1.
                    if (handlerToAdd != null) {
                        callbacksByClass[klass] = handlerToAdd
                        type = 2
                    }
                }
            }
            observerTypeCache[klass] = type
            return type
        }

        /**
         * A positive answer is not written to hasMethodsCache here; only infoCache.a is given the
         * method array.
         */
        private fun hasLifecycleMethods(klass: Class<*>): Boolean {
            val infoCache = d_2.c
            val hasMethodsCache = infoCache.b
            val cached = hasMethodsCache[klass] as Boolean?
            if (cached != null) {
                return cached
            }
            // NoClassDefFoundError is raised when a method signature names a class the running OS
            // lacks, and it is rethrown as an IllegalArgumentException.
            val declaredMethods = try {
                klass.declaredMethods
            } catch (e: NoClassDefFoundError) {
                throw IllegalArgumentException(
                    "The observer class has some methods that use newer APIs which are not available in the current OS version. Lifecycles cannot access even other methods so you should make sure that your observer classes only access framework classes that are available in your min API level OR use lifecycle:compiler annotation processor.",
                    e
                )
            }
            for (method in declaredMethods) {
                if (method.getAnnotation(b0_2::class.java) != null) {
                    infoCache.a(klass, declaredMethods)
                    return true
                }
            }
            hasMethodsCache[klass] = false
            return false
        }

        /**
         * The name is derived like this: for com.example.Outer.Inner, the package prefix is
         * stripped to Outer.Inner, dots become underscores, and the suffix is appended, giving
         * com.example.Outer_Inner_LifecycleAdapter. A class in the default package gets no prefix.
         */
        private fun generatedConstructor(klass: Class<*>): Constructor<*>? {
            try {
                val pkg = klass.`package`
                var canonicalName: String = klass.canonicalName
                val name: String = if (pkg != null) pkg.name else ""
                if (name.isNotEmpty()) {
                    canonicalName = canonicalName.substring(name.length + 1)
                }
                val adapterName = canonicalName.replace(".", "_") + "_LifecycleAdapter"
                // The adapter must declare a constructor that takes the observer class itself.
                val constructor = Class.forName(if (name.isNotEmpty()) "$name.$adapterName" else adapterName)
                    .getDeclaredConstructor(klass)
                if (!constructor.isAccessible) {
                    constructor.isAccessible = true
                }
                return constructor
            } catch (e: ClassNotFoundException) {
                return null
            } catch (e: NoSuchMethodException) {
                throw RuntimeException(e)
            }
        }
    }
}
