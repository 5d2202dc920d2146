/*
 * Shows a user profile passed in as a serialized argument, with name, position, phone and avatar
 * in a ProgressCardBinding layout. Tapping the card container opens PhotoSourceDialog, and the
 * chosen gallery or camera Uri comes back through the listener callbacks into the view model's
 * uploadPhoto. While resumed, the fragment observes the view model's photo state and errors,
 * rendering the avatar and progress bar for each state and showing error dialogs. The view model
 * is built from services on the hosting SmartChatActivity's component, so the fragment must sit in
 * that activity.
 */
package app.profile2

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.binding.ProgressCardBinding
import app.chat.event.PhotoSourceDialog
import app.navigation2.registerOnBackPress
import app.navigation2.setVisible
import app.navigation2.setupToolbar
import app.res.Drawables
import com.bumptech.glide.Glide
import ea.a_2
import gb.smartchat.library.SmartChatActivity
import gb.smartchat.library.entity.UserProfile
import ui.widgets.ErrorDialog

class UserProfileFragment : Fragment(),
        PhotoSourceDialog.Listener {

    /**
     * Keys and values.
     */

    companion object {

        /* Public methods. */

        fun newInstance(userProfile: UserProfile): UserProfileFragment {
            // The profile is stored as a Serializable argument so the lazy userProfile can read it
            // back after the fragment is recreated.
            val bundle = Bundle().apply { putSerializable(ARG_USER_PROFILE, userProfile) }
            return UserProfileFragment().apply { arguments = bundle }
        }

        private const val ARG_USER_PROFILE = "arg user profile"
    }

    /**
     * Instance variables.
     */

    private val host by lazy { requireActivity().let { it as SmartChatActivity }.component }
    /**
     * Read once on first access; if the argument is missing, getSerializable yields null and the
     * non-null cast throws.
     */
    private val userProfile by lazy {
        requireArguments().getSerializable(ARG_USER_PROFILE) as UserProfile
    }

    /**
     * Nullable because the view can be destroyed while the fragment lives on; requireBinding
     * throws outside the onCreateView to onDestroyView window.
     */
    private var binding: ProgressCardBinding? = null

    private val viewModel by viewModels<UserProfileViewModel> {
        object : ViewModelProvider.Factory {
            /**
             * A custom factory is needed because the view model takes constructor arguments; the
             * unchecked cast assumes only UserProfileViewModel is ever requested.
             */
            override fun <T : ViewModel?> create(modelClass: Class<T>): T = UserProfileViewModel (
                requireHost().httpApi,
                requireHost().store,
                requireHost().resourceManager,
                requireHost().fileUploader
            ) as T
        }
    }

    /**
     * Disposables.
     */

    private val disposables = a_2()

    /**
     * Accessors.
     */

    /* (host) */

    private fun requireHost() = host

    /* (userProfile) */

    private fun requireUserProfile() = userProfile

    /* (binding) */

    private fun requireBinding() = binding!!

    /* (viewModel) */

    private fun requireViewModel() = viewModel

    /**
     * PhotoSourceDialog.Listener implementation.
     */

    override fun onPhotoSelected(uri: Uri) {
        // Gallery and camera results share the same upload path.
        requireViewModel().uploadPhoto(uri)
    }

    override fun onCameraPhotoTaken(uri: Uri) {
        requireViewModel().uploadPhoto(uri)
    }

    /**
     * Fragment.
     */

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = ProgressCardBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the destroyed view hierarchy is not kept alive.
        binding = null
    }

    /**
     * Lifecycle.
     */

    override fun onResume() {
        super.onResume()
        // Subscriptions made here go into disposables, and onPause calls disposables.e(), so each
        // resume subscribes again.
        requireViewModel().observePhotoState().E {
            when(it) {
                is PhotoUploadState.Idle -> {
                    // Idle shows the profile's stored avatar, with Drawables.defaultAvatar passed
                    // to the request.
                    Glide.with(requireBinding().imageView)
                            .load(requireUserProfile().avatar)
                            .e0(Drawables.defaultAvatar)
                            .f()
                            .into(requireBinding().imageView)

                    requireBinding().progressBarPhoto.setVisible(false)
                }
                is PhotoUploadState.Uploading -> {
                    // Uploading shows the picked local Uri at once and turns the progress bar on.
                    Glide.with(requireBinding().imageView)
                            .load(it.uri)
                            .e0(Drawables.defaultAvatar)
                            .f()
                            .into(requireBinding().imageView)

                    requireBinding().progressBarPhoto.setVisible(true)
                }
                is PhotoUploadState.UploadSuccess -> {
                    // Success keeps showing the local Uri rather than loading the uploaded file,
                    // and hides the progress bar.
                    Glide.with(requireBinding().imageView)
                            .load(it.uri)
                            .e0(Drawables.defaultAvatar)
                            .f()
                            .into(requireBinding().imageView)

                    requireBinding().progressBarPhoto.setVisible(false)
                }
            }
        }.let { disposables.b(it) }
        requireViewModel().observeErrors().E {
            // Errors whose message() is null are ignored; the dialog goes into
            // childFragmentManager.
            it.message()?.let { message ->
                ErrorDialog.message(message = message)
                        .show(childFragmentManager, null)
            }
        }.let { disposables.b(it) }
    }

    override fun onPause() {
        // Called before super.onPause, pairing with the subscriptions made in onResume.
        disposables.e()
        super.onPause()
    }

    /**
     * Fragment.
     */

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The back key and the toolbar arrow both call parentFragmentManager.e1(), so they behave
        // the same.
        super.onViewCreated(view, savedInstanceState)
        /* Init */
        registerOnBackPress { parentFragmentManager.e1() }
        /* Views */
        requireBinding().toolbar.apply {
            setupToolbar()
            setNavigationOnClickListener { parentFragmentManager.e1() }
        }
        requireBinding().tvName
                .setText(requireUserProfile().getName())
        requireBinding().tvPosition
                .setText(requireUserProfile().position)
        // Despite its name, dateText shows the phone number and acts as the call button.
        requireBinding().dateText.run {

            /* (display) */

            setText(requireUserProfile().phone)

            /* (telephone) */

            setOnClickListener {
                // A null phone does nothing; a phone such as 555 becomes an ACTION_DIAL intent
                // with data tel:555, started only if some activity resolves it, which avoids
                // ActivityNotFoundException.
                requireUserProfile().phone
                        ?.let { m ->
                            Intent(Intent.ACTION_DIAL).apply {
                                data = Uri.parse("tel:${m}")
                            }
                        }
                        ?.takeIf { i -> i.resolveActivity(requireActivity().packageManager) != null }
                        ?.let { i -> startActivity(i) }
            }
        }
        // Camera and gallery are offered and removal is off; the choice returns through the
        // Listener methods above.
        requireBinding().container.setOnClickListener {
            PhotoSourceDialog
                    .newInstance(
                            cameraEnabled = true,
                            galleryEnabled = true,
                            removeEnabled = false,
                    )
                    .show(childFragmentManager, null)
        }
    }
}
