package app.gmsg;

/**
 * Checks a flag's value.
 */
public interface FlagChecker {
    /**
     * BinaryFlagChecker answers true for 0 and 1 only; 2 and -1 are not binary.
     */
    boolean isBinary(int flag);
}
