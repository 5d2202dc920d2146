package gb.cydatra.pro.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import by.kirich1409.viewbindingdelegate.viewBinding

import gb.cydatra.pro.R
import gb.cydatra.pro.databinding.FragmentFenmeNiaBinding
import gb.cydatra.pro.model.database.dbo.PersonalMessage
import gb.cydatra.pro.presentation.presenter.FenmeNiaPresenter
import gb.cydatra.pro.ui.model.mappers.toUiModel
import gb.cydatra.pro.ui.screen.personalmessage.PersonalMessagePayload

import extensions.hide
import extensions.show

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import mvp.PersonalMessagesView

import q3.a_2

import r3.b_2

import app.di.ClientComponent

import listitems.PersonalMessageListItem

import base.BaseFragment

import decoration.ListDividerDecoration

class FenmeNiaFragment: BaseFragment(), PersonalMessagesView {

    @InjectPresenter
    lateinit var presenter: FenmeNiaPresenter
    @ProvidePresenter
    fun providePresenter(): FenmeNiaPresenter {
        // Uses clientComponent from injectDependencies; reading the lateinit before that throws.
        return clientComponent.fenmeNiaPresenter()
    }

    private lateinit var clientComponent: ClientComponent

    private val binding by viewBinding(FragmentFenmeNiaBinding::bind)
    private var adapter: a_2<PersonalMessageListItem>? = null

    companion object {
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
        this.clientComponent = componentManager.clientComponent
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
        // Subscribes again on every resume, not just the first, so the list is rebuilt each time
        // the screen returns.
        presenter.observeMessages()
    }

    override fun showLoading() {
        binding.progress.show()
        binding.personalMessageList.hide()
        binding.placeHolder.dismiss()
    }

    override fun showLoadingError(e: Throwable) {
        binding.progress.hide()
        binding.personalMessageList.hide()
        // Retry repeats the same subscription onResume uses.
        binding.placeHolder.showError { presenter.observeMessages() }
    }

    override fun showError(e: Throwable) {
        showErrorMessage(e.message)
    }

    override fun getScreenTitle(): String {
        return getString(R.string.personal_messages_title)
    }

    override fun showFenmeNia(personalMessageListItems: List<PersonalMessageListItem>) {
        binding.progress.hide()
        // An empty result shows the placeholder's empty state instead of an empty list.
        if (personalMessageListItems.isNotEmpty()) {
            showMessages(personalMessageListItems)
        } else {
            showEmptyState()
        }
    }

    @SuppressLint("RestrictedApi")
    private fun setupRecyclerView() {
        adapter =
            a_2<PersonalMessageListItem>()
                .apply {
                    W { _, _, item, _ ->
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
            // The qualifier is needed because inside with(...) a bare adapter refers to the
            // RecyclerView's own property.
            adapter = this@FenmeNiaFragment.adapter
            itemAnimator = null
            setHasFixedSize(true)
            addItemDecoration(ListDividerDecoration(requireContext()))
        }
    }

    private fun openMessage(message: PersonalMessage) {
        fragmentPresenter?.navigateTo(
            PersonalMessagePayload(
                message.toUiModel()
            )
        )
    }

    private fun showEmptyState() {
        binding.personalMessageList.hide()
        binding.placeHolder.showEmpty()
    }

    private fun showMessages(list: List<PersonalMessageListItem>) {
        binding.placeHolder.dismiss()
        binding.personalMessageList.show()

        j8.a_2.d(
            adapter?.e0(),
            list,
            DiffCallback(),
            false
        )

        // Runs only once a non-empty list has arrived; after an empty result the arguments stay
        // and the id is still waiting for the next non-empty list.
        openMessageFromArguments()
    }

    // Opens the message requested through the arguments once, then clears them.
    fun openMessageFromArguments() {
        // A null id or a message the repository cannot find opens nothing, but the arguments are
        // still cleared below.
        arguments?.getString(KEY_MESSAGE_ID, null)?.let { id ->
            presenter.repository.getMessageById(id)?.also { message ->
                openMessage(message)
            }
        }
        // Non-empty lists arrive again on every resume, so without clearing the arguments the
        // requested message would reopen each time.
        arguments = null
    }

    class DiffCallback: b_2<PersonalMessageListItem>() {

        override fun c(oldItem: PersonalMessageListItem, newItem: PersonalMessageListItem): Boolean {
            // TextUtils.equals counts two null descriptions as equal and null versus non-null as
            // different.
            return TextUtils.equals(
                oldItem.personalMessage.shortDescription,
                newItem.personalMessage.shortDescription
            )
        }

        override fun b(oldItem: PersonalMessageListItem, newItem: PersonalMessageListItem): Boolean {
            return TextUtils.equals(
                oldItem.personalMessage.reference,
                newItem.personalMessage.reference
            )
        }
    }
}
