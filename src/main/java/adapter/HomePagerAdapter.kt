package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dorvofen.xytx.film.home.fragment.OneFragment

/**
 * Home tab pages: one OneFragment per tab id. The list is the caller's own, so a refill followed
 * by notifyDataSetChanged shows the new tabs.
 */
class HomePagerAdapter(
    private val tabIds: List<String>,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = tabIds.size

    override fun getItemId(position: Int): Long = tabIds[position].hashCode().toLong()

    override fun containsItem(itemId: Long): Boolean = tabIds.any { it.hashCode().toLong() == itemId }

    override fun createFragment(position: Int): Fragment = OneFragment.newInstance(tabIds[position])
}
