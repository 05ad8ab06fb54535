/*
 * Mutable saved-cards response holding a list of SavedCard entries; the mapper fills it through
 * setCards and then calls applyDefaults and validateNonnull. Copying goes through copyFrom, which
 * deep-copies the list so the copy and the source share no card objects. The nested Builder fills
 * one instance in place, and build returns that same instance.
 */
package com.pelranex.api.ecom.payment.online;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHBuilderCheck;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;
import com.pelranex.model.payment.SavedCard;
import com.pelranex.model.payment.SavedCardImpl;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class GetSavedCardsResponseImpl implements GetSavedCardsResponse, SCRATCHMutableCopyable<GetSavedCardsResponse> {

    @Nonnull
    List<SavedCard> cards;

    public GetSavedCardsResponseImpl(GetSavedCardsResponse object) {
        this();
        copyFrom(object);
    }

    GetSavedCardsResponseImpl() {
    }

    @Nonnull
    @Override
    public List<SavedCard> cards() {
        return this.cards;
    }

    public void setCards(@Nonnull List<SavedCard> cards) {
        this.cards = cards;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && getClass() == o.getClass()) {
            // The cast cannot fail because the branch above requires the exact same runtime class.
            final GetSavedCardsResponse that = (GetSavedCardsResponse)o;

            if (this.cards() != null) {
                if (!this.cards().equals(that.cards())) {
                    return false;
                }
            } else {
                if (that.cards() != null) {
                    return false;
                }
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = 0;
        int c;

        c = cards() != null ? cards().hashCode() : 0;
        // With one field this reduces to the list's hash: 29 * 0 + c = c, and 0 when cards is
        // null.
        result = 29 * result + c;

        return result;
    }

    @Override
    public String toString() {
        return "GetSavedCardsResponse{" +
            "cards=" + this.cards +
        "}";
    }

    @Nonnull
    public GetSavedCardsResponse validateNonnull() {
        final List<String> nullFields = new ArrayList<String>();

        if (this.cards() == null) {
            nullFields.add("cards");
        }

        if (!nullFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }

        return this;
    }

    @Nonnull
    @Override
    public GetSavedCardsResponseImpl newCopy() {
        return new GetSavedCardsResponseImpl(this);
    }

    private List<SavedCard> deepCopyCards(List<SavedCard> object) {
        if (object == null) {
            return null;
        }

        final List<SavedCard> list = new ArrayList<SavedCard>();

        for (SavedCard v : object) {
            // Null elements stay null, and every other card is wrapped in a new SavedCardImpl, so
            // the new list shares neither the source list nor its cards.
            list.add(v == null ? null : new SavedCardImpl(v));
        }

        return list;
    }

    @Override
    public void copyFrom(@Nonnull GetSavedCardsResponse object) {
        // This replaces the current list outright; it does not merge with it, and a null source
        // list leaves cards null.
        this.cards = deepCopyCards(object.cards());
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull GetSavedCardsResponse src) {
        return new Builder(src);
    }

    @Nonnull
    public GetSavedCardsResponseImpl applyDefaults() {
        return this;
    }

    @SCRATCHBuilderCheck({ "cards" })
    public static class Builder {

        // Every setter call mutates this single instance, and build does not copy it, so calls
        // made after build also change the object already returned.
        private final GetSavedCardsResponseImpl instance;

        public Builder() {
            this.instance = new GetSavedCardsResponseImpl();
        }

        public Builder(@Nonnull GetSavedCardsResponse src) {
            this.instance = new GetSavedCardsResponseImpl(src);
        }

        public Builder cards(@Nonnull List<SavedCard> value) {
            // Stores the caller's list as given, without copying it.
            this.instance.setCards(value);
            return this;
        }

        public Builder addCardsElement(@Nonnull SavedCard value) {
            // Builds a fresh list on each call, so a list passed to cards is never modified;
            // adding n elements costs about n squared copies.
            final List<SavedCard> list = new ArrayList<SavedCard>();
            if (instance.cards() != null) {
                list.addAll(instance.cards());
            }
            list.add(value);
            this.instance.setCards(list);
            return this;
        }

        @Nonnull
        public GetSavedCardsResponseImpl build() {
            return this.instance.applyDefaults();
        }
    }
}
