/*
 * Shows a list of personal messages in a RecyclerView, driven by a Moxy presenter that pushes
 * loading, error and list states through the view interface. onResume asks the presenter to
 * observe messages, and each state switches the progress indicator, list and placeholder between
 * shown and hidden. Non-empty lists are diffed into a FastItemAdapter, with rows matched by
 * message reference, and a tap converts the stored message into the domain model and navigates to
 * its screen. A message id passed through newInstance is opened after a non-empty list arrives,
 * and the arguments are then dropped.
 */
package gb.cydatra.pro.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import by.kirich1409.viewbindingdelegate.viewBinding

import gb.cydatra.pro.R
import gb.cydatra.pro.databinding.FragmentFenmeNiaBinding
import gb.cydatra.pro.model.database.dbo.PersonalMessage
import gb.cydatra.pro.presentation.presenter.FenmeNiaPresenter
import gb.cydatra.pro.domain.model.fenmenia.PersonalMessage as DomainPersonalMessage
import gb.cydatra.pro.ui.screen.personalmessage.PersonalMessagePayload

import extensions.hide
import extensions.show

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import mvp.FenmeNiaView

import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil

import app.di.ClientComponent

import items.PersonalMessageItem

import base.BaseFragment

class FenmeNiaFragment: BaseFragment(), FenmeNiaView {

    @InjectPresenter
    lateinit var presenter: FenmeNiaPresenter
    /**
     * Reads clientComponent, so injectDependencies must have set it before Moxy calls this, or the
     * lateinit read throws.
     */
    @ProvidePresenter
    fun providePresenter(): FenmeNiaPresenter {
        return clientComponent.fenmeNiaPresenter()
    }

    private lateinit var clientComponent: ClientComponent

    private val binding by viewBinding(FragmentFenmeNiaBinding::bind)
    /**
     * Created in setupRecyclerView from onViewCreated; while it is null, showMessageList skips the
     * diff.
     */
    private var adapter: FastItemAdapter<PersonalMessageItem>? = null

    companion object {
        /**
         * newInstance stores the id under this key; a null id is stored as null, and then nothing
         * is opened.
         */
        private const val KEY_MESSAGE_ID = "message_to_open"

        @JvmStatic
        fun newInstance(messageId: String?): FenmeNiaFragment {
            val args = Bundle()
            args.putString(KEY_MESSAGE_ID, messageId)
            val fragment = FenmeNiaFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun injectDependencies() {
        this.clientComponent = appComponent.clientComponent
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_personal_messages, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
    }

    override fun onResume() {
        super.onResume()
        // Observation restarts on every resume, so returning to the screen can deliver the list
        // again and rerun showMessages.
        presenter.observeMessages()
    }

    override fun showLoading() {
        binding.progress.show()
        binding.personalMessageList.hide()
        binding.placeHolder.hide()
    }

    override fun showError(e: Throwable) {
        binding.progress.hide()
        binding.personalMessageList.hide()
        // Retry reuses the same entry point as onResume.
        binding.placeHolder.showErrorWithRetry { presenter.observeMessages() }
    }

    override fun showApiError(e: Throwable) {
        // Only a message is shown; the visibility of the list and placeholder stays as it was.
        showErrorMessage(e.message)
    }

    override fun getScreenTitle(): String {
        return getString(R.string.personal_messages_title)
    }

    override fun showMessages(personalMessageListItems: List<PersonalMessageItem>) {
        binding.progress.hide()
        // With an empty list the message from the arguments is not opened, because only
        // showMessageList calls openMessageFromArguments.
        if (personalMessageListItems.isNotEmpty()) {
            showMessageList(personalMessageListItems)
        } else {
            showEmptyState()
        }
    }

    @SuppressLint("RestrictedApi")
    private fun setupRecyclerView() {
        adapter =
            FastItemAdapter<PersonalMessageItem>()
                .apply {
                    onClickListener = { _, _, item, _ ->
                        openMessage(item.personalMessage)
                        true
                    }
                }

        with(binding.personalMessageList) {
            layoutManager = LinearLayoutManager(
                requireContext(),
                RecyclerView.VERTICAL,
                false
            )
            adapter = this@FenmeNiaFragment.adapter
            // With no animator, rows changed by the diff are redrawn without change animations.
            itemAnimator = null
            setHasFixedSize(true)
            addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        }
    }

    /**
     * Nullable text fields become empty strings and a null isUnread counts as read, so these
     * fields never reach the domain message as null.
     */
    private fun openMessage(message: PersonalMessage) {
        // The screen of a message takes the domain message; the stored one's flags are read only
        // when it is valid (popup is null otherwise).
        fragmentPresenter?.navigateTo(
            PersonalMessagePayload(
                DomainPersonalMessage(
                    message.reference.orEmpty(), message.date.orEmpty(), message.iconUrl.orEmpty(),
                    message.isValid && message.isPopup, message.shortDescription.orEmpty(),
                    message.contentUrl.orEmpty(), message.isUnread == true, message.title.orEmpty(),
                    message.number.orEmpty()
                )
            )
        )
    }

    private fun showEmptyState() {
        binding.personalMessageList.hide()
        binding.placeHolder.showEmptyState()
    }

    private fun showMessageList(list: List<PersonalMessageItem>) {
        binding.placeHolder.hide()
        binding.personalMessageList.show()

        // detectMoves is false, so reordered rows are applied as removals and insertions rather
        // than moves.
        adapter?.let { FastAdapterDiffUtil.set(it.itemAdapter, list, DiffCallback(), false) }

        openMessageFromArguments()
    }

    // Opens the message requested through the arguments once, then clears them.
    fun openMessageFromArguments() {
        // For newInstance("42") this looks up "42" through the presenter's interactor; if the
        // lookup returns null, nothing opens.
        arguments?.getString(KEY_MESSAGE_ID, null)?.let { id ->
            presenter.interactor.getMessageById(id)?.also { message ->
                openMessage(message)
            }
        }
        // Cleared even when there was no id or no match, so a later delivery of the list cannot
        // open the message a second time.
        arguments = null
    }

    class DiffCallback: com.mikepenz.fastadapter.diff.DiffCallback<PersonalMessageItem> {

        /**
         * Only shortDescription is compared, so a row whose other fields change while its
         * description stays equal is treated as unchanged and is not rebound.
         */
        override fun areContentsTheSame(oldItem: PersonalMessageItem, newItem: PersonalMessageItem): Boolean {
            return TextUtils.equals(
                oldItem.personalMessage.shortDescription,
                newItem.personalMessage.shortDescription
            )
        }

        override fun areItemsTheSame(oldItem: PersonalMessageItem, newItem: PersonalMessageItem): Boolean {
            // Rows are matched by reference; TextUtils.equals counts two null references as equal.
            return TextUtils.equals(
                oldItem.personalMessage.reference,
                newItem.personalMessage.reference
            )
        }

        /**
         * A null payload makes each changed row rebind in full instead of receiving a partial
         * update.
         */
        override fun getChangePayload(oldItem: PersonalMessageItem, oldItemPosition: Int, newItem: PersonalMessageItem, newItemPosition: Int): Any? = null
    }
}
