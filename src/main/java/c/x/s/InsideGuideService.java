package c.x.s;

/**
 * Owner of the inside guide: the delayed ad tasks and their server config.
 */
public final class InsideGuideService {

    public static final String TAG = "InsideGuide";

    private InsideGuideService() {
    }
}
