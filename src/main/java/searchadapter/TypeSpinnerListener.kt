package searchadapter

import com.dorvofen.xytx.film.bean.SearchTypeEntity

/** Told which search type row was tapped; the caller decides whether it is selected (see TypeSpinnerAdapter.selectItem). */
interface TypeSpinnerListener {
    fun onItemSelected(position: Int, data: SearchTypeEntity)
}
