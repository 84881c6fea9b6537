// Stand-in for the B4A runtime's ImageViewWrapper: an ImageView showing a bitmap, Gravity choosing how it is scaled.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.widget.ImageView;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
	@Override
	protected ImageView newView(Context c) {
		ImageView iv = new ImageView(c);
		iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
		return iv;
	}

	public void setBitmap(Bitmap b) {
		getObject().setImageBitmap(b);
	}

	// FILL stretches the bitmap over the view, CENTER keeps its size, anything else fits it inside.
	public void setGravity(int g) {
		getObject().setScaleType(g == Gravity.FILL ? ImageView.ScaleType.FIT_XY : g == Gravity.CENTER ? ImageView.ScaleType.CENTER : ImageView.ScaleType.FIT_CENTER);
	}
}
