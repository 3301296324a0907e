/*
 * Shows the passcode entry screen, used either to set a new passcode or to change one, as chosen
 * by the PassCodeMode in the fragment arguments. Once the view exists, the mode picks the action
 * bar title and the description text. Each passcode the view model's state emits is sent, with the
 * mode, to PassCodeConfirmActivity. The confirm result either finishes the host activity or shows
 * a mismatch message. Create the fragment through newInstance, since onViewCreated reads the mode
 * with a non-null assertion on arguments.
 */
package jp.calterio.android.quocardpay.presenter.passcode.registration

import app.analytics.ScreenName
import app.analytics.ScreenTrackingKt.trackScreenLifecycle
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.binding.FragmentPassCodeRegistrationBinding
import jp.calterio.android.quocardpay.R
import jp.calterio.android.quocardpay.presenter.passcode.confirm.PassCodeConfirmActivity
import app.passcode.PassCodeMode
import app.passcode.PassCodeStateProvider
import app.util.BundleExtKt
import app.util.FragmentHelper

/**
 * パスコードの登録フラグメントです
 */
class PassCodeRegistrationFragment : BaseRegistrationFragment() {
    private lateinit var binding: FragmentPassCodeRegistrationBinding
    /**
     * Typed as PassCodeStateProvider, so only its state is used here, but created as
     * PassCodeRegistrationViewModel, which the binding needs.
     */
    private val viewModel: PassCodeStateProvider by viewModels<PassCodeRegistrationViewModel>()
    /**
     * Set in onViewCreated, so launchConfirm must not run before it or this lateinit read throws.
     */
    private lateinit var registrationType: PassCodeMode

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        trackScreenLifecycle(this) { ScreenName.PassCodeSettingFirst }

        binding = FragmentPassCodeRegistrationBinding.inflate(inflater, container, false)
        // Lets the layout's bindings observe LiveData only while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel as PassCodeRegistrationViewModel)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Empties the entry field on every resume, so returning from the confirm screen starts
        // with no digits.
        binding.otpView.editableText.clear()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        registrationType = BundleExtKt.getSerializableCompat(arguments!!, BUNDLE_REGISTRATION_TYPE, PassCodeMode::class.java) as PassCodeMode
        (activity as AppCompatActivity).supportActionBar?.apply {
            when (registrationType) {
                PassCodeMode.NEW -> setTitle(R.string.pass_code_setting_title)
                PassCodeMode.CHANGE -> setTitle(R.string.pass_code_change_title)
            }
            setHomeAsUpIndicator(R.drawable.icon_close)
            setDisplayHomeAsUpEnabled(true)
        }
        FragmentHelper.setUp(this)

        when (registrationType) {
            PassCodeMode.NEW -> binding.descriptionText.text = getString(R.string.pass_code_registration_description)
            PassCodeMode.CHANGE -> binding.descriptionText.text = getString(R.string.pass_code_change_description)
        }
        // Tied to viewLifecycleOwner, so the observer is dropped when the view is destroyed rather
        // than piling up across view recreations.
        viewModel.state.observe(viewLifecycleOwner) { launchConfirm(it) }
    }

    /**
     * Registered in a property initializer, so registration happens before the fragment is
     * created, as the Activity Result API requires.
     */
    private val confirmLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result -> handleConfirmResult(result) }

    private fun handleConfirmResult(result: ActivityResult) {
        when (result.resultCode) {
            // Both success and cancel close the host activity, and result codes other than these
            // and 3 are ignored.
            Activity.RESULT_OK, Activity.RESULT_CANCELED -> requireActivity().finish()
            // パスコード不一致
            3 ->
                binding.descriptionText.text =
                    getString(R.string.pass_code_not_match)
        }
    }

    private fun launchConfirm(passCode: String) {
        confirmLauncher.launch(
            PassCodeConfirmActivity.createIntent(requireContext(), registrationType, passCode)
        )
    }

    companion object {
        private const val BUNDLE_REGISTRATION_TYPE = "BUNDLE_REGISTRATION_TYPE"

        /**
         * bundleOf stores the enum as a Serializable, which onViewCreated reads back with
         * getSerializableCompat.
         */
        fun newInstance(type: PassCodeMode) =
            PassCodeRegistrationFragment().apply {
                arguments =
                    bundleOf(
                        BUNDLE_REGISTRATION_TYPE to type,
                    )
            }
    }
}
