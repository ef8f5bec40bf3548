/*
 * A two-button gender picker. It inflates its own layout, binds both buttons and starts with
 * neither selected. A tap marks one button selected, swaps both backgrounds and reports the
 * matching constant to the registered callback. Callers read the choice through isSelected and
 * getSelectedGenre.
 */
package com.pelreto.ewallet.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pelreto.ewallet.R;

public class GenderView extends LinearLayout {

    public final static String GENDER_FEMALE = "Female";
    public final static String GENDER_MALE = "Male";
    @Bind(R.id.btnMale)
    Button btnMale;
    @Bind(R.id.btnFemale)
    Button btnFemale;
    GenderCallback callback;

    public GenderCallback getCallback() {
        return callback;
    }

    public void setCallback(GenderCallback callback) {
        this.callback = callback;
    }

    public GenderView(Context context) {
        super(context);
        init(context);
    }

    public GenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Order matters: the layout must be inflated into this view before bind can find the
        // buttons, and bind must run before the listeners are set, or the button fields would
        // still be null.
        inflate(context, R.layout.gender_view, this);
        ButterKnife.bind(this);
        setEventHandlers();

        btnMale.setSelected(false);
        btnFemale.setSelected(false);
    }

    private void setEventHandlers() {
        btnMale.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setMale();
                // The callback is called without a null check, so one must be set before the user
                // taps a button.
                getCallback().onGenderChanged(GENDER_MALE);
            }
        });

        btnFemale.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setFemale();
                getCallback().onGenderChanged(GENDER_FEMALE);
            }
        });
    }

    /**
     * Overridden to mean "a gender has been chosen": true if either button is selected, not this
     * view's own selected flag.
     */
    @Override
    public boolean isSelected() {
        return btnMale.isSelected() || btnFemale.isSelected();
    }

    /**
     * Male is checked first; when neither is selected, as right after init, the result is an empty
     * string.
     */
    public String getSelectedGenre() {
        if (btnMale.isSelected()) {
            return GENDER_MALE;
        } else {
            if (btnFemale.isSelected()) {
                return GENDER_FEMALE;
            } else {
                return "";
            }
        }
    }

    /**
     * Selecting one side gives it the grey curved background and gives the other side the plain
     * one, so exactly one button shows as chosen.
     */
    public void setMale() {
        btnMale.setSelected(true);
        btnMale.setBackground(getResources().getDrawable(R.drawable.btn_left_curve_grey));
        btnFemale.setBackground(getResources().getDrawable(R.drawable.btn_right_curve));
        btnFemale.setSelected(false);
    }

    public void setFemale() {
        btnFemale.setSelected(true);
        btnFemale.setBackground(getResources().getDrawable(R.drawable.btn_right_curve_grey));
        btnMale.setBackground(getResources().getDrawable(R.drawable.btn_left_curve));
        btnMale.setSelected(false);
    }

    public interface GenderCallback {
        public void onGenderChanged(String gender);
    }

}
