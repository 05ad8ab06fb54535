/*
 * Fixed JSON inputs for checking a parser implementation against shared expectations. They cover
 * objects with single typed fields, number edge cases, top-level arrays, and two inputs that are
 * not JSON objects.
 */
package com.dralanor.scratch.core.json;

public class SCRATCHJsonParserSpecValidation_Resources {

    public static final String JSON_NO_DATA = "{}";

    /**
     * 21474836470000 is 2147483647 times 10000, which is beyond int range, so that field needs a
     * long getter; the date field is an ISO 8601 UTC timestamp.
     */
    public static final String JSON_SINGLE_FIELDS = "{\n" +
            "    \"singleFieldStr\": \"single string field\",\n" +
            "    \"singleFieldInt\": 26,\n" +
            "    \"singleFieldLong\": 21474836470000,\n" +
            "    \"singleFieldBool\": true,\n" +
            "    \"singleFieldDouble\": 1234.5678,\n" +
            "    \"singleFieldDateIso8601\": \"2014-11-26T10:54:19Z\",\n" +
            "    \"singleField_edgeCase_Int_0\": 0,\n" +
            "    \"singleField_edgeCase_Int_1\": 1,\n" +
            "    \"singleField_edgeCase_Int_minus1\": -1,\n" +
            "    \"singleFieldBool_edgeCase_Bool_true\": true,\n" +
            "    \"singleFieldBool_edgeCase_Bool_false\": false,\n" +
            "    \"singleFieldNull\": null\n" +
            "}";

    public static final String JSON_DOUBLE_VALUES = "{\n" +
            "    \"double_negative\": -73.5716511,\n" +
            "    \"double_high_precision\": 45.5122363923859,\n" +
            "    \"double_fraction\": 0.009876,\n" +
            "    \"negative_double_fraction\": -0.009876\n" +
            "}";

    /**
     * Both values exceed 2^53, above which a double cannot hold every integer; near this size
     * doubles are spaced 512 apart, and 3924849704573025792 is the double nearest to
     * 3924849704573025603, so reading them through a double would make them equal.
     */
    public static final String JSON_LONG_EDGE_CASES = "{\n" +
            "    \"singleField_edgeCase_3924849704573025603\": 3924849704573025603,\n" +
            "    \"singleField_edgeCase_3924849704573025792\": 3924849704573025792\n" +
            "}";

    public static final String JSON_SINGLE_EDGE_CASES = "{\n" +
            "    \"singleField_edgeCase_null\": null,\n" +
            "    \"singleField_edgeCase_Int_0\": 0,\n" +
            "    \"singleField_edgeCase_Int_1\": 1,\n" +
            "    \"singleField_edgeCase_Int_minus1\": -1,\n" +
            "    \"singleFieldBool_edgeCase_Bool_true\": true,\n" +
            "    \"singleFieldBool_edgeCase_Bool_false\": false\n" +
            "}";

    public static final String JSON_ARRAY_OF_PRIMITIVES = "[\n" +
            "\"single string field\",\n" +
            "26,\n" +
            "21474836470000,\n" +
            "true,\n" +
            "\"2014-11-26T10:54:19Z\"\n" +
            "]\n";

    /**
     * Top-level array whose last element is JSON null, for exercising the getNullable getters by
     * index.
     */
    public static final String JSON_ARRAY_OF_NULLABLES = "[\n" +
            "26,\n" +
            "21474836470000,\n" +
            "1234.5678,\n" +
            "true,\n" +
            "null\n" +
            "]\n";

    public static final String JSON_BROKEN_CONTENT_IS_HTML = "<html><body>This is not the JSON you are looking for!</body></html>";

    /**
     * A valid JSON string value at the top level, neither an object nor an array.
     */
    public static final String JSON_CONTENT_IS_STRING_FRAGMENT = "\"Server error.\"";
}
