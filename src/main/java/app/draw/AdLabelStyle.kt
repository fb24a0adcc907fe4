package app.draw

/** One row of the app list that AppListItem draws (AdLabelLambda restarts it): the app's package and label. */
class AdLabelStyle(@JvmField val packageName: String, @JvmField val label: String)
