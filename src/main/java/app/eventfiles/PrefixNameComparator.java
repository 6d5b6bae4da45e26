/*
 * Orders files by only the first EventFileStore.NAME_PREFIX_LENGTH characters of their names; a
 * shorter name throws StringIndexOutOfBoundsException.
 */
package app.eventfiles;

import java.io.File;
import java.util.Comparator;

public final class PrefixNameComparator implements Comparator {
    @Override
    public int compare(Object obj, Object obj2) {
        File file = (File) obj;
        File file2 = (File) obj2;
        return file.getName().substring(0, EventFileStore.NAME_PREFIX_LENGTH).compareTo(file2.getName().substring(0, EventFileStore.NAME_PREFIX_LENGTH));
    }
}
