// Stand-in for the spinner date picker library's DatePicker: a row of three NumberPicker spinners
// (day, month, year); the day range follows the chosen month's length. Months are 0-based.
package spinnerdatepicker;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class DatePicker extends LinearLayout {
    /**
     * The year range is fixed at 1900 to 2100 in this stub and cannot be changed, while the
     * library's picker can be given a minimum and maximum date.
     */
    private static final int MIN_YEAR = 1900;
    private static final int MAX_YEAR = 2100;

    private final NumberPicker dayPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker yearPicker;

    public DatePicker(Context context) {
        super(context);
        setOrientation(HORIZONTAL);

        dayPicker = addSpinner(context, 1, 31);
        monthPicker = addSpinner(context, 0, 11);
        String[] months = new String[12];
        System.arraycopy(new DateFormatSymbols().getShortMonths(), 0, months, 0, 12);
        monthPicker.setDisplayedValues(months);
        yearPicker = addSpinner(context, MIN_YEAR, MAX_YEAR);

        NumberPicker.OnValueChangeListener fixDays = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDayRange();
            }
        };
        monthPicker.setOnValueChangedListener(fixDays);
        yearPicker.setOnValueChangedListener(fixDays);

        Calendar today = Calendar.getInstance();
        updateDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
    }

    private NumberPicker addSpinner(Context context, int min, int max) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        // Spinner only: no typing into the picker's text field.
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    private void updateDayRange() {
        int days = new GregorianCalendar(yearPicker.getValue(), monthPicker.getValue(), 1)
                .getActualMaximum(Calendar.DAY_OF_MONTH);
        if (dayPicker.getValue() > days) {
            dayPicker.setValue(days);
        }
        dayPicker.setMaxValue(days);
    }

    public void updateDate(int year, int month, int dayOfMonth) {
        yearPicker.setValue(Math.max(MIN_YEAR, Math.min(MAX_YEAR, year)));
        monthPicker.setValue(Math.max(0, Math.min(11, month)));
        updateDayRange();
        dayPicker.setValue(Math.max(1, Math.min(dayPicker.getMaxValue(), dayOfMonth)));
    }

    public int getYear() {
        return yearPicker.getValue();
    }

    public int getMonth() {
        return monthPicker.getValue();
    }

    public int getDayOfMonth() {
        return dayPicker.getValue();
    }
}
