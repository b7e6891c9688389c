/*
 * Runs the quality entry screens under Robolectric against the embedded test server, driving them
 * as a user would. The tests type, pick suggestions, tick reasons in the reason dialog, add and
 * delete rows, and take or choose a photo. One test follows a full entry to the JSON stored on the
 * server; the others check each refusal message and that nothing is stored or opened when a check
 * fails. The private helpers wrap repeated steps and poll with waitUntil for lists that arrive
 * from the server. Native graphics mode lets the photo checks decode, scale and read pixels of
 * real bitmaps.
 */
package com.cyrobex.assemblylinerejectionreworkregister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrobex.assemblylinerejectionreworkregister.Activity.DailyReportEntryActivity;
import com.cyrobex.assemblylinerejectionreworkregister.Activity.MainActivity;
import com.cyrobex.assemblylinerejectionreworkregister.Activity.RejectionReasonsActivity;
import com.cyrobex.assemblylinerejectionreworkregister.Activity.ReworkReasonActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Quality status entry with its rejection and rework reasons, from the menu's entry tile to the
 * entry stored on the server.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EntryTest extends ScreenTest {

    @Test
    public void entryWithReasonsAndPhotoIsStoredOnTheServerAndTheFormStartsAfresh() {
        DailyReportEntryActivity entry = openEntry();
        fillForm(entry, "100", "90");
        type(entry, R.id.txt_Re_offered, "4");
        type(entry, R.id.txt_Accepted_rework, "3");
        // The expected figures match 100 - 90 - 3 = 7 rejected and 90 + 3 = 93 OK parts.
        assertEquals("7", text(entry, R.id.txt_Rejected_qty));
        assertEquals("93", text(entry, R.id.txt_Total_Ok_Parts));
        type(entry, R.id.Auto_Offer_Note, "ON-77");
        type(entry, R.id.edt_remark, "hub face scored");

        click(entry, R.id.btn_Reason);
        RejectionReasonsActivity rejection = reasonsLoaded(next(entry, RejectionReasonsActivity.class));
        // The reason screen carries over the entry's rejected quantity, 7, as the total its rows
        // must reach.
        assertEquals("7", text(rejection, R.id.Auto_Store));
        // 5 + 2 = 7, so the rows add up and Submit closes the screen.
        addRow(rejection, "crack", "Surface Crack", "5");
        addRow(rejection, "thread", "Thread Damage", "2");
        click(rejection, R.id.btn_Submit);
        assertTrue(rejection.isFinishing());

        click(entry, R.id.btn_Rework);
        ReworkReasonActivity rework = reasonsLoaded(next(entry, ReworkReasonActivity.class));
        // 4 equals the rework offered, so this single row is enough.
        addRow(rework, "burr", "Burr / Sharp Edge", "4");
        click(rework, R.id.btn_Submit);
        assertTrue(rework.isFinishing());

        click(entry, R.id.img_camera);
        // Item 0 of the photo dialog leads to the camera; item 1, used in the gallery test, leads
        // to a chooser.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent capture = shadowOf(entry).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        // Fakes the camera handing back a 400 x 300 red bitmap in the "data" extra.
        shadowOf(entry).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        assertEquals(250, ((BitmapDrawable) ((ImageView) entry.findViewById(R.id.user_photo)).getDrawable()).getBitmap().getWidth());

        click(entry, R.id.btn_Submit);
        // After a save the entry screen is started again, empty.
        next(entry, DailyReportEntryActivity.class);
        assertEquals("Saved Successfully", ShadowToast.getTextOfLatestToast());

        List<JsonObject> entries = server.entries();
        // The last entry is this test's own, since other tests may have stored entries before.
        JsonObject stored = entries.get(entries.size() - 1);
        assertEquals("AL01", stored.get("StoreCode").getAsString());
        assertEquals(1, stored.get("ShiftNo").getAsInt());
        assertEquals("FG10011", stored.get("ItemCode").getAsString());
        assertEquals(100, stored.get("Qty").getAsInt());
        assertEquals(90, stored.get("AccQty").getAsInt());
        assertEquals(7, stored.get("RejQty").getAsInt());
        assertEquals(4, stored.get("QtyReworked").getAsInt());
        assertEquals(3, stored.get("AccQtyReworked").getAsInt());
        assertEquals("ON-77", stored.get("OfferNoteNo").getAsString());
        assertEquals("hub face scored", stored.get("Remark").getAsString());
        assertEquals(INSPECTOR, stored.get("EntryBy").getAsString());
        JsonArray rejections = stored.getAsJsonArray("Rejections");
        // Reason codes and rework reasons are sent with a trailing comma, the same text the reason
        // field showed after ticking.
        assertEquals("R02,", rejections.get(0).getAsJsonObject().get("ReasonCode").getAsString());
        assertEquals(5, rejections.get(0).getAsJsonObject().get("Qty").getAsInt());
        assertEquals("R04,", rejections.get(1).getAsJsonObject().get("ReasonCode").getAsString());
        assertEquals(2, rejections.get(1).getAsJsonObject().get("Qty").getAsInt());
        JsonObject reworked = stored.getAsJsonArray("Rework").get(0).getAsJsonObject();
        assertEquals("Burr / Sharp Edge,", reworked.get("RejectionReason").getAsString());
        assertEquals(4, reworked.get("Qty").getAsInt());
        // The photo travels as Base64 text. Decoding it shows it was sent at its scaled width of
        // 250 and is still red.
        byte[] image = Base64.decode(stored.get("RejImage").getAsString(), Base64.DEFAULT);
        Bitmap sent = BitmapFactory.decodeByteArray(image, 0, image.length);
        assertEquals(250, sent.getWidth());
        int pixel = sent.getPixel(125, 125);
        // A colour range rather than an exact value, so small shifts from re-encoding the bitmap
        // don't fail the test.
        assertTrue(Color.red(pixel) > 200 && Color.green(pixel) < 60);
    }

    @Test
    public void submitRefusesEachMissingFieldAndReasonsThatDoNotAddUp() {
        // Count taken first, so the final assertion proves that no entry was stored.
        int stored = server.entries().size();
        DailyReportEntryActivity entry = openEntry();
        // Each Submit reports only the first missing field, so the fields are filled one at a time
        // in the order they are checked: shift, line, part, lot.
        click(entry, R.id.btn_Submit);
        assertEquals("Select Shift", error(entry, R.id.spn_Shift));
        pick((AutoCompleteTextView) entry.findViewById(R.id.spn_Shift), "Shift A");
        click(entry, R.id.btn_Submit);
        assertEquals("Select Assembly Line", error(entry, R.id.Auto_Store));
        pick((AutoCompleteTextView) entry.findViewById(R.id.Auto_Store), "Front Axle");
        click(entry, R.id.btn_Submit);
        assertEquals("Select Part No.", error(entry, R.id.Auto_partno));
        searchPart(entry, "knuckle", "FA-2140");
        click(entry, R.id.btn_Submit);
        assertEquals("Enter Lot Qty.", error(entry, R.id.edt_Offered_Qty));

        // A lot beyond int range is not worked out, and the Rework button opens nothing.
        type(entry, R.id.edt_Offered_Qty, "9999999999");
        click(entry, R.id.btn_Rework);
        type(entry, R.id.edt_Offered_Qty, "50");
        type(entry, R.id.edt_Accepted_qty, "60");
        // 60 accepted out of a lot of 50 is refused as soon as it is typed.
        assertEquals("Accepted Qty Should be less than equal to Offer Qty.", error(entry, R.id.edt_Accepted_qty));
        type(entry, R.id.edt_Accepted_qty, "48");
        click(entry, R.id.btn_Submit);
        // 48 of 50 leaves 2 rejected with no reason rows, so Submit asks for rejection concerns.
        assertEquals("Please Enter Rejection Concerns", ShadowToast.getTextOfLatestToast());

        // Accepting all 50 leaves no rejection, yet 1 is offered for rework, so Rework is refused
        // and Reason reports no rejection quantity.
        type(entry, R.id.edt_Accepted_qty, "50");
        type(entry, R.id.txt_Re_offered, "1");
        click(entry, R.id.btn_Rework);
        assertEquals("Rework Should be less than equal to Rejection Qty.", error(entry, R.id.txt_Re_offered));
        click(entry, R.id.btn_Reason);
        assertEquals("No Rejection Qty", ShadowToast.getTextOfLatestToast());
        click(entry, R.id.btn_Submit);
        // Rework offered without rework rows still blocks Submit; the expected message ends with a
        // space.
        assertEquals("Please Enter Rework Concerns ", ShadowToast.getTextOfLatestToast());
        // Every refusal happens before any screen is opened or anything is sent.
        assertNull(shadowOf(entry).getNextStartedActivity());
        assertEquals(stored, server.entries().size());
    }

    @Test
    public void photoFromTheGalleryShowsOnTheForm() {
        DailyReportEntryActivity entry = openEntry();
        // A 600 x 400 PNG registered under a content URI, so the chooser's result can be opened
        // through the content resolver.
        Bitmap picture = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/7");
        shadowOf(entry.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));

        click(entry, R.id.img_camera);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent chooser = shadowOf(entry).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        shadowOf(entry).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(uri));

        ImageView photo = (ImageView) entry.findViewById(R.id.user_photo);
        // The gallery picture is also scaled; its height, 250 pixels, is checked here.
        assertEquals(250, ((BitmapDrawable) photo.getDrawable()).getBitmap().getHeight());
    }

    @Test
    public void rejectionReasonsSearchTickAddDeleteAndSubmitOnlyWhenTheRowsAddUp() {
        DailyReportEntryActivity entry = openEntry();
        type(entry, R.id.edt_Offered_Qty, "20");
        // Lot 20 with 14 accepted and no rework leaves 6 for the reason rows to cover.
        type(entry, R.id.edt_Accepted_qty, "14");
        click(entry, R.id.btn_Reason);
        RejectionReasonsActivity rejection = reasonsLoaded(next(entry, RejectionReasonsActivity.class));

        type(rejection, R.id.Auto_Quantity, "2");
        click(rejection, R.id.btn_Add);
        // A quantity without a ticked reason is refused on the reason field.
        assertEquals("Enter Rejection Reason", error(rejection, R.id.Auto_Reason_for_Rejection));
        tick(rejection, "weld", "Weld Porosity");
        click(rejection, R.id.Auto_Reason_for_Rejection);
        latestDialog().findViewById(R.id.btnCancel).performClick();
        click(rejection, R.id.btn_Add);
        // Cancel leaves the field without a reason, so Add is refused again.
        assertEquals("Enter Rejection Reason", error(rejection, R.id.Auto_Reason_for_Rejection));
        click(rejection, R.id.Auto_Reason_for_Rejection);
        // Reopening and confirming with Show is enough here: the next refusal is about the
        // quantity, not the reason.
        latestDialog().findViewById(R.id.btnShow).performClick();
        type(rejection, R.id.Auto_Quantity, "");
        click(rejection, R.id.btn_Add);
        assertEquals("Enter Rejection Qty", error(rejection, R.id.Auto_Quantity));
        type(rejection, R.id.Auto_Quantity, "7");
        click(rejection, R.id.btn_Add);
        // 7 is more than the 6 to be covered.
        assertEquals("Enter Enter Qty should not be greater than Rejection Qty", error(rejection, R.id.Auto_Quantity));

        addRow(rejection, "weld", "Weld Porosity", "4");
        click(rejection, R.id.btn_Submit);
        // 4 of 6 does not add up yet, so Submit refuses.
        assertEquals("Enter Entered Qty should  Equal to Rejection Qty", ShadowToast.getTextOfLatestToast());
        addRow(rejection, "dimension", "Dimension Out of Tolerance", "2");
        addRow(rejection, "crack", "Surface Crack", "1");
        // 4 + 2 + 1 = 7 would pass 6, so the third row is refused with a toast.
        assertEquals("Enter Enter Qty should not be greater than Rejection Qty", ShadowToast.getTextOfLatestToast());

        RecyclerView rows = (RecyclerView) rejection.findViewById(R.id.card_recycler_view);
        // Deleting the weld row (4) leaves the dimension row (2); adding 4 brings the total to 6
        // and Submit closes the screen.
        deleteRow(rows, 0);
        assertEquals(1, rows.getAdapter().getItemCount());
        addRow(rejection, "crack", "Surface Crack", "4");
        click(rejection, R.id.btn_Submit);
        assertTrue(rejection.isFinishing());
    }

    @Test
    public void reworkReasonsTakeRowsUpToTheReworkQtyAndEachRowNeedsItsOwnReason() {
        DailyReportEntryActivity entry = openEntry();
        type(entry, R.id.edt_Offered_Qty, "30");
        type(entry, R.id.edt_Accepted_qty, "20");
        // With a lot of 30 and 20 accepted, the 6 offered for rework is the total the rework rows
        // must reach.
        type(entry, R.id.txt_Re_offered, "6");
        click(entry, R.id.btn_Rework);
        ReworkReasonActivity rework = reasonsLoaded(next(entry, ReworkReasonActivity.class));
        assertEquals("6", text(rework, R.id.Auto_Store));

        addRow(rework, "burr", "Burr / Sharp Edge", "4");
        type(rework, R.id.Auto_Quantity, "2");
        click(rework, R.id.btn_Add);
        assertEquals("Enter Rework Reason", error(rework, R.id.Auto_Reason_for_Rejection));
        // The tick used for the first row does not carry over, so a second Add without ticking
        // again is refused and the list keeps one row.
        assertEquals(1, ((RecyclerView) rework.findViewById(R.id.card_recycler_view)).getAdapter().getItemCount());
        click(rework, R.id.btn_Submit);
        // 4 of 6 does not add up, so Submit is refused.
        assertEquals("Enter Entered Qty should  Equal to Rework Qty", ShadowToast.getTextOfLatestToast());

        // 4 + 2 = 6, so Submit now closes the screen.
        addRow(rework, "thread", "Thread Damage", "2");
        click(rework, R.id.btn_Submit);
        assertTrue(rework.isFinishing());
    }

    /** Signs in and opens the entry screen from the menu's tile, with its lists loaded. */
    private DailyReportEntryActivity openEntry() {
        // Granted up front so the photo steps never stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity menu = firstRunToMenu(INSPECTOR, INSPECTOR_PASSWORD);
        click(menu, R.id.lyt_Component);
        final DailyReportEntryActivity entry = next(menu, DailyReportEntryActivity.class);
        // The reason field's adapter being set is taken as the sign that the screen's lists from
        // the server are in place.
        waitUntil("shifts, lines and reasons", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((AutoCompleteTextView) entry.findViewById(R.id.Auto_Reason_for_Rejection)).getAdapter() != null;
            }
        });
        return entry;
    }

    private void fillForm(DailyReportEntryActivity entry, String lot, String ok) {
        pick((AutoCompleteTextView) entry.findViewById(R.id.spn_Shift), "Shift A");
        pick((AutoCompleteTextView) entry.findViewById(R.id.Auto_Store), "Front Axle");
        searchPart(entry, "hub", "FA-2101-LH");
        // Picking the part fills in its description.
        assertEquals("Front Axle Hub Assy LH", text(entry, R.id.Auto_PartDesc));
        type(entry, R.id.edt_Offered_Qty, lot);
        type(entry, R.id.edt_Accepted_qty, ok);
    }

    /** Types part of a part number, taps the field's search icon and picks a found item. */
    private void searchPart(DailyReportEntryActivity entry, String typed, String partNo) {
        final AutoCompleteTextView part = (AutoCompleteTextView) entry.findViewById(R.id.Auto_partno);
        part.setText(typed);
        long now = SystemClock.uptimeMillis();
        // An ACTION_UP 2 pixels from the right edge falls on the right compound drawable, which
        // RightDrawableClickListener treats as a tap on the search icon.
        part.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, part.getWidth() - 2, part.getHeight() / 2f, 0));
        waitUntil("items found", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits for at least one item found by the server before picking.
                return part.getAdapter() != null && part.getAdapter().getCount() > 0;
            }
        });
        pick(part, partNo);
        assertEquals(partNo, part.getText().toString());
    }

    /** Waits until the reason screen's list has come from the server. */
    private static <T extends Activity> T reasonsLoaded(T reasons) {
        waitUntil("reasons", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The latest dialog no longer showing is taken as the list having arrived.
                return !ShadowDialog.getLatestDialog().isShowing();
            }
        });
        return reasons;
    }

    /** Searches the reason dialog, ticks the reason and confirms it. */
    private static void tick(Activity reasons, String search, final String reason) {
        click(reasons, R.id.Auto_Reason_for_Rejection);
        Dialog dialog = latestDialog();
        ((SearchView) dialog.findViewById(R.id.seachview)).setQuery(search, false);
        final RecyclerView list = (RecyclerView) dialog.findViewById(R.id.my_recycler_view);
        waitUntil("the reasons filtered", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Laying out on each poll makes the RecyclerView create rows for the current
                // filtered data. Exactly one row means the search isolated the reason.
                layOut(list);
                return list.getChildCount() == 1;
            }
        });
        CheckBox box = (CheckBox) list.getChildAt(0);
        assertEquals(reason, box.getText().toString());
        // Toggling the box sets the reason's selected flag through NewSearchAdapter's listener.
        box.performClick();
        dialog.findViewById(R.id.btnShow).performClick();
        // Runs the work posted to the main thread, so the field shows the confirmed reasons before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The confirmed field shows each ticked reason followed by a comma.
        assertEquals(reason + ",", text(reasons, R.id.Auto_Reason_for_Rejection));
    }

    private static void addRow(Activity reasons, String search, String reason, String qty) {
        tick(reasons, search, reason);
        type(reasons, R.id.Auto_Quantity, qty);
        click(reasons, R.id.btn_Add);
        // Waits again for the latest dialog to close before the next step.
        reasonsLoaded(reasons);
    }

    /** Taps the Delete control of a row. */
    private static void deleteRow(RecyclerView rows, int position) {
        layOut(rows);
        ((ViewGroup) rows.getChildAt(position)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void layOut(RecyclerView list) {
        // Exactly 1000 pixels wide with unbounded height, so each row gets created and laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 1000, list.getMeasuredHeight());
    }

    private static String error(Activity activity, int id) {
        CharSequence error = ((TextView) activity.findViewById(id)).getError();
        // Fails here when no error was set, rather than with a null pointer in the caller.
        assertNotNull(error);
        return error.toString();
    }
}
