// Stand-in for the spinner date picker library's DatePickerDialog: an AlertDialog showing a
// spinner DatePicker; OK reports the picked date to the OnDateSetListener, Cancel just dismisses.
package spinnerdatepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;

public class DatePickerDialog extends AlertDialog implements DialogInterface.OnClickListener {

    public interface OnDateSetListener {
        void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth);
    }

    private final DatePicker datePicker;
    private final OnDateSetListener listener;

    DatePickerDialog(Context context, int spinnerTheme, OnDateSetListener listener,
                     int year, int monthOfYear, int dayOfMonth) {
        super(context);
        this.listener = listener;
        // The spinner theme is laid over the dialog's theme for the picker's views only.
        Context pickerContext = spinnerTheme != 0 ? new ContextThemeWrapper(context, spinnerTheme) : context;
        datePicker = new DatePicker(pickerContext);
        datePicker.updateDate(year, monthOfYear, dayOfMonth);
        setView(datePicker);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), this);
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), this);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // AlertDialog dismisses itself after either button.
        if (which == BUTTON_POSITIVE && listener != null) {
            listener.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(),
                    datePicker.getDayOfMonth());
        }
    }
}
