/*
 * Shows a settings screen whose four checkboxes and tab-count field mirror values stored through
 * SQLHelper. onCreate reads each settings table, ticking a box when its stored value is above 0
 * and showing 3 tabs when none is stored, then wires the checkboxes and back button to onClick.
 * Each checkbox click saves its new state at once, while the tab count is saved only when the back
 * button is pressed, just before the screen closes. An ad is shown and loaded through the StartApp
 * SDK after the SDK is initialised in onCreate.
 */
package elvirex.access.fastly.internet;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class Settings extends AppCompatActivity implements View.OnClickListener {
    private CheckBox loadImage;
    private CheckBox menuContext;
    private CheckBox javascripts;
    private CheckBox desktopMode;
    private EditText txtTabs;
    private TextView btnBack;
    private StartAppAd startAppAd;
    /**
     * The ad object is built in the constructor, before onCreate initialises the SDK; showAd and
     * loadAd are called only after that init.
     */
    public Settings() {
        startAppAd = new StartAppAd(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StartAppSDK.init(this, Constant.DEV_ID, Constant.APP_ID);
        setContentView(R.layout.activity_settings);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        loadImage = findViewById(R.id.loadImage);
        menuContext = findViewById(R.id.contextMenu);
        javascripts = findViewById(R.id.javaSCripts);
        desktopMode = findViewById(R.id.desktopMode);
        txtTabs = findViewById(R.id.txtTabs);
        btnBack = findViewById(R.id.btnBack);


        if (new SQLHelper(this).getSettings(Constant.SETTINGS_IMAGE) > 0) {
            loadImage.setChecked(true);
        }
        if (new SQLHelper(this).getSettings(Constant.SETTINGS_MENU) > 0) {
            menuContext.setChecked(true);
        }
        if (new SQLHelper(this).getSettings(Constant.SETTINGS_JAVASCRIPT) > 0) {
            javascripts.setChecked(true);
        }
        if (new SQLHelper(this).getSettings(Constant.SETTINGS_DESKTOP) > 0) {
            desktopMode.setChecked(true);
        }

        int tb = new SQLHelper(this).getSettings(Constant.SETTINGS_TABS);
        // A stored 0, which is also what an empty table returns, is shown as the default of 3
        // tabs.
        tb = tb == 0 ? 3:tb;
        txtTabs.setText(""+tb);
        // Puts the cursor after the digits so typing appends to the number.
        txtTabs.setSelection(txtTabs.getText().length());
        getSupportActionBar().hide();

        loadImage.setOnClickListener(this);
        menuContext.setOnClickListener(this);
        javascripts.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        desktopMode.setOnClickListener(this);
        startAppAd.showAd();
        startAppAd.loadAd();


    }



    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onClick(View v) {
        // CheckBox toggles its state before the click listener runs, so isChecked gives the new
        // state: checked saves "1", unchecked empties the table, which reads back as 0.
        switch (v.getId()) {
            case R.id.loadImage:
                new SQLHelper(this).saveSettings(Constant.SETTINGS_IMAGE, loadImage.isChecked(), "1");
                break;
            case R.id.javaSCripts:
                new SQLHelper(this).saveSettings(Constant.SETTINGS_JAVASCRIPT,javascripts.isChecked(), "1");
                break;
            case R.id.contextMenu:
                new SQLHelper(this).saveSettings(Constant.SETTINGS_MENU,menuContext.isChecked(), "1");
                break;
            case R.id.desktopMode:
                new SQLHelper(this).saveSettings(Constant.SETTINGS_DESKTOP,desktopMode.isChecked(), "1");
                break;
            case R.id.btnBack:
                String number = txtTabs.getText().toString();

                // An empty field is stored as "1"; any other text is trimmed and stored as typed,
                // and getSettings later reads it as an int.
                if(number == null || number.isEmpty()) {number = "1";}
                new SQLHelper(this).saveSettings(Constant.SETTINGS_TABS,true, number.trim());
                finish();
                Toast.makeText(Settings.this,"Should restart the app to see changes",Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }
}
