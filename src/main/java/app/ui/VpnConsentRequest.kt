package app.ui

import androidx.compose.runtime.MutableState
import com.velvatro.android.VpnViewModel

/** A pending VPN consent request: the flag to clear and what to run once consent is granted. */
class VpnConsentRequest(val consentPending: MutableState<Boolean>, val onGranted: () -> Any?, val viewModel: VpnViewModel)
