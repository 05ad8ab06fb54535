/*
 * Turns a failed Overture HTTP response into a list of operation errors. mapErrors walks the JSON
 * body down to its object and then to responseStatus. Each entry of that node's errors array
 * becomes one error that keeps the entry's message. Its code comes from ERROR_CODES_MAP when the
 * entry's errorCode string is known, and from the HTTP status otherwise. If the array is absent or
 * empty, the result is a single error built from responseStatus's message. If any level above
 * responseStatus is missing, the result is a single error built from the HTTP error itself.
 */
package com.pelranex.api.overture.errormapper;

import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.http.SCRATCHHttpError;
import com.dralanor.scratch.core.http.errormapping.SCRATCHHttpErrorMappingStrategy;
import com.dralanor.scratch.core.json.SCRATCHJsonArray;
import com.dralanor.scratch.core.json.SCRATCHJsonNode;
import com.dralanor.scratch.core.json.SCRATCHJsonRootNode;
import com.dralanor.scratch.core.operation.SCRATCHError;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OvertureAPIErrorMappingStrategy implements SCRATCHHttpErrorMappingStrategy {
    private static final String EMAIL_ALREADY_EXISTS_STRING = "emailalreadyexists";
    private static final String FIRST_NAME_MANDATORY_STRING = "firstnameisnotprovided";
    private static final String LAST_NAME_MANDATORY_STRING = "lastnameisnotprovided";
    private static final String MEMBERSHIP_DOES_NOT_EXIST = "customermembershipdoesnotexist";
    private static final String NAME_ALREADY_USED = "namealreadyused";

    /**
     * Keys are lowercase so they match the incoming code after mapErrors lowercases it. Values are
     * the authentication codes from ErrorConstants.
     */
    private static final Map<String, Integer> ERROR_CODES_MAP;
    static {
        final Map<String, Integer> map = new HashMap<>();
        map.put(EMAIL_ALREADY_EXISTS_STRING, ErrorConstants.EMAIL_ALREADY_EXISTS_ERROR_CODE);
        map.put(FIRST_NAME_MANDATORY_STRING, ErrorConstants.FIRST_NAME_MANDATORY_ERROR_CODE);
        map.put(LAST_NAME_MANDATORY_STRING, ErrorConstants.LAST_NAME_MANDATORY_ERROR_CODE);
        map.put(MEMBERSHIP_DOES_NOT_EXIST, ErrorConstants.MEMBERSHIP_DOES_NOT_EXIST);
        map.put(NAME_ALREADY_USED, ErrorConstants.NAME_ALREADY_USED_ERROR_CODE);

        // The map is wrapped read-only once filled, so the shared static lookup cannot be changed
        // through this reference.
        ERROR_CODES_MAP = Collections.unmodifiableMap(map);
    }

    @Override
    public List<SCRATCHOperationError> mapErrors(SCRATCHHttpError httpError) {
        final SCRATCHJsonRootNode jsonBody = httpError.getJsonBody();
        if (jsonBody != null) {
            final SCRATCHJsonNode jsonObject = jsonBody.getObject();
            if (jsonObject != null) {
                final SCRATCHJsonNode responseStatus = jsonObject.getJsonNode("responseStatus");
                if (responseStatus != null) {
                    final SCRATCHJsonArray errors = responseStatus.getJsonArray("errors");
                    // A null array and an empty array both go to the else branch, so an empty
                    // errors array never produces an empty result list.
                    if (errors != null && errors.size() > 0) {
                        final List<SCRATCHOperationError> transformedErrors = new ArrayList<>();
                        for (int i = 0; i < errors.size(); i++) {
                            final SCRATCHJsonNode error = errors.getNode(i);
                            final String errorCode = error.getString("errorCode");
                            final String message = error.getString("message");
                            // Defaults to the HTTP status. For example, on a 400 response an entry
                            // with errorCode "SomethingElse" keeps 400, while "EmailAlreadyExists"
                            // becomes "emailalreadyexists" and maps to
                            // EMAIL_ALREADY_EXISTS_ERROR_CODE.
                            int overridenErrorCode = httpError.getHttpCode();

                            if (errorCode != null) {
                                // Lowercasing makes the lookup case-insensitive against the
                                // lowercase keys. A null errorCode skips the lookup and keeps the
                                // HTTP status.
                                final String fixedErrorCode = errorCode.toLowerCase();
                                if (ERROR_CODES_MAP.containsKey(fixedErrorCode)) {
                                    overridenErrorCode = ERROR_CODES_MAP.get(fixedErrorCode);
                                }
                            }

                            transformedErrors.add(new SCRATCHError(overridenErrorCode, message));
                        }
                        return transformedErrors;
                    } else {
                        // The single error keeps the HTTP status as its code and takes its text
                        // from responseStatus's own message field.
                        final String message = responseStatus.getString("message");
                        return SCRATCHCollectionUtils.castToSuperType(Collections.singletonList(new SCRATCHError(
                                httpError.getHttpCode(), message)));
                    }
                }
            }
        }
        // Reached when the body, its object or responseStatus is missing, so the HTTP error's own
        // status and message are used.
        return Collections.singletonList(new SCRATCHError(httpError.getHttpCode(), httpError.getMessage()));
    }
}
