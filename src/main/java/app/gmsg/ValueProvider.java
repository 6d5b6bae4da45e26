package app.gmsg;

/**
 * Provides a value that was kept for the caller.
 */
public interface ValueProvider {
    /**
     * ResponseProvider throws NullPointerException here until the click has been sent.
     */
    Object getValue();
}
