/*
 * A Moxy-driven dialog fragment where the user picks a server URL and enters a login and password.
 * It can also confirm a logout or restart the app. InitView calls initUi with the URL list, which
 * fills the dropdown and the default field values and wires the save button. The save button hands
 * all three texts to the presenter. Failures that reach clearFailed are shown through showError.
 */
package gb.cydatra.pro.ui.legacy.fragment

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import app.dialog.BaseDialogFragment
import app.di.ClientComponent
import app.home.viewstate.InitView
import gb.cydatra.pro.R
import by.kirich1409.viewbindingdelegate.viewBinding
import gb.cydatra.pro.databinding.FragmentSystemBinding
import gb.cydatra.pro.ui.legacy.presenter.SystemPresenter
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class SystemFragment : BaseDialogFragment(), InitView {

    private val binding by viewBinding(FragmentSystemBinding::bind)

    @InjectPresenter
    lateinit var presenter: SystemPresenter

    private lateinit var clientComponent: ClientComponent

    /**
     * clientComponent is lateinit and is set in setupViews, so if Moxy builds the presenter before
     * setupViews runs, this access throws.
     */
    @ProvidePresenter
    fun createPresenter(): SystemPresenter {
        return clientComponent.systemPresenter()
    }

    override fun setupViews() {
        clientComponent = appComponent.second
    }

    override fun initUi(urls: List<Any?>) {
        // Each entry is converted with toString, so a null entry appears in the list as the text
        // "null".
        setupUrlDropdown(urls.map { it.toString() })
        fillDefaultUrl()
        fillDefaultPassword()
        setupSaveButton()
    }

    override fun clearFailed(exception: Throwable) {
        showError(exception)
    }

    fun getTitleText(): String = getString(R.string.system_title)

    override fun showApplyDialog() {
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.clear_sync_date)
            .setCancelable(false)
            .setPositiveButton(R.string.dialog_ok) { di, _ ->
                presenter.logout()
                di.dismiss()
            }
            .setNegativeButton(R.string.cancel) { di, _ ->
                di.dismiss()
            }
            .create()
        dialog.show()
    }

    // Relaunches the app from its launcher activity and ends the current process
    override fun restartApp() {
        val pm: PackageManager = requireContext().packageManager
        val intent: Intent? = pm.getLaunchIntentForPackage(requireContext().packageName)
        val restartIntent = Intent.makeRestartActivityTask(intent?.component)
        requireContext().startActivity(restartIntent)
        // The process ends right after the restart request, so the launcher activity comes up in a
        // fresh process.
        Runtime.getRuntime().exit(0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_system, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    private fun setupSaveButton() {
        binding.button.setOnClickListener {
            // The fields are read at click time, so any edits made after initUi are what gets
            // sent.
            presenter.saveCredentials(
                url = binding.autoCompleteText.text.toString(),
                login = binding.firstEditText.text.toString(),
                password = binding.secondEditText.text.toString()
            )
        }
    }

    private fun fillDefaultUrl() {
        // This fills firstEditText, which setupSaveButton sends as the login.
        binding.firstEditText.setText("auto")
    }

    private fun fillDefaultPassword() {
        binding.secondEditText.setText("YOUR_PASSWORD")
    }

    private fun setupUrlDropdown(list: List<String>) {
        val adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_dropdown_item_1line,
            list
        )
        with(binding.autoCompleteText) {
            // The field starts with the presenter's current base URL, and the adapter only offers
            // the list entries as suggestions.
            setText(presenter.getBaseUrl())
            setAdapter(adapter)
            // Opening the list on both focus and click shows every URL without any typing.
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) showDropDown()
            }
            setOnClickListener {
                showDropDown()
            }
        }
    }

    companion object {

        @JvmStatic
        fun newInstance() = SystemFragment()
    }
}
