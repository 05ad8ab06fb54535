/*
 * Implements the case list view contract with methods that do nothing, so a caller can hold this
 * object in place of a real view instead of null.
 */
package com.salesforce.android.cases.ui.internal.features.caselist;

import android.content.Context;

import com.salesforce.android.cases.ui.internal.features.caselist.viewmodel.CaseListItemViewModel;
import com.salesforce.android.cases.ui.internal.features.caselist.viewmodel.CaseListViewModel;

/**
 * A no-op implementation of the view.
 */
public class NullCaseListContractView implements CaseListContract.View {
    /**
     * Package-private, so only code in this package can create one.
     */
    NullCaseListContractView() {
    }

    @Override
    public void showLoadingIndicator() {
    }

    @Override
    public void hideLoadingIndicator() {
    }

    @Override
    public void showRefreshingIndicator() {
    }

    @Override
    public void hideRefreshingIndicator() {
    }

    @Override
    public void showCreateCaseButton() {

    }

    @Override
    public void hideCreateCaseButton() {

    }

    @Override
    public void showCaseList(CaseListViewModel caseListViewModel) {
    }

    @Override
    public boolean isCaseListEmpty() {
        // Always reports an empty list, so callers that branch on emptiness take the empty path.
        return true;
    }

    @Override
    public void showEmptyView() {
    }

    @Override
    public void hideEmptyView() {
    }

    @Override
    public void showGenericErrorView() {
    }

    @Override
    public void showGenericErrorSnackbar() {

    }

    @Override
    public void showNetworkErrorView() {
    }

    @Override
    public void showNetworkErrorSnackbar() {

    }

    @Override
    public void showRefreshSnackbar() {

    }

    @Override
    public void setPresenter(CaseListContract.Presenter presenter) {

    }

    @Override
    public void updateListItem(CaseListItemViewModel item) {

    }

    @Override
    public void removeListItem(CaseListItemViewModel item) {

    }

    @Override
    public void insertListItem(CaseListItemViewModel item, int index) {

    }

    @Override
    public void showListItemRemovedSnackbar(CaseListItemViewModel item) {

    }

    @Override
    public void setTitle(String title) {

    }

    @Override
    public Context getContext() {
        // Returns null, so callers needing a Context must check for null before using it.
        return null;
    }
}
