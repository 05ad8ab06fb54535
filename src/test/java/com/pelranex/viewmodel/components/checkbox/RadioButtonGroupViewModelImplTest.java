/*
 * Checks that RadioButtonGroupViewModelImpl takes its selection from the checked button on build.
 * When an update brings a shorter list with none checked, it falls back to index 0, and it follows
 * a button checked directly afterwards, unchecking the others.
 */
package com.pelranex.viewmodel.components.checkbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelranex.helper.ViewModelHelper;

import org.junit.Test;

import java.util.Arrays;

public class RadioButtonGroupViewModelImplTest {

    @Test
    public void anUpdateWithAShorterListAndNoCheckedButtonSelectsTheFirst() {
        RadioButtonGroupViewModelImpl group = new RadioButtonGroupViewModelImpl();
        group.build(new RadioButtonGroupViewModel.Context().withRadioButtons(Arrays.asList(
                ViewModelHelper.RadioButton.create("a", false, null),
                ViewModelHelper.RadioButton.create("b", false, null),
                ViewModelHelper.RadioButton.create("c", true, null))));
        assertEquals(2, group.getSelectedIndex());

        RadioButtonViewModelBase first = ViewModelHelper.RadioButton.create("a", false, null);
        RadioButtonViewModelBase second = ViewModelHelper.RadioButton.create("b", false, null);
        group.update(new RadioButtonGroupViewModel.Context().withRadioButtons(Arrays.asList(first, second)));
        assertEquals(0, group.getSelectedIndex());

        // Checked through the button, not the group: the group must be watching the buttons of the
        // latest update, not the three it was built with.
        second.setIsChecked(true);
        assertEquals(1, group.getSelectedIndex());
        assertFalse(first.isChecked());
        assertTrue(second.isChecked());
    }
}
