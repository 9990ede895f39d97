/*
 * Turns accelerometer samples into a smoothed motion value that only builds up after the device
 * has settled. processTrackingSample feeds samplingFilter and counts consecutive samples within
 * DELTA_LIMIT of its state. processSample feeds baselineFilter and counts consecutive samples
 * within THRESHOLD_STILLNESS of its state. Only when both counts reach their limits does
 * accumulateEnergy feed the force filter, and applyAdaptiveScale reads force back out with a ramp.
 * reset rebuilds all of this state, and the constructor calls it.
 */
package unnamed;

/**
 * 运动感应控制器
 * <p>负责：采样处理、能量累积、阈值判定</p>
 */
public class MotionController {

    private static final float ACCUMULATOR_RATE = 0.15f;
    private static final float THRESHOLD_STILLNESS = 0.008f;
    private static final float BASELINE_RATE = 10.0f;
    private static final float SAMPLING_RATE = 1.0f;
    private static final int ACTIVATION_DELAY = 30;
    private static final int STILLNESS_REQUIRED = 10;
    private static final int SETTLE_REQUIRED = 10;
    private static final float FORCE_LIMIT = 0.35f;
    private static final double DELTA_LIMIT = 0.5;

    private Vector3 baseline;
    private Vector3 delta;
    private LowPassFilter force;
    private LowPassFilter baselineFilter;
    private LowPassFilter samplingFilter;
    private ThresholdCounter stillnessFrames;
    private ThresholdCounter FRAMES;

    /**
     * Counts consecutive true updates, and any false resets the count to 0. isReached therefore
     * means the last threshold updates were all true: with a threshold of 10, nine trues followed
     * by a false leave the count at 0.
     */
    private static class ThresholdCounter {
        private int count = 0;
        private final int threshold;

        ThresholdCounter(int threshold) {
            this.threshold = threshold;
        }

        void update(boolean condition) {
            if (condition) {
                count++;
            } else {
                count = 0;
            }
        }

        boolean isReached() {
            return count >= threshold;
        }
    }

    public MotionController() {
        reset();
    }

    private void accumulateEnergy(Vector3 accelerometer, long timestamp) {
        double motionLevel = accelerometer.length();
        if (motionLevel >= FORCE_LIMIT) {
            return;
        }
        // The weight falls from 1 at rest toward 0 at FORCE_LIMIT and is then squared. For
        // example, a length of 0.175 gives 0.5, which becomes a weight of 0.25.
        double normalizedMotion = Math.max(0, 1.0 - (motionLevel / FORCE_LIMIT));
        force.update(baselineFilter.getState(), timestamp, normalizedMotion * normalizedMotion);
    }

    public void processSample(Vector3 accelerometer, long timestamp) {
        baselineFilter.update(accelerometer, timestamp);
        Vector3.subtract(accelerometer, baselineFilter.getState(), baseline);
        stillnessFrames.update(baseline.length() < THRESHOLD_STILLNESS);
        // FRAMES only advances in processTrackingSample, so without those calls no energy is ever
        // accumulated.
        if (!stillnessFrames.isReached() || !FRAMES.isReached()) {
            return;
        }
        accumulateEnergy(accelerometer, timestamp);
    }

    public void processTrackingSample(Vector3 accelerometerState, long timestamp) {
        samplingFilter.update(accelerometerState, timestamp);
        Vector3.subtract(accelerometerState, samplingFilter.getState(), delta);
        FRAMES.update(delta.length() < DELTA_LIMIT);
    }

    public void reset() {
        baseline = new Vector3();
        delta = new Vector3();
        samplingFilter = new LowPassFilter(SAMPLING_RATE);
        baselineFilter = new LowPassFilter(BASELINE_RATE);
        force = new LowPassFilter(ACCUMULATOR_RATE);
        FRAMES = new ThresholdCounter(SETTLE_REQUIRED);
        stillnessFrames = new ThresholdCounter(STILLNESS_REQUIRED);
    }

    public void applyAdaptiveScale(Vector3 output) {
        if (force.getSampleCount() < ACTIVATION_DELAY) {
            output.zero();
        } else {
            output.copy(force.getState());
            // The output ramps up over the 100 samples after the delay: a count of 30 gives 0, 80
            // gives 0.5, and 130 or more gives full strength.
            output.scale(Math.min(1.0, (force.getSampleCount() - ACTIVATION_DELAY) / 100.0));
        }
    }
}
