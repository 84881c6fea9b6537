// Stand-in for the B4A runtime's DateTime keyword (anywheresoftware.b4a.keywords.DateTime): ticks and a settable date format.
package anywheresoftware.b4a.keywords;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateTime {
	private static SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");

	public static void setDateFormat(String f) {
		dateFormat = new SimpleDateFormat(f);
	}

	public static long getNow() {
		return System.currentTimeMillis();
	}

	public static String Date(long ticks) {
		return dateFormat.format(new java.util.Date(ticks));
	}

	public static long DateParse(String s) {
		try {
			return dateFormat.parse(s).getTime();
		} catch (ParseException e) {
			throw new RuntimeException("Unparseable date: \"" + s + "\" (format: " + dateFormat.toPattern() + ")", e);
		}
	}

	private static int field(long ticks, int f) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(ticks);
		return c.get(f);
	}

	public static int GetYear(long ticks) {
		return field(ticks, Calendar.YEAR);
	}

	public static int GetMonth(long ticks) {
		return field(ticks, Calendar.MONTH) + 1;
	}

	public static int GetDayOfMonth(long ticks) {
		return field(ticks, Calendar.DAY_OF_MONTH);
	}

	public static String getDeviceDefaultTimeFormat() {
		return ((SimpleDateFormat) DateFormat.getTimeInstance()).toPattern();
	}
}
