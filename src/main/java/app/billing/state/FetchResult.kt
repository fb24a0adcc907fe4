package app.billing.state

/** The outcome of one config request: a new config stored, the stored one still current, no answer, or no such endpoint. */
enum class FetchResult { Updated, UpToDate, Unreachable, NotFound }
