/*
 * Turns a failed HTTP response into a list of operation errors. If reading the JSON body throws, a
 * parser error is recorded and the fallback below still runs, so that case yields two entries. If
 * the root object holds a non-empty "errors" array, each element becomes one
 * SCRATCHJSONApiErrorImpl and the list is returned at once. In every other case a single
 * SCRATCHError with the HTTP code and message is added.
 */
package com.dralanor.scratch.core.jsonapi;

import com.dralanor.scratch.core.http.SCRATCHHttpError;
import com.dralanor.scratch.core.http.errormapping.SCRATCHHttpErrorMappingStrategy;
import com.dralanor.scratch.core.json.SCRATCHJsonArray;
import com.dralanor.scratch.core.json.SCRATCHJsonNode;
import com.dralanor.scratch.core.json.SCRATCHJsonParserException;
import com.dralanor.scratch.core.json.SCRATCHJsonRootNode;
import com.dralanor.scratch.core.operation.SCRATCHError;
import com.dralanor.scratch.core.operation.SCRATCHJsonParserError;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the Json Api "errors" array; each element is read for its
 * "code", "status", "title" and "source" ("pointer", "parameter") members.
 * When no such errors are present, a single error with the http code and message is returned.
 */
public class SCRATCHJSONApiErrorMappingStrategy implements SCRATCHHttpErrorMappingStrategy {
    public SCRATCHJSONApiErrorMappingStrategy() {
    }

    @Override
    public List<SCRATCHOperationError> mapErrors(SCRATCHHttpError httpError) {
        List<SCRATCHOperationError> errorList = new ArrayList<>();

        SCRATCHJsonNode errorNode = null;
        SCRATCHJsonRootNode root = null;

        try {
            root = httpError.getJsonBody();
        } catch (SCRATCHJsonParserException e) {
            errorList.add(new SCRATCHJsonParserError(e));
        }

        if (root != null) {
            errorNode = root.getObject();
        }

        if (errorNode != null) {
            SCRATCHJsonArray errorsArray = errorNode.getJsonArray("errors");
            // A missing "errors" array and an empty one are handled the same way: both skip to the
            // generic HTTP error at the end.
            if (errorsArray != null && errorsArray.size() > 0) {
                for (int i = 0; i < errorsArray.size(); i++) {
                    SCRATCHJsonNode errorElementNode = errorsArray.getNode(i);

                    // source
                    SCRATCHJSONApiErrorSourceImpl source = null;
                    SCRATCHJsonNode sourceJsonNode = errorElementNode.getJsonNode("source");
                    if (sourceJsonNode != null) {
                        // A source object is built only when the element has a "source" member.
                        // Otherwise the error carries a null source.
                        source = new SCRATCHJSONApiErrorSourceImpl(sourceJsonNode.getString("pointer"), sourceJsonNode.getString("parameter"));
                    }

                    // The element's "status" string becomes the error message, and its "code" is
                    // read as an int.
                    errorList.add(new SCRATCHJSONApiErrorImpl(
                            errorElementNode.getInt("code"),
                            errorElementNode.getString("status"),
                            source,
                            errorElementNode.getString("title")
                    ));
                }
                // Returning here keeps the generic HTTP error out of the list whenever JSON:API
                // errors were found.
                return errorList;
            }
        }
        errorList.add(new SCRATCHError(httpError.getHttpCode(), httpError.getMessage()));
        return errorList;
    }
}
