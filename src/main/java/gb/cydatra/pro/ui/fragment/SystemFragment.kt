/*
 * This screen lets the user pick a server URL and enter a login and password, then hands them to
 * SystemPresenter. The presenter drives it through showUrls. That call fills the URL dropdown,
 * puts fixed defaults into the login and password fields, and only then wires the save button, so
 * saving does nothing before showUrls arrives. Saving passes the three field texts to
 * saveSettings. The restart dialog's Apply button asks the presenter to clear user data, and
 * restartApp relaunches the app.
 */
package gb.cydatra.pro.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import b7.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import gb.cydatra.pro.R
import gb.cydatra.pro.databinding.FragmentSystemBinding
import gb.cydatra.pro.presentation.presenter.SystemPresenter
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import q6.SystemView
import app.di.ClientComponent

class SystemFragment : BaseFragment(), SystemView {

    /**
     * Binds to the view already inflated in onCreateView, so it can only be read between
     * onCreateView and the view's destruction.
     */
    private val binding by viewBinding { fragment: Fragment -> FragmentSystemBinding.bind(fragment.requireView()) }

    private lateinit var clientComponent: ClientComponent

    @InjectPresenter
    lateinit var presenter: SystemPresenter

    override fun getTitle(): String {
        return getString(R.string.system_screen)
    }

    override fun initComponent() {
        // providePresenter reads this field, so this must run before Moxy asks for the presenter,
        // or the lateinit access throws.
        clientComponent = componentManager.clientComponent
    }

    @ProvidePresenter
    fun providePresenter(): SystemPresenter {
        return clientComponent.systemPresenter()
    }

    override fun showError(throwable: Throwable) {
        handleError(throwable)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_system, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Each call overwrites the URL, login and password fields and replaces the click listener, so
     * a repeated call discards whatever the user typed.
     */
    override fun showUrls(urls: MutableList<String>) {
        setupUrlDropdown(urls)
        fillDefaultLogin()
        fillDefaultPassword()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.saveButton.setOnClickListener { v -> onSubmitClicked(v) }
    }

    private fun onSubmitClicked(view: View) {
        presenter.saveSettings(
            binding.url.text.toString(),
            binding.login.text.toString(),
            binding.password.text.toString()
        )
    }

    private fun fillDefaultLogin() {
        binding.login.setText("auto")
    }

    private fun fillDefaultPassword() {
        binding.password.setText("<password>")
    }

    /**
     * The adapter wraps the given list directly, and the dropdown offers exactly these URLs as
     * suggestions.
     */
    private fun setupUrlDropdown(urls: MutableList<String>) {
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, urls)

        binding.url
            .apply {
                // The field starts with the presenter's current base URL, and the list only offers
                // alternatives to it.
                setText(presenter.baseUrl)
                setAdapter(adapter)
                // The list opens on focus and on click, so all URLs show without typing; the click
                // handler covers taps on a field that already has focus.
                onFocusChangeListener =
                    View.OnFocusChangeListener { v: View, hasFocus: Boolean ->
                        if (hasFocus) {
                            showDropDown()
                        }
                    }
                setOnClickListener { showDropDown() }
            }
    }

    override fun restartApp() {
        // Relaunch the launcher activity in a fresh task, then kill the current process
        val packageManager = requireContext().packageManager
        val intent = packageManager.getLaunchIntentForPackage(requireContext().packageName)
        val mainIntent = Intent.makeRestartActivityTask(intent?.component)
        requireContext().startActivity(mainIntent)
        Runtime.getRuntime().exit(0)
    }

    override fun showRestartDialog() {
        // Not cancellable, so only the two buttons close it; Close just dismisses without touching
        // user data.
        val alertDialog: AlertDialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.restart_app)
            .setCancelable(false)
            .setPositiveButton(R.string.apply) { dialog, _ ->
                presenter.clearUserData2()
                dialog.dismiss()
            }
            .setNegativeButton(R.string.close) { dialog, _ ->
                dialog.dismiss()
            }
            .create()
        alertDialog.show()
    }

    companion object {
        @JvmStatic
        fun newInstance(): SystemFragment {
            return SystemFragment()
        }
    }
}
