/*
 * Drives the Lists screen tab: it shows the segmented control when the content provider says so
 * and maps the control's selected index to the tab content. Each showSegmentedControl emission
 * replaces the title, content and control in one transaction, resetting the content to LISTS.
 * update switches back to LISTS whenever the provider reports that the control is shown.
 */
package com.pelranex.viewmodel.shoppinglist.tab;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.core.LocalizedString;
import com.pelranex.viewmodel.components.segmented.TwoStateSegmentedControlViewModel;
import com.pelranex.viewmodel.components.segmented.TwoStateSegmentedControlViewModelImpl;
import com.pelranex.viewmodel.components.segmented.TwoStateSegmentedControlViewModelMeta;

import javax.annotation.Nonnull;

@FieldsAndParametersAreNonnullByDefault
public class ListTabViewModelImpl extends ListTabViewModelBase {

    private static final ListTabContent DEFAULT_CONTENT = ListTabContent.LISTS;

    private final LocalizedStringSource localizedStringSource;
    private final ListTabContentProvider listTabContentProvider;

    public ListTabViewModelImpl(ListTabContentProvider listTabContentProvider, LocalizedStringSource localizedStringSource) {
        this.listTabContentProvider = listTabContentProvider;
        this.localizedStringSource = localizedStringSource;

        listTabContentProvider.showSegmentedControl()
                .subscribe(subscriptionManager(), showSegmentedControl -> {
                    // isHidden is the inverse of the emitted flag. The new control starts at
                    // DEFAULT_CONTENT.ordinal(), so content and selection agree after this apply.
                    startTransaction()
                            .title(localizedStringSource.get(LocalizedString.SECTION_TITLE_LISTS))
                            .content(DEFAULT_CONTENT)
                            .segmentedControlViewModel(buildSegmentedControl(!showSegmentedControl))
                            .apply();
                });

        // The segmented control must already be set by the transaction above when this runs,
        // because the index is observed on the instance present at this point.
        getSegmentedControlViewModel()
                .observeOne(TwoStateSegmentedControlViewModelMeta.selectedItemIndex)
                .subscribe(subscriptionManager(), this, (selectedItemIndex, viewModel) -> {
                    // The index maps to an enum ordinal: 0 gives LISTS and 1 gives TADA. An index
                    // outside 0..1 would throw ArrayIndexOutOfBoundsException.
                    viewModel.setContent(ListTabContent.values()[selectedItemIndex]);
                });
    }

    @Override
    public void update(@Nonnull SCRATCHRoute route) {
        listTabContentProvider.showSegmentedControl().subscribe(subscriptionManager(), showSegmentedControl -> {
            if(showSegmentedControl) {
                ListTabContent tab = ListTabContent.LISTS;
                setContent(tab);
                // Selecting LISTS.ordinal(), which is 0, keeps the control in step with the
                // content just set.
                getSegmentedControlViewModel().setSelectedItemIndex(tab.ordinal());
            }
        });
    }

    @Override
    public void trackScreenView() {
    }

    private TwoStateSegmentedControlViewModel buildSegmentedControl(Boolean isHidden) {
        return TwoStateSegmentedControlViewModelImpl.builder()
                .firstItemLabel(localizedStringSource.get(LocalizedString.LIST_TAB_SEGMENTED_CONTROL_LISTS))
                .secondItemLabel(localizedStringSource.get(LocalizedString.LIST_TAB_SEGMENTED_CONTROL_TADA))
                .selectedItemIndex(DEFAULT_CONTENT.ordinal())
                .isHidden(isHidden)
                .build();
    }
}
