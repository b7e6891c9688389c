/*
 * Shows quality-status entries still waiting for verification for one store, shift and date, and
 * lets the user verify them in one step. onCreate reads the filter values from the launching
 * Intent and rewrites the dates from day-first to month-first form. It then calls
 * QualityStatus_Select, which fetches the entries and inflates one row per entry into lyt_frst.
 * The submit button calls QualityStatusVerify only once a non-empty list has loaded; on success it
 * opens MainActivity. Both requests share the Ppdialog field, and both send a session-expired
 * server message back to LoginActivity.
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
import android.widget.Button;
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
import com.cyrobex.assemblylinerejectionreworkregister.Model.MainModel.ConnectionStringResponse;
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

public class VerifyDailyReportListActivity extends BaseActivity {
    /**
     * Row widgets are reassigned on every loop pass in QualityStatus_Select to the views of the
     * newly inflated row, so afterwards they refer only to the last row added.
     */
    private TextView InspReportNo,OfferNoteNo,ShiftNo, ItemCode,Qty,AccQty ,RejQty,QtyReworked,AccQtyReworked,RejQtyReworked,Remark,EntryBy,RejectionReason,VerifiedBy,Rework_Reason;
    private DataHandler datHandler;
    private LinearLayout relativeLayout1;
    TextView txt_header;
    /**
     * Filled from Intent extras in onCreate; lStrFromDate and lStrToDate are then overwritten with
     * their month-first form, and that converted from-date is what both API calls send.
     */
    String lStrFromDate = "", lStrToDate = "", LstrItemCode = "",
            pDtToDate = "",lstrAssyLine= "",lstrStoreCode = "";
    /**
     * Falls back to 0 when the launching Intent carries no "ShiftId" extra.
     */
    int IntShiftNo= 0;
    private ConnectionDetector connectionDetector;
    private LinearLayout lyt_frst;
    private LayoutInflater layoutInflater;
    RecyclerView recyclerView;
    Button btn_Submit;
    /**
     * Ppdialog is replaced by a new instance at the start of each request and dismissed from that
     * request's callbacks.
     */
    private ProgressDialog dialog,Ppdialog;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_daily_report_list);
        lyt_frst = (LinearLayout) findViewById(R.id.lyt_frst);
        layoutInflater = getLayoutInflater();
        txt_header = (TextView) findViewById(R.id.txt_header);
        btn_Submit = (Button) findViewById(R.id.btn_Submit);

        // Layout manager and animator are set here, but rows are shown by adding inflated views to
        // lyt_frst in QualityStatus_Select.
        recyclerView = (RecyclerView) findViewById(R.id.card_recycler_view);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        datHandler = new DataHandler(getApplicationContext());
        connectionDetector = new ConnectionDetector(getApplicationContext());
        // Starting with an empty list means a submit tap before the response arrives hits the size
        // check and shows the toast instead of sending a verify request.
        bodyQualityStatusEntries = new ArrayList<BodyQualityStatusEntry>();

        lStrFromDate = getIntent().getStringExtra("FromDateTime");
        lStrToDate = getIntent().getStringExtra("ToDateTime");
        LstrItemCode = getIntent().getStringExtra("LstrItemCode");
        lstrAssyLine = getIntent().getStringExtra("AssyLine");
        lstrStoreCode = getIntent().getStringExtra("StoreCode");
        IntShiftNo = getIntent().getIntExtra("ShiftId",0);

        txt_header.setText(lstrAssyLine);

        // The header is built before the date conversion below, so it shows the from-date exactly
        // as it arrived in the Intent.
        setHeader("Verify Records For" + " " + lstrAssyLine + " " + "Date" + " " + lStrFromDate, true,true);
        SimpleDateFormat formatter = new SimpleDateFormat(
                "dd/MM/yyyy");

        SimpleDateFormat formatter2 = new SimpleDateFormat(
                "MM/dd/yyyy");
        // Parsing with the day-first pattern and formatting with the month-first one swaps day and
        // month; the from-date is converted first, so if only the to-date fails to parse, the
        // from-date is already changed.
        try {
            lStrFromDate = formatter2.format(formatter
                    .parse(lStrFromDate));

            lStrToDate = formatter2
                    .format(formatter.parse(lStrToDate));
        } catch (ParseException e) {
            // On a ParseException the failed value keeps its received form and is sent to the
            // server unchanged.
            e.printStackTrace();
        }


        // The load starts as soon as the screen is created and returns at once; rows appear later,
        // when the Retrofit callback runs.
        QualityStatus_Select();


        btn_Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The success callback can replace the list with a null response body, so null and
                // empty are both rejected with the same toast.
                if(bodyQualityStatusEntries != null)
                {
                if(bodyQualityStatusEntries.size() > 0)
                {
                    QualityStatusVerify();
                }
                else
                {
                    Toast.makeText(getApplicationContext(),"Empty record not allowed", Toast.LENGTH_SHORT).show();
                }
                }
                else
                {
                    Toast.makeText(getApplicationContext(),"Empty record not allowed", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    /**
     * Holds the most recent server response; success in QualityStatus_Select replaces it
     * wholesale, and the submit handler reads it to decide whether verify may run.
     */
    List<BodyQualityStatusEntry> bodyQualityStatusEntries;
    public  void QualityStatus_Select() {

        // Not cancelable, so the user is blocked until success or failure dismisses it.
        Ppdialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);

        Ppdialog.setIndeterminate(true);
        Ppdialog.setCancelable(false);
        Ppdialog.setMessage("Loading ...");
        Ppdialog.show();

        final ApiService api = RestAdapter.getRestAdapter().create(
                ApiService.class);

        // Sends the converted from-date, the store code, the shift id and an empty fourth
        // argument; the callback builds the UI from whatever list the server returns.
        api.QualityStatusPendingForVerification(lStrFromDate,lstrStoreCode,
                IntShiftNo,"",new Callback<List<BodyQualityStatusEntry>>() {
                    @Override
                    public void success(List<BodyQualityStatusEntry> QualityStatusEntry,
                                        Response response) {
                        bodyQualityStatusEntries = QualityStatusEntry;

                        // Dismissed again at the end of this method, so the dialog is gone on
                        // every success path, including the empty and null ones.
                        Ppdialog.dismiss();
                        if(bodyQualityStatusEntries != null)
                        {
                            if(bodyQualityStatusEntries.size() > 0)
                            {
                                // Children already in lyt_frst are never removed, so calling this
                                // method a second time appends a second copy of every row.
                                for (int i = 0; i < bodyQualityStatusEntries.size(); i++) {
                                    // Inflated with no parent and attached later by
                                    // lyt_frst.addView, after every field of the row has been set.
                                    View view = layoutInflater.inflate(
                                            R.layout.row_infilate, null);
                                    relativeLayout1 = (LinearLayout) view.findViewById(R.id.relativeLayout1);
                                    ShiftNo = (TextView) view.findViewById(R.id.Shift_No);
                                    ItemCode = (TextView) view.findViewById(R.id.Item_Code);
                                    OfferNoteNo = (TextView) view.findViewById(R.id.Offer_Note_No);
                                    InspReportNo = (TextView) view.findViewById(R.id.Insp_Report_No);
                                    Qty = (TextView) view.findViewById(R.id.Qty);
                                    AccQty = (TextView) view.findViewById(R.id.Acc_Qty);
                                    RejQty = (TextView) view.findViewById(R.id.Rej_Qty);
                                    QtyReworked = (TextView) view.findViewById(R.id.Qty_Reworked);
                                    AccQtyReworked = (TextView) view.findViewById(R.id.Acc_Qty_Reworked);
                                    RejQtyReworked = (TextView) view.findViewById(R.id.Rej_Qty_Reworked);
                                    RejectionReason = (TextView) view.findViewById(R.id.Rejection_Reason);
                                    Remark = (TextView) view.findViewById(R.id.Remark);
                                    EntryBy = (TextView) view.findViewById(R.id.EntryBy);
                                    VerifiedBy = (TextView) view.findViewById(R.id.VerifiedBy);
                                    Rework_Reason = (TextView) view.findViewById(R.id.Rework_Reason);

                                    // Appending "" turns each value into a String, so a null field
                                    // shows the text "null".
                                    ShiftNo.setText(bodyQualityStatusEntries.get(i).getShiftNo()+"");
                                    ItemCode.setText(bodyQualityStatusEntries.get(i).getItemCode() + "");
                                    OfferNoteNo.setText(bodyQualityStatusEntries.get(i).getOfferNoteNo() + "");
                                    InspReportNo.setText(bodyQualityStatusEntries.get(i).getInspReportNo() +"");
                                    Qty.setText(bodyQualityStatusEntries.get(i).getQty() +"");
                                    AccQty.setText(bodyQualityStatusEntries.get(i).getAccQty() +"");
                                    RejQty.setText(bodyQualityStatusEntries.get(i).getRejQty() +"");
                                    QtyReworked.setText(bodyQualityStatusEntries.get(i).getQtyReworked() +"");
                                    AccQtyReworked.setText(bodyQualityStatusEntries.get(i).getAccQtyReworked() +"");
                                    RejQtyReworked.setText(bodyQualityStatusEntries.get(i).getRejQtyReworked() +"");
                                    Remark.setText(bodyQualityStatusEntries.get(i).getRemark() +"");
                                    EntryBy.setText(bodyQualityStatusEntries.get(i).getEntryBy() +"");
                                    // A null or empty verifier both show "Not Verified" with the
                                    // disc icon beside the shift number; any other value shows the
                                    // verifier's name with the verified-user icon.
                                    if(bodyQualityStatusEntries.get(i).getVerifiedBy() != null)
                                    {
                                        if(bodyQualityStatusEntries.get(i).getVerifiedBy().equalsIgnoreCase(""))
                                        {
                                            VerifiedBy.setText("Not Verified");

                                            ShiftNo.setCompoundDrawablesWithIntrinsicBounds(
                                                    ContextCompat.getDrawable(VerifyDailyReportListActivity.this, R.drawable.ic_baseline_disc_full_16), null, null, null);
                                        }
                                        else
                                        {
                                            VerifiedBy.setText(bodyQualityStatusEntries.get(i).getVerifiedBy() +"");

                                            ShiftNo.setCompoundDrawablesWithIntrinsicBounds(
                                                    ContextCompat.getDrawable(VerifyDailyReportListActivity.this, R.drawable.ic_baseline_verified_user_16), null, null, null);
                                        }
                                    }
                                    else
                                    {
                                        VerifiedBy.setText("Not Verified");

                                        ShiftNo.setCompoundDrawablesWithIntrinsicBounds(
                                                ContextCompat.getDrawable(VerifyDailyReportListActivity.this, R.drawable.ic_baseline_disc_full_16), null, null, null);
                                    }

                                    // The empty list is only a placeholder; it is replaced by the
                                    // entry's own rejections when those are present.
                                    List<InsertRejection> lListRejections = new ArrayList<InsertRejection>();
                                    if(bodyQualityStatusEntries.get(i).getRejections() != null) {
                                        lListRejections = bodyQualityStatusEntries.get(i).getRejections();


                                        if (lListRejections.size() > 0) {
                                            String RejectionReasons = "";
                                            String rejection = "";
                                            // Each rejection adds "( Qty: n ) reason" and then a
                                            // newline and a comma. For example, quantities 3 and 1
                                            // with reasons A and B give "( Qty: 3 ) A\n,( Qty: 1 )
                                            // B\n,", so the second line starts with a comma and a
                                            // lone comma ends the text.
                                            for (int j = 0; j < lListRejections.size(); j++) {
                                                InsertRejection ORejections = lListRejections.get(j);
                                                rejection = ORejections.getRejectionReason().toString();
                                                rejection = rejection + "\n,";
                                                RejectionReasons = RejectionReasons + "( Qty: "+ORejections.getRejQty().toString()+" )"+" "+rejection;
                                            }
                                            RejectionReason.setText(RejectionReasons + "");
                                        }
                                        else {
                                            // An empty list and a null list both end in "No
                                            // Reasons".
                                            RejectionReason.setText("No Reasons");
                                        }
                                    }
                                    else
                                    {
                                        RejectionReason.setText("No Reasons");
                                    }
                                    // Rework entries use the same InsertRejection type and the
                                    // same text format as rejections, with the quantity read
                                    // through getRejQty.
                                    List<InsertRejection> lListReworks = new ArrayList<InsertRejection>();
                                    if(bodyQualityStatusEntries.get(i).getRework() != null) {
                                        lListReworks =bodyQualityStatusEntries.get(i).getRework();
                                        if (lListReworks.size() > 0) {
                                            String RejectionReasons = "";
                                            String rejection = "";
                                            for (int j = 0; j < lListReworks.size(); j++) {
                                                InsertRejection ORejections = lListReworks.get(j);
                                                rejection = ORejections.getRejectionReason().toString();
                                                rejection = rejection + "\n,";
                                                RejectionReasons = RejectionReasons + "( Qty: "+ORejections.getRejQty().toString()+" )"+" "+rejection;
                                            }
                                            Rework_Reason.setText(RejectionReasons + "");
                                        }
                                        else {
                                            Rework_Reason.setText("No Reasons");
                                        }
                                    }
                                    else
                                    {
                                        Rework_Reason.setText("No Reasons");
                                    }
                                    // The row is added to the screen only after every field has
                                    // been filled, in response order.
                                    lyt_frst.addView(view);
                                }
                            }
                            else
                            {
                                // An empty response adds no rows and only shows this toast.
                                Toast.makeText(getApplicationContext(), "No Record Found",Toast.LENGTH_SHORT).show();
                            }
                        }
                        else
                        {
                            Toast.makeText(getApplicationContext(), "No Record Found",Toast.LENGTH_SHORT).show();
                        }
                        Ppdialog.dismiss();

                    }
                    @Override
                    public void failure(RetrofitError error) {
                        // getBodyAs gives null when the error has no parsable body, for example
                        // when no response arrived; then no message is shown and only the final
                        // dismiss runs.
                        ErrorResponse errorResponse = (ErrorResponse) error.getBodyAs(ErrorResponse.class);
                        if(errorResponse != null)
                        {
                            Ppdialog.dismiss();
                            if(errorResponse.getMessage() != null)
                            {
                                String message = errorResponse.getMessage();
                                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                                // A case-insensitive match on this exact server text is the only
                                // thing that triggers logout. The message is toasted twice, then
                                // LoginActivity opens and this screen finishes.
                                if(message.equalsIgnoreCase("Invalid Session. Please try to login again."))
                                {
                                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            }
                        }

                        // Runs on every failure path, so the dialog closes even when no error body
                        // could be read.
                        Ppdialog.dismiss();

                    }
                });

    }
    /**
     * Looks the row widgets up in the activity's own content view rather than in an inflated row,
     * and leaves VerifiedBy and Rework_Reason unassigned.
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
        Remark = (TextView) findViewById(R.id.Remark);
        EntryBy = (TextView) findViewById(R.id.EntryBy);

    }

    /**
     * Reached only from the submit button after a non-empty list has loaded; it sends the same
     * date, store and shift as the load rather than the individual entries.
     */
    public  void QualityStatusVerify() {

        Ppdialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);

        Ppdialog.setIndeterminate(true);
        Ppdialog.setCancelable(false);
        Ppdialog.setMessage("Loading ...");
        Ppdialog.show();

        final ApiService api = RestAdapter.getRestAdapter().create(
                ApiService.class);

        // Sends the converted from-date, the store code and the shift id, plus two empty string
        // arguments.
        api.QualityStatusVerify(lStrFromDate,lstrStoreCode,
                IntShiftNo,"","",new Callback<ConnectionStringResponse>() {
                    @Override
                    public void success(ConnectionStringResponse connectionStringResponse,
                                        Response response) {
                        Ppdialog.dismiss();
                        if (connectionStringResponse != null) {
                            // Only HTTP 200 leads on to MainActivity; any other status in the
                            // success callback leaves the user here with the server's message.
                            if (response.getStatus() == 200) {

                                Toast.makeText(getApplicationContext(),
                                        connectionStringResponse.getMessage(), Toast.LENGTH_SHORT)
                                        .show();

                                // MainActivity is not imported, so it resolves to this same
                                // Activity package; finish removes this screen from the back
                                // stack.
                                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                Toast.makeText(getApplicationContext(),
                                        connectionStringResponse.getMessage(), Toast.LENGTH_SHORT)
                                        .show();
                            }
                        }

                        // Covers the null-body case, where neither toast runs.
                        Ppdialog.dismiss();

                    }
                    @Override
                    public void failure(RetrofitError error) {

                        // Same handling as the load failure: a readable message is toasted, and
                        // the session-expired text also sends the user to LoginActivity.
                        ErrorResponse errorResponse = (ErrorResponse) error.getBodyAs(ErrorResponse.class);
                        if(errorResponse != null)
                        {
                            Ppdialog.dismiss();
                            if(errorResponse.getMessage() != null)
                            {
                                String message = errorResponse.getMessage();
                                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                                if(message.equalsIgnoreCase("Invalid Session. Please try to login again."))
                                {
                                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            }
                        }

                        // Closes the dialog when the error body is null or carries no message.
                        Ppdialog.dismiss();
                    }
                });

    }

}
