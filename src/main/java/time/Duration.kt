/*
 * Packs a duration into one Long and provides ordering, unit conversion, negation and text
 * formatting. Companion add builds a raw value from milliseconds plus nanoseconds: it uses k2_2.v
 * on a nanosecond total when the millisecond total lies in a fixed range, and k2_2.u on the
 * millisecond total otherwise. Decoding reads the unit from the low bit and the amount from an
 * arithmetic right shift, after checking for the two infinite raw values. toFormattedString splits
 * the absolute value into day, hour, minute, second and sub-second parts and prints only those
 * needed.
 */
package time

import com.google.android.gms.internal.play_billing.k2_2
import s9.a_2
import kotlin.time.DurationUnit

/* If this bit is set, the value is stored in millis */
private const val MILLIS_MASK: Int = 1

/**
 * A duration packed into one long: the amount shifted left by one bit, with the lowest bit
 * telling whether it is stored in milliseconds (1) or nanoseconds (0).
 */
@JvmInline
value class Duration(val rawValue: Long) : Comparable<Duration> {

    companion object {
        val POSITIVE_INFINITE: Long = k2_2.u(4611686018427387903L)

        val NEGATIVE_INFINITE: Long = k2_2.u(-4611686018427387903L)

        /** Adds an amount in nanoseconds to an amount in milliseconds. */
        @JvmStatic
        fun add(millis: Long, nanos: Long): Long {
            val nanosInMillis = 1_000_000L
            // Kotlin division truncates toward zero, so the remainder keeps the sign of nanos:
            // -2_500_000 gives -2 ms and -500_000 ns.
            val nanosAsMillis = nanos / nanosInMillis
            val resultMillis = k2_2.e(millis, nanosAsMillis)
            // Inside this range the total is rebuilt in nanoseconds with the remainder kept, so
            // resultMillis 1502 and nanos 2_500_000 give 1_502_500_000; outside it only the
            // millisecond total is passed on and the remainder is dropped.
            if (-4611686018426L <= resultMillis && resultMillis < 4611686018427L) {
                return k2_2.v(resultMillis * nanosInMillis + (nanos - nanosAsMillis * nanosInMillis))
            }
            return k2_2.u(resultMillis)
        }

        /* Appends the number with its fraction, trimmed of trailing zeros in groups of three digits */
        @JvmStatic
        fun StringBuilder.appendFractionAndUnit(number: Int, fraction: Int, fractionSize: Int, unit: String) {
            append(number)
            if (fraction != 0) {
                append('.')
                val fracStr = fraction.toString().padStart(fractionSize, '0')
                var nonZeroDigits = 0
                // Padding to fractionSize first keeps the leading zeros, so fraction 1_230_000 of
                // size 9 becomes "001230000", whose last non-zero digit gives a count of 4.
                for (i in fracStr.indices.reversed()) {
                    if (fracStr[i] != '0') {
                        nonZeroDigits = i + 1
                        break
                    }
                }
                // Fewer than three digits are written as they are (500_000_000 gives "1.5s");
                // otherwise the count is rounded up to a multiple of three, so the case above
                // writes "001230".
                if (nonZeroDigits < 3) {
                    append(fracStr, 0, nonZeroDigits)
                } else {
                    append(fracStr, 0, ((nonZeroDigits + 2) / 3) * 3)
                }
            }
            append(unit)
        }
    }

    override fun compareTo(other: Duration): Int {
        val otherRaw = other.rawValue
        val xored = rawValue xor otherRaw
        // An equal sign bit but different low bits means the two sides use different units; then a
        // millisecond-stored value ranks above a nanosecond-stored one when both are non-negative
        // and below it when both are negative, whatever the amounts.
        if (xored >= 0 && (xored.toInt() and 1) != 0) {
            /* Equal signs but different storage units: compare by the unit bit */
            val diff = (rawValue.toInt() and 1) - (otherRaw.toInt() and 1)
            return if (rawValue < 0) -diff else diff
        }
        // Here the raw comparison decides by sign first and, within one unit, by amount, since
        // shifting left by one keeps their order.
        return rawValue.compareTo(otherRaw)
    }

    /* Converts the value to milliseconds */
    fun toMillis(): Long {
        // A finite millisecond-stored value already holds milliseconds once the unit bit is
        // shifted out; everything else goes through valueIn.
        return if (((rawValue.toInt() and MILLIS_MASK) == 1) && !isInfinite()) rawValue shr 1
        else valueIn(DurationUnit.MILLISECONDS)
    }

    fun isInfinite(): Boolean = rawValue == POSITIVE_INFINITE || rawValue == NEGATIVE_INFINITE

    /* Converts the value to the given unit, truncating it */
    fun valueIn(unit: DurationUnit): Long {
        // Otherwise a_2.o receives the amount, the unit named by the low bit and the target unit.
        return when (rawValue) {
            POSITIVE_INFINITE -> Long.MAX_VALUE
            NEGATIVE_INFINITE -> Long.MIN_VALUE
            else -> a_2.o(
                rawValue shr 1,
                if ((rawValue.toInt() and MILLIS_MASK) == 0) DurationUnit.NANOSECONDS else DurationUnit.MILLISECONDS,
                unit
            )
        }
    }

    fun toFormattedString(): String {
        if (rawValue == 0L) {
            return "0s"
        }
        if (rawValue == POSITIVE_INFINITE) return "Infinity"
        if (rawValue == NEGATIVE_INFINITE) return "-Infinity"
        val isNegative = (rawValue < 0)
        val result = StringBuilder()
        if (isNegative) result.append('-')
        // Working on the negated copy keeps every % remainder below non-negative, while the sign
        // is written only once at the front.
        val d = if (rawValue < 0) negate() else this

        val days = d.valueIn(DurationUnit.DAYS)
        val hours = if (d.isInfinite()) 0 else (d.valueIn(DurationUnit.HOURS) % 24).toInt()
        val minutes = if (d.isInfinite()) 0 else (d.valueIn(DurationUnit.MINUTES) % 60).toInt()
        val seconds = if (d.isInfinite()) 0 else (d.valueIn(DurationUnit.SECONDS) % 60).toInt()
        // With millisecond storage only the millisecond part below one second exists, scaled to
        // nanoseconds (1500 ms gives 500_000_000); with nanosecond storage the part below one
        // second is taken directly.
        val nanoseconds = if (d.isInfinite()) 0 else {
            if ((d.rawValue.toInt() and MILLIS_MASK) != 0)
                ((d.rawValue shr 1) % 1000 * 1_000_000).toInt()
            else
                ((d.rawValue shr 1) % 1_000_000_000).toInt()
        }
        val hasDays = days != 0L
        val hasHours = hours != 0
        val hasMinutes = minutes != 0
        val hasSeconds = seconds != 0 || nanoseconds != 0
        var components = 0
        if (hasDays) {
            result.append(days).append('d')
            components = 1
        }
        // Zero middle components are still printed between a larger and a smaller one: one day and
        // 30 seconds print "1d 0h 0m 30s".
        if (hasHours || hasDays && (hasMinutes || hasSeconds)) {
            if (components++ > 0) result.append(' ')
            result.append(hours).append('h')
        }
        if (hasMinutes || hasSeconds && (hasHours || hasDays)) {
            if (components++ > 0) result.append(' ')
            result.append(minutes).append('m')
        }
        if (hasSeconds) {
            if (components++ > 0) result.append(' ')
            // Seconds carry a nine-digit fraction whenever a whole unit is shown; a lone
            // sub-second value picks the largest unit it reaches, so 1_500_000 ns prints "1.5ms"
            // and 999 ns prints "999ns".
            if (seconds != 0 || hasDays || hasHours || hasMinutes) {
                result.appendFractionAndUnit(seconds, nanoseconds, 9, "s")
            } else if (nanoseconds >= 1_000_000) {
                result.appendFractionAndUnit(
                    nanoseconds / 1_000_000,
                    nanoseconds % 1_000_000,
                    6,
                    "ms"
                )
            } else if (nanoseconds >= 1_000) {
                result.appendFractionAndUnit(nanoseconds / 1_000, nanoseconds % 1_000, 3, "us")
            } else {
                result.append(nanoseconds).append("ns")
            }
        }
        // Negatives with several components are wrapped after the minus sign, as "-(1h 30m)"; a
        // single component stays "-5s".
        if (isNegative && components > 1) {
            result.insert(1, '(').append(')')
        }
        return result.toString()
    }

    /* Negates the amount while keeping the storage unit bit */
    fun negate(): Duration {
        // The arithmetic shift keeps the sign: raw 7 (amount 3 in milliseconds) becomes -6 + 1 =
        // -5, which holds amount -3 with the same unit bit.
        return Duration(((-(rawValue shr 1)) shl 1) + (rawValue.toInt() and MILLIS_MASK))
    }

    override fun toString(): String = toFormattedString()
}
