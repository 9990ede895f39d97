/*
 * Package-private RatioInfo implementation that holds an enabled flag, a ratio with a level
 * derived from it, a count and a label.
 */
package com.x.lockscreen;

/**
 * desc   : Ratio State
 */

final class RatioState implements RatioInfo {
    private boolean enabled = false;
    private float ratio = 0f;
    private int level;
    private int count = 0;
    private String label;

    @Override
    public void setRatio(float ratio) {
        this.ratio = ratio;
        // The level is recomputed on each setRatio: 0.5 gives 0, 0.9 gives 1, and 1.0 or more
        // gives 2. NaN fails both comparisons and gives 2. Before the first setRatio, level is 0.
        if (ratio < 0.8f) {
            this.level = 0;
        } else if (ratio < 1f) {
            this.level = 1;
        } else {
            this.level = 2;
        }
    }

    @Override
    public int getLevel() {
        return this.level;
    }

    @Override
    public float getRatio() {
        return this.ratio;
    }

    @Override
    public String getLabel() {
        return this.label;
    }

    @Override
    public int getCount() {
        return this.count;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public void setLabel(String label) {
        this.label = label;
    }
}
