package app.errors

/** Kotlin's NoWhenBranchMatchedException under the name ViewModelSuspendLambda throws it by ([code] is unused). */
class UnmatchedBranchException(code: Int) : RuntimeException()
