/*
 * Checks SQLHelper against Robolectric's SQLite: history order, moving a used link to the front,
 * deletion, the init value and one-row settings tables. Each test expects an empty database at its
 * start.
 */
package elvirex.access.fastly.internet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SQLHelperTest {
    private final SQLHelper db = new SQLHelper(RuntimeEnvironment.getApplication());

    /**
     * Saves a url as a new history entry; the pause keeps two saves from sharing a timestamp, so
     * the newest-first order is determinate.
     */
    private void save(String url) throws InterruptedException {
        Link link = new Link();
        link.setLink(url);
        db.saveDB(link);
        Thread.sleep(5); // accessed_at is in milliseconds
    }

    @Test
    public void historyListsNewestFirstMovesUsedLinkToFrontAndDeletes() throws InterruptedException {
        save("http://a.com");
        save("http://b.com");
        List<Link> links = db.getAllLinks();
        assertEquals(List.of("http://b.com", "http://a.com"), Ultil.getLinks(links));

        // links.get(1) is the older a.com; updating it by id makes it the newest, so the order
        // flips.
        db.update_byID(links.get(1).getId());
        links = db.getAllLinks();
        assertEquals(List.of("http://a.com", "http://b.com"), Ultil.getLinks(links));

        // Removes one entry through SQLHelper and the other through Ultil, so both paths must
        // empty the table.
        db.deleteLink(links.get(0));
        Ultil.deleteLink(db, links.get(1));
        assertEquals(0, db.getAllLinks().size());
    }

    @Test
    public void initIsZeroUntilSaved() {
        assertEquals(0, db.getInit());
        db.saveInit("1");
        assertEquals(1, db.getInit());
    }

    @Test
    public void settingsTableKeepsOneRowOrNone() {
        // An empty table reads as 0; a second save replaces the first row, and saving false
        // removes it.
        assertEquals(0, db.getSettings(Constant.SETTINGS_TABS));
        db.saveSettings(Constant.SETTINGS_TABS, true, "5");
        db.saveSettings(Constant.SETTINGS_TABS, true, "7");
        SQLiteDatabase open = db.getWritableDatabase();
        assertEquals(7, db.getSettings(Constant.SETTINGS_TABS));
        assertFalse(open.isOpen()); // reading a stored row releases the database
        db.saveSettings(Constant.SETTINGS_TABS, false, "9");
        assertEquals(0, db.getSettings(Constant.SETTINGS_TABS));
    }
}
