/*
 * Registers named checks against the SCRATCHJsonParser given at construction. Each check parses a
 * literal JSON text and asserts what the root node, object node or array returns. The checks cover
 * empty roots, defaults for absent or mistyped fields, which numeric conversions the typed getters
 * perform, nullable getters that return null instead of defaults, exact long and double round
 * trips, and the exceptions raised when the input has the wrong shape. createAllTests only hands
 * Runnables to the inherited createTest; they report through validateEquals, validateNotNull,
 * logSimpleError and fail, all from SCRATCHSpecValidation. The parser field is this class's only
 * state, and every test shares it.
 */
package com.dralanor.scratch.core.json;

import com.dralanor.scratch.core.SCRATCHSpecValidation;
import com.dralanor.scratch.core.Validate;

/**
 * The parser comes in through the constructor, so the same checks can be run against any
 * SCRATCHJsonParser implementation.
 */
public class SCRATCHJsonParserSpecValidation extends SCRATCHSpecValidation {
    /**
     * Set once and reused by every test; each test calls parse afresh, so no test depends on nodes
     * another test produced.
     */
    private final SCRATCHJsonParser jsonParser;

    /**
     * There is no null check here; a null parser would only show up as a NullPointerException once
     * a test body runs.
     */
    public SCRATCHJsonParserSpecValidation(SCRATCHJsonParser jsonParser) {
        this.jsonParser = jsonParser;
    }

