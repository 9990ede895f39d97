package com.x.lockscreen;

/**
 * desc   : Ratio Info
 */

public interface RatioInfo {
    void setRatio(float ratio);

    int getLevel();

    float getRatio();

    String getLabel();

    int getCount();

    boolean isEnabled();

    void setEnabled(boolean enabled);

    void setCount(int count);

    void setLabel(String label);
}
