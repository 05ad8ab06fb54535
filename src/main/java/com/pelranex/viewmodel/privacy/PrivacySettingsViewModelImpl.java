/*
 * Builds a privacy settings screen with three choice cells (stability, performance and usage
 * monitoring) and a save button. The build method first reads an immediate-mode flag from the
 * route, then sets the title and save button. On attach it creates the grid from the first
 * combined value of the three stored authorization statuses, and enables the save button only if
 * all three are defined. In immediate mode each cell selection is written straight to the privacy
 * settings and the save button is hidden. Otherwise a selection only re-checks whether every cell
 * has a choice, and tapping save writes all three and reports done to the navigation delegate. The
 * flag must be set before the save button and the cells are created, since both read it.
 */
package com.pelranex.viewmodel.privacy;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;
import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHConsumer2;
import com.dralanor.scratch.core.event.SCRATCHObservableCombineLatest;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.dralanor.scratch.viewmodel.components.control.action.ActionImpl;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModelBase;
import com.dralanor.scratch.viewmodel.factory.ViewModelFactory;
import com.dralanor.scratch.viewmodel.factory.ViewModelsFactory;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.core.LocalizedString;
import com.pelranex.movetoscratch.privacy.SCRATCHPrivacySettingAuthorizationStatus;
import com.pelranex.movetoscratch.privacy.SCRATCHPrivacySettings;
import com.pelranex.viewmodel.ComparableViewModel;
import com.pelranex.viewmodel.attach.AttachDetachHelper;
import com.pelranex.viewmodel.components.ItemActionImpl;
import com.pelranex.viewmodel.components.grid.GridSectionViewModel;
import com.pelranex.viewmodel.components.grid.GridSectionViewModelBase;
import com.pelranex.viewmodel.components.grid.GridViewModelBase;

import edu.umd.cs.findbugs.annotations.ReturnValuesAreNonnullByDefault;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
@ReturnValuesAreNonnullByDefault
public class PrivacySettingsViewModelImpl extends PrivacySettingsViewModelBase implements ViewModelFactory<PrivacySettingsViewModel,SCRATCHRoute>{

    /**
     * Identifier of the one grid section that createGrid builds.
     */
    public static final String PRIVACY_SETTINGS_SECTION = "PRIVACY_SETTINGS_SECTION";
    private final SCRATCHPrivacySettings privacySettings;
    private final ViewModelsFactory viewModelsFactory;
    private final LocalizedStringSource localizedStringSource;

    /**
     * Assigned by createSaveButton during build; until then it is null, and both save-button
     * update methods skip their work.
     */
    private @Nullable ButtonViewModelBase saveButton;
    /**
     * Set at the start of build. When true, each cell writes its choice at once and the save
     * button is hidden; when false, choices are kept in the cells until save is tapped.
     */
    private boolean inEditMode = false;
    /**
     * These three cells are replaced each time the grid is built and stay null until the first
     * combined status value arrives, so every reader checks them for null.
     */
    private @Nullable PrivacySettingsCellViewModel stabilityCell;
    private @Nullable PrivacySettingsCellViewModel performanceCell;
    private @Nullable PrivacySettingsCellViewModel usageCell;

    public PrivacySettingsViewModelImpl(SCRATCHPrivacySettings privacySettings,
                                           ViewModelsFactory viewModelsFactory,
                                           LocalizedStringSource localizedStringSource) {
        this.privacySettings = privacySettings;
        this.viewModelsFactory = viewModelsFactory;
        this.localizedStringSource = localizedStringSource;
    }

    @Override
    @Nonnull
    public PrivacySettingsViewModel build(SCRATCHRoute route) {

        // A missing parameter defaults to "false". Boolean.parseBoolean is true only for "true" in
        // any letter case, so a value like "1" or "yes" gives false. This must run before
        // createSaveButton below, which reads the flag.
        inEditMode = Boolean.parseBoolean(SCRATCHStringUtils.defaultString(route.getParam("privacyImmediateMode"), "false"));

        // Title and save button are applied together in one transaction; createSaveButton also
        // stores the button in saveButton.
        startTransaction()
                .title(localizedStringSource.get(LocalizedString.PRIVACY_SETTINGS_TITLE))
                .bottomActionButton(createSaveButton())
                .apply();

        AttachDetachHelper.
                setup().
                with(this);

        return this;

    }

