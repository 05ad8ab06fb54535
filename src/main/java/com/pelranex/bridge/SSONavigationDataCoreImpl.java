/*
 * Holds six string fields for a navigation payload. They can be filled three ways: by setters, by
 * copying any SSONavigationDataCore, or through the nested Builder. Fields start null from the
 * no-arg constructor, and the @Nonnull marks are not enforced until validateNonnull runs.
 * applyDefaults replaces each field that is still null with a value from a default provider.
 * Builder.build applies defaults but does not validate, while the mapper in this document applies
 * defaults and then validates. equals, hashCode and toString all cover the same six fields in the
 * same order.
 */
package com.pelranex.bridge;

import com.dralanor.scratch.core.SCRATCHMapBuilder;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHBuilderCheck;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderString;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

public class SSONavigationDataCoreImpl implements SSONavigationDataCore, SCRATCHMutableCopyable<SSONavigationDataCore> {
    /**
     * Package-private, so same-package code such as the Builder can reach it directly. It may be
     * null between construction and applyDefaults.
     */
    @Nonnull String apiKey;
    @Nonnull String cldUrl;
    @Nonnull String redirectUrl;
    @Nonnull String accountUid;
    @Nonnull String accountUidSignature;
    @Nonnull String accountUidSignatureTimestamp;

    /**
     * Runs the empty constructor first, then copies each field by reference from src. A null src
     * fails with a NullPointerException on the first getter call inside copyFrom.
     */
    public SSONavigationDataCoreImpl(SSONavigationDataCore src) {
        this();
        copyFrom(src);
    }

    /*package*/ SSONavigationDataCoreImpl() {
    }

    @Nonnull
    @Override
    public String getApiKey() {
        return apiKey;
    }

    @Nonnull
    @Override
    public String getCldUrl() {
        return cldUrl;
    }

    @Nonnull
    @Override
    public String getRedirectUrl() {
        return redirectUrl;
    }

    @Nonnull
    @Override
    public String getAccountUid() {
        return accountUid;
    }

    @Nonnull
    @Override
    public String getAccountUidSignature() {
        return accountUidSignature;
    }

    @Nonnull
    @Override
    public String getAccountUidSignatureTimestamp() {
        return accountUidSignatureTimestamp;
    }

    /**
     * Setters store the argument as given. A null passes through despite the annotation and is
     * only caught by validateNonnull.
     */
    public void setApiKey(@Nonnull String apiKey) {
        this.apiKey = apiKey;
    }

    public void setCldUrl(@Nonnull String cldUrl) {
        this.cldUrl = cldUrl;
    }

    public void setRedirectUrl(@Nonnull String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setAccountUid(@Nonnull String accountUid) {
        this.accountUid = accountUid;
    }

    public void setAccountUidSignature(@Nonnull String accountUidSignature) {
        this.accountUidSignature = accountUidSignature;
    }

    public void setAccountUidSignatureTimestamp(@Nonnull String accountUidSignatureTimestamp) {
        this.accountUidSignatureTimestamp = accountUidSignatureTimestamp;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class check means a different SSONavigationDataCore implementation, or a
        // subclass, never equals this one even with identical values. This keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;

        SSONavigationDataCore that = (SSONavigationDataCore) o;

        // Each check treats two nulls as equal and a null against a non-null as unequal. Objects
        // that have not been through applyDefaults can therefore still be compared.
        if (getApiKey() != null ? !getApiKey().equals(that.getApiKey()) : that.getApiKey() != null) return false;
        if (getCldUrl() != null ? !getCldUrl().equals(that.getCldUrl()) : that.getCldUrl() != null) return false;
        if (getRedirectUrl() != null ? !getRedirectUrl().equals(that.getRedirectUrl()) : that.getRedirectUrl() != null)
            return false;
        if (getAccountUid() != null ? !getAccountUid().equals(that.getAccountUid()) : that.getAccountUid() != null)
            return false;
        if (getAccountUidSignature() != null ? !getAccountUidSignature().equals(that.getAccountUidSignature()) : that.getAccountUidSignature() != null)
            return false;
        if (getAccountUidSignatureTimestamp() != null ? !getAccountUidSignatureTimestamp().equals(that.getAccountUidSignatureTimestamp()) : that.getAccountUidSignatureTimestamp() != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier fold in field order, with int overflow wrapping. For example, with only
        // apiKey set, to a string whose hash is h, and the rest null, the result is h times 31 to
        // the fifth. A fully null object hashes to 0.
        int result = getApiKey() != null ? getApiKey().hashCode() : 0;
        result = 31 * result + (getCldUrl() != null ? getCldUrl().hashCode() : 0);
        result = 31 * result + (getRedirectUrl() != null ? getRedirectUrl().hashCode() : 0);
        result = 31 * result + (getAccountUid() != null ? getAccountUid().hashCode() : 0);
        result = 31 * result + (getAccountUidSignature() != null ? getAccountUidSignature().hashCode() : 0);
        result = 31 * result + (getAccountUidSignatureTimestamp() != null ? getAccountUidSignatureTimestamp().hashCode() : 0);
        return result;
    }

    @SuppressWarnings("StringBufferReplaceableByString")
    @Override
    public String toString() {
        // Reads the fields directly, and StringBuilder.append writes the text null for any unset
        // field.
        StringBuilder sb = new StringBuilder();
        sb.append("SSONavigationDataCore{");
        sb.append("apiKey=").append(apiKey);
        sb.append(", cldUrl=").append(cldUrl);
        sb.append(", redirectUrl=").append(redirectUrl);
        sb.append(", accountUid=").append(accountUid);
        sb.append(", accountUidSignature=").append(accountUidSignature);
        sb.append(", accountUidSignatureTimestamp=").append(accountUidSignatureTimestamp);
        sb.append('}');
        return sb.toString();
    }

    @Nonnull
    public SSONavigationDataCore validateNonnull() {
        // Gathers every null field before throwing, so a single exception names all of them in
        // declaration order. For example, the message is "Null nonnull fields: cldUrl, accountUid"
        // when only those two are null.
        List<String> nullFieldNames = new ArrayList<String>();
        if (getApiKey() == null) {
            nullFieldNames.add("apiKey");
        }
        if (getCldUrl() == null) {
            nullFieldNames.add("cldUrl");
        }
        if (getRedirectUrl() == null) {
            nullFieldNames.add("redirectUrl");
        }
        if (getAccountUid() == null) {
            nullFieldNames.add("accountUid");
        }
        if (getAccountUidSignature() == null) {
            nullFieldNames.add("accountUidSignature");
        }
        if (getAccountUidSignatureTimestamp() == null) {
            nullFieldNames.add("accountUidSignatureTimestamp");
        }
        if (!nullFieldNames.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFieldNames, ", "));
        }
        return this;
    }

