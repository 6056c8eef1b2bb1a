package com.taptap.sdk.profile.androidx.internal.ui

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.taptap.sdk.profile.androidx.R
import com.taptap.sdk.profile.androidx.databinding.ActivityUserProfileBinding

/**
 * The user card: a dialog over the game in portrait, the full screen in landscape. It hosts the
 * card's list (UserProfileFragment) for the player that the intent names.
 */
internal class UserProfileActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        val landscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        // The theme must be set before super.onCreate, which builds the window with it.
        setTheme(if (landscape) R.style.TapSDKTheme_FullScreenTheme else R.style.TapSDKTheme_ActivityDialogStyle)
        super.onCreate(savedInstanceState)
        val binding = ActivityUserProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Exactly one close button shows, matching the theme chosen above.
        binding.profileLandscapeClose.visibility = if (landscape) View.VISIBLE else View.GONE
        binding.profilePortraitClose.visibility = if (landscape) View.GONE else View.VISIBLE
        binding.profileLandscapeClose.setOnClickListener { finish() }
        binding.profilePortraitClose.setOnClickListener { finish() }
        // Added only on first creation. After recreation the fragment manager restores the
        // fragment, and adding it again would stack a second one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.profile_fragment_container, UserProfileFragment().apply { arguments = intent.extras })
                .commit()
        }
    }

    companion object {
        const val OPEN_ID = "open_id"
        const val UNION_ID = "union_id"

        fun newIntent(context: Context, openId: String, unionId: String): Intent =
            Intent(context, UserProfileActivity::class.java)
                .putExtra(OPEN_ID, openId)
                .putExtra(UNION_ID, unionId)
    }
}
