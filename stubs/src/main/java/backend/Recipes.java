// Part of the backend stand-in (see BackendServer): recipes and meal plans. It answers the commerce
// API's recipe routes (weekly recipes, menu, details, meal plan suggestions), the meal planner
// ("mealplanner": Mealplan-Get/Create/Delete/ToggleIsCooked) and the food journey service
// ("food-journey": flyer weeks, their recipes, the menu, favourites, dietary preferences, product
// details and sending ingredients to the shopping list) and Ricardo's recipe carts ("ricardo":
// cart?ulid=). Recipes come from recipes.json, each in a flyer week counted from the current one,
// Ricardo carts from ricardo.json; meal plans, favourites and preferences are state.
package backend;

import static backend.DataFiles.bool;
import static backend.DataFiles.list;
import static backend.DataFiles.map;
import static backend.DataFiles.num;
import static backend.DataFiles.obj;
import static backend.DataFiles.str;
import static backend.DataFiles.text;
import static backend.DataFiles.today;
import static backend.DataFiles.weekOf;
import static backend.DataFiles.weekStart;

import backend.BackendServer.HttpFailure;
import backend.BackendServer.Request;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class Recipes {
    private final Commerce commerce;
    private final Map<String, Object> brands;
    private final List<Object> recipes;
    private final List<Object> ricardoCarts;
    private final List<Object> preferences;
    /** customer id -> meal plan rows {RowKey, RecipeId, IsCooked, week}. */
    private final Map<String, List<Map<String, Object>>> mealPlans = new LinkedHashMap<>();
    private final Map<String, Set<String>> favourites = new LinkedHashMap<>();
    private final Map<String, Set<String>> activePreferences = new LinkedHashMap<>();

    Recipes(Path data, Commerce commerce, Map<String, Object> settings) {
        this.commerce = commerce;
        Map<String, Object> file = DataFiles.object(data, "recipes.json");
        recipes = list(file.get("recipes"));
        preferences = list(file.get("dietaryPreferences"));
        ricardoCarts = list(DataFiles.object(data, "ricardo.json").get("carts"));
        brands = obj(settings.get("mobileSettings"));
    }

    /** The commerce API's custom/recipe/<scope>/... routes. */
    synchronized Object overture(Request r) {
        List<String> p;
        if (r.match("GET", "custom/recipe/*/recipeslightweeklymenu") != null) {
            return map("recipes", summaries(recipe -> bool(recipe, "menu") && week(recipe).equals(weekStart(0)), r));
        }
        if (r.match("GET", "custom/recipe/*/recipeslightweek") != null) {
            return map("recipes", summaries(recipe -> bool(recipe, "weekly") && week(recipe).equals(weekStart(0)), r));
        }
        if (r.match("GET", "custom/recipe/*/recipesformealplan") != null) {
            LocalDate week = r.query("WeekDate") == null ? weekStart(0) : weekOf(r.query("WeekDate"));
            String diet = r.query("Diet");
            // The app names the diet by its key: vegetarian's asks for the vegetarian recipes, flexitarian's for all.
            diet = "EC21E510-BC94-4229-83FC-05326C5A82A5".equals(diet) ? "vegetarian" : "90D7B3AD-69A6-4109-B369-409D4A4A35BE".equals(diet) ? null : diet;
            List<Object> found = new ArrayList<>();
            for (Object item : recipes) {
                if (week(obj(item)).equals(week) && (diet == null || diet.isEmpty() || list(obj(item).get("diets")).contains(diet))) {
                    found.add(details(obj(item), r));
                }
            }
            return map("recipes", found);
        }
        if ((p = r.match("GET", "custom/recipe/*/*")) != null) {
            return map("recipe", details(recipe(p.get(1)), r));
        }
        throw new HttpFailure(404, "No recipe route for " + String.join("/", r.path));
    }

    /** The meal planner's Mealplan-* routes; the customer is named by the customerId parameter or body field. */
    synchronized Object mealPlanner(Request r) {
        if (r.match("GET", "Mealplan-Get") != null) {
            LocalDate week = weekOf(r.query("mealPlanDate"));
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> row : plan(r.query("customerId"))) {
                if (row.get("week").equals(week.toString())) {
                    rows.add(map("RowKey", row.get("RowKey"), "RecipeId", row.get("RecipeId"), "IsCooked", row.get("IsCooked"),
                        "RecipeDetails", map("recipe", details(recipe(str(row, "RecipeId")), r))));
                }
            }
            return map("Recipes", rows);
        }
        if (r.match("POST", "Mealplan-Create") != null) {
            Map<String, Object> body = r.bodyObject();
            String week = weekOf(str(body, "mealPlanDate")).toString();
            for (Object item : list(body.get("recipes"))) {
                addToPlan(str(body, "customerId"), str(obj(item), "recipeId"), week, bool(obj(item), "isCooked"));
            }
            return done();
        }
        if (r.match("DELETE", "Mealplan-Delete") != null) {
            plan(r.query("customerId")).remove(row(r.query("customerId"), r.query("RowKey")));
            return done();
        }
        if (r.match("PUT", "Mealplan-ToggleIsCooked") != null) {
            Map<String, Object> row = row(r.query("customerId"), r.query("RowKey"));
            row.put("IsCooked", !bool(row, "IsCooked"));
            return done();
        }
        throw new HttpFailure(404, "No meal planner route for " + String.join("/", r.path));
    }

    /**
     * The food journey service's api/v1/... routes. The customer is the one the call's token names:
     * the app sends the sign-in's JWT, which names user-<its subject> (as the token exchange hands
     * back); any other token names itself, as in the commerce API.
     */
    synchronized Object foodJourney(Request r) {
        List<String> p;
        String[] jwt = r.token == null ? new String[0] : r.token.split("\\.");
        String customer = jwt.length < 2 ? Commerce.customer(r)
            : "user-" + str(obj(Json.parse(new String(Base64.getUrlDecoder().decode(jwt[1]), StandardCharsets.UTF_8))), "sub");
        String language = r.query("language");
        if (r.match("GET", "api/v1/flyers") != null) {
            boolean mealPlan = "mealPlan".equals(r.query("recipes_type"));
            List<Object> weeks = new ArrayList<>();
            long previous = r.query("previous_offset") == null ? 1 : Long.parseLong(r.query("previous_offset"));
            long future = r.query("future_offset") == null ? 1 : Long.parseLong(r.query("future_offset"));
            for (long offset = -previous; offset <= future; offset++) {
                LocalDate start = weekStart(offset);
                long count = recipes.stream().filter(recipe -> week(obj(recipe)).equals(start)
                    && (mealPlan ? bool(obj(recipe), "menu") : bool(obj(recipe), "weekly"))).count();
                weeks.add(map("startDate", start.toString(), "endDate", start.plusDays(6).toString(),
                    "daysUnitAvailability", Math.max(0, ChronoUnit.DAYS.between(today(), start.plusDays(7))),
                    "isLocked", offset > 0 && count == 0, "type", offset < 0 ? "PAST" : offset == 0 ? "CURRENT" : "NEXT",
                    "recipesCount", count));
            }
            return map("data", weeks);
        }
        if ((p = r.match("GET", "api/v1/flyers/*/recipes")) != null) {
            // The week's recipes that suit every dietary preference the customer chose.
            LocalDate week = weekOf(p.get(0));
            Set<String> diets = activePreferences.getOrDefault(customer, Set.of());
            return map("data", fjRecipes(recipe -> week(recipe).equals(week) && list(recipe.get("diets")).containsAll(diets), customer, language));
        }
        if ((p = r.match("GET", "api/v1/menus/*/recipes")) != null) {
            String week = weekOf(p.get(0)).toString();
            Set<String> inMenu = new LinkedHashSet<>();
            for (Map<String, Object> row : plan(customer)) {
                if (row.get("week").equals(week)) {
                    inMenu.add(str(row, "RecipeId"));
                }
            }
            return map("data", fjRecipes(recipe -> inMenu.contains(str(recipe, "id")), customer, language));
        }
        if ((p = r.match("POST", "api/v1/menus/*/recipes/*")) != null) {
            recipe(p.get(1));
            addToPlan(customer, p.get(1), weekOf(p.get(0)).toString(), false);
            return map();
        }
        if ((p = r.match("DELETE", "api/v1/menus/*/recipes/*")) != null) {
            String week = weekOf(p.get(0)).toString();
            String recipeId = p.get(1);
            if (!plan(customer).removeIf(row -> row.get("week").equals(week) && recipeId.equals(row.get("RecipeId")))) {
                throw new HttpFailure(404, "Recipe " + recipeId + " is not in that menu");
            }
            return map();
        }
        if (r.match("GET", "api/v1/favorites") != null) {
            Set<String> ids = favourites.getOrDefault(customer, Set.of());
            return map("data", fjRecipes(recipe -> ids.contains(str(recipe, "id")), customer, language));
        }
        if ((p = r.match("POST", "api/v1/favorites/*")) != null) {
            recipe(p.get(0));
            favourites.computeIfAbsent(customer, k -> new LinkedHashSet<>()).add(p.get(0));
            return map();
        }
        if ((p = r.match("DELETE", "api/v1/favorites/*")) != null) {
            if (!favourites.getOrDefault(customer, new LinkedHashSet<>()).remove(p.get(0))) {
                throw new HttpFailure(404, "Recipe " + p.get(0) + " is not a favourite");
            }
            return map();
        }
        if (r.match("GET", "api/v1/preferences/dietary-preferences") != null) {
            Set<String> active = activePreferences.getOrDefault(customer, Set.of());
            List<Object> out = new ArrayList<>();
            for (Object item : preferences) {
                out.add(map("slug", str(obj(item), "slug"), "isActive", active.contains(str(obj(item), "slug")),
                    "name", text(obj(item).get("name"), language)));
            }
            return map("data", out);
        }
        if (r.match("POST", "api/v1/preferences/dietary-preferences") != null) {
            Set<String> active = new LinkedHashSet<>();
            for (Object slug : list(r.body)) {
                active.add(String.valueOf(slug));
            }
            activePreferences.put(customer, active);
            return map();
        }
        if ((p = r.match("GET", "api/v1/product/*")) != null) {
            Map<String, Object> product = commerce.product(p.get(0));
            String locale = r.query("locale");
            Object sale = product.get("salePrice");
            boolean weighted = bool(product, "weighted");
            return map("data", map("id", str(product, "id"), "name", text(product.get("name"), locale),
                "shortName", text(product.get("name"), locale), "madeInType", str(product, "madeIn"),
                "brand", str(product, "brand"), "format", text(product.get("size"), locale),
                "prices", map("regularPrice", map("rawPrice", num(product, "price"), "isWeightedPrice", weighted),
                    "salePrice", sale == null ? null : map("rawPrice", sale, "isWeightedPrice", weighted)),
                "isInPromotion", sale != null, "isInValidityPeriod", true));
        }
        if (r.match("POST", "api/v1/lists/items") != null) {
            // Ingredients with a product go on the customer's default shopping list, in the scope the app
            // signed the customer in to; the others have no product to add.
            String scope = commerce.signInScope(customer);
            if (scope == null) {
                throw new HttpFailure(401, "Customer " + customer + " is not signed in");
            }
            String listName = null;
            for (Object brand : brands.values()) {
                if (scope.equals(str(obj(brand), "scopeId"))) {
                    listName = str(obj(brand), "defaultCartName");
                }
            }
            Map<String, Object> cart = commerce.cart(customer, scope, listName, true);
            // A list the transfer makes is named as the app names a first list of its own.
            cart.putIfAbsent("propertyBag", map("ShoppingListDisplayName", text(map("en", "My list", "fr", "Ma liste"), r.language)));
            long added = 0;
            for (Object item : list(r.body)) {
                String sku = str(obj(item), "productSku");
                if (sku != null && !sku.isEmpty()) {
                    commerce.addProduct(cart, commerce.product(sku), 1);
                    added++;
                }
            }
            return map("added", added);
        }
        throw new HttpFailure(404, "No food journey route for " + r.method + " " + String.join("/", r.path));
    }

    /** Ricardo's cart?ulid=<cart id>: the recipe ingredients of that cart, as ricardo.json holds them. */
    synchronized Object ricardo(Request r) {
        if (r.match("GET", "cart") != null) {
            for (Object cart : ricardoCarts) {
                if (str(obj(cart), "ulid").equals(r.query("ulid"))) {
                    return map("status", "success", "content", cart);
                }
            }
            throw new HttpFailure(404, "No Ricardo cart " + r.query("ulid"));
        }
        throw new HttpFailure(404, "No Ricardo route for " + r.method + " " + String.join("/", r.path));
    }

    private static Map<String, Object> done() {
        return map("StatusCode", 200L, "Exception", null);
    }

    private List<Map<String, Object>> plan(String customerId) {
        if (customerId == null || customerId.isEmpty()) {
            throw new HttpFailure(400, "No customer");
        }
        return mealPlans.computeIfAbsent(customerId, k -> new ArrayList<>());
    }

    private void addToPlan(String customerId, String recipeId, String week, boolean cooked) {
        recipe(recipeId);
        plan(customerId).add(map("RowKey", UUID.randomUUID().toString(), "RecipeId", recipeId, "IsCooked", cooked, "week", week));
    }

    private Map<String, Object> row(String customerId, String rowKey) {
        for (Map<String, Object> row : plan(customerId)) {
            if (row.get("RowKey").equals(rowKey)) {
                return row;
            }
        }
        throw new HttpFailure(404, "No meal plan row " + rowKey);
    }

    private static LocalDate week(Map<String, Object> recipe) {
        return weekStart((long) num(recipe, "weekOffset"));
    }

    private Map<String, Object> recipe(String id) {
        for (Object recipe : recipes) {
            if (obj(recipe).get("id").equals(id)) {
                return obj(recipe);
            }
        }
        throw new HttpFailure(404, "No recipe " + id);
    }

    private interface Filter {
        boolean test(Map<String, Object> recipe);
    }

    private List<Object> summaries(Filter filter, Request r) {
        List<Object> found = new ArrayList<>();
        for (Object recipe : recipes) {
            if (filter.test(obj(recipe))) {
                found.add(summary(obj(recipe), r));
            }
        }
        return found;
    }

    /** A recipe's summary; its recipeUrl (what a share sends) is the recipe's page on this server. */
    private static Map<String, Object> summary(Map<String, Object> recipe, Request r) {
        String culture = r.query("cultureName");
        return map("id", str(recipe, "id"), "displayName", text(recipe.get("name"), culture), "imageUrl", str(recipe, "image"),
            "prepTime", str(recipe, "prepTime"), "cookTime", str(recipe, "cookTime"), "totalTime", str(recipe, "totalTime"),
            "portions", str(recipe, "portions"), "recipeUrl", r.origin + "/pages/recipe-" + str(recipe, "id"), "specialFeatures", List.of());
    }

    /** The preparation-time categories a recipe falls in (their ids): 15 minutes or less, 30 minutes or less. */
    private static List<Object> prepTimeCategories(long minutes) {
        List<Object> categories = new ArrayList<>();
        if (minutes <= 15) {
            categories.add("1C5B302F-F1CC-4DD0-BF99-68870F0B8E5D");
        }
        if (minutes <= 30) {
            categories.add("78EFAC32-9311-4153-BEA1-E76FD0B7D0FA");
        }
        return categories;
    }

    private Map<String, Object> details(Map<String, Object> recipe, Request r) {
        String culture = r.query("cultureName");
        Map<String, Object> details = summary(recipe, r);
        List<Object> ingredients = new ArrayList<>();
        List<Object> references = new ArrayList<>();
        for (Object item : list(recipe.get("ingredients"))) {
            String upc = str(obj(item), "upc");
            Map<String, Object> product = commerce.productByUpc(upc);
            ingredients.add(map("description", text(obj(item).get("description"), culture), "upc", upc, "rawSku", upc, "upcQuantity", 1.0,
                "ingredientType", obj(item).getOrDefault("ingredientType", ""), "isInFlyer", bool(product, "flyer")));
            references.add(str(product, "id"));
        }
        details.put("preparationSteps", text(recipe.get("steps"), culture));
        details.put("difficultyLevel", str(recipe, "difficulty"));
        details.put("prepTimeCategories", prepTimeCategories(Long.parseLong(str(recipe, "prepTime"))));
        details.put("flyerWeekDate", week(recipe).toString());
        details.put("productReferences", references);
        details.put("ingredientGroups", List.of(map("id", str(recipe, "id") + "-1", "ingredients", ingredients)));
        return details;
    }

    private List<Object> fjRecipes(Filter filter, String customer, String language) {
        Set<String> favourite = favourites.getOrDefault(customer, Set.of());
        Set<String> planned = new LinkedHashSet<>();
        for (Map<String, Object> row : mealPlans.getOrDefault(customer, List.of())) {
            planned.add(str(row, "RecipeId"));
        }
        List<Object> found = new ArrayList<>();
        for (Object item : recipes) {
            Map<String, Object> recipe = obj(item);
            if (!filter.test(recipe)) {
                continue;
            }
            List<Object> ingredients = new ArrayList<>();
            int index = 0;
            for (Object ingredient : list(recipe.get("ingredients"))) {
                Map<String, Object> product = commerce.productByUpc(str(obj(ingredient), "upc"));
                String textValue = text(obj(ingredient).get("description"), language);
                ingredients.add(map("id", (long) ++index, "plainText", textValue, "cleansedText", text(product.get("name"), language),
                    "productId", str(product, "id"), "productSku", str(product, "id"), "productRawSku", str(product, "upc"),
                    "image", str(product, "image"),
                    "status", map("isInFlyer", bool(product, "flyer"), "isStarred", false)));
            }
            Map<String, Object> out = new LinkedHashMap<>();
            for (String time : new String[]{"bakingTime", "chillingTime", "coolingTime", "freezingTime", "marinatingTime",
                "otherTime", "preservationTime", "raisingTime", "refrigerateTime", "soakingTime", "waitingTime"}) {
                out.put(time, 0L);
            }
            out.put("cookingTime", Long.parseLong(str(recipe, "cookTime")));
            out.put("preparationTime", Long.parseLong(str(recipe, "prepTime")));
            out.put("totalTime", Long.parseLong(str(recipe, "totalTime")));
            out.put("id", Long.parseLong(str(recipe, "id")));
            out.put("image", str(recipe, "image"));
            out.put("ingredients", ingredients);
            out.put("name", text(recipe.get("name"), language));
            out.put("servingNumber", Long.parseLong(str(recipe, "portions")));
            out.put("makes", str(recipe, "portions"));
            out.put("status", map("isInMealPlan", planned.contains(str(recipe, "id")), "isFavourite", favourite.contains(str(recipe, "id"))));
            out.put("url", "recipes/" + str(recipe, "id"));
            found.add(out);
        }
        return found;
    }
}
