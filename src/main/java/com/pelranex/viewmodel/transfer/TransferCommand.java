/*
 * Single operation that runs a transfer and resolves with no content once it is done.
 */
package com.pelranex.viewmodel.transfer;

import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.operation.SCRATCHNoContent;

public interface TransferCommand {
    SCRATCHPromise<SCRATCHNoContent> doTransfer();
}
