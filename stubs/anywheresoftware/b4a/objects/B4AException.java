// Stand-in for the B4A runtime's B4AException (anywheresoftware.b4a.objects.B4AException): wraps the exception an error event reports.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;

public class B4AException extends AbsObjectWrapper<Exception> {
}
