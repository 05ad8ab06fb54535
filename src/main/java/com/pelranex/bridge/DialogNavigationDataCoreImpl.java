/*
 * Holds the data for one dialog as a mutable model: id, image resource name, title, message,
 * buttons, extra string data and a dismiss flag. A nested button model is built the same way. A
 * Builder writes through the setters into one instance, and build() runs applyDefaults, which
 * fills only a null button list, extra map or flag. The copy constructor, newCopy and
 * Builder(value) all go through copyFrom. It gives the copy its own button list of new button
 * objects and its own HashMap, while the strings are shared. validateNonnull checks every field at
 * once and throws, naming all that are null.
 */
package com.pelranex.bridge;

import com.dralanor.scratch.core.SCRATCHMapBuilder;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHBuilderCheck;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderBoolean;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderEmptyList;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderEmptyMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

public class DialogNavigationDataCoreImpl implements DialogNavigationDataCore, SCRATCHMutableCopyable<DialogNavigationDataCore> {
    @Nonnull String dialogId;

    @Nonnull String imageResourceName;

    @Nonnull String title;

    @Nonnull String message;

    /**
     * setButtons and the Builder store the caller's list itself, so it is shared rather than
     * copied; only copyFrom makes a separate list.
     */
    @Nonnull List<DialogButtonNavigationDataCore> buttons;

    @Nonnull Map<String, String> extraData;

    /**
     * A boxed Boolean, so null can mean unset. applyDefaults fills it only in that case, so an
     * explicit false survives build().
     */
    @Nonnull Boolean handleActionAfterDismiss;

    /**
     * Starts empty and then copies every field from the source, deep for buttons and extraData. A
     * null source fails with a NullPointerException when copyFrom reads it.
     */
    public DialogNavigationDataCoreImpl(final DialogNavigationDataCore dialogNavigationDataCore) {
        this();
        copyFrom(dialogNavigationDataCore);
    }

    /**
     * Visible only within the package, so outside code gets instances from builder() or the copy
     * constructor.
     */
    DialogNavigationDataCoreImpl() {
    }

    @Override
    @Nonnull
    public String dialogId() {
        return this.dialogId;
    }

    @Override
    @Nonnull
    public String imageResourceName() {
        return this.imageResourceName;
    }

    @Override
    @Nonnull
    public String title() {
        return this.title;
    }

    @Override
    @Nonnull
    public String message() {
        return this.message;
    }

    /**
     * Returns the stored list itself, so changing it changes this model, including its equals and
     * hashCode results.
     */
    @Override
    @Nonnull
    public List<DialogButtonNavigationDataCore> buttons() {
        return this.buttons;
    }

    @Override
    @Nonnull
    public Map<String, String> extraData() {
        return this.extraData;
    }

    @Override
    @Nonnull
    public Boolean handleActionAfterDismiss() {
        return this.handleActionAfterDismiss;
    }

    public void setDialogId(@Nonnull final String dialogId) {
        this.dialogId = dialogId;
    }

    public void setImageResourceName(@Nonnull final String imageResourceName) {
        this.imageResourceName = imageResourceName;
    }

    public void setTitle(@Nonnull final String title) {
        this.title = title;
    }

    public void setMessage(@Nonnull final String message) {
        this.message = message;
    }

    public void setButtons(@Nonnull final List<DialogButtonNavigationDataCore> buttons) {
        this.buttons = buttons;
    }

    public void setExtraData(@Nonnull final Map<String, String> extraData) {
        this.extraData = extraData;
    }

    public void setHandleActionAfterDismiss(@Nonnull final Boolean handleActionAfterDismiss) {
        this.handleActionAfterDismiss = handleActionAfterDismiss;
    }

