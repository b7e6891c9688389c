package com.cyrobex.assemblylinerejectionreworkregister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.cyrobex.assemblylinerejectionreworkregister.Activity.MainActivity;
import com.cyrobex.assemblylinerejectionreworkregister.LoginView.LoginActivity;
import com.cyrobex.assemblylinerejectionreworkregister.SettingView.SettingActivity;
import com.cyrobex.plantapi.PlantApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

/**
 * Runs the app's screens against the stand-in web API: each test gets a fresh server on a free
 * port and reaches it through the app's own settings. Screens the app starts are followed by their
 * intents, the way the app joins them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    static final String INSPECTOR = "INSP1", INSPECTOR_PASSWORD = "insp@123";
    static final String OPERATOR = "OPER1", OPERATOR_PASSWORD = "oper@123";

    PlantApiServer server;

    @Before
    public void startServer() {
        server = PlantApiServer.start(0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Idles the main looper, where Retrofit posts its callbacks, until the condition holds. */
    static void waitUntil(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    fail("timed out waiting for " + what);
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the screen to start the next activity, checks which one, and brings it up. */
    static <T extends Activity> T next(final Activity from, Class<T> expected) {
        waitUntil("a screen after " + from.getClass().getSimpleName(), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(from).peekNextStartedActivity() != null;
            }
        });
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the text into the field and taps the suggestion that shows it. */
    static void pick(final AutoCompleteTextView field, final String shown) {
        field.setText(shown);
        final int[] row = {-1};
        waitUntil("a suggestion " + shown, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ListAdapter adapter = field.getAdapter();
                for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                    if (((TextView) adapter.getView(i, null, null)).getText().toString().contains(shown)) {
                        row[0] = i;
                        return true;
                    }
                }
                return false;
            }
        });
        field.getOnItemClickListener().onItemClick(null, null, row[0], row[0]);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the header's overflow menu and taps the item with the given text. */
    static void menuItem(Activity activity, String item) {
        click(activity, R.id.img_Overflow);
        ViewGroup items = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < items.getChildCount(); i++) {
            if (items.getChildAt(i) instanceof TextView && item.equals(((TextView) items.getChildAt(i)).getText().toString())) {
                items.getChildAt(i).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail("no menu item " + item);
    }

    static Dialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        return dialog;
    }

    /** First run: stores the server link through the sign-in screen's settings dialog. */
    LoginActivity saveLink() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.fab);
        Dialog settings = latestDialog();
        ((TextView) settings.findViewById(R.id.edt_ipaddress)).setText("127.0.0.1:" + server.port());
        ((TextView) settings.findViewById(R.id.edt_api_name)).setText("QualityApi");
        settings.findViewById(R.id.btnSave).performClick();
        return login;
    }

    static void signIn(LoginActivity login, String user, String password) {
        type(login, R.id.edt_Username, user);
        type(login, R.id.edt_Password, password);
        click(login, R.id.btn_Login_Sining);
    }

    /** Waits until the settings screen shows the server's sites and the first site's periods. */
    static SettingActivity sitesLoaded(final SettingActivity settings) {
        waitUntil("sites and periods", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((AdapterView<?>) settings.findViewById(R.id.SPn_Accounting)).getCount() > 0;
            }
        });
        return settings;
    }

    /** Waits until the menu has the user's rights from the server. */
    static MainActivity rightsLoaded(final MainActivity menu) {
        waitUntil("the user's rights", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return menu.findViewById(R.id.lyt_Reworking).isEnabled();
            }
        });
        return menu;
    }

    /** The whole first run: link, sign in, site and period saved, menu with the user's rights. */
    MainActivity firstRunToMenu(String user, String password) {
        LoginActivity login = saveLink();
        signIn(login, user, password);
        SettingActivity settings = sitesLoaded(next(login, SettingActivity.class));
        click(settings, R.id.btnSave);
        return rightsLoaded(next(settings, MainActivity.class));
    }
}
