/*
 * Mutable implementation of ConfigurationCore whose twelve fields are filled through setters, the
 * nested Builder, the copy constructor or copyFrom. The @Nonnull marks are not enforced when a
 * value is assigned. validateNonnull checks the eleven reference fields afterwards and throws one
 * exception naming every null one, while the int maximumOrderItems is never checked. equals,
 * hashCode and toString cover all twelve fields, and equals and hashCode stay consistent because
 * both read the same getters in the same order. newCopy and the Builder's copy form duplicate the
 * values through copyFrom, so the source and the copy can then change independently.
 */
package com.pelranex.config;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHBuilderCheck;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class ConfigurationCoreImpl implements ConfigurationCore, SCRATCHMutableCopyable<ConfigurationCore> {

	@Nonnull
	String language;
	@Nonnull
	String saleScope;
	@Nonnull
	String featuredStore;
	@Nonnull
	String defaultCartName;
	/**
	 * Plain int, so it defaults to 0 and has no null check anywhere.
	 */
	int maximumOrderItems;
	@Nonnull
	String smallImageBasePath;
	@Nonnull
	String mediumImageBasePath;
	@Nonnull
	String largeImageBasePath;
	@Nonnull
	String overtureBaseUrl;
	@Nonnull
	String mealPlannerBaseUrl;
	@Nonnull
	String mealPlannerAuthorizationToken;
	/**
	 * Boxed Boolean, so an unset value is null and validateNonnull can detect it.
	 */
	@Nonnull
	Boolean stampsEnabled;
	
	/**
	 * Package-private, so code outside this package gets instances from the Builder, the copy
	 * constructor or newCopy.
	 */
	ConfigurationCoreImpl() {}
	
	/**
	 * Calls this() and then copyFrom, so every field takes the source's current value; a null
	 * source fails with a NullPointerException on the first getter call in copyFrom.
	 */
	public ConfigurationCoreImpl(ConfigurationCore copyFrom) {
		this();
		copyFrom(copyFrom);
	}

	@Override
	@Nonnull
	public String language() {
		return language;
	}
	
	@Override
	@Nonnull
	public String saleScope() {
		return saleScope;
	}
	
	@Override
	@Nonnull
	public String featuredStore() {
		return featuredStore;
	}
	
	@Override
	@Nonnull
	public String defaultCartName() {
		return defaultCartName;
	}

	@Override
	public int maximumOrderItems() {
		return maximumOrderItems;
	}
	
	@Override
	@Nonnull
	public String smallImageBasePath() {
		return smallImageBasePath;
	}
	
	@Override
	@Nonnull
	public String mediumImageBasePath() {
		return mediumImageBasePath;
	}
	
	@Override
	@Nonnull
	public String largeImageBasePath() {
		return largeImageBasePath;
	}
	
	@Override
	@Nonnull
	public String overtureBaseUrl() {
		return overtureBaseUrl;
	}
	
	@Override
	@Nonnull
	public String mealPlannerBaseUrl() {
		return mealPlannerBaseUrl;
	}
	
	@Override
	@Nonnull
	public String mealPlannerAuthorizationToken() {
		return mealPlannerAuthorizationToken;
	}

	@Override
	@Nonnull
	public Boolean stampsEnabled() {
		return stampsEnabled;
	}
	
	public void setLanguage(@Nonnull String language) {
		this.language = language;
	}
	
	public void setSaleScope(@Nonnull String saleScope) {
		this.saleScope = saleScope;
	}
	
	public void setFeaturedStore(@Nonnull String featuredStore) {
		this.featuredStore = featuredStore;
	}
	
	public void setDefaultCartName(@Nonnull String defaultCartName) {
		this.defaultCartName = defaultCartName;
	}
	
	public void setMaximumOrderItems(int maximumOrderItems) {
		this.maximumOrderItems = maximumOrderItems;
	}
	
	public void setSmallImageBasePath(@Nonnull String smallImageBasePath) {
		this.smallImageBasePath = smallImageBasePath;
	}
	
	public void setMediumImageBasePath(@Nonnull String mediumImageBasePath) {
		this.mediumImageBasePath = mediumImageBasePath;
	}
	
	public void setLargeImageBasePath(@Nonnull String largeImageBasePath) {
		this.largeImageBasePath = largeImageBasePath;
	}
	
	public void setOvertureBaseUrl(@Nonnull String overtureBaseUrl) {
		this.overtureBaseUrl = overtureBaseUrl;
	}
	
	public void setMealPlannerBaseUrl(@Nonnull String mealPlannerBaseUrl) {
		this.mealPlannerBaseUrl = mealPlannerBaseUrl;
	}
	
	public void setMealPlannerAuthorizationToken(@Nonnull String mealPlannerAuthorizationToken) {
		this.mealPlannerAuthorizationToken = mealPlannerAuthorizationToken;
	}
	
	public void setStampsEnabled(@Nonnull Boolean stampsEnabled) {
		this.stampsEnabled = stampsEnabled;
	}

	/**
	 * Needs the exact same runtime class, so a subclass instance never equals a
	 * ConfigurationCoreImpl, even when their values match.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		
		// Each field below is compared null-safely: two nulls match, a null and a value do not,
		// and otherwise String or Boolean equals decides.
		ConfigurationCore that = (ConfigurationCore) o;
		
		if (language() != null ? !language().equals(that.language()) : that.language() != null) {
			return false;
		}
		if (saleScope() != null ? !saleScope().equals(that.saleScope()) : that.saleScope() != null) {
			return false;
		}
		if (featuredStore() != null ? !featuredStore().equals(that.featuredStore()) : that.featuredStore() != null) {
			return false;
		}
		if (defaultCartName() != null ? !defaultCartName().equals(that.defaultCartName()) : that.defaultCartName() != null) {
			return false;
		}
		// Compared by value, since it is a primitive int.
		if (maximumOrderItems() != that.maximumOrderItems()) {
			return false;
		}
		if (smallImageBasePath() != null ? !smallImageBasePath().equals(that.smallImageBasePath()) : that.smallImageBasePath() != null) {
			return false;
		}
		if (mediumImageBasePath() != null ? !mediumImageBasePath().equals(that.mediumImageBasePath()) : that.mediumImageBasePath() != null) {
			return false;
		}
		if (largeImageBasePath() != null ? !largeImageBasePath().equals(that.largeImageBasePath()) : that.largeImageBasePath() != null) {
			return false;
		}
		if (overtureBaseUrl() != null ? !overtureBaseUrl().equals(that.overtureBaseUrl()) : that.overtureBaseUrl() != null) {
			return false;
		}
		if (mealPlannerBaseUrl() != null ? !mealPlannerBaseUrl().equals(that.mealPlannerBaseUrl()) : that.mealPlannerBaseUrl() != null) {
			return false;
		}
		if (mealPlannerAuthorizationToken() != null ? !mealPlannerAuthorizationToken().equals(that.mealPlannerAuthorizationToken()) : that.mealPlannerAuthorizationToken() != null) {
			return false;
		}
		if (stampsEnabled() != null ? !stampsEnabled().equals(that.stampsEnabled()) : that.stampsEnabled() != null) {
			return false;
		}
		
		return true;
	}

	@Override
	public int hashCode() {
		// Folds in each field in the same order as equals, using 0 for nulls and multiplying the
		// running result by 31 before adding the next field; if only language is set and hashes to
		// 5, with every other field null or 0, the result is 5 times 31 to the eleventh power,
		// wrapped to int.
		int result = language() != null ? language().hashCode() : 0;
		result = 31 * result + (saleScope() != null ? saleScope().hashCode() : 0);
		result = 31 * result + (featuredStore() != null ? featuredStore().hashCode() : 0);
		result = 31 * result + (defaultCartName() != null ? defaultCartName().hashCode() : 0);
		result = 31 * result + maximumOrderItems();
		result = 31 * result + (smallImageBasePath() != null ? smallImageBasePath().hashCode() : 0);
		result = 31 * result + (mediumImageBasePath() != null ? mediumImageBasePath().hashCode() : 0);
		result = 31 * result + (largeImageBasePath() != null ? largeImageBasePath().hashCode() : 0);
		result = 31 * result + (overtureBaseUrl() != null ? overtureBaseUrl().hashCode() : 0);
		result = 31 * result + (mealPlannerBaseUrl() != null ? mealPlannerBaseUrl().hashCode() : 0);
		result = 31 * result + (mealPlannerAuthorizationToken() != null ? mealPlannerAuthorizationToken().hashCode() : 0);
		result = 31 * result + (stampsEnabled() != null ? stampsEnabled().hashCode() : 0);
		
		return result;
	}

	@Override
	public String toString() {
		// Reads the fields directly rather than through the getters; null fields print as "null".
		return "ConfigurationCore{" +
				"language=" + language +
				", saleScope=" + saleScope +
				", featuredStore=" + featuredStore +
				", defaultCartName=" + defaultCartName +
				", maximumOrderItems=" + maximumOrderItems +
				", smallImageBasePath=" + smallImageBasePath +
				", mediumImageBasePath=" + mediumImageBasePath +
				", largeImageBasePath=" + largeImageBasePath +
				", overtureBaseUrl=" + overtureBaseUrl +
				", mealPlannerBaseUrl=" + mealPlannerBaseUrl +
				", mealPlannerAuthorizationToken=" + mealPlannerAuthorizationToken +
				", stampsEnabled=" + stampsEnabled +
				'}';
	}

	@Nonnull
	public ConfigurationCore validateNonnull() {
		// Gathers every missing name before throwing, so one exception reports all of them, for
		// example "Null nonnull fields: language, stampsEnabled".
		List<String> nullFields = new ArrayList<>();
		if (language() == null) {
			nullFields.add("language");
		}
		if (saleScope() == null) {
			nullFields.add("saleScope");
		}
		if (featuredStore() == null) {
			nullFields.add("featuredStore");
		}
		if (defaultCartName() == null) {
			nullFields.add("defaultCartName");
		}
		if (smallImageBasePath() == null) {
			nullFields.add("smallImageBasePath");
		}
		if (mediumImageBasePath() == null) {
			nullFields.add("mediumImageBasePath");
		}
		if (largeImageBasePath() == null) {
			nullFields.add("largeImageBasePath");
		}
		if (overtureBaseUrl() == null) {
			nullFields.add("overtureBaseUrl");
		}
		if (mealPlannerBaseUrl() == null) {
			nullFields.add("mealPlannerBaseUrl");
		}
		if (mealPlannerAuthorizationToken() == null) {
			nullFields.add("mealPlannerAuthorizationToken");
		}
		if (stampsEnabled() == null) {
			nullFields.add("stampsEnabled");
		}
		if (!nullFields.isEmpty()) {
			throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
		}
		// Returns this unchanged, so a call can be chained after building or mapping.
		return this;
	}

	@Override
	@Nonnull
	public ConfigurationCoreImpl newCopy() {
		// Goes through the copy constructor, which gives a distinct object with equal field
		// values.
		return new ConfigurationCoreImpl(this);
	}

	@Override
	public void copyFrom(@Nonnull ConfigurationCore objectToCopy) {
		// Overwrites all twelve fields from the source's getters; the source can be any
		// ConfigurationCore, and any nulls it returns are copied as they are.
		language = objectToCopy.language();
		saleScope = objectToCopy.saleScope();
		featuredStore = objectToCopy.featuredStore();
		defaultCartName = objectToCopy.defaultCartName();
		maximumOrderItems = objectToCopy.maximumOrderItems();
		smallImageBasePath = objectToCopy.smallImageBasePath();
		mediumImageBasePath = objectToCopy.mediumImageBasePath();
		largeImageBasePath = objectToCopy.largeImageBasePath();
		overtureBaseUrl = objectToCopy.overtureBaseUrl();
		mealPlannerBaseUrl = objectToCopy.mealPlannerBaseUrl();
		mealPlannerAuthorizationToken = objectToCopy.mealPlannerAuthorizationToken();
		stampsEnabled = objectToCopy.stampsEnabled();
	}
	
	@Nonnull
	public static Builder builder() {
		return new Builder();
	}

	@Nonnull
	public static Builder builder(@Nonnull ConfigurationCore copyFrom) {
		return new Builder(copyFrom);
	}

	/**
	 * Sets no defaults and returns this; both build and the mapper call it before returning, so a
	 * default added here would apply on both paths.
	 */
	public ConfigurationCoreImpl applyDefaults() {
		return this;
	}
	
	/**
	 * Collects values in one ConfigurationCoreImpl created up front; each method writes straight
	 * into it and returns the builder for chaining. The annotation names the same eleven reference
	 * fields that validateNonnull checks.
	 */
	@SCRATCHBuilderCheck({"language", "saleScope", "featuredStore", "defaultCartName", "smallImageBasePath", "mediumImageBasePath", "largeImageBasePath", "overtureBaseUrl", "mealPlannerBaseUrl", "mealPlannerAuthorizationToken", "stampsEnabled"})
    public static class Builder {
        // This is the object that build returns, not a copy, so setter calls made on the builder
        // after build still change the returned object.
        private final ConfigurationCoreImpl instance;

        public Builder() {
            this.instance = new ConfigurationCoreImpl();
        }

        // Starts from a copy of copyFrom, so later builder calls never modify the source.
        public Builder(@Nonnull ConfigurationCore copyFrom) {
            this.instance = new ConfigurationCoreImpl(copyFrom);
        }

        public Builder language(@Nonnull String value) {
        	instance.setLanguage(value);
            return this;
        }

        public Builder saleScope(@Nonnull String value) {
        	instance.setSaleScope(value);
            return this;
        }

        public Builder featuredStore(@Nonnull String value) {
        	instance.setFeaturedStore(value);
            return this;
        }

        public Builder defaultCartName(@Nonnull String value) {
        	instance.setDefaultCartName(value);
            return this;
        }
        
        public Builder maximumOrderItems(int value) {
        	instance.setMaximumOrderItems(value);
            return this;
        }
        
        public Builder smallImageBasePath(@Nonnull String value) {
        	instance.setSmallImageBasePath(value);
            return this;
        }
        
        public Builder mediumImageBasePath(@Nonnull String value) {
        	instance.setMediumImageBasePath(value);
            return this;
        }
        
        public Builder largeImageBasePath(@Nonnull String value) {
        	instance.setLargeImageBasePath(value);
            return this;
        }
        
        public Builder overtureBaseUrl(@Nonnull String value) {
        	instance.setOvertureBaseUrl(value);
            return this;
        }
        
        public Builder mealPlannerBaseUrl(@Nonnull String value) {
        	instance.setMealPlannerBaseUrl(value);
            return this;
        }
        
        public Builder mealPlannerAuthorizationToken(@Nonnull String value) {
        	instance.setMealPlannerAuthorizationToken(value);
            return this;
        }
        
        public Builder stampsEnabled(@Nonnull Boolean value) {
        	instance.setStampsEnabled(value);
            return this;
        }
        
        @Nonnull
        public ConfigurationCoreImpl build() {
            // Does not call validateNonnull, so a field that was never set reaches the caller as
            // null unless the caller validates it.
            return instance.applyDefaults();
        }
    }
}
