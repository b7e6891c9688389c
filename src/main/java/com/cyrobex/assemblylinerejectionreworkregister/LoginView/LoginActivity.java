/*
 * Runs the sign-in screen and the start-up calls that follow a good login. On create it reads
 * saved values from DataHandler (server link, user, company, site, account period) and offers a
 * settings dialog to build and save the server link only while none is stored. The login button
 * checks input and connectivity, then posts the credentials; the reply is stored in DataHandler,
 * GlVars, LoginInfo and as JSON in shared preferences. If the "IsFirstTime" flag reads "Saved", a
 * chain follows: company details post, then OSDetails, then an app version check that opens
 * MainActivity or AppUpdaterActivity; otherwise SettingActivity opens. The three network steps
 * share one myProgressDialog field and the message field.
 */
package com.cyrobex.assemblylinerejectionreworkregister.LoginView;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.cyrobex.assemblylinerejectionreworkregister.Activity.MainActivity;
import com.cyrobex.assemblylinerejectionreworkregister.ApiService.ApiService;
import com.cyrobex.assemblylinerejectionreworkregister.AppUpdate.AppUpdaterActivity;
import com.cyrobex.assemblylinerejectionreworkregister.ConnectionDetector.ConnectionDetector;
import com.cyrobex.assemblylinerejectionreworkregister.Constants.Constants;
import com.cyrobex.assemblylinerejectionreworkregister.DataHolder.DataHandler;
import com.cyrobex.assemblylinerejectionreworkregister.Model.AppUpdateBody;
import com.cyrobex.assemblylinerejectionreworkregister.Model.AppUpdateResponse;
import com.cyrobex.assemblylinerejectionreworkregister.Model.MainModel.ConnectionStringResponse;
import com.cyrobex.assemblylinerejectionreworkregister.Model.MainModel.ErrorResponse;
import com.cyrobex.assemblylinerejectionreworkregister.Model.MainModel.LoginResponse;
import com.cyrobex.assemblylinerejectionreworkregister.R;
import com.cyrobex.assemblylinerejectionreworkregister.RestAdapter.RestAdapter;
import com.cyrobex.assemblylinerejectionreworkregister.SettingView.SettingActivity;
import com.cyrobex.assemblylinerejectionreworkregister.com.mungiengineers.login.info.LoginInfo;
import com.cyrobex.assemblylinerejectionreworkregister.glvars.GlVars;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Header;
import retrofit.client.Response;

public class LoginActivity extends AppCompatActivity{
    @BindView(R.id.edt_Username)
    EditText edtUsername;
    @BindView(R.id.edt_Password)
    EditText edtPassword;
    @BindView(R.id.btn_Login_Sining)
    Button btnLoginSining;

    /**
     * Found with findViewById in onCreate, not bound by ButterKnife; no listener is attached in
     * this class.
     */
    TextView txt_Forgot_Password;
    Typeface FontSemiBold, FontMedium;

    String lStrUserCode;
    String lStrPassword;
    String lStrErrorMessage = "";
    String lStrApiLink = "";
    String lStrSettingLink = "";
    String lStrCoCode = "";
    String lStrSelecSiteCode = "";
    /**
     * Title text for ErrorMessgaesMthd; it must be set before that method is called.
     */
    String lStrLoginStatus = "";
    /**
     * Settings.Secure.ANDROID_ID, sent with the login post and the app update body.
     */
    String pstrDeviceId = "";
    /**
     * Account period key parsed in onCreate; stays 0 if the stored text is not a whole number.
     */
    int IntAccPKId = 0;

    /**
     * Device fields filled by OSDetails and copied into the update body by UpdateApp.
     */
    String SERIAL = "";
    String ANDROID = "";
    String BRAND = "";
    String MODEL = "";
    String MANUFACTURER = "";
    String VERSION_RELEASE = "";
    String lStrOSName = "";
    int SdkVersion = 0;



    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;

