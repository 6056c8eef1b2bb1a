/*
 * Turns one user's card data into an ordered list of adapter rows for the profile card.
 * calculateItems always adds a header. For an active account (neither deleted nor deactivated) it
 * then adds a game-time row and, when achievements exist, an achievement row, followed by a
 * leaderboard row gated by installed modules. Last comes either a relation row or a follow button.
 * Each row pairs a layout, chosen by orientation, with a nested SameModel snapshot: its create
 * hook looks views up and its bind hook fills them from that snapshot. Exposure and click hooks
 * submit "view" track events for the "user_card" page, and clicks are also forwarded to the view
 * model's action listener.
 */
package com.taptap.sdk.profile.androidx.internal.ui

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.taptap.sdk.components.androidx.adapter.core.DefaultViewModel
import com.taptap.sdk.components.androidx.adapter.core.LayoutViewModel
import com.taptap.sdk.components.androidx.adapter.core.SameModel
import com.taptap.sdk.components.androidx.adapter.core.ViewModel
import com.taptap.sdk.components.androidx.kdrawable.shapeDrawable
import com.taptap.sdk.components.androidx.widgets.RoundedImageView
import com.taptap.sdk.initializer.api.check.TapSdkChecker
import com.taptap.sdk.kit.internal.callback.ExposureCallback
import com.taptap.sdk.kit.internal.extensions.setDebounceClickListener
import com.taptap.sdk.profile.androidx.R
import com.taptap.sdk.profile.androidx.internal.viewmodel.UserProfileViewModel
import com.taptap.sdk.profile.internal.track.event.DefaultTrackEvent
import com.taptap.sdk.common.R as CommonR
import com.taptap.sdk.components.androidx.R as ComponentsR

/**
 * Immutable snapshot of one card; calculateItems copies the fields each row needs into that row's
 * own model, so showing changed data means building a new state and a new list. isDeleted and
 * isDeactivated decide most of the layout: when either is true, only the header and the
 * follow-button row are built, and the button shows the "关闭" label.
 */
