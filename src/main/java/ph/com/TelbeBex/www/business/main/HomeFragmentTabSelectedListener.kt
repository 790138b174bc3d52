/*
 * A tab listener that enlarges the selected tab's title to 14sp and shrinks a deselected tab's
 * title to 12sp. Both methods look up the R.id.title view inside the tab's view. Tabs whose view
 * has no such child keep their size.
 */
package ph.com.TelbeBex.www.business.main

import android.widget.TextView

import com.google.android.material.tabs.TabLayout

import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.listener.SimpleTabSelected

class HomeFragmentTabSelectedListener internal constructor() : SimpleTabSelected()
{
    override fun onTabSelected(tab: TabLayout.Tab)
  {
    // The lookup can return null for tabs without that view, hence the check.
    val tvTabTitle = tab.view.findViewById<TextView>(R.id.title)
    if (tvTabTitle != null)
    {
      tvTabTitle.textSize = 14F
    }
  }

    override fun onTabUnselected(tab: TabLayout.Tab)
  {
    val tvTabTitle = tab.view.findViewById<TextView>(R.id.title)
    if (tvTabTitle != null)
    {
      tvTabTitle.textSize = 12F
    }
  }
}
