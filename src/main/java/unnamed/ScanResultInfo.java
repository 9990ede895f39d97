/*
 * Mutable holder for a scan's BitMatrix along with its width, height, rotation and mirror flag.
 */
package unnamed;

public final class ScanResultInfo {

    private int width;  // 宽
    private int height; // 高
    private int rotation; // 旋转角度
    private com.google.zxing.common.BitMatrix matrix; // 数据矩阵
    private boolean mirrored; // 是否需要镜像
    public com.google.zxing.common.BitMatrix getMatrix() {
        return matrix;
    }

    public int getRotation() {
        return rotation;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Stores the caller's matrix object itself, so later changes to it show through getMatrix.
     */
    public void setMatrix(com.google.zxing.common.BitMatrix matrix) {
        this.matrix = matrix;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setMirrored(boolean mirrored) {
        this.mirrored = mirrored;
    }

    public int getWidth() {
        return width;
    }

    public boolean isMirrored() {
        return mirrored;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
