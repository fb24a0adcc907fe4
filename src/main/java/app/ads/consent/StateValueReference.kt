/*
 * Bound zero-argument property reference whose get and invoke both read value from the receiver
 * cast to d1.h1_2; a receiver of any other type throws ClassCastException.
 */
package app.ads.consent

import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KCallable

class StateValueReference(
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : PropertyReference0(receiver, owner, name, signature, flags) {
    override fun computeReflected(): KCallable<*> {
        return Reflection.property0(this)
    }

    override fun get(): Any? {
        return (receiver as d1.h1_2).value
    }

    override fun invoke(): Any? {
        return get()
    }
}
