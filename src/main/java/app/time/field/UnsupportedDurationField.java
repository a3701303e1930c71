package app.time.field;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Duration field class representing a field which is unsupported.
 * Its calculation methods throw an UnsupportedOperationException.
 * <p>
 * UnsupportedDurationField is thread-safe.
 *
 */
public final class UnsupportedDurationField extends ja.g implements Serializable {

    /** Singletons associated with field type */
    private static HashMap instances;
    /**
     * The field type this unsupported duration represents.
     */
    private final ja.h_2 fieldType;

    /**
     * Get an instance of an UnsupportedDurationField.
     *
     * @param fieldType the field associated with this duration
     * @return the singleton instance
     */
    public static synchronized UnsupportedDurationField getInstance(ja.h_2 fieldType) {
        // The lock on the class guards both the lazy creation of the map and the lookup, so each
        // field type gets exactly one instance.
        UnsupportedDurationField value;
        HashMap<Object, Object> hashMap = instances;
        if (hashMap == null) {
            // On the first call the map is new and empty, so the lookup is skipped and an instance
            // is always built.
            instances = new HashMap<Object, Object>(7);
            value = null;
        } else {
            value = (UnsupportedDurationField) hashMap.get(fieldType);
        }
        // Instances are cached for the life of the class, so later calls with an equal field type
        // return the same object.
        if (value == null) {
            value = new UnsupportedDurationField(fieldType);
            instances.put(fieldType, value);
        }
        return value;
    }

    /**
     * Restricted constructor
     */
    private UnsupportedDurationField(ja.h_2 fieldType) {
        this.fieldType = fieldType;
    }

    /**
     * Every calculation method throws this exception, with the field type in the message.
     */
    private UnsupportedOperationException newUnsupportedException() {
        return new UnsupportedOperationException(fieldType + " field is unsupported");
    }

    @Override
    public long a(long l, int i) {
        throw newUnsupportedException();
    }

    @Override
    public long b(long l, long l1) {
        throw newUnsupportedException();
    }

    @Override
    public final ja.h_2 c() {
        return fieldType;
    }

    @Override
    public long d() {
        return 0L;
    }

    @Override
    public boolean f() {
        return true;
    }

    @Override
    public boolean g() {
        return false;
    }

    /**
     * Compare this duration field with another. Always returns 0.
     *
     * @param durationField the duration field compare to
     * @return always 0
     */
    public int compareDurations(ja.g durationField) {
        // All instances compare equal, so sorting them keeps no meaningful order.
        return 0;
    }

    /**
     * Compare to an object (must be a duration field). Always returns 0.
     *
     * @param object the duration field compare to
     * @return always 0
     */
    @Override
    public int compareTo(Object object) {
        // An argument that is not a ja.g throws ClassCastException.
        return compareDurations((ja.g) object);
    }

    /**
     * Is this object equals to another (must be of the same class)
     *
     * @param object the duration field compare to
     * @return true if both have the same field name
     */
    @Override
    public boolean equals(Object object) {
        // Equality goes by field name, not by field type identity, so two instances whose types
        // share a name are equal.
        boolean result = (this == object);
        if (!result) {
            if (object instanceof UnsupportedDurationField) {
                UnsupportedDurationField otherDuration = ((UnsupportedDurationField) object);
                {
                    String n = otherDuration.getFieldName();
                    // Two null names count as equal.
                    result = (n == null ? getFieldName() == null : n.equals(getFieldName()));
                }
            } else {
                result = false;
            }

        }
        return result;
    }

    /**
     * Get the name of the field for this duration.
     *
     * @return the name of the field
     */
    public String getFieldName() {
        return fieldType.e();
    }

    /**
     * Get a hash code for this object
     *
     * @return a suitable hash code
     */
    @Override
    public int hashCode() {
        return getFieldName().hashCode();
    }

    /**
     * Get this instance in a displayable format.
     *
     * @return the displayable field name
     */
    @Override
    public String toString() {
        return "UnsupportedDurationField[" + getFieldName() + ']';
    }

}
