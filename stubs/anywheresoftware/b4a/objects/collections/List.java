// Stand-in for the B4A runtime's List (anywheresoftware.b4a.objects.collections.List): a wrapper over java.util.List.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * A null sorts as the text null, and a number compared with a non-number is compared as text.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class List extends AbsObjectWrapper<java.util.List> {
	public void Initialize() {
		setObject(new ArrayList<Object>());
	}

	public void Add(Object o) {
		getObject().add(o);
	}

	public Object Get(int i) {
		return getObject().get(i);
	}

	public int getSize() {
		return getObject().size();
	}

	public int IndexOf(Object o) {
		return getObject().indexOf(o);
	}

	public void RemoveAt(int i) {
		getObject().remove(i);
	}

	// Numbers sort by value, everything else by its text.
	public void Sort(boolean ascending) {
		Comparator<Object> c = (a, b) -> a instanceof Number && b instanceof Number
				? Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue())
				: String.valueOf(a).compareTo(String.valueOf(b));
		Collections.sort(getObject(), ascending ? c : c.reversed());
	}
}
