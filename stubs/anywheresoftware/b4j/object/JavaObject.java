// Stand-in for the JavaObject library (anywheresoftware.b4j.object.JavaObject): creates objects and calls their methods by reflection.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import java.lang.invoke.MethodType;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class JavaObject extends AbsObjectWrapper<Object> {
	/**
	 * InitializeContext, InitializeStatic and InitializeNewInstance return nothing in this stub,
	 * while the JavaObject library's versions return the same object so that a call such as
	 * RunMethod can be chained onto them.
	 */
	public void InitializeContext(BA ba) {
		setObject(ba.context);
	}

	// Wraps the class itself, so RunMethod calls its static methods.
	public void InitializeStatic(String className) throws ClassNotFoundException {
		setObject(classFor(className));
	}

	public void InitializeNewInstance(String className, Object[] args) throws Exception {
		Object[] a = args == null ? new Object[0] : args;
		for (Constructor<?> c : classFor(className).getConstructors())
			if (fits(c, a)) {
				setObject(c.newInstance(a));
				return;
			}
		throw new NoSuchMethodException("No constructor of " + className + " takes " + a.length + " such arguments");
	}

	public void InitializeArray(String className, Object[] values) throws ClassNotFoundException {
		Object arr = Array.newInstance(classFor(className), values.length);
		for (int i = 0; i < values.length; i++)
			Array.set(arr, i, values[i]);
		setObject(arr);
	}

	// Calls a public method: a static one when a class is wrapped, otherwise one of the wrapped object's.
	public Object RunMethod(String name, Object[] args) throws Exception {
		Object target = getObject();
		boolean isStatic = target instanceof Class;
		Class<?> cls = isStatic ? (Class<?>) target : target.getClass();
		Object[] a = args == null ? new Object[0] : args;
		for (Method m : cls.getMethods())
			if (m.getName().equals(name) && Modifier.isStatic(m.getModifiers()) == isStatic && fits(m, a)) {
				m.setAccessible(true);
				try {
					return m.invoke(isStatic ? null : target, a);
				} catch (InvocationTargetException e) {
					throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
				}
			}
		throw new NoSuchMethodException(cls.getName() + "." + name + " with " + a.length + " such arguments");
	}

	public JavaObject RunMethodJO(String name, Object[] args) throws Exception {
		JavaObject jo = new JavaObject();
		jo.setObject(RunMethod(name, args));
		return jo;
	}

	private static boolean fits(Executable e, Object[] args) {
		Class<?>[] p = e.getParameterTypes();
		if (p.length != args.length)
			return false;
		for (int i = 0; i < p.length; i++)
			if (args[i] == null ? p[i].isPrimitive() : !MethodType.methodType(p[i]).wrap().returnType().isInstance(args[i]))
				return false;
		return true;
	}

	// Accepts nested classes written with '.' as well as '$' (e.g. "android.provider.Settings.Global").
	private static Class<?> classFor(String name) throws ClassNotFoundException {
		String n = name;
		while (true) {
			try {
				return Class.forName(n);
			} catch (ClassNotFoundException e) {
				int dot = n.lastIndexOf('.');
				if (dot < 0)
					throw new ClassNotFoundException(name);
				n = n.substring(0, dot) + "$" + n.substring(dot + 1);
			}
		}
	}
}
