package app.gmsg;

/**
 * Flag checker that accepts only the values 0 and 1.
 */
public final class BinaryFlagChecker implements FlagChecker {

    /** Shared instance. */
    public static final BinaryFlagChecker INSTANCE = new BinaryFlagChecker();

    @Override
    public final boolean isBinary(final int flag) {
        // Any other value, including negatives and 2, is rejected.
        return flag == 0 || flag == 1;
    }
}
