// kotlin.time's convertDurationUnit (internal to the stdlib) under its minified name (s9.a_2.o), as the
// time.Duration calls it: the value in sourceUnit, converted (saturating) to targetUnit.
package s9

import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

object a_2 {
    @JvmStatic
    fun o(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long =
        targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())
}
