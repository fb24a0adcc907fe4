package app.checks

/** Argument checks, under the name the AdCardLambda body (app.draw) calls them by. */
object PreconditionChecks {
    /** throw IllegalArgumentException(message), as foundation-layout's throwIllegalArgumentException does. */
    @JvmStatic fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}
