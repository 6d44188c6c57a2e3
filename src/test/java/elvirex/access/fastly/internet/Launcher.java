package elvirex.access.fastly.internet;

import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: Robolectric plays the host, which starts the launcher activity Settings, and this
 * prints what the screen shows. Run it with: mvn -q test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void start() {
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        for (int id : new int[] {R.id.loadImage, R.id.contextMenu, R.id.javaSCripts, R.id.desktopMode}) {
            CheckBox option = settings.findViewById(id);
            System.out.println(option.getText() + ": " + (option.isChecked() ? "on" : "off"));
        }
        System.out.println("Tabs: " + ((EditText) settings.findViewById(R.id.txtTabs)).getText());
    }
}