    @Override
    public void onAttach(SCRATCHSubscriptionManager subscriptionManager) {
        super.onAttach(subscriptionManager);
        // buildGrid subscribes through subscriptionManager(), so it runs after the base attach
        // step. Each attach builds a fresh grid with new cells.
        buildGrid();
    }

    private void buildGrid() {
        // Each addObservable returns a typed slot that later reads that observable's value back
        // out of the combined Object[] array.
        SCRATCHObservableCombineLatest.Builder builder = new SCRATCHObservableCombineLatest.Builder();

        SCRATCHObservableCombineLatest.TypedValue<SCRATCHPrivacySettingAuthorizationStatus> stability = builder.addObservable(privacySettings.allowStabilityMonitoring());
        SCRATCHObservableCombineLatest.TypedValue<SCRATCHPrivacySettingAuthorizationStatus> performance = builder.addObservable(privacySettings.allowPerformanceMonitoring());
        SCRATCHObservableCombineLatest.TypedValue<SCRATCHPrivacySettingAuthorizationStatus> usage = builder.addObservable(privacySettings.allowUsageMonitoring());

        // first() keeps only the first combined value, so later status changes do not rebuild the
        // grid and overwrite what the user has picked. The view model is passed as the consumer's
        // second argument.
        builder.build().first().subscribe(subscriptionManager(), this, handleAuthorizationStatuses(stability, performance, usage));
    }

    /**
     * Returns a static consumer class that receives the view model as an argument rather than
     * capturing it.
     */
    private SCRATCHConsumer2<Object[], PrivacySettingsViewModelImpl> handleAuthorizationStatuses(final SCRATCHObservableCombineLatest.TypedValue<SCRATCHPrivacySettingAuthorizationStatus> stability,
                                                                                                 final SCRATCHObservableCombineLatest.TypedValue<SCRATCHPrivacySettingAuthorizationStatus> performance,
                                                                                                 final SCRATCHObservableCombineLatest.TypedValue<SCRATCHPrivacySettingAuthorizationStatus> usage) {



        return new AuthorizationStatusConsumer(stability, performance, usage);

    }


    /**
     * Called with the statuses loaded from the settings. The button becomes enabled only when none
     * is UNDEFINED; nothing happens if no button has been built.
     */
    private void updateSaveButtonState(SCRATCHPrivacySettingAuthorizationStatus stabilityStatus,
                                       SCRATCHPrivacySettingAuthorizationStatus performanceStatus,
                                       SCRATCHPrivacySettingAuthorizationStatus usageStatus) {
        if (saveButton != null) {
          saveButton.setIsEnabled(allDefined(
                              Arrays.asList(stabilityStatus, performanceStatus, usageStatus)));
        }
    }

    /**
     * True only when no entry equals UNDEFINED. For example, (ALLOWED, DENIED, UNDEFINED) gives
     * false and (ALLOWED, DENIED, DENIED) gives true. An empty list would give true, but every
     * caller passes three entries.
     */
    private Boolean allDefined(List<SCRATCHPrivacySettingAuthorizationStatus> statuses) {

        return Stream.of(statuses).allMatch(new Predicate<SCRATCHPrivacySettingAuthorizationStatus>() {
            @Override
            public boolean test(SCRATCHPrivacySettingAuthorizationStatus value) {
                return value != SCRATCHPrivacySettingAuthorizationStatus.UNDEFINED;
            }
        });
    }

    /**
     * The same cell list is given both to the grid and to its single ITEMS section, identified by
     * PRIVACY_SETTINGS_SECTION.
     */
    private GridViewModelBase createGrid(SCRATCHPrivacySettingAuthorizationStatus stabilityStatus,
                                         SCRATCHPrivacySettingAuthorizationStatus performanceStatus,
                                         SCRATCHPrivacySettingAuthorizationStatus usageStatus) {

        GridViewModelBase.Builder builder = GridViewModelBase.builder();

        List<ComparableViewModel> cells = createCells(stabilityStatus, performanceStatus, usageStatus);
        GridSectionViewModelBase section = GridSectionViewModelBase.builder()
                .type(GridSectionViewModel.Type.ITEMS)
                .cells(cells)
                .identifier(PRIVACY_SETTINGS_SECTION)
                .build();
        builder.cells(cells);
        builder.sections(Collections.<GridSectionViewModel>singletonList(section));
        return builder.build();
    }

