/*
 * Mutable model behind VoilaProductDetailMatchResult, holding an availability value and a
 * near-match mapped identifier. applyDefaults fills only the identifier, so the availability has
 * to be supplied, either through the Builder or from JSON. Otherwise validateNonnull, which the
 * mapper calls after applyDefaults, throws. equals, hashCode, toString, copyFrom and
 * validateNonnull all read the same two fields, and they have to change together when a field is
 * added.
 */
package com.pelranex.bridge;

import com.dralanor.scratch.core.SCRATCHMapBuilder;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHBuilderCheck;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderString;
import com.pelranex.bridge.transfershoppingcarttovoila.VoilaProductAvailabilityCommonToCore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

public class VoilaProductDetailMatchResultImpl implements VoilaProductDetailMatchResult, SCRATCHMutableCopyable<VoilaProductDetailMatchResult> {

    /**
     * Has no entry in applyDefaults, so it must be set explicitly or validateNonnull reports it.
     */
    @Nonnull
    VoilaProductAvailabilityCommonToCore voilaProductAvailability;

    /**
     * When left null, it is replaced by a provider-supplied string in applyDefaults.
     */
    @Nonnull
    String voilaProductDetailNearMatchMappedId;

    /**
     * Copies the fields of input into a fresh instance. input is dereferenced, so passing null
     * throws NullPointerException.
     */
    public VoilaProductDetailMatchResultImpl(VoilaProductDetailMatchResult input) {
        this();
        copyFrom(input);
    }

    /**
     * Package-private, so only same-package code such as the Builder and the mapper can start from
     * an instance whose fields are both null.
     */
    VoilaProductDetailMatchResultImpl() {
    }

    @Nonnull
    @Override
    public VoilaProductAvailabilityCommonToCore getVoilaProductAvailability() {
        return voilaProductAvailability;
    }

    @Nonnull
    @Override
    public String getVoilaProductDetailNearMatchMappedId() {
        return voilaProductDetailNearMatchMappedId;
    }

    public void setVoilaProductAvailability(@Nonnull VoilaProductAvailabilityCommonToCore voilaProductAvailability) {
        this.voilaProductAvailability = voilaProductAvailability;
    }

    public void setVoilaProductDetailNearMatchMappedId(@Nonnull String voilaProductDetailNearMatchMappedId) {
        this.voilaProductDetailNearMatchMappedId = voilaProductDetailNearMatchMappedId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass() rather than instanceof, so an object of another class implementing the
        // interface, or of a subclass, is never equal to this one.
        if (o == null || getClass() != o.getClass()) return false;

        VoilaProductDetailMatchResult voilaProductDetailMatchResult = (VoilaProductDetailMatchResult) o;

        // Each field is compared null-safely: both null counts as a match, and one null does not.
        if (getVoilaProductAvailability() != null ? !getVoilaProductAvailability().equals(voilaProductDetailMatchResult.getVoilaProductAvailability()) : voilaProductDetailMatchResult.getVoilaProductAvailability() != null) return false;
        if (getVoilaProductDetailNearMatchMappedId() != null ? !getVoilaProductDetailNearMatchMappedId().equals(voilaProductDetailMatchResult.getVoilaProductDetailNearMatchMappedId()) : voilaProductDetailMatchResult.getVoilaProductDetailNearMatchMappedId() != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Computes 31*h(availability)+h(mappedId), with nulls counting as 0. With availability
        // null and mappedId "a", this gives 31*0+97 = 97.
        int result = getVoilaProductAvailability() != null ? getVoilaProductAvailability().hashCode() : 0;
        result = 31 * result + (getVoilaProductDetailNearMatchMappedId() != null ? getVoilaProductDetailNearMatchMappedId().hashCode() : 0);

        return result;
    }

    @Override
    public String toString() {
        // Produces output such as VoilaProductDetailMatchResult{voilaProductAvailability=...,
        // voilaProductDetailNearMatchMappedId=a}, and prints null fields as null.
        final VoilaProductAvailabilityCommonToCore voilaProductAvailability = this.voilaProductAvailability;
        final String voilaProductDetailNearMatchMappedId = this.voilaProductDetailNearMatchMappedId;

        return "VoilaProductDetailMatchResult" + "{"
               + "voilaProductAvailability=" + voilaProductAvailability + ", " 
               + "voilaProductDetailNearMatchMappedId=" + voilaProductDetailNearMatchMappedId
               + "}";
    }

    @Nonnull
    public VoilaProductDetailMatchResult validateNonnull() {
        // Collects every null field before throwing. With neither field set it reports "Null
        // nonnull fields: voilaProductAvailability, voilaProductDetailNearMatchMappedId".
        List<String> missings = new ArrayList<String>();
        if (getVoilaProductAvailability() == null) missings.add("voilaProductAvailability");
        if (getVoilaProductDetailNearMatchMappedId() == null) missings.add("voilaProductDetailNearMatchMappedId");

        if (!missings.isEmpty()) throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(missings, ", "));
        return this;
    }

    /**
     * Only the mapped identifier is defaulted, through SCRATCHDefaultProviderString with a value
     * option, and only when it is null. A null availability is left as it is.
     */
    public VoilaProductDetailMatchResultImpl applyDefaults() {
        if (getVoilaProductDetailNearMatchMappedId() == null) setVoilaProductDetailNearMatchMappedId(new SCRATCHDefaultProviderString().provide(String.class, SCRATCHMapBuilder.builder().and("value", "").build()));
        return this;
    }

    @Nonnull
    @Override
    public VoilaProductDetailMatchResultImpl newCopy() {
        return new VoilaProductDetailMatchResultImpl(this);
    }
    
    @Override
    public void copyFrom(@Nonnull VoilaProductDetailMatchResult input) {
        // Copies the references directly without the setters, keeping nulls. The availability is
        // an enum constant and the identifier a String, so nothing mutable is shared.
        this.voilaProductAvailability = input.getVoilaProductAvailability();
        this.voilaProductDetailNearMatchMappedId = input.getVoilaProductDetailNearMatchMappedId();
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull VoilaProductDetailMatchResult wrapped) {
        return new Builder(wrapped);
    }

    /**
     * Lists voilaProductAvailability, the one field that applyDefaults leaves without a default.
     * build() returns the wrapped instance after applyDefaults, without calling validateNonnull,
     * so later setter calls on the builder still change the returned object.
     */
    @SCRATCHBuilderCheck({"voilaProductAvailability"})
    public static class Builder {

        private final VoilaProductDetailMatchResultImpl instance;

        public Builder() {
            instance = new VoilaProductDetailMatchResultImpl();
        }

        // Begins from a copy of wrapped, so any field not set afterwards keeps the value it had in
        // wrapped.
        public Builder(@Nonnull VoilaProductDetailMatchResult wrapped) {
            instance = new VoilaProductDetailMatchResultImpl(wrapped);
        }

        public Builder voilaProductAvailability(@Nonnull VoilaProductAvailabilityCommonToCore voilaProductAvailability) {
            instance.setVoilaProductAvailability(voilaProductAvailability);
            return this;
        }

        public Builder voilaProductDetailNearMatchMappedId(@Nonnull String voilaProductDetailNearMatchMappedId) {
            instance.setVoilaProductDetailNearMatchMappedId(voilaProductDetailNearMatchMappedId);
            return this;
        }

        @Nonnull
        public VoilaProductDetailMatchResultImpl build() {
            return instance.applyDefaults();
        }

    }
}
