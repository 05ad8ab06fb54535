/*
 * Inflates two generated data-binding classes under Robolectric and checks what the generated code
 * does with them. The static inflate must return the *BindingImpl subclass. A variable that is set
 * and then flushed must drive the root's visibility. Included layouts and views with ids must
 * become fields, and each included binding must be registered on its own root.
 */
package com.pelranex.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Inflates data-binding layouts through their binding classes, so the layout tag is looked up in
 * the app's mapper and the matching *BindingImpl is built.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBindingInflationTest {

    /**
     * Built from the Robolectric application when the field is initialised, so every test instance
     * has an inflater before its test body runs.
     */
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void theLoadingBindingShowsItsBarOnlyWhileLoading() {
        ViewLoadingBinding binding = ViewLoadingBinding.inflate(inflater);
        assertTrue(binding instanceof ViewLoadingBindingImpl);

        binding.setIsLoading(true);
        // Bindings are deferred until executePendingBindings, so each visibility check has to
        // follow it; a null isLoading is treated as not loading and gives GONE.
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, binding.getRoot().getVisibility());

        binding.setIsLoading(null);
        binding.executePendingBindings();
        assertEquals(View.GONE, binding.getRoot().getVisibility());
    }

    @Test
    public void includedLayoutsComeWithTheirOwnBindingsAndViewsWithIdsAreMapped() {
        ItemStoreConstraintBinding binding = ItemStoreConstraintBinding.inflate(inflater);

        assertNotNull(binding.voilaButtonSection);
        assertNotNull(binding.voilaShopButton);
        assertNotNull(binding.storeShopButton);
        // The included layout's field is a binding object in its own right, and
        // DataBindingUtil.getBinding on that layout's root returns this same object.
        assertSame(binding.voilaShopButton, DataBindingUtil.getBinding(binding.voilaShopButton.getRoot()));
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
    }
}
