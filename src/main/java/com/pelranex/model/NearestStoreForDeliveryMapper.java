/*
 * Converts between a JSON tree and the store model in both directions, for single objects and for
 * lists. Reading builds a fresh NearestStoreForDeliveryImpl field by field and passes the nested
 * address and phone nodes to their own mappers. Writing fills a mutable JSON node under the same
 * keys and passes nested objects to those mappers too. The key "distance" carries the model's
 * distanceInKm and is the only key that differs from its field name. The outer class and
 * ListMapper plug these static functions into the HTTP mapper base class, for one record or for an
 * array of records.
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

public class NearestStoreForDeliveryMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<NearestStoreForDelivery> {
    @Override
    public NearestStoreForDelivery mapObject(SCRATCHJsonRootNode node) {
        return toObject(node.getObject());
    }

    @Override

    public String objectToString(NearestStoreForDelivery object) {
        // Serializes through a newly created node, then uses that node's toString for the text.
        return fromObject(object).toString();
    }

    public static NearestStoreForDelivery toObject(SCRATCHJsonNode node) {
        // A null node maps to null, not to an empty model; the nested mappers follow the same
        // rule.
        if (node == null) {
            return null;
        } else {
            // Each call builds a new model, so results share nothing with earlier calls.
            NearestStoreForDeliveryImpl model = new NearestStoreForDeliveryImpl();
            model.setId(node.getNullableString("id"));
            model.setNumber(node.getNullableString("number"));
            // The JSON key is "distance", while the model field is distanceInKm.
            model.setDistanceInKm(node.getNullableDouble("distance"));
            model.setName(node.getNullableString("name"));
            // The nested nodes go through AddressMapper and PhoneNumberHomeMapper, which return
            // null for a null node and leave the field null.
            model.setAddressMain(AddressMapper.toObject(node.getJsonNode("addressMain")));
            model.setDeliveryFee(node.getNullableString("deliveryFee"));
            model.setPhoneNumberHome(PhoneNumberHomeMapper.toObject(node.getJsonNode("phoneNumberHome")));

            // applyDefaults changes no field, so this step leaves the model as filled above.
            model.applyDefaults();
            return model;
        }
    }

    public static List<NearestStoreForDelivery> toList(SCRATCHJsonArray array) {
        if (array == null) {
            return null;
        } else {
            // Elements keep the array's index order; an empty array yields an empty list, not
            // null.
            List<NearestStoreForDelivery> objectList = new ArrayList<>();
            for (int index = 0; index < array.size(); index++) {
                objectList.add(toObject(array.getNode(index)));
            }
            // Wrapped read-only, so callers cannot add or remove records, though each model inside
            // stays mutable.
            return Collections.unmodifiableList(objectList);
        }
    }

    public static SCRATCHJsonNode fromObject(NearestStoreForDelivery object) {
        // Each call takes a new mutable node from the configured JSON factory.
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(NearestStoreForDelivery object, SCRATCHMutableJsonNode node) {
        // The node is validated before the null-object check, so it is required even when object
        // is null.
        Validate.notNull(node);

        if (object == null) {
            return null;
        } else {
            // Uses the same keys that toObject reads, including "distance" for distanceInKm.
            node.setString("id", object.id());
            node.setString("number", object.number());
            node.setDouble("distance", object.distanceInKm());
            node.setString("name", object.name());
            node.setJsonNode("addressMain", AddressMapper.fromObject(object.addressMain()));
            node.setString("deliveryFee", object.deliveryFee());
            node.setJsonNode("phoneNumberHome", PhoneNumberHomeMapper.fromObject(object.phoneNumberHome()));

            return node;
        }
    }

    public static SCRATCHJsonArray fromList(List<NearestStoreForDelivery> list) {
        if (list == null) {
            return null;
        } else {
            SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (final NearestStoreForDelivery element : list) {
                // Each element gets its own node from the single-argument fromObject, and the
                // array keeps the list's order.
                array.addNode(fromObject(element));
            }
            return array;
        }
    }

    /**
     * Applies the same read and write pattern to the five address strings, with keys equal to the
     * field names.
     */
    public static class AddressMapper {
        public static NearestStoreForDelivery.Address toObject(SCRATCHJsonNode node) {
            if (node == null) {
                return null;
            } else {
                NearestStoreForDeliveryImpl.AddressImpl model = new NearestStoreForDeliveryImpl.AddressImpl();
                model.setLine(node.getNullableString("line"));
                model.setPostalCode(node.getNullableString("postalCode"));
                model.setDisplayPostalCode(node.getNullableString("displayPostalCode"));
                model.setCity(node.getNullableString("city"));
                model.setProvince(node.getNullableString("province"));

                model.applyDefaults();
                return model;
            }
        }

        public static List<NearestStoreForDelivery.Address> toList(SCRATCHJsonArray array) {
            if (array == null) {
                return null;
            } else {
                List<NearestStoreForDelivery.Address> objectList = new ArrayList<>();
                for (int index = 0; index < array.size(); index++) {
                    objectList.add(toObject(array.getNode(index)));
                }
                return Collections.unmodifiableList(objectList);
            }
        }

        public static SCRATCHJsonNode fromObject(NearestStoreForDelivery.Address object) {
            return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        public static SCRATCHJsonNode fromObject(NearestStoreForDelivery.Address object, SCRATCHMutableJsonNode node) {
            // As in the outer fromObject, the node is validated before the null-object check.
            Validate.notNull(node);

            if (object == null) {
                return null;
            } else {
                node.setString("line", object.line());
                node.setString("postalCode", object.postalCode());
                node.setString("displayPostalCode", object.displayPostalCode());
                node.setString("city", object.city());
                node.setString("province", object.province());

                return node;
            }
        }

        public static SCRATCHJsonArray fromList(List<NearestStoreForDelivery.Address> list) {
            if (list == null) {
                return null;
            } else {
                SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
                for (final NearestStoreForDelivery.Address element : list) {
                    array.addNode(fromObject(element));
                }
                return array;
            }
        }
    }

    /**
     * Applies the same pattern to the phone record's single "number" key.
     */
    public static class PhoneNumberHomeMapper {
        public static NearestStoreForDelivery.PhoneNumberHome toObject(SCRATCHJsonNode node) {
            if (node == null) {
                return null;
            } else {
                NearestStoreForDeliveryImpl.PhoneNumberHomeImpl model = new NearestStoreForDeliveryImpl.PhoneNumberHomeImpl();
                model.setNumber(node.getNullableString("number"));

                model.applyDefaults();
                return model;
            }
        }

        public static List<NearestStoreForDelivery.PhoneNumberHome> toList(SCRATCHJsonArray array) {
            if (array == null) {
                return null;
            } else {
                List<NearestStoreForDelivery.PhoneNumberHome> objectList = new ArrayList<>();
                for (int index = 0; index < array.size(); index++) {
                    objectList.add(toObject(array.getNode(index)));
                }
                return Collections.unmodifiableList(objectList);
            }
        }

        public static SCRATCHJsonNode fromObject(NearestStoreForDelivery.PhoneNumberHome object) {
            return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        public static SCRATCHJsonNode fromObject(NearestStoreForDelivery.PhoneNumberHome object, SCRATCHMutableJsonNode node) {
            Validate.notNull(node);

            if (object == null) {
                return null;
            } else {
                node.setString("number", object.number());

                return node;
            }
        }

        public static SCRATCHJsonArray fromList(List<NearestStoreForDelivery.PhoneNumberHome> list) {
            if (list == null) {
                return null;
            } else {
                SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
                for (final NearestStoreForDelivery.PhoneNumberHome element : list) {
                    array.addNode(fromObject(element));
                }
                return array;
            }
        }
    }

    /**
     * Maps a root JSON array to a read-only list of records and writes a list back as an array,
     * reusing the outer class's static list functions.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<NearestStoreForDelivery>> {
        @Override
        public List<NearestStoreForDelivery> mapObject(SCRATCHJsonRootNode node) {
            // Reads the root as an array, and each element becomes a record through the outer
            // toObject.
            return NearestStoreForDeliveryMapper.toList(node.getArray());
        }

        @Override
        public String objectToString(List<NearestStoreForDelivery> object) {
            // Each list element is written into its own new node before the array text is
            // produced.
            return NearestStoreForDeliveryMapper.fromList(object).toString();
        }
    }
}
