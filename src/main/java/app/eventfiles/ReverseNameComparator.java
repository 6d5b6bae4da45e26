/*
 * Orders files by name in descending order, by comparing the second file's name with the first's.
 */
package app.eventfiles;

import java.io.File;
import java.util.Comparator;

public final class ReverseNameComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        File file = (File) obj;
        File file2 = (File) obj2;
        return file2.getName().compareTo(file.getName());
    }
}
