// Name that SwitchingComposableAction (app.ui) case 16 gives a bound function reference (receiver::name),
// forwarded to the method by reflection.
package references

class BoundReference(
    private val arity: Int,
    private val receiver: Any?,
    private val owner: Class<*>,
    private val name: String,
    private val signature: String,
    private val flags: Int,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = owner.getMethod(name).invoke(receiver)
}
