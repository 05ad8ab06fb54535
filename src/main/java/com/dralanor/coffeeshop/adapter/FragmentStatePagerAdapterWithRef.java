/*
 * Pager adapter that remembers each live fragment by position. instantiateItem records the
 * fragment the base class returns, destroyItem forgets it, and getRegisteredFragment looks one up,
 * while subclasses still supply the pages and the count.
 */
package com.dralanor.coffeeshop.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public abstract class FragmentStatePagerAdapterWithRef extends FragmentStatePagerAdapter {
    /**
     * Holds an entry only between instantiateItem and destroyItem for that position.
     */
    private SparseArray<Fragment> registeredFragments = new SparseArray<>();

    public FragmentStatePagerAdapterWithRef(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removed before the base call, so the lookup stops returning the fragment before the base
        // class tears it down.
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    public Fragment getRegisteredFragment(int position) {
        // Returns null for a position that was never instantiated or has already been destroyed.
        return registeredFragments.get(position);
    }

}
