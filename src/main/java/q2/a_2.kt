// A minified precondition helper: b throws IllegalArgumentException with the message.
package q2

object a_2 {
    @JvmStatic fun b(message: String): Nothing = throw IllegalArgumentException(message)
}
