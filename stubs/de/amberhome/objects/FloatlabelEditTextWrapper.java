// Stand-in for the FloatLabelEditText library's FloatlabelEditTextWrapper: an EditText whose hint is the floating label.
package de.amberhome.objects;

import anywheresoftware.b4a.objects.EditTextWrapper;

public class FloatlabelEditTextWrapper extends EditTextWrapper {
}
