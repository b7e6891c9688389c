/*
 * Tests LoginActivity alone and against the server. It covers the settings dialog's field checks
 * and the link it saves, the first sign-in that goes on to settings, refusals before and after the
 * server answers, a repeat sign-in with saved settings, and the confirm on Back. Values saved by
 * one LoginActivity are read by later instances in the same test, and the checks on the settings
 * button and the prefilled user code rely on that.
 */
package com.cyrobex.assemblylinerejectionreworkregister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.cyrobex.assemblylinerejectionreworkregister.Activity.MainActivity;
import com.cyrobex.assemblylinerejectionreworkregister.DataHolder.DataHandler;
import com.cyrobex.assemblylinerejectionreworkregister.LoginView.LoginActivity;
import com.cyrobex.assemblylinerejectionreworkregister.SettingView.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/**
 * The sign-in screen: first-run settings, sign-in and its refusals, the saved-settings path and
 * leaving the app.
 */
public class SignInTest extends ScreenTest {

    @Test
    public void settingsDialogStoresTheLinkAndRefusesAnEmptyIpOrApiName() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.fab);
        Dialog settings = latestDialog();
        TextView ip = (TextView) settings.findViewById(R.id.edt_ipaddress);
        TextView api = (TextView) settings.findViewById(R.id.edt_api_name);

        // With both fields empty, Save marks only the IP field. The API field is marked only once
        // the IP is filled, and the dialog stays open throughout.
        settings.findViewById(R.id.btnSave).performClick();
        assertEquals("Enter IP Address", ip.getError().toString());
        ip.setText("127.0.0.1:" + server.port());
        settings.findViewById(R.id.btnSave).performClick();
        assertEquals("Enter API Name", api.getError().toString());
        assertTrue(settings.isShowing());

        api.setText("QualityApi");
        settings.findViewById(R.id.btnSave).performClick();
        assertFalse(settings.isShowing());
        String link = "http://127.0.0.1:" + server.port() + "/QualityApi";
        assertEquals("Settings Save SucessFully " + link, ShadowToast.getTextOfLatestToast());
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Once a link is stored, a new sign-in screen hides the settings button.
        assertEquals(View.GONE, again.findViewById(R.id.fab).getVisibility());
    }

    @Test
    public void firstSignInGoesOnToSettings() {
        LoginActivity login = saveLink();
        signIn(login, INSPECTOR, INSPECTOR_PASSWORD);

        next(login, SettingActivity.class);
        // The user code is kept, while the stored password is left empty.
        assertEquals(INSPECTOR, new DataHandler(login).getData("UserCode"));
        assertEquals("", new DataHandler(login).getData("Password"));
    }

    @Test
    public void signInRefusesMissingSettingsEmptyFieldsAndAWrongPassword() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        signIn(login, INSPECTOR, INSPECTOR_PASSWORD);
        // With no link stored, signing in shows an alert titled " Please Insert Settings". The
        // leading space is part of the expected text.
        assertEquals(" Please Insert Settings", alertTitle(latestDialog()));

        login = saveLink();
        signIn(login, "", INSPECTOR_PASSWORD);
        // With a link stored, empty fields are refused on the form itself with field errors.
        assertEquals("Enter UserCode", ((TextView) login.findViewById(R.id.edt_Username)).getError().toString());
        signIn(login, INSPECTOR, "");
        assertEquals("Enter Password", ((TextView) login.findViewById(R.id.edt_Password)).getError().toString());

        signIn(login, INSPECTOR, "wrong");
        final Dialog[] failed = new Dialog[1];
        // The failure dialog appears only after the server answers. Until then the latest dialog
        // may be another one without a message, so the wait also requires a message containing
        // "Invalid".
        waitUntil("the failure dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                failed[0] = latestDialog();
                return failed[0].isShowing() && failed[0].findViewById(android.R.id.message) != null
                        && ((TextView) failed[0].findViewById(android.R.id.message)).getText().toString().contains("Invalid");
            }
        });
        assertEquals("Login Failed ", alertTitle(failed[0]));
        assertEquals("Invalid User Code or Password Please try Again",
                ((TextView) failed[0].findViewById(android.R.id.message)).getText().toString());
        // A failed sign-in starts no screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void signInWithSavedSettingsSendsTheSavedCompanyAndOpensTheMenu() {
        MainActivity menu = firstRunToMenu(INSPECTOR, INSPECTOR_PASSWORD);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The user code saved by the first run fills in the user field.
        assertEquals(INSPECTOR, text(login, R.id.edt_Username));
        signIn(login, INSPECTOR, INSPECTOR_PASSWORD);
        rightsLoaded(next(login, MainActivity.class));

        // The server refuses a company that is not the saved site's, and the menu stays shut.
        new DataHandler(menu).addData("COCOde", "MAC");
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        signIn(login, INSPECTOR, INSPECTOR_PASSWORD);
        waitUntil("the refusal", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // String.valueOf turns a missing toast into the text "null", so the check does not
                // throw before any toast appears.
                return String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Invalid Company: MAC");
            }
        });
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void backAsksBeforeLeaving() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.onBackPressed();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to leave the application?", shadowOf(ask).getMessage().toString());

        // The negative button leaves the screen running; the positive button below finishes it.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(login.isFinishing());
        login.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(login.isFinishing());
    }

    static String alertTitle(Dialog dialog) {
        // The title is looked up under appcompat's alertTitle id rather than an android.R id.
        return ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString();
    }
}
