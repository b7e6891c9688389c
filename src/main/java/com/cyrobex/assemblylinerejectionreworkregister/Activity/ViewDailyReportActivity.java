/*
 * Lets the user pick a start and end date, an assembly line and optionally a part, then opens
 * RecordListActivity with those choices as Intent extras. onCreate fills both date labels with
 * today, loads the assembly line list from the server and wires the listeners. Choosing a line
 * stores its code and fetches that line's parts, and choosing a part stores its number, name and
 * item code. Both date icons share one DatePickerDialog, and a pair of string flags tells its
 * callback which label to write. Each network load is a Retrofit callback that shares one
 * progress-dialog field, and a server message reporting an invalid session sends the user to
 * LoginActivity.
 */
package com.cyrobex.assemblylinerejectionreworkregister.Activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrobex.assemblylinerejectionreworkregister.Adapter.GetPartNoyAdapter;
import com.cyrobex.assemblylinerejectionreworkregister.Adapter.NewAssemblyLineAdapter;
import com.cyrobex.assemblylinerejectionreworkregister.Adapter.ShiftAdapter;
import com.cyrobex.assemblylinerejectionreworkregister.ApiService.ApiService;
import com.cyrobex.assemblylinerejectionreworkregister.BaseActivity.BaseActivity;
import com.cyrobex.assemblylinerejectionreworkregister.ConnectionDetector.ConnectionDetector;
import com.cyrobex.assemblylinerejectionreworkregister.DataHolder.DataHandler;
import com.cyrobex.assemblylinerejectionreworkregister.LoginView.LoginActivity;
import com.cyrobex.assemblylinerejectionreworkregister.Model.MainModel.ErrorResponse;
import com.cyrobex.assemblylinerejectionreworkregister.Model.MainModel.GetStoreList;
import com.cyrobex.assemblylinerejectionreworkregister.Model.Shift;
import com.cyrobex.assemblylinerejectionreworkregister.Model.ViewModel.GetPartDeatils;
import com.cyrobex.assemblylinerejectionreworkregister.R;
import com.cyrobex.assemblylinerejectionreworkregister.RestAdapter.RestAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ViewDailyReportActivity extends BaseActivity {
    /**
     * One progress dialog reference reused by every load. Each load method overwrites it with a
     * new dialog before showing it, and the Retrofit callbacks dismiss whatever dialog the field
     * holds when they run.
     */
    private ProgressDialog Ppdialog;
    /**
     * Assembly lines from the last successful store-list response, passed to the dropdown adapter
     * with an ArrayList cast.
     */
    private List<GetStoreList> getAssemblyLineslist;
    private Button btnSubmit;
    private ConnectionDetector connectionDetector;
    private DataHandler datHandler;
    private LinearLayout linearLayout;
    private ViewStub vsHeader;
    private RelativeLayout lytMahcineMain;
    Typeface Font;
    Typeface FontBold;
    /**
     * txtDisplayDate holds the start of the range and txtDisplayTime the end. Despite its name,
     * txtDisplayTime shows a day/month/year date, not a time.
     */
    private TextView txtSelectDate,txtDisplayDate,txtSelectTime,txtDisplayTime;
    private int mYear;
    private int mMonth;
    private int mDay;
    private int mHour;
    private int mMinute;
    private int msec;
    private ImageView imgSelectDate,btnSelectTime;
    private TextView txtLblCostCenter,txtLblPartNo,txtLblPartDesc,txtLblInsepectionReport,txtLblOtherReason,AutoPartDesc;
    private AutoCompleteTextView AutoPartno,AutoStore;
    private LinearLayout lytOther;
    private EditText edtOtherReason;
    private Spinner spnInsepectionReport;
    private List<GetPartDeatils> getPartDeatilslist;
    GetPartNoyAdapter getPartNoyAdapter;
    NewAssemblyLineAdapter getAssemblyLineAdapter;
    private AutoCompleteTextView spnShift;
    private List<Shift> getShiftlist;

    /**
     * Selection state written by the dropdown listeners and read by submit: pStrStoreCode and
     * lStrAutoStore come from the assembly line pick, and the LstrPart fields come from the part
     * pick. lStrVValStartDate and lStrVVEndDate act as flags. The two date icons set them to Start
     * or End so the shared date callback knows which label to fill.
     */
    String LstrPartNo="",LstrPartDesc="",LstrItemCode="", pStrStoreCode="",lStrspnShift="",CurrentDate="",
            lStrAutoStore="",lStrPartNo="",lStrWithoutWeight="",lStrWithSelant="",lStrRemark="",lStrVValStartDate="",lStrVVEndDate="";
    /**
     * Stays null until GetShift succeeds; the shift item listener reads from it.
     */
    ShiftAdapter shift_adapter = null;
    String lStrShiftName = "";
    /**
     * Set from the chosen Shift along with lStrShiftName; zero until a shift is picked.
     */
    int IntShiftNo = 0;

    /**
     * Must run after setContentView, since every lookup searches the inflated layout. The
     * listeners registered later in onCreate depend on these fields being non-null.
     */
    private void assignViews() {
        lytMahcineMain = (RelativeLayout) findViewById(R.id.lyt_mahcine_main);
        vsHeader = (ViewStub) findViewById(R.id.vsHeader);
        linearLayout = (LinearLayout) findViewById(R.id.linearLayout);
        txtSelectDate = (TextView) findViewById(R.id.txt_SelectDate);
        txtDisplayDate = (TextView) findViewById(R.id.txt_DisplayDate);
        imgSelectDate = (ImageView) findViewById(R.id.img_SelectDate);
        txtSelectTime = (TextView) findViewById(R.id.txt_SelectTime);
        txtDisplayTime = (TextView) findViewById(R.id.txt_DisplayTime);
        btnSelectTime = (ImageView) findViewById(R.id.btn_SelectTime);
        txtLblCostCenter = (TextView) findViewById(R.id.txt_lbl_Cost_Center);
        AutoStore = (AutoCompleteTextView) findViewById(R.id.Auto_Store);
        spnShift = (AutoCompleteTextView) findViewById(R.id.spn_Shift);
       txtLblPartNo = (TextView) findViewById(R.id.txt_lbl_Part_No);
        AutoPartno = (AutoCompleteTextView) findViewById(R.id.Auto_partno);
        txtLblPartDesc = (TextView) findViewById(R.id.txt_lbl_PartDesc);
        AutoPartDesc = (TextView) findViewById(R.id.Auto_PartDesc);
        txtLblInsepectionReport = (TextView) findViewById(R.id.txt_lbl_Insepection_Report);
        spnInsepectionReport = (Spinner) findViewById(R.id.spn_Insepection_Report);
        lytOther = (LinearLayout) findViewById(R.id.lyt_other);
        txtLblOtherReason = (TextView) findViewById(R.id.txt_lbl_other_Reason);
        edtOtherReason = (EditText) findViewById(R.id.edt_other_reason);
        btnSubmit = (Button) findViewById(R.id.btn_Submit);
    }

    /**
     * Applies Font to labels and inputs and FontBold to the submit button; both Typeface fields
     * must be assigned before this runs.
     */
    private void assignFontViews() {
        txtSelectDate.setTypeface(Font);
        txtDisplayDate.setTypeface(Font);
        txtSelectTime.setTypeface(Font);
        txtDisplayTime.setTypeface(Font);
        txtLblCostCenter.setTypeface(Font);
        AutoStore.setTypeface(Font);
        txtLblPartNo.setTypeface(Font);
        AutoPartno.setTypeface(Font);
        txtLblPartDesc.setTypeface(Font);
        AutoPartDesc.setTypeface(Font);
        txtLblInsepectionReport.setTypeface(Font);
        txtLblOtherReason.setTypeface(Font);
        edtOtherReason.setTypeface(Font);
        btnSubmit.setTypeface(FontBold);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_daily_report);
        setHeader("View Quality Status Report", true, true);
        assignViews();
        datHandler = new DataHandler(getApplicationContext());
        connectionDetector = new ConnectionDetector(getApplicationContext());

        // Today's date seeds both ends of the range. The dd/MM/yyyy pattern zero-pads, unlike the
        // picker's output, and it matches the pattern submit parses with.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        Date date = new Date();
        CurrentDate=dateFormat.format(date);
        txtDisplayDate.setText(CurrentDate);
        txtDisplayTime.setText(CurrentDate);

        getShiftlist = new ArrayList<>();
        // The assembly line list is fetched only when connected. Offline, AutoStore gets no
        // adapter and no listener in this screen retries the load.
        if (connectionDetector.isConnectingToInternet()) {
            GetStoreList();
        } else {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }

        // Returning false lets the view still handle the touch (focus, cursor placement) while the
        // full list opens without any typing.
        AutoStore.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                AutoStore.showDropDown();
                return false;
            }
        });
        AutoStore.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clears any error left by a failed submit.
                AutoStore.setError(null);
                try {
                    if (parent != null) {
                        ((InputMethodManager) ViewDailyReportActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(parent.getWindowToken(), 0);
                    }
                    // position indexes the adapter's current items, so the item is read from the
                    // adapter rather than from getAssemblyLineslist.
                    GetStoreList getStoreList = getAssemblyLineAdapter.getItem(position);
                    pStrStoreCode = getStoreList.getStoreCode();
                    // lStrAutoStore records the exact description shown; submit compares the field
                    // text against it to confirm the line came from the list.
                    lStrAutoStore = getStoreList.getStoreDesc();
                    AutoStore.setText(getStoreList.getStoreDesc());
                    AutoStore.setSelection(AutoStore.getText().toString().length());
                    AutoPartno.requestFocus();
                    // A new line invalidates any earlier part choice. Setting AutoPartno to empty
                    // also fires the part watcher, which resets LstrItemCode before the new parts
                    // are requested.
                    AutoPartDesc.setText("");
                    AutoPartno.setText("");
                    // An empty store code skips the part request, leaving the previous part
                    // adapter in place.
                    if (!pStrStoreCode.equalsIgnoreCase("")) {
                        if (!connectionDetector.isConnectingToInternet()) {
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                        } else {
                            GetPartDeatils();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        AutoPartno.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                AutoPartno.showDropDown();
                return false;
            }
        });
        AutoPartno.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AutoPartno.setError(null);
                try {
                    if (parent != null) {
                        ((InputMethodManager) ViewDailyReportActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(parent.getWindowToken(), 0);
                    }
                    // The item code stored here is what submit sends as LstrItemCode; the part
                    // number and name only fill the two text fields.
                    GetPartDeatils getPartDeatils = getPartNoyAdapter.getItem(position);
                    LstrPartNo = getPartDeatils.getPartNo();
                    LstrPartDesc = getPartDeatils.getPartName();
                    LstrItemCode = getPartDeatils.getItemCode();
                    AutoPartno.setText(getPartDeatils.getPartNo());
                    AutoPartno.setSelection(AutoPartno.getText().toString().length());

                    // An item with an empty part number leaves AutoPartno empty. The watcher below
                    // then clears the description and the item code just stored.
                    if(!LstrPartNo.equalsIgnoreCase("")){
                        AutoPartDesc.setText(LstrPartDesc);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Each icon sets its own flag and blanks the other, so the shared callback writes to
        // exactly one label. The dialog opens on today, not on the date already shown.
        imgSelectDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lStrVValStartDate="Start";
                lStrVVEndDate="";
                DatePicker();
            }
        });
        btnSelectTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lStrVVEndDate="End";
                lStrVValStartDate="";
                DatePicker();
            }
        });

        // Clearing the part number by hand also drops the item code, so submit then sends an empty
        // LstrItemCode.
        AutoPartno.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() <= 0) {
                    if (AutoPartno.getText().toString().equalsIgnoreCase("")) {
                        AutoPartDesc.setText("");
                        LstrItemCode = "";
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both ends of the range are read as displayed text: either today's
                    // zero-padded date from onCreate or the picker's unpadded form.
                    String FirstDate = txtDisplayDate.getText().toString();
                    String secondDate = txtDisplayTime.getText().toString();

                    String AssyLine=AutoStore.getText().toString();
                    String ShiftId=spnShift.getText().toString();

                    // The only required input is the assembly line, picked from the dropdown, not
                    // typed. Dates always hold a value because onCreate fills both with today.
                    if (AssyLine.equalsIgnoreCase("") || !AssyLine.equals(lStrAutoStore)) {
                        // Reached when the field is empty or its text differs from the last pick.
                        // Choosing a line and then adding one character fails here, even though
                        // pStrStoreCode still holds that line's code.
                        AutoStore.setError("Select Assembly Line");
                    } else {
                    AutoStore.setError(null);
                    spnShift.setError(null);
                        if (connectionDetector.isConnectingToInternet()) {
                            // Locale.US keeps digit parsing independent of the device locale.
                            // SimpleDateFormat parsing accepts the picker's single-digit day and
                            // month, such as 5/3/ followed by the year, against dd/MM/yyyy.
                            SimpleDateFormat pFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                            Date lStrtFirstDate,lStrtSecondDate;
                            try {
                                // Text that fails to parse throws ParseException, so no
                                // RecordListActivity is started and the error is only printed.
                                lStrtFirstDate=pFormat.parse(FirstDate);
                                lStrtSecondDate=pFormat.parse(secondDate);

                                if (connectionDetector.isConnectingToInternet()) {
                                    // Extras hand the range, the visible line name, its store code
                                    // and the part item code to RecordListActivity; ShiftId is
                                    // sent as the int 0.
                                    Intent intent = new Intent(getBaseContext(), RecordListActivity.class);
                                    intent.putExtra("FromDateTime", FirstDate);
                                    intent.putExtra("ToDateTime", secondDate);
                                    intent.putExtra("AssyLine", AssyLine);
                                    intent.putExtra("StoreCode", pStrStoreCode);
                                    intent.putExtra("LstrItemCode", LstrItemCode);
                                    intent.putExtra("ShiftId", 0);
                                    startActivity(intent);
                                } else {
                                    Toast toast = Toast.makeText(getApplicationContext(), "Sorry! Not connected to internet", Toast.LENGTH_SHORT);
                                    toast.show();
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
        });

        // Threshold 1 lets filtering start after one typed character, while the touch listener
        // below opens the list with none typed.
        spnShift.setThreshold(1);
        spnShift.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                spnShift.showDropDown();
                return false;
            }
        });

        spnShift.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (parent != null) {
                    ((InputMethodManager) ViewDailyReportActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(parent.getWindowToken(), 0);
                }
                // shift_adapter is assigned only by GetShift, so this listener relies on a
                // successful shift load having set the field's adapter.
                Shift selShift = shift_adapter.getItem(position);
                lStrShiftName = selShift.getShiftName();
                IntShiftNo = selShift.getShiftNo();
                spnShift.setText(lStrShiftName);
                spnShift.setSelection(spnShift.getText().toString().length());
            }
        });
    }

    /**
     * Fetches every assembly line and binds them to AutoStore. The dialog is not cancelable, so
     * the screen stays blocked until success or failure dismisses it.
     */
    public void GetStoreList ()
    {
        Ppdialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        Ppdialog.setIndeterminate(true);
        Ppdialog.setCancelable(false);
        Ppdialog.setMessage("Loading Assembly Lines.....");
        Ppdialog.show();
        ApiService apiService = RestAdapter.getRestAdapter().create(ApiService.class);
        apiService.getGetSafetyStoreList(new retrofit.Callback<List<GetStoreList>>()
        {
            @Override
            public void success(List<GetStoreList> getStoreListResult, Response response)
            {
                getAssemblyLineslist= getStoreListResult;
                // A null body or an empty list leaves AutoStore without a new adapter; only the
                // empty case shows a toast.
                if (getAssemblyLineslist != null)
                {
                    if (getAssemblyLineslist.size() > 0){
                        getAssemblyLineAdapter = new NewAssemblyLineAdapter(ViewDailyReportActivity.this,(ArrayList<GetStoreList>) getAssemblyLineslist);
                        AutoStore.setAdapter(getAssemblyLineAdapter);
                    } else{
                        Toast.makeText(getApplicationContext(), "No Record Found", Toast.LENGTH_SHORT).show();
                    }
                }
                Ppdialog.dismiss();
            }

            @Override
            public void failure(RetrofitError error) {
                // When the error body converts to ErrorResponse, its message is shown. The
                // session-expiry text is matched ignoring case and sends the user to
                // LoginActivity, and finish removes this screen from the back stack.
                ErrorResponse errorResponse = ( ErrorResponse ) error.getBodyAs( ErrorResponse.class );
                if (errorResponse != null) {
                    Ppdialog.dismiss();
                    if (errorResponse.getMessage() != null) {
                        String ErrorMessage = errorResponse.getMessage();
                        Toast.makeText(getApplicationContext(), ErrorMessage, Toast.LENGTH_SHORT).show();
                        if (ErrorMessage.equalsIgnoreCase("Invalid Session. Please try to login again."))
                        {
                            Toast.makeText(getApplicationContext(), ErrorMessage, Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                }
                // Runs on this failure path whether or not an ErrorResponse was read, so the
                // blocking dialog also closes when the body gives none.
                Ppdialog.dismiss();
            }
        });
    }

    /**
     * Loads the parts of the line in pStrStoreCode, so it must run after a store pick has set that
     * code; a non-empty result replaces AutoPartno's adapter.
     */
    public void GetPartDeatils ()
    {
        Ppdialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        Ppdialog.setIndeterminate(true);
        Ppdialog.setCancelable(false);
        Ppdialog.setMessage("Loading Part Deatils...");
        Ppdialog.show();
        ApiService apiService = RestAdapter.getRestAdapter().create(ApiService.class);
        apiService.GetPartDeatils(pStrStoreCode,new retrofit.Callback<List<GetPartDeatils>>()
        {
            @Override
            public void success(List<GetPartDeatils> getPartDeatilsResult, Response response)
            {
                getPartDeatilslist= getPartDeatilsResult;
                // As with the store list, a null or empty result keeps the previous part adapter,
                // so parts from the earlier line can still be picked.
                if (getPartDeatilslist != null)
                {
                    if (getPartDeatilslist.size() > 0){
                        getPartNoyAdapter = new GetPartNoyAdapter(ViewDailyReportActivity.this,(ArrayList<GetPartDeatils>) getPartDeatilslist);
                        AutoPartno.setAdapter(getPartNoyAdapter);
                    } else{
                        Toast.makeText(getApplicationContext(), "No Record Found", Toast.LENGTH_SHORT).show();
                    }
                }
                Ppdialog.dismiss();
            }

            @Override
            public void failure(RetrofitError error) {
                ErrorResponse errorResponse = ( ErrorResponse ) error.getBodyAs( ErrorResponse.class );
                if (errorResponse != null) {
                    Ppdialog.dismiss();
                    if (errorResponse.getMessage() != null) {
                        String ErrorMessage = errorResponse.getMessage();
                        Toast.makeText(getApplicationContext(), ErrorMessage, Toast.LENGTH_SHORT).show();
                        if (ErrorMessage.equalsIgnoreCase("Invalid Session. Please try to login again."))
                        {
                            Toast.makeText(getApplicationContext(), ErrorMessage, Toast.LENGTH_SHORT).show();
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
     * Binds the returned shifts to spnShift without the size check the other loads use, so an
     * empty list gives an empty dropdown and no toast.
     */
    public void GetShift ()
    {
        Ppdialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        Ppdialog.setIndeterminate(true);
        Ppdialog.setCancelable(false);
        Ppdialog.setMessage("Loading Shift...");
        Ppdialog.show();
        ApiService apiService = RestAdapter.getRestAdapter().create(ApiService.class);
        apiService.GetShift(new retrofit.Callback<List<Shift>>()
        {
            @Override
            public void success(List<Shift> getShiftResult, Response response)
            {
                getShiftlist= getShiftResult;
                shift_adapter = new ShiftAdapter(ViewDailyReportActivity.this,(ArrayList<Shift>) getShiftlist);
                spnShift.setAdapter(shift_adapter);

                Ppdialog.dismiss();
            }

            @Override
            public void failure(RetrofitError error) {
                ErrorResponse errorResponse = ( ErrorResponse ) error.getBodyAs( ErrorResponse.class );
                if (errorResponse != null) {
                    Ppdialog.dismiss();
                    if (errorResponse.getMessage() != null) {
                        String ErrorMessage = errorResponse.getMessage();
                        // Uses the activity as the Context for toasts and the login Intent, where
                        // the other loaders use the application context; the redirect follows the
                        // same rule.
                        Toast.makeText(ViewDailyReportActivity.this, ErrorMessage, Toast.LENGTH_SHORT).show();
                        if (ErrorMessage.equalsIgnoreCase("Invalid Session. Please try to login again."))
                        {
                            Toast.makeText(ViewDailyReportActivity.this, ErrorMessage, Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(ViewDailyReportActivity.this, LoginActivity.class);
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
     * Opens a picker initialised to today. The callback reads the Start/End flags when a date is
     * set, so it writes to the label of whichever icon was tapped last.
     */
    public void DatePicker() {


        // Get Current Date
        final Calendar c = Calendar.getInstance();
        // mYear, mMonth and mDay are refreshed from Calendar on every call; Calendar.MONTH is
        // zero-based, which is what DatePickerDialog expects.
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        if(lStrVValStartDate.equalsIgnoreCase("Start")){
                            // monthOfYear is zero-based, hence the +1. The text is not
                            // zero-padded, so day 5 of month index 2 becomes 5/3/ followed by the
                            // year.
                            txtDisplayDate.setText("" + dayOfMonth + "/" + (monthOfYear + 1)
                                    + "/" + year);
                        }else if(lStrVVEndDate.equalsIgnoreCase("End")){
                            txtDisplayTime.setText("" + dayOfMonth + "/" + (monthOfYear + 1)
                                    + "/" + year);
                        }
                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    /**
     * Returns true when endTime is on or after startTime, with equal instants counted as in order.
     * Both arguments must be non-null.
     */
    boolean isTimeAfter(Date startTime, Date endTime) {
        return endTime.after(startTime) || endTime.equals(startTime);
    }
}