internal data class UserProfileState(
    val title: String = "TapTap 名片",
    val nickname: String,
    val avatarUrl: String,
    val backgroundAveColor: String = "",
    val backgroundUrl: String?,
    val gameTime: String,
    val achievementCompletedCount: Int,
    val achievementTotalCount: Int,
    val hasPlatinum: Boolean,
    val leaderboardName: String,
    val leaderboardId: String,
    val rank: Int?,
    val rankDisplay: String?,
    val isFollowing: Boolean,
    val followedBy: Boolean,
    val sdkUserId: String,
    val isDeleted: Boolean,
    val isDeactivated: Boolean,
    val isSelf: Boolean
) {

    /**
     * Builds a fresh list on every call, appending rows in a fixed order. An orientation of 0
     * selects the portrait layouts and any other value selects landscape; the relation row has a
     * single layout for both. Example: an active user with zero achievements, no leaderboard
     * module and no mutual follow gets header, game duration and follow button, in that order.
     */
    fun calculateItems(
        fragment: Fragment,
        viewModel: UserProfileViewModel,
        orientation: Int
    ): List<DefaultViewModel<out SameModel>> {
        val items: MutableList<DefaultViewModel<out SameModel>> = mutableListOf()

        // header
        val headerLayout = if (orientation == 0) {
            R.layout.item_user_profile_header_portrait
        } else {
            R.layout.item_user_profile_header_landscape
        }
        // Added for every account, including deleted or deactivated ones. The null second argument
        // means no constructor exposure callback, so the avatar view event comes only from the
        // onExposure block below.
        items += LayoutViewModel<Header>(headerLayout, null).apply {
            model = Header(
                sdkUserId,
                avatarUrl,
                backgroundAveColor,
                backgroundUrl,
                nickname,
                isDeleted,
                isDeactivated
            )
            onCreateViewHolder {
                // The three views are looked up once per view holder; the bind block reuses them,
                // so a rebind only updates content.
                val backgroundIv =
                    itemView.findViewById<RoundedImageView>(R.id.item_user_profile_header_background)
                val usernameTv =
                    itemView.findViewById<TextView>(R.id.item_user_profile_header_username)
                val avatarIv = itemView.findViewById<ImageView>(R.id.item_user_profile_header_avatar_iv)
                // Only the top corners are rounded.
                backgroundIv.setCornerType(RoundedImageView.TOP)
                onBindViewHolder {
                    val model = it.model as Header
                    // Glide.with(fragment) ties both image requests to the fragment's lifecycle,
                    // and loading into the same ImageView replaces any earlier request when a
                    // holder is rebound.
                    Glide.with(fragment).load(model.backgroundUrl).into(backgroundIv)
                    // A deleted or deactivated account shows a fixed notice in place of its
                    // nickname; see getUsernameText.
                    usernameTv.text = getUsernameText(model)
                    Glide.with(fragment).load(model.avatarUrl).into(avatarIv)
                }
            }

            onExposure {
                DefaultTrackEvent.Builder("view")
                    .page("user_card")
                    .objectType("user_card_avatar")
                    .build()
                    .submit()
            }
        }

        // Game time and achievements are both skipped for deleted or deactivated accounts.
        if (!isDeleted && !isDeactivated) {
            val gameDurationLayout = if (orientation == 0) {
                R.layout.item_user_profile_game_duration_portrait
            } else {
                R.layout.item_user_profile_game_duration_landscape
            }
            //游戏时长
            items += LayoutViewModel<GameDuration>(gameDurationLayout, null).apply {
                // The label is fixed and gameTime is shown exactly as received, with no formatting
                // here.
                model = GameDuration(sdkUserId, "游戏时长", gameTime)
                onCreateViewHolder {
                    onBindViewHolder {
                        val model = it.model as GameDuration
                        // Unlike the other rows, this one looks its views up on every bind rather
                        // than once at creation.
                        val titleTv =
                            itemView.findViewById<TextView>(R.id.item_user_profile_game_duration_label)
                        val durationTv =
                            itemView.findViewById<TextView>(R.id.item_user_profile_game_duration_value)

                        titleTv.text = model.label
                        durationTv.text = model.value
                    }
                }
                onExposure {
                    DefaultTrackEvent.Builder("view")
                        .page("user_card")
                        .objectType("user_card_time_button")
                        .build()
                        .submit()
                }
            }

            //成就
            if (achievementTotalCount > 0) {
                //有成就才展示
                val achievementLayout = if (orientation == 0) {
                    R.layout.item_user_profile_achievement_portrait
                } else {
                    R.layout.item_user_profile_achievement_landscape
                }
                // The Achievement constructor takes the total before the completed count, so
                // argument order matters here; the bind below prints completed/total.
                items += LayoutViewModel<Achievement>(achievementLayout, null).apply {
                    model = Achievement(
                        sdkUserId,
                        "游戏成就",
                        achievementTotalCount,
                        achievementCompletedCount,
                        hasPlatinum
                    )
                    onCreateViewHolder {
                        val labelTv =
                            itemView.findViewById<TextView>(R.id.item_user_profile_achievement_label_text)
                        val valueTv =
                            itemView.findViewById<TextView>(R.id.item_user_profile_achievement_value_text)
                        val achievementIv = itemView.findViewById<ImageView>(R.id.item_user_profile_achievement_icon)

                        onBindViewHolder {
                            val model = it.model as Achievement
                            // The platinum icon is set and made visible only when hasPlatinum is
                            // true; otherwise the layout's achievement icon is put back.
                            if (model.hasPlatinum) {
                                achievementIv.visibility = View.VISIBLE
                                achievementIv.setImageDrawable(
                                    AppCompatResources.getDrawable(
                                        achievementIv.context,
                                        R.drawable.ic_achievement_platinum
                                    )
                                )
                            } else {
                                achievementIv.setImageResource(R.drawable.ic_achievement)
                            }
                            // For example, completed 3 of total 10 renders as "游戏成就" and "3/10".
                            labelTv.text = model.label
                            valueTv.text = "${model.achievementCompletedCount}/${model.achievementTotalCount}"
                        }
                    }
                    onExposure {
                        DefaultTrackEvent.Builder("view")
                            .page("user_card")
                            .objectType("user_card_achievement_button")
                            .build()
                            .submit()
                    }
                }
            }
        }

    // leaderboard

        if (!TapSdkChecker.checkModule("TapRelationLite") && TapSdkChecker.checkModule("TapLeaderboard")
            && !isDeleted
            && !isDeactivated
            && leaderboardId.isNotEmpty()
        ) {
            // Reached only when the TapRelationLite module is absent, TapLeaderboard is present,
            // the account is active and leaderboardId is non-empty. An empty id drops the row even
            // when a rank is known.
            val leaderboardLayout = if (orientation == 0) {
                R.layout.item_user_profile_leaderboard_portrait
            } else {
                R.layout.item_user_profile_leaderboard_landscape
            }
            // The constructor callback and the onExposure block below build the same event. Both
            // take has_follow_btn from hasFollowBtn on this state's isFollowing, not from the
            // bound model.
            items += LayoutViewModel<LeaderBoard>(leaderboardLayout, object : ExposureCallback {
                override fun onExposure() {
                    DefaultTrackEvent.Builder("view")
                        .page("user_card")
                        .putCtx("has_follow_btn", hasFollowBtn(isFollowing))
                        .putCtx("card_sdk_user_id", this@UserProfileState.sdkUserId)
                        .objectType("user_card_leader_board_button")
                        .build()
                        .submit()
                }
            }).apply {
                model = LeaderBoard(
                    sdkUserId,
                    leaderboardId,
                    leaderboardName,
                    rank,
                    rankDisplay
                )
                onCreateViewHolder {
                    val rankNameTv =
                        itemView.findViewById<TextView>(R.id.item_user_profile_leaderboard_rank_name)
                    val rankTv =
                        itemView.findViewById<TextView>(R.id.item_user_profile_leaderboard_rank_value)
                    val rankNameContainer =
                        itemView.findViewById<View>(R.id.item_user_profile_leaderboard_rank_name_container)

                    // Only the rank-name container is clickable, not the whole row. The handler
                    // calls onAction before handing the view to the view model's listener, and the
                    // debounced wrapper filters rapid repeat taps.
                    rankNameContainer.setDebounceClickListener {
                        onAction(it)
                        viewModel.onActionClickListener.onClick(it)
                    }

                    onBindViewHolder {
                        val model = it.model as LeaderBoard
                        rankNameTv.text = model.leaderboardName

                        // Text and color are both derived from model.rank, so a missing rank gets
                        // the fallback text and the default color together.
                        rankTv.text = getRankText(model)
                        rankTv.setTextColor(getRankTextColor(rankTv.context, model))
                    }
                }
                onExposure {
                    DefaultTrackEvent.Builder("view")
                        .page("user_card")
                        .putCtx("has_follow_btn", hasFollowBtn(isFollowing))
                        .putCtx("card_sdk_user_id", this@UserProfileState.sdkUserId)
                        .objectType("user_card_leader_board_button")
                        .build()
                        .submit()
                }
            }
        }

        //关注或取消关注按钮

        if (TapSdkChecker.checkModule("TapRelation") && !isDeleted && !isDeactivated && isFollowing && followedBy) {
            // Shown only when the TapRelation module is present, the account is active and the
            // follow is mutual (isFollowing and followedBy). Its exposure reports three buttons at
            // once (message, online invite, unfollow), each with has_follow_btn "0".
            items += LayoutViewModel<Relation>(R.layout.item_user_profile_relation, object : ExposureCallback {
                override fun onExposure() {
                    //消息
                    DefaultTrackEvent.Builder("view")
                        .page("user_card")
                        .putCtx("has_follow_btn", "0")
                        .putCtx("card_sdk_user_id", this@UserProfileState.sdkUserId)
                        .objectType("message_btn")
                        .build()
                        .submit()
                    //联机
                    DefaultTrackEvent.Builder("view")
                        .page("user_card")
                        .putCtx("has_follow_btn", "0")
                        .putCtx("card_sdk_user_id", this@UserProfileState.sdkUserId)
                        .objectType("invite_game_online_btn")
                        .build()
                        .submit()
                    //取关
                    DefaultTrackEvent.Builder("view")
                        .page("user_card")
                        .putCtx("has_follow_btn", "0")
                        .putCtx("card_sdk_user_id", this@UserProfileState.sdkUserId)
                        .objectType("not_follow_btn")
                        .build()
                        .submit()

                }
            }).apply {
                model = Relation(
                    sdkUserId,
                    isDeleted,
                    isDeactivated,
                    isFollowing,
                    followedBy
                )
                onCreateViewHolder {
                    onBindViewHolder {
                        // The listener is set on the whole item view at each bind, replacing the
                        // previous one. A click goes only to the view model's listener; no track
                        // event is sent from here.
                        it.itemView.setDebounceClickListener { v -> viewModel.onActionClickListener.onClick(v) }
                    }
                }
                onExposure {
                    //消息
                    DefaultTrackEvent.Builder("view")
                        .page("user_card")
                        .putCtx("has_follow_btn", "0")
                        .putCtx("card_sdk_user_id", this@UserProfileState.sdkUserId)
                        .objectType("message_btn")
                        .build()
                        .submit()
                    //联机
                    DefaultTrackEvent.Builder("view")
                        .page("user_card")
                        .putCtx("has_follow_btn", "0")
                        .putCtx("card_sdk_user_id", this@UserProfileState.sdkUserId)
                        .objectType("invite_game_online_btn")
                        .build()
                        .submit()
                    //取关
                    DefaultTrackEvent.Builder("view")
                        .page("user_card")
                        .putCtx("has_follow_btn", "0")
                        .putCtx("card_sdk_user_id", this@UserProfileState.sdkUserId)
                        .objectType("not_follow_btn")
                        .build()
                        .submit()
                }
            }
        } else {
            // Taken in every other case: the relation module is missing, the follow is not mutual,
            // or the account is deleted or deactivated. The last case is how inactive accounts end
            // up with a close button.
            val followButtonLayout = if (orientation == 0) {
                R.layout.item_user_profile_follow_button_portrait
            } else {
                R.layout.item_user_profile_follow_button_landscape
            }
            //关注
            items += LayoutViewModel<FollowButton>(followButtonLayout, object : ExposureCallback {
                override fun onExposure() {
                    // Uses this state's flags. An active account being followed reports
                    // not_follow_btn with "0", an active one not followed reports follow_btn with
                    // "1", and an inactive one reports user_card_close_button with "0".
                    if (!isDeactivated && !isDeleted) {
                        if (isFollowing) {
                            DefaultTrackEvent.Builder("view")
                                .page("user_card")
                                .putCtx("has_follow_btn", "0")
                                .putCtx("card_sdk_user_id", this@UserProfileState.sdkUserId)
                                .objectType("not_follow_btn")
                                .build()
                                .submit()
                        } else {
                            DefaultTrackEvent.Builder("view")
                                .page("user_card")
                                .putCtx("has_follow_btn", "1")
                                .putCtx("card_sdk_user_id", this@UserProfileState.sdkUserId)
                                .objectType("follow_btn")
                                .build()
                                .submit()
                        }
                    } else {
                        DefaultTrackEvent.Builder("view")
                            .page("user_card")
                            .putCtx("has_follow_btn", "0")
                            .putCtx("card_sdk_user_id", this@UserProfileState.sdkUserId)
                            .objectType("user_card_close_button")
                            .build()
                            .submit()
                    }
                }
            }).apply {
                // isSelf is carried only by this model; the helper functions use it to switch the
                // button to its close form.
                model = FollowButton(
                    sdkUserId,
                    isDeleted, isDeactivated, isSelf, isFollowing, followedBy
                )
                onCreateViewHolder {
                    val followTv = itemView.findViewById<TextView>(R.id.item_user_profile_follow_btn)
                    onBindViewHolder { vh ->
                        val model = vh.model as FollowButton
                        // Text, text color and background come from three helpers that share one
                        // rule: deleted, deactivated or self gives the close look, otherwise the
                        // look follows isFollowing.
                        followTv.text = getFollowBtnText(model)
                        followTv.setTextColor(getFollowButtonTextColor(model, followTv.context))
                        followTv.background = getFollowButtonBackground(model, followTv.context)
                        // The choice between the two listeners reads the model's deleted and
                        // deactivated flags but this state's isSelf. The tracking branch inside
                        // reads the isFollowing value of the state that built the list, not the
                        // model's. Both listeners call vh.onAction and then the view model's
                        // listener before submitting their event.
                        val onActionClickListener =
                            if (!model.isDeleted && !model.isDeactivated && !isSelf) {
                                View.OnClickListener {
                                    vh.onAction(it)
                                    viewModel.onActionClickListener.onClick(it)
                                    if (isFollowing) {
                                        DefaultTrackEvent.Builder("view")
                                            .page("user_card")
                                            .putCtx("has_follow_btn", "0")
                                            .putCtx("card_sdk_user_id", this@UserProfileState.sdkUserId)
                                            .objectType("not_follow_btn")
                                            .build()
                                            .submit()
                                    } else {
                                        DefaultTrackEvent.Builder("view")
                                            .page("user_card")
                                            .putCtx("has_follow_btn", "1")
                                            .putCtx(
                                                "card_sdk_user_id",
                                                this@UserProfileState.sdkUserId
                                            )
                                            .objectType("follow_btn")
                                            .build()
                                            .submit()
                                    }
                                }
                            } else {
                                View.OnClickListener {
                                    vh.onAction(it)
                                    viewModel.onActionClickListener.onClick(it)
                                    DefaultTrackEvent.Builder("view")
                                        .page("user_card")
                                        .putCtx("has_follow_btn", "0")
                                        .putCtx("card_sdk_user_id", this@UserProfileState.sdkUserId)
                                        .objectType("user_card_close_button")
                                        .build()
                                        .submit()
                                }
                            }
                        // The listener picked above is wrapped in a debounced click listener, so a
                        // quick double tap does not send the action twice.
                        followTv.setDebounceClickListener { onActionClickListener.onClick(it) }
                    }
                }
                // Unlike the constructor callback, this block reads the flags from the model bound
                // to the view. If the tag is missing or not a ViewModel, or its model is null,
                // nothing is submitted; a non-null model of another type would make the cast
                // throw.
                onExposure {
                    // the bound model is read back from the item view's tag
                    val model = (itemView.getTag(ComponentsR.id.adapter_item) as? ViewModel<*>)?.model as FollowButton?
                    if (model != null) {
                        if (!model.isDeactivated && !model.isDeleted) {
                            if (model.isFollowing) {
                                DefaultTrackEvent.Builder("view")
                                    .page("user_card")
                                    .putCtx("has_follow_btn", "0")
                                    .putCtx("card_sdk_user_id", this@UserProfileState.sdkUserId)
                                    .objectType("not_follow_btn")
                                    .build()
                                    .submit()
                            } else {
                                DefaultTrackEvent.Builder("view")
                                    .page("user_card")
                                    .putCtx("has_follow_btn", "1")
                                    .putCtx("card_sdk_user_id", this@UserProfileState.sdkUserId)
                                    .objectType("follow_btn")
                                    .build()
                                    .submit()
                            }
                        } else {
                            DefaultTrackEvent.Builder("view")
                                .page("user_card")
                                .putCtx("has_follow_btn", "0")
                                .putCtx("card_sdk_user_id", this@UserProfileState.sdkUserId)
                                .objectType("user_card_close_button")
                                .build()
                                .submit()
                        }
                    }
                }
            }
        }
        return items
    }

    /**
     * Returns the nickname only for an active account; a deleted or deactivated one gets the fixed
     * "该账号已注销" text whatever its nickname holds.
     */
    private fun getUsernameText(model: Header) =
        if (!model.isDeleted && !model.isDeactivated) model.nickname else "该账号已注销"

    /**
     * A numeric rank wins: rank 5 gives "#5" even if rankDisplay is set. With no rank, a non-empty
     * rankDisplay is shown as is, and a null or empty one gives "--".
     */
    private fun getRankText(model: LeaderBoard) =
        if (model.rank == null) model.rankDisplay?.takeIf { it.isNotEmpty() } ?: "--" else "#${model.rank}"

    /**
     * Ranks 1, 2 and 3 each get their own color resource; any other rank, including null, gets
     * gray_08.
     */
    private fun getRankTextColor(context: Context, model: LeaderBoard) =
        when (model.rank) {
            1 -> ContextCompat.getColor(context, CommonR.color.tap_sdk_common_FDDA58)
            2 -> ContextCompat.getColor(context, CommonR.color.tap_sdk_common_BDBDBD)
            3 -> ContextCompat.getColor(context, CommonR.color.tap_sdk_common_C89A7B)
            else -> ContextCompat.getColor(context, CommonR.color.tap_sdk_common_gray_08)
        }

    /**
     * For an active account that is not self: following plus followed-by gives "互相关注", following
     * alone gives "已关注", and anything else, including followed-by without following, gives "关注".
     * Otherwise the label is "关闭".
     */
    private fun getFollowBtnText(model: FollowButton) =
        if (!model.isDeleted && !model.isDeactivated && !model.isSelf) {
            when {
                model.isFollowing && model.followedBy -> "互相关注"
                model.isFollowing && !model.followedBy -> "已关注"
                else -> "关注"
            }
        } else {
            "关闭"
        }

    /**
     * A followed active user gets gray_07 text and an unfollowed one gets the white button-label
     * color. The close case also uses gray_07, so it matches the followed look.
     */
    private fun getFollowButtonTextColor(model: FollowButton, context: Context) =
        if (!model.isDeleted && !model.isDeactivated && !model.isSelf) {
            if (model.isFollowing) {
                ContextCompat.getColor(context, CommonR.color.tap_sdk_common_gray_07)
            } else {
                ContextCompat.getColor(
                    context,
                    CommonR.color.tap_sdk_extension_buttonlabel_white
                )
            }
        } else {
            ContextCompat.getColor(context, CommonR.color.tap_sdk_common_gray_07)
        }

    /**
     * 判断是否有关注按钮，有关注 string =0, 无关注 =1
     */
    private fun hasFollowBtn(isFollowing: Boolean): String {
        // Depends on isFollowing alone, so a deleted or deactivated account that is not followed
        // still yields "1".
        if(isFollowing){
            return "0"
        }
        return "1"
    }

    /**
     * Reads this state's isSelf rather than the model's; the two agree because calculateItems
     * builds the model from this state. Followed and close both use gray_02, and only the
     * unfollowed active case uses the primary green.
     */
    private fun getFollowButtonBackground(model: FollowButton, context: Context) =
        if (!model.isDeleted && !model.isDeactivated && !isSelf) {
            if (model.isFollowing) {
                shapeDrawable {
                    solidColor(ContextCompat.getColor(context, CommonR.color.tap_sdk_common_gray_02))
                }
            } else {
                shapeDrawable {
                    solidColor(ContextCompat.getColor(context, CommonR.color.tap_sdk_common_green_primary))
                }
            }
        } else {
            shapeDrawable {
                solidColor(ContextCompat.getColor(context, CommonR.color.tap_sdk_common_gray_02))
            }
        }

    data class Header(
        val userId: String,
        val avatarUrl: String,
        val backgroundAveColor: String = "",
        val backgroundUrl: String?,
        val nickname: String,
        val isDeleted: Boolean,
        val isDeactivated: Boolean
    ) : SameModel {
        /**
         * The id joins a fixed per-row prefix with the user id. Rows of different kinds for one
         * user therefore never share an id, while the same row for the same user keeps its id
         * across rebuilds.
         */
        override var uniqueId: String = "user_profile_header_${userId}"
    }

    data class GameDuration(
        val userId: String,
        val label: String,
        val value: String
    ) : SameModel {
        /**
         * Same scheme as the header, with the game-duration prefix.
         */
        override var uniqueId: String = "user_profile_game_duration_${userId}"
    }

    data class Achievement(
        val userId: String,
        val label: String,
        val achievementTotalCount: Int,
        val achievementCompletedCount: Int,
        val hasPlatinum: Boolean
    ) : SameModel {
        /**
         * Same scheme, with the achievement prefix; the counts are not part of the id.
         */
        override var uniqueId: String = "user_profile_achievement_${userId}"
    }

    data class LeaderBoard(
        val sdkUserId: String,
        val leaderboardId: String,
        val leaderboardName: String,
        val rank: Int?,
        val rankDisplay: String?
    ) : SameModel {
        /**
         * Built from sdkUserId rather than leaderboardId, so a different leaderboard for the same
         * user keeps the same id.
         */
        override var uniqueId: String = "user_profile_leaderboard_${sdkUserId}"
    }

    data class Relation(
        val userId: String,
        val isDeleted: Boolean,
        val isDeactivated: Boolean,
        val isFollowing: Boolean,
        val followedBy: Boolean
    ) : SameModel {
        /**
         * Same scheme, with the relation prefix; the follow flags are not part of the id.
         */
        override var uniqueId: String = "user_profile_relation_${userId}"
    }

    data class FollowButton(
        val userId: String,
        val isDeleted: Boolean,
        val isDeactivated: Boolean,
        val isSelf: Boolean,
        val isFollowing: Boolean,
        val followedBy: Boolean
    ) : SameModel {
        /**
         * The follow flags are not part of the id, so a follow change keeps the id and differs
         * only in the data class's field values.
         */
        override var uniqueId: String = "user_profile_follow_button_${userId}"
    }
}
