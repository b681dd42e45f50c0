/* Stand-in for PhotoView 1.x's PhotoView (uk.co.senab.photoview): an ImageView; the app only shows an image in it, so the
   zoom gestures are left out. */
package uk.co.senab.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
