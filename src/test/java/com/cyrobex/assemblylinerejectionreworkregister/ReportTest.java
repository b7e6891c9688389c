/*
 * Tests the view and verify screens from the menu. Both follow the same order: open from a tile,
 * wait with linesLoaded until the line field has its adapter, pick a line and a date, submit, then
 * wait on the list screen until its dialog closes before counting the rows in lyt_frst. The verify
 * test submits the pending list and checks the server's stored entries for the verifier. It then
 * checks that the view list shows the verifier and that a second verify of the same line and date
 * lists nothing. pickAndSubmit picks the list class from the screen's type, so one helper serves
 * both screens.
 */
package com.cyrobex.assemblylinerejectionreworkregister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrobex.assemblylinerejectionreworkregister.Activity.MainActivity;
import com.cyrobex.assemblylinerejectionreworkregister.Activity.RecordListActivity;
import com.cyrobex.assemblylinerejectionreworkregister.Activity.VerifyDailyReportActivity;
import com.cyrobex.assemblylinerejectionreworkregister.Activity.VerifyDailyReportListActivity;
import com.cyrobex.assemblylinerejectionreworkregister.Activity.ViewDailyReportActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/**
 * Viewing and verifying the entries of a line for a date. The stand-in's data file holds two
 * unverified entries of the Rear Axle line on 1 December 2026.
 */
public class ReportTest extends ScreenTest {

