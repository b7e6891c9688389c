/*
 * Collects one assembly-line quality record (date, shift, line, part, lot and OK quantities,
 * rework figures, remark and an optional photo) and posts it as a BodyQualityStatusEntry. onCreate
 * starts a chain of lookups: shifts, then assembly lines, then rejection reasons. Each load starts
 * the next when it succeeds or fails with a readable error body. Text watchers on the quantity
 * fields keep the rejected and total-OK fields derived through CommonCal and AfterReworkOk.
 * Rejection and rework concern lists live as Gson JSON in default SharedPreferences under
 * "rejlist" and "reworklist"; they are emptied before the concern screens open and read back on
 * Submit, which sends only when their totals match the entered quantities.
 */
package com.cyrobex.assemblylinerejectionreworkregister.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.icu.math.BigDecimal;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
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

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyrobex.assemblylinerejectionreworkregister.Adapter.GetPartNoyAdapter;
import com.cyrobex.assemblylinerejectionreworkregister.Adapter.NewAssemblyLineAdapter;
import com.cyrobex.assemblylinerejectionreworkregister.Adapter.RejectionAdapter;
import com.cyrobex.assemblylinerejectionreworkregister.Adapter.ShiftAdapter;
import com.cyrobex.assemblylinerejectionreworkregister.ApiService.ApiService;
import com.cyrobex.assemblylinerejectionreworkregister.BaseActivity.BaseActivity;
import com.cyrobex.assemblylinerejectionreworkregister.ConnectionDetector.ConnectionDetector;
import com.cyrobex.assemblylinerejectionreworkregister.DataHolder.DataHandler;
import com.cyrobex.assemblylinerejectionreworkregister.LoginView.LoginActivity;
import com.cyrobex.assemblylinerejectionreworkregister.Model.BodyQualityStatusEntry;
import com.cyrobex.assemblylinerejectionreworkregister.Model.InsertRejection;
import com.cyrobex.assemblylinerejectionreworkregister.Model.MainModel.ConnectionStringResponse;
import com.cyrobex.assemblylinerejectionreworkregister.Model.MainModel.ErrorResponse;
import com.cyrobex.assemblylinerejectionreworkregister.Model.MainModel.GetStoreList;
import com.cyrobex.assemblylinerejectionreworkregister.Model.RejectionReasons;
import com.cyrobex.assemblylinerejectionreworkregister.Model.Shift;
import com.cyrobex.assemblylinerejectionreworkregister.Model.ViewModel.GetPartDeatils;
import com.cyrobex.assemblylinerejectionreworkregister.R;
import com.cyrobex.assemblylinerejectionreworkregister.RestAdapter.RestAdapter;
import com.cyrobex.assemblylinerejectionreworkregister.Util.DrawableClickListener;
import com.cyrobex.assemblylinerejectionreworkregister.Util.Utility;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Screen state is kept in fields rather than read from views at submit time. Codes picked from the
 * dropdowns (store, shift, item, reason) are stored when an item is clicked, so text typed into
 * those fields without picking leaves the stored code unchanged.
 */
public class DailyReportEntryActivity extends BaseActivity {
    /**
     * 250x250 JPEG bytes of a signature bitmap, filled by saveBitmapToJPG together with its Base64
     * form in image_str and lStrSignSendImage.
     */
    public byte[] Signbitmapdata;
    /**
     * Built once in onCreate from the signature layout, without a title bar and cancelable by back
     * press or an outside touch.
     */
    Dialog dialog;
    NewAssemblyLineAdapter getAssemblyLineAdapter;
    GetPartNoyAdapter getPartNoyAdapter;
    ProgressDialog myProgressDialog;
    Typeface Font, FontBold;
    ImageView imgLogo;
    Button btn_get_sign, btn_Reason, btn_Rework;
    View view;
    File file;
    RejectionAdapter rejectionAdapter;
    /**
     * Scaled photo bytes from the last camera or gallery result. Submit treats a non-null value as
     * a taken photo and sends lStrCaptureImageSend; otherwise it sends a single space.
     */
    public byte[] bitmapdata;
    public byte[] ImageBitmap;
    /**
     * Output stream reused by each image conversion; every conversion replaces it with a fresh
     * stream before compressing, so bytes from an earlier image are not mixed into a later one.
     */
    public ByteArrayOutputStream bos;
    /**
     * The single request body for this screen, created in onCreate and filled field by field on
     * Submit. Because it lives as long as the activity, a second Submit after a failed send
     * overwrites the same object.
     */
    BodyQualityStatusEntry bodyQualityStatusEntry;
    /**
     * Concern lists read back from preferences on Submit; each InsertRejection carries a quantity
     * that Submit totals against the entered figures.
     */
    List<InsertRejection> insertRejections;
    List<InsertRejection> insertReworks;
    private AutoCompleteTextView spnShift;
    private Spinner spnInsepectionReport;
    private EditText txtRejectedQty;
    private ImageView imgSelectDate;
    private Button btnSubmit;
    private ImageView   btnSelectTime;
    private TextView  txtLblAcutalWeight;
    private EditText edtOtherReason;
    private EditText edtRemark;
    private TextView txtSelectDate;
    private TextView txtDisplayDate;
    private TextView txtSelectTime;
    private TextView txtDisplayTime;
    private TextView txtLblShift;
    private TextView txtLblInsepectionReport;
    private TextView txtLblReasonForRejection;
    private Button btnSignature;
    private LinearLayout lytOther;
    private TextView txtLblWeight;
    private TextView txtLblTransportmode;
    private EditText edtOkPart;
    private TextView txtLblOtherReason;
    private EditText edtLotQty;
    private TextView txtLblCostCenter;
    private EditText txtRejetctRework;
    private TextView txtLblWithWeight;
    private TextView txtLblPartNo;
    private TextView txtLblPartDesc;

    private AutoCompleteTextView AutoPartno,AutoStore,AutoReasonForRejection;
    private TextView  AutoPartDesc,txt_Camera ;
    private EditText AutoOfferNote,AutoInspectionReport;

    private ImageView imgVechileName1,img_camera;
    private EditText edtReworkQty,edtAfterReworkOkQty,txt_Total_Ok_Parts;
    /**
     * Last rejected quantity that CommonCal wrote on its non-error path.
     */
    int IntLastRejectedQty = 0;
    /**
     * Assembly lines from the last GetStoreList response; they back the AutoStore adapter.
     */
    private List<GetStoreList> getAssemblyLineslist;
    private List<GetPartDeatils> getPartDeatilslist;
    private List<Shift> getShiftlist;
    private List<RejectionReasons> RejectionReasonss;
    public static final int MEDIA_TYPE_IMAGE = 1;
    public static final int MEDIA_TYPE_VIDEO = 2;
    private String userChoosenTask;
    /**
     * Null until GetShift succeeds; the shift click listener reads items from it, and a click
     * needs the dropdown that this adapter feeds.
     */
    ShiftAdapter shift_adapter = null;
    /**
     * Base64 of the scaled signature, set by saveBitmapToJPG.
     */
    String lStrSignSendImage = "";
    /**
     * Base64 text of the scaled photo, encoded with Base64.DEFAULT and so broken into lines; it
     * stays empty until a photo is taken or picked.
     */
    String lStrCaptureImageSend = "";
    String image_str = "";
    String lStrSPechRec = "";
    String lStrtxt_acutal_weight = "";

    private int mMinute;
    private RelativeLayout lytMahcineMain;
    private ViewStub vsHeader;
    private LinearLayout linearLayout;

    Bitmap tempBitmap, cachedBitmap;

    private SignaturePad mSignaturePad;
    private ConnectionDetector connectionDetector;
    private DataHandler datHandler;

    /**
     * Today's date in dd/MM/yyyy, shown in txtDisplayDate at start.
     */
    String CurrentDate = "";
    String currentTime = "";
    /**
     * The device's Settings.Secure.ANDROID_ID, read in onCreate.
     */
    String DeviceID = "";
    /**
     * Code of the picked assembly line. It is set only by choosing an AutoStore dropdown item and
     * is sent both with the part lookup and with the submitted entry.
     */
    String pStrStoreCode = "";
    String lStUserCode = "";
    /**
     * Shared progress dialog for the four lookups; each lookup creates a new one and stores it
     * here, so only the latest one is reachable through this field.
     */
    private ProgressDialog Ppdialog;
    /**
     * Part fields taken from the picked GetPartDeatils: LstrPartNo is the old item code shown in
     * the field, while LstrItemCode is the code that Submit sends.
     */
    String LstrPartNo = "";
    String LstrPartDesc = "";
    String LstrItemCode = "";
    /**
     * Code of the reason last picked in AutoReasonForRejection.
     */
    String ReasonCode = "";