    /**
     * Cells are created in a fixed order (stability, performance, usage), and each is also stored
     * in its field so the save logic can later read its selected choice.
     */
    private List<ComparableViewModel> createCells(SCRATCHPrivacySettingAuthorizationStatus stabilityStatus,
                                                         SCRATCHPrivacySettingAuthorizationStatus performanceStatus,
                                                         SCRATCHPrivacySettingAuthorizationStatus usageStatus) {

        List<ComparableViewModel> result = new ArrayList<>();

        stabilityCell = viewModelsFactory.getViewModel(PrivacySettingsCellViewModel.class,
                                                           getContextForStability(stabilityStatus));
        performanceCell = viewModelsFactory.getViewModel(PrivacySettingsCellViewModel.class,
                                                         getPerformanceContext(performanceStatus));
        usageCell = viewModelsFactory.getViewModel(PrivacySettingsCellViewModel.class,
                                                     getContextForUsage(usageStatus));

        result.add(stabilityCell);
        result.add(performanceCell);
        result.add(usageCell);

        return result;
    }



    /**
     * Shared by the three context getters. The status becomes the cell's integer choice, and
     * authorizationType ("STABILITY", "PERF" or "USAGE") becomes the cell identifier.
     */
    private PrivacySettingsCellViewModel.Context getContext(
            SCRATCHPrivacySettingAuthorizationStatus status,
            String title,
            String description,
            ItemActionImpl<Integer,PrivacySettingsViewModelImpl> action,
            String authorizationType) {

        PrivacySettingsCellViewModel.Context context = new PrivacySettingsCellViewModel.Context();

        context.setTitle(title);
        context.setContent(description);
        context.setSelectAction(action);
        context.setSelectedChoice(choiceFromStatus(status));
        context.setIdentifier(authorizationType);

        return context;
    }

    private PrivacySettingsCellViewModel.Context getContextForUsage(SCRATCHPrivacySettingAuthorizationStatus  status) {

        // In immediate mode a selection updates the usage setting right away; otherwise it only
        // re-checks the save button.
        ItemActionImpl<Integer,PrivacySettingsViewModelImpl>  action = inEditMode ? getUpdateUsageAction() : getSelectionAction();

        return getContext(status,
                          localizedStringSource.get(LocalizedString.PRIVACY_SETTINGS_USAGE_TITLE),
                          localizedStringSource.get(LocalizedString.PRIVACY_SETTINGS_USAGE_DESCRIPTION),
                          action,
                          "USAGE");
    }

    /**
     * perform receives the view model passed to the action's constructor and converts the chosen
     * integer, so 0 stores DENIED, 1 stores ALLOWED and anything else stores UNDEFINED.
     */
    private ItemActionImpl<Integer,PrivacySettingsViewModelImpl> getUpdateUsageAction() {

        return new ItemActionImpl<Integer, PrivacySettingsViewModelImpl>(this) {

            @Override
            protected void perform(@Nonnull PrivacySettingsViewModelImpl viewModel, Integer data) {
                viewModel.privacySettings.updateAllowUsageMonitoring(statusFromChoice(data));
            }
        };

    }
    private PrivacySettingsCellViewModel.Context getPerformanceContext(SCRATCHPrivacySettingAuthorizationStatus  status) {

        // Same choice as for usage: a direct write in immediate mode, otherwise the save-button
        // re-check.
        ItemActionImpl<Integer,PrivacySettingsViewModelImpl>  action = inEditMode ? getUpdatePerformanceAction() : getSelectionAction();

        return getContext(status,
                          localizedStringSource.get(LocalizedString.PRIVACY_SETTINGS_PERFORMANCE_TITLE),
                          localizedStringSource.get(LocalizedString.PRIVACY_SETTINGS_PERFORMANCE_DESCRIPTION),
                          action,
                          "PERF");
    }

