package tcking.github.com.giraffeplayer.history;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;

/**
 * The recents rules the player and the Recent screen rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaHistoryDbTest {
    private MediaHistoryDb db;

    @Before
    public void setUp() {
        db = new MediaHistoryDb(RuntimeEnvironment.getApplication());
        db.openDatabases();
    }

    @After
    public void tearDown() {
        db.close();
    }

    private void add(String names) {
        for (String name : names.split(" ")) {
            db.addRecent("/v/" + name);
        }
    }

    private String recents() {
        return db.getRecents().toString().replace("/v/", "");
    }

    /** At most five are kept and the oldest goes; a path played again, in any case, moves to the top once. */
    @Test
    public void keepsFiveNewestWithoutDuplicates() {
        add("a b c d e f");
        assertEquals("[f, e, d, c, b]", recents());
        add("d");
        assertEquals("[d, f, e, c, b]", recents());
        add("D");
        assertEquals("[D, f, e, c, b]", recents());
        add("b g");
        assertEquals("[g, b, D, f, e]", recents());
    }

    /** removeRecent drops one path, clearRecents drops them all. */
    @Test
    public void removesAndClears() {
        add("a b c");
        db.removeRecent("/v/b");
        assertEquals("[c, a]", recents());
        db.clearRecents();
        assertEquals("[]", recents());
    }
}
