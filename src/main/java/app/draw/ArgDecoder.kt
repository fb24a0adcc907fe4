/*
 * Turns one argument into a result chosen by the integer `kind`, fixed when the object is built.
 * Some kinds unwrap, negate or wrap a single value. Some only act for their side effect and return
 * Unit. Many rebuild an object from a list by reading its elements by position and passing nested
 * elements through further decoders. A wrong argument type fails the cast with ClassCastException,
 * and a required slot that is null fails `!!` with NullPointerException.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.draw

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow

import android.webkit.WebView
import androidx.compose.ui.text.font.FontWeight

import app.theme.Palette

import app.ui.state.j1_2

import e3.a1_2
import e3.o0_2
import e3.p0_2
import e3.y0

import f0.g1_2
import a2.a
import c2.c
import c2.u
import app.lambdanames.b
import app.lambdanames.c
import app.lambdanames.a
import z1.a

class ArgDecoder(@JvmField val kind: Int) : (Any?) -> Any? {

	/**
	 * The source argument is discarded, so this constructor always gives kind 14, whose branch
	 * only checks the type and returns Unit.
	 */
	constructor(kind: Int, source: e0.l_2) : this(14)

	override fun invoke(raw: Any?): Any? {
		// Every side-effect branch returns this same Unit value.
		val done = Unit
		when (kind) {

			0 -> { return (raw as KeyedEntry).key }

			// Kinds 1 and 2 both negate, so 5 becomes -5.
			1 -> { return -(raw as Int) }

			2 -> { return -(raw as Int) }

			// The callback runs only when field a is non-null; either way the result is Unit.
			3 -> { (raw as j1_2).a?.invoke(); return done }

			4 -> {
				// Loading stops and the blank page loads before destroy, because the view must not
				// be used once it is destroyed.
				val view = raw as WebView
				view.stopLoading()
				view.loadUrl("about:blank")
				view.destroy()
				return done
			}

			// Draws a thin translucent ring filling the canvas.
			5 -> {
				val scope = raw as c2.g_2
				val color = Palette.ringColor
				val radius = z1.k_2.b(scope.c()) / 2
				val strokeWidth = scope.u(1)
				c2.e_2.d(scope, color, radius, 0L, 0.4f, c2.l_2(strokeWidth, 0.0f, 0, 0, 30), 0, 100)
				return done
			}

			// Kinds 6 to 11 only assert the type, so a mismatched argument throws and anything
			// else yields Unit.
			6 -> { raw as b3.c0_2; return done }

			7 -> { raw as b3.c0_2; return done }

			8 -> { raw as b3.c0_2; return done }

			9 -> { raw as b3.c0_2; return done }

			10 -> { raw as b3.c0_2; return done }

			11 -> { raw as b3.c0_2; return done }

			// A null element, or one that is not a dd.v_2, gives null rather than an exception.
			12 -> { val element = raw as kc.f_2?; return element as? dd.v_2 }

			// Both elements are truncated through toInt, so 2.9 becomes 2.
			13 -> { val v = raw as List<*>; return e0.v_2((v[0] as Number).toInt(), (v[1] as Number).toInt()) }

			14 -> { raw as g1_2?; return done }

			// A null argument is not an e3.y_2 either, so it yields true.
			15 -> { return (raw as e3.b_2?) !is e3.y_2 }

			16 -> { val v = raw as e3.v_2; return m1.c_2.J(StringBuilder("[").append(v.b).append(", "), v.c, ')') }

			17 -> {
				val v = raw as List<Any?>
				val first = v[0]
				val saver = e3.n0_2.h.o
				// In each of the four slots a stored false or null means no value, and anything
				// else goes through the saver; a list shorter than four throws
				// IndexOutOfBoundsException.
				val firstStyle = if (first == false || first == null) null else saver.invoke(first) as p0_2?
				val second = v[1]
				val secondStyle = if (second == false || second == null) null else saver.invoke(second) as p0_2?
				val third = v[2]
				val thirdStyle = if (third == false || third == null) null else saver.invoke(third) as p0_2?
				val fourth = v[3]
				val fourthStyle = if (fourth == false || fourth == null) null else saver.invoke(fourth) as p0_2?
				return y0(firstStyle, secondStyle, thirdStyle, fourthStyle)
			}

			18 -> {
				val v = raw as List<Any?>
				val second = v[1]
				val saver = e3.n0_2.a
				// Annotations follow the same false-or-null rule, but the text at index 0 must not
				// be null.
				val annotations = if (second == false || second == null) null
					else saver.o.invoke(second) as List<*>?
				val text = v[0] as String?
				return e3.i(annotations, text!!)
			}

			19 -> { return p3.a0_2(raw as Int) }

			20 -> { val v = raw as List<Float>; return p3.i0_2(v[0], v[1]) }

			21 -> {
				val v = raw as List<Any>
				val first = v[0]
				val saver = e3.n0_2.v.o
				// Only null is checked here, not false, and both ends must decode to non-null
				// values or `!!` throws.
				val start = if (first != null) saver.invoke(first) as q3.b0_2? else null
				val startValue = start!!.a
				val second = v[1]
				val end = if (second != null) saver.invoke(second) as q3.b0_2? else null
				val endValue = end!!.a
				return p3.k0_2(startValue, endValue)
			}

			22 -> { return FontWeight(raw as Int) }

			23 -> { return p3.b_2(raw as Float) }

			24 -> {
				val v = raw as List<Any>
				// Both positions are required; a null throws.
				val start = (v[0] as Int?)!!
				val end = (v[1] as Int?)!!
				return a1_2(o0_2.b(start, end))
			}

			25 -> {
				val v = raw as List<Any>
				val first = v[0]
				// A stored false stands for an unspecified color.
				val color = if (first != null) {
					if (first == false) a2.d0_2(a2.d0_2.g) else Color(first as Int)
				} else null
				val colorValue = color!!.a
				val second = v[1]
				val offsetSaver = e3.n0_2.x
				val offset = if (second != null) offsetSaver.o.invoke(second) as z1.e_2? else null
				val offsetValue = offset!!.a
				// A missing color, offset or blur throws at its `!!`.
				val blur = v[2] as Float?
				return Shadow(Color(colorValue.toULong()), Offset(offsetValue), blur!!)
			}

			26 -> { return p3.y_2(raw as Int) }

			27 -> {
				val v = raw as List<Any?>
				// The url is required and the styles are optional by the false-or-null rule; the
				// third argument is always null.
				val url = (v[0] as String?)!!
				val second = v[1]
				val stylesSaver = e3.n0_2.i
				val styles = if (second == false || second == null) null
					else stylesSaver.o.invoke(second) as y0?
				return e3.o_2(url, styles, null)
			}

			28 -> { return p3.c0_2(raw as Int) }

			else -> { return p3.f_2(raw as Int) }
		}
	}
}
