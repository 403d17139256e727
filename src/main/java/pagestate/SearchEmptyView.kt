package pagestate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dorvofen.xytx.film.databinding.SearchLayoutViewEmptyBinding

/** The search page's no-result state (search_layout_view_empty): its buttons go to the reload listener by id. */
class SearchEmptyView(parent: ViewGroup, val binding: SearchLayoutViewEmptyBinding =
    SearchLayoutViewEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : StateView(binding.root)
