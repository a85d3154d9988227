/*
 * Builds one TelneVexFragment per slug for a ViewPager2. Each fragment gets its slug through the
 * generated arguments bundle, and the page count equals the number of slugs.
 */
package app.telnevex.ui

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.sydarix.qub.toolbox.telneVex.TelneVexFragment
import com.sydarix.qub.toolbox.telneVex.TelneVexFragmentArgs

class TelneVexPagerAdapter(
    private val slugs: Array<String>,
    fragment: Fragment,
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = slugs.size
    override fun createFragment(position: Int): Fragment {
        val fragment = TelneVexFragment()
        fragment.arguments = TelneVexFragmentArgs(slugs[position]).toBundle()
        return fragment
    }
}
