/*
 * Shows the pre-despatch inspection screen by inflating its layout, with no views bound and no
 * behaviour wired.
 */
package com.cyrobex.assemblylinerejectionreworkregister.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.cyrobex.assemblylinerejectionreworkregister.R;

public class Pre_Despatch_Inspection extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre__despatch__inspection);
    }
}
