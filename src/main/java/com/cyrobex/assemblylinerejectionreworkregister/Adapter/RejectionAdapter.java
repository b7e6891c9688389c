/*
 * Feeds rejection reasons to an AutoCompleteTextView through FilterListAdapter. Typed text keeps
 * the reasons whose description contains it in any letter case, and a pick writes that description
 * into the field.
 */
package com.cyrobex.assemblylinerejectionreworkregister.Adapter;

import android.content.Context;

import com.cyrobex.assemblylinerejectionreworkregister.Model.RejectionReasons;

import java.util.ArrayList;

/**
 * Suggestions of the rejection reason field, each shown by ReasonDesc.
 */
public class RejectionAdapter extends FilterListAdapter<RejectionReasons> {

    public RejectionAdapter(Context context, ArrayList<RejectionReasons> objects) {
        super(context, objects);
    }

    @Override
    String getText(RejectionReasons object) {
        return object.getReasonDesc();
    }
}
