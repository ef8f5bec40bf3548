/*
 * Two-button gender picker that keeps at most one button selected and reports taps to a single
 * registered callback. Construction inflates the layout into the view itself, binds the buttons,
 * wires the click handlers and clears both selections. A tap first updates the selection and
 * backgrounds, then notifies the callback. Calling setMale or setFemale directly changes the state
 * without notifying anyone. Other code reads the state through isSelected and getSelectedGenre.
 */
package com.pelreto.ewallet.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pelreto.ewallet.R;

public class GenderView extends LinearLayout {

    @Bind(R.id.btnMale)
    Button btnMale;

    @Bind(R.id.btnFemale)
    Button btnFemale;
    public static final String GENDER_MALE = "Male";
    public static final String GENDER_FEMALE = "Female";
    /**
     * Must be set before the user taps a button, because both click handlers call it without a
     * null check.
     */
    GenderCallback callback ;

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
        super(context,attrs);
        init(context);
    }


    /**
     * Inflation must come before binding so the button ids exist, and the handlers need the bound
     * fields.
     */
    private void init(Context context) {
        inflate(context, R.layout.gender_view, this);
        ButterKnife.bind(this);
        setEventHandlers();
        btnMale.setSelected(false);
        btnFemale.setSelected(false);
    }

    private void setEventHandlers(){
        btnMale.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setMale();
                getCallback().onGenderChanged(GENDER_MALE);
            }
        });

        btnFemale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setFemale();
                getCallback().onGenderChanged(GENDER_FEMALE);

            }
        });
    }

    @Override
    public boolean isSelected(){
        return btnMale.isSelected() || btnFemale.isSelected();
    }

    /**
     * Returns an empty string when neither button is selected, for example right after
     * construction.
     */
    public String getSelectedGenre(){
        String genre;
        if(btnMale.isSelected()){
            genre = GENDER_MALE;
        }else if(btnFemale.isSelected()){
            genre =  GENDER_FEMALE;
        }else{
            genre =  "";
        }
        return genre;
    }

    /**
     * Selects male and deselects female, swapping both backgrounds so only the chosen side shows
     * the grey drawable.
     */
    public void setMale(){
        btnMale.setSelected(true);
        btnMale.setBackground(getResources().getDrawable(R.drawable.btn_left_curve_grey));
        btnFemale.setBackground(getResources().getDrawable(R.drawable.btn_right_curve));

        btnFemale.setSelected(false);


    }

    public void setFemale(){
        btnFemale.setSelected(true);
        btnFemale.setBackground(getResources().getDrawable(R.drawable.btn_right_curve_grey));

        btnMale.setBackground(getResources().getDrawable(R.drawable.btn_left_curve));
        btnMale.setSelected(false);

    }

    public interface GenderCallback{

        public void onGenderChanged(String gender);
    }
}
