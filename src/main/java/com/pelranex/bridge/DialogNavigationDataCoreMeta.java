/*
 * Describes each dialog model field to the SCRATCH base meta class as a property holding its name,
 * getter name, setter name and value class. It lists these properties in propertyFields, in the
 * same order as the fields of the implementation. Each constructor passes its model and the two
 * copy flags to the base class together with that list. The nested class does the same for the
 * button model.
 */
package com.pelranex.bridge;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class DialogNavigationDataCoreMeta extends SCRATCHBaseModelMeta<DialogNavigationDataCoreImpl> {
    public static final SCRATCHModelProperty<String> dialogId = new SCRATCHModelProperty<>("dialogId", "dialogId", "setDialogId", String.class);

    public static final SCRATCHModelProperty<String> imageResourceName = new SCRATCHModelProperty<>("imageResourceName", "imageResourceName", "setImageResourceName", String.class);

    public static final SCRATCHModelProperty<String> title = new SCRATCHModelProperty<>("title", "title", "setTitle", String.class);

    public static final SCRATCHModelProperty<String> message = new SCRATCHModelProperty<>("message", "message", "setMessage", String.class);

    /**
     * Generic types are erased at runtime, so the list and map properties pass the raw List.class
     * and Map.class.
     */
    public static final SCRATCHModelProperty<List<DialogNavigationDataCore.DialogButtonNavigationDataCore>> buttons = new SCRATCHModelProperty<>("buttons", "buttons", "setButtons", List.class);

    public static final SCRATCHModelProperty<Map<String,String>> extraData = new SCRATCHModelProperty<>("extraData", "extraData", "setExtraData", Map.class);

    public static final SCRATCHModelProperty<Boolean> handleActionAfterDismiss = new SCRATCHModelProperty<>("handleActionAfterDismiss", "handleActionAfterDismiss", "setHandleActionAfterDismiss", Boolean.class);

    /**
     * Wrapped as unmodifiable, so the list cannot change after the class loads; its order matches
     * the implementation's field order.
     */
    public final static List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
            dialogId,
            imageResourceName,
            title,
            message,
            buttons,
            extraData,
            handleActionAfterDismiss
    ));

    /**
     * Passes the model and both flags straight to the base class along with this class's property
     * list; what the flags do is decided there.
     */
    public DialogNavigationDataCoreMeta(final DialogNavigationDataCoreImpl value, final boolean copySubModels, final boolean copySubModelIfNull) {
        super(value, copySubModels, copySubModelIfNull, propertyFields);
    }

    
/**
 * Applies the same pattern to the button model, with its own three properties.
 */
public static class DialogButtonNavigationDataCoreMeta extends SCRATCHBaseModelMeta<DialogNavigationDataCoreImpl.DialogButtonNavigationDataCoreImpl> {
    public static final SCRATCHModelProperty<String> title = new SCRATCHModelProperty<>("title", "title", "setTitle", String.class);

    public static final SCRATCHModelProperty<String> actionId = new SCRATCHModelProperty<>("actionId", "actionId", "setActionId", String.class);

    public static final SCRATCHModelProperty<ButtonStyleCore> buttonStyle = new SCRATCHModelProperty<>("buttonStyle", "buttonStyle", "setButtonStyle", ButtonStyleCore.class);

    /**
     * Lists title, actionId and buttonStyle in the button implementation's field order, also
     * unmodifiable.
     */
    public final static List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
            title,
            actionId,
            buttonStyle
    ));

    public DialogButtonNavigationDataCoreMeta(final DialogNavigationDataCoreImpl.DialogButtonNavigationDataCoreImpl value, final boolean copySubModels, final boolean copySubModelIfNull) {
        super(value, copySubModels, copySubModelIfNull, propertyFields);
    }

}
}
