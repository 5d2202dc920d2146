/*
 * Shows a form where the user enters a name and passes the submitted text to NameEntryViewModel,
 * which gets its two use cases from the hosting activity's component. The submit button is enabled
 * only while the input holds non-blank text. The view model's navigation and error streams are
 * subscribed in onResume and cleared in onPause, so events act only while the fragment is resumed.
 * A navigation event opens ChatFragment, and an error message opens an ErrorDialog. Back press and
 * the toolbar's navigation icon both finish the whole activity.
 */
package app.nameentry

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.binding.FormBinding
import gb.smartchat.ui.ChatFragment
import gb.smartchat.library.SmartChatActivity
import app.image2.ActivityComponent
import app.navigation2.NavAnimation
import app.navigation2.addSystemBottomPadding
import app.navigation2.addSystemTopPadding
import navigation.navigate
import navigation.registerOnBackPress
import io.reactivex.disposables.CompositeDisposable
import ui.widgets.ErrorDialog

class NameEntryFragment : Fragment() {

    private var binding: FormBinding? = null
    /**
     * The view model is created lazily through this factory. Building it reads component, so the
     * first access needs an attached fragment whose activity is a SmartChatActivity.
     */
    private val viewModel: NameEntryViewModel by viewModels {
        object : ViewModelProvider.Factory {
            /**
             * The cast is unchecked because the factory ignores modelClass and always returns a
             * NameEntryViewModel.
             */
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return NameEntryViewModel(
                    fetchReminderFlag = component.fetchReminderFlagUseCase(),
                    disableReminder = component.disableReminderUseCase(),
                ) as T
            }
        }
    }
    /**
     * Holds the subscriptions made in onResume. They are cleared, not disposed, in onPause, so the
     * same container takes new subscriptions on the next resume.
     */
    private val disposables = CompositeDisposable()
    /**
     * Evaluated once on first use. requireActivity throws when the fragment is detached, and the
     * cast throws when the host is not a SmartChatActivity.
     */
    private val component: ActivityComponent by lazy {
        (requireActivity() as SmartChatActivity).activityComponent()
    }

    /**
     * binding is non-null only between onCreateView and onDestroyView, so calling this outside
     * that window throws.
     */
    private fun requireBinding(): FormBinding = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FormBinding.inflate(inflater, container, false)
        return requireBinding().rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference keeps the destroyed view from being held while the fragment
        // instance lives on.
        binding = null
    }

    override fun onPause() {
        // Clearing before super.onPause stops navigation and dialogs from firing while the
        // fragment is paused.
        disposables.clear()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        disposables.add(viewModel.navigationEvents().subscribe {
            // payload yields each event once, so resubscribing on resume does not
            // navigate again.
            if (it.payload != null) {
                navigate(parentFragmentManager, ChatFragment.newInstance(), NavAnimation.OPEN)
            }
        })

        // Events with a null payload are ignored. Each non-null message opens its own dialog
        // through the parent fragment manager.
        disposables.add(viewModel.errorMessages().subscribe {
            val msg = it.payload
            if (msg != null) {
                ErrorDialog.newInstance(message = msg, tag = "name entry error")
                    .show(parentFragmentManager, null)
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back press finishes the activity instead of popping this fragment off the stack.
        registerOnBackPress {
            activity?.finish()
        }

        val toolbar = requireBinding().toolbar
        toolbar.addSystemTopPadding()
        toolbar.setNavigationOnClickListener {
            activity?.finish()
        }

        val scrollView = requireBinding().scrollView
        scrollView.addSystemBottomPadding()

        val etName = requireBinding().inputText
        etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // Runs after every edit. For example, "  " is blank and disables the button, while
                // "Ann" enables it. Until the first edit, the button keeps whatever state the
                // layout gives it.
                requireBinding().submitButton.isEnabled = !s?.toString().isNullOrBlank()
            }
        })

        requireBinding().submitButton.setOnClickListener {
            // The raw text is passed on as typed, without trimming.
            val text = requireBinding().inputText.text?.toString()
            if (text != null) {
                viewModel.submitName(text)
            }
        }
    }

    companion object
}
