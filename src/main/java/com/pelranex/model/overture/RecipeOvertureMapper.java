/*
 * Converts recipe data between JSON trees and recipe model objects, in both directions. The outer
 * object wraps a single "recipe" node. DetailMapper reads and writes the detail fields and hands
 * ingredient groups to IngredientGroupMapper, which hands each ingredient to IngredientMapper;
 * related recipes and special features go through RecipeSummaryOvertureMapper. Reading builds an
 * Impl object, calls its setters, then calls applyDefaults, and lists come back unmodifiable.
 * Writing fills a mutable node, which is new unless the caller supplies one, and ListMapper
 * applies the same conversion to a root JSON array.
 */
package com.pelranex.model.overture;

import com.dralanor.scratch.SCRATCHConfiguration;
import com.dralanor.scratch.core.entity.SCRATCHKeyTypeMapper;
import com.dralanor.scratch.core.http.SCRATCHHttpJsonBidirectionalMapperImpl;
import com.dralanor.scratch.core.json.SCRATCHJsonArray;
import com.dralanor.scratch.core.json.SCRATCHJsonNode;
import com.dralanor.scratch.core.json.SCRATCHJsonRootNode;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonArray;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonNode;
import com.dralanor.scratch.core.json.map.SCRATCHJsonMapperImpl;
import com.pelranex.model.mealplanner.recipe.CookingSkills;
import com.pelranex.model.mealplanner.recipe.Diet;
import com.pelranex.model.mealplanner.recipe.IngredientType;
import com.pelranex.model.mealplanner.recipe.MealType;
import com.pelranex.model.mealplanner.recipe.PrepTimeCategory;
import com.pelranex.model.mealplanner.recipe.ProteinCategory;
import com.pelranex.model.serializer.SanitizedIdDeserializer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * HTTP body mapper for one recipe whose root is a JSON object; its static methods are also called
 * by other mappers, such as ListMapper.
 */
public class RecipeOvertureMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<RecipeOverture> {

    @Override
    public RecipeOverture mapObject(SCRATCHJsonRootNode jsonRootNode) {
        // Reads the root as an object and delegates to toObject, so a null object node yields a
        // null recipe.
        return toObject(jsonRootNode.getObject());
    }

    @Override
    public String objectToString(RecipeOverture object) {
        // Builds a fresh node through fromObject and renders it as text; fromObject returns null
        // for a null object, so a non-null object is needed for toString to be reachable.
        return fromObject(object).toString();
    }

    public static RecipeOverture toObject(SCRATCHJsonNode jsonNode) {
        // A missing node maps to null rather than to an empty recipe, and the nested mappers
        // follow the same rule.
        if (jsonNode == null) {
            return null;
        }

        RecipeOvertureImpl object = new RecipeOvertureImpl();
        // Only the "recipe" key is read at this level; if getJsonNode yields null,
        // DetailMapper.toObject returns null and the detail stays null.
        object.setDetail(DetailMapper.toObject(jsonNode.getJsonNode("recipe")));
        // applyDefaults runs after the setter, so it sees the parsed detail; moving it earlier
        // would let the setter overwrite whatever it filled in.
        object.applyDefaults();

        return object;
    }

    public static List<RecipeOverture> toList(SCRATCHJsonArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }

        List<RecipeOverture> list = new ArrayList<RecipeOverture>();

        // Maps by index so the output keeps the array order; an element for which getNode yields
        // null becomes a null entry rather than being skipped, so positions stay aligned, e.g. 3
        // nodes always give a list of size 3.
        for (int i = 0; i < jsonArray.size(); i++) {
            list.add( toObject(jsonArray.getNode(i)) );
        }

