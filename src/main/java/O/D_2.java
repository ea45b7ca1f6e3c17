/*
 * Mirrors the in-memory callback, but success gives saved results instead of an image.
 */
package O;

import J.r0_2;
import J.u0_2;
import android.graphics.Bitmap;

/** The caller's on-disk capture callback. */
public interface D_2 {
    void onPostviewBitmapAvailable(Bitmap bitmap);

    void onImageSaved(r0_2 results);

    void onError(u0_2 exception);
}
