/*
 * In the tests these calls are queued on the B_2 Executor and run later.
 */
package O;

import J.B0_2;
import J.u0_2;
import android.graphics.Bitmap;

/** The caller's in-memory capture callback. */
public interface C_2 {
    void onPostviewBitmapAvailable(Bitmap bitmap);

    void onCaptureSuccess(B0_2 image);

    void onError(u0_2 exception);
}
