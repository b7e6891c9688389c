package com.cyrobex.assemblylinerejectionreworkregister.Adapter;

import android.content.Context;

import com.cyrobex.assemblylinerejectionreworkregister.Model.ViewModel.GetPartDeatils;

import java.util.ArrayList;

/**
 * Part suggestions, each shown by its old item code and description. The server already searched
 * them for the typed text (in code, old code or description), so the filter keeps every row.
 */
public class GetPartNoyAdapter extends FilterListAdapter<GetPartDeatils> {

    public GetPartNoyAdapter(Context context, ArrayList<GetPartDeatils> objects) {
        super(context, objects);
    }

    @Override
    String getText(GetPartDeatils object) {
        return object.getOldItemCode() + " " + object.getItemDesc();
    }

    @Override
    boolean keeps(GetPartDeatils object, String typed) {
        // Keeps every row whatever is typed, so a part matched on a code the row doesn't show
        // still appears.
        return true;
    }
}