    /**
     * Each createTest call pairs a name with a Runnable. The bodies are not executed here, so none
     * of the parse calls inside them happen while the tests are being registered.
     */
    @Override
    public void createAllTests() {
        createTest("TestRootListIsEmptyWhenItDoesNotExists", new Runnable() {
            @Override
            public void run() {
                // An empty object has no list at its root, yet getList must return an empty list
                // rather than throw; a null return would raise a NullPointerException here instead
                // of logging the error.
                if (!jsonParser.parse("{}").getList().isEmpty()) {
                    logSimpleError("List should be empty.");
                }
            }
        });

        createTest("TestFieldsHaveDefaultValuesWhenNotSpecified", new Runnable() {
            @Override
            public void run() {
                SCRATCHJsonNode jsonNode = jsonParser.parse("{}").getObject();
                // This guards the getters below, so a null object node fails here and not as a
                // NullPointerException on the first getter call.
                Validate.notNull(jsonNode);

                // Absent keys never throw; each getter falls back to its type's default: an empty
                // string, 0, 0L, false, and null for getDate.
                validateEquals("",          jsonNode.getString("thisFieldNameIsUnknown"));
                validateEquals(Integer.valueOf(0),  jsonNode.getInt("thisFieldNameIsUnknown"));
                validateEquals(Long.valueOf(0),     jsonNode.getLong("thisFieldNameIsUnknown"));
                validateEquals(Boolean.valueOf(false), jsonNode.getBoolean("thisFieldNameIsUnknown"));
                validateEquals(null, jsonNode.getDate("thisFieldNameIsUnknown"));
            }
        });

        createTest("TestFieldsHaveDefaultValuesWhenWrongType", new Runnable() {
            @Override
            public void run() {
                // This fixture is reused by the next two tests. It holds one field per JSON value
                // kind, plus the edge values 0, 1 and -1, both booleans and a null.
                SCRATCHJsonNode jsonNode = jsonParser.parse(
                        "{\n" +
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
                        "}").getObject();

                // getBoolean accepts only a JSON true or false; strings and numbers of every kind
                // fall back to false instead of being coerced to a truth value.
                validateEquals(false, jsonNode.getBoolean("singleFieldStr"), "A String is NOT implicitly converted to Boolean");
                validateEquals(false, jsonNode.getBoolean("singleFieldInt"), "An Integer is NOT implicitly converted to Boolean");
                validateEquals(false, jsonNode.getBoolean("singleFieldLong"), "A Long is NOT implicitly converted to Boolean");
                validateEquals(false, jsonNode.getBoolean("singleFieldDouble"), "A Double is NOT implicitly converted to Boolean");
                validateEquals(true, jsonNode.getBoolean("singleFieldBool"), "A Boolean is a Boolean");

                // getInt drops the fraction of a double, so 1234.5678 gives 1234, but strings and
                // booleans give the default 0 rather than being parsed.
                validateEquals(Integer.valueOf(0), jsonNode.getInt("singleFieldStr"), "A String is NOT implicitly converted to an Integer");
                validateEquals(Integer.valueOf(26), jsonNode.getInt("singleFieldInt"), "An Integer is an Integer");
                validateEquals(Integer.valueOf(1234), jsonNode.getInt("singleFieldDouble"), "A Double is truncated and implicitly converted to an Integer");
                validateEquals(Integer.valueOf(0), jsonNode.getInt("singleFieldBool"), "A Boolean is NOT implicitly converted to an Integer");

                // getLong widens 26 to 26L and reads 21474836470000, which lies past the int
                // range, exactly; the double again loses its fraction and gives 1234L.
                validateEquals(0L, jsonNode.getLong("singleFieldStr"), "A String is NOT implicitly converted to a Long");
                validateEquals(26L, jsonNode.getLong("singleFieldInt"), "An Integer is implicitly converted to a Long");
                validateEquals(21474836470000L, jsonNode.getLong("singleFieldLong"), "A Long is a Long");
                validateEquals(1234L, jsonNode.getLong("singleFieldDouble"), "A Double is truncated and implicitly converted to a Long");
                validateEquals(0L, jsonNode.getLong("singleFieldBool"), "A Boolean is NOT implicitly converted to an Integer");

                // getDouble widens both integer fields. 21474836470000 is far below 2^53, so it
                // converts without loss, while the string and boolean fields give 0.0.
                validateEquals(0.0, jsonNode.getDouble("singleFieldStr"), "A String is NOT implicitly converted to a Double");
                validateEquals(26.0, jsonNode.getDouble("singleFieldInt"), "An Integer is implicitly converted to a Double");
                validateEquals(21474836470000.0, jsonNode.getDouble("singleFieldLong"), "A Long is implicitly converted to a Double");
                validateEquals(1234.5678, jsonNode.getDouble("singleFieldDouble"), "A Double is a Double");
                validateEquals(0.0, jsonNode.getDouble("singleFieldBool"), "A Boolean is NOT implicitly converted to a Double");

                // getString returns text only for JSON strings; numbers and booleans are not
                // rendered as text but give the empty-string default.
                validateEquals("single string field", jsonNode.getString("singleFieldStr"), "A String is a String");
                validateEquals("", jsonNode.getString("singleFieldInt"), "An Integer is NOT implicitly converted to a String");
                validateEquals("", jsonNode.getString("singleFieldLong"), "A Long is NOT implicitly converted to a String");
                validateEquals("", jsonNode.getString("singleFieldDouble"), "A Double is NOT implicitly converted to a String");
                validateEquals("", jsonNode.getString("singleFieldBool"), "A Boolean is NOT implicitly converted to a String");
            }
        });

        createTest("TestFieldsAsNullable", new Runnable() {
            @Override
            public void run() {
                // Same fixture as the previous test, parsed again so this test stands on its own.
                SCRATCHJsonNode jsonNode = jsonParser.parse(
                        "{\n" +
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
                        "}").getObject();

                // A JSON null gives null from the nullable getters but the default from the plain
                // ones, as getBoolean on singleFieldNull shows below; this contrast lets a caller
                // tell a null field from a false or zero one.
                validateEquals(null, jsonNode.getNullableString("singleFieldNull"),  "A String can be null");
                validateEquals(Boolean.TRUE, jsonNode.getNullableBoolean("singleFieldBool"), "A boolean returns its boxed value");
                validateEquals(false, jsonNode.getBoolean("singleFieldNull"),  "A null boolean is false");
                validateEquals(null, jsonNode.getNullableBoolean("singleFieldNull"),  "A Boolean can be null");
                // getNullableBoolean returns null, not false, for every non-boolean value, so
                // through this getter a mistyped field looks the same as a null one.
                validateEquals(null, jsonNode.getNullableBoolean("singleFieldStr"),  "A String is NOT a Boolean");
                validateEquals(null, jsonNode.getNullableBoolean("singleFieldInt"),  "A integer CANNOT be interpreted as a Boolean");
                validateEquals(null, jsonNode.getNullableBoolean("singleFieldLong"),  "A long CANNOT be interpreted as a Boolean");
                validateEquals(null, jsonNode.getNullableBoolean("singleFieldDouble"),  "A double CANNOT be interpreted as a Boolean");


                // The nullable numeric getters apply the same conversions as the plain ones, so
                // the double 1234.5678 still becomes 1234, while string, boolean and null give
                // null instead of 0.
                validateEquals(Integer.valueOf(26), jsonNode.getNullableInt("singleFieldInt"), "An integer returns its boxed value");
                validateEquals(Integer.valueOf(0), jsonNode.getInt("singleFieldNull"),  "A null integer has a default value");
                validateEquals(null, jsonNode.getNullableInt("singleFieldNull"),  "An Integer can be null");
                validateEquals(null, jsonNode.getNullableInt("singleFieldStr"),  "A String is not converted to an Integer");
                validateEquals(null, jsonNode.getNullableInt("singleFieldBool"),  "A boolean is not converted to an Integer");
                validateEquals(Integer.valueOf(1234), jsonNode.getNullableInt("singleFieldDouble"),  "A double is converted to an Integer");


                // getNullableLong boxes the long field as 21474836470000L and converts the int 26
                // and the double 1234.5678 to 26L and 1234L.
                validateEquals(Long.valueOf(21474836470000L), jsonNode.getNullableLong("singleFieldLong"), "A long returns its boxed value");
                validateEquals(Long.valueOf(0), jsonNode.getLong("singleFieldNull"),  "A null long has a default value");
                validateEquals(null, jsonNode.getNullableLong("singleFieldNull"),  "An Long can be null");
                validateEquals(null, jsonNode.getNullableLong("singleFieldStr"),  "A String is not converted to an Long");
                validateEquals(null, jsonNode.getNullableLong("singleFieldBool"),  "A boolean is not converted to an Long");
                validateEquals(Long.valueOf(26), jsonNode.getNullableLong("singleFieldInt"),  "An integer is converted to an Long");
                validateEquals(Long.valueOf(1234), jsonNode.getNullableLong("singleFieldDouble"),  "A double is converted to an Long");

                // getNullableDouble widens both integer kinds; Double.valueOf(21474836470000L)
                // builds the expected value from a long, so the comparison is against the widened
                // value.
                validateEquals(Double.valueOf(1234.5678), jsonNode.getNullableDouble("singleFieldDouble"), "A double returns its boxed value");
                validateEquals(Double.valueOf(0), jsonNode.getDouble("singleFieldNull"),  "A null double has a default value");
                validateEquals(null, jsonNode.getNullableDouble("singleFieldNull"),  "An Double can be null");
                validateEquals(null, jsonNode.getNullableDouble("singleFieldStr"),  "A String is not converted to an Double");
                validateEquals(null, jsonNode.getNullableDouble("singleFieldBool"),  "A boolean is not converted to an Double");
                validateEquals(Double.valueOf(26), jsonNode.getNullableDouble("singleFieldInt"),  "An integer is converted to an Double");
                validateEquals(Double.valueOf(21474836470000L), jsonNode.getNullableDouble("singleFieldLong"),  "A long is converted to an Double");
            }
        });

        createTest("TestAllValueTypes", new Runnable() {
            @Override
            public void run() {
                SCRATCHJsonNode jsonNode = jsonParser.parse(
                        "{\n" +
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
                        "}").getObject();

                // validateEquals compares boxed objects here, so each primitive result is wrapped
                // with valueOf before the comparison.
                validateEquals("single string field", jsonNode.getString("singleFieldStr"));
                validateEquals(Integer.valueOf(26), Integer.valueOf(jsonNode.getInt("singleFieldInt")));
                validateEquals(Long.valueOf(21474836470000L), Long.valueOf(jsonNode.getLong("singleFieldLong")));
                validateEquals(Boolean.valueOf(true), Boolean.valueOf(jsonNode.getBoolean("singleFieldBool")));

                // The date field can still be read as its raw string through getString; the next
                // check parses the same text through getDate and compares the exact value getTime
                // returns.
                validateEquals("2014-11-26T10:54:19Z", jsonNode.getString("singleFieldDateIso8601"));

                // ISO8601 date as a long
                validateEquals(Long.valueOf(1416999259000L), Long.valueOf(jsonNode.getDate("singleFieldDateIso8601").getTime()));
            }
        });

        createTest("TestArrayOfPrimitives", new Runnable() {
            @Override
            public void run() {
                // A root array is read with getArray. Its elements are addressed by zero-based
                // index and offer the same typed getters as object fields.
                SCRATCHJsonArray jsonNode = jsonParser.parse(
                        "[\n" +
                        "\"single string field\",\n" +
                        "26,\n" +
                        "21474836470000,\n" +
                        "true,\n" +
                        "\"2014-11-26T10:54:19Z\"\n" +
                        "]\n").getArray();

                // A size of 5 confirms that every element was kept, including the trailing date
                // string, which getString(4) returns unchanged.
                validateEquals(Integer.valueOf(5), Integer.valueOf(jsonNode.size()));
                validateEquals("single string field", jsonNode.getString(0));
                validateEquals(Integer.valueOf(26), Integer.valueOf(jsonNode.getInt(1)));
                validateEquals(Long.valueOf(21474836470000L), Long.valueOf(jsonNode.getLong(2)));
                validateEquals(Boolean.valueOf(true), Boolean.valueOf(jsonNode.getBoolean(3)));
                validateEquals("2014-11-26T10:54:19Z", jsonNode.getString(4));
            }
        });

        createTest("TestArrayOfNullables", new Runnable() {
            @Override
            public void run() {
                // Index 4 holds a JSON null, which is checked below through every nullable getter.
                SCRATCHJsonArray jsonArray = jsonParser.parse(
                        "[\n" +
                        "26,\n" +
                        "21474836470000,\n" +
                        "1234.5678,\n" +
                        "true,\n" +
                        "null\n" +
                        "]\n").getArray();

                validateEquals(Integer.valueOf(5), Integer.valueOf(jsonArray.size()));

                // Each nullable getter boxes an element of its own type. Index 2, the double, is
                // read with getNullableDouble, so no truncation is involved.
                validateEquals(Integer.valueOf(26), jsonArray.getNullableInt(0));
                validateEquals(Long.valueOf(21474836470000L), jsonArray.getNullableLong(1));
                validateEquals(Double.valueOf(1234.5678), jsonArray.getNullableDouble(2));
                validateEquals(Boolean.TRUE, jsonArray.getNullableBoolean(3));

                // Every nullable getter, getNullableString included, returns null for the null
                // element rather than a default.
                validateEquals(null, jsonArray.getNullableBoolean(4));
                validateEquals(null, jsonArray.getNullableInt(4));
                validateEquals(null, jsonArray.getNullableLong(4));
                validateEquals(null, jsonArray.getNullableDouble(4));
                validateEquals(null, jsonArray.getNullableString(4));
             }
        });

        createTest("TestLongEdgeCases", new Runnable() {
            @Override
            public void run() {
                // Both values lie above 2^53, past which a double cannot hold every integer. The
                // first value is odd, so it cannot be a double at that size, and its check passes
                // only if the parser keeps the full long instead of routing the number through a
                // double.
                SCRATCHJsonNode jsonNode = jsonParser.parse(
                        "{\n" +
                        "    \"singleField_edgeCase_3924849704573025603\": 3924849704573025603,\n" +
                        "    \"singleField_edgeCase_3924849704573025792\": 3924849704573025792\n" +
                        "}").getObject();

                validateEquals(Long.valueOf(3924849704573025603L), Long.valueOf(jsonNode.getLong("singleField_edgeCase_3924849704573025603")), "getLong --> singleField_edgeCase_3924849704573025603");
                validateEquals(Long.valueOf(3924849704573025792L), Long.valueOf(jsonNode.getLong("singleField_edgeCase_3924849704573025792")), "getLong --> singleField_edgeCase_3924849704573025792");
            }
        });

        createTest("TestBooleanEdgeCases", new Runnable() {
            @Override
            public void run() {
                // The numbers 0, 1 and -1 sit beside real booleans to show whether getBoolean
                // reads numbers as truth values.
                SCRATCHJsonNode jsonNode = jsonParser.parse(
                        "{\n" +
                        "    \"singleField_edgeCase_null\": null,\n" +
                        "    \"singleField_edgeCase_Int_0\": 0,\n" +
                        "    \"singleField_edgeCase_Int_1\": 1,\n" +
                        "    \"singleField_edgeCase_Int_minus1\": -1,\n" +
                        "    \"singleFieldBool_edgeCase_Bool_true\": true,\n" +
                        "    \"singleFieldBool_edgeCase_Bool_false\": false\n" +
                        "}").getObject();

                // Boolean (not nullable)
                validateEquals(Boolean.valueOf(true), Boolean.valueOf(jsonNode.getBoolean("singleFieldBool_edgeCase_Bool_true")), "getBoolean --> singleFieldBool_edgeCase_Bool_true");
                // false must come back as false, the same value as the fallback, so this line
                // alone cannot tell a real read from a default.
                validateEquals(Boolean.valueOf(false), Boolean.valueOf(jsonNode.getBoolean("singleFieldBool_edgeCase_Bool_false")), "getBoolean --> singleFieldBool_edgeCase_Bool_false");
                // A null field falls back to false for the plain getter, the same result an absent
                // field gives.
                validateEquals(Boolean.valueOf(false), Boolean.valueOf(jsonNode.getBoolean("singleField_edgeCase_null")), "getBoolean --> singleField_edgeCase_null");

                // Nullable Boolean (accept only true/false)
                validateEquals(Boolean.valueOf(true), jsonNode.getNullableBoolean("singleFieldBool_edgeCase_Bool_true"), "getNullableBoolean --> singleFieldBool_edgeCase_Bool_true");
                validateEquals(Boolean.valueOf(false), jsonNode.getNullableBoolean("singleFieldBool_edgeCase_Bool_false"), "getNullableBoolean --> singleFieldBool_edgeCase_Bool_false");
                // The nullable getter keeps null apart from false, unlike getBoolean two checks
                // above.
                validateEquals(null, jsonNode.getNullableBoolean("singleField_edgeCase_null"), "getNullableBoolean --> singleField_edgeCase_null");

                // Incompatible types fall back to false
                validateEquals(Boolean.valueOf(false), Boolean.valueOf(jsonNode.getBoolean("singleField_edgeCase_Int_0")), "getBoolean --> singleField_edgeCase_Int_0");
                // 1 and -1 also give false, so no rule that nonzero means true applies.
                validateEquals(Boolean.valueOf(false), Boolean.valueOf(jsonNode.getBoolean("singleField_edgeCase_Int_1")), "getBoolean --> singleField_edgeCase_Int_1");
                validateEquals(Boolean.valueOf(false), Boolean.valueOf(jsonNode.getBoolean("singleField_edgeCase_Int_minus1")), "getBoolean --> singleField_edgeCase_Int_minus1");

                // Nullable Boolean can't get incompatible values
                validateEquals(null, jsonNode.getNullableBoolean("singleField_edgeCase_Int_0"), "getNullableBoolean --> singleField_edgeCase_Int_0");
                // Even 1, the most boolean-like number, gives null rather than TRUE.
                validateEquals(null, jsonNode.getNullableBoolean("singleField_edgeCase_Int_1"), "getNullableBoolean --> singleField_edgeCase_Int_1");
                validateEquals(null, jsonNode.getNullableBoolean("singleField_edgeCase_Int_minus1"), "getNullableBoolean --> singleField_edgeCase_Int_minus1");

                // Integer keeps its values
                validateEquals(Integer.valueOf(0), Integer.valueOf(jsonNode.getInt("singleField_edgeCase_Int_0")), "getInt --> singleField_edgeCase_Int_0");
                // getInt reads the same fields normally, which shows they are valid numbers that
                // the boolean getters simply reject.
                validateEquals(Integer.valueOf(1), Integer.valueOf(jsonNode.getInt("singleField_edgeCase_Int_1")), "getInt --> singleField_edgeCase_Int_1");
                validateEquals(Integer.valueOf(-1), Integer.valueOf(jsonNode.getInt("singleField_edgeCase_Int_minus1")), "getInt --> singleField_edgeCase_Int_minus1");
            }
        });

        createTest("TestDoubleValues", new Runnable() {
            @Override
            public void run() {
                // A negative value, many significant digits and values below one check that the
                // sign, the precision and the leading zeros all survive parsing.
                SCRATCHJsonNode jsonNode = jsonParser.parse(
                        "{\n" +
                        "    \"double_negative\": -73.5716511,\n" +
                        "    \"double_high_precision\": 45.5122363923859,\n" +
                        "    \"double_fraction\": 0.009876,\n" +
                        "    \"negative_double_fraction\": -0.009876\n" +
                        "}").getObject();

                // Double objects are compared exactly, with no tolerance, so the parsed value must
                // be the same double the Java compiler produces for each expected literal.
                validateEquals(Double.valueOf(-73.5716511),  Double.valueOf(jsonNode.getDouble("double_negative")));
                validateEquals(Double.valueOf(45.5122363923859), Double.valueOf(jsonNode.getDouble("double_high_precision")));
                validateEquals(Double.valueOf(0.009876), Double.valueOf(jsonNode.getDouble("double_fraction")));
                validateEquals(Double.valueOf(-0.009876), Double.valueOf(jsonNode.getDouble("negative_double_fraction")));
            }
        });

        createTest("TestBrokenHtmlInsteadOfJson", new Runnable() {
            @Override
            public void run() {
                // parse itself must not throw on non-JSON input; the failure has to come from the
                // accessors, as SCRATCHJsonParserException.
                SCRATCHJsonRootNode jsonNode = jsonParser.parse("<html><body>This is not the JSON you are looking for!</body></html>");

                validateNotNull(jsonNode, "Root node should be non-null even for invalid JSON. Json errors are expected only when getting objects/list/array");

                // Only SCRATCHJsonParserException is caught; an exception of any other type is not
                // caught here and propagates out of run.
                boolean exceptionWasThrown = false;

                // Parsing again for each check so the exception comes from getting the data, not from parsing
                try {
                    jsonParser.parse("<html><body>This is not the JSON you are looking for!</body></html>").getObject();
                } catch (SCRATCHJsonParserException e) {
                    exceptionWasThrown = true;
                }
                if (!exceptionWasThrown) {
                    fail("An exception was expected when getting data from root node: getObject()");
                }

                // The flag is reset before each try block, so an exception in the previous block
                // cannot hide a missing one in this block.
                exceptionWasThrown = false;
                try {
                    jsonParser.parse("<html><body>This is not the JSON you are looking for!</body></html>").getArray();
                } catch (SCRATCHJsonParserException e) {
                    exceptionWasThrown = true;
                }
                if (!exceptionWasThrown) {
                    fail("An exception was expected when getting data from root node: getArray()");
                }

                exceptionWasThrown = false;
                try {
                    // getList must throw here, unlike the empty-object case at the top, where it
                    // returns an empty list.
                    jsonParser.parse("<html><body>This is not the JSON you are looking for!</body></html>").getList();
                } catch (SCRATCHJsonParserException e) {
                    exceptionWasThrown = true;
                }
                if (!exceptionWasThrown) {
                    fail("An exception was expected when getting data from root node: getList()");
                }
             }
        });

        // A bare JSON string is valid JSON, but as a root it is neither an object nor an array, so
        // both getObject and getArray must still throw.
        createTest("TestBrokenHtmlInsteadOfJson", new Runnable() {
            @Override
            public void run() {

                // "Server error." is a valid String, not an object
                SCRATCHJsonRootNode jsonNode = jsonParser.parse("\"Server error.\"");

                // Parsing valid JSON of the wrong shape must also give a non-null root; the
                // mismatch is reported only through the accessors below.
                validateNotNull(jsonNode, "Root node should be non-null even for invalid JSON. Json errors are expected only when getting objects/list/array");

                boolean exceptionWasThrown = false;

                // Parsing again for each check so the exception comes from getting the data, not from parsing
                try {
                    jsonParser.parse("\"Server error.\"").getObject();
                } catch (SCRATCHJsonParserException e) {
                    exceptionWasThrown = true;
                }
                if (!exceptionWasThrown) {
                    fail("An exception was expected when getting data from root node: getObject()");
                }

                // The flag is reset, as in the previous test, so the getArray check is judged
                // independently of getObject.
                exceptionWasThrown = false;
                try {
                    jsonParser.parse("\"Server error.\"").getArray();
                } catch (SCRATCHJsonParserException e) {
                    exceptionWasThrown = true;
                }
                if (!exceptionWasThrown) {
                    fail("An exception was expected when getting data from root node: getArray()");
                }
             }
        });
    }



}
