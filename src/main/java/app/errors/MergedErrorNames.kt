// Name that ResumableTask (app.ui) gives kotlin's KotlinNothingValueException, thrown where a call that
// returns Nothing came back.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.errors

fun NothingValueException(unused: Int): Throwable = KotlinNothingValueException()
