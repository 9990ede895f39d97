/*
 * Base for list items whose rows A, B and C can be hidden in a BaseViewHolder according to a
 * stored mode. Subclasses supply the layout and row ids; a row B id of 0 means there is no row B.
 * setMode only stores the mode, and the views change when applyMode is next called with a holder.
 */
package unnamed;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public abstract class VisibilityToggleItem {

    public static final int MODE_SHOW_ALL = 1;
    public static final int MODE_GONE_A = 2;
    public static final int MODE_GONE_B = 3;
    public static final int MODE_GONE_C = 4;

    /**
     * Defaults to showing every row.
     */
    private int mode = MODE_SHOW_ALL;
    private boolean forceGone = false;

    @IdRes
    protected abstract int getIdRowA();

    @IdRes
    protected abstract int getIdRowC();

    @LayoutRes
    public abstract int getLayoutId();

    @IdRes
    protected abstract int getIdRowB();

    private void setGoneRowA(BaseViewHolder holder, boolean isGone) {
        holder.setGone(getIdRowA(), isGone);
    }

    private void setGoneRowC(BaseViewHolder holder, boolean isGone) {
        holder.setGone(getIdRowC(), isGone);
    }

    private void setGoneRowB(BaseViewHolder holder, boolean isGone) {
        int idRowB = getIdRowB();
        // Row B is optional, so an id of 0 skips setGone rather than passing 0 to it.
        if (idRowB != 0) {
            holder.setGone(idRowB, isGone);
        }
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void applyMode(BaseViewHolder holder) {
        // Each known mode hides exactly one row: MODE_GONE_A hides row C, MODE_GONE_B hides row A,
        // and MODE_GONE_C hides row B. Other values leave the views unchanged.
        switch (mode) {
            case MODE_SHOW_ALL:
                setGoneRowC(holder, false);
                setGoneRowA(holder, false);
                setGoneRowB(holder, false);
                break;
            case MODE_GONE_A:
                setGoneRowC(holder, true);
                setGoneRowA(holder, false);
                setGoneRowB(holder, false);
                break;
            case MODE_GONE_B:
                setGoneRowC(holder, false);
                setGoneRowA(holder, true);
                setGoneRowB(holder, false);
                break;
            case MODE_GONE_C:
                setGoneRowC(holder, false);
                setGoneRowA(holder, false);
                setGoneRowB(holder, true);
                break;
            default:
                break;
        }
    }

    public final void setForceGone(boolean forceGone) {
        this.forceGone = forceGone;
    }

    @Deprecated
    public boolean isForceGone() {
        return forceGone;
    }

    public int getMode() {
        return mode;
    }

    public final boolean shouldHide() {
        // Without row B the item always reports that it should hide; otherwise the value set
        // through setForceGone decides.
        if (getIdRowB() == 0) {
            return true;
        } else {
            return forceGone;
        }
    }
}
