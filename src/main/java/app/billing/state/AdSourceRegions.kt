package app.billing.state

/** `region in source`: whether the ad source serves [region] (AdSource.isRegionAllowed), as InterstitialAdCoroutine asks it. */
operator fun AdSource.contains(region: String): Boolean = isRegionAllowed(region)
