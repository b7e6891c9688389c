/*
 * Feeds assembly lines to an AutoCompleteTextView through FilterListAdapter. Typed text keeps the
 * lines whose description contains it in any letter case, and a pick writes that description into
 * the field.
 */
package com.cyrobex.assemblylinerejectionreworkregister.Adapter;

import android.content.Context;

import com.cyrobex.assemblylinerejectionreworkregister.Model.MainModel.GetStoreList;

import java.util.ArrayList;

/**
 * Suggestions of the assembly line field, each shown by StoreDesc.
 */
public class NewAssemblyLineAdapter extends FilterListAdapter<GetStoreList> {

    public NewAssemblyLineAdapter(Context context, ArrayList<GetStoreList> objects) {
        super(context, objects);
    }

    @Override
    String getText(GetStoreList object) {
        return object.getStoreDesc();
    }
}
