/*
 * Shows quality-status records for one assembly line on a chosen date. onCreate reads the filters
 * passed in the launching Intent, reformats the dates and then calls QualityStatus_Select. That
 * method shows a blocking progress dialog and sends an asynchronous Retrofit request. On success
 * it inflates one row layout per returned entry, fills it and appends it to lyt_frst; on failure
 * it shows the server's message and may return to the login screen. The row view fields are shared
 * state overwritten for each row, so after loading they refer only to the most recently built row.
 */
package com.cyrobex.assemblylinerejectionreworkregister.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrobex.assemblylinerejectionreworkregister.ApiService.ApiService;
import com.cyrobex.assemblylinerejectionreworkregister.BaseActivity.BaseActivity;
import com.cyrobex.assemblylinerejectionreworkregister.ConnectionDetector.ConnectionDetector;
import com.cyrobex.assemblylinerejectionreworkregister.DataHolder.DataHandler;
import com.cyrobex.assemblylinerejectionreworkregister.LoginView.LoginActivity;
import com.cyrobex.assemblylinerejectionreworkregister.Model.BodyQualityStatusEntry;
import com.cyrobex.assemblylinerejectionreworkregister.Model.InsertRejection;
import com.cyrobex.assemblylinerejectionreworkregister.Model.MainModel.ErrorResponse;
import com.cyrobex.assemblylinerejectionreworkregister.R;
import com.cyrobex.assemblylinerejectionreworkregister.RestAdapter.RestAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class RecordListActivity extends BaseActivity {

    /**
     * Starts empty and is replaced wholesale by the list handed to the success callback, which
     * checks it for null before reading it.
     */
    List<BodyQualityStatusEntry> bodyQualityStatusEntries;

    private LayoutInflater layoutInflater;
    private LinearLayout lyt_frst;

    /**
     * Each of these view fields is reassigned for every inflated row, so after the loop they point
     * at the views of the last row added and hold no per-record state.
     */
    private TextView ShiftNo;
    private TextView ItemCode;
    private TextView OfferNoteNo;
    private TextView InspReportNo;
    private TextView Qty;
    private TextView AccQty;
    private TextView RejQty;
    private TextView QtyReworked;
    private TextView AccQtyReworked;
    private TextView RejQtyReworked;
    private TextView RejectionReason;
    private TextView Rework_Reason;
    private TextView Remark;
    private TextView EntryBy;
    private TextView VerifiedBy;

    private LinearLayout relativeLayout1;
    TextView txt_header;

    RecyclerView recyclerView;

    /**
     * Filter values taken from the Intent extras in onCreate; getStringExtra yields null for an
     * absent key, which replaces these empty defaults.
     */
    String lStrFromDate = "", lStrToDate = "", LstrItemCode = "", pDtToDate = "", lstrAssyLine = "", lstrStoreCode = "";
    /**
     * Falls back to 0 through getIntExtra's default when the ShiftId extra is missing.
     */
    int IntShiftNo = 0;

    private DataHandler datHandler;

    private ProgressDialog dialog;
    private ConnectionDetector connectionDetector;
    /**
     * Shown for the duration of the quality-status request and dismissed in both the success and
     * failure callbacks.
     */
    private ProgressDialog Ppdialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_list);
        // Container that receives one inflated row view per returned record.
        lyt_frst = (LinearLayout) findViewById(R.id.lyt_frst);
        layoutInflater = getLayoutInflater();
        txt_header = (TextView) findViewById(R.id.txt_header);
        recyclerView = (RecyclerView) findViewById(R.id.card_recycler_view);

        // Tells the RecyclerView that adapter content changes do not alter its own size, so it can
        // skip full relayouts.
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager llm = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(llm);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        datHandler = new DataHandler(getApplicationContext());

        connectionDetector = new ConnectionDetector(getApplicationContext());
        bodyQualityStatusEntries = new ArrayList<>();

        // The launching screen supplies these extras; the dates must arrive as dd/MM/yyyy for the
        // conversion below to parse them.
        lStrFromDate = getIntent().getStringExtra("FromDateTime");
        lStrToDate = getIntent().getStringExtra("ToDateTime");
        LstrItemCode = getIntent().getStringExtra("LstrItemCode");
        lstrAssyLine = getIntent().getStringExtra("AssyLine");
        lstrStoreCode = getIntent().getStringExtra("StoreCode");
        IntShiftNo = getIntent().getIntExtra("ShiftId", 0);

        txt_header.setText(lstrAssyLine);
        // The header is built before the conversion, so it shows the from-date in the dd/MM/yyyy
        // form it arrived in.
        setHeader("View Records For " + lstrAssyLine + " Date " + lStrFromDate, true, true);
        // Convert the dates from dd/MM/yyyy to MM/dd/yyyy
        SimpleDateFormat sdfSource = new SimpleDateFormat("dd/MM/yyyy");
        SimpleDateFormat sdfDestination = new SimpleDateFormat("MM/dd/yyyy");
        // The request below is sent the month-first form: day and month swap places and the year
        // is kept, so 05/11/yyyy becomes 11/05/yyyy. If the from-date fails to parse, neither
        // value changes; if only the to-date fails, the from-date stays converted and the to-date
        // keeps its original form.
        try {
            lStrFromDate = sdfDestination.format(sdfSource.parse(lStrFromDate));
            lStrToDate = sdfDestination.format(sdfSource.parse(lStrToDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }



        // Called only after the dates have been rewritten, because the request reads lStrFromDate.
        QualityStatus_Select();
    }


    /**
     * Requests the entries for lStrFromDate, lstrStoreCode and IntShiftNo. The result is handled
     * asynchronously in the callback, so this method returns before any rows exist.
     */
    public void QualityStatus_Select() {
        // Uses the app's dark dialog style; setCancelable(false) keeps Back from closing it while
        // the request is pending.
        Ppdialog = new ProgressDialog(this,
                R.style.AppTheme_Dark_Dialog);
        Ppdialog.setIndeterminate(true);
        Ppdialog.setCancelable(false);
        Ppdialog.setMessage("Loading ...");
        Ppdialog.show();
        // Retrofit delivers this callback on the Android main thread, which is why the handlers
        // can inflate and change views directly.
        RestAdapter.getRestAdapter().create(ApiService.class).QualityStatusSelect(lStrFromDate, lstrStoreCode, IntShiftNo, "", new Callback<List<BodyQualityStatusEntry>>() {
            @Override
            public void success(List<BodyQualityStatusEntry> lBodyQualityStatusEntry, Response response) {
                bodyQualityStatusEntries = lBodyQualityStatusEntry;
                Ppdialog.dismiss();

                // A null list shows neither rows nor a message, while an empty list shows a "No
                // Record Found" toast.
                if (bodyQualityStatusEntries != null) {

                    if (bodyQualityStatusEntries.size() > 0) {
                        for (int i = 0; i < bodyQualityStatusEntries.size(); i++) {

                            // With a null parent the row root's layout_ attributes are not
                            // resolved against lyt_frst; the view is attached to the container
                            // only at the end of this iteration.
                            View theInflatedView = layoutInflater.inflate(R.layout.row_infilate, null);

                            relativeLayout1 = (LinearLayout) theInflatedView.findViewById(R.id.relativeLayout1);
                            ShiftNo = (TextView) theInflatedView.findViewById(R.id.Shift_No);
                            ItemCode = (TextView) theInflatedView.findViewById(R.id.Item_Code);
                            OfferNoteNo = (TextView) theInflatedView.findViewById(R.id.Offer_Note_No);
                            InspReportNo = (TextView) theInflatedView.findViewById(R.id.Insp_Report_No);
                            Qty = (TextView) theInflatedView.findViewById(R.id.Qty);
                            AccQty = (TextView) theInflatedView.findViewById(R.id.Acc_Qty);
                            RejQty = (TextView) theInflatedView.findViewById(R.id.Rej_Qty);
                            QtyReworked = (TextView) theInflatedView.findViewById(R.id.Qty_Reworked);
                            AccQtyReworked = (TextView) theInflatedView.findViewById(R.id.Acc_Qty_Reworked);
                            RejQtyReworked = (TextView) theInflatedView.findViewById(R.id.Rej_Qty_Reworked);
                            RejectionReason = (TextView) theInflatedView.findViewById(R.id.Rejection_Reason);
                            Rework_Reason = (TextView) theInflatedView.findViewById(R.id.Rework_Reason);
                            Remark = (TextView) theInflatedView.findViewById(R.id.Remark);
                            EntryBy = (TextView) theInflatedView.findViewById(R.id.EntryBy);
                            VerifiedBy = (TextView) theInflatedView.findViewById(R.id.VerifiedBy);


                            // Concatenating with "" turns numbers into text and turns a null field
                            // into the literal text "null" instead of throwing.
                            ShiftNo.setText("" + bodyQualityStatusEntries.get(i).getShiftNo());
                            ItemCode.setText("" + bodyQualityStatusEntries.get(i).getItemCode());
                            OfferNoteNo.setText("" + bodyQualityStatusEntries.get(i).getOfferNoteNo());
                            InspReportNo.setText("" + bodyQualityStatusEntries.get(i).getInspReportNo());
                            Qty.setText("" + bodyQualityStatusEntries.get(i).getQty());
                            AccQty.setText(""+bodyQualityStatusEntries.get(i).getAccQty());
                            RejQty.setText(""+bodyQualityStatusEntries.get(i).getRejQty());
                            QtyReworked.setText(""+bodyQualityStatusEntries.get(i).getQtyReworked());
                            AccQtyReworked.setText(""+bodyQualityStatusEntries.get(i).getAccQtyReworked());
                            RejQtyReworked.setText(""+bodyQualityStatusEntries.get(i).getRejQtyReworked());
                            Remark.setText(""+bodyQualityStatusEntries.get(i).getRemark());
                            EntryBy.setText(""+bodyQualityStatusEntries.get(i).getEntryBy());

                            // A null verifier and an empty verifier both count as not verified.
                            // Only a non-empty name is shown, and the left-hand icon on the shift
                            // number switches between the two drawables to match.
                            if (bodyQualityStatusEntries.get(i).getVerifiedBy()!=null){
                                if (bodyQualityStatusEntries.get(i).getVerifiedBy().equalsIgnoreCase(""))
                                {
                                    VerifiedBy.setText("Not Verified");
                                    ShiftNo.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(RecordListActivity.this,R.drawable.ic_baseline_disc_full_16), null,null,null);
                                } else {
                                    VerifiedBy.setText(bodyQualityStatusEntries.get(i).getVerifiedBy());
                                    ShiftNo.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(RecordListActivity.this,R.drawable.ic_baseline_verified_user_16), null,null,null);
                                }
                            } else {
                                VerifiedBy.setText("Not Verified");
                                ShiftNo.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(RecordListActivity.this,R.drawable.ic_baseline_disc_full_16), null,null,null);
                            }


                            // The empty list is only a placeholder; it is replaced by the entry's
                            // own list when that is non-null.
                            List<InsertRejection> lListInsertInspectionInput = new ArrayList<>();

                            //Rejection Reasons
                            if (bodyQualityStatusEntries.get(i).getRejections()!=null){
                                lListInsertInspectionInput = bodyQualityStatusEntries.get(i).getRejections();
                                if (lListInsertInspectionInput.size()>0){
                                    // Each rejection becomes "( Qty: n ) reason" followed by a
                                    // newline and a comma. For example, quantities 3 and 2 with
                                    // reasons Dent and Scratch give "( Qty: 3 ) Dent\n,( Qty: 2 )
                                    // Scratch\n,", so each later line starts with a comma.
                                    String lStrRej = "";
                                    for (int j = 0; j < lListInsertInspectionInput.size(); j++) {
                                        InsertRejection LstrList = lListInsertInspectionInput.get(j);
                                        lStrRej += "( Qty: "+LstrList.getRejQty().toString()+" ) "+ LstrList.getRejectionReason().toString() +"\n,";
                                    }
                                    RejectionReason.setText(lStrRej);
                                } else {
                                    RejectionReason.setText("No Reasons");
                                }
                            } else {
                                RejectionReason.setText("No Reasons");
                            }

                            //Rework reasons
                            List<InsertRejection> lListInsertInspectionInputRework = new ArrayList<>();

                            // Rework entries use the same InsertRejection type and the same text
                            // format as rejections, read through getRejQty and getRejectionReason.
                            if (bodyQualityStatusEntries.get(i).getRework()!=null){
                                lListInsertInspectionInputRework = bodyQualityStatusEntries.get(i).getRework();
                                if (lListInsertInspectionInputRework.size()>0){
                                    String lStrRew = "";
                                    for (int j=0; j<lListInsertInspectionInputRework.size();j++){
                                        InsertRejection lReWList = lListInsertInspectionInputRework.get(j);
                                        lStrRew += "( Qty: "+ lReWList.getRejQty().toString()+" ) "+ lReWList.getRejectionReason().toString() + "\n,";
                                    }
                                    Rework_Reason.setText(lStrRew);
                                } else{
                                    Rework_Reason.setText("No Reasons");
                                }
                            } else {
                                Rework_Reason.setText("No Reasons");
                            }
                            // Rows are appended in the order of the response list, so the
                            // on-screen order matches the server's order.
                            lyt_frst.addView(theInflatedView);
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "No Record Found", Toast.LENGTH_SHORT).show();
                    }
                }

                Ppdialog.dismiss();
            }

            @Override
            public void failure(RetrofitError error) {
                // getBodyAs converts the error response body to ErrorResponse. When it yields
                // null, only the final dismiss runs and the user sees no message.
                ErrorResponse errors = (ErrorResponse) error.getBodyAs(ErrorResponse.class);

                if (errors != null) {
                    Ppdialog.dismiss();
                    if (errors.getMessage() != null) {
                        String serverMessage = errors.getMessage();
                        Toast.makeText(getApplicationContext(), serverMessage, Toast.LENGTH_SHORT).show();
                        // Only this exact message, compared without regard to case, sends the user
                        // to LoginActivity. finish removes this screen so that Back does not
                        // return to it.
                        if (serverMessage.equalsIgnoreCase("Invalid Session. Please try to login again.")) {
                            Toast.makeText(getApplicationContext(), serverMessage, Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                }
                // Runs on every failure path, so the dialog is closed even when no error body
                // could be read.
                Ppdialog.dismiss();
            }
        });
    }


    /**
     * Looks the row ids up in the activity's own content view rather than in an inflated row.
     * VerifiedBy is not among the fields it sets.
     */
    private void assignViews() {
        relativeLayout1 = (LinearLayout) findViewById(R.id.relativeLayout1);
        ShiftNo = (TextView) findViewById(R.id.Shift_No);
        ItemCode = (TextView) findViewById(R.id.Item_Code);
        OfferNoteNo = (TextView) findViewById(R.id.Offer_Note_No);
        InspReportNo = (TextView) findViewById(R.id.Insp_Report_No);
        Qty = (TextView) findViewById(R.id.Qty);
        AccQty = (TextView) findViewById(R.id.Acc_Qty);
        RejQty = (TextView) findViewById(R.id.Rej_Qty);
        QtyReworked = (TextView) findViewById(R.id.Qty_Reworked);
        AccQtyReworked = (TextView) findViewById(R.id.Acc_Qty_Reworked);
        RejQtyReworked = (TextView) findViewById(R.id.Rej_Qty_Reworked);
        RejectionReason = (TextView) findViewById(R.id.Rejection_Reason);
        Rework_Reason = (TextView) findViewById(R.id.Rework_Reason);
        Remark = (TextView) findViewById(R.id.Remark);
        EntryBy = (TextView) findViewById(R.id.EntryBy);
    }

}
