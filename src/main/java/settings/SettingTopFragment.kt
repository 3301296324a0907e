/*
 * Shows a settings menu list and sends each tapped entry to its screen. onCreateView inflates the
 * view binding, onViewCreated sets up the action bar and fills the list from a string-array
 * resource, and each item click goes to onMenuItemClick. That method reads the tapped label again
 * and either starts an activity or replaces the shared fragment container with a sub-screen that
 * is added to the back stack. The binding is only usable between onCreateView and onDestroyView.
 */
package settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.analytics.ScreenName
import app.analytics.ScreenTrackingKt.trackScreenLifecycle
import app.binding.FragmentSettingTopBinding
import app.mailreceive.setting.MailReceiveSettingFragment
import app.presenter.DeleteUserFragment
import app.util.FragmentHelper
import jp.calterio.android.quocardpay.R
import jp.calterio.android.quocardpay.presenter.menu.mailupdate.MailUpdateActivity
import jp.calterio.android.quocardpay.presenter.menu.fentalia.FentaLiaActivity
import jp.calterio.android.quocardpay.presenter.passcode.setting.PassCodeSettingActivity

class SettingTopFragment : Fragment() {

    companion object Factory {
        fun newInstance(): SettingTopFragment {
            return SettingTopFragment()
        }
    }

    private var _binding: FragmentSettingTopBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, because
     * _binding is null outside that window.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        trackScreenLifecycle(this) { ScreenName.SettingTop }
        _binding = FragmentSettingTopBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view (for example while it is on the back stack), so the
        // binding is cleared so it no longer holds the destroyed views.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as AppCompatActivity).supportActionBar?.let {
            it.setTitle(R.string.drawer_item_settings)
            it.setHomeAsUpIndicator(R.drawable.icon_back)
            it.setDisplayHomeAsUpEnabled(true)
        }
        FragmentHelper.hideKeyboard(this)
        binding.settingList.adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_list_item_1,
            resources.getStringArray(R.array.setting_top_menu)
        )
        binding.settingList.setOnItemClickListener { parent, view, position, id ->
            onMenuItemClick(parent, view, position, id)
        }
    }

    private fun onMenuItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        // Branches on the label text, not on the position, so reordering the array keeps each
        // action. A label that equals none of the strings below does nothing, and if two strings
        // were equal the first branch would win.
        when (resources.getStringArray(R.array.setting_top_menu)[position]) {
            resources.getString(R.string.setting_top_update_mail) -> {
                startActivity(MailUpdateActivity.factory.createIntent(requireContext(), null))
            }
            resources.getString(R.string.setting_top_mail_receive_setting) -> {
                // replace() swaps out whatever is in fragment_container, and the back-stack entry
                // lets Back return to this list.
                val fragmentTransaction = parentFragmentManager.beginTransaction()
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                fragmentTransaction.replace(R.id.fragment_container, MailReceiveSettingFragment.create())
                fragmentTransaction.addToBackStack(MailReceiveSettingFragment::class.java.name)
                fragmentTransaction.commit()
            }
            resources.getString(R.string.setting_top_push_notification_setting) -> {
                startActivity(FentaLiaActivity.launcher.createIntent(requireContext()))
            }
            resources.getString(R.string.setting_top_pass_code_setting) -> {
                startActivity(PassCodeSettingActivity.launcher.createIntent(requireContext()))
            }
            resources.getString(R.string.setting_top_delete_user) -> {
                // Same replace-and-back-stack steps as the mail receive branch, using the delete
                // user screen.
                val fragmentTransaction = parentFragmentManager.beginTransaction()
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                fragmentTransaction.replace(R.id.fragment_container, DeleteUserFragment.newInstance())
                fragmentTransaction.addToBackStack(DeleteUserFragment::class.java.name)
                fragmentTransaction.commit()
            }
        }
    }
}
