package com.pelranex.checkout.timeslot;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.SpinnerAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Wraps another spinner adapter and puts a placeholder row at position 0, so every wrapped index
 * is shifted by EXTRA; a position of 3 here reads item 2 of the wrapped adapter.
 */
public class NothingSelectedSpinnerAdapter implements SpinnerAdapter, ListAdapter {
    protected static final int EXTRA = 1;
    protected SpinnerAdapter adapter;
    protected LayoutInflater layoutInflater;
    protected int nothingSelectedLayout;
    protected int nothingSelectedDropdownLayout;
    protected Context context;

    public NothingSelectedSpinnerAdapter( SpinnerAdapter spinnerAdapter, int nothingSelectedLayout, Context context) {
        this.adapter = spinnerAdapter;
        this.context = context;
        this.nothingSelectedLayout = nothingSelectedLayout;
        // -1 marks that no dropdown placeholder layout was given; no constructor here sets another
        // value, so the dropdown placeholder is always an empty View.
        this.nothingSelectedDropdownLayout = -1;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override 
    public final View getView(int position, View convertView, ViewGroup parent) {
            // This provides the View for the Selected Item in the Spinner, not
            // the dropdown (unless dropdownView is not set).
            if (position == 0) {
                    return getNothingSelectedView(parent);
            }
            // Passing null instead of convertView makes the wrapped adapter inflate a fresh view
            // every time, because a recycled view might be the placeholder.
            return adapter.getView(position - EXTRA, null, parent); // Could re-use
                                                                                                                            // the convertView if
                                                                                                                            // possible, use
                                                                                                                            // setTag...
    }

    /**
     * Override this method to set the View to show for the Spinner when the selection is empty
     * @return The nothingSelected view for the Spinner (not the dropdown)
     */
    protected View getNothingSelectedView(ViewGroup parent) {
        // The layout is inflated through data binding, so nothingSelectedLayout has to be a
        // data-binding layout for getRoot to give a view.
        ViewDataBinding binding = DataBindingUtil.inflate(layoutInflater, nothingSelectedLayout, parent, false);
        return binding.getRoot();
    }

    @Override 
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
             if (position == 0) {
                   // Position 0 in the dropdown still needs a View, so an empty one stands in when
                   // there is no placeholder layout.
                   return nothingSelectedDropdownLayout == -1 // Layout-xml was not passed to constructor
                           ? new View(context) // Use empty view.
                           : getNothingSelectedDropdownView(parent);
             }
             // Could re-use the convertView if possible. Use setTag...
             return adapter.getDropDownView(position - EXTRA, null, parent); 
    }
    
    /**
     * Override this method to set the View to show in the dropdown
     */
    protected View getNothingSelectedDropdownView(ViewGroup parent) {
        return layoutInflater.inflate(nothingSelectedDropdownLayout, parent, false);
    }

    @Override
    public int getCount() {
            int count = adapter.getCount();
            // An empty wrapped adapter yields 0 rather than 1, so the spinner shows no lone
            // placeholder row; three items give a count of 4.
            return count == 0 ? 0 : count + EXTRA;
    }

    @Override
    public Object getItem(int i) {
            // The placeholder row has no item behind it, so position 0 returns null.
            return i == 0 ? null : adapter.getItem(i - EXTRA);
    }

    @Override
    public long getItemId(int i) {
            // Position 0 gets the id -1 (0 - EXTRA), which keeps it apart from the wrapped
            // adapter's ids as long as those are never negative.
            return i >= EXTRA ? adapter.getItemId(i - EXTRA) : i - EXTRA;
    }

    @Override
    public boolean hasStableIds() {
            return adapter.hasStableIds();
    }

    @Override 
    public boolean isEmpty() {
           // This follows the wrapped adapter, which agrees with getCount because the placeholder
           // is dropped when nothing is wrapped.
           return adapter.isEmpty();
    }

    @Override
    public int getViewTypeCount() {
            // Only one view type is reported, so the placeholder and the wrapped rows share a
            // recycling pool; that is why getView never reuses convertView.
            return 1;
    }

    @Override
    public int getItemViewType(int position) {
            return 0;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
            adapter.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
    }


    /**
     * Returns false because the placeholder row is disabled, as isEnabled shows.
     */
    @Override
    public boolean areAllItemsEnabled() {
            return false;
    }

    @Override
    public boolean isEnabled(int position) {
            // The placeholder cannot be picked from the dropdown; every other row is enabled.
            return position != 0;
    }
}
