/*
 * Runs ProductActionButtonViewModelImpl under Robolectric and checks how its icon, count badge and
 * label react to updateCount and updateLabel. It covers a button that shows its count and one that
 * does not. The helper builds both from the same empty and non-empty cart icons and the same green
 * "Add" label; only the count flag differs.
 */
package com.pelranex.viewmodel.components.productAction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dralanor.scratch.viewmodel.color.impl.ColorInt;
import com.pelranex.resources.PelranexImageResource;
import com.pelranex.viewmodel.product.ProductActionButtonLabelInformation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProductActionButtonViewModelImplTest {

    private static ProductActionButtonViewModelImpl button(boolean showsCount) {
        return new ProductActionButtonViewModelImpl(
                PelranexImageResource.ICON_ADD_TO_CART_EMPTY,
                PelranexImageResource.ICON_ADD_TO_CART_NOT_EMPTY,
                showsCount,
                new ProductActionButtonLabelInformation("Add", new ColorInt(0xFF00FF00), false),
                false);
    }

    @Test
    public void theIconAndTheCountFollowTheQuantityAlreadyIn() {
        ProductActionButtonViewModelImpl cart = button(true);
        assertEquals(PelranexImageResource.ICON_ADD_TO_CART_EMPTY, cart.getImage().getImageResource());
        assertTrue(cart.getCount().isHidden());

        cart.updateCount(3);
        assertEquals(PelranexImageResource.ICON_ADD_TO_CART_NOT_EMPTY, cart.getImage().getImageResource());
        assertEquals("3", cart.getCount().getText());
        assertFalse(cart.getCount().isHidden());

        // A null quantity counts as none: the icon goes back to the empty one and the count is
        // hidden.
        cart.updateCount(null);
        assertEquals(PelranexImageResource.ICON_ADD_TO_CART_EMPTY, cart.getImage().getImageResource());
        assertTrue(cart.getCount().isHidden());
    }

    @Test
    public void aButtonThatShowsNoCountKeepsItHiddenAndANewLabelKeepsItsColour() {
        ProductActionButtonViewModelImpl list = button(false);
        // The icon still follows the quantity when the count is not shown; only the badge stays
        // hidden.
        list.updateCount(2);
        assertTrue(list.getCount().isHidden());
        assertEquals(PelranexImageResource.ICON_ADD_TO_CART_NOT_EMPTY, list.getImage().getImageResource());

        // Only the text changes: the colour stays the one from the label information, 0xFF00FF00.
        list.updateLabel("Added");
        assertEquals("Added", list.getButtonText().getText());
        assertEquals(new ColorInt(0xFF00FF00), list.getButtonText().getTextColor());
    }
}
