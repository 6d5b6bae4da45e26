package app.gmsg;

/**
 * Stateless value type: every instance equals every other instance.
 */
public final class SingletonKey {

    /** Shared instance. */
    public static final SingletonKey INSTANCE = new SingletonKey();

    /**
     * Equality depends only on the runtime class, so any two SingletonKey instances compare equal,
     * including ones other than INSTANCE.
     */
    @Override
    public final boolean equals(final Object o) {
        if (this == o)
            return true;

        if (o == null || getClass() != o.getClass())
            return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash is consistent with equals, since every instance is equal.
        return 1;
    }
}
