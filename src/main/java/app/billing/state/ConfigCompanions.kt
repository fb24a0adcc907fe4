package app.billing.state

/** The companion objects ThrottleConfig.Companion and ReviewConfig.Companion name; the configs are parsed by RemoteConfigCache. */
class ThrottleConfigCompanion

class ReviewConfigCompanion
