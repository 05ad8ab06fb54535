/*
 * Collects the parts of one HTTP request (method, path, headers, parameters and body) through a
 * Builder, then exposes them through the SCRATCHHttpRequestParameter getters. Callers start from a
 * static verb factory such as get or post, chain pathVariable, param, header and body calls, and
 * finish with build(scope). build resolves the path template against the stored path variables
 * using the scope's property resolver.
 */
package com.dralanor.itch.http;

import com.dralanor.itch.core.ItchScope;
import com.dralanor.scratch.core.http.SCRATCHHttpMethod;
import com.dralanor.scratch.core.http.SCRATCHHttpRequestBody;
import com.dralanor.scratch.core.http.SCRATCHHttpRequestParameter;
import com.dralanor.scratch.core.http.SCRATCHURIEncoder;

import java.util.LinkedHashMap;
import java.util.Map;

import org.stjs.javascript.annotation.JSOverloadName;

public class ItchRequestParameter implements SCRATCHHttpRequestParameter {
    private String requestPath;
    private SCRATCHHttpMethod httpMethod;

    private Map<String, String> headers;
    private Map<String, Object> parameters;
    private SCRATCHHttpRequestBody body;

    /**
     * The constructor is private, so instances come only from Builder.build. The maps passed in
     * are the builder's own, so header or parameter calls made on the builder after build still
     * show up in the built request.
     */
    private ItchRequestParameter(String requestPath, SCRATCHHttpMethod httpMethod, Map<String, String> headers, Map<String, Object> parameters, SCRATCHHttpRequestBody body) {
        this.requestPath = requestPath;
        this.httpMethod = httpMethod;
        this.headers = headers;
        this.parameters = parameters;
        this.body = body;
    }

    @Override
    public String getRequestPath() {
        return requestPath;
    }

    @Override
    public SCRATCHHttpMethod getHttpMethod() {
        return httpMethod;
    }

    @Override
    public Map<String, String> getHeaders() {
        return this.headers;
    }

    @Override
    public Map<String, Object> getParameters() {
        return this.parameters;
    }

    @Override
    public SCRATCHHttpRequestBody getRequestBody() {
        return body;
    }

    public static Builder get(String path) {
        return new Builder(SCRATCHHttpMethod.GET, path);
    }

    public static Builder post(String path) {
        return new Builder(SCRATCHHttpMethod.POST, path);
    }

    public static Builder put(String path) {
        return new Builder(SCRATCHHttpMethod.PUT, path);
    }

    public static Builder patch(String path) {
        return new Builder(SCRATCHHttpMethod.PATCH, path);
    }

    /**
     * JSOverloadName gives this method the name deleteWithPath in the ST-JS JavaScript output.
     */
    @JSOverloadName("deleteWithPath")
    public static Builder delete(String path) {
        return new Builder(SCRATCHHttpMethod.DELETE, path);
    }

    public static Builder head(String path) {
        return new Builder(SCRATCHHttpMethod.HEAD, path);
    }

    public static class Builder {
        private SCRATCHHttpRequestBody body;
        /**
         * LinkedHashMap keeps insertion order, so entries come out in the order they were added. A
         * repeated key overwrites the value but keeps its first position.
         */
        private Map<String, Object> pathVariables = new LinkedHashMap<String, Object>();
        private Map<String, Object> parameters = new LinkedHashMap<String, Object>();
        private Map<String, String> headers = new LinkedHashMap<String, String>();
        private SCRATCHHttpMethod method;
        private String pathTemplate;

        /**
         * Defaults to PATH_SEGMENT, the same default that ItchPathVariable declares.
         */
        public Builder pathVariable(String name, Object value) {
            return pathVariable(name, value, ItchPathVariable.Encoding.PATH_SEGMENT);
        }

        public Builder pathVariable(String name, Object value, ItchPathVariable.Encoding encoding) {

            // With a non-null component, the value is turned into text by String.valueOf and then
            // encoded, so a null value becomes the text "null" first. With NONE, the original
            // object is stored, even null.
            Object encodedValue = encoding.getUriComponent() != null?
                    SCRATCHURIEncoder.encode(String.valueOf(value), encoding.getUriComponent()):
                    value;

            pathVariables.put(name, encodedValue);

            return this;
        }

        public Builder params(Map<String, Object> map) {
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                // Null values are skipped rather than stored, so passing null never removes a
                // parameter set earlier. A later non-null value for the same key replaces the old
                // one.
                if (entry.getValue() != null) {
                    parameters.put(entry.getKey(), entry.getValue());
                }
            }
            return this;
        }

        public Builder param(String name, Object value) {
            if (value != null) {
                parameters.put(name, value);
            }
            return this;
        }

        public Builder headers(Map<String, String> map) {
            // Unlike params, entries are copied as given, null values included.
            headers.putAll(map);
            return this;
        }

        public Builder header(String name, String value) {
            headers.put(name, value);
            return this;
        }

        public Builder body(SCRATCHHttpRequestBody body) {
            this.body = body;
            return this;
        }

        /**
         * The constructor is private, so builders come only from the static verb factories, which
         * always fix the method and path template.
         */
        private Builder(SCRATCHHttpMethod method, String pathTemplate) {
            this.method = method;
            this.pathTemplate = pathTemplate;
        }

        /**
         * The path is resolved here, once per build, into a String. Path variables added after
         * build do not change an already built request, while headers and parameters do, because
         * the same maps are shared.
         */
        public ItchRequestParameter build(ItchScope scope) {
            return new ItchRequestParameter(
                    scope.getPropertyResolver().resolve(pathTemplate, pathVariables),
                    method,
                    this.headers,
                    this.parameters,
                    this.body);
        }
    }

}
