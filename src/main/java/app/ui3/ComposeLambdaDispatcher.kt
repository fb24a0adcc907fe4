/*
 * Runs one of several lambda bodies from a single Function2, chosen by the kind fixed at
 * construction, and the secondary constructor drops its first argument. Each call casts both
 * arguments to the types its branch expects, so a wrong argument type throws ClassCastException.
 * Kinds 0 and 1 take a Composer and an Int, call a composable and return Unit. Kind 2 returns its
 * Boolean unchanged, and kinds 3 and 4 call w. The remaining kinds take a q1.m_2 scope first and
 * build a result from the fields of the second argument, often by passing parts through e3.n0_2.a
 * with that scope and collecting them with a.a_2.c.
 */
@file:OptIn(ExperimentalTextApi::class)

package app.ui3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.intl.LocaleList
import app.lambdanames.*
import z1.a

/**
 * Shared body of several Compose lambdas, selected by [kind]: composable content,
 * coroutine context folds and the save functions of text savers.
 */
class ComposeLambdaDispatcher(@JvmField val kind: Int) : Function2<Any?, Any?, Any?> {

    /** The first argument is ignored. */
    constructor(ignored: Int, kind: Int) : this(kind)

    /**
     * Any kind outside 0 to 28 falls into the else branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            val composer = p1 as Composer
            // The Int is cast only to check its type, and its value is never used: the composable
            // always receives d1.s_2.F(1).
            p2 as Int
            PlansUnavailable(composer, d1.s_2.F(1))
            Unit
        }
        1 -> {
            val composer = p1 as Composer
            p2 as Int
            PaywallLoading(composer, d1.s_2.F(1))
            Unit
        }
        2 -> {
            val value = p1 as Boolean
            // The cast only checks the second argument; the result is the first argument as given.
            p2 as kc.f_2
            value
        }
        3 -> (p1 as kc.h_2).w(p2 as kc.f_2)
        4 -> (p1 as kc.h_2).w(p2 as kc.f_2)
        5 -> {
            p1 as q1.m_2
            val state = p2 as e0.v_2
            // Both fields must hold a MutableIntState or the cast fails, and their k() values are
            // passed in the order e.b, then e.c.
            hc.p_2.g0(*arrayOf((state.e.b as MutableIntState).k(), (state.e.c as MutableIntState).k()))
        }
        6 -> {
            val scope = p1 as q1.m_2
            val value = p2 as e3.i
            // value.o is used as it stands, and only value.n goes through e3.n0_2.a with saver
            // e3.n0_2.a and the scope.
            a.a_2.c(value.o, e3.n0_2.a(value.n, e3.n0_2.a, scope))
        }
        7 -> {
            p1 as q1.m_2
            (p2 as p3.a0_2).a
        }
        8 -> {
            p1 as q1.m_2
            val value = p2 as p3.i0_2
            a.a_2.c(*arrayOf(value.a, value.b))
        }
        9 -> {
            val scope = p1 as q1.m_2
            val indent = p2 as p3.k0_2
            val first = q3.b0_2(indent.a)
            val saver = e3.n0_2.v
            val savedFirst = e3.n0_2.a(first, saver, scope)
            // indent.a and indent.b are each wrapped in q3.b0_2 and passed with the same saver
            // e3.n0_2.v, keeping the order a, then b.
            a.a_2.c(savedFirst, e3.n0_2.a(q3.b0_2(indent.b), saver, scope))
        }
        10 -> {
            p1 as q1.m_2
            (p2 as FontWeight).n
        }
        11 -> {
            val scope = p1 as q1.m_2
            val link = p2 as e3.o_2
            a.a_2.c(link.a, e3.n0_2.a(link.b, e3.n0_2.i, scope))
        }
        12 -> {
            p1 as q1.m_2
            (p2 as p3.b_2).a
        }
        13 -> {
            val scope = p1 as q1.m_2
            val items = p2 as List<*>
            // The list's capacity is set from the input size, and an empty input yields an empty
            // list; every element must be an e3.g_2.
            val saved = ArrayList<Any?>(items.size)
            val size = items.size
            for (index in 0 until size) {
                saved.add(e3.n0_2.a(items[index] as e3.g_2, e3.n0_2.b, scope))
            }
            saved
        }
        14 -> {
            p1 as q1.m_2
            // For example, a range whose field a is (5L shl 32) or 9L is stored as the pair 5 and
            // 9.
            val range = p2 as e3.a1_2
            // Start in the high 32 bits, end in the low 32 bits.
            a.a_2.c(*arrayOf((range.a shr 32).toInt(), (range.a and 0xffffffffL).toInt()))
        }
        15 -> {
            val scope = p1 as q1.m_2
            val shadow = p2 as Shadow
            val savedColor = e3.n0_2.a(a2.d0_2(shadow.a), e3.n0_2.p, scope)
            // The result has three parts: the colour from shadow.a, the offset from shadow.b with
            // saver x, and shadow.c unchanged.
            a.a_2.c(savedColor, e3.n0_2.a(z1.e_2(shadow.b), e3.n0_2.x, scope), shadow.c)
        }
        16 -> {
            p1 as q1.m_2
            (p2 as p3.y_2).a
        }
        17 -> {
            p1 as q1.m_2
            (p2 as p3.c0_2).a
        }
        18 -> {
            p1 as q1.m_2
            (p2 as p3.f_2).a
        }
        19 -> {
            p1 as q1.m_2
            (p2 as FontStyle).a
        }
        20 -> {
            p1 as q1.m_2
            (p2 as FontSynthesis).a
        }
        21 -> {
            val scope = p1 as q1.m_2
            val textUnit = p2 as q3.b0_2?
            val unspecified = q3.b0_2.c
            val saved: Any?
            if (if (textUnit == null) false else q3.b0_2.a(textUnit.a, unspecified)) {
                saved = false
            } else {
                val value = q3.b0_2.c(textUnit!!.a)
                val type = q3.b0_2.b(textUnit.a)
                saved = a.a_2.c(value, e3.n0_2.a(q3.d0_2(type), e3.n0_2.w, scope))
            }
            saved
        }
        22 -> {
            val scope = p1 as q1.m_2
            val link = p2 as e3.n_2
            a.a_2.c(link.a, e3.n0_2.a(link.b, e3.n0_2.i, scope))
        }
        23 -> {
            p1 as q1.m_2
            val type = (p2 as q3.d0_2).a
            // The first constant maps to 0 and the second to 1; any other type yields false, so
            // the result is an Int or a Boolean.
            if (q3.d0_2.a(type, 8589934592L)) {
                0
            } else if (q3.d0_2.a(type, 4294967296L)) {
                1
            } else {
                false
            }
        }
        24 -> {
            p1 as q1.m_2
            val offset = p2 as z1.e_2?
            if (if (offset == null) false else z1.e_2.b(offset.a, 9205357640488583168L)) {
                false
            } else {
                a.a_2.c(
                    *arrayOf(
                        java.lang.Float.intBitsToFloat((offset!!.a shr 32).toInt()),
                        java.lang.Float.intBitsToFloat((offset.a and 0xffffffffL).toInt()),
                    )
                )
            }
        }
        25 -> {
            val scope = p1 as q1.m_2
            val range = p2 as e3.g_2
            val item: Any? = range.a
            // The checks run in this order, so an item of more than one type takes the first
            // match; an item of none of these types throws UnsupportedOperationException.
            val type: e3.k_2 = if (item is e3.y_2) {
                e3.k_2.Paragraph
            } else if (item is e3.p0_2) {
                e3.k_2.Span
            } else if (item is e3.e1_2) {
                e3.k_2.VerbatimTts
            } else if (item is e3.d1_2) {
                e3.k_2.Url
            } else if (item is e3.o_2) {
                e3.k_2.Link
            } else if (item is e3.n_2) {
                e3.k_2.Clickable
            } else {
                if (item !is e3.r0_2) {
                    throw UnsupportedOperationException()
                }
                e3.k_2.String
            }
            // Each type uses its own saver, except String, which stores field a directly.
            val saved: Any? = when (type) {
                e3.k_2.Paragraph -> e3.n0_2.a(item as e3.y_2, e3.n0_2.g, scope)
                e3.k_2.Span -> e3.n0_2.a(item as e3.p0_2, e3.n0_2.h, scope)
                e3.k_2.VerbatimTts -> e3.n0_2.a(item as e3.e1_2, e3.n0_2.c, scope)
                e3.k_2.Url -> e3.n0_2.a(item as e3.d1_2, e3.n0_2.d, scope)
                e3.k_2.Link -> e3.n0_2.a(item as e3.o_2, e3.n0_2.e, scope)
                e3.k_2.Clickable -> e3.n0_2.a(item as e3.n_2, e3.n0_2.f, scope)
                e3.k_2.String -> (item as e3.r0_2).a
            }
            // The tag is stored first so the type can be read back before the payload, followed by
            // range.b, c and d.
            a.a_2.c(type, saved, range.b, range.c, range.d)
        }
        26 -> {
            val scope = p1 as q1.m_2
            val locales = (p2 as LocaleList).n
            val saved = ArrayList<Any?>(locales.size)
            val size = locales.size
            for (index in 0 until size) {
                // Locales are saved in list order. Each entry must be a Locale.
                saved.add(e3.n0_2.a(locales[index] as Locale, e3.n0_2.z, scope))
            }
            saved
        }
        27 -> {
            p1 as q1.m_2
            (p2 as Locale).a.toLanguageTag()
        }
        28 -> {
            val scope = p1 as q1.m_2
            val style = p2 as p3.v_2
            val first = e3.n0_2.a(p3.p_2(style.a), e3.n0_2.B, scope)
            val second = e3.n0_2.a(p3.u_2(style.b), e3.n0_2.C, scope)
            // Fields a, b and c are each wrapped in their own type and given their own saver, in
            // that order.
            a.a_2.c(first, second, e3.n0_2.a(p3.s_2(style.c), e3.n0_2.D, scope))
        }
        else -> {
            // This branch reads field a of a p3.p_2.
            p1 as q1.m_2
            (p2 as p3.p_2).a
        }
    }
}
