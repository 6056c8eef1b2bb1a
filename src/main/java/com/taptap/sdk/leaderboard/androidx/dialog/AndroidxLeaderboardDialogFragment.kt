package com.taptap.sdk.leaderboard.androidx.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.taptap.sdk.components.androidx.webview.TapSDKWebViewFactory
import com.taptap.sdk.components.androidx.webview.TapSDKWebViewProgress
import com.taptap.sdk.components.androidx.webview.inteceptor.DefaultInterceptor
import com.taptap.sdk.components.androidx.webview.inteceptor.RealChain
import com.taptap.sdk.components.androidx.webview.jsbridge.handler.NativeCloseHandler
import com.taptap.sdk.components.androidx.webview.jsbridge.handler.OpenUserProfileDialogHandler
import com.taptap.sdk.components.androidx.webview.jsbridge.handler.SaveImageHandler
import com.taptap.sdk.components.androidx.webview.jsbridge.handler.ShareImageHandler
import com.taptap.sdk.components.androidx.webview.jsbridge.handler.TapSdkCommonParamsHandler
import com.taptap.sdk.components.androidx.webview.jsbridge.handler.TapSdkEnvHandler
import com.taptap.sdk.kit.internal.extensions.gone
import com.taptap.sdk.kit.internal.extensions.setDebounceClickListener
import com.taptap.sdk.kit.internal.extensions.visible
import com.taptap.sdk.leaderboard.LeaderboardInitializeTask
import com.taptap.sdk.leaderboard.androidx.TapTapLeaderboard
import com.taptap.sdk.leaderboard.androidx.databinding.DialogFragmentLeaderboardBinding
import com.taptap.sdk.leaderboard.androidx.utils.viewModelFactory
import com.taptap.sdk.leaderboard.androidx.utils.viewModels
import com.taptap.sdk.leaderboard.androidx.viewmodel.LeaderboardViewModel
import com.taptap.sdk.leaderboard.data.model.LeaderboardDialogArguments
import com.taptap.sdk.leaderboard.ui.ILeaderboardDialogFragment
import com.taptap.sdk.leaderboard.ui.Target
import com.taptap.sdk.leaderboard.ui.UiState
import com.taptap.sdk.login.api.LoginService
import com.taptap.sdk.servicemanager.utils.ServiceManagerComponent
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal class AndroidxLeaderboardDialogFragment : Fragment(), ILeaderboardDialogFragment {

    private val viewModel by viewModels<LeaderboardViewModel> { viewModelFactory }
    private lateinit var binding: DialogFragmentLeaderboardBinding

    private lateinit var dialogArgs: LeaderboardDialogArguments
    private var progressWebViewContainer: TapSDKWebViewProgress.ProgressWebViewContainer? = null

    private lateinit var permissionLauncher: ActivityResultLauncher<String>
    private lateinit var saveImageHandler: SaveImageHandler

    private val loginService: LoginService? by ServiceManagerComponent.injectOrNull<LoginService>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getString(EXTRA_LEADERBOARD)?.let {
            // Only set when the arguments carry the encoded extra, which newInstance always
            // supplies; loadData reads this field, so the fragment must be created through
            // newInstance.
            dialogArgs = Json.decodeFromString<LeaderboardDialogArguments>(it)
        }

        // 在onCreate中初始化SaveImageHandler，而不是在onCreateView中
        initSaveImageHandler()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogFragmentLeaderboardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The web view must be built first because the observer loads URLs into it, and the
        // observer is attached before loadData starts the request so the result is not missed.
        val webView = configureWebviewContainer()
        setupObservers(webView)
        loadData()

        // Configure close button to hide the dialog with debouncing
        binding.leaderboardWebClose.setDebounceClickListener {
            hide()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The container is cleaned up before it is destroyed. This runs in onDestroy rather than
        // onDestroyView, so it is tied to the fragment's lifetime, not the view's.
        progressWebViewContainer?.cleanup()
        progressWebViewContainer?.destroy()
    }

    override fun show(target: Target) {
        // Targets whose manager is not a FragmentManager are ignored without any error.
        val fm = target.manager as? FragmentManager?: return

        val transaction = fm.beginTransaction()
        // Replacing into android.R.id.content makes this fragment fill the host activity's content
        // area, with TAG identifying it in the manager.
        transaction.replace(android.R.id.content, this, TAG)
        transaction.commit()
    }

    /**
     * Finishing the whole activity assumes this fragment is the only content of its host activity.
     */
    override fun hide() {
        // Close the hosting activity.
        requireActivity().finish()
    }

    private fun initSaveImageHandler() {
        saveImageHandler = SaveImageHandler("saveImage", requireContext())
        // The launcher is built here, before any view exists, so it is ready when the handler is
        // registered on the web view in onViewCreated.
        permissionLauncher = saveImageHandler.createPermissionLauncher(requireActivity())
        saveImageHandler.setPermissionLauncher(permissionLauncher)
    }

    private fun setupObservers(webView: WebView) {
        // The collector lives in the fragment's lifecycleScope and keeps the web view captured
        // here. Only Success states load a URL; other states are ignored.
        lifecycleScope.launch {
            viewModel.webViewState.collect { state ->
                if (state is UiState.Success) {
                    webView.loadUrl(state.data)
                }
            }
        }
    }

    private fun loadData() {
        viewModel.getLeaderboardUrl(dialogArgs.leaderboardId, dialogArgs.collection)
    }

    private fun configureWebviewContainer(): WebView {
        // The web view is created from the application context rather than the fragment's context.
        val webView = TapSDKWebViewFactory.create(requireContext().applicationContext)
            .applyTapSDKBasicSettings()
            .withDefaultWebViewClient(RealChain(listOf(
                DefaultInterceptor()
            )))
            .withDefaultWebChromeClient()
            .withCookies("https://www.studio.example/", hashMapOf("skip_captcha" to "1"))
            .withWebContentsDebuggingEnabled(false)
            .registerJSBridgeHandler(saveImageHandler)
            .registerJSBridgeHandler(
                ShareImageHandler(
                    "openImgShareWindow",
                    requireContext(),
                    { TapTapLeaderboard.shareCallback?.onShareResult(it) },
                    { TapTapLeaderboard.shareCallback?.onShareFailed(it) }
                )
            )
            .registerJSBridgeHandler(NativeCloseHandler("showNativeClose", requireContext()) {
                // Lets the page decide whether the native close button is shown or removed.
                if (it) {
                    binding.leaderboardWebClose.visible()
                } else {
                    binding.leaderboardWebClose.gone()
                }
            })
            .registerJSBridgeHandler(OpenUserProfileDialogHandler("openTapUserCard", requireContext()) {
                // Opens the user card over the hosting activity, using the value the page passed.
                TapTapLeaderboard.showTapUserProfile(requireActivity(),it)
            })
            .registerJSBridgeHandler(
                TapSdkEnvHandler(
                    "tapEnv",
                    requireContext(),
                    LeaderboardInitializeTask.sdkOptions, TapTapLeaderboard.shareCallback != null
                )
            )
            .registerJSBridgeHandler(TapSdkCommonParamsHandler(
                "getCommonParams",
                requireContext(),
                LeaderboardInitializeTask.sdkOptions,
                getAccessTokenByLoginService(loginService),
            )).build()
        // The progress wrapper's callback also finishes the activity. The wrapper, not the bare
        // web view, is what gets added to the layout, sized to fill the container.
        progressWebViewContainer = TapSDKWebViewProgress.wrapWithProgressBar(requireContext(), webView, {
            hide()
        }, true)
        binding.webViewContainer.addView(progressWebViewContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return webView
    }

    private fun getAccessTokenByLoginService(loginService: LoginService?) : String? {
        // Yields null when there is no login service, no current account or no token; otherwise
        // the token object is serialized to a JSON string.
        return loginService?.currentTapAccount?.sdkToken?.let {
            Json.encodeToString(it)
        }
    }

    companion object {
        private const val EXTRA_LEADERBOARD = "extra_com_taptap_sdk_leaderboard_androidx_leaderboard"
        private const val TAG = "com_taptap_sdk_leaderboard_androidx_leaderboard_dialog_fragment"
        fun newInstance(arguments: LeaderboardDialogArguments): AndroidxLeaderboardDialogFragment {
            return AndroidxLeaderboardDialogFragment().apply {
                this.arguments = Bundle().apply {
                    // The arguments travel as a JSON string and are decoded back with the same
                    // Json in onCreate.
                    putString(EXTRA_LEADERBOARD, Json.encodeToString(arguments))
                }
            }
        }
    }
}
