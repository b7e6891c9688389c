/*
 * Checks app start-up under Robolectric while no server link has been saved. The first test
 * follows the launch intent from the package manager and loads its activity class by name, so it
 * runs whatever activity the manifest marks as launcher, then checks that the sign-in fields, the
 * sign-in button and the settings button are visible. The second test only builds the inspection
 * screen and checks that its content is shown.
 */
package com.cyrobex.assemblylinerejectionreworkregister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.cyrobex.assemblylinerejectionreworkregister.Activity.Pre_Despatch_Inspection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app the way the launcher does, from the manifest's MAIN/LAUNCHER activity, and the
 * screens that need no server.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    @SuppressWarnings("unchecked")
    public void launcherShowsTheSignInFormWithSettingsWhileNoLinkIsStored() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns the manifest's MAIN/LAUNCHER entry, so renaming or
        // swapping the launcher activity needs no change here.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Class.forName returns Class<?>, so narrowing it to an Activity class is an unchecked
        // cast, which is why the warning is suppressed on the method.
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());

        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        assertEquals(View.VISIBLE, ((EditText) activity.findViewById(R.id.edt_Username)).getVisibility());
        assertEquals(View.VISIBLE, ((EditText) activity.findViewById(R.id.edt_Password)).getVisibility());
        assertTrue(((Button) activity.findViewById(R.id.btn_Login_Sining)).isShown());
        // isShown is true only if the view and all of its ancestors are visible, so a hidden
        // parent layout fails this check too.
        assertTrue(activity.findViewById(R.id.fab).isShown());
    }

    @Test
    public void preDespatchInspectionScreenOpens() {
        Activity activity = Robolectric.buildActivity(Pre_Despatch_Inspection.class).setup().get();

        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        // The first child of android.R.id.content is the root of the layout the activity set, so
        // this checks that the screen inflated and is displayed.
        assertTrue(content.getChildAt(0).isShown());
    }
}
