/*
 * Collects rework reason rows whose quantities must add up to the rework quantity passed in the
 * "ReworkQty" extra, then stores them as JSON in the default shared preferences under "reworklist"
 * and closes. On start it loads the reason list from the server through Retrofit into
 * RejectionReasonss. Tapping the reason field opens a searchable dialog over that list, where
 * several reasons can be ticked; their descriptions and codes are joined into comma-terminated
 * strings. Add checks the reason and quantity, appends an InsertRejection to
 * ADDRejectionReasonsilslist, rebuilds the list adapter and reloads the reasons. Submit checks the
 * total against the rework quantity, and Back saves an empty list under the same key.
 */
package com.cyrobex.assemblylinerejectionreworkregister.Activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.cyrobex.assemblylinerejectionreworkregister.Adapter.AddRejectionAdapter;
import com.cyrobex.assemblylinerejectionreworkregister.Adapter.NewSearchAdapter;
import com.cyrobex.assemblylinerejectionreworkregister.Adapter.RejectionAdapter;
import com.cyrobex.assemblylinerejectionreworkregister.ApiService.ApiService;
import com.cyrobex.assemblylinerejectionreworkregister.BaseActivity.BaseActivity;
import com.cyrobex.assemblylinerejectionreworkregister.LoginView.LoginActivity;
import com.cyrobex.assemblylinerejectionreworkregister.Model.InsertRejection;
import com.cyrobex.assemblylinerejectionreworkregister.Model.MainModel.ErrorResponse;
import com.cyrobex.assemblylinerejectionreworkregister.Model.RejectionReasons;
import com.cyrobex.assemblylinerejectionreworkregister.R;
import com.cyrobex.assemblylinerejectionreworkregister.RestAdapter.RestAdapter;
import com.cyrobex.assemblylinerejectionreworkregister.multiselectionspinner.MultiSelectionSpinner;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Extends BaseActivity, which supplies the setHeader call used in onCreate.
 */
public class ReworkReasonActivity extends BaseActivity {

    private RelativeLayout lytMain;
    private RelativeLayout topHeaderss;
    private LinearLayout linearLayout;
    private ViewStub vsHeader;

    /**
     * Holds the reasons from the latest server response. Each successful load replaces the whole
     * list, and the selection dialog builds its adapter over whatever list is here when it opens.
     */
    private List<RejectionReasons> RejectionReasonss;
    private LinearLayout lytPartno;
    private TextView txtLblPartNo;
    private TextView AutoStore;
    private LinearLayout lytRejetion;
    private TextView txtLblRejection;
    private TextView AutoReasonForRejection;
    private LinearLayout lytQty;
    private TextView txtQty;
    private EditText AutoQuantity;
    private Button btnAdd;
    private ProgressDialog Ppdialog;
    private LinearLayout relativeLayout1;
    private TextView lblTxtPartNo;
    private TextView lblTxtQuantity;
    private TextView txtLblDelete;
    private RecyclerView cardRecyclerView;
    private LinearLayout bottomLinearLayoutId;
    private Button btnSubmit;
    String ReasonCode = "";
    private RecyclerView.LayoutManager mLayoutManager;
    private NewSearchAdapter mAdapter;
    private RecyclerView mRecyclerView;
    SearchView searchView;



    AddRejectionAdapter rejectionItemAdapter;
    /**
     * Rows added with the Add button. The row adapter is rebuilt over this same list object after
     * every add.
     */
    private List<InsertRejection> ADDRejectionReasonsilslist;

    RejectionAdapter rejectionAdapter;

    MultiSelectionSpinner multiSelectionSpinner;

    ArrayList<String> alphabetsList;


    /**
     * Findviewbyid
     */

