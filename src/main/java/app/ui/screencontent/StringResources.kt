// Forwarding declarations: stringResource under the names app.ui.ScreenContentLambda calls it by, with the Composer
// passed first or last (not the composable form), so they read the resources through it as stringResource does;
// and the shared cache of the search icon it builds.
@file:JvmName("StringResources")

package app.ui.screencontent

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import vector.IconData

/** The search icon, built on first use. */
@JvmField var searchIcon: IconData? = null

/** stringResource(id). */
fun getString(composer: Composer, id: Int): String = resources(composer).getString(id)

/** stringResource(id, *args). */
fun getString(id: Int, args: Array<Any?>, composer: Composer): String = resources(composer).getString(id, *args)

@OptIn(InternalComposeApi::class)
private fun resources(composer: Composer) = composer.consume(LocalConfiguration).let { (composer.consume(LocalContext) as Context).resources }
