// Stand-in for the B4A runtime's LayoutBuilder: loads the project's plain-text layouts (assets/<layout>.bal) and serves the designer scripts.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toolbar;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.WeakHashMap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.ObjectWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import de.amberhome.objects.FloatlabelEditTextWrapper;
import de.amberhome.objects.TabLayoutWrapper;
import de.amberhome.objects.appcompat.ACCheckBoxWrapper;
import de.amberhome.objects.appcompat.ACRadioButtonWrapper;
import de.amberhome.objects.appcompat.ACSpinnerWrapper;
import de.amberhome.objects.appcompat.ACToolbarDarkWrapper;
import de.amberhome.viewpager.AHViewPager;

/**
 * Unlike the B4A runtime, which reads binary layout files holding every view's properties and its
 * position for each variant, this stub takes only a view's type, event name, parent, text and
 * visibility from the layout. Every position therefore has to come from the designer script.
 */
public class LayoutBuilder {
	// Name of every view a layout created (and of the snackbar); the launcher reads views through it.
	public static final WeakHashMap<View, String> viewNames = new WeakHashMap<View, String>();

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;

		ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	// The layouts are given in the device's own pixels, so there is nothing to scale.
	public static void setScaleRate(double rate) {
	}

	/**
	 * The body is empty, so AutoScaleAll in a designer script leaves the views as placed; the B4A
	 * runtime scales each view's position, size and text size here.
	 */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
	}

	// One line a view: name|type|eventname|parent|text[|hidden] ("hidden": Visible unticked in the designer).
	// Views are created filling their parent, bound to the module's _<name> field, then the designer script
	// LS_<layout> places them.
	public static void loadLayout(String layout, BA ba, ViewGroup root) throws Exception {
		Context ctx = root.getContext();
		Class<?> module = Class.forName(ba.className);
		Object instance = module.isInstance(ba.activity) ? ba.activity : null;
		int[] size = size(root);
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		HashMap<String, ViewGroup> panels = new HashMap<String, ViewGroup>();
		ArrayList<Object[]> custom = new ArrayList<Object[]>();
		BufferedReader r = new BufferedReader(new InputStreamReader(ctx.getAssets().open(layout.toLowerCase(BA.cul) + ".bal"), "UTF-8"));
		try {
			for (String line; (line = r.readLine()) != null;) {
				if (line.trim().length() == 0 || line.startsWith("#"))
					continue;
				String[] f = Arrays.copyOf(line.split("\\|", 6), 6);
				for (int i = 0; i < 6; i++)
					f[i] = f[i] == null ? "" : f[i];
				String name = f[0].trim().toLowerCase(BA.cul), type = f[1].trim(), ev = f[2].trim(), text = f[4].replace("\\n", "\n");
				ViewGroup parent = f[3].trim().length() == 0 ? root : panels.get(f[3].trim().toLowerCase(BA.cul));
				if (parent == null)
					throw new RuntimeException(layout + ": unknown parent " + f[3] + " of " + name);
				boolean isCustom = type.equals("CustomListView");
				ViewWrapper<?> w = create(type);
				w.Initialize(ba, isCustom ? "" : ev);
				View v = w.getObject();
				if (f[5].trim().equals("hidden"))
					w.setVisible(false);
				int[] ps = parent == root ? size : size(parent);
				parent.addView(v, new BALayout.LayoutParams(0, 0, ps[0], ps[1]));
				viewNames.put(v, name);
				if (type.equals("Panel"))
					panels.put(name, (ViewGroup) v);
				if (text.length() > 0) {
					// An EditText gets this text as its hint and is left with no text, whereas B4A
					// layouts hold Text and Hint as separate properties.
					if (v instanceof EditText)
						((EditText) v).setHint(text);
					else if (v instanceof TextView)
						((TextView) v).setText(text);
					else if (v instanceof Toolbar)
						((Toolbar) v).setTitle(text);
				}
				views.put(name, new ViewWrapperAndAnchor(w));
				if (isCustom)
					custom.add(new Object[] { name, ev, w });
				else
					bind(module, instance, name, v);
			}
		} finally {
			r.close();
		}
		Class<?> script;
		try {
			script = Class.forName(module.getPackage().getName() + ".designerscripts.LS_" + layout);
		} catch (ClassNotFoundException e) {
			script = null;
		}
		if (script != null)
			invoke(script.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class), null, views, size[0], size[1],
					ctx.getResources().getDisplayMetrics().density);
		for (Object[] c : custom)
			bindCustom(ba, module, instance, (String) c[0], (String) c[1], (PanelWrapper) c[2]);
	}

	private static ViewWrapper<?> create(String type) {
		if (type.equals("Panel") || type.equals("CustomListView"))
			return new PanelWrapper();
		if (type.equals("Label"))
			return new LabelWrapper();
		if (type.equals("Button"))
			return new ButtonWrapper();
		if (type.equals("EditText"))
			return new EditTextWrapper();
		if (type.equals("FloatLabelEditText"))
			return new FloatlabelEditTextWrapper();
		if (type.equals("ImageView"))
			return new ImageViewWrapper();
		if (type.equals("CheckBox") || type.equals("ACCheckBox"))
			return new ACCheckBoxWrapper();
		if (type.equals("RadioButton") || type.equals("ACRadioButton"))
			return new ACRadioButtonWrapper();
		if (type.equals("Spinner") || type.equals("ACSpinner"))
			return new ACSpinnerWrapper();
		if (type.equals("ACToolbarDark"))
			return new ACToolbarDarkWrapper();
		if (type.equals("AHViewPager"))
			return new AHViewPager();
		if (type.equals("TabLayout"))
			return new TabLayoutWrapper();
		throw new RuntimeException("Unknown view type: " + type);
	}

	// The size a layout loaded into g gets: its set size, else its laid-out size, else the screen's content area.
	private static int[] size(ViewGroup g) {
		ViewGroup.LayoutParams p = g.getLayoutParams();
		if (p != null && p.width > 0 && p.height > 0)
			return new int[] { p.width, p.height };
		if (g.getWidth() > 0 && g.getHeight() > 0)
			return new int[] { g.getWidth(), g.getHeight() };
		if (g.getContext() instanceof Activity) {
			View c = ((Activity) g.getContext()).findViewById(android.R.id.content);
			if (c != null && c.getWidth() > 0)
				return new int[] { c.getWidth(), c.getHeight() };
		}
		android.util.DisplayMetrics dm = g.getResources().getDisplayMetrics();
		return new int[] { dm.widthPixels, dm.heightPixels };
	}

	private static Field field(Class<?> module, String name) {
		try {
			Field f = module.getDeclaredField("_" + name);
			f.setAccessible(true);
			return f;
		} catch (NoSuchFieldException e) {
			return null;
		}
	}

	// Puts the view into the module's wrapper field, creating the wrapper when the field is null.
	@SuppressWarnings("unchecked")
	private static void bind(Class<?> module, Object instance, String name, View v) throws Exception {
		Field f = field(module, name);
		if (f == null || !ObjectWrapper.class.isAssignableFrom(f.getType()))
			return;
		Object target = Modifier.isStatic(f.getModifiers()) ? null : instance;
		if (target == null && !Modifier.isStatic(f.getModifiers()))
			return;
		ObjectWrapper<Object> w = (ObjectWrapper<Object>) f.get(target);
		if (w == null) {
			w = (ObjectWrapper<Object>) f.getType().getDeclaredConstructor().newInstance();
			f.set(target, w);
		}
		w.setObject(v);
	}

	// A custom view (customlistview): _initialize(ba, callback, eventName), then _designercreateview(base, label, props).
	private static void bindCustom(BA ba, Class<?> module, Object instance, String name, String ev, PanelWrapper base) throws Exception {
		Field f = field(module, name);
		if (f == null)
			return;
		Object target = Modifier.isStatic(f.getModifiers()) ? null : instance;
		if (target == null && !Modifier.isStatic(f.getModifiers()))
			return;
		Object c = f.get(target);
		if (c == null) {
			c = f.getType().getDeclaredConstructor().newInstance();
			f.set(target, c);
		}
		Method init = method(c.getClass(), "_initialize"), create = method(c.getClass(), "_designercreateview");
		invoke(init, c, ba, instance != null ? instance : module, ev);
		invoke(create, c, base, new LabelWrapper(), create.getParameterTypes()[2].getDeclaredConstructor().newInstance());
	}

	private static Method method(Class<?> c, String name) {
		for (Method m : c.getMethods())
			if (m.getName().equals(name) && m.getParameterTypes().length == 3)
				return m;
		throw new RuntimeException(c.getName() + " has no " + name);
	}

	private static void invoke(Method m, Object target, Object... args) throws Exception {
		try {
			m.invoke(target, args);
		} catch (InvocationTargetException e) {
			throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
		}
	}
}
