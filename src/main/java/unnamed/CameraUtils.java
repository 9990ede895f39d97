package unnamed;

import android.hardware.Camera;
import android.util.Log;

/**
 * Utility functions for dealing with Camera API.
 */
@SuppressWarnings("deprecation")
public final class CameraUtils {
	private static final String TAG = "\u107e";

	public static final int NO_CAMERA = -1;

	private CameraUtils() {
	}

	/**
	 * If cameraId < 0, find the first back-facing camera (camera 0 if there is none),
	 * otherwise, return cameraId only if it is a valid camera id.
	 *
	 * @param cameraId camera id to use, or a negative value for no explicit request
	 * @return the camera id to open, or {@link #NO_CAMERA}
	 */
	public static int findCameraId(int cameraId) {
		final int numCameras = android.hardware.Camera.getNumberOfCameras();
		if (numCameras == 0) {
			Log.w(TAG, "No cameras!");
			return NO_CAMERA;
		}
		final boolean explicitRequest = cameraId >= 0;

		if (!explicitRequest) {
			// Select a camera if no explicit camera requested
			int index = 0;
			while (index < numCameras) {
				final android.hardware.Camera.CameraInfo cameraInfo = new android.hardware.Camera.CameraInfo();
				android.hardware.Camera.getCameraInfo(index, cameraInfo);
				if (cameraInfo.facing == android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK) {
					break;
				}
				index++;
			}

			cameraId = index;
		}

		if (cameraId < numCameras) {
			return cameraId;
		}
		if (explicitRequest) {
			return NO_CAMERA;
		}
		return 0;
	}

	/**
	 * Opens the requested camera.
	 *
	 * @param cameraId camera id to open. If >= 0, then the cameraId is explicitly
	 *                 requested. Otherwise, use the rear-facing camera.
	 * @return handle to {@link android.hardware.Camera} to open, or null if there is none
	 */
	public static Camera openCamera(int cameraId) {
		final int index = CameraUtils.findCameraId(cameraId);
		if (index == CameraUtils.NO_CAMERA) {
			return null;
		}
		return android.hardware.Camera.open(index);
	}
}
