/*
 * Reads a Cart that a JSON response nests under a key each subclass supplies through wrapperKey.
 * mapObject finds the child node at that key, turns it back into JSON text and parses that text as
 * a new root for CartMapper. A missing body or a missing child gives null.
 */
package com.pelranex.model;

import com.dralanor.scratch.core.http.SCRATCHHttpResponse;
import com.dralanor.scratch.core.http.SCRATCHHttpResponseMapper;
import com.dralanor.scratch.core.json.SCRATCHJsonNode;
import com.dralanor.scratch.core.json.SCRATCHJsonRootNode;
import com.dralanor.scratch.core.json.minimal.MinimalJsonRootNode;

public abstract class WrappedCartMapper implements SCRATCHHttpResponseMapper<Cart> {

  public abstract String wrapperKey();

  @Override
  public Cart mapObject(SCRATCHHttpResponse source) {
    SCRATCHJsonRootNode body = source.getJsonBody();

    if (body != null) {
      CartMapper mapper = new CartMapper();
      SCRATCHJsonNode wrappedCart = body.getObject().getJsonNode(wrapperKey());
      if (wrappedCart != null) {
        return mapper.mapObject(new MinimalJsonRootNode(wrappedCart.toString()));
      }
    }

    return null;
  }
}
