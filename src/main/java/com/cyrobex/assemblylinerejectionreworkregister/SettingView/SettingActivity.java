/*
 * Lets the user pick a site and an accounting period from server lists, then saves that choice on
 * the device and opens the main screen. onCreate shows the last saved names and fetches the sites.
 * Selecting a site fetches that site's periods, and selecting a period records its key. Save posts
 * the company code, site code and period key; the reply decides between showing a server message
 * and storing the choice before opening MainActivity. The request methods share one progress
 * dialog field and one failure pattern, which returns to login when the server reports an invalid
 * session.
 */
package com.cyrobex.assemblylinerejectionreworkregister.SettingView;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrobex.assemblylinerejectionreworkregister.Activity.MainActivity;
import com.cyrobex.assemblylinerejectionreworkregister.ApiService.ApiService;
import com.cyrobex.assemblylinerejectionreworkregister.BaseActivity.BaseActivity;
import com.cyrobex.assemblylinerejectionreworkregister.ConnectionDetector.ConnectionDetector;
import com.cyrobex.assemblylinerejectionreworkregister.DataHolder.DataHandler;
import com.cyrobex.assemblylinerejectionreworkregister.LoginView.LoginActivity;
import com.cyrobex.assemblylinerejectionreworkregister.MainAdapters.MySiteCodeAdapter;
import com.cyrobex.assemblylinerejectionreworkregister.MainAdapters.MySpinnerCompnayAdapter;
import com.cyrobex.assemblylinerejectionreworkregister.MainAdapters.SpnAccountingAdapter;
import com.cyrobex.assemblylinerejectionreworkregister.Model.MainModel.AccountingResponse;
import com.cyrobex.assemblylinerejectionreworkregister.Model.MainModel.CompanyList;
import com.cyrobex.assemblylinerejectionreworkregister.Model.MainModel.ConnectionStringResponse;
import com.cyrobex.assemblylinerejectionreworkregister.Model.MainModel.ErrorResponse;
import com.cyrobex.assemblylinerejectionreworkregister.Model.MainModel.SlectedCompanyList;
import com.cyrobex.assemblylinerejectionreworkregister.R;
import com.cyrobex.assemblylinerejectionreworkregister.RestAdapter.RestAdapter;
import com.cyrobex.assemblylinerejectionreworkregister.glvars.GlVars;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Screen state lives in fields that spinner listeners and network callbacks write and that the
 * Save button reads when pressed.
 */
public class SettingActivity extends BaseActivity {
    private ProgressDialog dialog;
    String Status;
    TextView txtHeading;
    ImageView img_Home, img_Overflow;
    /**
     * Latest lists returned by the server; each success callback replaces the list and builds a
     * fresh spinner adapter from it.
     */
    private List<SlectedCompanyList> siteCodelist;
    private List<AccountingResponse> accountlist;
    private  List<CompanyList> companyLists;
    private ConnectionDetector connectionDetector;
    @BindView(R.id.txt_Header)
    TextView txtHeader;
    @BindView(R.id.txt_Company)
    TextView txtCompany;
    @BindView(R.id.Spn_Company)
    Spinner SpnCompany;
    @BindView(R.id.SiteCode)
    TextView SiteCode;
    @BindView(R.id.SPn_SiteCode)
    Spinner SPnSiteCode;
    @BindView(R.id.txt_Accounting)
    TextView txtAccounting;
    @BindView(R.id.SPn_Accounting)
    Spinner SPnAccounting;
    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    Typeface FontMedium, FontSemiBold;
    List<String> CompanyArray, SiteCodeArray, AccountinPeriodArray;
    ArrayAdapter<String> CompanyAdapter, SiteCodeAdapter, AccountingPeriodAdapter;

