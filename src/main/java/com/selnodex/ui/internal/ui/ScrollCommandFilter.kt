/*
 * Accepts only positive values other than Int.MAX_VALUE. For example, 0 and Int.MAX_VALUE are
 * rejected, while 120 passes.
 */
package com.selnodex.ui.internal.ui

internal suspend fun scrollCommandFilter(value: Int) =
    value != Int.MAX_VALUE && value > 0
