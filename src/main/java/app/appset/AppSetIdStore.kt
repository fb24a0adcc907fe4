// Declaration for the Play-services app-set-ID store the DispatchRunnable (kind 18) expires:
// its context and its preferences ("app_set_id_storage").
package app.appset

import android.content.Context
import android.content.SharedPreferences

class AppSetIdStore(@JvmField val context: Context) {
    companion object {
        @JvmStatic fun getPreferences(context: Context): SharedPreferences =
            context.getSharedPreferences("app_set_id_storage", 0)
    }
}
