/*
 * Wraps any view in a full-size FrameLayout so it can be shown as a RecyclerView row. The same
 * attach routine runs when the holder is created and again on setContent when the holder is
 * reused.
 */
package container

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import marker.ContainerMarker

class FrameViewHolder(group : ViewGroup,view: View?,wrapState:Boolean,val container: FrameLayout = FrameLayout(group.context).apply {
 layoutParams= ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
 attach(this,view,wrapState)
}): RecyclerView.ViewHolder(container),ContainerMarker{

 fun setContent(view: View?,wrapState: Boolean) {
  attach(container, view, wrapState)
 }

 companion object{

  fun attach(group: ViewGroup, view: View?, wrapState: Boolean) {
   if (view == null) {
    group.removeAllViews()
    return
   }
   // The container already shows this view alone, so nothing is removed or re-added.
   if (group.childCount == 1 && group.getChildAt(0) == view) {
    return
   }
   val parent = view.parent
   // A view may have only one parent, so it is detached from its previous parent before being
   // added here.
   if (parent is ViewGroup) {
    parent.removeView(view)
   }
   if (view.layoutParams == null) {
    val layoutParams = FrameLayout.LayoutParams(
     FrameLayout.LayoutParams.WRAP_CONTENT,
     FrameLayout.LayoutParams.WRAP_CONTENT
    )
    layoutParams.gravity = Gravity.CENTER
    view.layoutParams = layoutParams
   }
   // Resizes the container to the child's width and height. For example, a WRAP_CONTENT child
   // makes the container wrap too.
   if (wrapState) {
    val layoutParams = group.layoutParams
    layoutParams.height = view.layoutParams.height
    layoutParams.width = view.layoutParams.width
    group.layoutParams = layoutParams
   }
   group.removeAllViews()
   group.addView(view)
  }
 }

}
