/*
 * Rejects a null argument by throwing a NullPointerException with no message; any other value
 * passes unchanged.
 */
package app.gmsg;

/**
 * Argument checks.
 */
public final class Checks {
    private Checks() {
    }

    public static void checkNotNull(Object reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
    }
}
