/*
 * Binds the same fragment_profile_address views as FragmentProfileAddressBindingImpl, with
 * identical slot numbers, casts, and text and hint writes. Any layout this class is created for
 * must therefore keep the same view ids, view types and tag order. mapBindings fills a 28-slot
 * array, and the private constructor hands the slots to the superclass. A single dirty bit set by
 * invalidateAll makes executeBindings write the localized strings once per pass.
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

public class FragmentProfileAddressBindingW800dpImpl extends FragmentProfileAddressBinding {

  /**
   * Null, so no included layout is resolved during mapping.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Lookup from view id to slot for views without a binding tag. Its slots start at 14 because
   * tagged views hold 0 to 13, and it must agree index for index with the casts below.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // For example, til_phone_number is put at 27, the highest slot, and bindings[27] is passed on
    // as tilPhoneNumber.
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

  public FragmentProfileAddressBindingW800dpImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size of 28 covers slots 0 to 27, and every index read in the private constructor
    // falls in that range.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
  }
  private FragmentProfileAddressBindingW800dpImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count is 0 because no observable field is tracked. A slot holding a view of
    // another type than its cast makes this throw ClassCastException.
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
    // Removes the binding tags used to locate slots 0 to 13, so these views carry no tag once
    // construction ends.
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
    // Records this binding on the root so it can be retrieved later from that view.
    setRootTag(root);
    // Sets the single bit and schedules a pass, so the strings are written without an explicit
    // call from the caller.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only bit, so it is assigned directly. The initial all-ones value of the field
        // likewise counts as pending until this runs.
        mDirtyFlags = 0x1L;
    }
    // Hands scheduling to the superclass instead of running executeBindings inline.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Returns true whenever the bit is set: after construction and after each invalidateAll, until
    // a pass clears it.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variable exists for this layout; any id is ignored and reported as set.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }





  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Swapping the flags to 0 under the lock before writing means an invalidation during the
    // writes is kept for a later pass rather than wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {

      // Texts go through TextViewBindingAdapter.setText, which skips equal text. The ten hint
      // calls that follow go straight to setHint on each field.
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
