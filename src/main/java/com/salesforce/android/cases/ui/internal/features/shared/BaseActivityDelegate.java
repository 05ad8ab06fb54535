/*
 * Connects an activity's lifecycle to a presenter. On create it waits asynchronously for the case
 * UI client, gets the presenter of the given class from that client's presenter manager, and
 * passes it to the subclass through onPresenterCreated. Until that result arrives, presenter and
 * presenterManager are null, so the later lifecycle methods check them first.
 */
package com.salesforce.android.cases.ui.internal.features.shared;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.salesforce.android.cases.ui.CaseUI;
import com.salesforce.android.cases.ui.CaseUIClient;
import com.salesforce.android.cases.ui.internal.client.CaseUIClientImpl;
import com.salesforce.android.cases.ui.internal.features.shared.manager.PresenterManager;
import com.salesforce.android.service.common.utilities.control.Async;

public abstract class BaseActivityDelegate<A extends AppCompatActivity, P extends BasePresenter> implements ActivityDelegate {

    private final A activity;
    private final Class<P> presenterClass;

    private P presenter;
    private PresenterManager presenterManager;

    public BaseActivityDelegate(A activity, Class<P> presenterClass) {
        this.activity = activity;
        this.presenterClass = presenterClass;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The handler may run after onCreate returns, so subclasses must not expect the presenter
        // right away.
        CaseUI.with(activity).uiClient().onResult(new Async.ResultHandler<CaseUIClient>() {
            @Override
            public void handleResult(@NonNull Async<?> async, @NonNull CaseUIClient caseUIClient) {
                onCaseUIClientReady(caseUIClient);
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // Before the client result arrives there is no presenter, and no state is saved.
        if (presenter != null) {
            presenter.saveState();
        }
    }

    @CallSuper
    @Override
    public void onResume() { }

    @CallSuper
    @Override
    public void onDestroy() { }

    @CallSuper
    @Override
    public void finish() {
        // The presenter is released from the manager here; onDestroy leaves it in place.
        if (presenterManager != null) {
            presenterManager.destroyPresenter(presenterClass);
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @SuppressWarnings("unchecked")
    private void onCaseUIClientReady(@NonNull CaseUIClient uiClient) {
        final CaseUIClientImpl client = ((CaseUIClientImpl) uiClient);
        presenterManager = client.getPresenterManager();
        // The unchecked cast relies on the manager returning an instance of presenterClass.
        presenter = (P) presenterManager.getPresenter(client, presenterClass);
        onPresenterCreated(presenter);
    }

    abstract public void onPresenterCreated(@NonNull P presenter);
}
