/*
 * Declares the property descriptors for the core configuration model and hands them, as one fixed
 * list, to the base meta class. The base class is built around a ConfigurationCoreImpl instance,
 * and the two flags choose whether change tracking and validation are on. Each descriptor pairs a
 * property name with a setter name and a value type. Every property is String-typed except
 * maximumOrderItems, which is Integer, and stampsEnabled, which is Boolean.
 */
package com.pelranex.config;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Holds no instance state of its own; everything it adds to the base class is the static
 * descriptor set below.
 */
public class ConfigurationCoreMeta extends SCRATCHBaseModelMeta<ConfigurationCoreImpl> {

	/**
	 * In each descriptor the name is given twice and the setter name is "set" followed by the
	 * capitalised name, so a new property should keep that pattern.
	 */
	public static final SCRATCHModelProperty<String> language =
            new SCRATCHModelProperty<>("language", "language", "setLanguage", String.class);

	public static final SCRATCHModelProperty<String> saleScope =
            new SCRATCHModelProperty<>("saleScope", "saleScope", "setSaleScope", String.class);

	public static final SCRATCHModelProperty<String> featuredStore =
            new SCRATCHModelProperty<>("featuredStore", "featuredStore", "setFeaturedStore", String.class);

	public static final SCRATCHModelProperty<String> defaultCartName =
            new SCRATCHModelProperty<>("defaultCartName", "defaultCartName", "setDefaultCartName", String.class);

	/**
	 * A boxed Integer, so the stored value can be absent rather than defaulting to zero.
	 */
	public static final SCRATCHModelProperty<Integer> maximumOrderItems =
            new SCRATCHModelProperty<>("maximumOrderItems", "maximumOrderItems", "setMaximumOrderItems", Integer.class);

	public static final SCRATCHModelProperty<String> smallImageBasePath =
            new SCRATCHModelProperty<>("smallImageBasePath", "smallImageBasePath", "setSmallImageBasePath", String.class);

	public static final SCRATCHModelProperty<String> mediumImageBasePath =
            new SCRATCHModelProperty<>("mediumImageBasePath", "mediumImageBasePath", "setMediumImageBasePath", String.class);

	public static final SCRATCHModelProperty<String> largeImageBasePath =
            new SCRATCHModelProperty<>("largeImageBasePath", "largeImageBasePath", "setLargeImageBasePath", String.class);

	public static final SCRATCHModelProperty<String> overtureBaseUrl =
            new SCRATCHModelProperty<>("overtureBaseUrl", "overtureBaseUrl", "setOvertureBaseUrl", String.class);

	public static final SCRATCHModelProperty<String> mealPlannerBaseUrl =
            new SCRATCHModelProperty<>("mealPlannerBaseUrl", "mealPlannerBaseUrl", "setMealPlannerBaseUrl", String.class);

	public static final SCRATCHModelProperty<String> mealPlannerAuthorizationToken =
            new SCRATCHModelProperty<>("mealPlannerAuthorizationToken", "mealPlannerAuthorizationToken", "setMealPlannerAuthorizationToken", String.class);

	public static final SCRATCHModelProperty<Boolean> stampsEnabled =
            new SCRATCHModelProperty<>("stampsEnabled", "stampsEnabled", "setStampsEnabled", Boolean.class);

    /**
     * Only properties listed here reach the base class, so a new descriptor must be added both
     * above and here; the wrapper makes the shared list read-only.
     */
    public static final List<? extends SCRATCHModelProperty>  propertyFields = Collections.unmodifiableList(Arrays.asList(
		language,
		saleScope,
		featuredStore,
		defaultCartName,
		maximumOrderItems,
		smallImageBasePath,
		mediumImageBasePath,
		largeImageBasePath,
		overtureBaseUrl,
		mealPlannerBaseUrl,
		mealPlannerAuthorizationToken,
		stampsEnabled
            ));

    public ConfigurationCoreMeta(ConfigurationCoreImpl model, boolean enableChangeTracking, boolean enableValidation) {
        // Every instance gets the same static list, so all meta objects describe the same property
        // set.
        super(model, enableChangeTracking, enableValidation, propertyFields);
    }
}
