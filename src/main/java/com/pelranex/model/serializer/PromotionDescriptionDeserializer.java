/*
 * Reads promotion descriptions stored as a string-array attribute in which each element is a
 * separate JSON object in text form. Each string is parsed and mapped into one description, in the
 * array's order.
 */
package com.pelranex.model.serializer;

import com.dralanor.scratch.SCRATCHConfiguration;
import com.dralanor.scratch.core.json.SCRATCHJsonNode;
import com.dralanor.scratch.core.json.SCRATCHJsonParser;
import com.dralanor.scratch.core.json.SCRATCHJsonRootNode;
import com.dralanor.scratch.model.mapping.json.SCRATCHJsonDeserializer;
import com.pelranex.model.PromotionDescription;
import com.pelranex.model.PromotionDescriptionMapper;
import com.pelranex.model.StringArrayAttribute;
import com.pelranex.model.StringArrayAttributeMapper;

import java.util.ArrayList;
import java.util.List;

public class PromotionDescriptionDeserializer implements SCRATCHJsonDeserializer<List<PromotionDescription>> {

    private static final SCRATCHJsonParser jsonParser = SCRATCHConfiguration.createNewJsonParser();

    @Override
    public List<PromotionDescription> deserialize(SCRATCHJsonNode scratchJsonNode, String s) {
        StringArrayAttribute stringArrayAttribute = StringArrayAttributeMapper.toObject(scratchJsonNode.getJsonNode(s));
        // An absent attribute gives null, while an attribute holding no strings gives an empty
        // list.
        if (stringArrayAttribute == null) {
            return null;
        }
        List<PromotionDescription> result = new ArrayList<>();
        for (String description : stringArrayAttribute.value()) {
            // Each element is parsed on its own, so every string must be a complete JSON object by
            // itself.
            SCRATCHJsonRootNode node = jsonParser.parse(description);
            result.add(PromotionDescriptionMapper.toObject(node.getObject()));
        }
        return result;
    }
}
