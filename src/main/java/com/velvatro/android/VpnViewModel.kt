package com.velvatro.android

import androidx.lifecycle.ViewModel

/** The app's single view model: MainActivity creates it and hands it to every screen and job. */
class VpnViewModel : ViewModel()
