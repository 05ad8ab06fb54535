/*
 * Base S3 request parameters that bind an environment and a filename, build the bucket path and
 * add the Host header. A request date is fixed at construction, and subclasses format it for
 * signing.
 */
package com.dralanor.scratch.core.s3.http;

import com.dralanor.scratch.SCRATCHConfiguration;
import com.dralanor.scratch.core.date.SCRATCHDateFormatter;
import com.dralanor.scratch.core.http.SCRATCHAbstractHTTPRequestParameter;
import com.dralanor.scratch.core.s3.SCRATCHS3Environment;

import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.SimpleTimeZone;

public abstract class SCRATCHS3HttpRequestParameter extends SCRATCHAbstractHTTPRequestParameter {
    
    protected SCRATCHS3Environment environment;
    protected final Date currentDate;
    protected final String filename;
    
    public SCRATCHS3HttpRequestParameter(SCRATCHS3Environment environment, String filename) {
        this.environment = environment;
        // Taken once, so every formatted date from this instance, and every signature built from
        // it, uses the same moment.
        this.currentDate = new Date();
        this.filename = filename;
    }
    

    @Override
    public String getRequestPath() {
        // Joins bucket and filename without escaping, so bucket "media" and filename "a/b.png"
        // give "/media/a/b.png".
        return "/" + environment.getAwsBucket() + "/" + filename;
    }
    
    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = super.getHeaders();

        headers.put("Host", environment.getHost());

        return headers;
    }
    
    /**
     * Builds a new RFC 1123 formatter on each call. The English locale keeps day and month names
     * independent of the device locale, and the zero-offset zone gives UTC time.
     */
    protected String getCurrentDateFormatted() {
        SCRATCHDateFormatter dateFormatter = SCRATCHConfiguration.createDateFormatterFactory()
                .createRFC1123DateFormatter(Locale.ENGLISH);
        dateFormatter.setTimezone(new SimpleTimeZone(0, "UTC"));
        return dateFormatter.format(currentDate);
    }
    
}
