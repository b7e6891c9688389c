/*
 * Lists reasons as CheckBox rows built in code. Rows are read from shown, which starts as the full
 * list and is replaced by each filter run. A tick is written straight onto the RejectionReasons
 * object, so a reason ticked under one search stays ticked when the search changes. Callers read
 * the choices from getRejectionReasonsist, not from the views.
 */
package com.cyrobex.assemblylinerejectionreworkregister.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;

import com.cyrobex.assemblylinerejectionreworkregister.Model.RejectionReasons;

import java.util.ArrayList;
import java.util.List;

/**
 * Reason picker: a tick box per reason, bound to the reason's selected flag. The search filter
 * narrows the rows shown by description; ticks stay on the reasons themselves.
 */
public class NewSearchAdapter extends RecyclerView.Adapter<NewSearchAdapter.ViewHolder> implements Filterable {
    private List<RejectionReasons> rejectionReasons;
    /**
     * Rows now on screen; the same object as rejectionReasons until the first filter result is
     * published.
     */
    private List<RejectionReasons> shown;

    public NewSearchAdapter(ArrayList<RejectionReasons> rejectionReasons) {
        // A null list is treated as empty, so getItemCount and filtering work before any reasons
        // exist.
        this.rejectionReasons = rejectionReasons != null ? rejectionReasons : new ArrayList<RejectionReasons>();
        this.shown = this.rejectionReasons;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox chkReason;

        ViewHolder(CheckBox chkReason) {
            super(chkReason);
            this.chkReason = chkReason;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(new CheckBox(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final RejectionReasons reason = shown.get(position);
        // A recycled box still carries the listener of the reason it showed before. Clearing it
        // first stops setChecked below from writing the new state onto that old reason.
        holder.chkReason.setOnCheckedChangeListener(null);
        holder.chkReason.setText(reason.getReasonDesc());
        holder.chkReason.setChecked(reason.isSelected());
        holder.chkReason.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                reason.setSelected(isChecked);
            }
        });
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    /**
     * The whole list, the rows hidden by the search included.
     */
    public List<RejectionReasons> getRejectionReasonsist() {
        return rejectionReasons;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<RejectionReasons> kept = new ArrayList<RejectionReasons>();
                for (RejectionReasons reason : rejectionReasons) {
                    // Case-insensitive substring match, so "WELD" keeps "Weld Porosity" and an
                    // empty query keeps every reason. The constraint and each description are used
                    // here without a null check.
                    if (reason.getReasonDesc().toLowerCase().contains(constraint.toString().toLowerCase())) {
                        kept.add(reason);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = kept;
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Replaces only the shown view of the list; rejectionReasons and the selected
                // flags on its reasons are left as they were.
                shown = (List<RejectionReasons>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
