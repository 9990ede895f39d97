/*
 * Callback interface with a start notice and a result that carries a DataListener.
 */
package unnamed;

public interface CameraCallback {

    void onStart();

    void onResult(DataListener fileDataListener);
}
