/*
 * Lets the user view and change the server address the app talks to, and shows the installed
 * version name and code. onCreate reads the stored link, IP address and API name from DataHandler,
 * shows them as labels and pre-fills hidden edit fields with the same values; tapping an image
 * beside a label swaps that label for its field. Save joins the scheme, IP and API name into one
 * link, writes it to Constants.BASE_URL and to the store under the same keys onCreate reads, then
 * reopens the login screen. Cancel just closes the screen without writing anything.
 */
package com.cyrobex.assemblylinerejectionreworkregister.ApiSettingView;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrobex.assemblylinerejectionreworkregister.BaseActivity.BaseActivity;
import com.cyrobex.assemblylinerejectionreworkregister.ConnectionDetector.ConnectionDetector;
import com.cyrobex.assemblylinerejectionreworkregister.Constants.Constants;
import com.cyrobex.assemblylinerejectionreworkregister.DataHolder.DataHandler;
import com.cyrobex.assemblylinerejectionreworkregister.LoginView.LoginActivity;
import com.cyrobex.assemblylinerejectionreworkregister.R;

public class ApiSettingActivity extends BaseActivity {
    Button btnSave,btnCancel;
    ImageView img_Home,img_action_overflow,img_Overflow;
    TextView txtHeading,apiname,txt_api_name,handlername,txt_Handler,ipaddress,txt_ipaddress,txt_version,txt_version_code,txt_versionname,txt_vcode,txt_apilink,txt_currnetApilink;
    String lStrIpAdress,lStrHandlerName,lStrAPIName;
    Typeface FontMedium,FontSemiBold;
    /**
     * Scheme prefix placed before the IP address when the link is built on save.
     */
    String lStrHTTP = "http://";
ImageView Img_Handler,Img_api_name,Img_ipaddress;
    EditText edt_ipaddress,edt_Handler,edt_api_name;

    String lStrWebServiceLink;
    private PopupWindow pw;
    private View popupView;
    private DataHandler mDataHolder;
    private ConnectionDetector connectionDetector;
    Boolean mBlIsLoginSuccessful = false;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Both font files must exist in the assets folder; createFromAsset fails when the file is
        // missing, so a renamed asset breaks the screen here.
        FontMedium = Typeface.createFromAsset(getAssets(), "DroidSerif-Regular.ttf");
        FontSemiBold = Typeface.createFromAsset(getAssets(), "DroidSerif-Bold.ttf");
        setContentView(R.layout.activity_api_setting);
setHeader("API SETTINGS",true,true);
        mDataHolder = new DataHandler(getApplicationContext());


        btnSave = (Button) findViewById(R.id.btnSave);
        btnCancel = (Button) findViewById(R.id.btnCancel);

        Img_Handler = (ImageView) findViewById(R.id.Img_Handler);
        Img_api_name = (ImageView) findViewById(R.id.Img_api_name);
        Img_ipaddress = (ImageView) findViewById(R.id.Img_ipaddress);

        ipaddress = (TextView) findViewById(R.id.ipaddress);
        txt_ipaddress = (TextView) findViewById(R.id.txt_ipaddress);
        apiname = (TextView) findViewById(R.id.apiname);
        txt_api_name = (TextView) findViewById(R.id.txt_api_name);
        handlername = (TextView) findViewById(R.id.handlername);
        txt_Handler = (TextView) findViewById(R.id.txt_Handler);

        txt_version = (TextView) findViewById(R.id.txt_version);
        txt_versionname = (TextView) findViewById(R.id.txt_versionname);
        txt_version_code = (TextView) findViewById(R.id.txt_version_code);
        txt_vcode = (TextView) findViewById(R.id.txt_vcode);

        txt_currnetApilink = (TextView) findViewById(R.id.txt_currnetApilink);
        txt_apilink = (TextView) findViewById(R.id.txt_apilink);