    /**
     * Equal only to an object of exactly this class with every field equal through the accessors.
     * Nulls compare equal to nulls because an instance can still be unset before applyDefaults.
     * Buttons are compared with List.equals, so their order matters.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final DialogNavigationDataCore dialogNavigationDataCore = (DialogNavigationDataCore) o;

        if (dialogId() != null ? !dialogId().equals(dialogNavigationDataCore.dialogId()) : dialogNavigationDataCore.dialogId() != null) return false;
        if (imageResourceName() != null ? !imageResourceName().equals(dialogNavigationDataCore.imageResourceName()) : dialogNavigationDataCore.imageResourceName() != null) return false;
        if (title() != null ? !title().equals(dialogNavigationDataCore.title()) : dialogNavigationDataCore.title() != null) return false;
        if (message() != null ? !message().equals(dialogNavigationDataCore.message()) : dialogNavigationDataCore.message() != null) return false;
        if (buttons() != null ? !buttons().equals(dialogNavigationDataCore.buttons()) : dialogNavigationDataCore.buttons() != null) return false;
        if (extraData() != null ? !extraData().equals(dialogNavigationDataCore.extraData()) : dialogNavigationDataCore.extraData() != null) return false;
        if (handleActionAfterDismiss() != null ? !handleActionAfterDismiss().equals(dialogNavigationDataCore.handleActionAfterDismiss()) : dialogNavigationDataCore.handleActionAfterDismiss() != null) return false;

        return true;
    }

    /**
     * Combines the seven field hashes in the same order as equals with the factor 31, a null
     * counting as 0, so equal objects give equal hashes. The result changes whenever a field or
     * the shared list or map changes.
     */
    @Override
    public int hashCode() {
        int result = dialogId() != null ? dialogId().hashCode() : 0;
        result = 31 * result + (imageResourceName() != null ? imageResourceName().hashCode() : 0);
        result = 31 * result + (title() != null ? title().hashCode() : 0);
        result = 31 * result + (message() != null ? message().hashCode() : 0);
        result = 31 * result + (buttons() != null ? buttons().hashCode() : 0);
        result = 31 * result + (extraData() != null ? extraData().hashCode() : 0);
        result = 31 * result + (handleActionAfterDismiss() != null ? handleActionAfterDismiss().hashCode() : 0);

        return result;
    }

    @Override
    public String toString() {
        return "DialogNavigationDataCore{" +
                "dialogId=" + this.dialogId +
                ", imageResourceName=" + this.imageResourceName +
                ", title=" + this.title +
                ", message=" + this.message +
                ", buttons=" + this.buttons +
                ", extraData=" + this.extraData +
                ", handleActionAfterDismiss=" + this.handleActionAfterDismiss +
                "}";
    }

    /**
     * Collects the name of every null field in declaration order and throws one
     * SCRATCHModelNullFieldException listing them all. For example, with title and buttons null
     * the message names title, then buttons. Otherwise it returns this unchanged.
     */
    @Nonnull
    public DialogNavigationDataCore validateNonnull() {
        final List<String> errors = new ArrayList<>();

        if (dialogId() == null) {
            errors.add("dialogId");
        }
        if (imageResourceName() == null) {
            errors.add("imageResourceName");
        }
        if (title() == null) {
            errors.add("title");
        }
        if (message() == null) {
            errors.add("message");
        }
        if (buttons() == null) {
            errors.add("buttons");
        }
        if (extraData() == null) {
            errors.add("extraData");
        }
        if (handleActionAfterDismiss() == null) {
            errors.add("handleActionAfterDismiss");
        }

        if (!errors.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(errors, ", "));
        }

