/*
 * Resolves a product category id string to the icon shown for it by looking it up in one static
 * map, which is filled once when the class loads. Known ids are private constants in a two-digit,
 * dash, two-zero-pair form. The two public keys, for all products and for keywords, both resolve
 * to the all-products icon. Any id with no entry, including null, falls back to that same
 * all-products icon, so callers still get an icon for ids the map does not know.
 */
package com.pelranex.util.productCategories;

import com.pelranex.resources.PelranexImageResource;

import java.util.HashMap;
import java.util.Map;

/**
 * Utility class to map category ids to their image resources.
 */
public class ProductCategoryImageMapper {
    /**
     * Public so callers can ask for the all-products icon by key, although any unmapped id yields
     * the same icon anyway.
     */
    public static final String ALL_PRODUCTS = "allProducts";
    /**
     * Ids are matched as exact strings, so a caller must pass this dash-separated form. A
     * differently formatted id, such as one without the zero pairs, gets the fallback icon.
     */
    private static final String ALCOHOLIC_BEVERAGE = "08-00-00";
    private static final String BAKERY = "70-00-00";
    private static final String COMMERCIAL_BAKERY = "71-00-00";
    private static final String DELI_AND_CHEESE = "42-00-00";
    private static final String GROCERY = "30-00-00";
    private static final String FRUITS_AND_VEGETABLES = "50-00-00";
    private static final String SEAFOOD = "41-00-00";
    private static final String READY_TO_EAT = "43-00-00";
    private static final String REFRIGERATED_PRODUCT = "32-00-00";
    private static final String FROZEN = "33-00-00";
    private static final String HEALTH_AND_BEAUTY = "60-00-00";
    private static final String SUSHI = "46-00-00";
    private static final String MEAT = "40-00-00";
    private static final String BULK_FOOD = "51-00-00";
    private static final String FLORAL = "52-00-00";
    private static final String GENERAL_MERCHANDISE = "31-00-00";
    private static final String MAGAZINES = "36-00-00";
    private static final String VITAMINS_AND_MORE = "61-00-00";

    /**
     * Public key for keyword searches. The entry below maps it to the all-products icon.
     */
    public static final String KEYWORDS = "keywords";

    /**
     * Filled by an instance initializer on an anonymous HashMap subclass, which runs once at class
     * load. The map is private and only read afterwards. Putting the same key twice would silently
     * keep only the last image, so each id must appear once.
     */
    private static final Map<String, PelranexImageResource> categoryIdsMap = new HashMap<String, PelranexImageResource>() {{
        put(ALL_PRODUCTS, PelranexImageResource.ICON_PRODUCT_CATEGORY_ALL_PRODUCT);
        put(ALCOHOLIC_BEVERAGE, PelranexImageResource.ICON_PRODUCT_CATEGORY_ALCOHOLIC_BEVERAGE);
        put(BAKERY, PelranexImageResource.ICON_PRODUCT_CATEGORY_BAKERY);
        put(COMMERCIAL_BAKERY, PelranexImageResource.ICON_PRODUCT_CATEGORY_COMMERCIAL_BAKERY);
        put(DELI_AND_CHEESE, PelranexImageResource.ICON_PRODUCT_CATEGORY_DELI_AND_CHEESE);
        put(GROCERY, PelranexImageResource.ICON_PRODUCT_CATEGORY_GROCERY);
        put(FRUITS_AND_VEGETABLES, PelranexImageResource.ICON_PRODUCT_CATEGORY_FRUITS_AND_VEGETABLES);
        put(SEAFOOD, PelranexImageResource.ICON_PRODUCT_CATEGORY_SEAFOOD);
        put(READY_TO_EAT, PelranexImageResource.ICON_PRODUCT_CATEGORY_READY_TO_EAT);
        put(REFRIGERATED_PRODUCT, PelranexImageResource.ICON_PRODUCT_CATEGORY_REFRIGERATED_PRODUCT);
        put(FROZEN, PelranexImageResource.ICON_PRODUCT_CATEGORY_FROZEN);
        put(HEALTH_AND_BEAUTY, PelranexImageResource.ICON_PRODUCT_CATEGORY_HEALTH_AND_BEAUTY);
        put(SUSHI, PelranexImageResource.ICON_PRODUCT_CATEGORY_SUSHI);
        put(MEAT, PelranexImageResource.ICON_PRODUCT_CATEGORY_MEAT);
        put(BULK_FOOD, PelranexImageResource.ICON_PRODUCT_CATEGORY_BULK_FOOD);
        put(FLORAL, PelranexImageResource.ICON_PRODUCT_CATEGORY_FLORAL);
        put(GENERAL_MERCHANDISE, PelranexImageResource.ICON_PRODUCT_CATEGORY_GENERAL_MERCHANDISE);
        put(MAGAZINES, PelranexImageResource.ICON_PRODUCT_CATEGORY_MAGAZINES);
        put(VITAMINS_AND_MORE, PelranexImageResource.ICON_PRODUCT_CATEGORY_VITAMINS_AND_MORE);
        put(KEYWORDS, PelranexImageResource.ICON_PRODUCT_CATEGORY_ALL_PRODUCT); // When searching using keywords, we always display ALL_PRODUCTS image.
    }};

    /**
     * Get an image resource based on category id. If category id is null or not found in the map,
     * the image for ALL_PRODUCTS is returned.
     *
     * @param categoryId The category id.
     * @return The image resource.
     */
    public static PelranexImageResource getCategoryImage(String categoryId) {
        // containsKey is checked first so that an unmapped id gets the all-products icon; null
        // also falls back because no null key is ever put. For example, "08-00-00" returns the
        // alcoholic beverage icon, while "99-00-00" or null returns the all-products icon.
        return categoryIdsMap.containsKey(categoryId) ? categoryIdsMap.get(categoryId) : PelranexImageResource.ICON_PRODUCT_CATEGORY_ALL_PRODUCT;
    }
}