    String message;
    JSONArray jsonCompanyArray, newjsonCompanyArray, jsonSiteCodeArray, jsonAccountinPeriodArray;
    JSONObject jsonObject;
    private DataHandler datHandler;
    MySpinnerCompnayAdapter mySpnAdpter;
    MySiteCodeAdapter mySpnSiteCodeAdpater;
    SpnAccountingAdapter mySpnAccountingPeriod;
    /**
     * Values written by the site spinner listener: lStrCOCOde and lStrNewCOmanyCode take the
     * chosen item's company code and lStrSelecSiteCode its site code; Save sends them and stores
     * them after a successful save.
     */
    String lStrSiteCode = "", IsSaveDefault = "", lStrCOCOde = "", lStrNewCOmanyCode = "";
    /**
     * IntAccPKId is 0 until an accounting period of the selected site is selected, and Save sends
     * whatever value it holds at that moment.
     */
    int IntPkid = 104, IntAccPKId = 0;
    /**
     * lStrCCCompany, lStrSSSiteCode and lStrAccountPeriod start from the saved values, are
     * overwritten by spinner selections, and become the readable entries stored after a successful
     * save.
     */
    String lStrSelecSiteCode = "", lStrCCCompany = "", lStrSSSiteCode = "", lStrAccountPeriod = "", LLStrSiteName = "";

    private View popupView;
    private PopupWindow pw;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window feature requests once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Both typefaces come from the app's assets and are applied only after the views are bound
        // below.
        FontMedium = Typeface
                .createFromAsset(getAssets(), "DroidSerif-Regular.ttf");
        FontSemiBold = Typeface
                .createFromAsset(getAssets(), "DroidSerif-Bold.ttf");
        setContentView(R.layout.activity_setting);
        setHeader("SETTINGS", true, true);
        // Binding has to follow setContentView, because the views are looked up in the window's
        // view tree; every use of a bound field after this line depends on it.
        ButterKnife.bind(SettingActivity.this);
        datHandler = new DataHandler(getApplicationContext());
        connectionDetector = new ConnectionDetector(getApplicationContext());
        CompanyArray = new ArrayList<String>();
        SiteCodeArray = new ArrayList<String>();
        AccountinPeriodArray = new ArrayList<String>();
        txtCompany.setTypeface(FontMedium);
        SiteCode.setTypeface(FontMedium);
        txtAccounting.setTypeface(FontMedium);
        txtHeader.setTypeface(FontSemiBold);
        btnSave.setTypeface(FontSemiBold);


        // Each label gets the saved name appended only when a non-empty value is stored; otherwise
        // the label keeps its text from the layout.
        lStrCCCompany = datHandler.getData("Company");
        if (!lStrCCCompany.equalsIgnoreCase("")) {
            txtCompany.setText("Company :-" + lStrCCCompany);
        }

        lStrSSSiteCode = datHandler.getData("SiteCode");
        if (!lStrSSSiteCode.equalsIgnoreCase("")) {
            SiteCode.setText("SiteCode :-" + lStrSSSiteCode);
        }
        lStrAccountPeriod = datHandler.getData("Account Period");
        if (!lStrAccountPeriod.equalsIgnoreCase("")) {
            txtAccounting.setText("Account Period :-" + lStrAccountPeriod);
        }

        // Sites are requested only when a connection is detected; offline, a toast is shown and no
        // spinner gets items.
        if (connectionDetector.isConnectingToInternet()) {
            GetSites();
        } else {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The connection is checked again at click time, since it may have changed since
                // onCreate.
                if (connectionDetector.isConnectingToInternet()) {
                    SendCompanyDeatils();
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Android reports the first item as selected once an adapter is set, so loading the sites
        // leads straight into loading the first site's periods.
        SPnSiteCode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View selectedItemView, int i, long l) {

                Log.i("Test","onItemSelected i : "+i);
                // Items are the SlectedCompanyList objects the site adapter was built from. For
                // example, a site named A with code S1 under company C1 sets lStrSSSiteCode and
                // lStrCCCompany to A, lStrNewCOmanyCode to C1 and lStrSelecSiteCode to S1. The
                // saved "Company" entry therefore ends up holding the site name.
                SlectedCompanyList lstrSITENAME=(SlectedCompanyList)SPnSiteCode.getItemAtPosition(i);
                String SiteName=lstrSITENAME.getSiteName();
                lStrSSSiteCode=SiteName;
                lStrCOCOde=lstrSITENAME.getCoCode();
                lStrCCCompany=SiteName;
                lStrNewCOmanyCode=lStrCOCOde;
                lStrSelecSiteCode=lstrSITENAME.getSiteCode();
                // The last site's period is dropped until this site's periods arrive.
                IntAccPKId=0;
                lStrAccountPeriod="";
                // Periods are requested only for a non-empty site code; otherwise the period
                // spinner keeps its current items while the selection above stays cleared.
                if(lStrSelecSiteCode.equals("")||lStrSelecSiteCode.equals(null)){

                }else{
                    GetAccountingPeriod();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                Log.i("Test","onItemSelected  : "+adapterView);

            }
        });

