/*
 * Checks, in a temporary folder, the two event-file filters and the two comparators against names
 * made of "event" and ten digits. EventFileFilter is expected to reject event0000000003_, which
 * EventNameFilter accepts. Neither filter accepts notes.txt.
 */
package app.eventfiles;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EventFilesTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Sorting removes the dependence on listFiles order, which is unspecified.
     */
    private static List<String> names(File[] files) {
        return Arrays.stream(files).map(File::getName).sorted().collect(Collectors.toList());
    }

    @SuppressWarnings("unchecked")
    private static List<String> sorted(File[] files, java.util.Comparator comparator) {
        // Arrays.sort works in place, so later calls see the previous order. The raw Comparator
        // lets one helper take either comparator.
        Arrays.sort(files, comparator);
        return Arrays.stream(files).map(File::getName).collect(Collectors.toList());
    }

    @Test
    public void theFiltersPickEventFilesAndTheComparatorsOrderThem() throws IOException {
        for (String name : new String[] {"event0000000010_a", "event0000000002_z", "event0000000003_", "notes.txt"}) {
            folder.newFile(name);
        }
        File dir = folder.getRoot();
        File[] events = dir.listFiles(new EventFileFilter());
        assertEquals(Arrays.asList("event0000000002_z", "event0000000010_a"), names(events));
        assertEquals(Arrays.asList("event0000000002_z", "event0000000003_", "event0000000010_a"),
                names(dir.listFiles(new EventNameFilter())));

        // With ten digits, text order matches number order: 2 comes before 10.
        assertEquals(Arrays.asList("event0000000002_z", "event0000000010_a"), sorted(events, new PrefixNameComparator()));
        assertEquals(Arrays.asList("event0000000010_a", "event0000000002_z"), sorted(events, new ReverseNameComparator()));
        // Names that match in their first fifteen characters, "event" and the sequence, are
        // expected to compare equal whatever follows.
        assertEquals(0, new PrefixNameComparator().compare(new File("event0000000004_b"), new File("event0000000004_a")));
    }
}
