package routing

import app.billing.state.ByteArrayKey

/**
 * Routes that keep the bypass prefixes out of the tunnel. Each prefix is a [ByteArrayKey] holding
 * the network address and, in generation, the prefix length.
 *
 * @property excludeRoutes the bypass prefixes applied (for route exclusion, API 33+)
 * @property v4Routes, v6Routes the routes covering each family minus the applied prefixes
 * @property v4Complement, v6Complement whether the family has a bypass prefix, so its routes replace the default route
 * @property overflow prefixes left out because their routes would pass the route budget
 */
class BypassPlan(
    val excludeRoutes: List<ByteArrayKey>,
    val v4Routes: List<ByteArrayKey>,
    val v6Routes: List<ByteArrayKey>,
    val v4Complement: Boolean,
    val v6Complement: Boolean,
    val overflow: List<ByteArrayKey>,
)