        // Callers get a read-only view and cannot add or remove recipes from the parsed result.
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(RecipeOverture object) {
        // Convenience overload that writes into a new mutable node from the configured JSON
        // factory.
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(RecipeOverture object, SCRATCHMutableJsonNode jsonNode) {
        // The target node must be non-null even when the object is null, because this check runs
        // before the null test on the object.
        com.dralanor.scratch.core.Validate.notNull(jsonNode);
        if (object == null) {
            // For a null object the caller's node is left untouched and null is returned, not the
            // node.
            return null;
        } else {
            // Nests the detail under "recipe", mirroring toObject; a null detail passes a null
            // array/node result from DetailMapper.fromObject to setJsonNode.
            jsonNode.setJsonNode("recipe", DetailMapper.fromObject(object.detail()));
        }

        return jsonNode;
    }

    public static SCRATCHJsonArray fromList(List<RecipeOverture> list) {
        if (list == null) {
            return null;
        }

        // A new array is built for each call and filled in list order, so fromList followed by
        // toList reproduces the element order.
        SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (RecipeOverture object : list) {
            jsonArray.addNode(fromObject(object));
        }
        return jsonArray;
    }

    /**
     * Maps the recipe detail object, the largest part of the payload, and is shared by both
     * directions of the outer mapper.
     */
    public static class DetailMapper {

        /**
         * One static deserializer instance serves every detail parsed by this class; it is used
         * only for the id field.
         */
        private static SanitizedIdDeserializer sanitizedIdDeserializer = new SanitizedIdDeserializer();

        public static RecipeOverture.Detail toObject(SCRATCHJsonNode jsonNode) {
            if (jsonNode == null) {
                return null;
            }

            // Text fields use getNullableString and numeric ones getNullableDouble, while the enum
            // fields go through key lookups; the JSON key for each field matches its setter name.
            RecipeOvertureImpl.DetailImpl object = new RecipeOvertureImpl.DetailImpl();
            object.setPreparationSteps(jsonNode.getNullableString("preparationSteps"));
            object.setServingSuggestions(jsonNode.getNullableString("servingSuggestions"));
            object.setDifficultyLevel(jsonNode.getNullableString("difficultyLevel"));
            object.setTypeOfDish(jsonNode.getNullableString("typeOfDish"));
            object.setWine(jsonNode.getNullableString("wine"));
            object.setNutritionalServing(jsonNode.getNullableString("nutritionalServing"));
            object.setNutritionalPerServing(jsonNode.getNullableDouble("nutritionalPerServing"));
            object.setCalories(jsonNode.getNullableDouble("calories"));
            object.setProtein(jsonNode.getNullableDouble("protein"));
            object.setFibers(jsonNode.getNullableDouble("fibers"));
            object.setFibersPercent(jsonNode.getNullableDouble("fibersPercent"));
            object.setTrans(jsonNode.getNullableDouble("trans"));
            object.setSaturated(jsonNode.getNullableDouble("saturated"));
            object.setSaturatedPercent(jsonNode.getNullableDouble("saturatedPercent"));
            object.setPolyunsaturated(jsonNode.getNullableDouble("polyunsaturated"));
            object.setOmega3(jsonNode.getNullableDouble("omega3"));
            object.setOmega6(jsonNode.getNullableDouble("omega6"));
            object.setMonounsaturated(jsonNode.getNullableDouble("monounsaturated"));
            object.setCholesterol(jsonNode.getNullableDouble("cholesterol"));
            object.setSodium(jsonNode.getNullableDouble("sodium"));
            object.setSodiumPercent(jsonNode.getNullableDouble("sodiumPercent"));
            object.setCarbohydrates(jsonNode.getNullableDouble("carbohydrates"));
            object.setCarbohydratesPercent(jsonNode.getNullableDouble("carbohydratesPercent"));
            object.setSugars(jsonNode.getNullableDouble("sugars"));
            object.setVitaminA(jsonNode.getNullableDouble("vitaminA"));
            object.setVitaminC(jsonNode.getNullableDouble("vitaminC"));
            object.setCalcium(jsonNode.getNullableDouble("calcium"));
            object.setIron(jsonNode.getNullableDouble("iron"));
            object.setFat(jsonNode.getNullableDouble("fat"));
            object.setFatPercentage(jsonNode.getNullableDouble("fatPercentage"));
            object.setFreezeTime(jsonNode.getNullableDouble("freezeTime"));
            object.setFridgeTime(jsonNode.getNullableDouble("fridgeTime"));
            object.setMacerationTime(jsonNode.getNullableDouble("macerationTime"));
            object.setMainKeyword(jsonNode.getNullableString("mainKeyword"));
            // Enum lists are read as a JSON array of strings and then matched by key against
            // CookingSkills.values(); Diet, ProteinCategory and PrepTimeCategory below follow the
            // same two-step pattern.
            object.setCookingSkills(SCRATCHKeyTypeMapper.fromKeys(SCRATCHJsonMapperImpl.jsonArrayToStringList(jsonNode.getJsonArray("cookingSkills")), CookingSkills.values()));
            // mealType is a single key read with getString and looked up among MealType.values()
            // with null passed as the fallback, the reverse of the null check used when writing
            // it.
            object.setMealType(SCRATCHKeyTypeMapper.fromKey(jsonNode.getString("mealType"), MealType.values(), null));
            object.setPricePerServing(jsonNode.getNullableDouble("pricePerServing"));
            object.setFlyerWeekDate(jsonNode.getNullableString("flyerWeekDate"));
            object.setDiet(SCRATCHKeyTypeMapper.fromKeys(SCRATCHJsonMapperImpl.jsonArrayToStringList(jsonNode.getJsonArray("diet")), Diet.values()));
            object.setProteinCategories(SCRATCHKeyTypeMapper.fromKeys(SCRATCHJsonMapperImpl.jsonArrayToStringList(jsonNode.getJsonArray("proteinCategories")), ProteinCategory.values()));
            object.setPrepTimeCategories(SCRATCHKeyTypeMapper.fromKeys(SCRATCHJsonMapperImpl.jsonArrayToStringList(jsonNode.getJsonArray("prepTimeCategories")), PrepTimeCategory.values()));
            // Related recipes are summary objects, so their parsing is delegated to
            // RecipeSummaryOvertureMapper rather than to this class.
            object.setRelatedRecipes(RecipeSummaryOvertureMapper.toList(jsonNode.getJsonArray("relatedRecipes")));
            // Product references are kept as plain strings with no enum or object mapping.
            object.setProductReferences(SCRATCHJsonMapperImpl.jsonArrayToStringList(jsonNode.getJsonArray("productReferences")));
            // Ingredient groups are parsed recursively: each group is parsed by
            // IngredientGroupMapper, which in turn parses its ingredients with IngredientMapper.
            object.setIngredientGroups(IngredientGroupMapper.toList(jsonNode.getJsonArray("ingredientGroups")));
            object.setImageUrl(jsonNode.getNullableString("imageUrl"));
            object.setDisplayName(jsonNode.getNullableString("displayName"));
            // id is the only field here read through the deserializer, which receives the whole
            // node and the key; on write it is emitted with plain setString, so a round trip
            // writes out the deserialized value.
            object.setId(sanitizedIdDeserializer.deserialize(jsonNode,"id"));
            object.setPrepTime(jsonNode.getNullableString("prepTime"));
            object.setCookTime(jsonNode.getNullableString("cookTime"));
            object.setTotalTime(jsonNode.getNullableString("totalTime"));
            object.setPortions(jsonNode.getNullableString("portions"));
            // Special features reuse the nested mapper from the summary mapper, so both recipe
            // shapes share one format for them.
            object.setSpecialFeatures(RecipeSummaryOvertureMapper.SpecialFeaturesMapper.toList(jsonNode.getJsonArray("specialFeatures")));
            // Must stay after every setter so the defaults see the fully parsed detail.
            object.applyDefaults();

            return object;
        }

        /**
         * Same index-based, order-preserving and read-only conversion as the outer toList, one
         * detail per array element.
         */
        public static List<RecipeOverture.Detail> toList(SCRATCHJsonArray jsonArray) {
            if (jsonArray == null) {
                return null;
            }

            List<RecipeOverture.Detail> list = new ArrayList<RecipeOverture.Detail>();
            for (int i = 0; i < jsonArray.size(); i++) {
                list.add(toObject(jsonArray.getNode(i)));
            }
            return Collections.unmodifiableList(list);
        }

        public static SCRATCHJsonNode fromObject(RecipeOverture.Detail object) {
            return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        /**
         * Writes the same keys toObject reads, so output of this method can be parsed back; a key
         * renamed on one side must be renamed on the other.
         */
        public static SCRATCHJsonNode fromObject(RecipeOverture.Detail object, SCRATCHMutableJsonNode jsonNode) {
            com.dralanor.scratch.core.Validate.notNull(jsonNode);
            if (object == null) {
                return null;
            } else {
                jsonNode.setString("preparationSteps", object.preparationSteps());
                jsonNode.setString("servingSuggestions", object.servingSuggestions());
                jsonNode.setString("difficultyLevel", object.difficultyLevel());
                jsonNode.setString("typeOfDish", object.typeOfDish());
                jsonNode.setString("wine", object.wine());
                jsonNode.setString("nutritionalServing", object.nutritionalServing());
                jsonNode.setDouble("nutritionalPerServing", object.nutritionalPerServing());
                jsonNode.setDouble("calories", object.calories());
                jsonNode.setDouble("protein", object.protein());
                jsonNode.setDouble("fibers", object.fibers());
                jsonNode.setDouble("fibersPercent", object.fibersPercent());
                jsonNode.setDouble("trans", object.trans());
                jsonNode.setDouble("saturated", object.saturated());
                jsonNode.setDouble("saturatedPercent", object.saturatedPercent());
                jsonNode.setDouble("polyunsaturated", object.polyunsaturated());
                jsonNode.setDouble("omega3", object.omega3());
                jsonNode.setDouble("omega6", object.omega6());
                jsonNode.setDouble("monounsaturated", object.monounsaturated());
                jsonNode.setDouble("cholesterol", object.cholesterol());
                jsonNode.setDouble("sodium", object.sodium());
                jsonNode.setDouble("sodiumPercent", object.sodiumPercent());
                jsonNode.setDouble("carbohydrates", object.carbohydrates());
                jsonNode.setDouble("carbohydratesPercent", object.carbohydratesPercent());
                jsonNode.setDouble("sugars", object.sugars());
                jsonNode.setDouble("vitaminA", object.vitaminA());
                jsonNode.setDouble("vitaminC", object.vitaminC());
                jsonNode.setDouble("calcium", object.calcium());
                jsonNode.setDouble("iron", object.iron());
                jsonNode.setDouble("fat", object.fat());
                jsonNode.setDouble("fatPercentage", object.fatPercentage());
                jsonNode.setDouble("freezeTime", object.freezeTime());
                jsonNode.setDouble("fridgeTime", object.fridgeTime());
                jsonNode.setDouble("macerationTime", object.macerationTime());
                jsonNode.setString("mainKeyword", object.mainKeyword());
                // Enum lists are turned back into their keys and then into a JSON array of
                // strings, the inverse of the fromKeys call on the read side.
                jsonNode.setJsonArray("cookingSkills",SCRATCHJsonMapperImpl.stringListToJsonArray(SCRATCHKeyTypeMapper.getKeys(object.cookingSkills())));
                // The explicit null check avoids calling getKey on a missing meal type and writes
                // a null string instead.
                jsonNode.setString("mealType", object.mealType() != null ? object.mealType().getKey() : null);
                jsonNode.setDouble("pricePerServing", object.pricePerServing());
                jsonNode.setString("flyerWeekDate", object.flyerWeekDate());
                jsonNode.setJsonArray("diet",SCRATCHJsonMapperImpl.stringListToJsonArray(SCRATCHKeyTypeMapper.getKeys(object.diet())));
                jsonNode.setJsonArray("proteinCategories",SCRATCHJsonMapperImpl.stringListToJsonArray(SCRATCHKeyTypeMapper.getKeys(object.proteinCategories())));
                jsonNode.setJsonArray("prepTimeCategories",SCRATCHJsonMapperImpl.stringListToJsonArray(SCRATCHKeyTypeMapper.getKeys(object.prepTimeCategories())));
                // Nested lists are written by their own mappers; the fromList methods in this file
                // return null for a null list, so a missing list is passed on as null.
                jsonNode.setJsonArray("relatedRecipes", RecipeSummaryOvertureMapper.fromList(object.relatedRecipes()));
                jsonNode.setJsonArray("productReferences",SCRATCHJsonMapperImpl.stringListToJsonArray(object.productReferences()));
                jsonNode.setJsonArray("ingredientGroups", IngredientGroupMapper.fromList(object.ingredientGroups()));
                jsonNode.setString("imageUrl", object.imageUrl());
                jsonNode.setString("displayName", object.displayName());
                // The id is written as the plain string returned by id(), without passing through
                // the deserializer used on read.
                jsonNode.setString("id", object.id());
                jsonNode.setString("prepTime", object.prepTime());
                jsonNode.setString("cookTime", object.cookTime());
                jsonNode.setString("totalTime", object.totalTime());
                jsonNode.setString("portions", object.portions());
                // Special features go through the summary mapper's nested mapper, matching how
                // they were read.
                jsonNode.setJsonArray("specialFeatures", RecipeSummaryOvertureMapper.SpecialFeaturesMapper.fromList(object.specialFeatures()));
            }

            return jsonNode;
        }

        /**
         * Builds a new array in list order; each detail is converted with a fresh node.
         */
        public static SCRATCHJsonArray fromList(List<RecipeOverture.Detail> list) {
            if (list == null) {
                return null;
            }

            SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (RecipeOverture.Detail object : list) {
                jsonArray.addNode(fromObject(object));
            }
            return jsonArray;
        }
    }

    /**
     * Maps an ingredient group: a title, an id and the ingredients it contains.
     */
    public static class IngredientGroupMapper {

        public static RecipeOverture.IngredientGroup toObject(SCRATCHJsonNode jsonNode) {
            if (jsonNode == null) {
                return null;
            }

            RecipeOvertureImpl.IngredientGroupImpl object = new RecipeOvertureImpl.IngredientGroupImpl();
            object.setTitle(jsonNode.getNullableString("title"));
            // Unlike the detail id, the group id is read directly with getNullableString, with no
            // sanitizing deserializer.
            object.setId(jsonNode.getNullableString("id"));
            // A null ingredients array yields a null list rather than an empty one, because
            // IngredientMapper.toList returns null for null input.
            object.setIngredients(IngredientMapper.toList(jsonNode.getJsonArray("ingredients")));
            // Runs last so the defaults see the title, id and ingredient list already set.
            object.applyDefaults();

            return object;
        }

        /**
         * Index-based and order-preserving, returning a read-only list as elsewhere in this file.
         */
        public static List<RecipeOverture.IngredientGroup> toList(SCRATCHJsonArray jsonArray) {
            if (jsonArray == null) {
                return null;
            }

            List<RecipeOverture.IngredientGroup> list = new ArrayList<RecipeOverture.IngredientGroup>();
            for (int i = 0; i < jsonArray.size(); i++) {
                list.add(toObject(jsonArray.getNode(i)));
            }
            return Collections.unmodifiableList(list);
        }

        public static SCRATCHJsonNode fromObject(RecipeOverture.IngredientGroup object) {
            return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        public static SCRATCHJsonNode fromObject(RecipeOverture.IngredientGroup object, SCRATCHMutableJsonNode jsonNode) {
            com.dralanor.scratch.core.Validate.notNull(jsonNode);
            if (object == null) {
                return null;
            } else {
                jsonNode.setString("title", object.title());
                jsonNode.setString("id", object.id());
                // Ingredients are written by IngredientMapper.fromList, which returns null for a
                // null list.
                jsonNode.setJsonArray("ingredients", IngredientMapper.fromList(object.ingredients()));
            }

            return jsonNode;
        }

        /**
         * Each group gets its own fresh node, added in list order.
         */
        public static SCRATCHJsonArray fromList(List<RecipeOverture.IngredientGroup> list) {
            if (list == null) {
                return null;
            }

            SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (RecipeOverture.IngredientGroup object : list) {
                jsonArray.addNode(fromObject(object));
            }
            return jsonArray;
        }
    }

    /**
     * Maps a single ingredient line within a group.
     */
    public static class IngredientMapper {

        public static RecipeOverture.Ingredient toObject(SCRATCHJsonNode jsonNode) {
            if (jsonNode == null) {
                return null;
            }

            RecipeOvertureImpl.IngredientImpl object = new RecipeOvertureImpl.IngredientImpl();
            // The JSON key "description" maps to ingredientDescription, the one place where key
            // and property names differ; the write side uses the same key, so both must change
            // together.
            object.setIngredientDescription(jsonNode.getNullableString("description"));
            object.setKeywords(jsonNode.getNullableString("keywords"));
            object.setCategories(jsonNode.getNullableString("categories"));
            object.setUpc(jsonNode.getNullableString("upc"));
            object.setRawSku(jsonNode.getNullableString("rawSku"));
            // upcQuantity is the only numeric field and isInFlyer the only boolean; price is kept
            // as a string.
            object.setUpcQuantity(jsonNode.getNullableDouble("upcQuantity"));
            object.setTargetValue(jsonNode.getNullableString("targetValue"));
            object.setOrderNumber(jsonNode.getNullableString("orderNumber"));
            // Same key lookup as mealType, with null as the fallback for the ingredient type.
            object.setIngredientType(SCRATCHKeyTypeMapper.fromKey(jsonNode.getString("ingredientType"), IngredientType.values(), null));
            object.setIsInFlyer(jsonNode.getNullableBoolean("isInFlyer"));
            object.setImageUrl(jsonNode.getNullableString("imageUrl"));
            object.setPrice(jsonNode.getNullableString("price"));
            object.applyDefaults();

            return object;
        }

        public static List<RecipeOverture.Ingredient> toList(SCRATCHJsonArray jsonArray) {
            if (jsonArray == null) {
                return null;
            }

            List<RecipeOverture.Ingredient> list = new ArrayList<RecipeOverture.Ingredient>();
            for (int i = 0; i < jsonArray.size(); i++) {
                list.add(toObject(jsonArray.getNode(i)));
            }
            return Collections.unmodifiableList(list);
        }

        public static SCRATCHJsonNode fromObject(RecipeOverture.Ingredient object) {
            return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        public static SCRATCHJsonNode fromObject(RecipeOverture.Ingredient object, SCRATCHMutableJsonNode jsonNode) {
            com.dralanor.scratch.core.Validate.notNull(jsonNode);
            if (object == null) {
                return null;
            } else {
                // Writes "description" from ingredientDescription to match the key read in
                // toObject.
                jsonNode.setString("description", object.ingredientDescription());
                jsonNode.setString("keywords", object.keywords());
                jsonNode.setString("categories", object.categories());
                jsonNode.setString("upc", object.upc());
                jsonNode.setString("rawSku", object.rawSku());
                jsonNode.setDouble("upcQuantity", object.upcQuantity());
                jsonNode.setString("targetValue", object.targetValue());
                jsonNode.setString("orderNumber", object.orderNumber());
                // Null-checked before getKey so a missing type is written as null.
                jsonNode.setString("ingredientType", object.ingredientType() != null ? object.ingredientType().getKey() : null);
                jsonNode.setBoolean("isInFlyer", object.isInFlyer());
                jsonNode.setString("imageUrl", object.imageUrl());
                jsonNode.setString("price", object.price());
            }

            return jsonNode;
        }

        /**
         * Converts each ingredient with a fresh node, preserving list order.
         */
        public static SCRATCHJsonArray fromList(List<RecipeOverture.Ingredient> list) {
            if (list == null) {
                return null;
            }

            SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (RecipeOverture.Ingredient object : list) {
                jsonArray.addNode(fromObject(object));
            }
            return jsonArray;
        }
    }

    /**
     * Mapper for HTTP bodies whose root is a JSON array of recipes, reusing the outer static list
     * methods.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<RecipeOverture>> {

        @Override
        public List<RecipeOverture> mapObject(SCRATCHJsonRootNode jsonRootNode) {
            // Reads the root as an array; a null array yields a null list.
            return RecipeOvertureMapper.toList(jsonRootNode.getArray());
        }

        @Override
        public String objectToString(List<RecipeOverture> object) {
            // fromList returns null for a null list, so a non-null list is needed for toString to
            // be reachable.
            return RecipeOvertureMapper.fromList(object).toString();
        }
    }
}
