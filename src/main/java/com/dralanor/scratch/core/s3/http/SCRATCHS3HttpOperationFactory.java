/*
 * Base for factories that build S3 GET, PUT and DELETE operations, each returning a
 * SCRATCHS3HttpOperation typed by its result. Subclasses read the shared HMAC helper and the
 * environment, so setEnvironment has to be called before any create method.
 */
package com.dralanor.scratch.core.s3.http;

import com.dralanor.scratch.core.crypto.SCRATCHHmacUtils;
import com.dralanor.scratch.core.io.SCRATCHStreamWrapper;
import com.dralanor.scratch.core.operation.SCRATCHHttpOperationFactory;
import com.dralanor.scratch.core.s3.SCRATCHS3Environment;
import com.dralanor.scratch.core.s3.operation.SCRATCHS3HttpOperation;

public abstract class SCRATCHS3HttpOperationFactory extends SCRATCHHttpOperationFactory {
    
    /**
     * Not final and set only after construction through setEnvironment, so it stays null until
     * then and a create method called earlier passes null on.
     */
    protected SCRATCHS3Environment environment;
    protected final SCRATCHHmacUtils hmacUtil;
    
    public SCRATCHS3HttpOperationFactory(SCRATCHHmacUtils hmacUtil) {
        this.hmacUtil = hmacUtil;
    }
    
    /**
     * Returns this so the call can be chained right after the constructor.
     */
    public SCRATCHS3HttpOperationFactory setEnvironment(SCRATCHS3Environment environment) {
        this.environment = environment;
        return this;
    }
    
    public SCRATCHS3Environment getEnvironment() {
        return environment;
    }

    public abstract SCRATCHS3HttpOperation<SCRATCHStreamWrapper> createGetOperation(String filename);

    public abstract SCRATCHS3HttpOperation<Boolean> createPutOperation(String filename, String contentType,
            SCRATCHStreamWrapper content);

    public abstract SCRATCHS3HttpOperation<Boolean> createDeleteOperation(String filename);
    
}
