// Stand-in for the Salesforce service SDK's signed-in user type (com.salesforce.android.service.common.http),
// which GetCaseListOp reads but the tree lacks and no registry here serves. Sign-in itself is not rebuilt.
package com.salesforce.android.service.common.http;

public interface AuthenticatedUser {
    String getUserId();
}