    /**
     * Writes the converted choice to the performance setting as soon as the cell is selected.
     */
    private ItemActionImpl<Integer,PrivacySettingsViewModelImpl> getUpdatePerformanceAction() {

        return new ItemActionImpl<Integer, PrivacySettingsViewModelImpl>(this) {

            @Override
            protected void perform(@Nonnull PrivacySettingsViewModelImpl viewModel, Integer data) {
                viewModel.privacySettings.updateAllowPerformanceMonitoring(statusFromChoice(data));

            }
        };

    }

    private PrivacySettingsCellViewModel.Context getContextForStability(SCRATCHPrivacySettingAuthorizationStatus  status) {

        // Same choice as for the other two cells: a direct write in immediate mode, otherwise the
        // save-button re-check.
        ItemActionImpl<Integer,PrivacySettingsViewModelImpl>  action = inEditMode ? getUpdateStabilityAction() : getSelectionAction();


        return getContext(status,
                          localizedStringSource.get(LocalizedString.PRIVACY_SETTINGS_STABILITY_TITLE),
                          localizedStringSource.get(LocalizedString.PRIVACY_SETTINGS_STABILITY_DESCRIPTION),
                          action,
                          "STABILITY");
    }

    /**
     * Writes the converted choice to the stability setting as soon as the cell is selected.
     */
    private ItemActionImpl<Integer,PrivacySettingsViewModelImpl> getUpdateStabilityAction() {

        return new ItemActionImpl<Integer, PrivacySettingsViewModelImpl>(this) {

            @Override
            protected void perform(@Nonnull PrivacySettingsViewModelImpl viewModel, Integer data) {
                viewModel.privacySettings.updateAllowStabilityMonitoring((statusFromChoice(data)));
            }
        };

    }

    /**
     * Used outside immediate mode. The chosen value passed to perform is ignored; the check
     * re-reads all three cells' current choices instead.
     */
    private ItemActionImpl<Integer,PrivacySettingsViewModelImpl>  getSelectionAction() {

        return new ItemActionImpl<Integer, PrivacySettingsViewModelImpl>(this) {

            @Override
            protected void perform(@Nonnull PrivacySettingsViewModelImpl viewModel, Integer data) {
                viewModel.updateSaveButtonStateFromCells();
            }
        };

    }


    /**
     * Returns without change until all three cells and the button exist. For example, choices 1,
     * 0, -1 map to ALLOWED, DENIED, UNDEFINED, so the button is disabled.
     */
    private void updateSaveButtonStateFromCells() {

        if (stabilityCell == null || performanceCell == null || usageCell == null || saveButton == null) {
            return;
        }

        saveButton.setIsEnabled(allDefined(Arrays.asList(
                statusFromChoice(stabilityCell.getSelectedChoice()),
                statusFromChoice(performanceCell.getSelectedChoice()),
                statusFromChoice(usageCell.getSelectedChoice())
        )));

    }

    // 1 = allowed, 0 = denied, -1 = no choice made yet
    private int choiceFromStatus(SCRATCHPrivacySettingAuthorizationStatus status) {

        // Any status other than DENIED or ALLOWED, UNDEFINED included, falls to -1, which
        // statusFromChoice turns back into UNDEFINED.
        switch (status) {

            case DENIED:
                return 0;

            case ALLOWED:
                return 1;

            default:
                return -1;

        }
    }

    /**
     * In immediate mode the button is hidden and given no tap action. Otherwise it starts disabled
     * and is enabled later once all three statuses are defined.
     */
    private ButtonViewModelBase createSaveButton() {
        ButtonViewModelBase.Builder builder = ButtonViewModelBase.builder()
                                                    .title(localizedStringSource.get(LocalizedString.PRIVACY_SETTINGS_SAVE));

        if (inEditMode) {
            builder.isHidden(true);
        } else {
            builder.isEnabled(false);
            builder.tap(tapSaveButton());
        }

        saveButton = builder.build();

        return saveButton;
    }

