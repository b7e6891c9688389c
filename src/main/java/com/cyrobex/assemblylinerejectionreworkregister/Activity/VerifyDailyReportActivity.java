/*
 * Collects the filter for a quality status report list (an assembly line, an optional part and a
 * from/to date pair) and hands it to VerifyDailyReportListActivity. onCreate loads the assembly
 * lines from the server. Picking a line records its code and description and fetches that line's
 * parts. Picking a part records its number, name and item code. Both date fields start at today
 * and are changed through one shared DatePickerDialog, which two flag strings steer to the right
 * field. The three server loaders share one progress dialog field, and each sends the user to
 * LoginActivity when the server reports an invalid session.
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

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class VerifyDailyReportActivity extends BaseActivity {

    Typeface Font, FontBold;
    private RelativeLayout lytMahcineMain;
    private ViewStub vsHeader;
    private LinearLayout linearLayout;
    private TextView txtSelectDate, txtDisplayDate, txtSelectTime, txtDisplayTime, txtLblCostCenter, AutoPartDesc, txtLblPartNo, txtLblPartDesc, txtLblInsepectionReport, txtLblOtherReason;
    private ImageView imgSelectDate, btnSelectTime;
    private Button btnSubmit;
    private LinearLayout lytOther;
    private EditText edtOtherReason;
    private int mYear;
    private int mMonth;
    private int mDay;
    private int mHour;
    private int mMinute;
    private int msec;
    private AutoCompleteTextView AutoStore;
    private Spinner spnInsepectionReport;
    private AutoCompleteTextView AutoPartno;
    /**
     * Set together when a part is picked from AutoPartno. Only LstrItemCode is sent on submit, and
     * the text watcher resets it to "" whenever the part field is emptied.
     */
    String LstrPartNo = "";
    String LstrPartDesc = "";
    String LstrItemCode = "";
    /**
     * Its suggestions come only from the ShiftAdapter that GetShift installs, and its pick fills
     * lStrShiftName and IntShiftNo.
     */
    private AutoCompleteTextView spnShift;
    /**
     * Code of the last line picked from AutoStore. It stays "" until a pick, is the key
     * GetPartDeatils sends, and is passed to the list screen.
     */
    String pStrStoreCode = "";

    String lStrspnShift = "";

    String CurrentDate = "";
    private DataHandler datHandler;
    /**
     * Description of the last picked line. Submit compares the field's current text against it to
     * tell a pick from typed text.
     */
    String lStrAutoStore = "";
    private ConnectionDetector connectionDetector;
    String lStrPartNo = "";
    String lStrWithoutWeight = "";
    String lStrWithSelant = "";
    String lStrRemark = "";
    /**
     * After an icon click exactly one of these two holds its marker ("Start" or "End") and the
     * other is "", which tells the shared onDateSet which text view to fill.
     */
    String lStrVValStartDate = "";
    String lStrVVEndDate = "";
    private List<GetStoreList> getAssemblyLineslist;
    NewAssemblyLineAdapter getAssemblyLineAdapter;
    GetPartNoyAdapter getPartNoyAdapter;
    ShiftAdapter shift_adapter = null;
    private List<GetPartDeatils> getPartDeatilslist;
    private List<Shift> getShiftlist;
    /**
     * Shared by all three loaders. Each call replaces it, and each callback dismisses whichever
     * dialog the field holds when the callback runs.
     */
    private ProgressDialog Ppdialog;
    String lStrShiftName = "";
    /**
     * Stays 0 until a shift is picked from spnShift.
     */
    int IntShiftNo = 0;

    /**
     * Must run after setContentView, because findViewById searches the inflated layout. Every
     * listener set up in onCreate dereferences these fields.
     */
    private void assignViews() {
        lytMahcineMain = findViewById(R.id.lyt_mahcine_main);
        vsHeader = findViewById(R.id.vsHeader);
        linearLayout = findViewById(R.id.linearLayout);
        txtSelectDate = findViewById(R.id.txt_SelectDate);
        txtDisplayDate = findViewById(R.id.txt_DisplayDate);
        imgSelectDate = findViewById(R.id.img_SelectDate);
        txtSelectTime = findViewById(R.id.txt_SelectTime);
        txtDisplayTime = findViewById(R.id.txt_DisplayTime);
        btnSelectTime = findViewById(R.id.btn_SelectTime);
        txtLblCostCenter = findViewById(R.id.txt_lbl_Cost_Center);
        AutoStore = findViewById(R.id.Auto_Store);
        spnShift = findViewById(R.id.spn_Shift);
        txtLblPartNo = findViewById(R.id.txt_lbl_Part_No);
        AutoPartno = findViewById(R.id.Auto_partno);
        txtLblPartDesc = findViewById(R.id.txt_lbl_PartDesc);
        AutoPartDesc = findViewById(R.id.Auto_PartDesc);
        txtLblInsepectionReport = findViewById(R.id.txt_lbl_Insepection_Report);
        spnInsepectionReport = findViewById(R.id.spn_Insepection_Report);
        lytOther = findViewById(R.id.lyt_other);
        txtLblOtherReason = findViewById(R.id.txt_lbl_other_Reason);
        edtOtherReason = findViewById(R.id.edt_other_reason);
        btnSubmit = findViewById(R.id.btn_Submit);
    }

    /**
     * Applies Font to the labels and inputs and FontBold to the submit button. The view fields
     * must already be filled by assignViews, or these calls throw NullPointerException.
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
        setContentView(R.layout.activity_verify_daily_report);
        setHeader("Verify Quality Status Report", true, true);
        assignViews();
        datHandler = new DataHandler(getApplicationContext());
        connectionDetector = new ConnectionDetector(getApplicationContext());
        // Seeds both date texts with today in zero-padded day/month/year form, so submit can go
        // ahead without either date being picked. txtDisplayTime holds the end date, not a time.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        CurrentDate = sdf.format(new Date());
        txtDisplayDate.setText(CurrentDate);
        txtDisplayTime.setText(CurrentDate);

        // Starts empty and is replaced by the list GetShift receives.
        getShiftlist = new ArrayList<>();

        // Within this class, GetStoreList is called only here. Without a connection at start
        // AutoStore gets no adapter, and only the toast appears.
        if (connectionDetector.isConnectingToInternet()) {
            GetStoreList();
        } else {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }

        // showDropDown opens the full list on touch without typing. Returning false leaves the
        // touch unconsumed, so the field still takes focus and places the cursor.
        AutoStore.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                AutoStore.showDropDown();
                return false;
            }
        });
        AutoStore.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clears the "Select Assembly Line" error that a failed submit may have left.
                AutoStore.setError(null);
                try {
                    if (parent != null) {
                        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.hideSoftInputFromWindow(parent.getWindowToken(), 0);
                    }
                    // The picked row comes from the adapter by position. Its code and description
                    // become the pair that submit later checks and sends.
                    GetStoreList item = getAssemblyLineAdapter.getItem(position);
                    pStrStoreCode = item.getStoreCode();
                    lStrAutoStore = item.getStoreDesc();
                    AutoStore.setText(item.getStoreDesc());
                    // Moves the cursor after the inserted description so further typing appends.
                    AutoStore.setSelection(AutoStore.getText().toString().length());
                    AutoPartno.requestFocus();
                    // Emptying AutoPartno fires the text watcher registered below, which also
                    // resets LstrItemCode. A part chosen for the previous line is therefore not
                    // sent with the new one.
                    AutoPartDesc.setText("");
                    AutoPartno.setText("");
                    // On a non-empty store code the line's parts are loaded into AutoPartno, or a
                    // warning shows when there is no connection.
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
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                AutoPartno.showDropDown();
                return false;
            }
        });
        AutoPartno.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clears any error on the part field, then records the picked part's number, name
                // and item code from getPartNoyAdapter.
                AutoPartno.setError(null);
                try {
                    if (parent != null) {
                        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.hideSoftInputFromWindow(parent.getWindowToken(), 0);
                    }
                    GetPartDeatils item = getPartNoyAdapter.getItem(position);

                    LstrPartNo = item.getPartNo();
                    LstrPartDesc = item.getPartName();
                    LstrItemCode = item.getItemCode();
                    AutoPartno.setText(item.getPartNo());

                    AutoPartno.setSelection(AutoPartno.getText().toString().length());
                    // The description field is filled only when the picked part has a non-empty
                    // number.
                    if (!LstrPartNo.equalsIgnoreCase("")) {
                        AutoPartDesc.setText(LstrPartDesc);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });


        imgSelectDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Marks the start date as the target and clears the end marker, so onDateSet
                // writes only txtDisplayDate.
                lStrVValStartDate = "Start";
                lStrVVEndDate = "";
                DatePicker();
            }
        });
        btnSelectTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the start icon: the end marker is set and the start one cleared, so
                // only txtDisplayTime changes.
                lStrVVEndDate = "End";
                lStrVValStartDate = "";
                DatePicker();
            }
        });

        /*add text changed listener to Auto_partno*/
        AutoPartno.addTextChangedListener(new TextWatcher() {
            // Acts only when the text becomes empty. Editing the part number to other text keeps
            // the item code and description of the last pick.
            public void afterTextChanged(Editable s) {
                if (s.toString().length() <= 0) {
                    if (AutoPartno.getText().toString().equalsIgnoreCase("")) {
                        AutoPartDesc.setText("");
                        LstrItemCode = "";
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Read as displayed: either the zero-padded form set in onCreate or the unpadded
                // form written by onDateSet.
                String startTime = txtDisplayDate.getText().toString();

                String endtime = txtDisplayTime.getText().toString();
                String AssyLine = AutoStore.getText().toString();
                spnShift.getText().toString();

                // A line typed by hand, not picked from the dropdown, has no store code of its own.
                if (AssyLine.equalsIgnoreCase("") || !AssyLine.equals(lStrAutoStore)) {
                    // No screen is started. The error stays until a line is picked from the
                    // dropdown.
                    AutoStore.setError("Select Assembly Line");
                } else {
                    AutoStore.setError(null);
                    spnShift.setError(null);
                    if (connectionDetector.isConnectingToInternet()) {
                        // SimpleDateFormat ignores the pattern's digit count when parsing numbers,
                        // so "5/3/" followed by a year parses as well as the padded form. Text
                        // that does not parse throws ParseException, caught below, which only
                        // prints a stack trace: nothing opens and no message shows.
                        SimpleDateFormat dateFormat = new SimpleDateFormat(
                                "dd/MM/yyyy", Locale.US);
                        try {
                            // Both dates must be parseable before opening the list
                            dateFormat.parse(startTime);
                            dateFormat.parse(endtime);
                            // A second connection check just before leaving. If it fails, the user
                            // sees the "Sorry! Not connected" toast instead of the list.
                            if (connectionDetector.isConnectingToInternet()) {
                                Intent selectList = new Intent(getBaseContext(), VerifyDailyReportListActivity.class);
                                selectList.putExtra("FromDateTime", startTime);
                                selectList.putExtra("ToDateTime", endtime);
                                // AssyLine is the displayed description, which equals
                                // lStrAutoStore at this point because of the check above.
                                selectList.putExtra("AssyLine", AssyLine);
                                // pStrStoreCode is the code of the picked line that AssyLine
                                // shows.
                                selectList.putExtra("StoreCode", pStrStoreCode);
                                // LstrItemCode is "" when no part was picked or the part field was
                                // emptied.
                                selectList.putExtra("LstrItemCode", LstrItemCode);
                                // ShiftId is always sent as 0. Whatever is chosen in spnShift,
                                // stored in IntShiftNo, is not passed on. The spnShift.getText()
                                // call before the validation discards its result.
                                selectList.putExtra("ShiftId", 0);
                                startActivity(selectList);
                            } else {
                                Toast.makeText(getApplicationContext(), "Sorry! Not connected to internet", Toast.LENGTH_SHORT).show();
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

        // One typed character is enough to start filtering the shift suggestions.
        spnShift.setThreshold(1);
        spnShift.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                spnShift.showDropDown();

                return false;
            }
        });
        spnShift.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                // Hides the keyboard once a shift is chosen.
                if (parent != null) {
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(parent.getWindowToken(), 0);
                }
                // shift_adapter is set only by a successful GetShift, so this lookup depends on
                // that load having completed.
                Shift item = shift_adapter.getItem(position);
                lStrShiftName = item.getShiftName();
                // The shift name fills the field, and the number is kept in IntShiftNo.
                IntShiftNo = item.getShiftNo();
                spnShift.setText(lStrShiftName);
                spnShift.setSelection(spnShift.getText().toString().length());

            }
        });
    }

    /**
     * Returns true when endTime equals or follows startDate. Two equal instants give before()
     * false, so the result is true; an end one day earlier gives before() true, so the result is
     * false.
     */
    boolean isTimeAfter(Date startDate, Date endTime) {
        return !endTime.before(startDate);
    }

    /**
     * Loads every assembly line and, when the server returns at least one, installs them as
     * AutoStore's suggestions.
     */
    public void GetStoreList() {

        // Not cancelable, so the screen stays blocked until one of the callbacks dismisses it.
        Ppdialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        Ppdialog.setIndeterminate(true);
        Ppdialog.setCancelable(false);
        Ppdialog.setMessage("Loading Assembly Lines.....");
        Ppdialog.show();


        // Retrofit 1 delivers these callbacks on the main thread, which is why they update views
        // and show toasts directly.
        RestAdapter.getRestAdapter().create(ApiService.class).getGetSafetyStoreList(new Callback<List<GetStoreList>>() {
            @Override
            public void success(List<GetStoreList> getStoreLists, Response response) {
                getAssemblyLineslist = getStoreLists;
                // A null list only dismisses the dialog. An empty list shows "No Record Found" and
                // leaves AutoStore without new suggestions.
                if (getAssemblyLineslist != null) {
                    if (getAssemblyLineslist.size() > 0) {
                        getAssemblyLineAdapter = new NewAssemblyLineAdapter(VerifyDailyReportActivity.this, (ArrayList<GetStoreList>) getAssemblyLineslist);
                        AutoStore.setAdapter(getAssemblyLineAdapter);
                    } else {
                        Toast.makeText(getApplicationContext(), "No Record Found", Toast.LENGTH_SHORT).show();
                    }
                }
                Ppdialog.dismiss();
            }

            @Override
            public void failure(RetrofitError error) {

                // When the error carries no body that reads as ErrorResponse, this is null and the
                // user only sees the dialog close, with no message.
                ErrorResponse errorResponse = (ErrorResponse) error.getBodyAs(ErrorResponse.class);
                if (errorResponse != null) {
                    Ppdialog.dismiss();
                    if (errorResponse.getMessage() != null) {
                        String message = errorResponse.getMessage();
                        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                        // The server text is matched in full, ignoring case. On a match
                        // LoginActivity opens and this activity finishes, so Back does not return
                        // to it.
                        if (message.equalsIgnoreCase("Invalid Session. Please try to login again.")) {
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                            Intent i = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(i);
                            finish();
                        }
                    }
                }
                // Runs on every failure path, including the one where no error body was read.
                Ppdialog.dismiss();
            }
        });
    }

    /**
     * Sends pStrStoreCode as it stands at call time. The AutoStore click sets it just before
     * calling, so the parts belong to the line just picked.
     */
    public void GetPartDeatils() {

        Ppdialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        Ppdialog.setIndeterminate(true);
        Ppdialog.setCancelable(false);
        Ppdialog.setMessage("Loading Part Deatils...");
        Ppdialog.show();


        RestAdapter.getRestAdapter().create(ApiService.class).GetPartDeatils(pStrStoreCode, new Callback<List<GetPartDeatils>>() {
            @Override
            public void success(List<GetPartDeatils> getPartDeatilses, Response response) {
                getPartDeatilslist = getPartDeatilses;

                // Same handling as the line list. On an empty result AutoPartno keeps whatever
                // adapter it already had.
                if (getPartDeatilslist != null) {
                    if (getPartDeatilslist.size() > 0) {
                        getPartNoyAdapter = new GetPartNoyAdapter(VerifyDailyReportActivity.this, (ArrayList<GetPartDeatils>) getPartDeatilslist);
                        AutoPartno.setAdapter(getPartNoyAdapter);
                    } else {
                        Toast.makeText(getApplicationContext(), "No Record Found", Toast.LENGTH_SHORT).show();
                    }
                }
                Ppdialog.dismiss();
            }

            @Override
            public void failure(RetrofitError error) {

                // Same error handling as GetStoreList: show the server message, and on the
                // invalid-session text go to login and finish.
                ErrorResponse errorResponse = (ErrorResponse) error.getBodyAs(ErrorResponse.class);
                if (errorResponse != null) {
                    Ppdialog.dismiss();
                    if (errorResponse.getMessage() != null) {
                        String message = errorResponse.getMessage();
                        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                        if (message.equalsIgnoreCase("Invalid Session. Please try to login again.")) {
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                            Intent i = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(i);
                            finish();
                        }
                    }
                }
                Ppdialog.dismiss();
            }
        });
    }

    /**
     * Loads the shift list and installs it as spnShift's suggestions; spnShift's item click relies
     * on this adapter.
     */
    public void GetShift() {

        Ppdialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        Ppdialog.setIndeterminate(true);
        Ppdialog.setCancelable(false);
        Ppdialog.setMessage("Loading Shift...");
        Ppdialog.show();


        RestAdapter.getRestAdapter().create(ApiService.class).GetShift(new Callback<List<Shift>>() {
            @Override
            public void success(List<Shift> getWorkOrders, Response response) {
                // Unlike the other two loaders, it installs the adapter without checking the
                // count, so an empty list gives an empty dropdown and no toast.
                getShiftlist = getWorkOrders;
                shift_adapter = new ShiftAdapter(VerifyDailyReportActivity.this, (ArrayList<Shift>) getShiftlist);
                spnShift.setAdapter(shift_adapter);
                Ppdialog.dismiss();
            }

            @Override
            public void failure(RetrofitError error) {

                ErrorResponse errorResponse = (ErrorResponse) error.getBodyAs(ErrorResponse.class);
                if (errorResponse != null) {
                    Ppdialog.dismiss();
                    if (errorResponse.getMessage() != null) {
                        String message = errorResponse.getMessage();
                        // Uses the activity as the context for the toasts and the login intent,
                        // where the other loaders use the application context.
                        Toast.makeText(VerifyDailyReportActivity.this, message, Toast.LENGTH_SHORT).show();
                        if (message.equalsIgnoreCase("Invalid Session. Please try to login again.")) {
                            Toast.makeText(VerifyDailyReportActivity.this, message, Toast.LENGTH_SHORT).show();
                            Intent i = new Intent(VerifyDailyReportActivity.this, LoginActivity.class);
                            startActivity(i);
                            finish();
                        }
                    }
                }
                Ppdialog.dismiss();
            }
        });
    }

    /**
     * The dialog always opens on today's date, not on the date currently shown in the target
     * field.
     */
    public void DatePicker() {
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Each icon click clears the other marker, so at most one branch matches.
                        // With both markers "" the picked date is discarded.
                        if (lStrVValStartDate.equalsIgnoreCase("Start")) {
                            txtDisplayDate.setText("" + dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
                        } else if (lStrVVEndDate.equalsIgnoreCase("End")) {
                            txtDisplayTime.setText("" + dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
                        }

                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.show();

    }


}
