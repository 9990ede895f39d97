/*
 * Contract each pager tab fulfils: identity and title, enabled state, fragment creation, and a
 * callback when its selection changes.
 */
package com.obraren.business.adapter;

import androidx.fragment.app.Fragment;

public interface CommonFragmentTab {

    int index();

    int tabId();

    String title();

    boolean isEnabled();

    String getSubtitle();

    Fragment createFragment();

    void onSelectionChanged(boolean isSelected, String switchMode);
}
