/*
 * Runs a chat and contact search screen that sends typed queries and the keyboard search action to
 * SearchViewModel and shows its loading and item streams in a ChatSearchAdapter. The adapter and
 * the view model are both created lazily on first use, and the view model's factory takes its chat
 * service and scheduler from the host SmartChatActivity's component. Tapping a chat opens the chat
 * screen, and tapping a contact opens group completion for that contact. The view binding exists
 * only between onCreateView and onDestroyView, so every UI access has to fall inside that window.
 */
package app.chatsearch

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ListLayoutBinding
import app.chat.event.ChatScreens
import creategroup.CreateGroupScreens
import ea.a_2
import gb.smartchat.library.SmartChatActivity
import gb.smartchat.library.entity.Chat
import gb.smartchat.library.entity.Contact
import app.navigation2.NavAnimation
import navigation.addSystemBottomPadding
import navigation.addSystemTopPadding
import navigation.hideSoftInput
import navigation.navigateTo
import navigation.registerOnBackPress
import navigation.setVisible
import navigation.showSoftInput2
import app.store.StoreInfo

class ChatSearchFragment: Fragment(){

    private var binding: ListLayoutBinding? = null

    /**
     * Casting here requires the host activity to be a SmartChatActivity; because this is lazy, it
     * is only resolved once the fragment is attached and first uses it.
     */
    private val smartChatLazy = lazy {
        (requireActivity() as SmartChatActivity).component
    }

    private val smartChat by smartChatLazy

    /**
     * Throws if read before onCreateView or after onDestroyView, because binding is null then.
     */
    private val requireBinding: ListLayoutBinding
        get() = binding!!

    private val requireAdapter: ChatSearchAdapter
        get() = adapterLazy.value

    private val requireViewModel: SearchViewModel
        get() = viewModelLazy.value

    /**
     * The adapter's load-more callback is bound to the view model, so creating the adapter also
     * creates the view model.
     */
    private val adapterLazy = lazy {
        ChatSearchAdapter(
            smartChat.imageLoader(),
            ::navigateToChat,
            ::navigateToGroupComplete,
            requireViewModel::loadMore
        )
    }

    /**
     * Scoped to this fragment's own viewModelStore; the factory ignores modelClass and always
     * builds a SearchViewModel.
     */
    private val viewModelLazy = createViewModelLazy(
        viewModelClass = SearchViewModel::class,
        storeProducer = { viewModelStore },
        factoryProducer = {
            object: ViewModelProvider.Factory {

                override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                    return SearchViewModel(
                        smartChat.chatService(),
                        SearchRepository(),
                        smartChat.scheduler()
                    ) as T
                }
            }
        }
    )

    private val disposables = a_2()

    private fun navigateToChat(chat: Chat) {
        navigateTo(
            parentFragmentManager,
            ChatScreens.chatScreen(chat.id, chat),
            NavAnimation.SLIDE
        )
    }

    private fun navigateToGroupComplete(contact: Contact){
        // Falls back to a store entry that only carries the contact's store id
        val storeInfo = smartChat.storeInfos().find { storeInfo ->
            storeInfo.storeId == contact.storeId
        } ?: StoreInfo(contact.storeId, null, null, null, null, null)
        navigateTo(
            parentFragmentManager,
            CreateGroupScreens.groupComplete.create(storeInfo, listOf(contact)),
            NavAnimation.SLIDE
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = ListLayoutBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * The keyboard is hidden before the subscriptions' holder is called, so it does not stay open
     * when the screen leaves.
     */
    override fun onPause() {
        hideSoftInput(this)
        disposables.e()
        super.onPause()
    }

    /**
     * Both streams are registered again on every resume, matching the call on the same holder in
     * onPause.
     */
    override fun onResume() {
        super.onResume()
        disposables.b(
            requireViewModel.loading().E { requireAdapter.setLoading(it) }
        )
        disposables.b(
            requireViewModel.items().E { requireAdapter.submitItems(it) }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The system back press and the toolbar's navigation icon take the same action on the
        // parent fragment manager.
        registerOnBackPress(this) {
            parentFragmentManager.e1()
        }

        requireBinding.appBarLayout.addSystemTopPadding()

        requireBinding.toolbar.setNavigationOnClickListener {
            parentFragmentManager.e1()
        }

        requireBinding.editText.run {

            showSoftInput2(this)

            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) = Unit

                override fun afterTextChanged(s: Editable?) {
                    // A null Editable is sent to the view model as an empty query.
                    requireViewModel.onQueryChanged(s?.toString() ?: "")
                    // The clear button shows only for non-empty text: "ab" shows it and "" hides
                    // it.
                    requireBinding.btnClearQuery.setVisible(s?.toString()?.isNotEmpty() == true)
                }
            })

            // Only the search action is consumed; any other action returns false so the default
            // editor handling still runs.
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    requireViewModel.onSearch()
                    true
                } else {
                    false
                }
            }
        }

        requireBinding.btnClearQuery.setOnClickListener {
            // Clearing goes through afterTextChanged, so the view model receives "" and the clear
            // button hides without extra code.
            requireBinding.editText.setText("")
        }

        requireBinding.recyclerView.run {
            addSystemBottomPadding()
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = requireAdapter
        }
    }
}
