/*
 * Model metadata for TranslationsImpl. It declares one property descriptor for the map field and
 * passes it as the only entry of propertyFields to the base constructor, along with the instance
 * and the two flags.
 */
package com.dralanor.circumflex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@SuppressWarnings("all")
public class TranslationsMeta extends SCRATCHBaseModelMeta<TranslationsImpl> {
	/**
	 * The strings must stay in step with the field map, the getter map() and setMap in
	 * TranslationsImpl. The type is the raw Map class because a generic type has no class literal.
	 */
	public static final SCRATCHModelProperty<Map<String, Map<String,java.lang.String>>> map = new SCRATCHModelProperty<Map<String, Map<String,java.lang.String>>>("map", "map", "setMap", Map.class);
	
	public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(map));
	
	public TranslationsMeta(TranslationsImpl instance, boolean interceptGetter, boolean suppressIsFrozenCheck) {
		super(instance, interceptGetter, suppressIsFrozenCheck, propertyFields);
	}
}
