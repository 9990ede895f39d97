package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * A simple lowpass filter of vector values.
 */
public class LowPassFilter {

    /**
     * Seconds per nanosecond
     */
    private static final double SECONDS_PER_NANO = 1.0d/ TimeUnit.NANOSECONDS.convert(1, TimeUnit.SECONDS);

    private final Vector3 state = new Vector3();
    private final Vector3 tempState = new Vector3();
    private final double timeConstant;
    private long lastTimestamp;

    private int sampleCount;

    public LowPassFilter(double cutfoffFrequencyHz) {
        this.timeConstant = 1.0d / (2 * Math.PI * cutfoffFrequencyHz);
    }

    /**
     * Updates the current state.
     * @param x The new input.
     * @param timestamp The timestamp in nanoseconds
     *        corresponding to the current input.
     * @param sensitivity Factor applied to the elapsed time.
     */
    public void update(Vector3 x, long timestamp, double sensitivity) {
        sampleCount ++;

        if (sampleCount == 1) {
            //第一次
            state.copy(x);
        } else {
            //计算时间差
            double timeDiff = sensitivity * (timestamp - lastTimestamp) * SECONDS_PER_NANO;

            double alpha = timeDiff  / (timeConstant + timeDiff);

            //低通滤波

            state.scale(1 - alpha);

            tempState.copy(x);
            tempState.scale(alpha);

            Vector3.add(tempState, state, state);
        }

        lastTimestamp = timestamp;
    }

    /**
     * Updates the current state.
     * @param x The new input.
     * @param timestamp The timestamp in nanoseconds
     *        corresponding to the current input.
     */
    public void update(Vector3 x, long timestamp) {
        update(x, timestamp, 1);
    }

    /**
     * 得到当前的状态
     * @return 一个三合一向量, 包含当前滤波之后的状态
     */
    public Vector3 getState() {
        return state;
    }

    public int getSampleCount() {
        return sampleCount;
    }
}