    private void assignViews() {
        lytMain = (RelativeLayout) findViewById(R.id.lyt_main);
        vsHeader = (ViewStub) findViewById(R.id.vsHeader);
        topHeaderss = (RelativeLayout) findViewById(R.id.top_headerss);
        linearLayout = (LinearLayout) findViewById(R.id.linearLayout);
        lytPartno = (LinearLayout) findViewById(R.id.lyt_partno);
        txtLblPartNo = (TextView) findViewById(R.id.txt_lbl_partNo);
        AutoStore = (TextView) findViewById(R.id.Auto_Store);
        lytRejetion = (LinearLayout) findViewById(R.id.lyt_Rejetion);
        txtLblRejection = (TextView) findViewById(R.id.txt_lblRejection);
        AutoReasonForRejection = (TextView) findViewById(R.id.Auto_Reason_for_Rejection);
        lytQty = (LinearLayout) findViewById(R.id.lyt_Qty);
        txtQty = (TextView) findViewById(R.id.txt_Qty);
        AutoQuantity = (EditText) findViewById(R.id.Auto_Quantity);
        btnAdd = (Button) findViewById(R.id.btn_Add);
        relativeLayout1 = (LinearLayout) findViewById(R.id.relativeLayout1);
        lblTxtPartNo = (TextView) findViewById(R.id.lbl_txt_PartNo);
        lblTxtQuantity = (TextView) findViewById(R.id.lbl_txt_Quantity);
        txtLblDelete = (TextView) findViewById(R.id.txt_lbl_delete);


        cardRecyclerView = (RecyclerView) findViewById(R.id.card_recycler_view);
        bottomLinearLayoutId = (LinearLayout) findViewById(R.id.bottom_linear_layout_id);
        btnSubmit = (Button) findViewById(R.id.btn_Submit);
    }