    private ActionImpl<PrivacySettingsViewModelImpl> tapSaveButton() {

        return new TapSaveAction(this);
    }


    /**
     * The three settings are written only if the cells exist, but done is still sent to the
     * delegate when they do not. Nothing navigates if no delegate is set.
     */
    private void saveAndClose() {

        if (stabilityCell != null && performanceCell != null && usageCell != null) {
            Integer stabilityChoice = stabilityCell.getSelectedChoice();
            Integer performanceChoice = performanceCell.getSelectedChoice();
            Integer usageChoice = usageCell.getSelectedChoice();

            privacySettings.updateAllowStabilityMonitoring(statusFromChoice(stabilityChoice));
            privacySettings.updateAllowPerformanceMonitoring(statusFromChoice(performanceChoice));
            privacySettings.updateAllowUsageMonitoring(statusFromChoice(usageChoice));
        }

        PrivacySettingsNavigationDelegate navigationDelegate = getNavigationDelegate();

        if (navigationDelegate != null) {
            navigationDelegate.done();
        }
    }

    /**
     * The Integer is unboxed, so a null choice would throw NullPointerException. 0 gives DENIED, 1
     * gives ALLOWED, and any other value, such as -1 or 2, gives UNDEFINED.
     */
    private SCRATCHPrivacySettingAuthorizationStatus statusFromChoice(Integer choice) {
        if (choice.intValue() == 0) {

            return SCRATCHPrivacySettingAuthorizationStatus.DENIED;

        } else if (choice.intValue() == 1) {

            return SCRATCHPrivacySettingAuthorizationStatus.ALLOWED;

        }

        return SCRATCHPrivacySettingAuthorizationStatus.UNDEFINED;

    }

    @Override
    public void trackScreenView() {

    }

    /**
     * A static action that gets the view model through perform's argument and runs saveAndClose on
     * it.
     */
    private static class TapSaveAction extends ActionImpl<PrivacySettingsViewModelImpl> {

        public TapSaveAction(PrivacySettingsViewModelImpl viewModel) {

            super(viewModel);
        }

        @Override
        protected void perform(PrivacySettingsViewModelImpl viewModel) {
            viewModel.saveAndClose();
        }
    }

    /**
     * Holds the three slots created in buildGrid and receives the combined values together with
     * the view model to update.
     */
    private static class AuthorizationStatusConsumer implements SCRATCHConsumer2<Object[], PrivacySettingsViewModelImpl> {

        private final SCRATCHObservableCombineLatest.TypedValue<SCRATCHPrivacySettingAuthorizationStatus> stability;
        private final SCRATCHObservableCombineLatest.TypedValue<SCRATCHPrivacySettingAuthorizationStatus> performance;
        private final SCRATCHObservableCombineLatest.TypedValue<SCRATCHPrivacySettingAuthorizationStatus> usage;

        public AuthorizationStatusConsumer(SCRATCHObservableCombineLatest.TypedValue<SCRATCHPrivacySettingAuthorizationStatus> stability,
                                     SCRATCHObservableCombineLatest.TypedValue<SCRATCHPrivacySettingAuthorizationStatus> performance,
                                     SCRATCHObservableCombineLatest.TypedValue<SCRATCHPrivacySettingAuthorizationStatus> usage) {
            this.stability = stability;
            this.performance = performance;
            this.usage = usage;
        }

        @Override
        public void accept(Object[] values, PrivacySettingsViewModelImpl viewModel) {
            // Each slot picks its own status from the combined array, so the order of the array
            // does not matter here.
            SCRATCHPrivacySettingAuthorizationStatus stabilityStatus = stability.getFromArray(values);
            SCRATCHPrivacySettingAuthorizationStatus performanceStatus = performance.getFromArray(values);
            SCRATCHPrivacySettingAuthorizationStatus usageStatus = usage.getFromArray(values);

            // The new grid is set before the button state is updated; the button check uses these
            // statuses directly rather than the new cells.
            viewModel.setGrid(viewModel.createGrid(stabilityStatus, performanceStatus, usageStatus));

            viewModel.updateSaveButtonState(stabilityStatus, performanceStatus, usageStatus);

        }
    }
}
