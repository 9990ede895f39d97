package unnamed;

/**
 * 3x3 矩阵（行优先存储）
 */
public class Matrix3 {

    private final double[] m = new double[9];

    public double get(int row, int col) {
        return m[row * 3 + col];
    }

    public void set(int row, int col, double value) {
        m[row * 3 + col] = value;
    }

    public void set(Matrix3 other) {
        System.arraycopy(other.m, 0, m, 0, 9);
    }

    public void zero() {
        for (int i = 0; i < 9; i++) {
            m[i] = 0.0;
        }
    }

    public void setIdentity() {
        zero();
        setDiagonal(1.0);
    }

    /**
     * 只设置对角线上的三个值
     */
    public void setDiagonal(double value) {
        m[0] = m[4] = m[8] = value;
    }

    public void setColumn(int col, Vector3 v) {
        m[col] = v.x;
        m[3 + col] = v.y;
        m[6 + col] = v.z;
    }

    public void scale(double value) {
        for (int i = 0; i < 9; i++) {
            m[i] *= value;
        }
    }

    public void add(Matrix3 other) {
        for (int i = 0; i < 9; i++) {
            m[i] += other.m[i];
        }
    }

    public void subtract(Matrix3 other) {
        for (int i = 0; i < 9; i++) {
            m[i] -= other.m[i];
        }
    }

    public void transpose() {
        double t = m[1]; m[1] = m[3]; m[3] = t;
        t = m[2]; m[2] = m[6]; m[6] = t;
        t = m[5]; m[5] = m[7]; m[7] = t;
    }

    public void transpose(Matrix3 out) {
        out.set(this);
        out.transpose();
    }

    /**
     * 逆矩阵写入 out；不可逆时返回 false，out 不变
     */
    public boolean invert(Matrix3 out) {
        double c00 = m[4] * m[8] - m[5] * m[7];
        double c01 = m[5] * m[6] - m[3] * m[8];
        double c02 = m[3] * m[7] - m[4] * m[6];
        double det = m[0] * c00 + m[1] * c01 + m[2] * c02;
        if (det == 0.0) {
            return false;
        }
        double[] r = {
                c00, m[2] * m[7] - m[1] * m[8], m[1] * m[5] - m[2] * m[4],
                c01, m[0] * m[8] - m[2] * m[6], m[2] * m[3] - m[0] * m[5],
                c02, m[1] * m[6] - m[0] * m[7], m[0] * m[4] - m[1] * m[3]};
        for (int i = 0; i < 9; i++) {
            out.m[i] = r[i] / det;
        }
        return true;
    }

    public static void sum(Matrix3 a, Matrix3 b, Matrix3 out) {
        for (int i = 0; i < 9; i++) {
            out.m[i] = a.m[i] + b.m[i];
        }
    }

    /**
     * out = a·b；out 可以是 a 或 b
     */
    public static void multiply(Matrix3 a, Matrix3 b, Matrix3 out) {
        double[] r = new double[9];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                r[i * 3 + j] = a.m[i * 3] * b.m[j] + a.m[i * 3 + 1] * b.m[3 + j] + a.m[i * 3 + 2] * b.m[6 + j];
            }
        }
        System.arraycopy(r, 0, out.m, 0, 9);
    }

    /**
     * out = m·v
     */
    public static void multiplyVector(Matrix3 m, Vector3 v, Vector3 out) {
        out.set(m.get(0, 0) * v.x + m.get(0, 1) * v.y + m.get(0, 2) * v.z,
                m.get(1, 0) * v.x + m.get(1, 1) * v.y + m.get(1, 2) * v.z,
                m.get(2, 0) * v.x + m.get(2, 1) * v.y + m.get(2, 2) * v.z);
    }
}
