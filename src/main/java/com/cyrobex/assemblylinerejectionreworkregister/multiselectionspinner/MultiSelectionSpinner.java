package com.cyrobex.assemblylinerejectionreworkregister.multiselectionspinner;

import android.content.Context;
import android.widget.Spinner;

/**
 * Spinner for picking several reasons; the reason screens declare it but pick through their
 * dialog instead.
 */
public class MultiSelectionSpinner extends Spinner {
    /**
     * Only the code-only constructor exists. Inflating from a layout needs the (Context,
     * AttributeSet) one.
     */
    public MultiSelectionSpinner(Context context) {
        super(context);
    }
}
