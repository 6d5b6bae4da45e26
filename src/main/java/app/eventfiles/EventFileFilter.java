/*
 * Accepts names that start with "event" unless they end in "_"; "event1" passes, "event1_" does
 * not.
 */
package app.eventfiles;

import java.io.File;
import java.io.FilenameFilter;

public final class EventFileFilter implements FilenameFilter {
    public boolean accept(File dir, String name) {
        return name.startsWith("event") && !name.endsWith("_");
    }
}
