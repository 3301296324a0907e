package app.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsKt.logEventFromFragment
import app.analytics.ScreenName
import app.analytics.ScreenTrackingKt.trackScreenLifecycle
import app.binding.CodeInputLayoutBinding
import jp.calterio.android.quocardpay.R
import jp.calterio.android.quocardpay.presenter.chargeconfirm.ChargeConfirmActivity
import jp.calterio.android.quocardpay.presenter.main.codeinput.CodeInputViewModel

/**
 * The code tab of the main screen: the user types a value code, and a well-formed one opens its
 * charge confirmation.
 */
class CodeFragment : InjectableFragment() {

    private val viewModel: CodeInputViewModel by viewModels()

    override fun setTitle() = setTitle(R.string.nav_code)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        trackScreenLifecycle(this) { ScreenName.CodeInput }
        val binding = CodeInputLayoutBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.getPendingLink().observe(viewLifecycleOwner) { code ->
            logEventFromFragment(this, AnalyticsEvent.ConfirmValueCodeInput, null)
            startActivity(ChargeConfirmActivity.Companion.createIntent(requireContext(), code, VALUE_CODE_SOURCE))
        }
    }

    private companion object {
        /** Tells the charge confirmation that the code was typed in the code tab. */
        const val VALUE_CODE_SOURCE = "input"
    }
}
