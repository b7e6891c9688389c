/*
 * Supplies the common header and overflow popup menu that other screens inherit. onCreate loads
 * two fonts from assets, inflates the menu layout and creates a DataHandler session. A subclass
 * then calls setHeader after setting a layout that contains vsHeader. setHeader fills in the
 * title, shows or hides the home and overflow icons, and loads the profile picture. The public
 * clickX methods take a View, so menu items can call them; each one dismisses pw, which the
 * overflow click assigns when it shows the menu, then either logs out or opens another screen.
 */
package com.cyrobex.assemblylinerejectionreworkregister.BaseActivity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.cyrobex.assemblylinerejectionreworkregister.Activity.MainActivity;
import com.cyrobex.assemblylinerejectionreworkregister.ApiSettingView.ApiSettingActivity;
import com.cyrobex.assemblylinerejectionreworkregister.DataHolder.DataHandler;
import com.cyrobex.assemblylinerejectionreworkregister.LoginView.LoginActivity;
import com.cyrobex.assemblylinerejectionreworkregister.R;
import com.cyrobex.assemblylinerejectionreworkregister.SettingView.SettingActivity;
import com.cyrobex.assemblylinerejectionreworkregister.com.mungiengineers.login.info.LoginInfo;

public class BaseActivity extends AppCompatActivity {
    public String gStrDateTimePickerValue="";
    /**
     * Both fonts are loaded in onCreate, and only FontBold is applied to the heading.
     */
    Typeface Font, FontBold;
    String ScrnTabCall;
    public ProgressDialog barProgressDialog;
    Handler updateBarHandler;

    /**
     * Replaced with a newly inflated menu_layout on every overflow tap.
     */
    private View popupView;
   private DataHandler session;
    private PopupWindow pw;
    private LayoutInflater inflater;
    String lStrApiLink;
    private ImageView img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // createFromAsset throws if the asset is missing, so both font files must ship in assets.
        Font = Typeface.createFromAsset(getAssets(), "DroidSerif-Regular.ttf");
        FontBold = Typeface.createFromAsset(getAssets(), "DroidSerif-Bold.ttf");
        inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        popupView = inflater.inflate(R.layout.menu_layout, null, false);
        updateBarHandler = new Handler();
        // The only use here is clickOne, which overwrites the stored password.
        session=new DataHandler(BaseActivity.this);

    }

    public void setHeader(String ScrnHeading, boolean ShowHomeAction, boolean ShowMenuAction) {
        // A ViewStub can be inflated only once, so call this at most once per activity and only
        // after setContentView.
        View view = ((ViewStub) findViewById(R.id.vsHeader)).inflate();
        TextView txtHeading = (TextView) view.findViewById(R.id.txtHeading);
        txtHeading.setText(ScrnHeading);
        txtHeading.setTypeface(FontBold);
        ImageView imgHome = (ImageView) view.findViewById(R.id.img_Home);
        // INVISIBLE rather than GONE keeps the icon's space, so the heading does not shift.
        if (ShowHomeAction == false) {
            imgHome.setVisibility(View.INVISIBLE);
        }
        ImageView image = (ImageView) view.findViewById(R.id.img_Overflow);
        ImageView img = (ImageView) view.findViewById(R.id.img_profilepic);
        if (ShowMenuAction == false) {
            image.setVisibility(View.INVISIBLE);
        }
        imgHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens MainActivity and finishes this screen, so Back does not return here.
                Intent ByGotoActivity = new Intent(BaseActivity.this, MainActivity.class);
                startActivity(ByGotoActivity);

                finish();
            }
        });
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LayoutInflater layoutInflater = (LayoutInflater) BaseActivity.this.getSystemService(LAYOUT_INFLATER_SERVICE);
                popupView = layoutInflater.inflate(R.layout.menu_layout, null, false);

                pw = new PopupWindow(BaseActivity.this);
                pw.setTouchable(true);
                pw.setFocusable(true);
                pw.setOutsideTouchable(true);
                // Consumes touches outside the popup and dismisses it; any other touch is passed
                // on normally.
                pw.setTouchInterceptor(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                            pw.dismiss();

                            return true;
                        }

                        return false;
                    }
                });


                pw.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                pw.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                pw.setOutsideTouchable(false);
                pw.setContentView(popupView);
                // Anchors the popup directly below the tapped overflow icon with no offset.
                pw.showAsDropDown(v, 0, 0);


            }
        });

        // An empty string shows the bundled avatar; any other value is treated as Base64 image
        // bytes, decoded and loaded by Glide.
        String lStrImageEncodedBytes = LoginInfo.gStrEmployeeImage;
        if (lStrImageEncodedBytes.equalsIgnoreCase("")) {
            Glide.with(this).load(R.drawable.user_avatar).into(img);
        } else {
           byte lLngByteArray[] =Base64.decode(lStrImageEncodedBytes, Base64.DEFAULT);
            Glide.with(this).load(lLngByteArray).into(img);
        }



    }
    public void clickOne(View v) {
        pw.dismiss();
        String LStrPassword="";
        // Stores an empty value under "Password" in the session before returning to login.
        session.addData("Password", LStrPassword);
        Intent byGotoLogout = new Intent(BaseActivity.this, LoginActivity.class);
        // CLEAR_TOP closes any activities above an existing LoginActivity in the task instead of
        // stacking a new one on them.
        byGotoLogout.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(byGotoLogout);
        finish();
Toast.makeText(BaseActivity.this,"SucessFully Logout",Toast.LENGTH_LONG).show();
    }

    /**
     * Only closes the menu, with no navigation.
     */
    public void clickTwo(View v) {
        pw.dismiss();
    }



    /**
     * Same pattern as clickSix, but it opens the API settings screen.
     */
    public void clickfive(View v) {
        pw.dismiss();
        Intent ByGotoApiSettingActivity = new Intent(BaseActivity.this, ApiSettingActivity.class);
        ByGotoApiSettingActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(ByGotoApiSettingActivity);
        finish();

    }

    /**
     * Dismisses the menu, opens SettingActivity with CLEAR_TOP, and finishes this screen.
     */
    public void clickSix(View v) {
        pw.dismiss();
        Intent ByGotoSettingActivity = new Intent(BaseActivity.this, SettingActivity.class);
        ByGotoSettingActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(ByGotoSettingActivity);
        finish();
    }


}