    /**
     * Last non-empty text of the Lot Qty and Ok Part fields, recorded by their watchers. Submit
     * compares these rather than the live fields, and clearing a field does not reset them.
     */
    String lStrCaledtOfferedQty="";
    String lStrCaledtAcceptedQty="";

    /**
     * Date parts of today, filled each time DatePicker opens and used as the picker's starting
     * date.
     */
    private int mYear, mMonth, mDay, mHour, msec;
    String ImagePath = "";
    /**
     * Request code for the storage permission request; onRequestPermissionsResult matches on it.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {

            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private static final String IMAGE_DIRECTORY_NAME = "QualityStatusPicture";

    // File url to store image
    private Uri fileUri;
    Button mClear, mGetSign, mCancel;
    LinearLayout mContent;

    /**
     * Name and number of the shift picked from spnShift. IntShiftNo is what Submit sends, and it
     * stays 0 until a shift is picked.
     */
    String lStrShiftName = "";
    int IntShiftNo = 0;

    /**
     * pDtToDate holds the entry date converted to MM/dd/yyyy by DateTimeFunction just before the
     * body is filled.
     */
    String pDtToDate = "", pDtFromDate = "";
    String TempImagetTEXT="";


    /**
     * Signature file path under the external storage root. The timestamp is taken once, when the
     * activity object is constructed, so every use within one instance gets the same name.
     */
    String DIRECTORY = Environment.getExternalStorageDirectory().getPath() + "/DigitSign/";
    String pic_name = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
    String StoredPath = DIRECTORY + pic_name + ".png";

    /**
     * Request codes for startActivityForResult: 0 for the camera and 1 for the gallery picker.
     * onActivityResult dispatches on them.
     */
    private int REQUEST_CAMERA = 0;
    private int SELECT_FILE = 1;

    /**
     * Mode flags for DatePicker: "Start" sends the picked date to txtDisplayDate. When it is empty
     * and lStrVVEndDate is "End", the date goes to txtDisplayTime.
     */
    String lStrVValStartDate = "";
    String lStrVVEndDate = "";
    String lStrAfterReworkOKm = "";
    int IntAfterReworkOk = 0;

