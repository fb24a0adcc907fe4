/*
 * Immutable pair of BigInteger values, a and b, stored as given with no null checks.
 */
package app.billing.state;

import java.math.BigInteger;

/**
 * Holder for two BigInteger values.
 */
public final class BigIntPair {
    public final BigInteger a;
    public final BigInteger b;

    public BigIntPair(BigInteger a, BigInteger b) {
        this.a = a;
        this.b = b;
    }
}
