/*
 * Builds its whole content in the constructor: a date picker and a 24-hour time picker stacked
 * vertically, both set from one Calendar. That calendar is reused on OK, so the result keeps the
 * device's time zone while seconds and milliseconds stay zero.
 */
package com.fenraria.streetsport.view.dateTimePicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.Calendar;

/**
 * Picks a date and a time of day, starting at the given time (ms); OK hands the chosen time (ms)
 * to the listener.
 */
public class DateTimePickerDialog extends AlertDialog {
    /**
     * Shared by the constructor and the OK handler, so the fields cleared at start are still
     * cleared when OK builds the result.
     */
    private final Calendar calendar = Calendar.getInstance();
    private OnDateTimeSetListener onDateTimeSetListener;

    public interface OnDateTimeSetListener {
        void OnDateTimeSet(AlertDialog dialog, long date);
    }

    public DateTimePickerDialog(Context context, long date) {
        super(context);
        calendar.setTimeInMillis(date);
        // Cleared so the returned time falls on a whole minute. The later set call only touches
        // fields down to the minute.
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        final DatePicker datePicker = new DatePicker(context);
        // Hides the calendar view so only the date spinners show.
        datePicker.setCalendarViewShown(false);
        // The change listener is null because the chosen date is read only when OK is pressed.
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), null);
        final TimePicker timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        // setHour and setMinute need API level 23 or later.
        timePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(calendar.get(Calendar.MINUTE));
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(datePicker);
        layout.addView(timePicker);
        setView(layout);
        setButton(BUTTON_POSITIVE, "确定", new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Month is zero-based in both DatePicker and Calendar, so it passes through
                // unchanged. For example, March is 2 in both.
                calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                        timePicker.getHour(), timePicker.getMinute());
                // With no listener set, OK only closes the dialog.
                if (onDateTimeSetListener != null) {
                    onDateTimeSetListener.OnDateTimeSet(DateTimePickerDialog.this, calendar.getTimeInMillis());
                }
            }
        });
        // A null listener makes Cancel just dismiss the dialog.
        setButton(BUTTON_NEGATIVE, "取消", (OnClickListener) null);
    }

    public void setOnDateTimeSetListener(OnDateTimeSetListener onDateTimeSetListener) {
        this.onDateTimeSetListener = onDateTimeSetListener;
    }
}
