/*
 * Converts ConfigurationCore objects to and from JSON nodes, one at a time or as lists, and to
 * JSON text. Reading fills a fresh ConfigurationCoreImpl field by field, applies defaults and then
 * validates. A JSON object whose string or boolean fields come back null therefore fails with the
 * exception from validateNonnull rather than yielding a partial object. Writing copies each getter
 * into a mutable node under the same keys that toObject reads. The static conversions return null
 * for a null object, node or list, and ListMapper handles a root JSON array element by element.
 */
package com.pelranex.config;

import com.dralanor.scratch.SCRATCHConfiguration;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.http.SCRATCHHttpJsonBidirectionalMapperImpl;
import com.dralanor.scratch.core.json.SCRATCHJsonArray;
import com.dralanor.scratch.core.json.SCRATCHJsonNode;
import com.dralanor.scratch.core.json.SCRATCHJsonRootNode;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonArray;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ConfigurationCoreMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<ConfigurationCore> {

    @Override
    public ConfigurationCore mapObject(SCRATCHJsonRootNode rootNode) {
        return toObject(rootNode.getObject());
    }

    @Override
    public String objectToString(ConfigurationCore object) {
        return fromObject(object).toString();
    }

    public static ConfigurationCore toObject(SCRATCHJsonNode node) {
        if (node == null) {
            return null;
        }
        
        ConfigurationCoreImpl configurationCoreImpl = new ConfigurationCoreImpl();
        // Any null returned here is stored as is and reported afterwards by validateNonnull.
        configurationCoreImpl.setLanguage(node.getNullableString("language"));
        configurationCoreImpl.setSaleScope(node.getNullableString("saleScope"));
        configurationCoreImpl.setFeaturedStore(node.getNullableString("featuredStore"));
        configurationCoreImpl.setDefaultCartName(node.getNullableString("defaultCartName"));
        // The only field read without a nullable getter, which matches its int type.
        configurationCoreImpl.setMaximumOrderItems(node.getInt("maximumOrderItems"));
        configurationCoreImpl.setSmallImageBasePath(node.getNullableString("smallImageBasePath"));
        configurationCoreImpl.setMediumImageBasePath(node.getNullableString("mediumImageBasePath"));
        configurationCoreImpl.setLargeImageBasePath(node.getNullableString("largeImageBasePath"));
        configurationCoreImpl.setOvertureBaseUrl(node.getNullableString("overtureBaseUrl"));
        configurationCoreImpl.setMealPlannerBaseUrl(node.getNullableString("mealPlannerBaseUrl"));
        configurationCoreImpl.setMealPlannerAuthorizationToken(node.getNullableString("mealPlannerAuthorizationToken"));
        configurationCoreImpl.setStampsEnabled(node.getNullableBoolean("stampsEnabled"));

        // Defaults are applied before validation, so a default could fill a field that would
        // otherwise fail the check.
        configurationCoreImpl.applyDefaults();
        return configurationCoreImpl.validateNonnull();
    }

    public static List<ConfigurationCore> toList(SCRATCHJsonArray array) {
        if (array == null) {
            return null;
        }

        List<ConfigurationCore> objects = new ArrayList<ConfigurationCore>();
        // Each element goes through toObject, so one invalid element makes the whole call throw.
        for (int i = 0; i < array.size(); i++) {
            objects.add(toObject(array.getNode(i)));
        }
        
        // The list is wrapped as unmodifiable, so callers cannot add or remove entries.
        return Collections.unmodifiableList(objects);
    }

    public static SCRATCHJsonNode fromObject(ConfigurationCore object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(ConfigurationCore object, SCRATCHMutableJsonNode node) {
        // The node is checked before the object, so a null node is rejected even when the object
        // is null.
        Validate.notNull(node);

        if (object == null) {
            // Returns null, not the untouched node, when there is nothing to write.
            return null;
        }

        node.setString("language", object.language());
        node.setString("saleScope", object.saleScope());
        node.setString("featuredStore", object.featuredStore());
        node.setString("defaultCartName", object.defaultCartName());
        node.setInt("maximumOrderItems", object.maximumOrderItems());
        node.setString("smallImageBasePath", object.smallImageBasePath());
        node.setString("mediumImageBasePath", object.mediumImageBasePath());
        node.setString("largeImageBasePath", object.largeImageBasePath());
        node.setString("overtureBaseUrl", object.overtureBaseUrl());
        node.setString("mealPlannerBaseUrl", object.mealPlannerBaseUrl());
        node.setString("mealPlannerAuthorizationToken", object.mealPlannerAuthorizationToken());
        node.setBoolean("stampsEnabled", object.stampsEnabled());

        return node;
    }

    public static SCRATCHJsonArray fromList(List<ConfigurationCore> objects) {
        if (objects == null) {
            return null;
        }

        // Each element gets its own fresh node through the one-argument fromObject.
        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();

        for (ConfigurationCore object : objects) {
            array.addNode(fromObject(object));
        }

        return array;
    }


    /**
     * Maps a root JSON array to a list and back by delegating to toList and fromList.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<ConfigurationCore>> {

        @Override
        public List<ConfigurationCore> mapObject(SCRATCHJsonRootNode rootNode) {
            return ConfigurationCoreMapper.toList(rootNode.getArray());
        }
        
        @Override
        public String objectToString(List<ConfigurationCore> object) {
            return ConfigurationCoreMapper.fromList(object).toString();
        }
    }
}
