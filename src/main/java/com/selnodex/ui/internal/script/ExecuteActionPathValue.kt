/*
 * Maps a path component to its string value, matching joinToString's transform type.
 */
package com.selnodex.ui.internal.script

private object ExecuteActionPathValue : kotlin.Function1<PathComponent, CharSequence> {
    override fun invoke(it: PathComponent): CharSequence = it.value
}
