/*
 * Adapts a list of CompanyList entries for a drop-down, showing each entry's company name from
 * getCoName in a new plain TextView for both the closed view and the drop-down rows. Count and
 * item lookups read the list handed to the constructor.
 */
package com.cyrobex.assemblylinerejectionreworkregister.MainAdapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cyrobex.assemblylinerejectionreworkregister.Model.MainModel.CompanyList;

import java.util.List;

public class MySpinnerCompnayAdapter extends ArrayAdapter<CompanyList> {
    private Context context;
    private List<CompanyList> objects;

    public MySpinnerCompnayAdapter(Context context, int textviewResourceId, List<CompanyList> objects) {
        super(context, textviewResourceId, objects);
        this.context = context;
        this.objects = objects;
    }

    /**
     * Adds to the held list directly; no change notification is sent from here.
     */
    public void add(CompanyList object){
        objects.add(object);
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public CompanyList getItem(int i) {
        return objects.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Position stands in for the id, so ids follow list order.
        return i;
    }

    public View getView(int i, View view, ViewGroup viewgroup) {
        // The recycled view argument is ignored and a new TextView is made each time.
        TextView txtView = new TextView(context);
        txtView.setText(objects.get(i).getCoName());
        return txtView;
    }

    @Override
    public View getDropDownView(int position, View convertView,ViewGroup parent) {
        TextView txtView = new TextView(context);
        txtView.setText(objects.get(position).getCoName());
        return txtView;
    }
}
