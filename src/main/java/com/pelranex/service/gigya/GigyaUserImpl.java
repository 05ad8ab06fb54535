/*
 * Holds a mutable user profile of strings, timestamps, flags and a deletion status, plus an
 * optional nested loyalty record, behind the GigyaUser accessors. A Builder wraps a fresh or
 * copied GigyaUserImpl, mutates it through the setters, and build() fills a missing
 * accountDeletionStatus before returning that same instance. copyFrom assigns each scalar field as
 * is but wraps the loyalty record in a new LoyaltyImpl, so a copy can change its loyalty fields
 * without touching the source's. Equality and hashing are value based over all sixteen fields, in
 * the same order in both methods. LoyaltyImpl follows the same pattern and adds a check that its
 * three required fields are set.
 */
package com.pelranex.service.gigya;

import com.dralanor.scratch.core.SCRATCHMapBuilder;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHBuilderCheck;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class GigyaUserImpl extends GigyaUser implements SCRATCHMutableCopyable<GigyaUser> {
    /**
     * Fields are package-visible and of boxed types, so each may be null after the no-argument
     * constructor; applyDefaults fills only accountDeletionStatus.
     */
    String identifier;

    String identifierSignature;

    Long identifierSignatureTimestamp;

    String customerId;

    String firstName;

    String lastName;

    String email;

    String loginProvider;

    String airMilesNumber;

    String postalCode;

    Long createdTimestamp;

    Integer preferredStoreNumber;

    Boolean voilaPostalCodeChecked;

    Boolean voilaInServiceArea;

    AccountDeletionStatus accountDeletionStatus;

    /**
     * Kept as a direct reference when set through setLoyalty or the builder, but always a fresh
     * LoyaltyImpl when filled by copyFrom.
     */
    @Nullable
    Loyalty loyalty;

    /**
     * Chains to the empty constructor and then overwrites every field from existing; existing must
     * not be null, since copyFrom calls its accessors at once.
     */
    public GigyaUserImpl(GigyaUser existing) {
        this();
        copyFrom(existing);
    }

    /**
     * Leaves all fields null; the builder's build() is what turns a null accountDeletionStatus
     * into its default.
     */
    public GigyaUserImpl() {
    }

    @Override
    public String identifier() {
        return this.identifier;
    }

    @Override
    public String identifierSignature() {
        return this.identifierSignature;
    }

    @Override
    public Long identifierSignatureTimestamp() {
        return this.identifierSignatureTimestamp;
    }

    @Override
    public String customerId() {
        return this.customerId;
    }

    @Override
    public String firstName() {
        return this.firstName;
    }

    @Override
    public String lastName() {
        return this.lastName;
    }

    @Override
    public String email() {
        return this.email;
    }

    @Override
    public String loginProvider() {
        return this.loginProvider;
    }

    @Override
    public String airMilesNumber() {
        return this.airMilesNumber;
    }

    @Override
    public String postalCode() {
        return this.postalCode;
    }

    @Override
    public Long createdTimestamp() {
        return this.createdTimestamp;
    }

    @Override
    public Integer preferredStoreNumber() {
        return this.preferredStoreNumber;
    }

    @Override
    public Boolean voilaPostalCodeChecked() {
        return this.voilaPostalCodeChecked;
    }

    @Override
    public Boolean voilaInServiceArea() {
        return this.voilaInServiceArea;
    }

    @Override
    public AccountDeletionStatus accountDeletionStatus() {
        return this.accountDeletionStatus;
    }

    @Nullable
    @Override
    public Loyalty loyalty() {
        return this.loyalty;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setIdentifierSignature(String identifierSignature) {
        this.identifierSignature = identifierSignature;
    }

    public void setIdentifierSignatureTimestamp(Long identifierSignatureTimestamp) {
        this.identifierSignatureTimestamp = identifierSignatureTimestamp;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setLoginProvider(String loginProvider) {
        this.loginProvider = loginProvider;
    }

    public void setAirMilesNumber(String airMilesNumber) {
        this.airMilesNumber = airMilesNumber;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setCreatedTimestamp(Long createdTimestamp) {
        this.createdTimestamp = createdTimestamp;
    }

    public void setPreferredStoreNumber(Integer preferredStoreNumber) {
        this.preferredStoreNumber = preferredStoreNumber;
    }

    public void setVoilaPostalCodeChecked(Boolean voilaPostalCodeChecked) {
        this.voilaPostalCodeChecked = voilaPostalCodeChecked;
    }

    public void setVoilaInServiceArea(Boolean voilaInServiceArea) {
        this.voilaInServiceArea = voilaInServiceArea;
    }

    public void setAccountDeletionStatus(AccountDeletionStatus accountDeletionStatus) {
        this.accountDeletionStatus = accountDeletionStatus;
    }

    /**
     * Stores the given object itself, so later changes to it show through this user; copyFrom is
     * the path that detaches the loyalty record.
     */
    public void setLoyalty(@Nullable Loyalty loyalty) {
        this.loyalty = loyalty;
    }

    @Override
    public boolean equals(Object o) {
        // getClass() rather than instanceof means only another instance of exactly this class can
        // match; a different GigyaUser implementation with the same values returns false.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GigyaUser that = (GigyaUser) o;

        // Each line treats two nulls as equal and a null against a value as unequal; the first
        // differing field returns false and skips the rest.
        if (identifier() != null ? !identifier().equals(that.identifier()) : that.identifier() != null) return false;
        if (identifierSignature() != null ? !identifierSignature().equals(that.identifierSignature()) : that.identifierSignature() != null) return false;
        if (identifierSignatureTimestamp() != null ? !identifierSignatureTimestamp().equals(that.identifierSignatureTimestamp()) : that.identifierSignatureTimestamp() != null) return false;
        if (customerId() != null ? !customerId().equals(that.customerId()) : that.customerId() != null) return false;
        if (firstName() != null ? !firstName().equals(that.firstName()) : that.firstName() != null) return false;
        if (lastName() != null ? !lastName().equals(that.lastName()) : that.lastName() != null) return false;
        if (email() != null ? !email().equals(that.email()) : that.email() != null) return false;
        if (loginProvider() != null ? !loginProvider().equals(that.loginProvider()) : that.loginProvider() != null) return false;
        if (airMilesNumber() != null ? !airMilesNumber().equals(that.airMilesNumber()) : that.airMilesNumber() != null) return false;
        if (postalCode() != null ? !postalCode().equals(that.postalCode()) : that.postalCode() != null) return false;
        if (createdTimestamp() != null ? !createdTimestamp().equals(that.createdTimestamp()) : that.createdTimestamp() != null) return false;
        if (preferredStoreNumber() != null ? !preferredStoreNumber().equals(that.preferredStoreNumber()) : that.preferredStoreNumber() != null) return false;
        if (voilaPostalCodeChecked() != null ? !voilaPostalCodeChecked().equals(that.voilaPostalCodeChecked()) : that.voilaPostalCodeChecked() != null) return false;
        if (voilaInServiceArea() != null ? !voilaInServiceArea().equals(that.voilaInServiceArea()) : that.voilaInServiceArea() != null) return false;
        if (accountDeletionStatus() != null ? !accountDeletionStatus().equals(that.accountDeletionStatus()) : that.accountDeletionStatus() != null) return false;
        // Loyalty equality delegates to the record's own equals, which for LoyaltyImpl compares
        // its four fields.
        return loyalty() != null ? loyalty().equals(that.loyalty()) : that.loyalty() == null;
    }

    @Override
    public int hashCode() {
        // Fields are folded in the same order as equals, each null counting as 0, so equal users
        // give equal hashes; with every field null the result is 0.
        int result = identifier() != null ? identifier().hashCode() : 0;
        result = 31 * result + (identifierSignature() != null ? identifierSignature().hashCode() : 0);
        result = 31 * result + (identifierSignatureTimestamp() != null ? identifierSignatureTimestamp().hashCode() : 0);
        result = 31 * result + (customerId() != null ? customerId().hashCode() : 0);
        result = 31 * result + (firstName() != null ? firstName().hashCode() : 0);
        result = 31 * result + (lastName() != null ? lastName().hashCode() : 0);
        result = 31 * result + (email() != null ? email().hashCode() : 0);
        result = 31 * result + (loginProvider() != null ? loginProvider().hashCode() : 0);
        result = 31 * result + (airMilesNumber() != null ? airMilesNumber().hashCode() : 0);
        result = 31 * result + (postalCode() != null ? postalCode().hashCode() : 0);
        result = 31 * result + (createdTimestamp() != null ? createdTimestamp().hashCode() : 0);
        result = 31 * result + (preferredStoreNumber() != null ? preferredStoreNumber().hashCode() : 0);
        result = 31 * result + (voilaPostalCodeChecked() != null ? voilaPostalCodeChecked().hashCode() : 0);
        result = 31 * result + (voilaInServiceArea() != null ? voilaInServiceArea().hashCode() : 0);
        result = 31 * result + (accountDeletionStatus() != null ? accountDeletionStatus().hashCode() : 0);
        // As a worked case, a user whose only non-null field is loyalty with hash h ends with h,
        // since every earlier step is 31 * 0 + 0 and this step is 31 * 0 + h.
        result = 31 * result + (loyalty() != null ? loyalty().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Field values are read into locals first and then concatenated; null strings and numbers
        // print as "null" through string concatenation.
        final String Identifier = this.identifier;
        final String IdentifierSignature = this.identifierSignature;
        final Long IdentifierSignatureTimestamp = this.identifierSignatureTimestamp;
        final String CustomerId = this.customerId;
        final String FirstName = this.firstName;
        final String LastName = this.lastName;
        final String Email = this.email;
        final String LoginProvider = this.loginProvider;
        final String AirMilesNumber = this.airMilesNumber;
        final String PostalCode = this.postalCode;
        final Long CreatedTimestamp = this.createdTimestamp;
        final Integer PreferredStoreNumber = this.preferredStoreNumber;
        final Boolean VoilaPostalCodeChecked = this.voilaPostalCodeChecked;
        final Boolean VoilaInServiceArea = this.voilaInServiceArea;
        // String.valueOf turns a null status or loyalty into "null" and otherwise uses their own
        // toString, which for LoyaltyImpl prints its four fields inside Loyalty{...}.
        final String AccountDeletionStatus = String.valueOf(this.accountDeletionStatus);
        final String Loyalty = String.valueOf(this.loyalty);

        return "GigyaUser{" +
                "identifier=" + Identifier +
                ", identifierSignature=" + IdentifierSignature +
                ", identifierSignatureTimestamp=" + IdentifierSignatureTimestamp +
                ", customerId=" + CustomerId +
                ", firstName=" + FirstName +
                ", lastName=" + LastName +
                ", email=" + Email +
                ", loginProvider=" + LoginProvider +
                ", airMilesNumber=" + AirMilesNumber +
                ", postalCode=" + PostalCode +
                ", createdTimestamp=" + CreatedTimestamp +
                ", preferredStoreNumber=" + PreferredStoreNumber +
                ", voilaPostalCodeChecked=" + VoilaPostalCodeChecked +
                ", voilaInServiceArea=" + VoilaInServiceArea +
                ", accountDeletionStatus=" + AccountDeletionStatus +
                ", loyalty=" + Loyalty +
                '}';
    }

    @Nonnull
    public GigyaUser validateNonnull() {
        // No field of the user is added to this list, so the check always passes and the method
        // returns this; the loyalty record is not validated here.
        final List<String> nullNotAllowedFields = new ArrayList<>();

        if (!nullNotAllowedFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullNotAllowedFields, ", "));
        }

        return this;
    }

    public GigyaUserImpl applyDefaults() {
        // Runs only when the status is null, so a status set through the setter or builder is left
        // untouched.
        if (accountDeletionStatus() == null) {
            Map<String, Object> defaultProviderValues = SCRATCHMapBuilder.<String, Object>builder()
                    .and("value", "NONE")
                    .build();
            // The status is obtained from SCRATCHDefaultProviderEnum by passing the
            // AccountDeletionStatus class and a map whose "value" entry is "NONE"; the result goes
            // through the setter like any other value.
            setAccountDeletionStatus(new SCRATCHDefaultProviderEnum().provide(AccountDeletionStatus.class, defaultProviderValues));
        }

        // Returns this so Builder.build() can return the same instance in one expression.
        return this;
    }

    @Nonnull
    @Override
    public GigyaUserImpl newCopy() {
        // Goes through the copy constructor, so the copy gets its own LoyaltyImpl while sharing
        // every other field's object with this user.
        return new GigyaUserImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull GigyaUser other) {
        // Every field is overwritten, including with nulls, so copying onto an existing instance
        // clears values the source lacks; a null other throws NullPointerException on this first
        // call.
        this.identifier = other.identifier();
        this.identifierSignature = other.identifierSignature();
        this.identifierSignatureTimestamp = other.identifierSignatureTimestamp();
        this.customerId = other.customerId();
        this.firstName = other.firstName();
        this.lastName = other.lastName();
        this.email = other.email();
        this.loginProvider = other.loginProvider();
        this.airMilesNumber = other.airMilesNumber();
        this.postalCode = other.postalCode();
        this.createdTimestamp = other.createdTimestamp();
        this.preferredStoreNumber = other.preferredStoreNumber();
        this.voilaPostalCodeChecked = other.voilaPostalCodeChecked();
        this.voilaInServiceArea = other.voilaInServiceArea();
        // Assigned directly, and applyDefaults is not run, so a null status in the source stays
        // null in the copy.
        this.accountDeletionStatus = other.accountDeletionStatus();
        // The loyalty record is rebuilt through the LoyaltyImpl copy constructor; a null source
        // record stays null.
        this.loyalty = other.loyalty() == null ? null : new LoyaltyImpl(other.loyalty());
    }

    /**
     * Wraps one GigyaUserImpl created in the constructor; every setter call mutates that instance
     * and returns the builder for chaining.
     */
    public static class Builder {
        private final GigyaUserImpl instance;

        public Builder() {
            this.instance = new GigyaUserImpl();
        }

        public Builder(@Nonnull GigyaUser instance) {
            // Starts from a copy of the given user, so building changes neither the source nor its
            // loyalty record.
            this.instance = new GigyaUserImpl(instance);
        }

        public Builder identifier(String identifier) {
            instance.setIdentifier(identifier);

            return this;
        }

        public Builder identifierSignature(String identifierSignature) {
            instance.setIdentifierSignature(identifierSignature);

            return this;
        }

        public Builder identifierSignatureTimestamp(Long identifierSignatureTimestamp) {
            instance.setIdentifierSignatureTimestamp(identifierSignatureTimestamp);

            return this;
        }

        public Builder customerId(String customerId) {
            instance.setCustomerId(customerId);

            return this;
        }

        public Builder firstName(String firstName) {
            instance.setFirstName(firstName);

            return this;
        }

        public Builder lastName(String lastName) {
            instance.setLastName(lastName);

            return this;
        }

        public Builder email(String email) {
            instance.setEmail(email);

            return this;
        }

        public Builder loginProvider(String loginProvider) {
            instance.setLoginProvider(loginProvider);

            return this;
        }

        public Builder airMilesNumber(String airMilesNumber) {
            instance.setAirMilesNumber(airMilesNumber);

            return this;
        }

        public Builder postalCode(String postalCode) {
            instance.setPostalCode(postalCode);

            return this;
        }

        public Builder createdTimestamp(Long createdTimestamp) {
            instance.setCreatedTimestamp(createdTimestamp);

            return this;
        }

        public Builder preferredStoreNumber(Integer preferredStoreNumber) {
            instance.setPreferredStoreNumber(preferredStoreNumber);

            return this;
        }

        public Builder voilaPostalCodeChecked(Boolean voilaPostalCodeChecked) {
            instance.setVoilaPostalCodeChecked(voilaPostalCodeChecked);

            return this;
        }

        public Builder voilaInServiceArea(Boolean voilaInServiceArea) {
            instance.setVoilaInServiceArea(voilaInServiceArea);

            return this;
        }

        public Builder accountDeletionStatus(AccountDeletionStatus accountDeletionStatus) {
            instance.setAccountDeletionStatus(accountDeletionStatus);

            return this;
        }

        public Builder loyalty(@Nullable Loyalty loyalty) {
            instance.setLoyalty(loyalty);

            return this;
        }

        @Nonnull
        public GigyaUserImpl build() {
            // Returns the wrapped instance itself rather than a copy, so calling build() twice
            // yields the same object, and builder calls made after build() change an object
            // already handed out.
            return instance.applyDefaults();
        }
    }

    @Nonnull
    public static Builder builder() {
        // Entry point for a user built from scratch, with every field null until set.
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull GigyaUser instance) {
        // Entry point for a modified copy of an existing user; the given user must not be null.
        return new Builder(instance);
    }

    /**
     * Holds one loyalty record of id, enrollment status, linked flag and optional card number, and
     * is the type copyFrom uses for a user's loyalty.
     */
    public static class LoyaltyImpl implements GigyaUser.Loyalty, SCRATCHMutableCopyable<GigyaUser.Loyalty> {
        @Nonnull
        String id;

        @Nonnull
        String enrollmentStatus;

        @Nonnull
        Boolean linkedStatus;

        @Nullable
        String cardNumber;

        public LoyaltyImpl(GigyaUser.Loyalty existing) {
            this();
            copyFrom(existing);
        }

        /**
         * Package-private, so code outside this package creates records through the builder or the
         * copy constructor.
         */
        LoyaltyImpl() {
        }

        @Nonnull
        @Override
        public String id() {
            return this.id;
        }

        @Nonnull
        @Override
        public String enrollmentStatus() {
            return this.enrollmentStatus;
        }

        @Nonnull
        @Override
        public Boolean linkedStatus() {
            return this.linkedStatus;
        }

        @Nullable
        @Override
        public String cardNumber() {
            return this.cardNumber;
        }

        public void setId(@Nonnull String id) {
            this.id = id;
        }

        public void setEnrollmentStatus(@Nonnull String enrollmentStatus) {
            this.enrollmentStatus = enrollmentStatus;
        }

        public void setLinkedStatus(@Nonnull Boolean linkedStatus) {
            this.linkedStatus = linkedStatus;
        }

        public void setCardNumber(@Nullable String cardNumber) {
            this.cardNumber = cardNumber;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // As in the user class, only an instance of exactly LoyaltyImpl can be equal; field
            // comparisons below treat two nulls as equal.
            if (o == null || getClass() != o.getClass()) return false;

            GigyaUser.Loyalty that = (GigyaUser.Loyalty) o;

            if (id() != null ? !id().equals(that.id()) : that.id() != null) return false;
            if (enrollmentStatus() != null ? !enrollmentStatus().equals(that.enrollmentStatus()) : that.enrollmentStatus() != null) return false;
            if (linkedStatus() != null ? !linkedStatus().equals(that.linkedStatus()) : that.linkedStatus() != null) return false;
            return cardNumber() != null ? cardNumber().equals(that.cardNumber()) : that.cardNumber() == null;
        }

        @Override
        public int hashCode() {
            // Uses the same four fields in the same order as equals, with null counting as 0.
            int result = id() != null ? id().hashCode() : 0;
            result = 31 * result + (enrollmentStatus() != null ? enrollmentStatus().hashCode() : 0);
            result = 31 * result + (linkedStatus() != null ? linkedStatus().hashCode() : 0);
            result = 31 * result + (cardNumber() != null ? cardNumber().hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            final String Id = this.id;
            final String EnrollmentStatus = this.enrollmentStatus;
            final Boolean LinkedStatus = this.linkedStatus;
            final String CardNumber = this.cardNumber;

            return "Loyalty{" +
                    "id=" + Id +
                    ", enrollmentStatus=" + EnrollmentStatus +
                    ", linkedStatus=" + LinkedStatus +
                    ", cardNumber=" + CardNumber +
                    '}';
        }

        @Nonnull
        public GigyaUser.Loyalty validateNonnull() {
            final List<String> nullNotAllowedFields = new ArrayList<>();

            // Only id, enrollmentStatus and linkedStatus are required; a null cardNumber never
            // causes a failure.
            if (this.id() == null) {
                nullNotAllowedFields.add("id");
            }
            if (this.enrollmentStatus() == null) {
                nullNotAllowedFields.add("enrollmentStatus");
            }
            if (this.linkedStatus() == null) {
                nullNotAllowedFields.add("linkedStatus");
            }

            // For a record with only id set, the list is [enrollmentStatus, linkedStatus], and the
            // exception message lists both names, joined by SCRATCHStringUtils.join with a ", "
            // separator after "Null nonnull fields: ".
            if (!nullNotAllowedFields.isEmpty()) {
                throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullNotAllowedFields, ", "));
            }

            return this;
        }

        @Nonnull
        @Override
        public LoyaltyImpl newCopy() {
            // The copy holds the same four field values in a new object, so setters on either side
            // do not affect the other.
            return new LoyaltyImpl(this);
        }

        @Override
        public void copyFrom(@Nonnull GigyaUser.Loyalty other) {
            // Values are assigned as returned, with no null check, so a source with missing
            // required fields gives a copy with the same gaps.
            this.id = other.id();
            this.enrollmentStatus = other.enrollmentStatus();
            this.linkedStatus = other.linkedStatus();
            this.cardNumber = other.cardNumber();
        }

        /**
         * The annotation names the same three fields that validateNonnull requires.
         */
        @SCRATCHBuilderCheck({
            "id",
            "enrollmentStatus",
            "linkedStatus",
        })
        public static class Builder {
            private final LoyaltyImpl instance;

            public Builder() {
                this.instance = new LoyaltyImpl();
            }

            public Builder(@Nonnull GigyaUser.Loyalty instance) {
                this.instance = new LoyaltyImpl(instance);
            }

            public Builder id(@Nonnull String id) {
                instance.setId(id);

                return this;
            }

            public Builder enrollmentStatus(@Nonnull String enrollmentStatus) {
                instance.setEnrollmentStatus(enrollmentStatus);

                return this;
            }

            public Builder linkedStatus(@Nonnull Boolean linkedStatus) {
                instance.setLinkedStatus(linkedStatus);

                return this;
            }

            public Builder cardNumber(@Nullable String cardNumber) {
                instance.setCardNumber(cardNumber);

                return this;
            }

            @Nonnull
            public LoyaltyImpl build() {
                // Returns the wrapped instance after applyDefaults, which changes nothing;
                // validateNonnull is not run here and has to be called on the result separately.
                return instance.applyDefaults();
            }
        }

        @Nonnull
        public static Builder builder() {
            return new Builder();
        }

        @Nonnull
        public static Builder builder(@Nonnull GigyaUser.Loyalty instance) {
            return new Builder(instance);
        }

        /**
         * No field of LoyaltyImpl has a default, so this returns this unchanged and exists so the
         * builder can mirror the user builder's build step.
         */
        public LoyaltyImpl applyDefaults() {
            return this;
        }

    }
}
