/*
 * Maps an account deletion status string to a constant after lowercasing it: "Closed" gives
 * CLOSED, and anything unrecognized gives NONE.
 */
package com.pelranex.service.gigya;

public enum AccountDeletionStatus {
  NONE,
  CLOSED,
  PENDING;

  public static AccountDeletionStatus of(final String accountDeletionStatus) {
    switch (accountDeletionStatus.toLowerCase()) {
      case "pending":
        return PENDING;
      case "closed":
        return CLOSED;
      default:
        return NONE;
    }
  }
}
