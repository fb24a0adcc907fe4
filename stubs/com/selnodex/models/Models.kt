// STAND-IN for the hosted paywall SDK's missing core: its models.
package com.selnodex.models

class SelnodexFlow(val placementId: String)

class SelnodexPaywallProduct(val vendorProductId: String, val localizedTitle: String, val localizedPrice: String)

class SelnodexProfile

class SelnodexPurchaseParameters

class SelnodexPurchaseResult
