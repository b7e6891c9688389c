package com.cyrobex.assemblylinerejectionreworkregister.Util;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Touch listeners that react to a tap on a compound drawable of a text field.
 */
public class DrawableClickListener {

    /**
     * Calls onDrawableClick when a touch is lifted over the right drawable; other touches go on
     * to the field as usual.
     */
    public static abstract class RightDrawableClickListener implements View.OnTouchListener {
        private TextView view;

        public RightDrawableClickListener(TextView view) {
            this.view = view;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Compound drawables come as left, top, right, bottom, so index 2 is the right one.
            Drawable right = view.getCompoundDrawables()[2];
            // The hit zone runs from the icon's left edge to the field's end. Example: width 500,
            // right padding 10, icon 40 gives x ≥ 450.
            if (right != null && event.getAction() == MotionEvent.ACTION_UP
                    && event.getX() >= view.getWidth() - view.getPaddingRight() - right.getBounds().width()) {
                return onDrawableClick();
            }
            // Returning false lets the field handle the touch as usual.
            return false;
        }

        public abstract boolean onDrawableClick();
    }
}
