/*
 * Mirrors the promotion description deserializer. Each description becomes the text of its JSON
 * object, the strings are wrapped in a string-array attribute, and that attribute's JSON node is
 * stored under the given key.
 */
package com.pelranex.model.serializer;

import com.dralanor.scratch.core.json.SCRATCHMutableJsonNode;
import com.dralanor.scratch.model.mapping.json.SCRATCHJsonSerializer;
import com.pelranex.model.PromotionDescription;
import com.pelranex.model.PromotionDescriptionMapper;
import com.pelranex.model.StringArrayAttributeImpl;
import com.pelranex.model.StringArrayAttributeMapper;

import java.util.ArrayList;
import java.util.List;

public class PromotionDescriptionSerializer implements SCRATCHJsonSerializer<List<PromotionDescription>> {
    @Override
    public void serialize(SCRATCHMutableJsonNode scratchMutableJsonNode, String s, List<PromotionDescription> promotionDescriptions) {
        List<String> promotions = new ArrayList<>();
        // The list is iterated directly, so it must not be null; an empty list still writes an
        // attribute with no strings.
        for (PromotionDescription description : promotionDescriptions) {
            promotions.add(PromotionDescriptionMapper.fromObject(description).toString());
        }
        StringArrayAttributeImpl stringArrayAttribute = new StringArrayAttributeImpl();
        stringArrayAttribute.setValue(promotions);
        scratchMutableJsonNode.setJsonNode(s, StringArrayAttributeMapper.fromObject(stringArrayAttribute));
    }
}