    /**
     * Only null fields are touched; a field already set is left alone whatever its value. Each
     * branch builds a fresh parameter map with a single "value" entry and asks a new
     * SCRATCHDefaultProviderString for a String from it.
     */
    public SSONavigationDataCoreImpl applyDefaults() {
        if (getApiKey() == null) {
            Map defaultProviderParameters = SCRATCHMapBuilder.builder().and("value", "").build();
            setApiKey(new SCRATCHDefaultProviderString().provide(String.class, defaultProviderParameters));
        }
        if (getCldUrl() == null) {
            Map defaultProviderParameters = SCRATCHMapBuilder.builder().and("value", "").build();
            setCldUrl(new SCRATCHDefaultProviderString().provide(String.class, defaultProviderParameters));
        }
        if (getRedirectUrl() == null) {
            Map defaultProviderParameters = SCRATCHMapBuilder.builder().and("value", "").build();
            setRedirectUrl(new SCRATCHDefaultProviderString().provide(String.class, defaultProviderParameters));
        }
        if (getAccountUid() == null) {
            Map defaultProviderParameters = SCRATCHMapBuilder.builder().and("value", "").build();
            setAccountUid(new SCRATCHDefaultProviderString().provide(String.class, defaultProviderParameters));
        }
        if (getAccountUidSignature() == null) {
            Map defaultProviderParameters = SCRATCHMapBuilder.builder().and("value", "").build();
            setAccountUidSignature(new SCRATCHDefaultProviderString().provide(String.class, defaultProviderParameters));
        }
        if (getAccountUidSignatureTimestamp() == null) {
            Map defaultProviderParameters = SCRATCHMapBuilder.builder().and("value", "").build();
            setAccountUidSignatureTimestamp(new SCRATCHDefaultProviderString().provide(String.class, defaultProviderParameters));
        }
        // Returns the same instance, not a copy, so callers can chain validateNonnull and
        // Builder.build can hand it back directly.
        return this;
    }

    @Nonnull
    @Override
    public SSONavigationDataCoreImpl newCopy() {
        // Delegates to the copy constructor, so the copy holds the same String references. Strings
        // are immutable, so later setter calls on either object do not affect the other.
        return new SSONavigationDataCoreImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull SSONavigationDataCore src) {
        // Overwrites all six fields unconditionally, including with nulls from src, and performs
        // no validation.
        apiKey = src.getApiKey();
        cldUrl = src.getCldUrl();
        redirectUrl = src.getRedirectUrl();
        accountUid = src.getAccountUid();
        accountUidSignature = src.getAccountUidSignature();
        accountUidSignatureTimestamp = src.getAccountUidSignatureTimestamp();
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull SSONavigationDataCore copy) {
        return new Builder(copy);
    }

    @SuppressWarnings("unused")
    @SCRATCHBuilderCheck({})
    public static class Builder {
        // The builder owns one instance for its whole life, and each setter call mutates it
        // directly.
        private final SSONavigationDataCoreImpl instance;

        public Builder() {
            this.instance = new SSONavigationDataCoreImpl();
        }

        public Builder(@Nonnull SSONavigationDataCore m) {
            this.instance = new SSONavigationDataCoreImpl(m);
        }

        public Builder apiKey(@Nonnull String value) {
            instance.setApiKey(value);
            return this;
        }

        public Builder cldUrl(@Nonnull String value) {
            instance.setCldUrl(value);
            return this;
        }

        public Builder redirectUrl(@Nonnull String value) {
            instance.setRedirectUrl(value);
            return this;
        }

        public Builder accountUid(@Nonnull String value) {
            instance.setAccountUid(value);
            return this;
        }

        public Builder accountUidSignature(@Nonnull String value) {
            instance.setAccountUidSignature(value);
            return this;
        }

        public Builder accountUidSignatureTimestamp(@Nonnull String value) {
            instance.setAccountUidSignatureTimestamp(value);
            return this;
        }

        @Nonnull
        public SSONavigationDataCoreImpl build() {
            // Returns the builder's own instance after defaults rather than a fresh copy. Further
            // builder calls after build therefore change the object already returned. No
            // validateNonnull runs here.
            return instance.applyDefaults();
        }
    }
}
