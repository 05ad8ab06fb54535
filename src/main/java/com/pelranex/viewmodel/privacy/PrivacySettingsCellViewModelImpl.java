/*
 * Builds a privacy settings cell from a Context. In one transaction, build makes the title and
 * content labels from the context strings and sets the choices to the localized off and on
 * strings, in that order. It also copies the selected index and the identifier, wires a
 * SelectAction, and returns this same instance. Picking an option first stores the new index on
 * the cell, then calls the context's own callback, if there is one.
 */
package com.pelranex.viewmodel.privacy;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.viewmodel.factory.ViewModelFactory;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.core.LocalizedString;
import com.pelranex.factory.ComponentFactory;
import com.pelranex.viewmodel.components.ItemActionImpl;

import edu.umd.cs.findbugs.annotations.ReturnValuesAreNonnullByDefault;

import java.util.Arrays;
import java.util.Objects;

import javax.annotation.Nonnull;

@FieldsAndParametersAreNonnullByDefault
@ReturnValuesAreNonnullByDefault
public class PrivacySettingsCellViewModelImpl extends PrivacySettingsCellViewModelBase
		implements ViewModelFactory<PrivacySettingsCellViewModel, PrivacySettingsCellViewModel.Context> {

	private final LocalizedStringSource stringSource;

	public PrivacySettingsCellViewModelImpl(LocalizedStringSource stringSource) {
		this.stringSource = stringSource;
	}

	@Override
	public PrivacySettingsCellViewModel build(PrivacySettingsCellViewModel.Context context) {
		startTransaction()
		.title(ComponentFactory.buildLabel(context.getTitle()))
		.content(ComponentFactory.buildLabel(context.getContent()))
		.choices(Arrays.asList(stringSource.get(LocalizedString.PRIVACY_SETTINGS_OFF), stringSource.get(LocalizedString.PRIVACY_SETTINGS_ON)))
		.selectedChoice(context.getSelectedChoice())
		.identifier(context.getIdentifier())
		.selectOptionAction(createSelectAction(context))
		.apply();

		return this;
	}

	private ItemActionImpl<Integer, PrivacySettingsCellViewModelImpl> createSelectAction(Context context) {
		return new SelectAction(context, this);
	}

	@Override
	public boolean hasEqualContent(@Nonnull Object otherObject) {
		if (otherObject instanceof PrivacySettingsCellViewModelImpl) {
			// Content equality looks only at the title text, so two cells with the same title but
			// different content or selection count as equal.
			return Objects.equals(this.getTitle().getText(), (((PrivacySettingsCellViewModelImpl)otherObject).getTitle()).getText());
		}
		return false;
	}

	private static class SelectAction extends ItemActionImpl<Integer, PrivacySettingsCellViewModelImpl> {
		private final PrivacySettingsCellViewModel.Context context;

		public SelectAction(PrivacySettingsCellViewModel.Context context, PrivacySettingsCellViewModelImpl viewModel) {
			super(viewModel);

			this.context = context;
		}

		@Override
		protected void perform(@Nonnull PrivacySettingsCellViewModelImpl viewModel, Integer selectedChoice) {
			// Stored before the callback runs, so the callback sees the cell already updated.
			viewModel.setSelectedChoice(selectedChoice);

			if (context.getSelectAction() != null) {
				context.getSelectAction().perform(selectedChoice);
			}
		}
	}
}
