/*
 * Makes RadioButtons that are not in one RadioGroup behave as mutually exclusive. Every registered
 * button shares one click listener that unchecks all the others. getSelectedButton then scans the
 * list for the checked one.
 */
package com.ixronex.app.widget;

import android.view.View;
import android.widget.RadioButton;

import java.util.ArrayList;
import java.util.List;

public class RadioButtonControl {

    List<RadioButton> radios = new ArrayList<>();
    /**
     * The clicked button keeps the checked state its own click gave it. Only the other buttons are
     * reset.
     */
    View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            for (RadioButton rb : radios)
                if (rb != v)
                    rb.setChecked(false);
        }
    };

    public RadioButtonControl(RadioButton... radios) {
        for (RadioButton rb : radios) {
            this.radios.add(rb);
            rb.setOnClickListener(onClick);
        }
    }

    /**
     * An id that matches nothing is skipped. A matching view that is not a RadioButton throws
     * ClassCastException at the cast.
     */
    public RadioButtonControl(View activity, int... ids) {
        for (int item : ids) {
            RadioButton rb = (RadioButton) activity.findViewById(item);
            if (rb != null) {
                this.radios.add(rb);
                rb.setOnClickListener(onClick);
            }
        }
    }

    /**
     * Returns the first checked button in registration order, or null when none is checked.
     */
    public RadioButton getSelectedButton() {
        for (RadioButton rb : radios) {
            if (rb.isChecked())
                return rb;
        }
        return null;
    }
}
