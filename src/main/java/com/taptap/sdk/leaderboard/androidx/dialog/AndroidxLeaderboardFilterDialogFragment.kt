package com.taptap.sdk.leaderboard.androidx.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.taptap.sdk.components.androidx.adapter.core.LayoutViewModel
import com.taptap.sdk.components.androidx.adapter.core.SameModel
import com.taptap.sdk.components.androidx.adapter.core.ViewModelAdapter
import com.taptap.sdk.components.androidx.adapter.core.ViewModelHolder
import com.taptap.sdk.kit.internal.callback.LeaderboardCallback
import com.taptap.sdk.leaderboard.androidx.R
import com.taptap.sdk.leaderboard.androidx.data.RankState
import com.taptap.sdk.leaderboard.androidx.utils.viewModelFactory
import com.taptap.sdk.leaderboard.androidx.utils.viewModels
import com.taptap.sdk.leaderboard.androidx.viewmodel.LeaderboardViewModel
import com.taptap.sdk.leaderboard.data.model.LeaderboardFilterArguments
import com.taptap.sdk.leaderboard.ui.ILeaderboardDialogFragment
import com.taptap.sdk.leaderboard.ui.Target
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

/**
 * The leaderboard filter: a user's groups of leaderboards, from the server's user-scores, and the
 * leaderboards of the chosen group with the user's rank on each. Choosing a leaderboard tells the
 * callback and closes the filter.
 */
internal class AndroidxLeaderboardFilterDialogFragment : DialogFragment(), ILeaderboardDialogFragment {

    private val viewModel by viewModels<LeaderboardViewModel> { viewModelFactory }
    private var callback: LeaderboardCallback? = null

    /**
     * A group row finds its position by indexOf in the current computed groups. Row models must
     * equal those groups, or the index is -1.
     */
    private val groups = ViewModelAdapter { row, _ ->
        viewModel.onGroupSelected(viewModel.rankState.value.getComputedGroups().indexOf(row.model))
    }
    private val leaderboards = ViewModelAdapter { row, _ -> choose(row.model as RankState.Group.Leaderboard) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.leaderboard_filter_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(R.id.leaderboard_filter_groups).adapter = groups
        view.findViewById<RecyclerView>(R.id.leaderboard_filter_leaderboards).adapter = leaderboards
        // Each new rank state replaces both lists whole, groups and leaderboards alike.
        lifecycleScope.launch {
            viewModel.rankState.collect { state ->
                groups.submitList(state.getComputedGroups().map(::row))
                leaderboards.submitList(state.getComputedLeaderboards().map(::row))
            }
        }
        // The arguments come only from newInstance. A fragment made any other way has no
        // EXTRA_FILTER and throws here.
        val arguments = Json.decodeFromString<LeaderboardFilterArguments>(requireArguments().getString(EXTRA_FILTER)!!)
        viewModel.getUserScores(arguments.sdkUserId, arguments.leaderboardId)
    }

    override fun show(target: Target) {
        // Does nothing unless the target's manager is a FragmentManager.
        val manager = target.manager as? FragmentManager ?: return
        show(manager, TAG)
    }

    override fun hide() {
        dismiss()
    }

    /**
     * The view model learns the choice first, then the callback hears it, and the filter closes
     * last.
     */
    private fun choose(leaderboard: RankState.Group.Leaderboard) {
        viewModel.onLeaderboardSelected(leaderboard.id)
        callback?.onLeaderboardChange(leaderboard.id, leaderboard.name, leaderboard.rank, leaderboard.rankDisplay)
        hide()
    }

    /**
     * Every row, group or leaderboard, uses the same item layout. A click goes to the adapter's
     * action.
     */
    private fun row(model: SameModel) = LayoutViewModel<SameModel>(R.layout.leaderboard_filter_item, null).apply {
        this.model = model
        onCreateViewHolder {
            itemView.setOnClickListener { onAction(it) }
            onBindViewHolder(::bind)
        }
    }

    private fun bind(holder: ViewModelHolder) {
        val text = holder.itemView as TextView
        // The item layout's root must be a TextView; isSelected marks the chosen row.
        when (val model = holder.model) {
            is RankState.Group -> {
                text.text = model.name
                text.isSelected = model.isSelected
            }
            is RankState.Group.Leaderboard -> {
                // A null rankDisplay leaves the name alone. Otherwise "Weekly" and "12" give
                // "Weekly  #12".
                text.text = listOfNotNull(model.name, model.rankDisplay).joinToString("  #")
                text.isSelected = model.isSelected
            }
        }
    }

    companion object {
        private const val EXTRA_FILTER = "extra_com_taptap_sdk_leaderboard_androidx_filter"
        private const val TAG = "com_taptap_sdk_leaderboard_androidx_leaderboard_filter_dialog_fragment"

        fun newInstance(arguments: LeaderboardFilterArguments, callback: LeaderboardCallback) =
            AndroidxLeaderboardFilterDialogFragment().apply {
                this.arguments = Bundle().apply { putString(EXTRA_FILTER, Json.encodeToString(arguments)) }
                // The callback is held only in this field, not in the Bundle. A fragment recreated
                // by the system has none, so choices reach no callback.
                this.callback = callback
            }
    }
}
