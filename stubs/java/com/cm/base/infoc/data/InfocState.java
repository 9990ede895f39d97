// Stand-in for Cheetah Mobile's KInfoc SDK com.cm.base.infoc.data.InfocState (not served): reporting state.
package com.cm.base.infoc.data;

public enum InfocState {
    CLOSED
}