        edt_ipaddress = (EditText) findViewById(R.id.edt_ipaddress);
        edt_Handler = (EditText) findViewById(R.id.edt_Handler);
        edt_api_name = (EditText) findViewById(R.id.edt_api_name);

        ipaddress.setTypeface(FontMedium);
        txt_ipaddress.setTypeface(FontMedium);
        apiname.setTypeface(FontMedium);
        txt_api_name.setTypeface(FontMedium);
        handlername.setTypeface(FontMedium);
        txt_Handler.setTypeface(FontMedium);
        txt_version.setTypeface(FontMedium);
        txt_versionname.setTypeface(FontMedium);
        txt_version_code.setTypeface(FontMedium);
        txt_vcode.setTypeface(FontMedium);
        txt_apilink.setTypeface(FontMedium);
        txt_currnetApilink.setTypeface(FontMedium);
        edt_ipaddress.setTypeface(FontMedium);
        edt_Handler.setTypeface(FontMedium);
        edt_api_name.setTypeface(FontMedium);
        btnSave.setTypeface(FontSemiBold);
        btnCancel.setTypeface(FontSemiBold);


        // The key is spelt "websrevicelink" and must match the key written in the save handler, or
        // the stored link would not be found.
        lStrWebServiceLink = mDataHolder.getData("websrevicelink");
        lStrIpAdress = mDataHolder.getData("IpAddress");
        lStrAPIName = mDataHolder.getData("ApiName");
        txt_currnetApilink.setText(lStrWebServiceLink);
        txt_ipaddress.setText(lStrIpAdress);
        // Pre-filling the hidden field means an edit starts from the stored value, and saving
        // without touching the field keeps it.
        edt_ipaddress.setText(lStrIpAdress);
        txt_api_name.setText(lStrAPIName);
        edt_api_name.setText(lStrAPIName);


        // Reads this app's own package info; on NameNotFoundException only the trace is printed
        // and both version labels keep their layout text.
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;
            int verCode = pInfo.versionCode;
            txt_versionname.setText(version);
            // Concatenating with "" turns the int into text; setText with a bare int would treat
            // it as a string resource id.
            txt_version_code.setText("" + verCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The swap goes one way: once the field is shown, nothing here hides it again until the
        // screen is reopened.
        Img_ipaddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edt_ipaddress.setVisibility(View.VISIBLE);
                txt_ipaddress.setVisibility(View.GONE);
                Img_ipaddress.setVisibility(View.GONE);

            }

        });
        Img_api_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edt_api_name.setVisibility(View.VISIBLE);
                txt_api_name.setVisibility(View.GONE);
                Img_api_name.setVisibility(View.GONE);

            }

        });
        Img_Handler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edt_Handler.setVisibility(View.VISIBLE);
                txt_Handler.setVisibility(View.GONE);
                Img_Handler.setVisibility(View.GONE);

            }

        });


        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                String lStripadress = edt_ipaddress.getText().toString().trim();
                String lStrApi_Name = edt_api_name.getText().toString().trim();
                // Base URL is built as http://<ip>/<api name>
                String lStrLink = lStrHTTP+lStripadress+"/"+lStrApi_Name;

                // The static field is updated as well as the store, so code in this process that
                // reads Constants.BASE_URL sees the new link without rereading storage.
                Constants.BASE_URL = lStrLink;
                mDataHolder.addData("websrevicelink", lStrLink);
                mDataHolder.addData("IpAddress", lStripadress);
                mDataHolder.addData("ApiName", lStrApi_Name);
                mDataHolder.addData("IsFirstTime", "");
                Toast.makeText(getApplicationContext(), "Settings Save SucessFully " + lStrLink, Toast.LENGTH_SHORT).show();

                // FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing LoginActivity
                // in the task, and finish() removes this screen, so Back does not return to the
                // settings.
                Intent mIntent = new Intent(ApiSettingActivity.this, LoginActivity.class);
                mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mIntent);
                finish();
            }
        });

        // No data is written on this path, so Constants.BASE_URL and the stored keys keep their
        // previous values.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
