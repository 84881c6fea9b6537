// Stand-in for the DateUtils code module (b4a.example.dateutils): the calendar period between two tick values.
package b4a.example;

import anywheresoftware.b4a.BA;
import java.util.Calendar;

public class dateutils {
	public static String _process_globals() {
		return "";
	}

	// Whole years, months and days by the calendar, then hours, minutes and seconds; all negative when end is before start.
	public static _period _periodbetween(BA ba, long start, long end) {
		if (end < start) {
			_period p = _periodbetween(ba, end, start);
			p.Years = -p.Years; p.Months = -p.Months; p.Days = -p.Days;
			p.Hours = -p.Hours; p.Minutes = -p.Minutes; p.Seconds = -p.Seconds;
			return p;
		}
		_period p = new _period();
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(start);
		p.Years = steps(c, Calendar.YEAR, end);
		p.Months = steps(c, Calendar.MONTH, end);
		p.Days = steps(c, Calendar.DAY_OF_MONTH, end);
		long rest = (end - c.getTimeInMillis()) / 1000;
		p.Hours = (int) (rest / 3600);
		p.Minutes = (int) (rest / 60 % 60);
		p.Seconds = (int) (rest % 60);
		return p;
	}

	// Moves c forward by the most whole units of field that keep it at or before end (counted from c, so
	// month ends do not drift); returns how many.
	private static int steps(Calendar c, int field, long end) {
		int n = 0;
		while (true) {
			Calendar next = (Calendar) c.clone();
			next.add(field, n + 1);
			if (next.getTimeInMillis() > end)
				break;
			n++;
		}
		c.add(field, n);
		return n;
	}

	public static class _period {
		public int Years, Months, Days, Hours, Minutes, Seconds;

		@Override
		public String toString() {
			return "[Years=" + Years + ", Months=" + Months + ", Days=" + Days + ", Hours=" + Hours + ", Minutes=" + Minutes + ", Seconds=" + Seconds + "]";
		}
	}
}
