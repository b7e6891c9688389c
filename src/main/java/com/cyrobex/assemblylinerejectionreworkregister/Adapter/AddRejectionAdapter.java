/*
 * Shows the rejection rows in a RecyclerView, building each row in code as three equal-width text
 * cells instead of inflating a layout. The adapter keeps the list reference it was given, so
 * getallrecords and the Delete control both act on that same list. The row to delete is looked up
 * from the holder at click time. This way a row still removes the right entry after rows above it
 * were deleted.
 */
package com.cyrobex.assemblylinerejectionreworkregister.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrobex.assemblylinerejectionreworkregister.Model.InsertRejection;

import java.util.ArrayList;
import java.util.List;

/**
 * The reason rows entered so far, each with its reason, quantity and a Delete control. Delete
 * removes the row from the caller's own list, so the screen's totals follow.
 */
public class AddRejectionAdapter extends RecyclerView.Adapter<AddRejectionAdapter.ViewHolder> {
    private Context context;
    private List<InsertRejection> insertRejections;

    public AddRejectionAdapter(Context context, ArrayList<InsertRejection> insertRejections) {
        this.context = context;
        this.insertRejections = insertRejections;
    }

    /**
     * Holds the three cells made in onCreateViewHolder, so binding sets their text without looking
     * them up again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtReason, txtQty, txtDelete;

        ViewHolder(LinearLayout row, TextView txtReason, TextView txtQty, TextView txtDelete) {
            super(row);
            this.txtReason = txtReason;
            this.txtQty = txtQty;
            this.txtDelete = txtDelete;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(context);
        // RecyclerView.LayoutParams because the row is a direct child of the RecyclerView: full
        // width, as tall as its text.
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView txtReason = new TextView(context);
        TextView txtQty = new TextView(context);
        TextView txtDelete = new TextView(context);
        txtDelete.setText("Delete");
        // Width 0 with weight 1 on each cell splits the row into three equal columns, whatever the
        // text lengths.
        row.addView(txtReason, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        row.addView(txtQty, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        row.addView(txtDelete, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return new ViewHolder(row, txtReason, txtQty, txtDelete);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        InsertRejection insertRejection = insertRejections.get(position);
        holder.txtReason.setText(insertRejection.getRejectionReason());
        // Concatenating with "" makes the quantity text; passing the int itself to setText would
        // be read as a string resource id.
        holder.txtQty.setText("" + insertRejection.getQty());
        holder.txtDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time, not from the bound position, since deletions above shift
                // this row without rebinding it. For example, after row 0 is deleted, the row
                // bound at 1 now reports 0.
                int row = holder.getAdapterPosition();
                insertRejections.remove(row);
                // notifyItemRemoved lets the RecyclerView renumber and animate the rows below
                // without rebinding every row.
                notifyItemRemoved(row);
            }
        });
    }

    @Override
    public int getItemCount() {
        return insertRejections.size();
    }

    /**
     * The very list the adapter shows, with any deletions made through the rows already applied.
     */
    public List<InsertRejection> getallrecords() {
        return insertRejections;
    }
}
