/*
 * Gives the update screen one event stream: triggerUpdate fires updateSink, and observers of that
 * stream react to it.
 */
package jp.calterio.android.quocardpay.presenter.updateapp;

import androidx.lifecycle.ViewModel;

import app.core.BuildVersionProvider;

import action.ActionFactory;

import kotlin.jvm.internal.Intrinsics;

import updateappapi.UpdateAppContract;

public final class UpdateAppViewModel extends ViewModel implements UpdateAppContract {
    private final BuildVersionProvider buildVersionProvider;
    /**
     * Created once in the constructor, so every getUpdateSink call returns the same stream.
     */
    private final ActionFactory.ObservableEvent updateSink;

    public UpdateAppViewModel(BuildVersionProvider buildVersionProvider) {
        Intrinsics.checkNotNullParameter(buildVersionProvider, "buildVersionProvider");
        this.buildVersionProvider = buildVersionProvider;
        this.updateSink = ActionFactory.INSTANCE.createObservableEvent();
    }

    @Override
    public ActionFactory.ObservableEvent getUpdateSink() {
        return this.updateSink;
    }

    public void triggerUpdate() {
        // Each call fires one event with no payload, going through the getter rather than the
        // field.
        this.getUpdateSink().fire();
    }
}
