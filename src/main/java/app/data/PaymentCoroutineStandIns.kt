// Stand-in for a library type that only PaymentCoroutine's merged kind-2 body (two background jobs in
// a caller's scope) names; its real type is unknown and no app path constructs that kind.
package app.data

/** The cache kind 2's fetch job fills. */
interface PlanCache
