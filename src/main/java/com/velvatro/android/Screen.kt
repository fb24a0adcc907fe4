package com.velvatro.android

/** The places VpnViewModel.go navigates to: the main screen and the paywall over it. */
enum class Screen { HOME, PAYWALL }
