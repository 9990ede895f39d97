/*
 * Tracks a 3D orientation as a rotation matrix with a 3×3 covariance, in the style of an extended
 * Kalman filter. update scales the input vector by the time since the previous call, premultiplies
 * the resulting rotation onto orientation and grows stateCovariance. correct compares a measured
 * vector with gravity rotated by the current orientation and applies a gain-weighted correction.
 * The first correct after construction or reset does no filtering and instead seeds orientation
 * from gravity and the measurement. getMatrix extrapolates by the last input and returns a 4×4
 * column-major array, while update, correct and reset are synchronized over the shared fields.
 */
package unnamed;

public class OrientationTracker {

    private int sampleCount;              // 当前累计样本数（用于自适应估计）
    private long lastTimestamp;          // 上一帧时间戳（纳秒）
    private boolean initialized;         // 是否已完成一次初始化校正
    private boolean stalled;              // 仅在重置时清零，未被读取
    private float smoothedDt;             // 平滑后的时间步长（用于数值稳定）
    /**
     * Reused by toMatrixArray on every call, so each array returned by getMatrix is overwritten by
     * the next call.
     */
    private double[] matrixBuffer = new double[16];
    private Matrix3 orientation;             // 当前朝向（旋转矩阵）
    private Matrix3 deltaRotation;       // 本帧增量旋转矩阵
    private Matrix3 stateCovariance;     // 状态协方差（初值 25·I，预测与校正时更新）
    private Matrix3 processNoise;        // 过程噪声（按 dt² 缩放后计入协方差）
    private Matrix3 inertia;             // 仅在重置时设置
    private Matrix3 measurementNoise;    // 测量噪声（随角度变化率动态调整）
    private Matrix3 innovationCovariance; // 新息协方差（H·P·Hᵀ + R）
    private Matrix3 jacobian;
    private Matrix3 gain;
    private Vector3 targetVector;
    private Vector3 measurement;
    private Vector3 forceVector;
    private Vector3 deltaVector;
    private Vector3 correction;
    private Vector3 gravity;
    private Vector3 up;
    private final Vector3 lastInput = new Vector3();
    private double lastAngle = 0;
    private double angleRate = 0;
    /**
     * Set by updateDtAverage once it has seen its first sample; neither it nor dtStable is cleared
     * by reset.
     */
    private boolean angleFilterReady = false;
    private boolean dtStable = false;
    private Matrix3 rotation;
    private Matrix3 viewMatrix;
    private Vector3 offsetVector;
    private Matrix3 inverseMatrix;
    private Matrix3 wMatrix;
    private Matrix3 scaledProcessNoise;
    private Matrix3 jacobianTemp;
    private Matrix3 perturbed;
    private Matrix3 tmpA;
    private Matrix3 tmpB;
    private Matrix3 tmpC;
    private Vector3 perturbedDelta;
    private Vector3 diffVector;
    private Vector3 unitVector;
    private Vector3 axisVector;
    private Vector3 axisTemp;
    private Vector3 stateVector;
    private Vector3 prevState;
    private Vector3 nextState;
    private Matrix3 covariance;
    private Matrix3 gainMatrix;
    private Matrix3 predicted;
    private Matrix3 residual;
    private Matrix3 innovation;
    private Matrix3 kGain;
    private Matrix3 pMatrix;
    private Matrix3 forceInput;
    private Matrix3 scratchMatrix;
    private RotationSolver solver;

    public OrientationTracker() {
        orientation = new Matrix3();
        deltaRotation = new Matrix3();
        stateCovariance = new Matrix3();
        processNoise = new Matrix3();
        inertia = new Matrix3();
        measurementNoise = new Matrix3();
        innovationCovariance = new Matrix3();
        jacobian = new Matrix3();
        gain = new Matrix3();
        targetVector = new Vector3();
        measurement = new Vector3();
        forceVector = new Vector3();
        deltaVector = new Vector3();
        correction = new Vector3();
        gravity = new Vector3();
        up = new Vector3();
        rotation = new Matrix3();
        viewMatrix = new Matrix3();
        offsetVector = new Vector3();
        inverseMatrix = new Matrix3();
        wMatrix = new Matrix3();
        scaledProcessNoise = new Matrix3();
        jacobianTemp = new Matrix3();
        perturbed = new Matrix3();
        tmpA = new Matrix3();
        tmpB = new Matrix3();
        tmpC = new Matrix3();
        perturbedDelta = new Vector3();
        diffVector = new Vector3();
        unitVector = new Vector3();
        axisVector = new Vector3();
        axisTemp = new Vector3();
        stateVector = new Vector3();
        prevState = new Vector3();
        nextState = new Vector3();
        covariance = new Matrix3();
        gainMatrix = new Matrix3();
        predicted = new Matrix3();
        residual = new Matrix3();
        innovation = new Matrix3();
        kGain = new Matrix3();
        pMatrix = new Matrix3();
        forceInput = new Matrix3();
        scratchMatrix = new Matrix3();
        solver = new RotationSolver();
        reset();
    }

