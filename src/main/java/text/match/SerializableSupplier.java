/*
 * Abstract base that is both a Supplier and Serializable, with no members of its own.
 */
package text.match;

import java.io.Serializable;

public abstract class SerializableSupplier implements Supplier, Serializable {
}
