package recycler

import com.chad.library.adapter4.BaseQuickAdapter

/** The list-adapter base: BaseRecyclerViewAdapterHelper4's BaseQuickAdapter. */
typealias BaseAdapter<T, VH> = BaseQuickAdapter<T, VH>
