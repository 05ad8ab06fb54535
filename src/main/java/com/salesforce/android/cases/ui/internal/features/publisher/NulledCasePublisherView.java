/*
 * Accepts every CasePublisherContract.View call and does nothing, returning null wherever a view
 * model is asked for, so a presenter can run with no screen attached.
 */
package com.salesforce.android.cases.ui.internal.features.publisher;

import androidx.fragment.app.FragmentManager;

import com.salesforce.android.cases.core.model.CaseField;
import com.salesforce.android.cases.ui.internal.features.publisher.viewmodel.CasePickListViewModel;
import com.salesforce.android.cases.ui.internal.features.publisher.viewmodel.CaseTextInputViewModel;

/**
 * View that ignores every call and provides no view models.
 */
public class NulledCasePublisherView implements CasePublisherContract.View {

    /**
     * Package-private, so only classes in this package can create one; it holds no state.
     */
    NulledCasePublisherView() {}

    /**
     * The presenter is not kept, so nothing calls back into it.
     */
    @Override
    public void setPresenter(CasePublisherContract.Presenter presenter) {}

    @Override
    public void setFragmentManager(FragmentManager fragmentManager) { }

    @Override
    public void showSendButton() {}

    @Override
    public void hideSendButton() {}

    @Override
    public void showDiscardDialog() {}

    @Override
    public void showGenericError() {}

    @Override
    public void showNetworkError() {}

    @Override
    public void showLoadingIndicator() {}

    @Override
    public void hideLoadingIndicator() {}

    @Override
    public void showCaseCreateErrorSnackbar() {}

    @Override
    public void dismissCaseCreateErrorSnackbar() {}

    @Override
    public void showCreatingCaseProgressDialog() {}

    @Override
    public void hideSendingCaseProgressDialog() {}

    @Override
    public void showCaseCreatedView() {}

    @Override
    public CaseTextInputViewModel addTextInputView(CaseField field) {
        // Returns null instead of a view model, so callers must check the result before using it
        // for the field.
        return null;
    }

    @Override
    public CasePickListViewModel addPickListView(CaseField field) {
        // Pick-list fields get null too, and nothing is added to any layout.
        return null;
    }

    @Override
    public void showCaseLayout() {}

    /**
     * Layout show and hide calls change nothing, so their order does not matter here.
     */
    @Override
    public void hideCaseLayout() {}
}
