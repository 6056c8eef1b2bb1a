package com.taptap.sdk.components.androidx.adapter.core

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.taptap.sdk.components.androidx.R

/**
 * Shows a list of rows. Each row's view carries the row as its tag under R.id.adapter_item; a row
 * that comes on screen runs its exposure callback and block; onAction hears what the rows report
 * through ViewModelHolder.onAction.
 */
class ViewModelAdapter(
    private val onAction: (viewModel: ViewModel<*>, view: View) -> Unit = { _, _ -> }
) : ListAdapter<DefaultViewModel<out SameModel>, ViewModelHolder>(SameRow) {

    override fun getItemViewType(position: Int): Int = getItem(position).viewType

    // Holders come from the first row of this viewType in the current list, so one row's creation
    // block serves every row of that type.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewModelHolder =
        currentList.first { it.viewType == viewType }.createViewHolder(parent, onAction)

    override fun onBindViewHolder(holder: ViewModelHolder, position: Int) {
        // The row is tagged before the bind block runs, so the block reads the new row through
        // viewModel and model.
        holder.bind(getItem(position))
    }

    // Runs on every attach, so a row scrolled back into view is exposed again.
    override fun onViewAttachedToWindow(holder: ViewModelHolder) {
        (holder.viewModel as? DefaultViewModel<*>)?.expose(holder)
    }

    private object SameRow : DiffUtil.ItemCallback<DefaultViewModel<out SameModel>>() {
        /**
         * Same row means same viewType and same uniqueId; contents are then compared with the
         * model's equals, and only a difference redraws the row.
         */
        override fun areItemsTheSame(old: DefaultViewModel<out SameModel>, new: DefaultViewModel<out SameModel>) =
            old.viewType == new.viewType && old.model?.uniqueId == new.model?.uniqueId

        override fun areContentsTheSame(old: DefaultViewModel<out SameModel>, new: DefaultViewModel<out SameModel>) =
            old.model == new.model
    }
}

/**
 * The view holder of a ViewModelAdapter row, with the row it shows.
 */
class ViewModelHolder internal constructor(
    itemView: View,
    private val onAction: (ViewModel<*>, View) -> Unit
) : RecyclerView.ViewHolder(itemView) {
    /**
     * Set from the creation block and run on every bind of this holder.
     */
    private var bindBlock: (ViewModelHolder) -> Unit = {}

    val viewModel: ViewModel<*>? get() = itemView.getTag(R.id.adapter_item) as? ViewModel<*>

    val model: Any? get() = viewModel?.model

    fun onBindViewHolder(block: (ViewModelHolder) -> Unit) {
        bindBlock = block
    }

    fun onAction(view: View) {
        // Does nothing until the first bind, when no row is tagged yet.
        viewModel?.let { onAction(it, view) }
    }

    internal fun bind(row: ViewModel<*>) {
        itemView.setTag(R.id.adapter_item, row)
        bindBlock(this)
    }
}
