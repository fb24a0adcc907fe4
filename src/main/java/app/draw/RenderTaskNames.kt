// The names RenderTask reaches library code under, each brought in by an import alias
// (`import app.draw.RenderTaskNames.C2 as c2` makes `c2.e_2` resolve here).
// C2, A2 (d0_2) and Q3 forward kind 0's drawing calls to the real Compose APIs they name.
// The rest are stand-ins for the library internals that kinds 2 to 4 (R8-merged library lambdas:
// the legacy text field's cursor draw and state update, a drag's velocity tracking) touch:
// compose-foundation keeps those classes internal, so Kotlin outside it cannot reach them. Each
// declares only what its branch uses, under the names the branch calls.
package app.draw

import android.graphics.Paint
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

internal object RenderTaskNames {
    /** compose-ui graphics (drawscope). */
    object C2 {
        /** DrawScope.drawCircle(Color(color), radius, Offset(center), alpha, style); [mask] marks the defaulted ones. */
        object e_2 {
            fun d(scope: DrawScope, color: Long, radius: Float, center: Long, alpha: Float, style: DrawStyle?, blendMode: Int, mask: Int) =
                scope.drawCircle(
                    Color(color.toULong()),
                    radius,
                    Offset(center),
                    if (mask and 8 != 0) 1f else alpha,
                    if (mask and 16 != 0 || style == null) Fill else style,
                )
        }

        /** Stroke(width); [mask] marks the defaulted miter, cap, join and path effect. */
        fun l_2(width: Float, miter: Float, cap: Int, join: Int, mask: Int): Stroke =
            if (mask and 2 != 0) Stroke(width) else Stroke(width, miter)
    }

    /** compose-ui graphics: Color, the cursor brush and the Android paint. */
    object A2 {
        /** Color(color).copy(alpha = alpha), packed. */
        object d0_2 {
            fun b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
        }

        /** The cursor Brush. */
        interface b2_2 {
            fun applyTo_Pq9zytI(size: Long, paint: Any, alpha: Float)
        }

        /** AndroidPaint: the framework paint (a), shader (d), style (b), cap (b()), join (c()), filter quality (a()). */
        interface j_2 {
            val a: Paint
            val d: Any?
            val b: Int
            fun g(shader: Any?)
            fun e(style: Int)
            fun l(strokeWidth: Float)
            fun b(): Int
            fun j(cap: Int)
            fun c(): Int
            fun k(join: Int)
            fun a(): Int
            fun h(filterQuality: Int)
        }
    }

    /** coerceIn. */
    object Q3 {
        object f_2 {
            fun q(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)
        }
    }

    /** The text field's cursor animation, bounds and modifier scope. */
    object T0 {
        interface g_2 { val c: CursorAlpha }
        interface CursorAlpha { fun k(): Float }
        interface b_2 { val a: LayoutInfo? }
        interface LayoutInfo { val o: Any?; val p: Any? }
        interface q_2 {
            var h: J3.h0_2?
            var i: J3.n_2?
            var c: A1.w4?
            var d: ((Any?) -> Any?)?
            var e: Any?
            var f: Any?
            var g: U2.a3_2?
        }
    }

    /** Text input: the offset mapping, the field's value (selection in b) and its links. */
    object J3 {
        interface x_2 { fun w(offset: Int): Int }
        interface h0_2 { val b: Long }
        interface n_2
    }

    /** The legacy text field's state (its layout result) and the cursor thickness. */
    object K0 {
        interface b1_2 { fun d(): LayoutResult? }
        interface LayoutResult { val a: TextLayout }
        interface TextLayout { fun c(offset: Int): Z1.g_2 }
        object o1_2 { const val a: Float = 2f }
    }

    /** The node's draw scope and its canvas. */
    object T2 {
        interface l0_2 {
            fun a()
            val n: CanvasScope
            fun u(dp: Float): Float
        }
        interface CanvasScope {
            fun c(): Long
            val n: DrawContext
            fun f(): Any
        }
        interface DrawContext { val c: DrawCanvas }
        interface DrawCanvas { fun u(from: Long, to: Long, paint: Any) }
        object l_2 { fun h(info: Any, key: Any): Any? = null }
    }

    /** A rectangle: left, top, right, bottom. */
    object Z1 {
        class g_2(val a: Float, val b: Float, val c: Float, val d: Float)
    }

    /** The platform text input's keys and session. */
    object U2 {
        object u1_2 { val t: Any = Any() }
        interface a3_2
    }

    /** The text field's configuration. */
    object A1 {
        interface w4
    }

    /** A drag: its anchors store, the last change (position a, time b), the running total and the size state. */
    object Y {
        interface d2_2 {
            val g: Any?
            val e: Tracker
            companion object {
                fun g(pending: Any?): Change? = pending as? Change
            }
        }
        interface Tracker { val o: Any?; val p: Any? }
        interface Change { val a: Long; val b: Long }
        interface z1_2 {
            val a: Long
            fun a(change: Change): z1_2
        }
        interface f3_2 {
            fun e(offset: Long): Float
            fun i(value: Float): Float
        }
        object e2_2 { fun a(delta: Float): Boolean = Math.abs(delta) < 0.01f }
    }

    /** The velocity tracker of one axis. */
    object O2 {
        interface e_2 { fun a(position: Float, time: Long) }
    }
}
