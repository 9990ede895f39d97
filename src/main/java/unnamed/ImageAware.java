/*
 * Lets a loader hand a decoded image to a wrapped View and read its size, scale type and id.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;

public interface ImageAware {
	View getWrappedView();
	boolean isReusable();
	boolean setBitmap(Bitmap bitmap);
	boolean setDrawable(Drawable drawable);
	ViewScaleType getScaleType();
	int getWidth();
	int getHeight();
	int getId();
}
