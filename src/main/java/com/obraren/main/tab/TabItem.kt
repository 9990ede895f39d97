/*
 * Wraps one tab's fixed fragment, title, position and id for the CommonFragmentTab interface, and
 * adds a selection flag and a subtitle tag that only onSelectionChanged updates.
 */
package com.obraren.main.tab

import androidx.fragment.app.Fragment
import com.obraren.business.adapter.CommonFragmentTab

class TabItem(
    private val fragment: Fragment?,
    private val title: String,
    private val index: Int,
    private val tabId: Int
) : CommonFragmentTab {

    /**
     * Volatile, so a selection change made on one thread is seen by isEnabled on another; tag has
     * no such guarantee.
     */
    @Volatile
    private var selected: Boolean = false

    private var tag: String? = ""

    override fun index(): Int {
        return index
    }

    override fun title(): String {
        return title
    }

    override fun tabId(): Int {
        return tabId
    }

    override fun createFragment(): Fragment? {
        return fragment
    }

    /**
     * A tab counts as enabled only while the last onSelectionChanged call passed true.
     */
    override fun isEnabled(): Boolean {
        return selected
    }

    override fun getSubtitle(): String? {
        return tag
    }

    override fun onSelectionChanged(selected: Boolean, tag: String?) {
        this.selected = selected
        this.tag = tag
    }
}
