/*
 * Converts stores between JSON and the Store model in both directions. toObject reads nineteen
 * keys into a fresh StoreImpl through its setters, and fromObject writes the same keys from a
 * Store's accessors into a mutable JSON node. The list helpers apply these element by element. The
 * two mapper classes plug the single-store and list conversions into the HTTP JSON mapper base,
 * parsing from a root node and serialising with toString.
 */
package com.pelranex.model;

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

public class StoreMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<Store> {

    public StoreMapper() {
    }

    @Override
    public Store mapObject(SCRATCHJsonRootNode rootNode) {
        return toObject(rootNode.getObject());
    }

    @Override
    public String objectToString(Store object) {
        return fromObject(object).toString();
    }

    /**
     * A null node gives null rather than an empty store. Otherwise every key is read, and the
     * result goes through applyDefaults like a built store.
     */
    public static Store toObject(SCRATCHJsonNode node) {
        if (node == null) return null;

        StoreImpl store = new StoreImpl();
        
         // Strings use the nullable accessor, while the three doubles and four booleans use plain
         // getters.
         store.setPhoneNumber(node.getNullableString("phoneNumber"));
         store.setPostalCode(node.getNullableString("postalCode"));
         store.setRegion(node.getNullableString("region"));
         store.setAddressLine1(node.getNullableString("addressLine1"));
         store.setAddressLine2(node.getNullableString("addressLine2"));
         store.setCity(node.getNullableString("city"));
         store.setLatitude(node.getDouble("latitude"));
         store.setLongitude(node.getDouble("longitude"));
         store.setBannerType(node.getNullableString("bannerType"));
         store.setDistanceToUser(node.getDouble("distanceToUser"));
         store.setIsOnlineCommerceEnabled(node.getBoolean("isOnlineCommerceEnabled"));
         store.setSupportDelivery(node.getBoolean("supportDelivery"));
         store.setIsServedByVoila(node.getBoolean("isServedByVoila"));
         store.setSupportPickUp(node.getBoolean("supportPickUp"));
         store.setLockerType(node.getNullableString("lockerType"));
         store.setScopeId(node.getNullableString("scopeId"));
         store.setId(node.getNullableString("id"));
         store.setName(node.getNullableString("name"));
         store.setNumber(node.getNullableString("number"));
        
        return store.applyDefaults();
    }

    /**
     * A null array gives null and an empty array an empty list. Each element goes through
     * toObject, so the list keeps array order, and the returned list cannot be modified.
     */
    public static List<Store> toList(SCRATCHJsonArray array) {
        if (array == null) return null;

        List<Store> list = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            list.add(toObject(array.getNode(i)));
        }
        return Collections.unmodifiableList(list);
    }

    /**
     * Writes into a new mutable node from the configured JSON factory.
     */
    public static SCRATCHJsonNode fromObject(Store object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(Store object, SCRATCHMutableJsonNode target) {
        // Target is checked before object, so a null target fails even when object is null, and a
        // null object returns null instead of the untouched target.
        Validate.notNull(target);
        if (object == null) return null;

         // Writes each of the nineteen values under the same key that toObject reads back.
         target.setString("phoneNumber", object.phoneNumber());
         target.setString("postalCode", object.postalCode());
         target.setString("region", object.region());
         target.setString("addressLine1", object.addressLine1());
         target.setString("addressLine2", object.addressLine2());
         target.setString("city", object.city());
         target.setDouble("latitude", object.latitude());
         target.setDouble("longitude", object.longitude());
         target.setString("bannerType", object.bannerType());
         target.setDouble("distanceToUser", object.distanceToUser());
         target.setBoolean("isOnlineCommerceEnabled", object.isOnlineCommerceEnabled());
         target.setBoolean("supportDelivery", object.supportDelivery());
         target.setBoolean("isServedByVoila", object.isServedByVoila());
         target.setBoolean("supportPickUp", object.supportPickUp());
         target.setString("lockerType", object.lockerType());
         target.setString("scopeId", object.scopeId());
         target.setString("id", object.id());
         target.setString("name", object.name());
         target.setString("number", object.number());
        
        return target;
    }

    /**
     * A null list gives null; otherwise each item is written to a fresh node and appended in list
     * order.
     */
    public static SCRATCHJsonArray fromList(List<Store> list) {
        if (list == null) return null;

        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (Store item : list) {
            array.addNode(fromObject(item));
        }
        return array;
    }

    /**
     * Applies the same conversions to a JSON array of stores, through toList and fromList.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<Store>> {

        public ListMapper() {
        }

        @Override
        public List<Store> mapObject(SCRATCHJsonRootNode rootNode) {
            return StoreMapper.toList(rootNode.getArray());
        }

        @Override
        public String objectToString(List<Store> object) {
            return StoreMapper.fromList(object).toString();
        }
    }

}
