package jp.calterio.android.quocardpay.presenter.updateapp;

import androidx.lifecycle.h0_2;

import app.core.BuildVersionProvider;

import events.ActionFactory;

import gb.s_2;

import updateappapi.UpdateAppContract;

/**
 * Exposes one event that the screen listens to; the version provider is held but not read here.
 */
public final class UpdateAppViewModel extends h0_2 implements UpdateAppContract {
    private final BuildVersionProvider buildVersionProvider;
    private final ActionFactory.ObservableEvent updateSink;

    public UpdateAppViewModel(BuildVersionProvider buildVersionProvider) {
        s_2.f(buildVersionProvider, "buildVersionProvider");
        this.buildVersionProvider = buildVersionProvider;
        this.updateSink = ActionFactory.INSTANCE.newObservableEvent();
    }

    @Override
    public ActionFactory.ObservableEvent getUpdateSink() {
        return this.updateSink;
    }

    /**
     * Every call fires the event again; there is no guard against repeats.
     */
    public void triggerUpdate() {
        this.getUpdateSink().trigger();
    }
}
