/*
 * Screen for the mail-receive setting: it binds its view model to a data-binding layout, turns the
 * view model's load and save states into one shared progress dialog and routes both error streams
 * to the same alert handler. A success event shows a completion dialog, and dismissing it leaves
 * the screen. The user-info load is requested only after every observer is attached in
 * onViewCreated.
 */
package app.mailreceive.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import app.analytics.ScreenName
import app.analytics.ScreenTrackingKt.trackScreenLifecycle
import app.binding.MailReceiveSettingBinding
import app.error2.showPiAlertAndDoDefaultAction
import app.belletix.ui.ProgressDialogKt.dismissProgressDialog
import app.belletix.ui.ProgressDialogKt.showProgressDialog
import app.notify.ResultState
import app.ui.AnswerUtils.isLoading
import app.util.FragmentHelper
import jp.calterio.android.quocardpay.R
import jp.calterio.android.quocardpay.presenter.menu.mailreceive.MailReceiveSettingViewModel

class MailReceiveSettingFragment : BaseFragment() {

    companion object {
        fun create() = MailReceiveSettingFragment()
    }

    /**
     * Declared as the interface type, but the delegate always builds the concrete
     * MailReceiveSettingViewModel, scoped to this fragment.
     */
    private val viewModel: MailReceiveSettingViewModelType by viewModels<MailReceiveSettingViewModel>()

    private fun notifySaveComplete() {
        AlertDialog.Builder(requireContext()).apply {
            setMessage(R.string.mail_receive_setting_dialog_save_complete)
            // A null listener means OK only dismisses the dialog, which still fires the dismiss
            // listener below.
            setPositiveButton(R.string.common_ok, null)
            // Closing the dialog leaves the screen
            setOnDismissListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
            show()
        }
    }

    /**
     * The user-info and save states both feed this one dialog, so the latest update from either
     * decides whether it is shown.
     */
    private fun showProgressIfLoadingOrSaving(resultState: ResultState) {
        if (isLoading(resultState)) {
            showProgressDialog(this)
        } else {
            dismissProgressDialog(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        trackScreenLifecycle(this) { ScreenName.MailReceiveSetting }

        val binding = MailReceiveSettingBinding.inflate(inflater, container, false).apply {
            // Binding to the view's lifecycle lets layout expressions follow LiveData only while
            // the view exists.
            lifecycleOwner = viewLifecycleOwner
            // The cast holds because the delegate above always creates this concrete class.
            viewModel = this@MailReceiveSettingFragment.viewModel as MailReceiveSettingViewModel
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as AppCompatActivity).supportActionBar?.apply {
            setTitle(R.string.mail_receive_setting_title)
            setHomeAsUpIndicator(R.drawable.icon_back)
            setDisplayHomeAsUpEnabled(true)
        }

        FragmentHelper.hideKeyboard(this)

        // Both error streams use the same handler, so either kind of error gets the same alert and
        // default action.
        viewModel.errorEvent2.observe(viewLifecycleOwner) {
            showPiAlertAndDoDefaultAction(it)
        }

        viewModel.errorEvent.observe(viewLifecycleOwner) {
            showPiAlertAndDoDefaultAction(it)
        }

        // ユーザー情報取得状態の監視
        viewModel.userInfoState.observe(viewLifecycleOwner) {
            showProgressIfLoadingOrSaving(it)
        }

        // 保存状態の監視
        viewModel.saveState.observe(viewLifecycleOwner) {
            showProgressIfLoadingOrSaving(it)
        }

        // 保存成功イベント
        viewModel.successEvent.observe(viewLifecycleOwner) {
            notifySaveComplete()
        }

        // ユーザー情報取得
        viewModel.loadUserInfo()
    }

}
