package jp.calterio.android.quocardpay.presenter.main.home

import action.ActionFactory
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.belletix.ui.ImageState
import app.error.ErrorInfo
import app.home2.HomeView
import app.model.FranchiseInfo
import app.model.ThousandsFormatter
import app.notify.ResultState
import app.usecase.GetWalletSummary

/**
 * The home tab: the wallet's card image, its balance and the values that only some stores take.
 * The main screen shares it to know whether there is a balance to pay with.
 */
class HomeViewModel(private val getWalletSummary: GetWalletSummary) : ViewModel(), HomeView {

    /** The card image: none until the wallet is loaded, missing when loading failed. */
    val uiState = MutableLiveData<ImageState>(ImageState.Empty.INSTANCE)

    val result = MutableLiveData<ResultState>(ResultState.Idle.INSTANCE)

    val balanceText = MutableLiveData("")

    /** The values that only some stores take, one entry per franchise. */
    val franchiseInfos = MutableLiveData<List<FranchiseInfo>>(emptyList())

    private val errors = ActionFactory.createMessageStream<ErrorInfo>()

    /**
     * Zero until the wallet loads; a failed load leaves the last loaded value, so
     * hasPlusCommonBalance stays false until the first success.
     */
    private var balance = 0L

    override fun hasPlusCommonBalance(): Boolean = balance > 0

    override fun getErrorReporter(): ActionFactory.MessageStream<ErrorInfo> = errors

    override fun loadWalletInfo() {
        // Loading is set before the call, so even a reply that comes back at once still ends in
        // Success or Error.
        result.value = ResultState.Loading.INSTANCE
        getWalletSummary.execute(
            { response -> onWalletLoaded(response as GetWalletSummary.Response) },
            { error -> onWalletFailed(error as Throwable) },
        )
    }

    private fun onWalletLoaded(response: GetWalletSummary.Response) {
        // balance and balanceText come from the same commonCardSum, so they always agree.
        balance = response.commonCardSum
        balanceText.value = ThousandsFormatter.formatWithCommas(response.commonCardSum)
        @Suppress("UNCHECKED_CAST")
        franchiseInfos.value = response.shopDataList as List<FranchiseInfo>
        // A wallet without values has no image URL, which shows the app's own "no card" image.
        uiState.value = ImageState.Success(response.imageUrl, response.cardNumber)
        result.value = ResultState.Success(response)
    }

    private fun onWalletFailed(error: Throwable) {
        uiState.value = ImageState.Missing.INSTANCE
        result.value = ResultState.Error.INSTANCE
        // The error goes to the reporter stream after the image and result states have changed.
        errors.send(ErrorInfo.factory.create(error))
    }

    override fun onCleared() {
        super.onCleared()
        // Ties the use case's lifetime to this view model.
        getWalletSummary.dispose()
    }
}
