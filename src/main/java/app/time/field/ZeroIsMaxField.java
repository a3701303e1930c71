package app.time.field;

import org.joda.time.DateTimeField;
import org.joda.time.DateTimeFieldType;
import org.joda.time.DurationField;
import org.joda.time.field.DecoratedDateTimeField;
import org.joda.time.field.FieldUtils;

/**
 * ZeroIsMaxField decorates a field so that it has a range from 1 to the maximum
 * value, rather than the usual 0 to maximum value. If zero is set, the value is
 * converted to the maximum value. Get operations, however, never return zero.
 *
 */
public final class ZeroIsMaxField extends DecoratedDateTimeField {

    /**
     * Constructor.
     *
     * @param field  the field being decorated
     * @param range passed on to the superclass
     * @throws IllegalArgumentException if field's minimum value isn't zero
     */
    public ZeroIsMaxField(DateTimeField field, DateTimeFieldType range) {
        super(field, range);
        // This check runs after super, so an invalid field still reaches the superclass
        // constructor first.
        if (field.getMinimumValue() != 0) {
            throw new IllegalArgumentException("Wrapped field's minumum value must be zero");
        }
    }

    /**
     * Delegates to the wrapped field.
     *
     * @param e the time instant in millis to update.
     * @param v the value handed to the wrapped field
     * @return the wrapped field's result.
     */
    @Override
    public long add(long e, int v) {
        // The value is passed through unchanged, with no mapping between zero and the maximum.
        return getWrappedField().add(e, v);
    }

    /**
     * Get the value of the specified time instant treating zero as the maximum.
     *
     * @param e the time instant in millis to query.
     * @return the value of the specified time instant.
     */
    @Override
    public int get(long e) {
        int value = getWrappedField().get(e);
        // For a wrapped range of 0..23, a stored 0 is reported as 24.
        if (value == 0) {
            value = getMaximumValue();
        }
        return value;
    }

    /**
     * Delegates to the wrapped field.
     *
     * @return the wrapped field's duration field
     */
    @Override
    public DurationField getLeapDurationField() {
        return getWrappedField().getLeapDurationField();
    }

    /**
     * The wrapped field's maximum plus one, as zero maps to this value.
     *
     * @return the maximum value
     */
    @Override
    public int getMaximumValue() {
        // For a wrapped maximum of 23, this returns 24, the value that stands for zero.
        return getWrappedField().getMaximumValue() + 1;
    }

    /**
     * 1 is always returned.
     *
     * @return minimum value that the field can be set to.
     */
    @Override
    public int getMinimumValue() {
        return 1;
    }

    /**
     * These calls go straight to the wrapped field; only get and set translate between zero and the
     * maximum.
     */
    @Override
    public boolean isLeap(long timestamp) {
        return getWrappedField().isLeap(timestamp);
    }

    @Override
    public long remainder(long instant) {
        return getWrappedField().remainder(instant);
    }

    @Override
    public long roundCeiling(long instant) {
        return getWrappedField().roundCeiling(instant);
    }

    @Override
    public long roundFloor(long instant) {
        return getWrappedField().roundFloor(instant);
    }

    @Override
    public long roundHalfCeiling(long instant) {
        return getWrappedField().roundHalfCeiling(instant);
    }

    @Override
    public long roundHalfEven(long instant) {
        return getWrappedField().roundHalfEven(instant);
    }

    @Override
    public long roundHalfFloor(long instant) {
        return getWrappedField().roundHalfFloor(instant);
    }

    /**
     * Sets the value of the specified time instant treating the
     * {@link #getMaximumValue() maximum value} as zero.
     *
     * @param timelong the time instant in millis to update.
     * @param value the value to set.
     * @return the updated time instant.
     * @throws IllegalArgumentException if the value is invalid
     */
    @Override
    public long set(long timelong, int value) {
        int maxValue = getMaximumValue();
        FieldUtils.verifyValueBounds(this, value, 1, maxValue);
        // The maximum maps back to zero because the wrapped field's minimum is zero; for example,
        // 24 is stored as 0.
        if (value == maxValue) {
            value = 0;
        }
        return getWrappedField().set(timelong, value);
    }

}
