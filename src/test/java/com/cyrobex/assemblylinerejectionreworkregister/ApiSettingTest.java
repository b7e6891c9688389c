/*
 * Drives the API settings screen from the main menu against the test base's embedded
 * PlantApiServer. It checks the shown link against its host:port and API name parts. Then it
 * starts a second server, stops the first and saves the new address. The change is proved by a
 * sign-in that can only succeed against the new server. The finally block starts a fresh server,
 * so later tests still have one.
 */
package com.cyrobex.assemblylinerejectionreworkregister;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.cyrobex.assemblylinerejectionreworkregister.Activity.MainActivity;
import com.cyrobex.assemblylinerejectionreworkregister.ApiSettingView.ApiSettingActivity;
import com.cyrobex.assemblylinerejectionreworkregister.LoginView.LoginActivity;
import com.cyrobex.assemblylinerejectionreworkregister.SettingView.SettingActivity;
import com.cyrobex.plantapi.PlantApiServer;

import org.junit.Test;

/**
 * API settings: the current link and the app's version, an edited link saved, and the next
 * sign-in going to the new server.
 */
public class ApiSettingTest extends ScreenTest {

    @Test
    public void editedLinkIsSavedAndTheNextSignInGoesToTheNewServer() {
        MainActivity menu = firstRunToMenu(INSPECTOR, INSPECTOR_PASSWORD);
        menuItem(menu, "API Settings");
        ApiSettingActivity apiSettings = next(menu, ApiSettingActivity.class);
        assertEquals("http://127.0.0.1:" + server.port() + "/QualityApi", text(apiSettings, R.id.txt_currnetApilink));
        assertEquals("127.0.0.1:" + server.port(), text(apiSettings, R.id.txt_ipaddress));
        assertEquals("QualityApi", text(apiSettings, R.id.txt_api_name));
        assertEquals("1.0", text(apiSettings, R.id.txt_versionname));
        assertEquals("1", text(apiSettings, R.id.txt_version_code));

        // Port 0 lets the system pick a free port, read back through port().
        PlantApiServer newServer = PlantApiServer.start(0);
        try {
            // With the old server stopped, a sign-in still aimed at the old address would fail
            // instead of passing by accident.
            server.stop();
            click(apiSettings, R.id.Img_ipaddress);
            assertEquals(View.VISIBLE, apiSettings.findViewById(R.id.edt_ipaddress).getVisibility());
            type(apiSettings, R.id.edt_ipaddress, "127.0.0.1:" + newServer.port());
            type(apiSettings, R.id.edt_api_name, "PlantApi");
            click(apiSettings, R.id.btnSave);

            LoginActivity login = next(apiSettings, LoginActivity.class);
            signIn(login, INSPECTOR, INSPECTOR_PASSWORD);
            // Sites loading on the settings screen is the proof that the sign-in reached
            // newServer.
            sitesLoaded(next(login, SettingActivity.class));
        } finally {
            newServer.stop();
            // Replaces the stopped server so the shared field points at a running one again.
            server = PlantApiServer.start(0);
        }
    }
}
