package com.cyrobex.assemblylinerejectionreworkregister.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Suggestion list of an AutoCompleteTextView: one text row per item, narrowed to the rows whose
 * text contains what was typed. getItem reads the narrowed rows, as the drop-down shows them.
 */
public abstract class FilterListAdapter<T> extends BaseAdapter implements Filterable {
    private Context context;
    private List<T> objects;
    private List<T> shown;

    /**
     * Package-private, so only subclasses in this package build it.
     */
    FilterListAdapter(Context context, ArrayList<T> objects) {
        this.context = context;
        // A null list from the server counts as an empty one.
        this.objects = objects != null ? objects : new ArrayList<T>();
        // Shown starts as the whole list, so the drop-down offers every item before anything is
        // typed.
        this.shown = this.objects;
    }

    /**
     * The text a row shows and the field takes when the row is picked.
     */
    abstract String getText(T object);

    /**
     * Matches a substring with case ignored, and a row with null text never matches. Example:
     * typed "AX" keeps "Front Axle".
     */
    boolean keeps(T object, String typed) {
        String text = getText(object);
        return text != null && text.toLowerCase().contains(typed.toLowerCase());
    }

    @Override
    public int getCount() {
        return shown.size();
    }

    @Override
    public T getItem(int i) {
        return shown.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position in the narrowed list, so it changes whenever the filter narrows.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Reuses a recycled row view when one is given.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(android.R.layout.simple_dropdown_item_1line, viewGroup, false);
        }
        ((TextView) view).setText(getText(shown.get(i)));
        return view;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // The Filter runs this off the UI thread, so it builds a new list and leaves shown
                // untouched.
                List<T> kept = new ArrayList<T>();
                for (T object : objects) {
                    // A null constraint, as when the filter is cleared, keeps every row.
                    if (constraint == null || keeps(object, constraint.toString())) {
                        kept.add(object);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = kept;
                results.count = kept.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Swapped in on the UI thread, where getCount, getItem and getView read it.
                shown = (List<T>) results.values;
                notifyDataSetChanged();
            }

            @Override
            @SuppressWarnings("unchecked")
            public CharSequence convertResultToString(Object resultValue) {
                // The picked row's text is what goes into the field.
                return getText((T) resultValue);
            }
        };
    }
}
