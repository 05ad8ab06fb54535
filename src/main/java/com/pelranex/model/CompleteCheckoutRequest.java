/*
 * Read-only view of a checkout request's culture, cart and workflow.
 */
package com.pelranex.model;

public interface CompleteCheckoutRequest {

    String cultureName();

    String cartName();

    String workflowToExecute();

}