        return this;
    }

    /**
     * Fills only the three fields that have a default provider and are still null. dialogId,
     * imageResourceName, title and message stay null if unset, which is what validateNonnull
     * reports.
     */
    public DialogNavigationDataCoreImpl applyDefaults() {
        if (buttons() == null) {
            // Each provider gets an options map built here; the buttons and extraData providers
            // get an empty one.
            SCRATCHMapBuilder builder = (SCRATCHMapBuilder.builder());
            setButtons(new SCRATCHDefaultProviderEmptyList().provide(List.class, builder.build()));
        }
        if (extraData() == null) {
            SCRATCHMapBuilder builder = (SCRATCHMapBuilder.builder());
            setExtraData(new SCRATCHDefaultProviderEmptyMap().provide(Map.class, builder.build()));
        }
        if (handleActionAfterDismiss() == null) {
            // The flag's provider receives the option value=true, and an unset
            // handleActionAfterDismiss takes whatever that provider returns.
            SCRATCHMapBuilder builder = (SCRATCHMapBuilder.builder().and("value", true));
            setHandleActionAfterDismiss(new SCRATCHDefaultProviderBoolean().provide(Boolean.class, builder.build()));
        }

        return this;
    }

    /**
     * Returns a new instance through the copy constructor, so changes to its buttons list or
     * extraData map do not reach this one.
     */
    @Override
    @Nonnull
    public DialogNavigationDataCoreImpl newCopy() {
        return new DialogNavigationDataCoreImpl(this);
    }
    /**
     * Builds a new ArrayList with a new DialogButtonNavigationDataCoreImpl copy of each element,
     * keeping order and null elements. A null list stays null, so applyDefaults can still replace
     * it later.
     */
    private List<DialogButtonNavigationDataCore> deepCopyjava_util_List_com_pelranex_bridge_DialogNavigationDataCore_DialogButtonNavigationDataCore_(java.util.List<com.pelranex.bridge.DialogNavigationDataCore.DialogButtonNavigationDataCore> value) {
        if (value == null) {
            return null;
        } else {
            List<DialogButtonNavigationDataCore> arrayList = new ArrayList<>();
            for (final DialogButtonNavigationDataCore e:value) {
                arrayList.add((e == null) ? null : (DialogButtonNavigationDataCore)new DialogButtonNavigationDataCoreImpl(e));
            }
            return arrayList;
        }
    }

    /**
     * Copies the entries into a new HashMap, keeping the same String keys and values, which are
     * immutable. The source's iteration order is not kept, and a null map stays null.
     */
    private Map<String, String> deepCopyjava_util_Map_java_lang_String__java_lang_String_(java.util.Map<java.lang.String,java.lang.String> value) {
        if (value == null) {
            return null;
        } else {
            Map<String, String> map = new HashMap<>();
            for (java.util.Map.Entry<java.lang.String,java.lang.String> e : value.entrySet()) {
                map.put(e.getKey(), (e.getValue() == null) ? null : e.getValue());
            }
            return map;
        }
    }

    /**
     * Overwrites all seven fields, nulls included, so copying an unbuilt source leaves this
     * unbuilt too. The strings and the flag are shared, while the list and map go through the
     * deep-copy helpers.
     */
    @Override
    public void copyFrom(@Nonnull final DialogNavigationDataCore dialogNavigationDataCore) {
        this.dialogId = dialogNavigationDataCore.dialogId();
        this.imageResourceName = dialogNavigationDataCore.imageResourceName();
        this.title = dialogNavigationDataCore.title();
        this.message = dialogNavigationDataCore.message();
        this.buttons = deepCopyjava_util_List_com_pelranex_bridge_DialogNavigationDataCore_DialogButtonNavigationDataCore_(dialogNavigationDataCore.buttons());
        this.extraData = deepCopyjava_util_Map_java_lang_String__java_lang_String_(dialogNavigationDataCore.extraData());
        this.handleActionAfterDismiss = dialogNavigationDataCore.handleActionAfterDismiss();
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Starts from a deep copy of value, so setting fields on the builder leaves value unchanged.
     */
    @Nonnull
    public static Builder builder(@Nonnull final DialogNavigationDataCore value) {
        return new Builder(value);
    }

    /**
     * Writes straight into one instance, and build() returns that instance, so every build() call
     * returns the same object and a setter called after build() changes the object already
     * returned. The check annotation lists exactly the four fields that applyDefaults cannot fill.
     */
    @SCRATCHBuilderCheck({
        "dialogId",
        "imageResourceName",
        "title",
        "message"
    })
    public static class Builder {
        private final DialogNavigationDataCoreImpl instance;

        public Builder() {
            this.instance = new DialogNavigationDataCoreImpl();
        }

        public Builder(@Nonnull final DialogNavigationDataCore dialogNavigationDataCore) {
            this.instance = new DialogNavigationDataCoreImpl(dialogNavigationDataCore);
        }

        public Builder dialogId(@Nonnull final String dialogId) {
            instance.setDialogId(dialogId);
            return this;
        }

        public Builder imageResourceName(@Nonnull final String imageResourceName) {
            instance.setImageResourceName(imageResourceName);
            return this;
        }

        public Builder title(@Nonnull final String title) {
            instance.setTitle(title);
            return this;
        }

        public Builder message(@Nonnull final String message) {
            instance.setMessage(message);
            return this;
        }

        // Stores the caller's list itself; a later addButtonsElement replaces it with a new list
        // instead of adding to it.
        public Builder buttons(@Nonnull final List<DialogButtonNavigationDataCore> buttons) {
            instance.setButtons(buttons);
            return this;
        }

        // Copies the current buttons, if any, into a new list and appends addValue, so a list
        // passed to buttons() is never changed. For example, buttons(a list of two) followed by
        // addButtonsElement(b) leaves that list at two and the model at three.
        public Builder addButtonsElement(@Nonnull final DialogButtonNavigationDataCore addValue) {
            final List<DialogButtonNavigationDataCore> newList = new ArrayList<>();

            if (instance.buttons() != null) {
                newList.addAll(instance.buttons());
            }
            newList.add(addValue);

            instance.setButtons(newList);
            return this;
        }

        public Builder extraData(@Nonnull final Map<String, String> extraData) {
            instance.setExtraData(extraData);
            return this;
        }

        public Builder handleActionAfterDismiss(@Nonnull final Boolean handleActionAfterDismiss) {
            instance.setHandleActionAfterDismiss(handleActionAfterDismiss);
            return this;
        }

        // Runs applyDefaults on the shared instance and returns it; it does not call
        // validateNonnull.
        @Nonnull
        public DialogNavigationDataCoreImpl build() {
            return instance.applyDefaults();
        }
    }

/**
 * Holds one dialog button with a title, actionId and buttonStyle, built and copied like the outer
 * model but with no defaults.
 */
public static class DialogButtonNavigationDataCoreImpl implements DialogButtonNavigationDataCore, SCRATCHMutableCopyable<DialogButtonNavigationDataCore> {
    @Nonnull String title;

    @Nonnull String actionId;

    @Nonnull ButtonStyleCore buttonStyle;

    /**
     * Copies the three fields from the source by reference, so both objects point at the same
     * buttonStyle.
     */
    public DialogButtonNavigationDataCoreImpl(final DialogButtonNavigationDataCore dialogButtonNavigationDataCore) {
        this();
        copyFrom(dialogButtonNavigationDataCore);
    }

    DialogButtonNavigationDataCoreImpl() {
    }

    @Override
    @Nonnull
    public String title() {
        return this.title;
    }

    @Override
    @Nonnull
    public String actionId() {
        return this.actionId;
    }

    @Override
    @Nonnull
    public ButtonStyleCore buttonStyle() {
        return this.buttonStyle;
    }

    public void setTitle(@Nonnull final String title) {
        this.title = title;
    }

    public void setActionId(@Nonnull final String actionId) {
        this.actionId = actionId;
    }

    public void setButtonStyle(@Nonnull final ButtonStyleCore buttonStyle) {
        this.buttonStyle = buttonStyle;
    }

    /**
     * Follows the same rules as the outer equals: an exact class match and a null-tolerant
     * comparison of the three fields.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final DialogButtonNavigationDataCore dialogButtonNavigationDataCore = (DialogButtonNavigationDataCore) o;

        if (title() != null ? !title().equals(dialogButtonNavigationDataCore.title()) : dialogButtonNavigationDataCore.title() != null) return false;
        if (actionId() != null ? !actionId().equals(dialogButtonNavigationDataCore.actionId()) : dialogButtonNavigationDataCore.actionId() != null) return false;
        if (buttonStyle() != null ? !buttonStyle().equals(dialogButtonNavigationDataCore.buttonStyle()) : dialogButtonNavigationDataCore.buttonStyle() != null) return false;

        return true;
    }

    /**
     * Uses the same field order and factor 31 as equals, so equal buttons hash alike.
     */
    @Override
    public int hashCode() {
        int result = title() != null ? title().hashCode() : 0;
        result = 31 * result + (actionId() != null ? actionId().hashCode() : 0);
        result = 31 * result + (buttonStyle() != null ? buttonStyle().hashCode() : 0);

        return result;
    }

    @Override
    public String toString() {
        return "DialogButtonNavigationDataCore{" +
                "title=" + this.title +
                ", actionId=" + this.actionId +
                ", buttonStyle=" + this.buttonStyle +
                "}";
    }

    /**
     * Throws one exception naming every null field among title, actionId and buttonStyle; for
     * example, with only actionId null the message names actionId.
     */
    @Nonnull
    public DialogButtonNavigationDataCore validateNonnull() {
        final List<String> errors = new ArrayList<>();

        if (title() == null) {
            errors.add("title");
        }
        if (actionId() == null) {
            errors.add("actionId");
        }
        if (buttonStyle() == null) {
            errors.add("buttonStyle");
        }

        if (!errors.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(errors, ", "));
        }

        return this;
    }

    /**
     * No field has a default, so this returns this unchanged and build() can return a button whose
     * fields are null.
     */
    public DialogButtonNavigationDataCoreImpl applyDefaults() {

        return this;
}

    @Override
    @Nonnull
    public DialogButtonNavigationDataCoreImpl newCopy() {
        return new DialogButtonNavigationDataCoreImpl(this);
    }

    /**
     * Overwrites all three fields, nulls included, with shallow copies.
     */
    @Override
    public void copyFrom(@Nonnull final DialogButtonNavigationDataCore dialogButtonNavigationDataCore) {
        this.title = dialogButtonNavigationDataCore.title();
        this.actionId = dialogButtonNavigationDataCore.actionId();
        this.buttonStyle = dialogButtonNavigationDataCore.buttonStyle();
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull final DialogButtonNavigationDataCore value) {
        return new Builder(value);
    }

    /**
     * Like the outer Builder, it writes into a single instance that every build() returns; its
     * check annotation lists all three fields.
     */
    @SCRATCHBuilderCheck({
        "title",
        "actionId",
        "buttonStyle"
    })
    public static class Builder {
        private final DialogButtonNavigationDataCoreImpl instance;

        public Builder() {
            this.instance = new DialogButtonNavigationDataCoreImpl();
        }

        public Builder(@Nonnull final DialogButtonNavigationDataCore dialogButtonNavigationDataCore) {
            this.instance = new DialogButtonNavigationDataCoreImpl(dialogButtonNavigationDataCore);
        }

        public Builder title(@Nonnull final String title) {
            instance.setTitle(title);
            return this;
        }

        public Builder actionId(@Nonnull final String actionId) {
            instance.setActionId(actionId);
            return this;
        }

        public Builder buttonStyle(@Nonnull final ButtonStyleCore buttonStyle) {
            instance.setButtonStyle(buttonStyle);
            return this;
        }

        @Nonnull
        public DialogButtonNavigationDataCoreImpl build() {
            return instance.applyDefaults();
        }
    }
}
}
