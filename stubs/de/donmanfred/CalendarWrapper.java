// Stand-in for the date-picker library's CalendarWrapper: a java.util.Calendar parsed from a date string.
package de.donmanfred;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class CalendarWrapper extends AbsObjectWrapper<Calendar> {
	public static final Locale ENGLISH = Locale.ENGLISH;

	public void Initialize(BA ba, String format, Locale locale, String date) throws java.text.ParseException {
		Calendar c = Calendar.getInstance(locale);
		c.setTime(new SimpleDateFormat(format, locale).parse(date));
		setObject(c);
	}
}
