/*
 * Read-only view of the application configuration: language, sale scope, store and cart names, an
 * order item limit, image base paths, service base URLs, an authorization token and a stamps flag.
 */
package com.pelranex.config;

import javax.annotation.Nonnull;

/**
 * 
 * Contains the required fields to build your application configuration
 *
 **/
public interface ConfigurationCore {
	@Nonnull
	String language();
	
	@Nonnull
	String saleScope();
	
	@Nonnull
	String featuredStore();
	
	@Nonnull
	String defaultCartName();
	
	int maximumOrderItems();
	
	@Nonnull
	String smallImageBasePath();
	
	@Nonnull
	String mediumImageBasePath();
	
	@Nonnull
	String largeImageBasePath();
	
	@Nonnull
	String overtureBaseUrl();
	
	@Nonnull
	String mealPlannerBaseUrl();
	
	@Nonnull
	String mealPlannerAuthorizationToken();
	
	@Nonnull
	Boolean stampsEnabled();
}
