package app.billing

import app.data.PlanCache
import app.network.NetworkClient
import app.text.TextNode

// The two jobs PaymentCoroutine's merged kind-2 body launches (a library lambda; no app path
// constructs that kind): each hands its target to the client.

internal suspend fun runFetch(client: NetworkClient, cache: PlanCache) = client.fetch(cache)

internal suspend fun runRefresh(client: NetworkClient, node: TextNode) = client.refresh(node)
