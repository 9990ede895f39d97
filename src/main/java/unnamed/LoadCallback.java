/*
 * MediaLoader.loadLottieWithCallback calls success or error as a load finishes.
 */
package unnamed;

public interface LoadCallback {


    void success();

    void error();
}
