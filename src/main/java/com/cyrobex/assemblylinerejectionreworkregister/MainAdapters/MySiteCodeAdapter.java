/*
 * Adapts a list of SlectedCompanyList entries for a drop-down: both the closed view and each
 * drop-down row show only the entry's site name in a plain TextView. Count, item and row lookups
 * all read the list passed to the constructor.
 */
package com.cyrobex.assemblylinerejectionreworkregister.MainAdapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cyrobex.assemblylinerejectionreworkregister.Model.MainModel.SlectedCompanyList;

import java.util.List;

public class MySiteCodeAdapter extends ArrayAdapter<SlectedCompanyList> {
    private Context context;
    private List<SlectedCompanyList> objects;

    public MySiteCodeAdapter(Context context, int textviewResourceId, List<SlectedCompanyList> objects) {
        super(context, textviewResourceId, objects);
        this.context = context;
        this.objects = objects;
    }

    /**
     * Appends straight to the held list; this override does not call notifyDataSetChanged.
     */
    public void add(SlectedCompanyList object){
        objects.add(object);
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public SlectedCompanyList getItem(int i) {
        return objects.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id, so an item's id changes if the list is reordered.
        return i;
    }

    public View getView(int i, View view, ViewGroup viewgroup) {

        // A fresh TextView is built on every call; the passed-in view is never reused.
        TextView txtView = new TextView(context);
        txtView.setText(objects.get(i).getSiteName());
        return txtView;
    }

    @Override
    public View getDropDownView(int position, View convertView,ViewGroup parent) {
        TextView txtView = new TextView(context);
        txtView.setText(objects.get(position).getSiteName());
        return txtView;
    }
}
