/*
 * Binds the fragment_profile_address views for FragmentProfileAddressBinding and fills in their
 * fixed texts and hints. The public constructor has mapBindings walk the view tree into a 28-slot
 * array. Slots 0 to 13 are views found by their binding tags, slots 14 to 27 come from the
 * sViewsWithIds table, and the private constructor casts each slot into a superclass field. With
 * no variables or observable fields, one dirty bit, 0x1, drives all the work: invalidateAll sets
 * it in the constructor, and executeBindings clears it and writes every localized string.
 */
package com.pelranex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelranex.R;

public class FragmentProfileAddressBindingImpl extends FragmentProfileAddressBinding {

  /**
   * Null, so mapBindings resolves no included layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps a view id to its slot for views that are found by id rather than by tag. The numbering
   * starts at 14 because the tagged views take slots 0 to 13.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Each slot here must match the index read in the private constructor; for example,
    // til_address is put at 22, and bindings[22] becomes tilAddress.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.empty_view, 14);
    sViewsWithIds.put(R.id.icon, 15);
    sViewsWithIds.put(R.id.til_address_type, 16);
    sViewsWithIds.put(R.id.address_type_separator, 17);
    sViewsWithIds.put(R.id.address_container, 18);
    sViewsWithIds.put(R.id.til_address_name, 19);
    sViewsWithIds.put(R.id.til_first_name, 20);
    sViewsWithIds.put(R.id.til_last_name, 21);
    sViewsWithIds.put(R.id.til_address, 22);
    sViewsWithIds.put(R.id.til_city, 23);
    sViewsWithIds.put(R.id.til_postal_code, 24);
    sViewsWithIds.put(R.id.til_country, 25);
    sViewsWithIds.put(R.id.til_province, 26);
    sViewsWithIds.put(R.id.til_phone_number, 27);
  }

  public FragmentProfileAddressBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size is 28, one more than the highest slot used (27), so every index the private
    // constructor reads lies inside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
  }
  private FragmentProfileAddressBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 is the local field count, since nothing observable is registered. Each cast must match
    // the view type at that slot, or construction fails with ClassCastException.
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[2]
      , (android.widget.LinearLayout) bindings[18]
      , (android.widget.Button) bindings[13]
      , (android.widget.TextView) bindings[1]
      , (android.view.View) bindings[17]
      , (android.widget.LinearLayout) bindings[14]
      , (android.widget.EditText) bindings[7]
      , (android.widget.EditText) bindings[4]
      , (android.widget.AutoCompleteTextView) bindings[3]
      , (android.widget.EditText) bindings[8]
      , (android.widget.AutoCompleteTextView) bindings[10]
      , (android.widget.EditText) bindings[5]
      , (android.widget.EditText) bindings[6]
      , (android.widget.EditText) bindings[12]
      , (android.widget.EditText) bindings[9]
      , (android.widget.AutoCompleteTextView) bindings[11]
      , (android.widget.ImageView) bindings[15]
      , (android.widget.ScrollView) bindings[0]
      , (com.google.android.material.textfield.TextInputLayout) bindings[22]
      , (com.google.android.material.textfield.TextInputLayout) bindings[19]
      , (com.google.android.material.textfield.TextInputLayout) bindings[16]
      , (com.google.android.material.textfield.TextInputLayout) bindings[23]
      , (com.google.android.material.textfield.TextInputLayout) bindings[25]
      , (com.google.android.material.textfield.TextInputLayout) bindings[20]
      , (com.google.android.material.textfield.TextInputLayout) bindings[21]
      , (com.google.android.material.textfield.TextInputLayout) bindings[27]
      , (com.google.android.material.textfield.TextInputLayout) bindings[24]
      , (com.google.android.material.textfield.TextInputLayout) bindings[26]
      );
    // Clears the tags that mapBindings used to find slots 0 to 13, so getTag on these views
    // returns null after construction.
    this.address.setTag(null);
    this.addressDelete.setTag(null);
    this.addressName.setTag(null);
    this.etAddress.setTag(null);
    this.etAddressName.setTag(null);
    this.etAddressType.setTag(null);
    this.etCity.setTag(null);
    this.etCountry.setTag(null);
    this.etFirstName.setTag(null);
    this.etLastName.setTag(null);
    this.etPhoneNumber.setTag(null);
    this.etPostalCode.setTag(null);
    this.etProvince.setTag(null);
    this.root.setTag(null);
    // Stores this binding on the root view so the library can look it up from that view later.
    setRootTag(root);
    // Marks everything dirty and schedules the first pass, so the texts and hints appear without
    // the caller asking.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns the flag rather than OR-ing it, because 0x1 is the only bit in use. The field
        // starts as all ones, which also counts as pending.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Returns true from construction until executeBindings takes the flag, and again after each
   * invalidateAll.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout declares no variables, so nothing is stored and true is returned for any id.
    boolean variableSet = true;
      return variableSet;
  }

  /**
   * Never asks for a rebind: with a local field count of 0, no observable is registered to report
   * changes.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }





  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are read and cleared together under the lock, while the views are written outside
    // it. An invalidateAll that arrives mid-pass therefore sets the bit again and causes one more
    // pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {

      // These three are texts set through TextViewBindingAdapter.setText, which skips the update
      // when the text is unchanged; the ten lines after them set hints directly on the fields.
      TextViewBindingAdapter.setText(this.address, com.dralanor.circumflex.android.LocalizedStringBindingAdapter.convertLocalizedString(com.pelranex.core.LocalizedString.USER_PROFILE_ADDRESS_ENTER_ADDRESS_DESC));
      TextViewBindingAdapter.setText(this.addressDelete, com.dralanor.circumflex.android.LocalizedStringBindingAdapter.convertLocalizedString(com.pelranex.core.LocalizedString.ACTION_DELETE));
      TextViewBindingAdapter.setText(this.addressName, com.dralanor.circumflex.android.LocalizedStringBindingAdapter.convertLocalizedString(com.pelranex.core.LocalizedString.USER_PROFILE_ADDRESS_ENTER_ADDRESS));
      this.etAddress.setHint(com.dralanor.circumflex.android.LocalizedStringBindingAdapter.convertLocalizedString(com.pelranex.core.LocalizedString.USER_PROFILE_ADDRESS));
      this.etAddressName.setHint(com.dralanor.circumflex.android.LocalizedStringBindingAdapter.convertLocalizedString(com.pelranex.core.LocalizedString.USER_PROFILE_ADDRESS_NAME));
      this.etAddressType.setHint(com.dralanor.circumflex.android.LocalizedStringBindingAdapter.convertLocalizedString(com.pelranex.core.LocalizedString.USER_PROFILE_ADDRESS_SET_AS));
      this.etCity.setHint(com.dralanor.circumflex.android.LocalizedStringBindingAdapter.convertLocalizedString(com.pelranex.core.LocalizedString.USER_PROFILE_ADDRESS_CITY));
      this.etCountry.setHint(com.dralanor.circumflex.android.LocalizedStringBindingAdapter.convertLocalizedString(com.pelranex.core.LocalizedString.USER_PROFILE_ADDRESS_COUNTRY));
      this.etFirstName.setHint(com.dralanor.circumflex.android.LocalizedStringBindingAdapter.convertLocalizedString(com.pelranex.core.LocalizedString.USER_PROFILE_FIRST_NAME));
      this.etLastName.setHint(com.dralanor.circumflex.android.LocalizedStringBindingAdapter.convertLocalizedString(com.pelranex.core.LocalizedString.USER_PROFILE_LAST_NAME));
      this.etPhoneNumber.setHint(com.dralanor.circumflex.android.LocalizedStringBindingAdapter.convertLocalizedString(com.pelranex.core.LocalizedString.USER_PROFILE_ADDRESS_PHONE_NUMBER));
      this.etPostalCode.setHint(com.dralanor.circumflex.android.LocalizedStringBindingAdapter.convertLocalizedString(com.pelranex.core.LocalizedString.USER_PROFILE_POSTAL_CODE));
      this.etProvince.setHint(com.dralanor.circumflex.android.LocalizedStringBindingAdapter.convertLocalizedString(com.pelranex.core.LocalizedString.USER_PROFILE_ADDRESS_PROVINCE));
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
