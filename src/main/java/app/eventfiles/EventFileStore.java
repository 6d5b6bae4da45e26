package app.eventfiles;

/**
 * Event files are named "event" and a fixed-width sequence number, then anything else.
 */
public final class EventFileStore {
    /** The length of "event" and its ten-digit sequence number: the part of a name that sorts. */
    public static final int NAME_PREFIX_LENGTH = 15;

    /**
     * Never instantiated; the class only holds the constant.
     */
    private EventFileStore() {
    }
}
