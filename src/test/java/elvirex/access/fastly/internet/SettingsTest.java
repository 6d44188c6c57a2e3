/*
 * Drives the Settings activity through Robolectric and checks it against the settings tables read
 * back by SQLHelper: what opening shows, that each checkbox click saves at once, and what the back
 * button stores.
 */
package elvirex.access.fastly.internet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final SQLHelper db = new SQLHelper(RuntimeEnvironment.getApplication());

    /**
     * Takes the activity through setup to a resumed, visible state, so each call reads the tables
     * afresh.
     */
    private static Settings open() {
        return Robolectric.buildActivity(Settings.class).setup().get();
    }

    private static boolean checked(Settings settings, int id) {
        return ((CheckBox) settings.findViewById(id)).isChecked();
    }

    private static String tabs(Settings settings) {
        return ((EditText) settings.findViewById(R.id.txtTabs)).getText().toString();
    }

    @Test
    public void openShowsStoredOptionsDefaultTabsAndCallsTheAdSdk() {
        // Only the menu and desktop tables get a row; the other boxes show unchecked, and with no
        // tabs row the field shows 3.
        db.saveSettings(Constant.SETTINGS_MENU, true, "1");
        db.saveSettings(Constant.SETTINGS_DESKTOP, true, "1");
        Settings settings = open();
        assertFalse(checked(settings, R.id.loadImage));
        assertTrue(checked(settings, R.id.contextMenu));
        assertFalse(checked(settings, R.id.javaSCripts));
        assertTrue(checked(settings, R.id.desktopMode));
        assertEquals("3", tabs(settings));
        assertFalse(settings.getSupportActionBar().isShowing());
        // Opening makes three calls into the StartApp classes, each logging once under that tag.
        assertEquals(3, ShadowLog.getLogsForTag("StartApp").size());
    }

    @Test
    public void toggleSavesAtOnceAndUncheckingEmptiesTheTable() {
        open().findViewById(R.id.javaSCripts).performClick();
        assertEquals(1, db.getSettings(Constant.SETTINGS_JAVASCRIPT));
        Settings reopened = open();
        assertTrue(checked(reopened, R.id.javaSCripts));

        // A second click unchecks the box, which leaves the table with no row, read as 0.
        reopened.findViewById(R.id.javaSCripts).performClick();
        assertEquals(0, db.getSettings(Constant.SETTINGS_JAVASCRIPT));
        assertFalse(checked(open(), R.id.javaSCripts));
    }

    @Test
    public void backSavesTrimmedTabCountClosesAndToasts() {
        Settings settings = open();
        ((EditText) settings.findViewById(R.id.txtTabs)).setText(" 5 ");
        // The padded " 5 " is stored trimmed, and the activity finishes with a toast.
        settings.findViewById(R.id.btnBack).performClick();
        assertTrue(settings.isFinishing());
        assertEquals("Should restart the app to see changes", ShadowToast.getTextOfLatestToast());
        assertEquals("5", tabs(open()));
    }

    @Test
    public void backWithEmptyTabFieldSavesOne() {
        Settings settings = open();
        ((EditText) settings.findViewById(R.id.txtTabs)).setText("");
        settings.findViewById(R.id.btnBack).performClick();
        // An empty field stores 1 rather than leaving the table empty or keeping 3.
        assertEquals(1, db.getSettings(Constant.SETTINGS_TABS));
    }
}
