/*
 * Reads a list of cart keywords that is stored as JSON text inside a string field, not as a nested
 * array. The string under the given key is parsed on its own, and its root array is mapped element
 * by element.
 */
package com.pelranex.model.serializer;

import com.dralanor.scratch.SCRATCHConfiguration;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.json.SCRATCHJsonArray;
import com.dralanor.scratch.core.json.SCRATCHJsonNode;
import com.dralanor.scratch.core.json.SCRATCHJsonParser;
import com.dralanor.scratch.core.json.SCRATCHJsonRootNode;
import com.dralanor.scratch.model.mapping.json.SCRATCHJsonDeserializer;
import com.pelranex.model.CartKeyword;
import com.pelranex.model.CartKeywordMapper;

import java.util.List;

public class CartKeywordsDeserializer implements SCRATCHJsonDeserializer<List<CartKeyword>> {

    /**
     * One parser, created once and shared by every instance of this deserializer.
     */
    private static final SCRATCHJsonParser jsonParser = SCRATCHConfiguration.createNewJsonParser();

    @Override
    public List<CartKeyword> deserialize(SCRATCHJsonNode scratchJsonNode, String s) {
        String json = scratchJsonNode.getString(s);
        if (SCRATCHStringUtils.isNullOrEmpty(json)) {
            return null;
        }
        SCRATCHJsonRootNode node = jsonParser.parse(json);
        SCRATCHJsonArray jsonArray = node.getArray();
        return CartKeywordMapper.toList(jsonArray);
    }
}
