/*
 * Drives the menu screen against the fresh API server that each test gets. One test signs in as
 * inspector, as operator and as a user with no rights, and checks which tiles start which
 * activities and which stay disabled. One test walks the header's home button and overflow items.
 * The last test expires the server's sessions and checks that the next rights request sends the
 * user back to sign-in. rightsLoaded waits until the Reworking tile is enabled, and the tiles are
 * only checked after that wait.
 */
package com.cyrobex.assemblylinerejectionreworkregister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;

import com.cyrobex.assemblylinerejectionreworkregister.Activity.DailyReportEntryActivity;
import com.cyrobex.assemblylinerejectionreworkregister.Activity.MainActivity;
import com.cyrobex.assemblylinerejectionreworkregister.Activity.VerifyDailyReportActivity;
import com.cyrobex.assemblylinerejectionreworkregister.Activity.ViewDailyReportActivity;
import com.cyrobex.assemblylinerejectionreworkregister.ApiSettingView.ApiSettingActivity;
import com.cyrobex.assemblylinerejectionreworkregister.DataHolder.DataHandler;
import com.cyrobex.assemblylinerejectionreworkregister.LoginView.LoginActivity;
import com.cyrobex.assemblylinerejectionreworkregister.SettingView.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/**
 * The menu's tiles, each behind a right the server grants, the header of every screen, and the
 * way back to sign-in when the session has expired.
 */
public class MenuTest extends ScreenTest {

    @Test
    public void eachTileOpensOnlyForARightTheServerGrants() {
        MainActivity menu = firstRunToMenu(INSPECTOR, INSPECTOR_PASSWORD);
        assertEquals("Quality Status Entry", text(menu, R.id.textView_Component));
        assertEquals("Verify Quality Status Report", text(menu, R.id.textView_Capitla));
        click(menu, R.id.lyt_Component);
        // getNextStartedActivity removes the intent it returns, so each click below is checked
        // against exactly the activity that click started.
        assertEquals(DailyReportEntryActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        click(menu, R.id.lyt_Reworking);
        assertEquals(ViewDailyReportActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        click(menu, R.id.lyt_Capitla);
        assertEquals(VerifyDailyReportActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        // The operator signs in on a new LoginActivity without saveLink, because the link, site
        // and period saved by the inspector's first run earlier in this test are still stored, so
        // sign-in goes straight to the menu.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        signIn(login, OPERATOR, OPERATOR_PASSWORD);
        MainActivity operatorMenu = rightsLoaded(next(login, MainActivity.class));
        assertTrue(operatorMenu.findViewById(R.id.lyt_Component).isEnabled());
        // The operator has the entry tile but not the verify tile, and the disabled tile's label
        // is replaced by the refusal text checked next.
        assertFalse(operatorMenu.findViewById(R.id.lyt_Capitla).isEnabled());
        assertEquals("You Are Not Authorized User ", text(operatorMenu, R.id.textView_Capitla));

        // No rights at all in this module: the wait ends and every tile stays shut.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        signIn(login, "MAINT1", "maint@123");
        final MainActivity none = next(login, MainActivity.class);
        // rightsLoaded cannot be used here, because it waits for the Reworking tile to become
        // enabled and that never happens for this user. The wait ends instead once the latest
        // dialog is no longer showing.
        waitUntil("the rights answered", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !ShadowDialog.getLatestDialog().isShowing();
            }
        });
        assertFalse(none.findViewById(R.id.lyt_Component).isEnabled() || none.findViewById(R.id.lyt_Reworking).isEnabled());
    }

    @Test
    public void headerOffersHomeLogoutCloseApiSettingsAndSettings() {
        MainActivity menu = firstRunToMenu(INSPECTOR, INSPECTOR_PASSWORD);
        assertEquals("Menu Screen ", text(menu, R.id.txtHeading));
        click(menu, R.id.img_Home);
        // Home starts a new MainActivity. The original menu object is still the one used for the
        // overflow items below.
        rightsLoaded(next(menu, MainActivity.class));

        menuItem(menu, "Close");
        // Close starts no screen, so the popup that menuItem opened is checked to be dismissed.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertFalse(popup.isShowing());
        menuItem(menu, "API Settings");
        // next consumes the started intent, so each later menuItem call is matched against the
        // screen it started.
        next(menu, ApiSettingActivity.class);
        menuItem(menu, "Settings");
        next(menu, SettingActivity.class);

        menuItem(menu, "Logout");
        Intent logout = shadowOf(menu).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), logout.getComponent().getClassName());
        assertTrue(menu.isFinishing());
        // Logout stores an empty password and finishes the menu, so Back cannot return to it.
        assertEquals("", new DataHandler(menu).getData("Password"));
        assertEquals("SucessFully Logout", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anExpiredSessionSendsTheUserBackToSignIn() {
        MainActivity menu = firstRunToMenu(INSPECTOR, INSPECTOR_PASSWORD);
        // Only the server side changes here. The menu already on screen keeps its state until it
        // makes another request.
        server.expireSessions();

        // Home builds a fresh MainActivity whose rights request meets the expired session. That
        // new screen, not the old menu, is the one that starts LoginActivity and finishes.
        click(menu, R.id.img_Home);
        MainActivity home = next(menu, MainActivity.class);
        next(home, LoginActivity.class);
        assertTrue(home.isFinishing());
        assertEquals("Invalid Session. Please try to login again.", ShadowToast.getTextOfLatestToast());
    }
}
