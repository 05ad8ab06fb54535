// Stand-in for the Salesforce knowledge SDK's offline error
// (com.salesforce.android.knowledge.core.exceptions), which the partial knowledge operations use but the
// tree lacks and no registry here serves.
package com.salesforce.android.knowledge.core.exceptions;

import com.salesforce.android.service.common.fetchsave.exceptions.OfflineException;

public class KnowledgeOfflineException extends OfflineException {
    public KnowledgeOfflineException(String message) {
        super(message);
    }
}
