package com.taptap.sdk.profile.androidx.internal.ui

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.taptap.sdk.components.androidx.adapter.core.ViewModelAdapter
import com.taptap.sdk.components.androidx.dialog.AbstractDelegate
import com.taptap.sdk.components.androidx.dialog.CommonDialog
import com.taptap.sdk.components.androidx.dialog.CommonDialogFragment
import com.taptap.sdk.kit.internal.callback.LeaderboardCallback
import com.taptap.sdk.profile.androidx.R
import com.taptap.sdk.profile.androidx.databinding.DialogFragmentUserProfileBinding
import com.taptap.sdk.profile.androidx.internal.base.BaseProfileFragment
import com.taptap.sdk.profile.androidx.internal.viewmodel.UserProfileViewModel
import com.taptap.sdk.profile.androidx.internal.viewmodel.UserProfileViewModelFactory
import com.taptap.sdk.profile.internal.ui.UiState
import kotlinx.coroutines.launch

/**
 * The card's rows for the player that the arguments name: loads the profile, shows the rows of
 * each loaded state (none while loading or after an error) and carries out the rows' clicks.
 */
internal class UserProfileFragment : BaseProfileFragment() {

    /**
     * Lazy, so the view model is made on first use, after the fragment exists; ViewModelProvider
     * returns the same instance to this fragment until it is finally destroyed.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, UserProfileViewModelFactory()).get(UserProfileViewModel::class.java)
    }
    private lateinit var binding: DialogFragmentUserProfileBinding

    override fun getTrackPage(): String = "user_card"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when the fragment has no arguments; a missing id becomes an
        // empty string.
        val arguments = requireArguments()
        // Started in onCreate, not onViewCreated, so a recreated view does not load the profile
        // again.
        viewModel.getUserProfile(
            arguments.getString(UserProfileActivity.OPEN_ID).orEmpty(),
            arguments.getString(UserProfileActivity.UNION_ID).orEmpty()
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DialogFragmentUserProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = ViewModelAdapter()
        binding.rcv.layoutManager = LinearLayoutManager(requireContext())
        binding.rcv.adapter = adapter
        // Set before collecting starts, so it is in place when the first rows are built.
        viewModel.onActionClickListener = View.OnClickListener { onAction(it) }
        // 1 for landscape, 0 for any other orientation; read once per view.
        val orientation = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) 1 else 0
        // Scoped to the view's lifecycle, so collecting stops when the view is destroyed and the
        // adapter is not fed afterwards.
        viewLifecycleOwner.lifecycleScope.launch {
            // Any state other than Success submits null, which empties the list.
            viewModel.userProfileState.collect { state ->
                adapter.submitList((state as? UiState.Success)?.data?.calculateItems(this@UserProfileFragment, viewModel, orientation))
            }
        }
    }

    override fun initElementTrackers() {
        // Reads binding, so it is only valid once onCreateView has run.
        registerElementTracker(binding.userProfileDialogContainer, getTrackPage())
    }

    private fun onAction(view: View) {
        // Clicks before a profile has loaded, or after an error, do nothing.
        val state = (viewModel.userProfileState.value as? UiState.Success)?.data ?: return
        when (view.id) {
            R.id.item_user_profile_follow_btn -> when {
                // For a deleted or deactivated account, or the player's own card, the follow
                // button closes the activity instead.
                state.isDeleted || state.isDeactivated || state.isSelf -> requireActivity().finish()
                // Unfollowing always goes through the confirmation dialog, from either button.
                state.isFollowing -> confirmUnfollow(state.sdkUserId)
                else -> viewModel.follow(state.sdkUserId)
            }
            R.id.profile_unfollow_container -> confirmUnfollow(state.sdkUserId)
            R.id.profile_chat_container -> viewModel.chatFriend(state.sdkUserId)
            R.id.profile_invite_container -> viewModel.inviteGame(state.sdkUserId)
            R.id.item_user_profile_leaderboard_rank_name_container -> viewModel.openLeaderboardFilter(
                this, state.leaderboardId, state.sdkUserId,
                object : LeaderboardCallback {
                    override fun onLeaderboardChange(leaderboardId: String, leaderboardName: String, rank: Long?, rankDisplay: String?) {
                        // Hands the board picked in the filter to the view model.
                        viewModel.onLeaderboardChange(leaderboardId, leaderboardName, rank, rankDisplay)
                    }
                }
            )
        }
    }

    /** Asks before unfollowing: cancel closes the dialog, confirm unfollows and closes it. */
    private fun confirmUnfollow(sdkUserId: String) {
        // The child fragment manager ties the dialog to this fragment rather than to the activity.
        CommonDialogFragment.Builder(childFragmentManager)
            .setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
            .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            .setCancelable(true)
            .setDelegate(object : AbstractDelegate() {
                override fun onCreateView(inflater: LayoutInflater): View =
                    inflater.inflate(R.layout.user_profile_unfollow_dialog, FrameLayout(inflater.context), false)

                override fun onBindHolder(dialog: CommonDialog, holder: CommonDialog.ViewHolder, extras: Bundle) {
                    holder.getView<View>(R.id.btn_cancel).setOnClickListener { dialog.dismiss() }
                    holder.getView<View>(R.id.btn_confirm).setOnClickListener {
                        // Unfollow is requested before the dialog closes.
                        viewModel.unfollow(sdkUserId)
                        dialog.dismiss()
                    }
                }
            })
            .build()
            .show()
    }
}
