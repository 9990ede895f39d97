package unnamed;

/**
 * 旋转向量（轴·角度）与旋转矩阵的换算
 */
public final class RotationUtils {

    private RotationUtils() {
    }

    /**
     * Rodrigues: R = I + sin(θ)/θ·[v]x + (1 − cos(θ))/θ²·[v]x², θ = |v|
     */
    public static void toRotationMatrix(Vector3 v, Matrix3 out) {
        double thetaSq = Vector3.dot(v, v);
        double theta = Math.sqrt(thetaSq);
        double sinTerm;
        double cosTerm;
        if (thetaSq < 1e-8) {
            sinTerm = 1.0 - thetaSq / 6.0;
            cosTerm = 0.5;
        } else {
            sinTerm = Math.sin(theta) / theta;
            cosTerm = (1.0 - Math.cos(theta)) / thetaSq;
        }
        double xx = v.x * v.x;
        double yy = v.y * v.y;
        double zz = v.z * v.z;
        out.set(0, 0, 1.0 - (yy + zz) * cosTerm);
        out.set(1, 1, 1.0 - (zz + xx) * cosTerm);
        out.set(2, 2, 1.0 - (xx + yy) * cosTerm);
        out.set(0, 1, v.x * v.y * cosTerm - v.z * sinTerm);
        out.set(1, 0, v.x * v.y * cosTerm + v.z * sinTerm);
        out.set(0, 2, v.x * v.z * cosTerm + v.y * sinTerm);
        out.set(2, 0, v.x * v.z * cosTerm - v.y * sinTerm);
        out.set(1, 2, v.y * v.z * cosTerm - v.x * sinTerm);
        out.set(2, 1, v.y * v.z * cosTerm + v.x * sinTerm);
    }
}
