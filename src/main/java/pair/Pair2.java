/*
 * Mutable two-field value holder with null-safe equality on both fields.
 */
package pair;

public class Pair2 {
    public Object first;
    public Object second;

    public Pair2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    /**
     * True for the same reference or for equal values, so two nulls match.
     */
    private boolean objectsEqual(Object o1, Object o2) {
        return o1 == o2 || (o1 != null && o1.equals(o2));
    }

    @Override public boolean equals(Object o) {
        if (!(o instanceof Pair2))
            return false;
        Pair2 p = (Pair2)o;
        return objectsEqual(p.first, first) && objectsEqual(p.second, second);
    }
    @Override public int hashCode() {
        // XOR of both hashes, with null counting as 0, so (a, b) and (b, a) hash alike even though
        // equals tells them apart.
        return (first == null ? 0 : first.hashCode()) ^
                (second == null ? 0 : second.hashCode());
    }

    @Override public String toString() {
        return "Pair{" + first + " " + second + "}";
    }
}
