/*
 * Abstract base that implements Supplier without adding any members.
 */
package text.match;

public abstract class AbstractSupplier implements Supplier {
}