    /**
     * The raw "ReworkQty" extra. Add and Submit parse it again each time with Float.parseFloat, so
     * the limit always passes through float precision before it is compared as a double.
     */
    String lStrReworkQty = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rework_reason);
        setHeader("Rework Reason", true, true);
        assignViews();
        ADDRejectionReasonsilslist = new ArrayList<>();
        alphabetsList = new ArrayList<String>();
        RejectionReasonss = new ArrayList<RejectionReasons>();
        // Read before any listener is set, because both button handlers and the quantity label
        // depend on it.
        lStrReworkQty = getIntent().getStringExtra("ReworkQty");
        // An empty extra is shown as 0.0. With that limit, every positive entry fails the
        // EnteredQty > QtyLimit check, so no row can be added.
        if(lStrReworkQty.equalsIgnoreCase(""))
        {
            AutoStore.setText("0.0");


        }else
        {
            // The parsed value is not kept, but the parse throws NumberFormatException on
            // non-numeric text before that text reaches the label.
            float qty=  Float.parseFloat(lStrReworkQty);
            // Add reads this label back as QtyLimit, so the text shown here is the cap for a
            // single entry.
            AutoStore.setText(lStrReworkQty);

        }



        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Totalrejection adds up the quantities of all rows added so far; it stays 0 when
                // no rows exist.
                double rejectionQty=0,Totalrejection=0;
                if (rejectionItemAdapter != null && rejectionItemAdapter.getallrecords() != null
                        && rejectionItemAdapter.getallrecords().size() > 0)
                {
                    List<InsertRejection> Rejectionlist = rejectionItemAdapter.getallrecords();
                    for (int i = 0; i < Rejectionlist.size(); i++) {
                        Totalrejection = Totalrejection + Rejectionlist.get(i).getQty();

                    }
                }
                // Taken from the extra, not from the label. With an empty extra and no rows, 0
                // equals 0, so the sum check passes and the flow ends at the "Empty Not Allowed"
                // toast below.
                rejectionQty = lStrReworkQty.equalsIgnoreCase("") ? 0 : Float.parseFloat(lStrReworkQty);

                // Submit is allowed only when the rows add up to exactly the rework quantity. For
                // example, with a rework quantity of 5, rows of 2 and 3 pass, but a single row of
                // 2 shows the toast. Float rounding is allowed for, within half a thousandth.
                if (Math.abs(Totalrejection - rejectionQty) < 0.0005)
                {
                    // Each of the three nested checks for a missing adapter, null records or no
                    // rows ends in the same "Empty Not Allowed" toast.
                    if (rejectionItemAdapter != null)
                    {
                        if (rejectionItemAdapter.getallrecords() != null)
                        {
                            if (rejectionItemAdapter.getallrecords().size() > 0)
                            {
                                List<InsertRejection> Rejectionlist = rejectionItemAdapter.getallrecords();
                                // Written before finish so that the accepted rows are stored under
                                // "reworklist" by the time the screen closes.
                                saveRejections(Rejectionlist ,"reworklist");

                                Gson gson = new Gson();
                                // This serialized copy is only written to the log; the stored copy
                                // comes from saveRejections.
                                String appUpdateBody = gson.toJson(Rejectionlist);
                                Log.d("appUpdateBody", appUpdateBody);
                                finish();

                            } else {
                                Toast.makeText(ReworkReasonActivity.this.getApplicationContext(), "Empty Not Allowed", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(ReworkReasonActivity.this.getApplicationContext(), "Empty Not Allowed", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(ReworkReasonActivity.this.getApplicationContext(), "Empty Not Allowed", Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    Toast.makeText(ReworkReasonActivity.this.getApplicationContext(), "Enter Entered Qty should  Equal to Rework Qty", Toast.LENGTH_SHORT).show();
                }


            }
        });

        // Checks run in a fixed order: reason empty, reason still the placeholder, quantity empty,
        // quantity not positive, quantity above the per-entry cap, then the running total. The
        // first failure sets an error and stops the add.
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AutoReasonForRejection.setError(null);
                String Qty = AutoQuantity.getText().toString();
                // The cap comes from the label set in onCreate; an empty label counts as 0.
                double QtyLimit = AutoStore.getText().toString().equalsIgnoreCase("") ? 0 :   Double.parseDouble(AutoStore.getText().toString());
                // Float.parseFloat widened to double keeps float error. For example, "2.1" becomes
                // 2.0999999046325684, which is why the comparisons below allow 0.0005 of slack.
                double EnteredQty = Qty.equalsIgnoreCase("")?0: Float.parseFloat(Qty);

                if (AutoReasonForRejection.getText().toString().equalsIgnoreCase("")) {
                    AutoReasonForRejection.setError("Enter Rework Reason");
                }
                // The "Select Rework" placeholder counts as no reason, like the empty text above.
                else if (AutoReasonForRejection.getText().toString().equalsIgnoreCase("Select Rework")) {
                    AutoReasonForRejection.setError(null);
                    AutoReasonForRejection.setError("Enter Rework Reason");
                } else if (Qty.equalsIgnoreCase("")) {
                    AutoReasonForRejection.setError(null);
                    AutoQuantity.setError("Enter Rework Qty");

                }else if (EnteredQty<=0)
                {
                    AutoReasonForRejection.setError(null);
                    AutoQuantity.setError(null);
                    AutoQuantity.setError("Enter Rework Qty should be greater than 0");
                }
                else if(EnteredQty>QtyLimit+0.0005)
                {
                    AutoQuantity.setError(null);
                    AutoQuantity.setError("Enter Enter Qty should not be greater than Rework Qty");
                }
                else {
                    AutoReasonForRejection.setError(null);
                    AutoQuantity.setError(null);
                    double ActualQty = 0;
                    // ActualQty is the sum of the rows already added, or 0 if there are none yet.
                    if (rejectionItemAdapter != null)
                    {
                        if (rejectionItemAdapter.getallrecords() != null)
                        {
                            if (rejectionItemAdapter.getallrecords().size() > 0)
                            {
                                List<InsertRejection> Rejectionlist = rejectionItemAdapter.getallrecords();
                                for (int i = 0; i < Rejectionlist.size(); i++) {
                                    ActualQty = ActualQty + Rejectionlist.get(i).getQty();
                                }
                            }
                        }
                    }

                    double rejectionQty = lStrReworkQty.equalsIgnoreCase("") ? 0 : Float.parseFloat(lStrReworkQty);
                    double SumofQty = ActualQty;

                    // SumofQty ends up as the existing total plus the new entry. For example, with
                    // a rework quantity of 5 and rows of 2 and 2, entering 2 gives 6, which is
                    // above 5.0005, so the toast is shown and nothing is added.
                    if (SumofQty == 0) {
                        SumofQty = SumofQty + Double.parseDouble(Qty);



                    } else {
                        SumofQty = SumofQty + Double.parseDouble(Qty);
                    }

                    if (SumofQty <= rejectionQty + 0.0005) {
                        InsertRejection addrejection = new InsertRejection();
                        addrejection.setRejectionReason(AutoReasonForRejection.getText().toString());
                        // The entered quantity is stored as a float in both qty and rejQty.
                        addrejection.setQty(Float.parseFloat(Qty));
                        addrejection.setRejQty(Float.parseFloat(Qty));
                        // This is the comma-terminated code string from the last Done in the
                        // dialog; two ticked codes A and B give "A,B,".
                        addrejection.setReasonCode(SendReasonCode);

                        ADDRejectionReasonsilslist.add(addrejection);
                        // A new adapter is built over the whole list on every add instead of
                        // updating the old one, so the RecyclerView always shows the full list.
                        rejectionItemAdapter = new AddRejectionAdapter(ReworkReasonActivity.this, (ArrayList<InsertRejection>) ADDRejectionReasonsilslist);
                        cardRecyclerView.setHasFixedSize(true);
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                        cardRecyclerView.setLayoutManager(mLayoutManager);
                        cardRecyclerView.setItemAnimator(new DefaultItemAnimator());
                        cardRecyclerView.setAdapter(rejectionItemAdapter);
                        cardRecyclerView.setHasFixedSize(true);
                        ReasonCode = "";
                        // Resetting the field to the placeholder makes the Add checks reject the
                        // next row until a reason is chosen again.
                        AutoReasonForRejection.setText("Select Rework");
                        AutoQuantity.setText("");
                        // Fetches the reasons again, which replaces RejectionReasonss with the new
                        // response before the dialog next opens.
                        GetRejectionReasons();
                    } else {
                        Toast.makeText(getApplicationContext(), "Enter Enter Qty should not be greater than Rework Qty", Toast.LENGTH_SHORT).show();

                    }


                }
            }
        });

        // First load of the reasons; the dialog shows the list that is held at the moment it
        // opens.
        GetRejectionReasons();

        // The reason field is filled only through the selection dialog.
        AutoReasonForRejection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog();
            }
        });


    }


    /**
     * Calls super first, then writes an empty list ("[]" in Gson form) under "reworklist". Leaving
     * with Back therefore replaces any rows saved earlier under that key.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        List<InsertRejection> Rejectionlist = new ArrayList<>();
        saveRejections(Rejectionlist,"reworklist");
       finish();
    }

/**
 * Loads the rework reasons from the server.
 */
    public void GetRejectionReasons() {


        // The progress dialog cannot be cancelled, so the screen stays blocked until the success
        // or failure callback dismisses it.
        Ppdialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        Ppdialog.setIndeterminate(true);
        Ppdialog.setCancelable(false);
        Ppdialog.setMessage("Loading Rework Reason...");
        Ppdialog.show();
        RestAdapter.getRestAdapter().create(ApiService.class)
                .GetRejectionReasons(new Callback<List<RejectionReasons>>() {
                    @Override
                    public void success(List<RejectionReasons> getRejectionReasonList, Response response) {
                        // A returned empty list shows "No Record Found"; a null list is stored as
                        // it is, with no toast.
                        RejectionReasonss = getRejectionReasonList;
                        if (RejectionReasonss != null) {
                            if (RejectionReasonss.size() <= 0) {
                                Toast.makeText(getApplicationContext(), "No Record Found", Toast.LENGTH_SHORT).show();
                            }
                        }
                        Ppdialog.dismiss();
                    }
                    @Override
                    public void failure(RetrofitError error) {
                        // The error body is read as ErrorResponse. When it cannot be read, only
                        // the final dismiss runs and no message is shown.
                        ErrorResponse errorResponse = (ErrorResponse) error.getBodyAs(ErrorResponse.class);
                        if (errorResponse != null) {
                            Ppdialog.dismiss();
                            if (errorResponse.getMessage() != null) {
                                String msg = errorResponse.getMessage();
                                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                                // This exact session message sends the user to LoginActivity and
                                // closes this screen.
                                if (msg.equalsIgnoreCase("Invalid Session. Please try to login again.")) {
                                    Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            }
                        }
                        Ppdialog.dismiss();
                    }
                });



    }


    /**
     * Appends the description of each current reason to alphabetsList and returns that same list.
     * The list is not cleared first, so every call adds to what earlier calls put there.
     */
    private List getItems() {


        for (int i = 0; i < RejectionReasonss.size(); i++) {

            alphabetsList.add(RejectionReasonss.get(i).getReasonDesc());
        }
        return alphabetsList;
    }

    /**
     * Comma-terminated descriptions and codes from the last Done in the dialog. The code string is
     * stored in each row by Add, and both strings are cleared whenever the dialog opens.
     */
    private String SendReasonDesc="",SendReasonCode="";


    /**
     * Shows a searchable multi-select list of reasons. The chosen descriptions and codes are
     * cleared on open, so if the dialog is cancelled both stay empty and the field shows its prompt.
     */
    public void showDialog() {

        SendReasonDesc = "";
        SendReasonCode = "";
        // Because the dialog cannot be cancelled, only the Cancel button or a successful Done
        // closes it.
        final Dialog dialog = new Dialog(ReworkReasonActivity.this);
        dialog.setCancelable(false);
        dialog.setTitle("Rework Reason"+"\n\n ");
        dialog.setContentView(R.layout.dailouge_list);
        searchView = (SearchView) dialog.findViewById(R.id.seachview);
        mRecyclerView = (RecyclerView) dialog.findViewById(R.id.my_recycler_view);
        Button done = (Button) dialog.findViewById(R.id.btnShow);
        Button cancel = (Button) dialog.findViewById(R.id.btnCancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Putting back the placeholder means Add reports a missing reason after a cancel.
                AutoReasonForRejection.setText("Select Rework");
            }
        });

        // use a linear layout manager
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(ReworkReasonActivity.this));

        // specify an adapter
        mAdapter = new NewSearchAdapter((ArrayList<RejectionReasons>) RejectionReasonss);
        // The adapter is built over the current reason list on every opening, so ticks show
        // whatever selected state those objects hold.
        mRecyclerView.setAdapter(mAdapter);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (mAdapter != null) {
                    // Each keystroke filters the visible rows through the adapter's Filter;
                    // returning true marks the change as handled.
                    mAdapter.getFilter().filter(newText);
                }
                return true;
            }
        });
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Selections are read back from the adapter's records rather than from
                // RejectionReasonss.
                List<RejectionReasons> records = mAdapter.getRejectionReasonsist();
                JSONArray array = new JSONArray();
                JSONObject jObject = new JSONObject();
                String reason = "", msges = "", code = "";
                reason = "";
                msges = "";
                code = "";
                // For each ticked record, the description and the code are each followed by a
                // comma. For example, ticking "Scratch" (S1) and "Dent" (D2) gives reason
                // "Scratch,Dent," and code "S1,D2,". msges is used only to tell whether anything
                // was ticked.
                for (int i = 0; i < records.size(); i++) {
                    RejectionReasons record = records.get(i);
                    if (record.isSelected()) {

                        msges = msges + "\n" + record.getReasonDesc().toString() + "\n" + record.getReasonCode().toString();
                        code = code + record.getReasonCode().toString() + ",";
                        reason = reason + record.getReasonDesc().toString() + ",";
                    }

                }
                // With nothing ticked, an alert is shown and the selection dialog stays open, so
                // the earlier cleared values stay empty.
                if (msges.equalsIgnoreCase("")) {

                    AlertDialog.Builder builder1 = new AlertDialog.Builder(ReworkReasonActivity.this);
                    builder1.setTitle("Oops");
                    builder1.setIcon(R.drawable.smile);
                    builder1.setMessage("Please select atleast one Reason !").setCancelable(
                            false).setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });

                    AlertDialog alert11 = builder1.create();
                    alert11.show();

                } else {
                    // The dialog closes only once at least one reason is ticked, and then the
                    // joined strings are kept for Add.
                    dialog.dismiss();
                    SendReasonDesc = reason;
                    SendReasonCode = code;
                    AutoReasonForRejection.setText(SendReasonDesc.toString());


                }

            }
        });

        dialog.show();
    }




    /**
     * Serializes the list with Gson and stores the JSON string under keyname in the default shared
     * preferences. apply updates the in-memory preferences at once and writes them to disk in the
     * background, so the call does not block before finish.
     */
    public void saveRejections(List<InsertRejection> rejectionlist,String keyname) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(rejectionlist);
        editor.putString(keyname, json);
        editor.apply();
    }
}
