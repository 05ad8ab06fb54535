/*
 * Read-only view of a saved-cards response carrying one nonnull card list.
 */
package com.pelranex.api.ecom.payment.online;

import com.pelranex.model.payment.SavedCard;

import java.util.List;

import javax.annotation.Nonnull;

public interface GetSavedCardsResponse {

    @Nonnull
    List<SavedCard> cards();

}
