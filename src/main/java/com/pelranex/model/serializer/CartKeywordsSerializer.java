/*
 * Does the inverse of the keywords deserializer: the list is mapped to a JSON array, and the
 * array's text is stored as a plain string under the given key.
 */
package com.pelranex.model.serializer;

import com.dralanor.scratch.core.json.SCRATCHJsonArray;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonNode;
import com.dralanor.scratch.model.mapping.json.SCRATCHJsonSerializer;
import com.pelranex.model.CartKeyword;
import com.pelranex.model.CartKeywordMapper;

import java.util.List;

public class CartKeywordsSerializer implements SCRATCHJsonSerializer<List<CartKeyword>> {
    @Override
    public void serialize(SCRATCHMutableJsonNode scratchMutableJsonNode, String s, List<CartKeyword> cartKeywords) {
        SCRATCHJsonArray scratchJsonArray = CartKeywordMapper.fromList(cartKeywords);
        // If the mapper returns no array, the key is left unset rather than written.
        if (scratchJsonArray != null) {
            scratchMutableJsonNode.setString(s, scratchJsonArray.toString());
        }
    }
}