    /**
     * Wires the form: binds views, reads user and device data, resets the stored concern lists,
     * starts the lookup chain and attaches every listener. assignViews has to run before any
     * listener or setText call, since those all use the bound fields.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_report_entry);
        setHeader("Quality Status Entry", true, true);
        // Asks for external storage permission at once. The answer arrives later in
        // onRequestPermissionsResult and does not hold up the rest of setup.
        verifyStoragePermissions(this);
        assignViews();
        datHandler = new DataHandler(getApplicationContext());
        connectionDetector = new ConnectionDetector(getApplicationContext());
        DeviceID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        bodyQualityStatusEntry = new BodyQualityStatusEntry();
        Date currentTime1 = new Date();
        // The "kk" pattern gives hours 1 to 24, so five minutes past midnight shows as 24:05:00
        // rather than 00:05:00.
        SimpleDateFormat sdf = new SimpleDateFormat("kk:mm:ss");
        currentTime = sdf.format(currentTime1);
        txtDisplayTime.setText(currentTime);
        // User code stored by DataHandler; Submit sends it as EntryBy.
        lStUserCode = datHandler.getData("UserCode");
        CurrentDate = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        txtDisplayDate.setText(CurrentDate);
        insertRejections = new ArrayList<InsertRejection>();
        insertReworks = new ArrayList<InsertRejection>();

        // Writing empty lists under both keys on every start keeps concerns from an earlier entry
        // out of this one, and makes sure Submit's reads find JSON under both keys.
        List<InsertRejection> RejectionList = new ArrayList<InsertRejection>();
        List<InsertRejection> ReworkList = new ArrayList<InsertRejection>();
        saveRejections(RejectionList, "rejlist");
        saveRework(ReworkList, "reworklist");
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_signature);
        dialog.setCancelable(true);



        btnSignature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


            }
        });
        // Only the first lookup starts here. GetShift starts GetStoreList, and that starts
        // GetRejectionReasons, so without a connection none of the dropdowns get data.
        if (connectionDetector.isConnectingToInternet()) {

            GetShift();
        } else {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }


        // Marks start mode before opening the picker so the chosen date lands in txtDisplayDate.
        imgSelectDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lStrVValStartDate = "Start";
                lStrVVEndDate = "";
                DatePicker();
            }
        });


        RejectionReasonss = new ArrayList<>();
        getPartDeatilslist = new ArrayList<>();

        // A threshold of 1 lets one typed character filter the lists; the touch listeners below
        // also open the full list on touch.
        spnShift.setThreshold(1);
        AutoReasonForRejection.setThreshold(1);
        AutoStore.setThreshold(1);
        AutoPartno.setThreshold(1);

        // Returning false leaves the touch to the view's normal handling, so focus and cursor
        // placement still happen after the dropdown opens.
        spnShift.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                spnShift.showDropDown();

                return false;
            }
        });

        AutoStore.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                AutoStore.showDropDown();
                return false;
            }
        });



        // Hides the keyboard and stores the picked shift's name and number; Submit sends the
        // number.
        spnShift.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View arg1, int pos, long id) {
                if (parent != null) {
                    InputMethodManager in = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    in.hideSoftInputFromWindow(parent.getWindowToken(), 0);
                }
                Shift selShift = shift_adapter.getItem(pos);
                lStrShiftName = selShift.getShiftName();
                IntShiftNo = selShift.getShiftNo();
                spnShift.setText(lStrShiftName);

            }
        });

        // Picking a line clears the part number and description and can detach the part adapter,
        // because part lookups are scoped by store code and results for the previous line no
        // longer apply. Any exception here is printed, and whatever state was already set stays.
        AutoStore.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View arg1, int pos, long id) {

                AutoStore.setError(null);
                AutoPartno.setText("");
                 AutoPartDesc.setText("");
                try {
                    if (parent != null) {
                        InputMethodManager in = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        in.hideSoftInputFromWindow(parent.getWindowToken(), 0);
                    }
                    GetStoreList getStoreList = getAssemblyLineAdapter.getItem(pos);
                    pStrStoreCode = getStoreList.getStoreCode();
                    AutoStore.setText(getStoreList.getStoreDesc());
                    AutoStore.setSelection(AutoStore.getText().toString().length());

                    // The adapter is detached only when the picked line has a non-empty code and a
                    // connection is present. The new part list is fetched later through the
                    // drawable on AutoPartno.
                    if(!pStrStoreCode.equalsIgnoreCase("")){

                        if (connectionDetector.isConnectingToInternet()) {
                            AutoPartno.setAdapter(null);

                        } else {
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        });


        AutoReasonForRejection.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                AutoReasonForRejection.showDropDown();

                return false;
            }
        });
        // Stores the picked reason's code and shows its description, with the cursor moved to the
        // end of the text.
        AutoReasonForRejection.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View arg1, int pos, long id) {

                AutoReasonForRejection.setError(null);

                try {
                    if (parent != null) {
                        InputMethodManager in = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        in.hideSoftInputFromWindow(parent.getWindowToken(), 0);
                    }
                    RejectionReasons rejectionReason = rejectionAdapter.getItem(pos);

                    ReasonCode = rejectionReason.getReasonCode();

                    AutoReasonForRejection.setText(rejectionReason.getReasonDesc());
                    AutoReasonForRejection.setSelection(AutoReasonForRejection.getText().toString().length());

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
        // The field shows the part's old item code, while LstrItemCode keeps the item code that
        // Submit sends. The description is shown only when the old item code is non-empty.
        AutoPartno.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View arg1, int pos, long id) {

                AutoPartno.setError(null);

                try {
                    if (parent != null) {
                        InputMethodManager in = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        in.hideSoftInputFromWindow(parent.getWindowToken(), 0);
                    }
                    GetPartDeatils getPartDeatils = getPartNoyAdapter.getItem(pos);

                    LstrPartNo = getPartDeatils.getOldItemCode();
                    LstrPartDesc = getPartDeatils.getItemDesc();
                    LstrItemCode = getPartDeatils.getItemCode();

                    AutoPartno.setText(LstrPartNo);
                    if(!LstrPartNo.equalsIgnoreCase("")){
                        AutoPartDesc.setText(LstrPartDesc);


                    }

                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        });


        // Any edit of Ok Part zeroes rejected, total-OK, after-rework and rework before the
        // change. Setting edtAfterReworkOkQty and edtReworkQty fires their own watchers, which
        // call AfterReworkOk with the old Ok value, and CommonCal then writes the final rejected
        // count. Example: Lot 100 with Ok Part typed as 80 ends with rejected 20 and total-OK 0.
        edtOkPart.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int j, int k) {

                txtRejectedQty.setText("0");
                txt_Total_Ok_Parts.setText("0");
                edtAfterReworkOkQty.setText("0");
                edtReworkQty.setText("0");
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int j, int k) {

            }

            @Override
            public void afterTextChanged(final Editable editable) {

                // Text that is not a whole int makes CommonCal throw. The exception is dropped, so
                // rejected and total-OK stay at the 0 set just above.
                if (editable.toString().length() > 0) {

                    txtRejectedQty.setText("0");
                    txt_Total_Ok_Parts.setText("0");

                    try {
                        lStrCaledtAcceptedQty = editable.toString();
                        CommonCal();

                    } catch (NumberFormatException nfe) {
                    }

                } else {
                    txtRejectedQty.setText("0");
                    txt_Total_Ok_Parts.setText("0");
                    edtAfterReworkOkQty.setText("0");
                    edtReworkQty.setText("0");
                }

            }
        });

        // A rework edit first forces after-rework back to 0, which runs AfterReworkOk through that
        // field's watcher, then runs it again here. Example: Lot 100, Ok 80 and rework 15 give
        // rejected 20 and total-OK 80 until an after-rework figure is entered.
        edtReworkQty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int j, int k) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int j, int k) {

            }


            Runnable runnable;
            final Handler handler = new Handler();
            @Override
            public void afterTextChanged(final Editable editable) {

                if (editable.toString().length() > 0) {
                    edtAfterReworkOkQty.setText("0");
                    try {
                        AfterReworkOk();
                    } catch (NumberFormatException nfe) {
                    }
                } else {
                    txtRejectedQty.setText("0");
                    txt_Total_Ok_Parts.setText("0");
                    edtAfterReworkOkQty.setText("0");

                }

            }

        });


        // Editing a non-empty Lot Qty first zeroes Ok Part and the rework figures, so a new lot
        // starts a fresh split. Example: with Lot 100 and Ok 80, changing Lot to 120 sets Ok to 0,
        // whose watcher records "0" as the accepted text, and CommonCal then shows rejected 120.
        edtLotQty.addTextChangedListener(new TextWatcher() {
            BigDecimal previousValue, currentValue;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int j, int k) {

                if (charSequence.toString().length() > 0) {

                    txtRejectedQty.setText("0");
                    txt_Total_Ok_Parts.setText("0");
                    edtOkPart.setText("0");
                    edtAfterReworkOkQty.setText("0");
                    edtReworkQty.setText("0");
                }

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int j, int k) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (editable.toString().length() > 0) {
                    // Remembers the last non-empty Lot Qty text for the comparison on Submit. The
                    // rejected quantity is then recomputed from the fields as they are now. Text
                    // that is not a whole int leaves it as it was, as on Ok Part.
                    lStrCaledtOfferedQty = editable.toString();
                    try {
                        CommonCal();
                    } catch (NumberFormatException nfe) {
                    }

                } else {
                    txtRejectedQty.setText("0");
                    txt_Total_Ok_Parts.setText("0");
                    edtOkPart.setText("0");
                    edtAfterReworkOkQty.setText("0");
                    edtReworkQty.setText("0");
                }
            }

        });

        // Each after-rework edit recomputes rejected and total-OK. Clearing the field sets
        // rejected to 0 and leaves total-OK as it was.
        edtAfterReworkOkQty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (s.toString().length() > 0) {
                    try {
                        AfterReworkOk();
                    } catch (NumberFormatException nfe) {
                    }
                } else {
                    txtRejectedQty.setText("0");
                }
            }
        });

        // Validation runs top to bottom and stops at the first failing field, showing an error on
        // it. Only when all checks pass is the body filled, checked against the concern totals and
        // sent.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Must run first, because it sets pDtToDate, which the body takes as TrnDate
                // below.
                DateTimeFunction();
                String pStrDt = txtDisplayDate.getText().toString();
                String pAlTime = txtDisplayTime.getText().toString();
                String pStrAssemblyLine = AutoStore.getText().toString();
                String ValueShift = spnShift.getText().toString();
                String pStrPartNo = AutoPartno.getText().toString();
                String pStrOfferNoteNo = AutoOfferNote.getText().toString();
                String pStrInspReportNo = AutoInspectionReport.getText().toString();
                String pStrOkPart = edtOkPart.getText().toString();
                String pStrRejectedQty = txtRejectedQty.getText().toString();
                String pStrReworkQty = edtReworkQty.getText().toString();
                String pStrAfterReworkOkQty = edtAfterReworkOkQty.getText().toString();

                String pStrRejectedReworkQty = txtRejetctRework.getText().toString();
                String pStrLotQty = edtLotQty.getText().toString();
                String pStrRemark = edtRemark.getText().toString();


                // Parsed as a float, so fractional text such as "2.5" passes this check.
                double Chkvalue = pStrRejectedQty.equalsIgnoreCase("") ? 0.00 : Float.parseFloat(pStrRejectedQty);

                if (ValueShift.equalsIgnoreCase("")) {
                    spnShift.setError("Select Shift");

                } else if (pStrAssemblyLine.equalsIgnoreCase("")) {
                    spnShift.setError(null);
                    AutoStore.setError("Select Assembly Line");

                } else if (pStrPartNo.equalsIgnoreCase("")) {
                    AutoStore.setError(null);
                    AutoPartno.setError("Select Part No.");

                } else if (pStrLotQty.equalsIgnoreCase("")) {
                    AutoInspectionReport.setError(null);
                    edtLotQty.setError("Enter Lot Qty.");

                } else if (pStrOkPart.equalsIgnoreCase("")) {
                    edtLotQty.setError(null);
                    edtOkPart.setError("Enter Ok Part.");

                } else if (pStrRejectedQty.equalsIgnoreCase("")) {
                    edtOkPart.setError(null);
                    txtRejectedQty.setError("Enter Rejected Qty.");

                } else if (Chkvalue < 0.00) {

                    // AfterReworkOk can produce a negative rejected count: Lot 100, Ok 80 and
                    // after-rework 25 give 100 − 80 − 25 = −5, which stops the submit here.
                    Toast.makeText(getApplicationContext(), "Negative Rejection Qty Not Allowed", Toast.LENGTH_SHORT).show();

                } else {

                    btn_Reason.setText("Concern Reason");


                    // Empty rework figures default to "0.00" so the Float.parseFloat calls below
                    // get a number.
                    if (pStrReworkQty.equalsIgnoreCase("")) {
                        pStrReworkQty = "0.00";
                    }
                    if (pStrAfterReworkOkQty.equalsIgnoreCase("")) {
                        pStrAfterReworkOkQty = "0.00";
                    }
                    if (pStrRejectedReworkQty.equalsIgnoreCase("")) {

                        pStrRejectedReworkQty = "0.00";
                    }

                    if (pStrOfferNoteNo.equalsIgnoreCase("")) {

                        pStrOfferNoteNo = "0";
                    } else if (pStrInspReportNo.equalsIgnoreCase("")) {

                        pStrInspReportNo = "0";
                    }

                    txtRejetctRework.setError(null);

                    // Verification fields go out as empty strings on every new entry.
                    bodyQualityStatusEntry.setVerifiedBy("");
                    bodyQualityStatusEntry.setVerifiedDate("");
                    bodyQualityStatusEntry.setVerifiedRemark("");

                    // onCreate wrote both keys, so these reads return lists rather than null; Gson
                    // returns null when handed a null string.
                    insertRejections = getRejections("rejlist");
                    insertReworks = getReworks("reworklist");
                    Gson gsonCheckStock = new Gson();
                    Log.d("insertRejections", gsonCheckStock.toJson(insertRejections));
                    Log.d("insertReworks", gsonCheckStock.toJson(insertReworks));

                    if (insertReworks.size() > 0) {

                        bodyQualityStatusEntry.setRework(insertReworks);

                    }

                    if (insertRejections.size() > 0) {
                        bodyQualityStatusEntry.setRejections(insertRejections);
                    }


                    // TrnDate is the picked date in MM/dd/yyyy from DateTimeFunction; if that
                    // parse failed, it is the displayed text unchanged.
                    bodyQualityStatusEntry.setTrnDate(pDtToDate);
                    bodyQualityStatusEntry.setEntryBy(lStUserCode);
                    bodyQualityStatusEntry.setRemark(pStrRemark);
                    bodyQualityStatusEntry.setStoreCode(pStrStoreCode);
                    bodyQualityStatusEntry.setShiftNo(IntShiftNo);
                    bodyQualityStatusEntry.setItemCode(LstrItemCode);
                    bodyQualityStatusEntry.setOfferNoteNo(pStrOfferNoteNo);
                    bodyQualityStatusEntry.setInspReportNo(pStrInspReportNo);
                    // Lot, OK, rejected and rework figures are parsed as floats. The earlier
                    // checks guarantee that Lot, Ok and rejected are non-empty, and the rework
                    // figures were defaulted above.
                    bodyQualityStatusEntry.setQty(Float.parseFloat(pStrLotQty));
                    bodyQualityStatusEntry.setAccQty(Float.parseFloat(pStrOkPart));
                    bodyQualityStatusEntry.setRejQty(Float.parseFloat(pStrRejectedQty));
                    bodyQualityStatusEntry.setQtyReworked(Float.parseFloat(pStrReworkQty));
                    bodyQualityStatusEntry.setAccQtyReworked(Float.parseFloat(pStrAfterReworkOkQty));
                    bodyQualityStatusEntry.setRejQtyReworked(Float.parseFloat(pStrRejectedReworkQty));


                    // A non-null bitmapdata means a photo was converted, so its Base64 is sent;
                    // otherwise the image field is a single space.
                    if (bitmapdata != null) {
                        bodyQualityStatusEntry.setRejImage(lStrCaptureImageSend);
                    } else {
                        bodyQualityStatusEntry.setRejImage(" ");

                    }




                    //check the offermqty should greater than acceptqty


                    double ChkAcceptQty = lStrCaledtAcceptedQty.equalsIgnoreCase("") ? 0 : Double.parseDouble(lStrCaledtAcceptedQty);
                    double ChkOfferedQty = lStrCaledtOfferedQty.equalsIgnoreCase("") ? 0 : Double.parseDouble(lStrCaledtOfferedQty);

                    int Com = Double.compare(ChkOfferedQty, ChkAcceptQty);

                    // Offered less than accepted blocks the send. Both values come from the
                    // remembered watcher text, so the check uses the last non-empty entries.
                    if (ChkOfferedQty < ChkAcceptQty) {

                        edtLotQty.setError(null);
                        edtOkPart.setError("Accepted Qty Should be less than equal to Offer Qty.");
                        System.out.println("Accepted Qty Should be less than equal to Offer Qty");

                    } else {


                        if (insertRejections.size() > 0) {
                            bodyQualityStatusEntry.setRejections(insertRejections);
                        } else {

                            bodyQualityStatusEntry.setRejections(insertRejections);
                        }

                        // Sums the quantities of the stored rejection concerns, which must match
                        // the entered rejected figure exactly. With rejected 20, concerns of 12
                        // and 8 pass, while 12 alone shows "Please Enter Rejection Concerns". With
                        // rejected 0 and no concerns, 0 equals 0 and the check passes.
                        double TotalInsert = 0;
                        for (int i = 0; i < insertRejections.size(); i++) {
                            TotalInsert += insertRejections.get(i).getQty();
                        }

                        if (insertReworks.size() > 0) {
                            bodyQualityStatusEntry.setRework(insertReworks);
                        } else {
                            bodyQualityStatusEntry.setRework(insertReworks);
                        }

                        // Same rule for rework: rework 15 needs concern quantities summing to 15,
                        // and rework 0 with no stored concerns passes.
                        double ReworkTotal = 0;
                        for (int i = 0; i < insertReworks.size(); i++) {
                            ReworkTotal += insertReworks.get(i).getQty();
                        }

                        // The empty check is on Lot Qty, which the validation above already
                        // required.
                        double ChkRejectedQty = pStrLotQty.equalsIgnoreCase("") ? 0.00 : Float.parseFloat(pStrRejectedQty);
                        double ChkReworkQty = pStrReworkQty.equalsIgnoreCase("") ? 0.00 : Float.parseFloat(pStrReworkQty);


                        if (TotalInsert == ChkRejectedQty) {

                            if (ReworkTotal == ChkReworkQty) {


                                // Hiding Submit keeps a second tap from sending the body twice.
                                // SendBody makes it visible again on both success and failure.
                                btnSubmit.setVisibility(View.GONE);
                                SendBody();

                            } else {

                                Toast.makeText(getApplicationContext(), "Please Enter Rework Concerns ", Toast.LENGTH_SHORT).show();
                            }

                        } else {

                            Toast.makeText(getApplicationContext(), "Please Enter Rejection Concerns", Toast.LENGTH_SHORT).show();

                        }
                    }


                }

            }
        });


        // Opens the rejection concern screen only for a positive rejected count, passing it as the
        // "RejectionQty" string extra. The stored "rejlist" is emptied first, so each visit starts
        // with no concerns and earlier ones are discarded.
        btn_Reason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                String pStrRejectedQty = txtRejectedQty.getText().toString();

                if (pStrRejectedQty != null) {
                    if (pStrRejectedQty.equalsIgnoreCase("")) {
                        Toast.makeText(getApplicationContext(), "Enter Rejection Qty", Toast.LENGTH_SHORT).show();

                    } else {

                        // Parsed as a float, so fractional counts pass; 0 shows "No Rejection
                        // Qty".
                        double Chkvalue = pStrRejectedQty.equalsIgnoreCase("") ? 0.00 : Float.parseFloat(pStrRejectedQty);

                        if (Chkvalue > 0.000) {

                            List<InsertRejection> RejectionList = new ArrayList<InsertRejection>();
                            saveRejections(RejectionList, "rejlist");
                            Intent intent = new Intent(DailyReportEntryActivity.this, RejectionReasonsActivity.class);
                            intent.putExtra("RejectionQty", pStrRejectedQty);
                            startActivity(intent);

                        } else {
                            Toast.makeText(getApplicationContext(), "No Rejection Qty", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "No Rejection Qty", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Checks the quantity rules before opening the rework concern screen: offered at least
        // accepted, rework no more than the lot-minus-OK split, and after-rework no more than
        // rework.
        btn_Rework.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {



                String pStrRejectedQty = txtRejectedQty.getText().toString();
                int Chk_IntRejectedQty = 0;

                if (pStrRejectedQty.equalsIgnoreCase("")) {
                    Chk_IntRejectedQty = 0;
                } else {
                    Chk_IntRejectedQty = Integer.parseInt(pStrRejectedQty);
                }


                String pStrLotQty = edtLotQty.getText().toString();
                String pStrOkPart = edtOkPart.getText().toString();
                String pStrReworkQty = edtReworkQty.getText().toString();
                String pStrAfterReworkQty = edtAfterReworkOkQty.getText().toString();

                int IntOfferedQty = 0;
                int IntAcceptedQty = 0;
                int IntReworkqty = 0;
                int IntAfterReworkQty = 0;

                int differenceValue = 0;

                // A quantity that is not a whole int opens nothing.
                try {
                    if (pStrLotQty.equalsIgnoreCase("")) {
                        IntOfferedQty = 0;
                    } else {
                        IntOfferedQty = Integer.parseInt(pStrLotQty);
                    }
                    if (pStrOkPart.equalsIgnoreCase("")) {
                        IntAcceptedQty = 0;
                    } else {
                        IntAcceptedQty = Integer.parseInt(pStrOkPart);
                    }
                    if (pStrReworkQty.equalsIgnoreCase("")) {
                        IntReworkqty = 0;
                    } else {
                        IntReworkqty = Integer.parseInt(pStrReworkQty);
                    }

                    if (pStrAfterReworkQty.equalsIgnoreCase("")) {
                        IntAfterReworkQty = 0;
                    } else {
                        IntAfterReworkQty = Integer.parseInt(pStrAfterReworkQty);
                    }
                } catch (NumberFormatException nfe) {
                    return;
                }

                // differenceValue is Lot minus Ok. Example: Lot 100 and Ok 80 give 20, so rework
                // 25 shows the rework error, while rework 15 with after-rework 10 passes on to the
                // screen.
                differenceValue = IntOfferedQty - IntAcceptedQty;


                if (IntOfferedQty < IntAcceptedQty) {

                    edtLotQty.setError(null);
                    edtOkPart.setError("Accepted Qty Should be less than equal to Offer Qty.");
                    System.out.println("Accepted Qty Should be less than equal to Offer Qty");

                } else if (Chk_IntRejectedQty < 0)
                {
                    Toast.makeText(getApplicationContext(), "Negative Rejection Qty Not Allowed", Toast.LENGTH_SHORT).show();
                } else if (differenceValue < IntReworkqty) {

                    edtLotQty.setError(null);
                    edtOkPart.setError(null);
                    edtReworkQty.setError("Rework Should be less than equal to Rejection Qty.");

                } else if (IntReworkqty < IntAfterReworkQty) {

                    edtLotQty.setError(null);
                    edtReworkQty.setError(null);
                    edtAfterReworkOkQty.setError("After Rework Qty after rework Qty Should be less than equal to Rework Qty.");

                } else if (Chk_IntRejectedQty < 0)
                {
                    Toast.makeText(getApplicationContext(), "Negative Rejection Qty Not Allowed", Toast.LENGTH_SHORT).show();
                } else if (pStrReworkQty != null) {

                    if (pStrReworkQty.equalsIgnoreCase("")) {

                        Toast.makeText(getApplicationContext(), "Enter Rework Qty", Toast.LENGTH_SHORT).show();

                    } else {

                        double Chkvalue = pStrReworkQty.equalsIgnoreCase("") ? 0.00 : Float.parseFloat(pStrReworkQty);

                        if (Chkvalue > 0.000) {

                            // Empties the list under "reworklist" before opening
                            // ReworkReasonActivity with the rework count as the "ReworkQty" extra.
                            // saveRejections and saveRework write the same way, so the key alone
                            // decides which list is cleared.
                            List<InsertRejection> ReworkList = new ArrayList<InsertRejection>();
                            saveRejections(ReworkList, "reworklist");
                            Intent intent = new Intent(DailyReportEntryActivity.this, ReworkReasonActivity.class);
                            intent.putExtra("ReworkQty", pStrReworkQty);
                            startActivity(intent);

                        } else {
                            Toast.makeText(getApplicationContext(), "No Rework Qty", Toast.LENGTH_SHORT).show();
                        }

                    }
                } else {
                    Toast.makeText(getApplicationContext(), "No Rework Qty", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Opens the Take Photo / Choose from Gallery / Cancel chooser.
        img_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                selectImage();
            }
        });


        // Touching the right-hand drawable of the part field runs the part search with the typed
        // text. An assembly line must be chosen first because the search is scoped by its store
        // code; returning true consumes that touch.
        AutoPartno.setOnTouchListener(
                new DrawableClickListener.RightDrawableClickListener(AutoPartno) {
                    @Override
                    public boolean onDrawableClick() {

                        String lStrAutoStore = AutoStore.getText().toString();
                        String lStrAutoPartno = AutoPartno.getText().toString();

                        if (lStrAutoStore.equalsIgnoreCase("")) {
                            spnShift.setError(null);
                            AutoStore.setError("Select Assembly Line");
                        } else if (!lStrAutoPartno.equalsIgnoreCase("")) {
                            GetPartDeatils();
                        } else {

                            Toast.makeText(getApplicationContext(), "Enter Few Characters For Part No", Toast.LENGTH_SHORT).show();

                        }

                        return true;

                    }
                }
        );


    }
    /**
     * Second step of the lookup chain. On success it fills AutoStore's adapter, showing "No Record
     * Found" for an empty list, and starts GetRejectionReasons. On a failure with a readable error
     * body it starts the same next step, shows the server's message and, for the invalid-session
     * message, opens LoginActivity and finishes. A failure without a body closes the dialog and
     * ends the chain.
     */
    public void GetStoreList() {

        Ppdialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        Ppdialog.setIndeterminate(true);
        Ppdialog.setCancelable(false);
        Ppdialog.setMessage("Loading Assembly Lines.....");
        Ppdialog.show();
        RestAdapter.getRestAdapter().create(ApiService.class).getGetSafetyStoreList(new retrofit.Callback<List<GetStoreList>>() {
            @Override
            public void success(List<GetStoreList> Getlist, Response response) {
                getAssemblyLineslist = Getlist;
                // A null list leaves the previous adapter in place with no toast, but the chain
                // still moves on.
                if (getAssemblyLineslist != null) {
                    if (getAssemblyLineslist.size() > 0) {
                        getAssemblyLineAdapter = new NewAssemblyLineAdapter(DailyReportEntryActivity.this, (ArrayList<GetStoreList>) getAssemblyLineslist);
                        AutoStore.setAdapter(getAssemblyLineAdapter);

                    } else {

                        Toast.makeText(getApplicationContext(), "No Record Found", Toast.LENGTH_SHORT).show();
                    }
                }
                Ppdialog.dismiss();
                if (connectionDetector.isConnectingToInternet()) {
                    GetRejectionReasons();
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                }
            }


            @Override
            public void failure(RetrofitError error) {
                ErrorResponse errorResponse = (ErrorResponse) error.getBodyAs(ErrorResponse.class);
                if (errorResponse != null) {
                    Ppdialog.dismiss();
                    if (connectionDetector.isConnectingToInternet()) {
                        GetRejectionReasons();
                    } else {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                    }
                    if (errorResponse.getMessage() != null) {
                        String message = errorResponse.getMessage();
                        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                        // Compared case-insensitively with the exact server message text; any
                        // other message is only shown.
                        if (message.equalsIgnoreCase("Invalid Session. Please try to login again.")) {
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(getApplicationContext(),
                                    LoginActivity.class);
                            startActivity(intent);
                            finish();
                        }

                    }
                }
                // Runs whether or not an error body came back, so the dialog closes on every
                // failure.
                Ppdialog.dismiss();
            }
        });
    }

