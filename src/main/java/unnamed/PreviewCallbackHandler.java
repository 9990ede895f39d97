/*
 * Camera preview callback that forwards a single frame to a Handler. setHandler arms it with a
 * target and a message code. The next onPreviewFrame that has a resolution available posts the
 * frame bytes, with width as arg1 and height as arg2, and then disarms.
 */
package unnamed;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.util.Log;

@SuppressWarnings("deprecation")
final class PreviewCallbackHandler implements Camera.PreviewCallback {

	private static final String TAG = PreviewCallbackHandler.class.getSimpleName();

	private final CameraConfig resolutionProvider;
	private Handler handler;
	private int messageWhat;

	PreviewCallbackHandler(CameraConfig config) {
		resolutionProvider = config;
	}

	void setHandler(Handler previewHandler, int previewMessage) {
		this.handler = previewHandler;
		this.messageWhat = previewMessage;
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		Point cameraResolution = resolutionProvider.getResolution();
		Handler theHandler = handler;
		if (cameraResolution != null && theHandler != null) {
			theHandler.obtainMessage(messageWhat, cameraResolution.x,
					cameraResolution.y, data).sendToTarget();
			// Clearing the handler makes delivery one-shot; setHandler must be called again before
			// another frame is posted.
			handler = null;
		} else {
			Log.d(TAG,
					"Got preview callback, but no handler or resolution available");
		}
	}

}