        SPnAccounting.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View selectedItemView, int i, long l) {
                Log.i("Test","onItemSelected i : "+i);
                // Each selection overwrites both the period key and the period name. Save sends
                // the key, and the name is stored for display.
                AccountingResponse lstrAccountingPeriod=(AccountingResponse) SPnAccounting.getItemAtPosition(i);
                String lstrAccountPeriod=lstrAccountingPeriod.getFinPeriod();
                IntAccPKId =lstrAccountingPeriod.getPKId();
                lStrAccountPeriod=lstrAccountPeriod;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                Log.i("Test","onItemSelected  : "+adapterView);

            }
        });
    }
    /**
     * Fills the company spinner from the server behind a progress dialog that the user cannot
     * cancel; its failure handling matches the other requests.
     */
    public void GetCompany() {
        dialog = new ProgressDialog(SettingActivity.this, R.style.AppTheme_Dark_Dialog);
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.setMessage("Loading...");
        dialog.show();
        RestAdapter.getRestAdapter().create(ApiService.class).getCompanyResponse(new Callback<List<CompanyList>>() {
            @Override
            public void success(List<CompanyList> companyLists, Response response) {
                SettingActivity.this.companyLists = companyLists;
                mySpnAdpter = new MySpinnerCompnayAdapter(SettingActivity.this, android.R.layout.simple_list_item_1, companyLists);
                SpnCompany.setAdapter(mySpnAdpter);
                dialog.dismiss();
            }
            @Override
            public void failure(RetrofitError error) {
                // The error body is parsed as ErrorResponse. When that yields null, the dialog is
                // only dismissed and no message is shown. A message equal to the invalid-session
                // text, compared ignoring case, opens LoginActivity and closes this screen.
                ErrorResponse response = (ErrorResponse) error.getBodyAs(ErrorResponse.class);
                if (response != null) {
                    dialog.dismiss();
                    String messaage = response.getMessage();
                    if (messaage != null) {
                        message = messaage;
                        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                        if (message.equalsIgnoreCase("Invalid Session. Please try to login again.")) {
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }

                }
                // Runs on every failure. Dismissing a dialog that is already dismissed does
                // nothing, so repeating the earlier dismiss is harmless.
                dialog.dismiss();
            }
        });

    }
    /**
     * Loads the site list. Setting its adapter triggers the site listener, which in turn calls
     * GetAccountingPeriod for the first site.
     */
    public void GetSites() {

        dialog = new ProgressDialog(SettingActivity.this, R.style.AppTheme_Dark_Dialog);
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.setMessage("Get Sites...");
        dialog.show();
        RestAdapter.getRestAdapter().create(ApiService.class).SelectSiteV1(new Callback<List<SlectedCompanyList>>() {
            @Override
            public void success(List<SlectedCompanyList> slectedCompanyLists, Response response) {
                // Replacing the adapter resets the site spinner to its first item, so any earlier
                // site choice is replaced by that item.
                siteCodelist = slectedCompanyLists;
                mySpnSiteCodeAdpater = new MySiteCodeAdapter(SettingActivity.this, android.R.layout.simple_spinner_item, slectedCompanyLists);
                SPnSiteCode.setAdapter(mySpnSiteCodeAdpater);
                dialog.dismiss();
            }

            @Override
            public void failure(RetrofitError error) {
                ErrorResponse response = (ErrorResponse) error.getBodyAs(ErrorResponse.class);
                if (response != null) {
                    dialog.dismiss();
                    String messaage = response.getMessage();
                    if (messaage != null) {
                        message = messaage;
                        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                        if (message.equalsIgnoreCase("Invalid Session. Please try to login again.")) {
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }

                }
                dialog.dismiss();
            }
        });
    }
    /**
     * Requests the periods for lStrSelecSiteCode, which the site listener sets just before calling
     * this. The new adapter again reports its first entry as selected, so IntAccPKId gets that
     * period's key without any user action.
     */
    public void GetAccountingPeriod() {

        dialog = new ProgressDialog(SettingActivity.this, R.style.AppTheme_Dark_Dialog);
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.setMessage("Get Accounting Period...");
        dialog.show();
        RestAdapter.getRestAdapter().create(ApiService.class).getAccounting(lStrSelecSiteCode,new Callback<List<AccountingResponse>>() {
            @Override
            public void success(List<AccountingResponse> accountingResponses, Response response) {
                accountlist = accountingResponses;
                mySpnAccountingPeriod = new SpnAccountingAdapter(SettingActivity.this, android.R.layout.simple_spinner_item, accountingResponses);
                SPnAccounting.setAdapter(mySpnAccountingPeriod);
                dialog.dismiss();
            }

            @Override
            public void failure(RetrofitError error) {
                // Same handling as the other requests: the server message is shown, and an invalid
                // session returns the user to login.
                ErrorResponse response = (ErrorResponse) error.getBodyAs(ErrorResponse.class);
                if (response != null) {
                    dialog.dismiss();
                    String messaage = response.getMessage();
                    if (messaage != null) {
                        message = messaage;
                        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                        if (message.equalsIgnoreCase("Invalid Session. Please try to login again.")) {
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                }
                dialog.dismiss();
            }
        });
    }
    /**
     * Posts the chosen company code, site code and period key. A non-null reply is treated as a
     * message for the user and keeps this screen open. A null reply counts as acceptance, and only
     * then is the selection stored and MainActivity opened.
     */
    public void SendCompanyDeatils () {
        dialog = new ProgressDialog(SettingActivity.this, R.style.AppTheme_Dark_Dialog);
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.setMessage("Sending Data...");
        dialog.show();
        RestAdapter.getRestAdapter().create(ApiService.class).postCompanyResponse(lStrNewCOmanyCode,lStrSelecSiteCode,IntAccPKId, new Callback<ConnectionStringResponse>() {
            @Override
            public void success(ConnectionStringResponse connectionStringResponse, Response response) {

                if (connectionStringResponse != null) {
                    dialog.dismiss();
                    Log.i("Test",connectionStringResponse.toString());
                    String messaage = connectionStringResponse.getMessage();
                    if (messaage != null) {
                        message = messaage;
                        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    dialog.dismiss();
                    // GlVars.Site_Code receives the site name held in lStrSSSiteCode, not the site
                    // code.
                    GlVars.Site_Code=lStrSSSiteCode; /* save site code in global variable*/
                    // These keys hold readable text that onCreate reads back into the labels;
                    // IsFirstTime marks that the settings have been saved at least once.
                    datHandler.addData("Company",lStrCCCompany);
                    datHandler.addData("SiteCode",lStrSSSiteCode);
                    datHandler.addData("Account Period",lStrAccountPeriod);
                    datHandler.addData("IsFirstTime", "Saved");

                    // These keys hold the codes and the period key. The key is stored as its
                    // decimal string, so 12 becomes "12".
                    datHandler.addData("COCOde",lStrNewCOmanyCode);
                    datHandler.addData("SiteCOde",lStrSelecSiteCode);
                    datHandler.addData("AccountPeriod",""+IntAccPKId);
                    datHandler.addData("SiteName",LLStrSiteName);
                    // finish() removes the settings screen, so pressing Back in MainActivity does
                    // not return here.
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    finish();

                }


            }

            @Override
            public void failure(RetrofitError error) {
                // A failed save leaves every field unchanged, so pressing Save again resends the
                // same selection.
                ErrorResponse response = (ErrorResponse) error.getBodyAs(ErrorResponse.class);
                if (response != null) {
                    dialog.dismiss();
                    String messaage = response.getMessage();
                    if (messaage != null) {
                        message = messaage;
                        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                        if (message.equalsIgnoreCase("Invalid Session. Please try to login again.")) {
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                }
                dialog.dismiss();
            }
        });



    }
}
