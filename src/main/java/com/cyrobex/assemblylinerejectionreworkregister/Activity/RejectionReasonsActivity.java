/*
 * Lets the user split a rejection quantity, passed in through the "RejectionQty" intent extra,
 * across one or more rejection reasons. Reasons are fetched from the server with Retrofit into
 * RejectionReasonss. Tapping the reason field opens a searchable dialog, and the reasons ticked
 * there become a comma-joined description and code pair. Add checks the typed quantity against the
 * running total, appends an InsertRejection and fetches the reasons again. Submit succeeds only
 * when the listed quantities sum to the rejection quantity, and then stores them as JSON under
 * "rejlist" in the default shared preferences; pressing back stores an empty list under that key
 * instead.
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

public class RejectionReasonsActivity  extends BaseActivity {

    private RelativeLayout lytMain;
    private ViewStub vsHeader;
    private RelativeLayout topHeaderss;
    private LinearLayout linearLayout;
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
    private LinearLayout relativeLayout1;
    private TextView lblTxtPartNo;
    private TextView lblTxtQuantity;
    private TextView txtLblDelete;
    private RecyclerView cardRecyclerView;
    private LinearLayout bottomLinearLayoutId;
    private Button btnSubmit;
    private ProgressDialog Ppdialog;
    RejectionAdapter rejectionAdapter;
    AddRejectionAdapter rejectionItemAdapter;
    private NewSearchAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Reasons from the last successful fetch; the whole list is replaced on each fetch and handed
     * to the dialog adapter, so a dialog opened before the first fetch returns shows the empty
     * list created in onCreate.
     */
    private List<RejectionReasons> RejectionReasonss;
    /**
     * Entries added so far; every AddRejectionAdapter built on Add wraps this same list, which is
     * created as an ArrayList so the cast when building the adapter holds.
     */
    private List<InsertRejection> ADDRejectionReasonsilslist;
    ArrayList<String> alphabetsList;
    SearchView searchView;
    MultiSelectionSpinner multiSelectionSpinner;
    String ReasonCode="";
    /**
     * Rejection quantity from the intent extra, kept as text; Add and Submit each parse it again
     * and treat an empty string as zero.
     */
    String lStrRejectionQty="";
    /**
     * Comma-terminated descriptions and codes of the reasons accepted in the last dialog; for
     * example, two ticked reasons with codes R1 and R2 give "R1,R2,". The code string is what each
     * new entry stores.
     */
    private String SendReasonDesc="",SendReasonCode="";
    /**
     * Binds the layout's views to fields; onCreate calls it right after setContentView, and every
     * listener below depends on these references being set.
     */
    private void assignViews() {
        lytMain = (RelativeLayout)findViewById(R.id.lyt_main);
        vsHeader = (ViewStub)findViewById(R.id.vsHeader);
        topHeaderss = (RelativeLayout)findViewById(R.id.top_headerss);
        linearLayout = (LinearLayout)findViewById(R.id.linearLayout);
        lytPartno = (LinearLayout)findViewById(R.id.lyt_partno);
        txtLblPartNo = (TextView)findViewById(R.id.txt_lbl_partNo);
        AutoStore = (TextView)findViewById(R.id.Auto_Store);
        lytRejetion = (LinearLayout)findViewById(R.id.lyt_Rejetion);
        txtLblRejection = (TextView)findViewById(R.id.txt_lblRejection);
        AutoReasonForRejection = (TextView)findViewById(R.id.Auto_Reason_for_Rejection);
        lytQty = (LinearLayout)findViewById(R.id.lyt_Qty);
        txtQty = (TextView)findViewById(R.id.txt_Qty);
        AutoQuantity = (EditText)findViewById(R.id.Auto_Quantity);
        btnAdd = (Button)findViewById(R.id.btn_Add);
        relativeLayout1 = (LinearLayout)findViewById(R.id.relativeLayout1);
        lblTxtPartNo = (TextView)findViewById(R.id.lbl_txt_PartNo);
        lblTxtQuantity = (TextView)findViewById(R.id.lbl_txt_Quantity);
        txtLblDelete = (TextView)findViewById(R.id.txt_lbl_delete);
        cardRecyclerView = (RecyclerView)findViewById(R.id.card_recycler_view);
        bottomLinearLayoutId = (LinearLayout)findViewById(R.id.bottom_linear_layout_id);
        btnSubmit = (Button)findViewById(R.id.btn_Submit);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rejection_reasons);
        setHeader("Rejection Reason",true ,true);
        assignViews();

        // The lists are created before any listener or fetch can run, so Add, Submit and the
        // dialog find them non-null.
        ADDRejectionReasonsilslist=new ArrayList<>();
        alphabetsList=new ArrayList<>();
        RejectionReasonss=new ArrayList<>();

       lStrRejectionQty=getIntent().getStringExtra("RejectionQty");

        // An empty extra shows 0.0, and Add also treats the rejection quantity as 0, so every
        // positive entry then fails the limit checks.
        if(lStrRejectionQty.equalsIgnoreCase(""))
           AutoStore.setText("0.0");
       else {
            Float fFloatRejQty = Float.parseFloat(lStrRejectionQty);
           AutoStore.setText(lStrRejectionQty);
        }
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Sums the quantities of every entry in the adapter; with no adapter yet, or
                    // no entries, the total stays 0.
                    double fTotalEnter=0.0;
                if(rejectionItemAdapter!=null && rejectionItemAdapter.getallrecords()!=null && rejectionItemAdapter.getallrecords().size()>0) {
                    List<InsertRejection> insertRejections = rejectionItemAdapter.getallrecords();
                    for (int i = 0; i < insertRejections.size(); i++) {
                        fTotalEnter = fTotalEnter + insertRejections.get(i).getQty();
                    }
                }
                    double fRejQty=0.0;
                    if(!lStrRejectionQty.equalsIgnoreCase(""))
                    {
                        fRejQty=Float.parseFloat(lStrRejectionQty);
                    }
                    // Submission needs the listed quantities to add up exactly to the rejection
                    // quantity passed in. For example, with a rejection quantity of 10, entries of
                    // 4 and 6 pass, but 4 and 5 stay on this screen and show a toast. Float
                    // rounding is allowed for, within half a thousandth.
                    if(Math.abs(fTotalEnter-fRejQty)<0.0005) {
                        // Even when the totals match, nothing is saved unless at least one entry
                        // exists; a rejection quantity of 0 with no entries matches the total of 0
                        // and lands on the toast here.
                        if(rejectionItemAdapter!=null) {
                            if (rejectionItemAdapter.getallrecords() != null) {
                                if (rejectionItemAdapter.getallrecords().size() > 0) {
                                    List<InsertRejection> insertRejections = rejectionItemAdapter.getallrecords();
                                    // The entries are stored under "rejlist" before finish()
                                    // closes the screen.
                                    saveRejections(insertRejections, "rejlist");
                                    String appUpdateBody = new Gson().toJson(insertRejections);
                                    Log.d("appUpdateBody", appUpdateBody);
                                    finish();
                                } else {
                                    Toast.makeText(getApplicationContext(), "Empty Not Allowed", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(getApplicationContext(), "Empty Not Allowed", Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            Toast.makeText(getApplicationContext(), "Empty Not Allowed", Toast.LENGTH_SHORT).show();
                        }
                    }else
                Toast.makeText(getApplicationContext(),"Enter Entered Qty should  Equal to Rejection Qty", Toast.LENGTH_SHORT).show();
            }
        });
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation stops at the first failing check, in this order: empty or prompt
                // reason text, empty quantity, non-positive quantity, then a quantity above the
                // value shown in AutoStore.
                AutoReasonForRejection.setError(null);
                String strRejetionQty=AutoQuantity.getText().toString();
                String strStoreQty=AutoStore.getText().toString();
                double fRejetionQty=0.0,fStoreQty=0.0;
                // An empty field counts as 0 here only for the numeric comparisons; the empty case
                // itself is caught by its own check below.
                if(strRejetionQty.equalsIgnoreCase(""))
                    fRejetionQty=0;
                else
                    fRejetionQty=Float.parseFloat(strRejetionQty);
                if(strStoreQty.equalsIgnoreCase(""))
                    fStoreQty=0;
                else
                    fStoreQty=Double.parseDouble(strStoreQty);

                 // The prompt text "Select Reasons" counts as no reason, since Cancel in the
                 // dialog and a successful Add both put it back in the field.
                 if(AutoReasonForRejection.getText().toString().equalsIgnoreCase(""))
                 { AutoReasonForRejection.setError("Enter Rejection Reason");} else if(AutoReasonForRejection.getText().toString().equalsIgnoreCase("Select Reasons"))
                 {
                     AutoReasonForRejection.setError(null);
                     AutoReasonForRejection.setError("Enter Rejection Reason");}
                else if(strRejetionQty.equalsIgnoreCase(""))
                 {AutoReasonForRejection.setError(null);
                     AutoQuantity.setError("Enter Rejection Qty");}
                else if(fRejetionQty<=0)
                 {AutoReasonForRejection.setError(null);
                     AutoQuantity.setError(null);
                     AutoQuantity.setError("Enter Rejection Qty should be greater than 0");}
                else if(fRejetionQty>fStoreQty+0.0005)
                 {AutoQuantity.setError(null);
                     AutoQuantity.setError("Enter Enter Qty should not be greater than Rejection Qty");}
                 else {
                     AutoReasonForRejection.setError(null);
                     AutoQuantity.setError(null);
                     // The second limit is cumulative: the entries already listed plus the new one
                     // must not pass the rejection quantity. With 10 to split and 4 already
                     // listed, 6 is accepted, while 7 gives 11 and shows the toast.
                     double fTotalEnter=0.0;
                     if(rejectionItemAdapter!=null && rejectionItemAdapter.getallrecords()!=null && rejectionItemAdapter.getallrecords().size()>0) {
                         List<InsertRejection> insertRejections = rejectionItemAdapter.getallrecords();
                         for (int i = 0; i < insertRejections.size(); i++) {
                             fTotalEnter = fTotalEnter + insertRejections.get(i).getQty();
                         }
                     }
                     double fRejQty=0.0;
                     if(!lStrRejectionQty.equalsIgnoreCase(""))
                     {
                         fRejQty=Float.parseFloat(lStrRejectionQty);
                     }
                     double fEnterQty=0.0;
                     if(fTotalEnter==0)
                         fEnterQty=fTotalEnter+Double.parseDouble(strRejetionQty);
                     else
                         fEnterQty=fTotalEnter+Double.parseDouble(strRejetionQty);

            if(fEnterQty<=fRejQty+0.0005){
                     // Each entry stores the reason text shown in the field, the typed quantity in
                     // both Qty and RejQty, and the codes from the last accepted dialog.
                     InsertRejection aPOJO = new InsertRejection();
                     aPOJO.setRejectionReason(AutoReasonForRejection.getText().toString());
                     aPOJO.setQty(Float.parseFloat(strRejetionQty));

                aPOJO.setRejQty(Float.parseFloat(strRejetionQty));
                aPOJO.setReasonCode(SendReasonCode);

                ADDRejectionReasonsilslist.add(aPOJO);
                // A new adapter is built over the same growing list on every Add and set on the
                // RecyclerView with a fresh layout manager and animator; Submit later sums this
                // adapter's records.
                rejectionItemAdapter = new AddRejectionAdapter(RejectionReasonsActivity.this, (ArrayList<InsertRejection>) ADDRejectionReasonsilslist);
                        cardRecyclerView.setHasFixedSize(true);
                        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());

                        cardRecyclerView.setLayoutManager(layoutManager);
                        cardRecyclerView.setItemAnimator(new DefaultItemAnimator());
                        cardRecyclerView.setAdapter(rejectionItemAdapter);
                        cardRecyclerView.setHasFixedSize(true);
                ReasonCode="";
                // Putting the prompt back means the next Add fails its reason check until a new
                // choice is made in the dialog.
                AutoReasonForRejection.setText("Select Reasons");
                AutoQuantity.setText("");
                // Fetches the reasons again, showing the blocking progress dialog, and replaces
                // the list the next dialog is built from.
                GetRejectionReasons();

            }else {
                Toast.makeText(getApplicationContext(), "Enter Enter Qty should not be greater than Rejection Qty", Toast.LENGTH_SHORT).show();
            }

                 }
            }
        });
        // The first fetch starts during onCreate; until it succeeds, RejectionReasonss is still
        // the empty list created above.
        GetRejectionReasons();
        AutoReasonForRejection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });

    }
    @Override
    public void onBackPressed() {
        // Leaving with back overwrites "rejlist" with an empty JSON array, so any earlier value
        // under that key is replaced when the user leaves without submitting.
        super.onBackPressed();
        List<InsertRejection> insertRejections =new ArrayList<>();
        saveRejections(insertRejections, "rejlist");
        finish();
    }

    /**
     * Shows a non-cancellable progress dialog, then asks the service for the reason list
     * asynchronously; both callbacks dismiss it, so the screen stays blocked until the call ends.
     * Each call creates a new ProgressDialog and replaces the field.
     */
    public void GetRejectionReasons() {
        Ppdialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        Ppdialog.setIndeterminate(true);
        Ppdialog.setCancelable(false);
        Ppdialog.setMessage("Loading Rejection Reason...");
        Ppdialog.show();
        ApiService service = RestAdapter.getRestAdapter().create(ApiService.class);
        service.GetRejectionReasons(new Callback<List<RejectionReasons>>() {
            @Override
            public void success(List<RejectionReasons> getRejectionReasonList, Response response) {
                RejectionReasonss=getRejectionReasonList;
                // A null list skips the toast; only an empty list reports that no records were
                // found.
                if (RejectionReasonss != null && RejectionReasonss.size() <= 0) {
                    Toast.makeText(getApplicationContext(),"No Record Found", Toast.LENGTH_SHORT).show();}
                Ppdialog.dismiss();
            }

            @Override
            public void failure(RetrofitError error) {
                // The error body is read as an ErrorResponse; when it is absent or has no message,
                // the failure only closes the progress dialog.
                ErrorResponse errorResponse = (ErrorResponse) error.getBodyAs(ErrorResponse.class);
                if (errorResponse != null) {
                    Ppdialog.dismiss();
                    if (errorResponse.getMessage() != null) {
                        String message = errorResponse.getMessage();
                        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                        // The session message is matched as a whole string, ignoring case; only
                        // that message opens the login screen and closes this one.
                        if (message.equalsIgnoreCase("Invalid Session. Please try to login again.")) {
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                }
                // Reached on every failure path, so the progress dialog is closed even when no
                // error body could be read.
                Ppdialog.dismiss();
            }
        });
    }
    private List getItems() {

        for (int i = 0; i <= RejectionReasonss.size(); i++) {
            alphabetsList.add(RejectionReasonss.get(i).getReasonDesc());
        }
        return alphabetsList;
    }
    /**
     * Opening the dialog clears the pending description and codes. Only the Show button sets them
     * again, and only when at least one reason is ticked; Cancel puts the prompt back in the field.
     */
    public void showDialog() {
        SendReasonDesc="";SendReasonCode="";
        final Dialog dialog = new Dialog(this);
        // Not cancellable, so the dialog closes only through Show with a selection or through
        // Cancel.
        dialog.setCancelable(false);
        dialog.setTitle("Rejection Reason\n\n ");
        dialog.setContentView(R.layout.dailouge_list);
        searchView = (SearchView)dialog.findViewById(R.id.seachview);
        // Initializing Views
        mRecyclerView = (RecyclerView)dialog.findViewById(R.id.my_recycler_view);
        Button btnShow = (Button)dialog.findViewById(R.id.btnShow);
        Button btnCancel = (Button)dialog.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                AutoReasonForRejection.setText("Select Reasons");
            }
        });


        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The dialog adapter wraps the current RejectionReasonss, and Show reads the ticked
        // reasons back from the adapter rather than from that field.
        mAdapter = new NewSearchAdapter((ArrayList) RejectionReasonss);
        mRecyclerView.setAdapter(mAdapter);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                // Returning false on submit leaves the SearchView's default handling in place;
                // filtering happens on each text change instead.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                if (mAdapter != null) {
                    // Each change in the query text filters the adapter's list.
                    mAdapter.getFilter().filter(newText);
                }
                return true;
            }
        });

        btnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                List<RejectionReasons> rejlistselect= mAdapter.getRejectionReasonsist();
                JSONArray jsonArray = new JSONArray();
                JSONObject json = new JSONObject();
                String reason="";
                String code="";
                String msges="";
                // Builds the joined strings from every entry the adapter marks as selected,
                // keeping a trailing comma after each one; msges serves only as the test for an
                // empty selection.
                for(int i=0;i<rejlistselect.size();i++) {
                    RejectionReasons lststring=rejlistselect.get(i);
                    if(lststring.isSelected())
                    {
                        msges=msges+"\n"+lststring.getReasonDesc().toString()+"\n"+lststring.getReasonCode().toString();
                        code=code+lststring.getReasonCode().toString()+",";
                        reason=reason+lststring.getReasonDesc().toString()+",";
                    }
                }
                // With no reason ticked, the list dialog stays open and an alert is shown over it.
                if(msges.equalsIgnoreCase("")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(RejectionReasonsActivity.this);
                    builder.setTitle("Oops");
                    builder.setIcon(R.drawable.smile);
                    builder.setMessage("Please select atleast one Reason !")
                            .setCancelable(false)
                            .setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                }
                else {
                    dialog.dismiss();
                    // The descriptions fill the reason field, so Add's reason checks see non-empty
                    // text, and the codes are kept in SendReasonCode for the next entry.
                    SendReasonDesc =reason;
                    SendReasonCode =code;

                    AutoReasonForRejection.setText(SendReasonDesc);

                }
            }
        });

        dialog.show();
    }
    /**
     * Serialises the list to JSON with Gson and stores it under the given key in the default
     * shared preferences, so an empty list is stored as "[]". apply() writes to disk in the
     * background, so the call returns before the write finishes.
     */
    public void saveRejections(List<InsertRejection> rejectionPlannedQty, String Key1) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Gson gson = new Gson();
        String json = gson.toJson(rejectionPlannedQty);
        editor.putString(Key1, json);
        editor.apply();
    }


}
