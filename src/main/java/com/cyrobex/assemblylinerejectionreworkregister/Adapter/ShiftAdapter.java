/*
 * Feeds shifts to an AutoCompleteTextView through FilterListAdapter. It keeps the shifts whose
 * name contains the typed text, ignoring case, and puts the picked name in the field.
 */
package com.cyrobex.assemblylinerejectionreworkregister.Adapter;

import android.content.Context;

import com.cyrobex.assemblylinerejectionreworkregister.Model.Shift;

import java.util.ArrayList;

/**
 * Suggestions of the shift field, each shown by ShiftName.
 */
public class ShiftAdapter extends FilterListAdapter<Shift> {

    public ShiftAdapter(Context context, ArrayList<Shift> objects) {
        super(context, objects);
    }

    @Override
    String getText(Shift object) {
        return object.getShiftName();
    }
}
