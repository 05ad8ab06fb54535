/*
 * Defines the contract for one privacy settings row: title and content labels, a list of choices,
 * the selected choice index, and an action fired when an option is picked. The mutable Context
 * carries the raw title and content strings, an optional callback, the starting selection and the
 * identifier that a factory uses to build the row.
 */
package com.pelranex.viewmodel.privacy;

import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.viewmodel.ComparableViewModel;
import com.pelranex.viewmodel.ObservableViewModel;
import com.pelranex.viewmodel.components.ItemAction;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

public abstract class PrivacySettingsCellViewModel extends ComparableViewModel implements ObservableViewModel {

	@Nonnull
	public abstract LabelViewModel getTitle();

	@Nonnull
	public abstract LabelViewModel getContent();

	public abstract List<String> getChoices();

	public abstract Integer getSelectedChoice();

	public abstract ItemAction<Integer> getSelectOptionAction();
	
	@ParametersAreNonnullByDefault
	public static class Context {
			
		private String title, content;
		/**
		 * Optional caller callback; SelectAction invokes it only when it is non-null, after
		 * storing the new choice on the cell.
		 */
		private ItemAction<Integer> selectAction;
		/**
		 * -1 lies outside any valid choices index; the base class applies the same -1 default when
		 * selectedChoice is missing.
		 */
		private int selectedChoice = -1;
		private String identifier;
		
		public String getTitle() {
			return title;
		}
	
		public void setTitle(String title) {
			this.title = title;
		}
	
		public String getContent() {
			return content;
		}
	
		public void setContent(String content) {
			this.content = content;
		}
		
		public ItemAction<Integer> getSelectAction() {
			return selectAction;
		}
		
		public void setSelectAction(ItemAction<Integer> selectAction) {
			this.selectAction = selectAction;
		}
		
		public int getSelectedChoice() {
			return selectedChoice;
		}
		
		public void setSelectedChoice(int selectedChoice) {
			this.selectedChoice = selectedChoice;
		}
		
		public String getIdentifier() {
			return identifier;
		}
		
		public void setIdentifier(String identifier) {
			this.identifier = identifier;
		}
	}
}
