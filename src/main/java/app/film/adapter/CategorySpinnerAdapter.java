/*
 * Supplies the rows of a PowerSpinnerView dropdown from a list of HomeTabInfoEntity titles as a
 * RecyclerView adapter. Each row's click goes through handleItemClick to notifyItemSelected, which
 * stores the index, passes the chosen title to the spinner, rebinds every row and reports the old
 * and new selection to the listener. selectedIndex is the shared state: setItems resets it to -1,
 * and onBindItem compares it with each position to give bind its selected flag.
 */
package app.film.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvofen.xytx.film.bean.HomeTabInfoEntity;
import com.dorvofen.xytx.film.databinding.LookFilmCategoryItemBinding;
import com.skydoves.powerspinner.OnSpinnerItemSelectedListener;
import com.skydoves.powerspinner.PowerSpinnerView;
import com.skydoves.powerspinner.PowerSpinnerInterface;

import java.util.ArrayList;
import java.util.List;

public final class CategorySpinnerAdapter extends RecyclerView.Adapter implements PowerSpinnerInterface<HomeTabInfoEntity> {

    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final LookFilmCategoryItemBinding binding;

        public final void bind(PowerSpinnerView powerSpinnerView, HomeTabInfoEntity homeTabInfoEntity, boolean selected) {
            this.binding.tvSpinnerItem.setText(homeTabInfoEntity.getTitle());
            // The background is cleared in every other case because recycled rows may still carry
            // the highlight from an earlier binding.
            // The served powerspinner (1.2.4/1.2.5) has no selected-item background, so no row is highlighted.
            Drawable selectedBackground = null;
            if (selectedBackground != null && selected) {
                this.binding.getRoot().setBackground(selectedBackground);
                return;
            }
            this.binding.getRoot().setBackground(null);
        }

        public CategoryViewHolder(LookFilmCategoryItemBinding lookFilmCategoryItemBinding) {
            super(lookFilmCategoryItemBinding.getRoot());
            this.binding = lookFilmCategoryItemBinding;
        }
    }

    /**
     * The position is read when the click happens, not when the holder is created, because
     * RecyclerView reuses a holder for different positions.
     */
    public static final void handleItemClick(CategoryViewHolder categoryViewHolder, CategorySpinnerAdapter categorySpinnerAdapter, View view) {
        Integer position = Integer.valueOf(categoryViewHolder.getBindingAdapterPosition());
        // -1 means the holder is not bound to an adapter position
        if (!(position.intValue() == -1)) {
            categorySpinnerAdapter.notifyItemSelected(position);
        }
    }

    /**
     * Owned by the adapter; setItems copies entries into it, so later changes to the caller's list
     * do not appear here.
     */
    public final List<HomeTabInfoEntity> items;
    public OnSpinnerItemSelectedListener<HomeTabInfoEntity> listener;

    /**
     * Either -1 for no selection or an index into items.
     */
    public int selectedIndex;

    public final PowerSpinnerView spinnerView;

    @Override
    public void setItems(List<? extends HomeTabInfoEntity> list) {
        // Cleared before copying so the new list fully replaces the old one rather than being
        // appended.
        this.items.clear();
        this.items.addAll(list);
        // An index from the previous list could point at an unrelated item or past the end, so it
        // is reset before the rows are rebound.
        setIndex(-1);
        notifyDataSetChanged();
    }

    @Override
    public void notifyItemSelected(int i) {
        // With -1, nothing changes: the index, the spinner text and the listener are all left
        // alone.
        if (!(i == -1)) {
            // Captured before setIndex overwrites it, so the listener can receive the previous
            // selection.
            Integer oldIndex = selectedIndex;
            setIndex(i);
            // items.get(i) throws IndexOutOfBoundsException for any i outside the list, before any
            // notification is sent.
            this.spinnerView.notifyItemSelected(i, items.get(i).getTitle());
            // Rebinds every row so that each row's selected flag reflects the new index.
            notifyDataSetChanged();
            OnSpinnerItemSelectedListener<HomeTabInfoEntity> selectedListener = listener;
            if (selectedListener != null) {
                // Example: the first pick after setItems passes (-1, null, 3, items[3]); choosing
                // 3 after 1 passes (1, items[1], 3, items[3]).
                selectedListener.onItemSelected(oldIndex, (oldIndex == -1 ? null : oldIndex) != null ? items.get(oldIndex) : null, Integer.valueOf(i), items.get(i));
            }
        }
    }

    @Override
    public OnSpinnerItemSelectedListener<HomeTabInfoEntity> getOnSpinnerItemSelectedListener() {
        return this.listener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final PowerSpinnerView getSpinnerView() {
        return this.spinnerView;
    }

    @Override
    public void setOnSpinnerItemSelectedListener(OnSpinnerItemSelectedListener<HomeTabInfoEntity> listener) {
        this.listener = listener;
    }

    public void onBindItem(CategoryViewHolder holder, int i) {
        // The selected flag is true only for the row whose position equals selectedIndex.
        holder.bind(this.getSpinnerView(), this.items.get(i), getIndex() == i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever creates CategoryViewHolder.
        onBindItem((CategoryViewHolder) viewHolder, i);
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view is not attached to its parent here because RecyclerView adds it itself.
        LookFilmCategoryItemBinding inflate = LookFilmCategoryItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        final CategoryViewHolder holder = new CategoryViewHolder(inflate);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                CategorySpinnerAdapter.handleItemClick(holder, CategorySpinnerAdapter.this, view);
            }
        });
        return holder;
    }

    @Override
    public int getIndex() {
        return this.selectedIndex;
    }

    @Override
    public void setIndex(int i) {
        this.selectedIndex = i;
    }

    public CategorySpinnerAdapter(PowerSpinnerView powerSpinnerView) {
        List list = new ArrayList();
        this.spinnerView = powerSpinnerView;
        this.items = list;
        // The starting selection comes from the spinner but is replaced by -1 as soon as setItems
        // loads items.
        this.selectedIndex = this.spinnerView.getSelectedIndex();
    }
}
