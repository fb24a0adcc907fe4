/*
 * Predicate that is true only when every predicate in its list accepts the value. Equality, hash
 * and text form all derive from that list.
 */
package text.match;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

public final class AndPredicate implements Predicate, Serializable {
    public final List predicates;

    /**
     * The list is stored as given, so later changes to it change this predicate's result.
     */
    public AndPredicate(List list) {
        this.predicates = list;
    }

    @Override
    public final boolean apply(Object obj) {
        // Checks in list order and stops at the first rejection. An empty list accepts everything.
        for (int i = 0; i < this.predicates.size(); i++) {
            if (!((Predicate) this.predicates.get(i)).apply(obj)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof AndPredicate) {
            return this.predicates.equals(((AndPredicate) obj).predicates);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The constant offset makes the hash differ from that of the bare list. Equal lists still
        // give equal hashes.
        return this.predicates.hashCode() + 306654252;
    }

    @Override
    public final String toString() {
        // For example, predicates a and b print as "Predicates.and(a,b)".
        StringBuilder result = new StringBuilder("Predicates.and(");
        Iterator it = this.predicates.iterator();
        boolean first = true;
        while (it.hasNext()) {
            Object next = it.next();
            if (!first) {
                result.append(',');
            }
            result.append(next);
            first = false;
        }
        return result.append(')').toString();
    }
}
