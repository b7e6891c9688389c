/*
 * Works the settings screen after the link is saved and the inspector signs in. The server's sites
 * load first, and changing the site reloads the period spinner, so each test waits on the
 * spinner's contents before saving. The first test saves the second site and a second period and
 * checks the menu header and the reopened settings. The second test picks a site with no periods
 * and checks that Save reports period 0.
 */
package com.cyrobex.assemblylinerejectionreworkregister;

import static org.junit.Assert.assertEquals;

import android.widget.Spinner;

import com.cyrobex.assemblylinerejectionreworkregister.Activity.MainActivity;
import com.cyrobex.assemblylinerejectionreworkregister.LoginView.LoginActivity;
import com.cyrobex.assemblylinerejectionreworkregister.Model.MainModel.AccountingResponse;
import com.cyrobex.assemblylinerejectionreworkregister.Model.MainModel.SlectedCompanyList;
import com.cyrobex.assemblylinerejectionreworkregister.SettingView.SettingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/**
 * The settings screen after the first sign-in: the server's sites, the picked site's periods, and
 * Save.
 */
public class SettingsTest extends ScreenTest {

    @Test
    public void pickedSiteAndPeriodAreSavedAndTheMenuOpens() {
        LoginActivity login = saveLink();
        signIn(login, INSPECTOR, INSPECTOR_PASSWORD);
        final SettingActivity settings = sitesLoaded(next(login, SettingActivity.class));
        final Spinner sites = (Spinner) settings.findViewById(R.id.SPn_SiteCode);
        final Spinner periods = (Spinner) settings.findViewById(R.id.SPn_Accounting);
        // The server offers four sites: Chakan at index 0, Waluj at index 1, and at index 3 a site
        // with no periods.
        assertEquals(4, sites.getCount());
        assertEquals("Chakan Plant", ((SlectedCompanyList) sites.getItemAtPosition(0)).getSiteName());

        sites.setSelection(1);
        waitUntil("Waluj's periods", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A first period with PKId 212 marks the list as Waluj's rather than the first
                // site's periods still shown.
                return ((AccountingResponse) periods.getItemAtPosition(0)).getPKId() == 212;
            }
        });
        // Period index 1 is the one later shown as 2025-2026.
        periods.setSelection(1);
        waitUntil("the second period picked", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return periods.getSelectedItemPosition() == 1;
            }
        });
        click(settings, R.id.btnSave);

        MainActivity menu = next(settings, MainActivity.class);
        // The menu header shows the saved site's name.
        assertEquals("Waluj Plant", text(menu, R.id.header_main));
        menuItem(menu, "Settings");
        SettingActivity again = next(menu, SettingActivity.class);
        // Settings reopened from the menu read back the saved site and period with their label
        // prefixes.
        assertEquals("SiteCode :-Waluj Plant", text(again, R.id.SiteCode));
        assertEquals("Account Period :-2025-2026", text(again, R.id.txt_Accounting));
    }

    @Test
    public void aSiteWithoutPeriodsDoesNotSendTheLastSitesPeriod() {
        LoginActivity login = saveLink();
        signIn(login, INSPECTOR, INSPECTOR_PASSWORD);
        SettingActivity settings = sitesLoaded(next(login, SettingActivity.class));
        ((Spinner) settings.findViewById(R.id.SPn_SiteCode)).setSelection(3);
        final Spinner periods = (Spinner) settings.findViewById(R.id.SPn_Accounting);
        // Saving before this wait would use the previous site's periods still in the spinner.
        waitUntil("no periods", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return periods.getCount() == 0;
            }
        });
        click(settings, R.id.btnSave);
        waitUntil("the refusal", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The refusal names period 0, so nothing from the earlier site's list was sent.
                return "Invalid Accounting Period: 0".equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }
}
