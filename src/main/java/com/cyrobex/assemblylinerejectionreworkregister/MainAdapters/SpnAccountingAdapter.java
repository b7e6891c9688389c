/*
 * Adapts a list of AccountingResponse entries for a drop-down, showing the getFinPeriod text of
 * each entry in a new plain TextView in both the closed view and the drop-down list. All counts
 * and lookups use the list given to the constructor.
 */
package com.cyrobex.assemblylinerejectionreworkregister.MainAdapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cyrobex.assemblylinerejectionreworkregister.Model.MainModel.AccountingResponse;

import java.util.List;

public class SpnAccountingAdapter extends ArrayAdapter<AccountingResponse> {
    private Context context;
    private List<AccountingResponse> objects;

    public SpnAccountingAdapter(Context context, int textviewResourceId, List<AccountingResponse> objects) {
        super(context, textviewResourceId, objects);
        this.context = context;
        this.objects = objects;
    }

    /**
     * Writes to the held list itself and sends no change notification.
     */
    public void add(AccountingResponse object){
        objects.add(object);
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public AccountingResponse getItem(int i) {
        return objects.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so it shifts when items move.
        return i;
    }

    public View getView(int i, View view, ViewGroup viewgroup) {
        // A new TextView is made per call; the convert view passed in is not reused.
        TextView txtView = new TextView(context);
        txtView.setText(objects.get(i).getFinPeriod());
        return txtView;
    }

    @Override
    public View getDropDownView(int position, View convertView,ViewGroup parent) {
        TextView txtView = new TextView(context);
        txtView.setText(objects.get(position).getFinPeriod());
        return txtView;
    }
}
