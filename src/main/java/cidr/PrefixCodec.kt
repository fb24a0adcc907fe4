package cidr

import app.billing.state.ByteArrayKey
import java.math.BigInteger
import java.net.InetAddress
import routing.BypassPlan

/**
 * IP prefixes as [ByteArrayKey] (network address bytes, prefix length in generation): parsing,
 * formatting, and planning the routes that keep a set of them out of the tunnel.
 */
object PrefixCodec {
    /** Most routes one family may take; a prefix whose complement would pass it goes to overflow. */
    const val ROUTE_BUDGET = 1024

    private val V4 = Regex("""(\d{1,3})\.(\d{1,3})\.(\d{1,3})\.(\d{1,3})""")
    private val V6 = Regex("""[0-9a-fA-F:.]*:[0-9a-fA-F:.]*""")

    /**
     * "a.b.c.d/n" or "v6::/n"; a bare address is a single host. Host bits are cleared. Returns null
     * for anything else (names are never resolved).
     */
    @JvmStatic
    fun parse(text: String): ByteArrayKey? {
        val parts = text.trim().split('/')
        if (parts.size > 2) return null
        val host = parts[0]
        val octets = V4.matchEntire(host)?.groupValues?.drop(1)?.map { it.toInt() }
        val bytes = when {
            octets != null -> if (octets.all { it <= 255 }) ByteArray(4) { octets[it].toByte() } else null
            // A literal with a colon is parsed, never looked up; a v4-mapped form comes back as 4 bytes.
            V6.matches(host) -> try { InetAddress.getByName(host).address.takeIf { it.size == 16 } } catch (e: Exception) { null }
            else -> null
        } ?: return null
        val bits = bytes.size * 8
        val length = if (parts.size == 2) parts[1].toIntOrNull() ?: return null else bits
        if (length !in 0..bits) return null
        return ByteArrayKey(toBytes(toNumber(bytes, length, bits), bits), length)
    }

    @JvmStatic
    fun format(prefix: ByteArrayKey): String =
        InetAddress.getByAddress(prefix.bytes).hostAddress + "/" + prefix.generation

    /**
     * Takes the prefixes in order per family, each only while the family's complement routes stay
     * within [ROUTE_BUDGET]. Duplicates count once.
     */
    @JvmStatic
    fun plan(prefixes: List<ByteArrayKey>): BypassPlan {
        val applied = ArrayList<ByteArrayKey>()
        val overflow = ArrayList<ByteArrayKey>()
        val routes = HashMap<Int, List<ByteArrayKey>>()
        for (prefix in prefixes.distinct()) {
            val family = applied.filter { it.bytes.size == prefix.bytes.size }
            val complement = complement(family + prefix, prefix.bytes.size * 8)
            if (complement.size > ROUTE_BUDGET) {
                overflow.add(prefix)
            } else {
                applied.add(prefix)
                routes[prefix.bytes.size] = complement
            }
        }
        return BypassPlan(applied, routes[4].orEmpty(), routes[16].orEmpty(),
            routes.containsKey(4), routes.containsKey(16), overflow)
    }

    /** The fewest prefixes that cover the whole address space of [bits] bits except [excluded]. */
    private fun complement(excluded: List<ByteArrayKey>, bits: Int): List<ByteArrayKey> {
        val nets = excluded.map { toNumber(it.bytes, it.generation, bits) to it.generation }
        val out = ArrayList<ByteArrayKey>()
        fun walk(net: BigInteger, length: Int) {
            // Top [len] bits of a and b agree.
            fun same(a: BigInteger, b: BigInteger, len: Int) = a.shiftRight(bits - len) == b.shiftRight(bits - len)
            if (nets.any { (n, l) -> l <= length && same(n, net, l) }) return
            if (nets.none { (n, l) -> l > length && same(n, net, length) }) {
                out.add(ByteArrayKey(toBytes(net, bits), length))
                return
            }
            walk(net, length + 1)
            walk(net.setBit(bits - length - 1), length + 1)
        }
        walk(BigInteger.ZERO, 0)
        return out
    }

    /** The address as an unsigned number with the bits past [length] cleared. */
    private fun toNumber(bytes: ByteArray, length: Int, bits: Int): BigInteger {
        val value = BigInteger(1, bytes)
        return value.shiftRight(bits - length).shiftLeft(bits - length)
    }

    private fun toBytes(value: BigInteger, bits: Int): ByteArray {
        val raw = value.toByteArray()
        val out = ByteArray(bits / 8)
        val n = minOf(raw.size, out.size)
        System.arraycopy(raw, raw.size - n, out, out.size - n, n)
        return out
    }
}