    @Test
    public void viewListsTheEntriesOfALineForADate() {
        MainActivity menu = firstRunToMenu(INSPECTOR, INSPECTOR_PASSWORD);
        click(menu, R.id.lyt_Reworking);
        ViewDailyReportActivity view = linesLoaded(next(menu, ViewDailyReportActivity.class));
        click(view, R.id.btn_Submit);
        // Submitting with no line picked sets an error on the line field before any request is
        // made.
        assertEquals("Select Assembly Line", ((TextView) view.findViewById(R.id.Auto_Store)).getError().toString());
        // This runs before a line is picked, so the field has no store code when Submit is
        // pressed.
        typedLineOpensNothing(view);

        // Month is passed one-based; pickAndSubmit subtracts one for the picker. The server holds
        // two entries for this line and date, hence two rows.
        LinearLayout rows = listed(pickAndSubmit(view, "Rear Axle", 2026, 12, 1), RecordListActivity.class, 2);
        View first = rows.getChildAt(0);
        assertEquals("1", text(first, R.id.Shift_No));
        assertEquals("FG20022", text(first, R.id.Item_Code));
        assertEquals("120.0", text(first, R.id.Qty));
        // Accepted, rejected and reworked quantities make up the total: 112 + 5 + 3 = 120.
        assertEquals("112.0", text(first, R.id.Acc_Qty));
        assertEquals("5.0", text(first, R.id.Rej_Qty));
        assertEquals("3.0", text(first, R.id.Qty_Reworked));
        // Each reason is shown as "( Qty: n ) name," followed by a newline and a comma. An entry
        // without reasons shows "No Reasons" instead, as the second row checks.
        assertEquals("( Qty: 5.0 ) Surface Crack,\n,", text(first, R.id.Rejection_Reason));
        assertEquals("( Qty: 3.0 ) Burr / Sharp Edge,\n,", text(first, R.id.Rework_Reason));
        assertEquals("bearing seat burr", text(first, R.id.Remark));
        assertEquals("OPER1", text(first, R.id.EntryBy));
        assertEquals("Not Verified", text(first, R.id.VerifiedBy));
        assertEquals("No Reasons", text(rows.getChildAt(1), R.id.Rejection_Reason));
        // The part field is checked on the originating screen, which keeps the picked line after
        // the list screen has opened.
        partsOfThePickedLine(view);

        // A line with no entries still opens the list screen. It shows zero rows and the "No
        // Record Found" toast.
        listed(pickAndSubmit(view, "Front Axle", 2026, 12, 1), RecordListActivity.class, 0);
        assertEquals("No Record Found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void verifyMarksThePendingEntriesVerifiedByTheSignedInUser() {
        MainActivity menu = firstRunToMenu(INSPECTOR, INSPECTOR_PASSWORD);
        click(menu, R.id.lyt_Capitla);
        VerifyDailyReportActivity verify = linesLoaded(next(menu, VerifyDailyReportActivity.class));
        typedLineOpensNothing(verify);
        // Because verify is not a ViewDailyReportActivity, pickAndSubmit returns a
        // VerifyDailyReportListActivity.
        VerifyDailyReportListActivity pending = pickAndSubmit(verify, "Rear Axle", 2026, 12, 1);
        listed(pending, VerifyDailyReportListActivity.class, 2);
        partsOfThePickedLine(verify);

        // Submitting the pending list verifies its entries and returns to the menu.
        click(pending, R.id.btn_Submit);
        next(pending, MainActivity.class);
        assertEquals("Verified Successfully", ShadowToast.getTextOfLatestToast());
        // server.entries() reads the server's stored entries directly, so every stored entry, not
        // only the rows listed, must now name the inspector.
        for (JsonObject entry : server.entries()) {
            assertEquals(INSPECTOR, entry.get("VerifiedBy").getAsString());
        }

        // The original menu object is reused. Its tiles still start screens after the list started
        // another MainActivity.
        click(menu, R.id.lyt_Reworking);
        ViewDailyReportActivity view = linesLoaded(next(menu, ViewDailyReportActivity.class));
        LinearLayout rows = listed(pickAndSubmit(view, "Rear Axle", 2026, 12, 1), RecordListActivity.class, 2);
        assertEquals(INSPECTOR, text(rows.getChildAt(0), R.id.VerifiedBy));

        // The verify screen from earlier is reused. With both entries now verified, the pending
        // list for the same line and date is empty.
        VerifyDailyReportListActivity none = pickAndSubmit(verify, "Rear Axle", 2026, 12, 1);
        listed(none, VerifyDailyReportListActivity.class, 0);
        click(none, R.id.btn_Submit);
        assertEquals("Empty record not allowed", ShadowToast.getTextOfLatestToast());
        // Submitting an empty list only toasts and starts no screen, so there is no next intent.
        assertNull(shadowOf(none).getNextStartedActivity());
    }

    private static <T extends Activity> T linesLoaded(final T screen) {
        waitUntil("the assembly lines", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The line field gets an adapter only once the lines have arrived, so a null
                // adapter means they are not loaded yet.
                return ((AutoCompleteTextView) screen.findViewById(R.id.Auto_Store)).getAdapter() != null;
            }
        });
        return screen;
    }

    /** A line typed by hand, not picked, has no store code: Submit opens no list. */
    private static void typedLineOpensNothing(Activity screen) {
        // The text is set without firing the field's item listener, so no line is selected even
        // though the words match.
        type(screen, R.id.Auto_Store, "Rear Axle Assembly Line");
        click(screen, R.id.btn_Submit);
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /** The picked line's parts load into the part field, and a picked part shows its name. */
    private static void partsOfThePickedLine(Activity screen) {
        // pick waits until a suggestion contains the text, then calls the field's item listener
        // with that row, as a tap would.
        pick((AutoCompleteTextView) screen.findViewById(R.id.Auto_partno), "RA-3310-LH");
        assertEquals("Rear Hub Assy LH", ScreenTest.text(screen, R.id.Auto_PartDesc));
    }

    /** Picks the line and, in the date picker, the from-date, then submits the screen. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T pickAndSubmit(Activity screen, String line, int year, int month, int day) {
        pick((AutoCompleteTextView) screen.findViewById(R.id.Auto_Store), line);
        click(screen, R.id.img_SelectDate);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 12 becomes 11. The screen shows the date
        // without padding, for example 1/12/2026, which is what the next assert checks.
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(day + "/" + month + "/" + year, text(screen, R.id.txt_DisplayDate));
        click(screen, R.id.btn_Submit);
        // A ViewDailyReportActivity leads to RecordListActivity, and any other screen leads to
        // VerifyDailyReportListActivity. The unchecked cast relies on the caller's T matching that
        // choice.
        Class<T> list = (Class<T>) (screen instanceof ViewDailyReportActivity ? RecordListActivity.class : VerifyDailyReportListActivity.class);
        return next(screen, list);
    }

    /** Waits for the list screen's answer and returns its rows. */
    private static LinearLayout listed(final Activity list, Class<?> expected, final int count) {
        // The class is checked first, so a wrong screen fails on the class rather than on a
        // missing view.
        assertEquals(expected, list.getClass());
        waitUntil("the entries", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The list counts as answered once the latest dialog is no longer showing.
                return !ShadowDialog.getLatestDialog().isShowing();
            }
        });
        LinearLayout rows = (LinearLayout) list.findViewById(R.id.lyt_frst);
        // A count of 0 covers the no-record case, where the container has no child rows.
        assertEquals(count, rows.getChildCount());
        return rows;
    }

    /**
     * An overload for a row view, used where a row rather than an Activity holds the fields.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
