/*
 * Shows a partner's details, turns user clicks into actions for its view model, and renders the
 * state and effects that come back. The view model is built by an assisted factory from a payload
 * in the fragment arguments, so instances come from newInstance. The navigator and factory are
 * lateinit and are set only when initViews runs the injection. Clicks on contact rows, social
 * links, the site text and the contact button become PartnerInfoAction events. Effects open
 * external apps through the navigator or show dialogs, and state updates toggle sections and fill
 * the two lists.
 */
package partnerinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import ui.profile.contacts.PartnerContactAdapter
import ui.profile.contacts.SocialAdapter
import app.ui.decoration.ListEdgeSpacingDecoration
import gb.cydatra.pro.databinding.FragmentPartnerInfoBinding
import gb.cydatra.pro.ui.screen.partnerinfo.PartnerInfoPayload
import javax.inject.Inject
import app.mvi.BaseBindingFragment
import app.mvi.UiEvent
import androidx.appcompat.app.AlertDialog
import navigation.AppNavigator
import app.res.ResourceIds

class PartnerInfoFragment :
    BaseBindingFragment<FragmentPartnerInfoBinding, PartnerInfoUiState, PartnerInfoEffect, UiEvent, PartnerInfoViewModel>() {

    @Inject
    lateinit var intentStarter: AppNavigator

    @Inject
    lateinit var assistedFactory: PartnerInfoAssistedFactory

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPartnerInfoBinding =
        { inflater, container, attachToParent ->
            FragmentPartnerInfoBinding.inflate(inflater, container, attachToParent)
        }

    /**
     * Scoped to this fragment; the factory is requested only when the view model is first created,
     * which also forces the payload to be read.
     */
    override val viewModel: PartnerInfoViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = { createViewModelFactory() }
    )

    /**
     * The three lazies run on first use, so the arguments and adapters are not touched at
     * construction time.
     */
    private val payload by lazy { readPayload() }
    private val groupAdapter by lazy { createGroupAdapter() }
    private val socialsAdapter by lazy { createSocialsAdapter() }

    override fun initViews() {
        appComponent.fragmentComponent().inject(this)
    }

    override fun initViewsAndState(savedInstanceState: Bundle?) = with(binding) {
        // Spacing goes only between items, not before the first or after the last, because
        // includeEdge is false.
        tagRecyclerView.addItemDecoration(ListEdgeSpacingDecoration(requireContext(), includeEdge = false))
        tagRecyclerView.adapter = groupAdapter
        tagRecyclerView2.adapter = socialsAdapter

        // Both listeners send argument-free actions, so the view model decides what site or
        // contact means from its own state.
        textView8.setOnClickListener(::onSiteClick)
        this@PartnerInfoFragment.binding.button.setOnClickListener(::onContactClick)
    }

    private fun readPayload(): PartnerInfoPayload {
        val bundle = requireArguments()
        // Throws NullPointerException when no payload is stored under KEY_PAYLOAD, for example if
        // the fragment was built without newInstance.
        return bundle.getParcelable(KEY_PAYLOAD)!!
    }

    @Suppress("NOTHING_TO_INLINE")
    private inline fun createGroupAdapter(): PartnerContactAdapter {
        // Phone and mail clicks from contact rows arrive as plain strings and are wrapped into
        // actions by the handlers below.
        return PartnerContactAdapter(::onPhoneClick, ::onMailClick)
    }

    @Suppress("NOTHING_TO_INLINE")
    private inline fun createSocialsAdapter(): SocialAdapter {
        return SocialAdapter(::onSocialClick)
    }

    private fun onPhoneClick(value: String) {
        dispatchUiAction(PartnerInfoAction.PhoneClick(value))
    }

    private fun onMailClick(value: String) {
        dispatchUiAction(PartnerInfoAction.MailClick(value))
    }

    private fun onSiteClick(view: View) {
        dispatchUiAction(PartnerInfoAction.SiteClick)
    }

    private fun onContactClick(view: View) {
        dispatchUiAction(PartnerInfoAction.ContactClick)
    }

    private fun onSocialClick(url: String) {
        dispatchUiAction(PartnerInfoAction.SocialClick(url))
    }

    /**
     * Used for the ShowAlert effect; the dialog has only an OK button that dismisses it.
     */
    private fun showErrorDialog() {
        showInfoDialog(
            message = getString(ResourceIds.partnerInfoAlertMessage),
            title = getString(ResourceIds.dialogTitle)
        )
    }

    private fun showConfirmDialog() {
        showActionDialog(
            message = getString(ResourceIds.partnerInfoConfirmMessage),
            title = getString(ResourceIds.dialogTitle),
            onConfirm = ::confirmLeave
        )
    }

    private fun showInfoDialog(message: String, title: String? = null) {
        AlertDialog.Builder(requireContext()).setTitle(title).setMessage(message)
            .setPositiveButton(android.R.string.ok, null).show()
    }

    /**
     * onConfirm runs only from the positive button; cancel just dismisses without a callback.
     */
    private fun showActionDialog(message: String, title: String, onConfirm: () -> Unit) {
        AlertDialog.Builder(requireContext()).setTitle(title).setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ -> onConfirm() }
            .setNegativeButton(android.R.string.cancel, null).show()
    }

    /**
     * Does nothing when parentListener is null, because of the safe call.
     */
    private fun confirmLeave() {
        parentListener?.cancelDialog()
    }

    private fun createViewModelFactory(): ViewModelProvider.Factory {
        return object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // modelClass is not consulted; every request returns what assistedFactory builds
                // from the payload, cast unchecked to T.
                return assistedFactory.create(payload) as T
            }
        }
    }

    /**
     * The when covers every PartnerInfoEffect subtype, so adding a new effect makes this stop
     * compiling until it is handled.
     */
    override fun handleUiEvent(uiEvent: PartnerInfoEffect) {
        when (uiEvent) {
            is PartnerInfoEffect.ProcessError -> processError(uiEvent.error)
            is PartnerInfoEffect.OpenBrowser -> intentStarter.openUrl(requireContext(), uiEvent.url)
            is PartnerInfoEffect.OpenPhoneCallScreen -> intentStarter.dialPhone(
                requireContext(), uiEvent.phone
            )

            is PartnerInfoEffect.OpenMailScreen -> intentStarter.composeEmail(
                requireContext(), uiEvent.mail
            )

            is PartnerInfoEffect.ShowMessage -> showInfoDialog(message = uiEvent.message)
            PartnerInfoEffect.ShowAlert -> showErrorDialog()
            PartnerInfoEffect.ShowConfirmation -> showConfirmDialog()
        }
    }

    /**
     * Every state update rewrites all views, so each field must hold its full current value rather
     * than a change.
     */
    override fun onUiStateChanged(uiState: PartnerInfoUiState) = with(binding) {
        myProgressBar.root.isVisible = uiState.isLoading
        rootLayout.isVisible = uiState.contentIsVisible
        group3.isVisible = uiState.warningIsVisible

        textView5.text = uiState.name
        textView3.text = uiState.description
        // The same logo source is loaded into both the photo and the QR image views.
        Glide.with(root).load(uiState.logo).into(photoImageView)
        Glide.with(root).load(uiState.logo).into(qrImageView)

        // submitList lets each adapter compare the new list with the old one, so resubmitting
        // unchanged contacts redraws nothing.
        groupAdapter.submitList(uiState.contacts)
        socialsAdapter.submitList(uiState.socials)

        // A null site hides its group and leaves the text empty; otherwise the text shows the
        // site's representation.
        group1.isVisible = uiState.site != null
        textView8.text = (uiState.site)?.representation.orEmpty()
        group2.isVisible = uiState.socialsIsVisible
    }

    companion object {

        /**
         * Key of [PartnerInfoPayload] in bundle.
         */
        private const val KEY_PAYLOAD = "payload"

        /**
         * Creates a new instance of [PartnerInfoFragment].
         */
        @JvmStatic
        fun newInstance(payload: PartnerInfoPayload): PartnerInfoFragment {
            // The payload goes into arguments under KEY_PAYLOAD, where readPayload reads it back
            // with getParcelable.
            return PartnerInfoFragment().apply {
                arguments = bundleOf(
                    KEY_PAYLOAD to payload
                )
            }
        }
    }
}
