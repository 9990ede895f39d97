// Stand-in for Cheetah Mobile's KInfoc SDK com.cm.base.infoc.data.InfocCallback (not served): the init callback.
package com.cm.base.infoc.data;

public interface InfocCallback {
}