    /**
     * Writes into force a three-component vector built from the rotation solveRotation returns
     * between input·gravity and the latest measurement; correct calls it once with orientation and
     * once per perturbed orientation.
     */
    private void applyInput(Matrix3 input, Vector3 force) {
        Matrix3.multiplyVector(input, gravity, forceVector);
        solver.solveRotation(forceVector, measurement, forceInput);
        solver.toAxisAngle(forceInput, force);
    }

    /**
     * Propagates covariance as stateCovariance = deltaRotation·stateCovariance·deltaRotationᵀ.
     * deltaRotation is then reset to identity so a repeated call leaves the covariance unchanged.
     */
    private void updateState() {
        deltaRotation.transpose(kGain);
        Matrix3.multiply(stateCovariance, kGain, pMatrix);
        Matrix3.multiply(deltaRotation, pMatrix, stateCovariance);
        deltaRotation.setIdentity();
    }

    /**
     * Lays m out column-major: entry (i, j) lands at index j·4 + i, so m(1,0) goes to index 1 and
     * m(0,1) to index 4. Indices 3, 7, 11 and 12 to 14 are zeroed and 15 is set to 1, giving a
     * rotation with no translation.
     */
    private double[] toMatrixArray(Matrix3 m) {
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                matrixBuffer[j * 4 + i] = m.get(i, j);
            }
        }
        matrixBuffer[11] = 0.0;
        matrixBuffer[7] = 0.0;
        matrixBuffer[3] = 0.0;
        matrixBuffer[14] = 0.0;
        matrixBuffer[13] = 0.0;
        matrixBuffer[12] = 0.0;
        matrixBuffer[15] = 1.0;
        return matrixBuffer;
    }

    /**
     * Smooths the change in measurement magnitude with equal weights and turns it into a standard
     * deviation capped at 7, squared onto the noise diagonal. angleRate 0 gives 0.75 and variance
     * 0.5625, matching reset; 0.15 or more gives 7 and 49. Since lastAngle starts at 0, a first
     * magnitude of 9.81 makes angleRate 4.905 and the variance 49.
     */
    private void updateAngleFilter(double d) {
        double delta = Math.abs(d - lastAngle);
        lastAngle = d;
        angleRate = delta * 0.5 + angleRate * 0.5;
        double min = Math.min(7.0, angleRate / 0.15 * 6.25 + 0.75);
        measurementNoise.setDiagonal(min * min);
    }

    /**
     * The first sample seeds smoothedDt and later ones blend in at 5 percent. sampleCount reaches
     * 11 on the eleventh accepted sample, which sets dtStable so update can substitute smoothedDt
     * for long gaps.
     */
    private void updateDtAverage(float f) {
        if (!angleFilterReady) {
            smoothedDt = f;
            sampleCount = 1;
            angleFilterReady = true;
        } else {
            smoothedDt = smoothedDt * 0.95F + f * 0.050000012F;
            if (++sampleCount > 10.0F) {
                dtStable = true;
            }
        }
    }

    /**
     * l is in nanoseconds. The first call after construction or reset only records l and u. A step
     * above 0.04 s, such as a 100 ms gap, is not averaged and becomes smoothedDt once dtStable,
     * else 0.01; a 10 ms step is used as is and averaged.
     */
    public synchronized void update(Vector3 u, long l) {
        long last = lastTimestamp;
        if (last != 0L) {
            float dt = (l - last) * 1e-09F;
            if (dt > 0.04F) {
                if (dtStable) {
                    dt = smoothedDt;
                } else {
                    dt = 0.01F;
                }
            } else {
                updateDtAverage(dt);
            }
            deltaVector.copy(u);
            // The increment is the rotation for −dt·u, and getMatrix uses the same sign so its
            // extrapolation continues this motion.
            deltaVector.scale(-dt);
            RotationUtils.toRotationMatrix(deltaVector, deltaRotation);
            wMatrix.set(orientation);
            Matrix3.multiply(deltaRotation, orientation, wMatrix);
            orientation.set(wMatrix);
            // Covariance is rotated before process noise is added, so this step's noise is not
            // itself rotated.
            updateState();
            // Process noise grows with dt², so at dt = 0.01 only processNoise·1e-4 is added to the
            // covariance.
            scaledProcessNoise.set(processNoise);
            scaledProcessNoise.scale(dt * dt);
            stateCovariance.add(scaledProcessNoise);
        }
        // Stored on every call, including the first, so the next call has a start time and
        // getMatrix has an input.
        lastTimestamp = l;
        lastInput.copy(u);
    }

    /**
     * Starts with variance 25 per axis, unit process noise and measurement variance 0.5625, the
     * floor updateAngleFilter produces. Clearing initialized makes the next correct reseed
     * orientation; smoothedDt, the dt flags, the angle filter state and lastInput are kept.
     */
    public synchronized void reset() {
        lastTimestamp = 0;
        orientation.setIdentity();
        deltaRotation.setIdentity();
        stateCovariance.zero();
        stateCovariance.setDiagonal(25.0);
        processNoise.zero();
        processNoise.setDiagonal(1.0);
        inertia.zero();
        inertia.setDiagonal(0.0625);
        measurementNoise.zero();
        measurementNoise.setDiagonal(0.5625);
        innovationCovariance.zero();
        jacobian.zero();
        gain.zero();
        targetVector.zero();
        measurement.zero();
        forceVector.zero();
        deltaVector.zero();
        correction.zero();
        gravity.set(0.0, 0.0, 9.81);
        up.set(0.0, 1.0, 0.0);
        initialized = false;
        stalled = false;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Extrapolates without changing state: d scales lastInput as dt does in update, and that
     * rotation is premultiplied onto orientation. The returned array is the shared matrixBuffer.
     */
    public double[] getMatrix(double d) {
        offsetVector.copy(lastInput);
        offsetVector.scale(-d);
        RotationUtils.toRotationMatrix(offsetVector, rotation);
        Matrix3.multiply(rotation, orientation, viewMatrix);
        return toMatrixArray(viewMatrix);
    }

    /**
     * The measurement magnitude feeds the noise filter on every call, including the seeding one.
     */
    public synchronized void correct(Vector3 u, long l) {
        measurement.copy(u);
        updateAngleFilter(measurement.length());
        if (initialized) {
            // targetVector holds the result at the current orientation and is the residual the
            // gain later acts on.
            applyInput(orientation, targetVector);
            // 对朝向做微小扰动，数值求取观测雅可比矩阵的各列
            for (int i = 0; i < 3; i++) {
                unitVector.zero();
                // Each column is (target − perturbed)/1e-7 for a rotation of 1e-7 about axis i;
                // scaling by 1e7 performs the division, and this subtraction order gives the
                // negative of a forward difference.
                unitVector.setComponent(i, 1e-07);
                RotationUtils.toRotationMatrix(unitVector, jacobianTemp);
                Matrix3.multiply(jacobianTemp, orientation, perturbed);
                applyInput(perturbed, perturbedDelta);
                Vector3.subtract(targetVector, perturbedDelta, diffVector);
                diffVector.scale(1e7);
                jacobian.setColumn(i, diffVector);
            }
            // Innovation covariance: innovationCovariance = H·P·Hᵀ + R, with H taken from jacobian.
            jacobian.transpose(tmpA);
            Matrix3.multiply(stateCovariance, tmpA, tmpB);
            Matrix3.multiply(jacobian, tmpB, tmpC);
            Matrix3.sum(tmpC, measurementNoise, innovationCovariance);
            // Gain K = P·Hᵀ·S⁻¹ is kept in gain, and the correction is
            // K·targetVector.
            innovationCovariance.invert(tmpA);
            jacobian.transpose(tmpB);
            Matrix3.multiply(tmpB, tmpA, tmpC);
            Matrix3.multiply(stateCovariance, tmpC, gain);
            Matrix3.multiplyVector(gain, targetVector, correction);
            // Covariance update P = (I − K·H)·P, done before the correction is applied so
            // updateState then rotates the reduced covariance.
            Matrix3.multiply(gain, jacobian, tmpA);
            tmpB.setIdentity();
            tmpB.subtract(tmpA);
            Matrix3.multiply(tmpB, stateCovariance, tmpA);
            stateCovariance.set(tmpA);
            // Applies the correction as a rotation premultiplied onto orientation. updateState()
            // then propagates the covariance through it and clears deltaRotation.
            RotationUtils.toRotationMatrix(correction, deltaRotation);
            Matrix3.multiply(deltaRotation, orientation, orientation);
            updateState();
        } else {
            // Seeding sets orientation straight from the solver and leaves stateCovariance at its
            // reset value.
            solver.solveRotation(gravity, measurement, orientation);
            initialized = true;
        }
    }
}
