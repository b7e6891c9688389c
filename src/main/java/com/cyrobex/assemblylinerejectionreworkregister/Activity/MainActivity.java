/*
 * Shows the menu screen: it reads the site code and registration id from DataHandler, binds five
 * menu tiles and links three of them to the entry, view and verify report screens. Those three
 * tiles start disabled. GetUserRights asks the server for the user's authorisation codes for
 * Constants.pstrModuleCode and unlocks each tile whose code comes back. A failed call toasts the
 * server message, and the invalid-session message sends the user back to LoginActivity. A static
 * storage-permission request and its result handler also live here.
 */
package com.cyrobex.assemblylinerejectionreworkregister.Activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrobex.assemblylinerejectionreworkregister.ApiService.ApiService;
import com.cyrobex.assemblylinerejectionreworkregister.BaseActivity.BaseActivity;
import com.cyrobex.assemblylinerejectionreworkregister.ConnectionDetector.ConnectionDetector;
import com.cyrobex.assemblylinerejectionreworkregister.Constants.Constants;
import com.cyrobex.assemblylinerejectionreworkregister.DataHolder.DataHandler;
import com.cyrobex.assemblylinerejectionreworkregister.LoginView.LoginActivity;
import com.cyrobex.assemblylinerejectionreworkregister.Model.MainModel.ConnectionStringResponse;
import com.cyrobex.assemblylinerejectionreworkregister.Model.MainModel.ErrorResponse;
import com.cyrobex.assemblylinerejectionreworkregister.R;
import com.cyrobex.assemblylinerejectionreworkregister.RestAdapter.RestAdapter;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class MainActivity extends BaseActivity {

    private static final String TAG = "MenuActivity";

    private int REQUEST_CAMERA = 0, SELECT_FILE = 1;

    /* START - variables for  new view items */
    private LinearLayout lytComponent, lytReworking, lytCapitla, lyt_Returnable, lytNonReturnable, lytMahcineMain;
    private ImageView imageViewComponent, imageViewReworking, imageViewCapitla, imageViewReturnable, imageViewNonReturnable;
    private TextView textViewComponent, textViewReworking, textViewCapitla, textViewReturnable, textViewNonReturnable;
    ImageView imageView;

    Typeface Font;
    Typeface FontBold;
    /* END   - variables for  new view items */

    String lStrEmployeeName = "";
    String lStrCCCompany = "";
    String message = "";
    String lStrRegistration_Id = "";

    private ConnectionDetector connectionDetector;
    private DataHandler datHandler;

    private ViewStub vsHeader;
    private TextToSpeech mTts;

    CardView crd_assignmanpower;
    CardView crd_machine_report;
    CardView crd_line_report;

    private ProgressDialog pdialog;

    private TextToSpeech tts;
    TextView txt_header_mid1, txt_header_mid2, txt_desc_mid1, txt_desc_mid2, txt_hdr_desc, txt_hdr_info, Txt_WelocmeInFo;
    ImageView floating_action_button;

    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * A single permission is requested, which is why the result handler checks only
     * grantResults[0].
     */
    private static String[] PERMISSIONS_STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    String lStrregId = "";

    private ProgressDialog dialog;

    /**
     * Must run after setContentView(R.layout.activity_main), because findViewById searches only
     * the current layout; called earlier, every field here would be null and assignFonts would
     * fail.
     */
    private void assignViews() {
        vsHeader = (ViewStub) findViewById(R.id.vsHeader);

        // START - Menu Items
        lytComponent = (LinearLayout)findViewById(R.id.lyt_Component);
        imageViewComponent = (ImageView)findViewById(R.id.imageView_Component);
        textViewComponent = (TextView)findViewById(R.id.textView_Component);

        lytReworking = (LinearLayout)findViewById(R.id.lyt_Reworking);
        imageViewReworking = (ImageView)findViewById(R.id.imageView_Reworking);
        textViewReworking = (TextView)findViewById(R.id.textView_Reworking);

        lytCapitla = (LinearLayout)findViewById(R.id.lyt_Capitla);
        lyt_Returnable = (LinearLayout)findViewById(R.id.lyt_Returnable);

        imageViewCapitla = (ImageView)findViewById(R.id.imageView_Capitla);
        textViewCapitla = (TextView)findViewById(R.id.textView_Capitla);
        imageViewReturnable = (ImageView)findViewById(R.id.imageView_Returnable);
        textViewReturnable = (TextView)findViewById(R.id.textView_Returnable);

        lytNonReturnable = (LinearLayout)findViewById(R.id.lyt_nonReturnable);
        imageViewNonReturnable = (ImageView)findViewById(R.id.imageView_Non_Returnable);
        textViewNonReturnable = (TextView)findViewById(R.id.textView_Non_Returnable);
        // END - Menu Items
    }

    /**
     * Needs FontBold loaded and assignViews already run, otherwise setTypeface is called on a null
     * label.
     */
    private void assignFonts() {
        textViewComponent.setTypeface(FontBold);
        textViewReworking.setTypeface(FontBold);
        textViewCapitla.setTypeface(FontBold);
        textViewReturnable.setTypeface(FontBold);
        textViewNonReturnable.setTypeface(FontBold);
    }

    /**
     * Authorisation codes from the server; they keep their initial values until the GetUserRights
     * success callback stores a matching code.
     */
    String lStrAuthAdd= "";
    String lStrAuthView= "";
    String lStrAuthVerify= "";

    String lStrRegIdDB = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fonts load before the views are bound because assignFonts, called just below, uses
        // FontBold.
        Font = Typeface.createFromAsset(getAssets(),"DroidSerif-Regular.ttf");
        FontBold = Typeface.createFromAsset(getAssets(),"DroidSerif-Bold.ttf");

        setContentView(R.layout.activity_main);
        setHeader("Menu Screen ", true, true);

        assignViews();
        assignFonts();
        datHandler = new DataHandler(getApplicationContext());
        connectionDetector = new ConnectionDetector(getApplicationContext());
        lStrregId = datHandler.getData("regId");

        // The site code saved earlier in DataHandler becomes the title text of the header.
        lStrCCCompany = datHandler.getData("SiteCode");

        TextView header_main = (TextView) findViewById(R.id.header_main);
        header_main.setText(lStrCCCompany);

        // The three permission-controlled tiles start with the refusal label, which is replaced
        // only when a matching right is found.
        textViewComponent.setText("You Are Not Authorized User");
        textViewReworking.setText("You Are Not Authorized User");
        textViewCapitla.setText("You Are Not Authorized User");

        // A disabled LinearLayout does not react to taps, so whether each screen can be opened
        // follows the tile's enabled state set below and in the callback.
        lytComponent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), DailyReportEntryActivity.class);
                startActivity(intent);

            }
        });
        lytReworking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), ViewDailyReportActivity.class);
                startActivity(intent);
            }
        });
        lytCapitla.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), VerifyDailyReportActivity.class);
                startActivity(intent);
            }
        });
        // The returnable and non-returnable tiles have no action attached and no rights check, so
        // tapping them does nothing.
        lyt_Returnable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        lytNonReturnable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // This only starts the request. The Callback runs later on the main thread, so the checks
        // below read the auth fields as they are at this moment, and the callback afterwards
        // enables any tile whose code arrives.
        GetUserRights();

        lytComponent.setEnabled(false);
        lytReworking.setEnabled(false);
        lytCapitla.setEnabled(false);

        // A tile is enabled only when its field equals the matching Constants action code,
        // ignoring case. For example, lStrAuthView equal to AUTHACTION_VIEW enables lytReworking
        // with the view label; otherwise the tile is disabled and shows the refusal text.
        if (lStrAuthAdd.equalsIgnoreCase(Constants.AUTHACTION_ADDNEW)) {

            lytComponent.setEnabled(true);
            textViewComponent.setText("Quality Status Entry");
        } else {
            lytComponent.setEnabled(false);
            textViewComponent.setText("You Are Not Authorized User ");
        }
        if (lStrAuthView.equalsIgnoreCase(Constants.AUTHACTION_VIEW)) {

            lytReworking.setEnabled(true);
            textViewReworking.setText("View Quality Status Report ");
        } else {
            lytReworking.setEnabled(false);
            textViewReworking.setText("You Are Not Authorized User ");
        }

        if (lStrAuthVerify.equalsIgnoreCase(Constants.AUTHACTION_APPROVE1)) {

            lytCapitla.setEnabled(true);
            textViewCapitla.setText("Verify Quality Status Report");
        } else {
            lytCapitla.setEnabled(false);
            textViewCapitla.setText("You Are Not Authorized User ");
        }

    }


    /**
     * Shows a progress dialog for the length of the rights request; both callback paths dismiss
     * it, the success path before it reads the list.
     */
    public void GetUserRights() {


        dialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        dialog.setIndeterminate(true);
        // Not cancelable, so the back key cannot close it, and the user waits until a callback
        // dismisses it.
        dialog.setCancelable(false);
        dialog.setMessage("Get Sites...");

        dialog.show();

        // Builds the API proxy from the shared RestAdapter; the module code sent with the call
        // selects which rights the server returns.
        ApiService apiService = RestAdapter.getRestAdapter().create(ApiService.class);

        apiService.GetUserRights(Constants.pstrModuleCode, new Callback<List<ConnectionStringResponse>>() {
            @Override
            public void success(List<ConnectionStringResponse> connectionStringResponse, Response response) {
                // If the body is null, no tile is unlocked.
                dialog.dismiss();
                if (connectionStringResponse != null) {
                    // Before reading the list, the VIEW, ADD and NORIGHTS entries in DataHandler
                    // are set to empty strings.
                    datHandler.addData("VIEW","");
                    datHandler.addData("ADD","");
                    datHandler.addData("NORIGHTS","");



                    // Each auth code is compared case-insensitively with the three action
                    // constants. A match stores the code and unlocks its tile; unmatched codes are
                    // ignored, and a repeated code just sets the same state again. Example: a list
                    // holding the add and view codes unlocks the entry and view tiles, while
                    // verify stays disabled.
                    for (int i = 0; i < connectionStringResponse.size(); i++) {

                        String authCode = connectionStringResponse.get(i).getAuthCode().toString();

                        if (authCode.equalsIgnoreCase(Constants.AUTHACTION_ADDNEW)) {

                            lStrAuthAdd = authCode;
                            lytComponent.setEnabled(true);
                            textViewComponent.setText("Quality Status Entry");

                        } else if (authCode.equalsIgnoreCase(Constants.AUTHACTION_VIEW)) {
                            lStrAuthView = authCode;
                            lytReworking.setEnabled(true);
                            textViewReworking.setText("View Quality Status Report ");

                        } else if (authCode.equalsIgnoreCase(Constants.AUTHACTION_APPROVE1)) {
                            lStrAuthVerify = authCode;
                            lytCapitla.setEnabled(true);
                            textViewCapitla.setText("Verify Quality Status Report");

                        }
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {

                // Reads the error body as ErrorResponse. When the body and its message are
                // present, the message is toasted, and the exact invalid-session text opens
                // LoginActivity and finishes this screen, so back does not return to the menu.
                ErrorResponse errorResponse = (ErrorResponse) error.getBodyAs(ErrorResponse.class);
                if (errorResponse != null) {
                    dialog.dismiss();
                    if (errorResponse.getMessage() != null) {

                        String lStrmessage = errorResponse.getMessage();
                        message = lStrmessage;
                        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                        if (lStrmessage.equalsIgnoreCase("Invalid Session. Please try to login again.")) {
                            Toast.makeText(getApplicationContext(), lStrmessage, Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                }

                // Dismisses again for failures that have no parseable error body, where
                // errorResponse is null and the block above is skipped.
                dialog.dismiss();

            }
        });
    }

        /**
         * Handles the reply to verifyStoragePermissions. Only request code
         * REQUEST_EXTERNAL_STORAGE is examined, and only its first result. An empty result array,
         * as happens when the request is interrupted, counts as denied and shows the toast.
         */
        @Override
        public void onRequestPermissionsResult(int requestCode,
        @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_EXTERNAL_STORAGE) {
        if (grantResults.length > 0
        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        // we have permission, so do nothing
        } else {
        Toast.makeText(this, "Cannot write images to external storage",
        Toast.LENGTH_SHORT).show();
        }
        }
        }

        /**
         * Static so an activity can be passed in. It prompts only when WRITE_EXTERNAL_STORAGE is
         * not yet granted, and the answer is delivered to that activity's
         * onRequestPermissionsResult.
         */
        public static void verifyStoragePermissions(Activity activity) {
        // Check if we have write permission
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (permission != PackageManager.PERMISSION_GRANTED) {
        // We don't have permission so prompt the user
        ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        }
        }

    }
