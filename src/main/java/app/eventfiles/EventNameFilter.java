/*
 * Accepts any file name starting with "event", including names ending in an underscore.
 */
package app.eventfiles;

import java.io.File;
import java.io.FilenameFilter;

public final class EventNameFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith("event");
    }
}