    private DataHandler datHandler;
    private ConnectionDetector connectionDetector;
    @BindView(R.id.txt_header)
    TextView txtHeader;
    /**
     * User code saved before this login, read once in onCreate. UpdateApp sends this value, not
     * the code the login reply saves.
     */
    String lStrTempUserCode = "";
    /**
     * mobile_details is the text built in OSDetails; LLStrSiteName is sent as the address in the
     * update body.
     */
    String mobile_details = "", LLStrSiteName = "";
    String Appversion = "";
    AppUpdateBody appUpdateBody;
    /**
     * Shared by LoginApi, SendCompanyDeatils and UpdateApp. Each one makes a new dialog into this
     * field, so callbacks dismiss the newest one.
     */
    ProgressDialog myProgressDialog;
    /**
     * Last server message. It is set by the callbacks and read by ErrorDailog.
     */
    String message;
    @Override
    @SuppressLint("RestrictedApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView; Android throws if this call
        // comes after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);  //will hide the title
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        FontMedium = Typeface.createFromAsset(getAssets(), "DroidSerif-Regular.ttf");
        FontSemiBold = Typeface.createFromAsset(getAssets(), "DroidSerif-Bold.ttf");

        setContentView(R.layout.activity_login);
        pstrDeviceId = Settings.Secure.getString(getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);

        // Binds the @BindView fields. Those fields are null until this runs, so no bound view can
        // be used before this line.
        ButterKnife.bind(this);

        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        final FloatingActionButton fabSettings = (FloatingActionButton) findViewById(R.id.fab);
        datHandler = new DataHandler(getApplicationContext());
        connectionDetector = new ConnectionDetector(getApplicationContext());
        txt_Forgot_Password = (TextView) findViewById(R.id.txt_Forgot_Password);
        appUpdateBody = new AppUpdateBody();
        pstrDeviceId = Settings.Secure.getString(getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        lStrTempUserCode = datHandler.getData("UserCode");
        lStrCoCode = datHandler.getData("COCOde");
        lStrSelecSiteCode = datHandler.getData("SiteCOde");
        // Saved as text; the parse below turns it into an int. For example "12" gives 12, while ""
        // or null throws NumberFormatException, so IntAccPKId stays 0.
        String AccPKId = datHandler.getData("AccountPeriod");
        LLStrSiteName = datHandler.getData("SiteName");
        try {
            IntAccPKId = Integer.parseInt(AccPKId);
        } catch (NumberFormatException e) {
            System.out.println("Could not parse " + e);
        }
        btnLoginSining.setTypeface(FontSemiBold);
        edtUsername.setTypeface(FontMedium);
        edtPassword.setTypeface(FontMedium);
        edtUsername.setError(null);
        edtPassword.setError(null);

        lStrSettingLink = datHandler.getData("websrevicelink");
        // Copies the saved link into the static Constants.BASE_URL before any request is built.
        // The settings dialog overwrites it the same way.
        Constants.BASE_URL = lStrSettingLink;
        lStrUserCode = datHandler.getData("UserCode");
        // Fills in the last user code and moves focus to the password field, so a returning user
        // types only the password.
        if (!lStrUserCode.equalsIgnoreCase("")) {
            edtUsername.setText(lStrUserCode);
            edtPassword.requestFocus();
        }

        // The settings button shows only while no link is saved. Once a link is saved, this screen
        // offers no way to change it.
        if (!lStrSettingLink.equalsIgnoreCase("")) {
            fabSettings.setVisibility(View.GONE);
        }else {
            fabSettings.setVisibility(View.VISIBLE);
        }

        fabSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog settings = new Dialog(LoginActivity.this, R.style.AppTheme);
                Typeface FontMedium = Typeface.createFromAsset(getAssets(), "DroidSerif-Regular.ttf");
                Typeface fOntSemibold = Typeface.createFromAsset(getAssets(), "DroidSerif-Bold.ttf");
                settings.setContentView(R.layout.login_setting);
                TextView txtSettings = (TextView) settings.findViewById(R.id.txt_Settings);
                Button btnSave = (Button) settings.findViewById(R.id.btnSave);
                Button btnCancel = (Button) settings.findViewById(R.id.btnCancel);
                final EditText edt_ipaddress = (EditText) settings.findViewById(R.id.edt_ipaddress);
                final EditText edt_api_name = (EditText) settings.findViewById(R.id.edt_api_name);
                final EditText edt_Handler = (EditText) settings.findViewById(R.id.edt_Handler);

                btnSave.setTypeface(FontMedium);
                btnCancel.setTypeface(FontMedium);
                edt_ipaddress.setTypeface(FontMedium);
                edt_Handler.setTypeface(FontMedium);
                edt_api_name.setTypeface(FontMedium);
                txtSettings.setTypeface(fOntSemibold);

                btnSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checks run in order and stop at the first empty field, so at most one
                        // error shows per tap.
                        if (edt_ipaddress.getText().toString().trim().length() <= 0) {
                            edt_ipaddress.setError("Enter IP Address");
                        }
                        else if (edt_api_name.getText().toString().trim().length() <= 0) {
                            edt_api_name.setError("Enter API Name");
                        }
                        else {
                            String lStrLink = edt_ipaddress.getText().toString().trim();
                            String lStrApi_Name = edt_api_name.getText().toString().trim();
                            lStrApiLink = "http://" + lStrLink + "/" + lStrApi_Name;
                            Constants.BASE_URL = lStrApiLink;
                            // Stores all three keys. "websrevicelink" is read on the next
                            // onCreate, and "IpAddress" is the key the login button checks.
                            datHandler.addData("websrevicelink", lStrApiLink);
                            datHandler.addData("IpAddress", lStrLink);
                            datHandler.addData("ApiName", lStrApi_Name);
                            Toast.makeText(getApplicationContext(), "Settings Save SucessFully " + lStrApiLink, Toast.LENGTH_SHORT).show();
                            settings.dismiss();
                        }
                    }
                });

                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        settings.dismiss();
                    }
                });
                settings.show();
            }
        });


        btnLoginSining.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears old errors so only the current failing field is marked.
                edtUsername.setError(null);
                edtPassword.setError(null);

                lStrUserCode = edtUsername.getText().toString();
                lStrPassword = edtPassword.getText().toString();

                String lStrIpAddress = datHandler.getData("IpAddress");

                // Order of checks: saved settings, then user code, then password. Only the first
                // missing item is reported. Missing settings show a dialog, not a field error.
                if (lStrIpAddress.equalsIgnoreCase("")) {
                    lStrLoginStatus = "Please Insert Settings";
                    ErrorMessgaesMthd();
                } else if (lStrUserCode.equalsIgnoreCase("")) {
                    edtUsername.setError("Enter UserCode");
                } else if (lStrPassword.equalsIgnoreCase("")) {
                    edtUsername.setError(null);
                    edtPassword.setError("Enter Password");

                } else {
                    edtPassword.setError(null);
                    // The request is made only when ConnectionDetector reports a connection;
                    // otherwise a toast shows and nothing is sent.
                    if (connectionDetector.isConnectingToInternet()) {
                        LoginApi();
                    } else {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });
    }


    /**
     * Returns the value of the first header named Set-Cookie (any case), or "" if the response is
     * null, has no headers, or has no such header. If two Set-Cookie headers come back, only the
     * first is kept.
     */
    private String readCookie(Response response) {

        String set_cookie = "";

        if (response != null) {
            List<Header> headers = response.getHeaders();

            if (headers != null && !headers.isEmpty()) {
                for (Header header : headers) {

                    if (header.getName().equalsIgnoreCase("Set-Cookie")) {
                        set_cookie = header.getValue();
                        break;
                    }
                }
            }
        }

        return set_cookie;
    }

    /**
     * Posts the user code, password and device id with Retrofit's async callback API. The dialog
     * cannot be cancelled, which blocks the screen until a callback dismisses it.
     */
    public void LoginApi() {

        myProgressDialog = new ProgressDialog(LoginActivity.this, R.style.AppTheme_Dark_Dialog);
        myProgressDialog.setIndeterminate(true);
        myProgressDialog.setCancelable(false);
        myProgressDialog.setMessage("Authenticating..." );
        myProgressDialog.show();

        ApiService apiService = RestAdapter.getRestAdapter().create(ApiService.class);
        apiService.postUserDetail(lStrUserCode, lStrPassword, pstrDeviceId, new Callback<LoginResponse>() {
            @Override
            public void success(LoginResponse mainResponse, Response response) {
                Log.i("Test", String.valueOf(mainResponse));
                myProgressDialog.dismiss();
                // Hands the session cookie to RestAdapter before any later call in the chain is
                // made. If no cookie came back, it passes "".
                RestAdapter.addRequestInterceptor(readCookie(response));

                if (mainResponse != null) {
                    myProgressDialog.dismiss();
                    if (mainResponse.getMessage() != null) {
                        message = mainResponse.getMessage();
                    }
                    // The user code from the reply replaces the typed one in storage, and GlVars
                    // gets the code and "first last" as the printed name.
                    if (mainResponse.getUserCode() != null) {
                        String lStrUserCode = mainResponse.getUserCode();
                        datHandler.addData("UserCode", lStrUserCode);
                        GlVars.User_Code = lStrUserCode;
                        GlVars.Printed_Name = mainResponse.getFirstName()+" " + mainResponse.getLastName();

                         if (mainResponse != null){
                            // Stores the whole reply as JSON under "Profile"; see
                            // LoginResponseArrayList.
                            LoginResponseArrayList(mainResponse,"Profile");
                         }
                    }

                    if (mainResponse.getUserID() != null) {
                        String lStrUserID = mainResponse.getUserID();
                        datHandler.addData("UserID", lStrUserID);
                    }

                    if (mainResponse.getFirstName() != null) {
                        String lStrFirstName = mainResponse.getFirstName();
                        String lStrUserName = mainResponse.getLastName();
                        datHandler.addData("FullName", lStrFirstName + " " + lStrUserName);
                    }
                    if (mainResponse.getUserName() != null) {
                        // Writes the UserName field declared further down, then copies it into
                        // LoginInfo and DataHandler.
                        UserName = mainResponse.getUserName();
                        LoginInfo.gStrEmployeeName = UserName;
                        datHandler.addData("UserName", UserName);
                    }
                    if (mainResponse.getUserWorkEmail() != null) {
                        String lStrUserWorkEmail = mainResponse.getUserWorkEmail();
                    }
                    if (mainResponse.getUserWorkExtension() != null) {
                        String lStrExt = mainResponse.getUserWorkExtension();
                    }
                    if (mainResponse.getUserWorkMobile() != null) {
                        String lStrMobile = mainResponse.getUserWorkMobile();
                    }
                }

                // Runs after every successful callback, even when the body is null. The "Saved"
                // flag picks between the start-up chain and SettingActivity.
                if (datHandler.getData("IsFirstTime").equalsIgnoreCase("Saved")) {
                    SendCompanyDeatils();
                } else {
                    // On a first run this activity finishes and SettingActivity takes over. The
                    // company, device and update steps are skipped.
                    Intent in = new Intent(LoginActivity.this, SettingActivity.class);
                    startActivity(in);
                    finish();
                    String lStrAppName = getString(R.string.app_name);
                    Toast.makeText(getApplicationContext(), "WELCOME TO " + lStrAppName + " APPLICATION", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Tries to read the error body as ErrorResponse. A dialog and a toast show only
                // when that gives a non-null message.
                ErrorResponse errorResponse = (ErrorResponse) error.getBodyAs(ErrorResponse.class);
                if (errorResponse != null) {
                    myProgressDialog.dismiss();
                    if (errorResponse.getMessage() != null) {
                       String Message = errorResponse.getMessage();
                        message = Message;
                        ErrorDailog();
                        Toast.makeText(getApplicationContext(), Message, Toast.LENGTH_SHORT).show();

                    }
                }
                // Dismisses in every failure case, including when no error body could be read.
                myProgressDialog.dismiss();
            }

        });
    }
    /**
     * Reads the message field, so the caller sets it first. For example, "Invalid user" is shown
     * as "Invalid user Please try Again". OK only closes the dialog.
     */
    public void ErrorDailog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Login Failed ");
        builder.setMessage(message+ " Please try Again");
        builder.setIcon(R.drawable.smile);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        builder.show();
    }

    /**
     * Posts the company code, site code and account period id loaded in onCreate. The reply body
     * is not read; only success or failure decides whether the chain goes on.
     */
    public void SendCompanyDeatils() {

        myProgressDialog = new ProgressDialog(LoginActivity.this, R.style.AppTheme_Dark_Dialog);
        myProgressDialog.setIndeterminate(true);
        myProgressDialog.setCancelable(false);
        myProgressDialog.setMessage("Loading" );
        myProgressDialog.show();
        ApiService protocolService = RestAdapter.getRestAdapter().create(ApiService.class);
        protocolService.postCompanyResponse(lStrCoCode, lStrSelecSiteCode, IntAccPKId, new Callback<ConnectionStringResponse>() {

            @Override
            public void success(ConnectionStringResponse mainResponse, Response response) {
                myProgressDialog.dismiss();
                // Next step of the chain. On failure below, the chain stops and the user stays on
                // the login screen.
                OSDetails();
            }

            @Override
            public void failure(RetrofitError error) {
                ErrorResponse errorResponse = (ErrorResponse) error.getBodyAs(ErrorResponse.class);
                if (errorResponse != null) {
                    myProgressDialog.dismiss();
                    if (errorResponse.getMessage() != null) {
                        String Message = errorResponse.getMessage();
                        message = Message;
                        Toast.makeText(getApplicationContext(), Message, Toast.LENGTH_SHORT).show();

                    }
                }
                myProgressDialog.dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation instead of closing the screen at once.
        backButtonHandler();
    }
    public void backButtonHandler() {

        String lStrAppName = getResources().getString(R.string.app_name);
        android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(LoginActivity.this);
        alertDialog.setTitle(lStrAppName); // Setting Dialog Title
        alertDialog.setMessage("Are you sure you want to leave the application?"); // Setting Dialog Message
        alertDialog.setIcon(R.mipmap.ic_launcher); // Setting Icon to Dialog

        alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();

            }
        });
        alertDialog.show();
    }

    /**
     * The title comes from lStrLoginStatus. Both buttons only close the dialog.
     */
    public void ErrorMessgaesMthd() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(" " + lStrLoginStatus);
        builder.setMessage("Please try again " );
        builder.setIcon(R.drawable.ic_highlight_off_red_700_36dp);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            @SuppressLint("NewApi")
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        builder.show();
    }

    String UserName;
    /**
     * Turns the whole reply into JSON with Gson and stores it under the given key in the default
     * shared preferences. apply() writes in the background, so the call returns before the disk
     * write ends.
     */
    public void LoginResponseArrayList(LoginResponse loginResponseResponse,String key) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(LoginActivity.this);
        SharedPreferences.Editor editor = sp.edit();
        Gson gson = new Gson();
        String json = gson.toJson(loginResponseResponse);
        editor.putString(key, json);
        editor.apply();
    }

    /**
     * Copies Build values into the device fields, using "" for null strings and 0 for a
     * non-positive SDK level. Any exception is printed and then skipped.
     */
    public void OSDetails() {
        try{
            if (Build.VERSION.RELEASE != null)
            {
                VERSION_RELEASE = Build.VERSION.RELEASE;
            }

            if (Build.SERIAL != null)
            {
                SERIAL = Build.SERIAL;
            }else
            {
                SERIAL = "";
            }

            if (Build.BRAND != null)
            {
                BRAND = Build.BRAND;
            }else
            {
                BRAND = "";
            }


            if (Build.VERSION.RELEASE != null)
            {
                ANDROID = Build.VERSION.RELEASE;
            }else
            {
                ANDROID = "";
            }

            if (Build.VERSION.SDK_INT > 0)
            {
                SdkVersion = Build.VERSION.SDK_INT;
            }else
            {
                SdkVersion = 0;
            }

            if (Build.MANUFACTURER != null)
            {
                MANUFACTURER = Build.MANUFACTURER;
            }else
            {
                MANUFACTURER = "";
            }


            if (Build.MODEL != null)
            {
                MODEL = Build.MODEL;
            }else
            {
                MODEL = "";
            }

            if (ANDROID != null)
            {
                // For example, release "9", manufacturer "M" and brand "B" give "android : 9
                // ,MANUFACTURER=M ,BRAND=B ,VERSION_RELEASE=9".
                lStrOSName = "android : "+ANDROID +" ,MANUFACTURER="+MANUFACTURER+" ,BRAND="+BRAND+" ,VERSION_RELEASE="+VERSION_RELEASE;
                mobile_details = lStrOSName;
                Log.d("Mobile Details", mobile_details);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // Outside the try, so the update check runs even when reading device details throws.
        UpdateApp();
    }

    /**
     * Last step of the start-up chain. It sends the app code, device and site data, and the reply
     * decides where the user goes next.
     */
    public  void UpdateApp() {

        myProgressDialog = new ProgressDialog(LoginActivity.this, R.style.AppTheme_Dark_Dialog);
        myProgressDialog.setIndeterminate(true);
        myProgressDialog.setCancelable(false);
        myProgressDialog.setMessage("Checking for Updates.." );
        myProgressDialog.show();

        appUpdateBody.setAppCode(Constants.APP_CODE);
        appUpdateBody.setUserCode(lStrTempUserCode);
        appUpdateBody.setDeviceId(pstrDeviceId);
        appUpdateBody.setSiteCode(lStrSelecSiteCode);
        // Latitude and longitude are sent empty; the site name goes in the address field.
        appUpdateBody.setLatitude("");
        appUpdateBody.setLongitude("");
        appUpdateBody.setAddress(LLStrSiteName);
        appUpdateBody.setField1(ANDROID);
        appUpdateBody.setSerial(SERIAL);
        appUpdateBody.setModel(MODEL);
        // The int is turned into text; for example 28 becomes "28".
        appUpdateBody.setSdk(SdkVersion+"");
        appUpdateBody.setVersion_Release(VERSION_RELEASE);
        appUpdateBody.setManufacturer(MANUFACTURER);
        appUpdateBody.setBrand(BRAND);

        ApiService apiService = RestAdapter.getRestAdapter().create(ApiService.class);
        apiService.AppVersionCheck(appUpdateBody, new Callback<AppUpdateResponse>() {

            @Override
            public void success(AppUpdateResponse mainResponse, Response response) {
                myProgressDialog.dismiss();

                // Any missing part of the reply (version, URL, or an empty URL) leads straight to
                // MainActivity. The installed version is compared only when all three are present.
                if (mainResponse.getVersionNo() != null) {
                    if (mainResponse.getAppUrl() != null) {
                        String appUrl =  mainResponse.getAppUrl();
                        String appVersion = "";

                        if (!appUrl.equalsIgnoreCase("")) {
                            try {
                                // Reads the installed versionName. If the package lookup fails,
                                // appVersion stays "".
                                PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                                appVersion = pInfo.versionName;
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                            }

                            String VersionData = appVersion;
                            // The server version is turned into text and compared with the
                            // installed name, ignoring case. For example, installed "1.2" and
                            // server "1.2" open MainActivity, while "1.2" against "1.3" opens the
                            // updater.
                            String VersionCode = ""+mainResponse.getVersionNo();
                            if (VersionData.equalsIgnoreCase(VersionCode)){
                                Intent in = new Intent(getApplicationContext(), MainActivity.class);
                                startActivity(in);
                                finish();
                                String lStrAppName = getString(R.string.app_name);
                                // Builds "WELCOME TO " plus the app name plus " APPLICATION", then
                                // shows the whole text in capitals.
                                String Messgae = "WELCOME TO " + lStrAppName +" "+"APPLICATION".toUpperCase();
                                Toast.makeText(getApplicationContext(), Messgae.toUpperCase(), Toast.LENGTH_SHORT).show();

                            }else{
                                // The updater gets the download URL as the "AppUrl" extra. This
                                // activity is not finished, so it stays under the updater.
                                Intent in = new Intent(LoginActivity.this,AppUpdaterActivity.class);
                                in.putExtra("AppUrl",mainResponse.getAppUrl());
                                startActivity(in);
                            }
                        }else{
                            Intent in = new Intent(getApplicationContext(), MainActivity.class);
                            startActivity(in);
                            finish();
                            String lStrAppName = getString(R.string.app_name);
                            String Messgae = "WELCOME TO " + lStrAppName +" "+"APPLICATION".toUpperCase();
                            Toast.makeText(getApplicationContext(), Messgae.toUpperCase(), Toast.LENGTH_SHORT).show();

                        }
                    }else{
                        Intent in = new Intent(getApplicationContext(), MainActivity.class);
                        startActivity(in);
                        finish();
                        String lStrAppName = getString(R.string.app_name);
                        String Messgae = "WELCOME TO " + lStrAppName +" "+"APPLICATION".toUpperCase();
                        Toast.makeText(getApplicationContext(), Messgae.toUpperCase(), Toast.LENGTH_SHORT).show();

                    }
                }else{
                    Intent in = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(in);
                    finish();
                    String lStrAppName = getString(R.string.app_name);
                    String Messgae = "WELCOME TO " + lStrAppName +" "+"APPLICATION".toUpperCase();
                    Toast.makeText(getApplicationContext(), Messgae.toUpperCase(), Toast.LENGTH_SHORT).show();

                }
            }


            @Override
            public void failure(RetrofitError error) {
                // A failed version check does not block the user. A readable server message shows
                // as a toast, and then MainActivity opens anyway.
                ErrorResponse errorResponse = (ErrorResponse) error.getBodyAs(ErrorResponse.class);
                if (errorResponse != null) {
                    myProgressDialog.dismiss();
                    if (errorResponse.getMessage() != null) {
                        String Message = errorResponse.getMessage();
                        message = Message;
                        Toast.makeText(getApplicationContext(), Message, Toast.LENGTH_SHORT).show();
                    }
                }
                // Runs whether or not an error body was read. If none was read, the dialog is not
                // dismissed here, and the activity still finishes.
                Intent in = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(in);
                finish();
                String lStrAppName = getString(R.string.app_name);
                String Messgae = "WELCOME TO " + lStrAppName +" "+"APPLICATION".toUpperCase();
                Toast.makeText(getApplicationContext(), Messgae.toUpperCase(), Toast.LENGTH_SHORT).show();
            }

        });

    }

}
