package app.time.field;

/**
 * ZeroIsMaxField decorates a field so that it has a range from 1 to the maximum
 * value, rather than the usual 0 to maximum value. If zero is set, the value is
 * converted to the maximum value. Get operations, however, never return zero.
 *
 */
public final class ZeroIsMaxField extends d_2 {

    /**
     * Constructor.
     *
     * @param field  the field being decorated
     * @param range passed on to the superclass
     * @throws IllegalArgumentException if field's minimum value isn't zero
     */
    public ZeroIsMaxField(ja.c field, ja.d_2 range) {
        super(field, range);
        // This check runs after super, so an invalid field still reaches the superclass
        // constructor first.
        if (field.k() != 0) {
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
    public long a(long e, int v) {
        // The value is passed through unchanged, with no mapping between zero and the maximum.
        return C().a(e, v);
    }

    /**
     * Get the value of the specified time instant treating zero as the maximum.
     *
     * @param e the time instant in millis to query.
     * @return the value of the specified time instant.
     */
    @Override
    public int b(long e) {
        int value = C().b(e);
        // For a wrapped range of 0..23, a stored 0 is reported as 24.
        if (value == 0) {
            value = j();
        }
        return value;
    }

    /**
     * Delegates to the wrapped field.
     *
     * @return the wrapped field's duration field
     */
    @Override
    public ja.g h() {
        return C().h();
    }

    /**
     * The wrapped field's maximum plus one, as zero maps to this value.
     *
     * @return the maximum value
     */
    @Override
    public int j() {
        // For a wrapped maximum of 23, this returns 24, the value that stands for zero.
        return C().j() + 1;
    }

    /**
     * 1 is always returned.
     *
     * @return minimum value that the field can be set to.
     */
    @Override
    public int k() {
        return 1;
    }

    /**
     * These calls go straight to the wrapped field; only b and x translate between zero and the
     * maximum.
     */
    @Override
    public boolean o(long timestamp) {
        return C().o(timestamp);
    }

    @Override
    public long r(long instant) {
        return C().r(instant);
    }

    @Override
    public long s(long instant) {
        return C().s(instant);
    }

    @Override
    public long t(long instant) {
        return C().t(instant);
    }

    @Override
    public long u(long instant) {
        return C().u(instant);
    }

    @Override
    public long v(long instant) {
        return C().v(instant);
    }

    @Override
    public long w(long instant) {
        return C().w(instant);
    }

    /**
     * Sets the value of the specified time instant treating the
     * {@link #j() maximum value} as zero.
     *
     * @param timelong the time instant in millis to update.
     * @param value the value to set.
     * @return the updated time instant.
     * @throws IllegalArgumentException if the value is invalid
     */
    @Override
    public long x(long timelong, int value) {
        int maxValue = j();
        g.g(this, value, 1, maxValue);
        // The maximum maps back to zero because the wrapped field's minimum is zero; for example,
        // 24 is stored as 0.
        if (value == maxValue) {
            value = 0;
        }
        return C().x(timelong, value);
    }

}
