/*
 * Defines private composable row content that shows a single Text reading OK.
 */
package com.selnodex.ui.internal.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

private val okButtonContent: @Composable RowScope.() -> Unit = {
    Text("OK")
}
