/*
 * Backs the campaign screen: it loads the campaign list, checks for new campaigns and submits
 * campaign entries through three use cases, each given callbacks. Results land in LiveData holding
 * ResultState values. Two forever-observers set up in the constructor mirror the list state into a
 * plain item list and forward successful entry results to the callback stream. Errors go out
 * through message streams, and an unregistered-user entry error is raised as a separate event. A
 * Loading state on each request LiveData stops a second call while one is pending, and onCleared
 * disposes all three use cases.
 */
package jp.calterio.android.quocardpay.presenter.main.campaign;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import action.ActionFactory;

import contract.CampaignViewContract;

import app.error.ErrorInfo;

import java.util.List;

import jp.calterio.android.quocardpay.data.service.SyoriStsLabel;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.model.CampaignEntryResult;
import app.model.CampaignInfo;

import app.notify.ResultState;

import app.usecase.GetCampaignEntry;
import app.usecase.CampaignExistsUseCase;
import app.usecase.LoadCampaigns;

public final class CampaignViewModel extends ViewModel implements CampaignViewContract {

    /**
     * Each use case must be non-null, or a check throws before any field is assigned.
     */
    public CampaignViewModel(LoadCampaigns getCampaignsUseCase, CampaignExistsUseCase getNewCampaignExist, GetCampaignEntry entryCampaignUseCase) {
        super();
        Intrinsics.checkNotNullParameter(getCampaignsUseCase, "getCampaignsUseCase");
        Intrinsics.checkNotNullParameter(getNewCampaignExist, "getNewCampaignExist");
        Intrinsics.checkNotNullParameter(entryCampaignUseCase, "entryCampaignUseCase");
        this.getCampaignsUseCase = getCampaignsUseCase;
        this.getNewCampaignExistUseCase = getNewCampaignExist;
        this.entryCampaignUseCase = entryCampaignUseCase;
        ActionFactory actionFactory = ActionFactory.INSTANCE;
        unregisteredHandler = actionFactory.createObservableEvent();
        errorHandler = actionFactory.createMessageStream();
        campaignCallbackHandler = actionFactory.createMessageStream();
        entryErrorHandler = actionFactory.createMessageStream();
        // Starts at Idle. observeForever below delivers this current value at once, and the list
        // observer ignores Idle, so the item list stays empty until a load finishes.
        campaignListLiveData = new MutableLiveData<>(ResultState.Idle.INSTANCE);
        // Mirrors the loaded campaigns into the item list shown by the screen
        final class CampaignListObserver extends Lambda implements Function1 {

            /**
             * Only Success and Empty change the items; Idle, Loading and Error leave the last
             * shown list in place.
             */
            public void a(ResultState it) {
                if (it instanceof ResultState.Success) {
                    getCampaignItemsLiveData().setValue(((ResultState.Success) it).getValue());
                }
                if (it instanceof ResultState.Empty) {
                    getCampaignItemsLiveData().setValue(CollectionsKt.emptyList());
                }
            }

            CampaignListObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                a((ResultState) value);
                return Unit.INSTANCE;
            }
        }
        // Field initializers such as campaignItemsLiveData run before this constructor body, so
        // that LiveData already exists when observeForever hands the observer the initial Idle
        // value.
        final CampaignListObserver campaignListObserver = new CampaignListObserver();
        campaignListLiveData.observeForever(new ObserverFunction(campaignListObserver));
        entryResultLiveData = new MutableLiveData<>(ResultState.Idle.INSTANCE);
        // Forwards a successful entry result to the campaign callback handler
        final class EntryResultObserver extends Lambda implements Function1 {

            /**
             * Only Success reaches the callback stream; Idle, Loading and Error are ignored, since
             * entry errors are reported from the error callback instead.
             */
            public void a(ResultState resultState) {
                if (resultState instanceof ResultState.Success) {
                    getCampaignCallbackHandler().send((CampaignEntryResult) ((ResultState.Success) resultState).getValue());
                }
            }

            EntryResultObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                a((ResultState) value);
                return Unit.INSTANCE;
            }

        }
        final EntryResultObserver entryResultObserver = new EntryResultObserver();
        entryResultLiveData.observeForever(new ObserverFunction(entryResultObserver));
    }

    @Override
    public void loadCampaigns() {
        // Ignore the call while a request is already in flight
        if (Intrinsics.areEqual(campaignListLiveData.getValue(), ResultState.Loading.INSTANCE)) {
            return;
        }
        // The list observer ignores Loading, so the items on screen stay as they were while the
        // request runs.
        campaignListLiveData.postValue(ResultState.Loading.INSTANCE);
        final class LoadCampaignsSuccess extends Lambda implements Function1 {
            public void a(LoadCampaigns.Response it) {
                Intrinsics.checkNotNullParameter(it, "response");
                // An empty campaign list becomes Empty rather than Success, which the list observer
                // turns into an empty item list.
                if (!it.getCampaigns().isEmpty()) {
                    // For example, a response with three campaigns posts Success holding those
                    // three, and the list observer copies them into campaignItemsLiveData.
                    getCampaignListLiveData().postValue(new ResultState.Success(it.getCampaigns()));
                } else {
                    getCampaignListLiveData().postValue(ResultState.Empty.INSTANCE);
                }
                // The loading flag is reset to false only on success; the error path leaves it
                // unchanged.
                loading.postValue(false);
            }
            LoadCampaignsSuccess() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                a((LoadCampaigns.Response) value);
                return Unit.INSTANCE;
            }
        }
        final class LoadCampaignsError extends Lambda implements Function1 {
            public void a(Throwable it) {
                Intrinsics.checkNotNullParameter(it, "e");
                // The ErrorInfo built from the throwable goes to the error stream, and the item
                // list keeps its last contents because the observer ignores Error.
                getErrorHandler().send(ErrorInfo.factory.create(it));
                // Error also clears the Loading marker, so a later call can retry the load.
                getCampaignListLiveData().postValue(ResultState.Error.INSTANCE);
            }
            LoadCampaignsError() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                a((Throwable) value);
                return Unit.INSTANCE;
            }
        }
        // Both callbacks update LiveData through postValue, so they may be invoked off the main
        // thread.
        getCampaignsUseCase.execute(new LoadCampaignsSuccess(), new LoadCampaignsError());
    }

    @Override
    public ActionFactory.ObservableEvent getUnregisteredHandler() {
        return unregisteredHandler;
    }

    @Override
    public ActionFactory.MessageStream<ErrorInfo> getErrorHandler() {
        return errorHandler;
    }

    @Override
    public ActionFactory.MessageStream<CampaignEntryResult> getCampaignCallbackHandler() {
        return campaignCallbackHandler;
    }

    @Override
    public ActionFactory.MessageStream<ErrorInfo> getEntryErrorHandler() {
        return entryErrorHandler;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Called when the ViewModel is cleared; each of the three use cases is disposed here.
        getCampaignsUseCase.dispose();
        getNewCampaignExistUseCase.dispose();
        entryCampaignUseCase.dispose();
    }

    private final LoadCampaigns getCampaignsUseCase;

    private final CampaignExistsUseCase getNewCampaignExistUseCase;

    private final GetCampaignEntry entryCampaignUseCase;

    private final ActionFactory.ObservableEvent unregisteredHandler;

    private final ActionFactory.MessageStream errorHandler;

    private final ActionFactory.MessageStream campaignCallbackHandler;

    private final ActionFactory.MessageStream entryErrorHandler;

    /**
     * Boolean flag starting false. A finished campaign load posts false and the new-campaign check
     * posts whether a new campaign exists, so whichever of the two arrives last decides its value.
     */
    private final MutableLiveData loading = new MutableLiveData<>(Boolean.FALSE);

    /**
     * Item list the screen shows. It is written only by the list observer and holds the last
     * Success list, or an empty list after Empty.
     */
    private final MutableLiveData campaignItemsLiveData = new MutableLiveData<List<CampaignInfo>>(CollectionsKt.emptyList());

    /**
     * ResultState of the campaign load: Idle, then Loading while a request runs, then Success,
     * Empty or Error.
     */
    private final MutableLiveData campaignListLiveData;

    /**
     * ResultState of the latest entry request: Loading while it runs, then Success or Error.
     */
    private final MutableLiveData entryResultLiveData;

    /**
     * The getters hand out the mutable LiveData itself, so callers can both observe and write it.
     */
    public final MutableLiveData getCampaignItemsLiveData() {
        return campaignItemsLiveData;
    }

    public final MutableLiveData getCampaignListLiveData() {
        return campaignListLiveData;
    }

    public final MutableLiveData getEntryResultLiveData() {
        return entryResultLiveData;
    }

    public final MutableLiveData getLoading() {
        return loading;
    }

    @Override
    public void loadNewCampaignExist() {
        final class NewCampaignExistSuccess extends Lambda implements Function1 {

            public void a(CampaignExistsUseCase.CampaignExistsResponse it) {
                Intrinsics.checkNotNullParameter(it, "response");
                // Posts the response's new-campaign flag into loading; the campaign list is not
                // touched.
                loading.postValue(it.getExistsNewCampaign());
            }

            NewCampaignExistSuccess() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                a((CampaignExistsUseCase.CampaignExistsResponse) value);
                return Unit.INSTANCE;
            }
        }
        // Runs with only a success callback; a failed check is ignored.
        getNewCampaignExistUseCase.execute(new NewCampaignExistSuccess(), error -> Unit.INSTANCE);
    }

    @Override
    public void entryCampaign(CampaignInfo campaign) {
        // Example: from Idle, a call sets Loading and starts the request, and a second call made
        // before the result returns early at the check below. A later Success or Error replaces
        // Loading and allows another entry.
        Intrinsics.checkNotNullParameter(campaign, "campaign");
        // Ignore the call while an entry request is already in flight
        if (Intrinsics.areEqual(entryResultLiveData.getValue(), ResultState.Loading.INSTANCE)) {
            return;
        }
        // setValue applies Loading synchronously, so a call right after this one already sees
        // Loading and returns; setValue must run on the main thread.
        entryResultLiveData.setValue(ResultState.Loading.INSTANCE);
        final class EntryCampaignSuccess extends Lambda implements Function1 {
            public void a(GetCampaignEntry.Response it) {
                // Posting Success lets the entry observer forward the entry result to the callback
                // stream.
                getEntryResultLiveData().postValue(new ResultState.Success(it.getEntryResult()));
            }
            EntryCampaignSuccess() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                a((GetCampaignEntry.Response) value);
                return Unit.INSTANCE;
            }
        }
        final class EntryCampaignError extends Lambda implements Function1 {
            public void a(Throwable it) {
                Intrinsics.checkNotNullParameter(it, "e");
                ErrorInfo errorInfo = ErrorInfo.factory.create(it);
                // The unregistered-user label fires the unregistered event instead of sending the
                // error, and any other label goes to the entry error stream, so each failure is
                // reported on one channel.
                if (Intrinsics.areEqual(errorInfo.getLabel(), SyoriStsLabel.CampaignUserUnregistered.INSTANCE)) {
                    getUnregisteredHandler().fire();
                } else {
                    getEntryErrorHandler().send(errorInfo);
                }
                // Posting Error in both branches clears Loading, so the entry can be tried again.
                getEntryResultLiveData().postValue(ResultState.Error.INSTANCE);
            }
            EntryCampaignError() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                a((Throwable) value);
                return Unit.INSTANCE;
            }
        }
        entryCampaignUseCase.execute(new GetCampaignEntry.Request(campaign), new EntryCampaignSuccess(), new EntryCampaignError());
    }
}