    /**
     * Last step of the chain, filling AutoReasonForRejection's adapter. Its failure path handles
     * the session message like the others but starts nothing further.
     */
    public void GetRejectionReasons() {

        Ppdialog = new ProgressDialog(DailyReportEntryActivity.this, R.style.AppTheme_Dark_Dialog);
        Ppdialog.setIndeterminate(true);
        Ppdialog.setCancelable(false);
        Ppdialog.setMessage("Loading Rejection Reason...");
        Ppdialog.show();
        RestAdapter.getRestAdapter().create(ApiService.class).GetRejectionReasons(new retrofit.Callback<List<RejectionReasons>>() {
            @Override
            public void success(List<RejectionReasons> Getlist, Response response) {
                RejectionReasonss = Getlist;
                if (RejectionReasonss != null) {
                    if (RejectionReasonss.size() > 0) {
                        rejectionAdapter = new RejectionAdapter(DailyReportEntryActivity.this, (ArrayList<RejectionReasons>) RejectionReasonss);
                        AutoReasonForRejection.setAdapter(rejectionAdapter);


                    } else {

                        Toast.makeText(getApplicationContext(), "No Record Found", Toast.LENGTH_SHORT).show();
                    }
                }
                Ppdialog.dismiss();
            }


            @Override
            public void failure(RetrofitError error) {
                ErrorResponse errorResponse = (ErrorResponse) error.getBodyAs(ErrorResponse.class);
                if (errorResponse != null) {
                    Ppdialog.dismiss();
                    if (errorResponse.getMessage() != null) {
                        String message = errorResponse.getMessage();
                        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                        if (message.equalsIgnoreCase("Invalid Session. Please try to login again.")) {
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(getApplicationContext(),
                                    LoginActivity.class);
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
     * First step of the chain, started from onCreate. Success attaches the shift adapter and then
     * starts GetStoreList; a failure with an error body also moves on to GetStoreList.
     */
    public void GetShift() {

        Ppdialog = new ProgressDialog(DailyReportEntryActivity.this, R.style.AppTheme_Dark_Dialog);
        Ppdialog.setIndeterminate(true);
        Ppdialog.setCancelable(false);
        Ppdialog.setMessage("Loading Shift...");
        Ppdialog.show();
        RestAdapter.getRestAdapter().create(ApiService.class).GetShift(new retrofit.Callback<List<Shift>>() {
            @Override
            public void success(List<Shift> Getlist, Response response) {
                getShiftlist = Getlist;
                shift_adapter = new ShiftAdapter(DailyReportEntryActivity.this, (ArrayList<Shift>) getShiftlist);
                spnShift.setAdapter(shift_adapter);
                Ppdialog.dismiss();
                if (connectionDetector.isConnectingToInternet()) {
                    GetStoreList();
                } else {
                    Toast.makeText(DailyReportEntryActivity.this, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                }
            }


            @Override
            public void failure(RetrofitError error) {
                ErrorResponse errorResponse = (ErrorResponse) error.getBodyAs(ErrorResponse.class);
                if (errorResponse != null) {
                    Ppdialog.dismiss();
                    if (connectionDetector.isConnectingToInternet()) {
                        GetStoreList();
                    } else {
                        Toast.makeText(DailyReportEntryActivity.this, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                    }
                    if (errorResponse.getMessage() != null) {
                        String message = errorResponse.getMessage();
                        Toast.makeText(DailyReportEntryActivity.this, message, Toast.LENGTH_SHORT).show();
                        if (message.equalsIgnoreCase("Invalid Session. Please try to login again.")) {
                            Toast.makeText(DailyReportEntryActivity.this, message, Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(DailyReportEntryActivity.this,
                                    LoginActivity.class);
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
     * Searches parts for the picked store code and the text typed in AutoPartno. The adapter is
     * detached before the call so old results can't be picked while waiting; a non-empty result is
     * attached and its dropdown opened at once.
     */
    public void GetPartDeatils() {

        Ppdialog = new ProgressDialog(DailyReportEntryActivity.this, R.style.AppTheme_Dark_Dialog);
        Ppdialog.setIndeterminate(true);
        Ppdialog.setCancelable(false);
        Ppdialog.setMessage("Loading Part Deatils...");
        Ppdialog.show();
        AutoPartno.setAdapter(null);
        String lStrItemCode  =AutoPartno.getText().toString();
        RestAdapter.getRestAdapter().create(ApiService.class).GetItems(pStrStoreCode,lStrItemCode, new retrofit.Callback<List<GetPartDeatils>>() {
            @Override
            public void success(List<GetPartDeatils> Getlist, Response response) {
                getPartDeatilslist = Getlist;
                if (getPartDeatilslist != null) {
                    if (getPartDeatilslist.size() > 0) {
                        getPartNoyAdapter = new GetPartNoyAdapter(DailyReportEntryActivity.this, (ArrayList<GetPartDeatils>) getPartDeatilslist);
                        AutoPartno.setAdapter(getPartNoyAdapter);
                        AutoPartno.showDropDown();
                    } else {

                        Toast.makeText(getApplicationContext(), "No Record Found", Toast.LENGTH_SHORT).show();
                    }
                }
                Ppdialog.dismiss();
            }


            @Override
            public void failure(RetrofitError error) {
                ErrorResponse errorResponse = (ErrorResponse) error.getBodyAs(ErrorResponse.class);
                if (errorResponse != null) {
                    Ppdialog.dismiss();
                    if (errorResponse.getMessage() != null) {
                        String message = errorResponse.getMessage();
                        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                        if (message.equalsIgnoreCase("Invalid Session. Please try to login again.")) {
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(getApplicationContext(),
                                    LoginActivity.class);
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
     * Binds view fields to layout ids. The ids use other names: Lot Qty is edt_Offered_Qty, Ok
     * Part is edt_Accepted_qty, rework is txt_Re_offered and after-rework OK is
     * txt_Accepted_rework.
     */
    private void assignViews() {
        imgLogo = (ImageView) findViewById(R.id.user_photo);
        img_camera = (ImageView) findViewById(R.id.img_camera);
        txt_Camera = (TextView) findViewById(R.id.txt_Camera);
        lytMahcineMain = (RelativeLayout) findViewById(R.id.lyt_mahcine_main);
        vsHeader = (ViewStub) findViewById(R.id.vsHeader);
        linearLayout = (LinearLayout) findViewById(R.id.linearLayout);
        txtSelectDate = (TextView) findViewById(R.id.txt_SelectDate);
        txtDisplayDate = (TextView) findViewById(R.id.txt_DisplayDate);
        imgSelectDate = (ImageView) findViewById(R.id.img_SelectDate);
        txtSelectTime = (TextView) findViewById(R.id.txt_SelectTime);
        txtDisplayTime = (TextView) findViewById(R.id.txt_DisplayTime);
        btnSelectTime = (ImageView) findViewById(R.id.btn_SelectTime);
        txtLblShift = (TextView) findViewById(R.id.txt_lbl_Shift);
        spnShift = (AutoCompleteTextView) findViewById(R.id.spn_Shift);
        txtLblCostCenter = (TextView) findViewById(R.id.txt_lbl_Cost_Center);
        AutoStore = (AutoCompleteTextView) findViewById(R.id.Auto_Store);
        txtLblPartNo = (TextView) findViewById(R.id.txt_lbl_Part_No);
        AutoPartno = (AutoCompleteTextView) findViewById(R.id.Auto_partno);
        AutoOfferNote = (EditText)findViewById(R.id.Auto_Offer_Note);
        AutoInspectionReport = (EditText)findViewById(R.id.Auto_Inspection_Report);
        txtLblPartDesc = (TextView) findViewById(R.id.txt_lbl_PartDesc);
        AutoPartDesc = (TextView) findViewById(R.id.Auto_PartDesc);
        txtLblInsepectionReport = (TextView) findViewById(R.id.txt_lbl_Insepection_Report);
        spnInsepectionReport = (Spinner) findViewById(R.id.spn_Insepection_Report);
        lytOther = (LinearLayout) findViewById(R.id.lyt_other);
        txtLblOtherReason = (TextView) findViewById(R.id.txt_lbl_other_Reason);
        edtOtherReason = (EditText) findViewById(R.id.edt_other_reason);
        txtLblWeight = (TextView) findViewById(R.id.txt_lbl_weight);
        edtLotQty = (EditText) findViewById(R.id.edt_Offered_Qty);
        txtLblWithWeight = (TextView) findViewById(R.id.txt_lbl_with_weight);
        edtOkPart = (EditText) findViewById(R.id.edt_Accepted_qty);
        txtLblAcutalWeight = (TextView) findViewById(R.id.txt_lbl_acutal_weight);
        txtRejectedQty = (EditText) findViewById(R.id.txt_Rejected_qty);
        txt_Total_Ok_Parts = (EditText)findViewById(R.id.txt_Total_Ok_Parts);
        edtReworkQty = (EditText) findViewById(R.id.txt_Re_offered);
        edtAfterReworkOkQty = (EditText) findViewById(R.id.txt_Accepted_rework);
        txtRejetctRework = (EditText) findViewById(R.id.txt_Rejetct_rework);
        txtLblReasonForRejection = (TextView) findViewById(R.id.txt_lbl_Reason_for_rejection);
        AutoReasonForRejection = (AutoCompleteTextView) findViewById(R.id.Auto_Reason_for_Rejection);
        txtLblTransportmode = (TextView) findViewById(R.id.txt_lbl_Transportmode);
        edtRemark = (EditText) findViewById(R.id.edt_remark);
        btnSignature = (Button) findViewById(R.id.btn_Signature);
        imgVechileName1 = (ImageView) findViewById(R.id.img_VechileName1);
        btnSubmit = (Button) findViewById(R.id.btn_Submit);
        btn_Reason = (Button)findViewById(R.id.btn_Reason);
        btn_Rework = (Button)findViewById(R.id.btn_Rework);
    }


    /**
     * Posts the body after logging it as JSON. On HTTP 200 it shows the server message, empties
     * "rejlist" and starts a fresh copy of this activity before finishing this one; the new
     * instance's onCreate then empties both lists. Any other success status only shows Submit
     * again. On failure it shows Submit and the server's message if the error body has one.
     */
    public void SendBody() {

        myProgressDialog = new ProgressDialog(DailyReportEntryActivity.this, R.style.AppTheme_Dark_Dialog);
        myProgressDialog.setIndeterminate(true);
        myProgressDialog.setCancelable(false);
        myProgressDialog.setMessage("..");
        myProgressDialog.show();
        final Gson gson = new Gson();
        Log.d("appUpdateBody", gson.toJson(bodyQualityStatusEntry));

        RestAdapter.getRestAdapter().create(ApiService.class).QualityStatusEntry(bodyQualityStatusEntry, new retrofit.Callback<com.cyrobex.assemblylinerejectionreworkregister.Model.MainModel.ConnectionStringResponse>() {
            @Override
            public void success(ConnectionStringResponse connectionStringResponse, Response response) {
                btnSubmit.setVisibility(View.VISIBLE);
                myProgressDialog.dismiss();
                if (response.getStatus() == 200) {

                    Log.d("responses", gson.toJson(connectionStringResponse));

                    if (connectionStringResponse.getMessage() != null) {
                        Toast.makeText(getApplicationContext(), connectionStringResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    List<InsertRejection> RejectionList = new ArrayList<InsertRejection>();
                    saveRejections(RejectionList,"rejlist");

                    Intent intent = new Intent(getApplicationContext(), DailyReportEntryActivity.class);
                    startActivity(intent);
                    finish();

                }
            }

            @Override
            public void failure(RetrofitError error) {

                btnSubmit.setVisibility(View.VISIBLE);

                ErrorResponse errorResponse = (ErrorResponse) error.getBodyAs(ErrorResponse.class);
                if (errorResponse != null) {
                    myProgressDialog.dismiss();
                    if (errorResponse.getMessage() != null) {
                        String message = errorResponse.getMessage();
                        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                    }
                }
                myProgressDialog.dismiss();
            }
        });


    }



    /**
     * Converts the displayed day-first date into the month-first form the body uses.
     * SimpleDateFormat is lenient by default, so the unpadded text the picker writes, such as 5/3
     * for day 5 of month 3, parses and comes out padded as 03/05. On a parse failure pDtToDate
     * keeps the trimmed display text.
     */
    public void DateTimeFunction() {

        pDtToDate = txtDisplayDate.getText().toString().trim();

        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        SimpleDateFormat dtsd = new SimpleDateFormat("MM/dd/yyyy");

        Date FDate, TDate;

        try {

            FDate = sdf.parse(pDtToDate);
            pDtToDate = dtsd.format(FDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * Stores the list as Gson JSON under the key. apply updates the in-memory preferences at once
     * and writes to disk in the background, so a read right after sees the new list.
     */
    public void saveRejections(List<InsertRejection> Rejectionlist, String key) {
        SharedPreferences.Editor edt = PreferenceManager.getDefaultSharedPreferences(this).edit();
        Gson gson = new Gson();
        String json = gson.toJson(Rejectionlist);
        edt.putString(key, json);
        edt.apply();
    }
    /**
     * Same write as saveRejections; the key decides which list is stored.
     */
    public void saveRework(List<InsertRejection> Rejectionlist, String key) {
        SharedPreferences.Editor edt = PreferenceManager.getDefaultSharedPreferences(this).edit();
        Gson gson = new Gson();
        String json = gson.toJson(Rejectionlist);
        edt.putString(key, json);
        edt.apply();
    }


    /**
     * Reads the JSON under the key and rebuilds the list through a TypeToken so Gson knows the
     * element type. A missing key yields null rather than an empty list.
     */
    public List<InsertRejection> getRejections(String key) {
        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        Gson gson = new Gson();
        String json = mPrefs.getString(key, null);
        Type type = new TypeToken<List<InsertRejection>>() {
        }.getType();

        return gson.fromJson(json, type);
    }

    public List<InsertRejection> getReworks(String key) {
        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        Gson gson = new Gson();
        String json = mPrefs.getString(key, null);
        Type type = new TypeToken<List<InsertRejection>>() {
        }.getType();

        return gson.fromJson(json, type);
    }

    /**
     * Shows three choices. Utility.checkPermission is asked on every tap, and the camera or
     * gallery is launched only when it returns true; userChoosenTask records the choice either
     * way.
     */
    private void selectImage() {
        final CharSequence[] items = {"Take Photo", "Choose from Gallery",
                "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add Photo!");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                boolean result = Utility.checkPermission(DailyReportEntryActivity.this);

                if (items[item].equals("Take Photo")) {
                    userChoosenTask = "Take Photo";
                    if (result)
                        cameraIntent();

                } else if (items[item].equals("Choose from Gallery")) {
                    userChoosenTask = "Choose from Gallery";
                    if (result)
                        galleryIntent();

                } else if (items[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    private void galleryIntent() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE);
    }

    /**
     * Without an output URI the camera returns a small thumbnail bitmap in the "data" extra, which
     * onCaptureImageResult reads.
     */
    private void cameraIntent() {
        Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * Cancelled or failed results are ignored, so an earlier photo, if any, stays.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == SELECT_FILE) {
                onSelectFromGalleryResult(data);
            } else if (requestCode == REQUEST_CAMERA) {
                onCaptureImageResult(data);
            }
        }
    }

    /**
     * Saves the camera thumbnail at JPEG quality 90 to a millisecond-named file in the external
     * storage root and keeps those bytes in ImageBitmap. It then builds the smaller copy that
     * Submit sends and shows it as the preview. A failed file write is only printed, and the
     * conversion still runs.
     */
    private void onCaptureImageResult(Intent data) {

        Bitmap bitmap = (Bitmap) data.getExtras().get("data");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
        ImageBitmap = bytes.toByteArray();

        File destination = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg");
        FileOutputStream fo;
        try {
            destination.createNewFile();
            fo = new FileOutputStream(destination);
            try {
                fo.write(bytes.toByteArray());
            } finally {
                fo.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // A fixed 250x250 size ignores the aspect ratio, so non-square images are stretched; with
        // filtering off, pixels are sampled without smoothing. The result is recompressed at
        // quality 60 and Base64-encoded into lStrCaptureImageSend.
        Bitmap aaradhiBitmap = Bitmap.createScaledBitmap(bitmap, 250, 250, false);
        bos = new ByteArrayOutputStream();

        if (aaradhiBitmap != null) {
            aaradhiBitmap.compress(Bitmap.CompressFormat.JPEG, 60, bos);
            bitmapdata = bos.toByteArray();
            Log.w("Image Conversion", String.valueOf(bitmapdata.length));
            lStrCaptureImageSend = Base64.encodeToString(bitmapdata, Base64.DEFAULT);
        }

        imgLogo.setImageBitmap(aaradhiBitmap);
    }

    /**
     * Loads the picked image through the content resolver and runs the same 250x250, quality-60
     * Base64 conversion as the camera path, then shows it as the preview.
     */
    private void onSelectFromGalleryResult(Intent data) {

        Bitmap bm = null;
        if (data != null) {
            try {
                bm = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // An image that can't be read leaves the previous one, as a cancelled pick does.
        if (bm == null) {
            return;
        }

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        Bitmap aaradhiBitmap = Bitmap.createScaledBitmap(bm, 250, 250, false);
        bos = new ByteArrayOutputStream();
        if (aaradhiBitmap != null) {
            aaradhiBitmap.compress(Bitmap.CompressFormat.JPEG, 60, bos);
            bitmapdata = bos.toByteArray();
            Log.w("Image Conversion", String.valueOf(bitmapdata.length));
            lStrCaptureImageSend = Base64.encodeToString(bitmapdata, Base64.DEFAULT);
        }
        ImageBitmap = stream.toByteArray();
        imgLogo.setImageBitmap(aaradhiBitmap);
    }

    /**
     * Only the storage request is handled. A denial or an empty result array shows a toast, and
     * setup carries on.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_EXTERNAL_STORAGE) {
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)
                Toast.makeText(this, "Cannot write images to external storage", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * mkdirs also returns false when the folder already exists, so the log line appears in that
     * case too.
     */
    public File getAlbumStorageDir(String albumName) {
        // Get the directory for the user's public pictures directory.
        File file = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), albumName);
        if (!file.mkdirs()) {
            Log.e("SignaturePad", "Directory not created");
        }
        return file;
    }


    /**
     * Draws the bitmap over white before saving, since JPEG has no alpha and transparent pixels
     * would otherwise come out black. The original is also scaled to 250x250 and encoded at
     * quality 60 into Signbitmapdata, image_str and lStrSignSendImage, and ImagePath records the
     * file path. The white copy goes to the file at quality 80, and an IOException from the file
     * goes to the caller.
     */
    public void saveBitmapToJPG(Bitmap bitmap, File photo) throws IOException {
        Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        ByteArrayOutputStream blob = new ByteArrayOutputStream();
        bos = new ByteArrayOutputStream();
        if (bitmap != null) {
            Bitmap aaradhiBitmap = Bitmap.createScaledBitmap(bitmap, 250, 250, false);
            aaradhiBitmap.compress(Bitmap.CompressFormat.JPEG, 60, bos);
            Signbitmapdata = bos.toByteArray();
            Log.w("Image Conversion", String.valueOf(Signbitmapdata.length));
            image_str = Base64.encodeToString(Signbitmapdata, Base64.DEFAULT);
            ImagePath = photo.getAbsolutePath();
            lStrSignSendImage = image_str;
        }
        OutputStream stream = new FileOutputStream(photo);
        newBitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        stream.close();
    }


    /**
     * Broadcasts a media scan for the file so gallery apps list it.
     */
    private void scanMediaFile(File photo) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(photo);
        mediaScanIntent.setData(contentUri);
        this.sendBroadcast(mediaScanIntent);
    }


    /**
     * Requests write permission at runtime only when it is not yet granted; the result comes back
     * through onRequestPermissionsResult with REQUEST_EXTERNAL_STORAGE.
     */
    public static void verifyStoragePermissions(Activity activity) {
        int permission = ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        }
    }


    /**
     * On API 19 and above it deletes the media-store row whose DATA column equals the path; the
     * file itself is left in place. Errors are printed.
     */
    public void refreshGallery(String filename) {
        File file = new File(filename);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // Remove the file's entry from the media store
                getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Images.Media.DATA + "=?", new String[]{new File(filename).getPath()});
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Opens a date picker preset to today. DatePicker months run from 0, so monthOfYear + 1 is
     * written, and day and month are not zero-padded.
     */
    public void DatePicker() {
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                if(lStrVValStartDate.equalsIgnoreCase("Start")){

                    txtDisplayDate.setText(dayOfMonth + "/" + (monthOfYear +1)  + "/" + year);

                }else{
                    if(lStrVVEndDate.equalsIgnoreCase("End")){
                        txtDisplayTime.setText(dayOfMonth + "/" + (monthOfYear +1)  + "/" + year);
                    }
                }
            }
        }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    /**
     * Empties "rejlist" on leaving; onCreate clears both lists again on the next start.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        List<InsertRejection> RejectionList = new ArrayList<InsertRejection>();
        saveRejections(RejectionList, "rejlist");
        finish();
    }



    /**
     * Recomputes the rejected count as Lot minus Ok Part. Example: Lot 100 and Ok 80 write 20 and
     * store it in IntLastRejectedQty, while Lot 50 with Ok 80 shows the Ok Part error and writes
     * 0. Empty fields count as 0, and a field that is not a whole int throws NumberFormatException
     * to the calling watcher.
     */
    public void CommonCal(){

        String strLotQty = edtLotQty.getText().toString();
        String strAcceptedQty = edtOkPart.getText().toString();
        String strReworkQty = edtReworkQty.getText().toString();
        String strAfterReworkQty = edtAfterReworkOkQty.getText().toString();


        int IntLotQty=0;
        int IntAcceptedQty=0;
        int IntReworkQty=0;
        int IntAfterReworkQty=0;


        if (strLotQty.equalsIgnoreCase("")) {
            IntLotQty = 0;
        } else {
            IntLotQty = Integer.parseInt(strLotQty);
        }
        if (strAcceptedQty.equalsIgnoreCase("")) {
            IntAcceptedQty = 0;
        } else {
            IntAcceptedQty = Integer.parseInt(strAcceptedQty);
        }
        if (strReworkQty.equalsIgnoreCase("")) {
            IntReworkQty = 0;
        } else {
            IntReworkQty = Integer.parseInt(strReworkQty);
        }
        if (strAfterReworkQty.equalsIgnoreCase("")) {
            IntAfterReworkQty = 0;
        } else {
            IntAfterReworkQty = Integer.parseInt(strAfterReworkQty);
        }

        if (IntLotQty < IntAcceptedQty) {

            edtLotQty.setError(null);
            edtOkPart.setError("Accepted Qty Should be less than equal to Offer Qty.");
            System.out.println("Accepted Qty Should be less than equal to Offer Qty");
            txtRejectedQty.setText("0");
        } else {
            int result = IntLotQty - IntAcceptedQty;

            Log.d("Result", "" + result);

            txtRejectedQty.setText("" + result);




            if (!txtRejectedQty.getText().toString().equalsIgnoreCase("")) {
                IntLastRejectedQty = Integer.parseInt(txtRejectedQty.getText().toString());
            }
        }
    }

    /**
     * Splits the lot after rework: rejected is Lot minus Ok minus after-rework OK, and total-OK is
     * Ok plus after-rework OK. Example: Lot 100, Ok 80, rework 15 and after-rework 10 give
     * rejected 10 and total-OK 90, so Submit then expects rejection concerns summing to 10. When
     * Lot is below Ok, it shows the error and leaves both fields as they were. Empty fields count
     * as 0, and non-int text throws to the caller.
     */
    public void AfterReworkOk(){

        String strLotQty = edtLotQty.getText().toString();
        String strAcceptedQty = edtOkPart.getText().toString();
        String strReworkQty = edtReworkQty.getText().toString();
        String strAfterReworkQty = edtAfterReworkOkQty.getText().toString();


        int IntLotQty=0;
        int IntAcceptedQty=0;
        int IntReworkQty=0;
        int IntAfterReworkQty=0;


        if (strLotQty.equalsIgnoreCase("")) {
            IntLotQty = 0;
        } else {
            IntLotQty = Integer.parseInt(strLotQty);
        }
        if (strAcceptedQty.equalsIgnoreCase("")) {
            IntAcceptedQty = 0;
        } else {
            IntAcceptedQty = Integer.parseInt(strAcceptedQty);
        }
        if (strReworkQty.equalsIgnoreCase("")) {
            IntReworkQty = 0;
        } else {
            IntReworkQty = Integer.parseInt(strReworkQty);
        }
        if (strAfterReworkQty.equalsIgnoreCase("")) {
            IntAfterReworkQty = 0;
        } else {
            IntAfterReworkQty = Integer.parseInt(strAfterReworkQty);
        }

        int differenceValue = IntReworkQty - IntAfterReworkQty;

        if (IntLotQty < IntAcceptedQty) {

            edtLotQty.setError(null);
            edtOkPart.setError("Accepted Qty Should be less than equal to Offer Qty.");
            System.out.println("Accepted Qty Should be less than equal to Offer Qty");

        } else {
            Log.d("Result", "" + differenceValue);

            txtRejectedQty.setText("" + differenceValue);


            txtRejectedQty.setText("" + ((IntLotQty - IntAcceptedQty) -IntAfterReworkQty));


            txt_Total_Ok_Parts.setText(""+(IntAcceptedQty + IntAfterReworkQty));
        }
    }

}
