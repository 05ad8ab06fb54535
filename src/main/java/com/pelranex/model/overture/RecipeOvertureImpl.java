/*
 * Represents a recipe as a tree of mutable model objects: RecipeOvertureImpl holds one Detail,
 * DetailImpl holds the recipe's many values and lists, IngredientGroupImpl holds a list of
 * ingredients, and IngredientImpl holds per-ingredient values. Each class pairs a copy constructor
 * with copyFrom, so copying a recipe walks down the tree, rebuilds every list and turns nested
 * elements into the matching Impl classes. Each class also has a Builder that mutates one instance
 * and calls applyDefaults on build, which fills chosen null fields through SCRATCH default
 * providers. Equality and hashing go field by field and require the exact same runtime class.
 */
package com.pelranex.model.overture;

import com.dralanor.scratch.core.SCRATCHMapBuilder;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderEmptyList;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderEnum;
import com.pelranex.model.mealplanner.recipe.CookingSkills;
import com.pelranex.model.mealplanner.recipe.Diet;
import com.pelranex.model.mealplanner.recipe.IngredientType;
import com.pelranex.model.mealplanner.recipe.MealType;
import com.pelranex.model.mealplanner.recipe.PrepTimeCategory;
import com.pelranex.model.mealplanner.recipe.ProteinCategory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Top-level mutable holder whose whole state is one Detail reference. Copying, equality and
 * hashing all delegate to that Detail. It implements SCRATCHMutableCopyable, so callers can take
 * an independent copy with newCopy or overwrite an existing object with copyFrom.
 */
public class RecipeOvertureImpl
    implements 
        RecipeOverture,
        SCRATCHMutableCopyable<RecipeOverture>
{
    /**
     * Package-private and nullable, so code in the same package can assign it directly without
     * going through setDetail. When it is null, equals matches only another null detail and
     * hashCode yields 0.
     */
    RecipeOverture.Detail detail;

    /**
     * Copy constructor: it starts from the empty state of the no-arg constructor and then runs
     * copyFrom, so the new object gets its own DetailImpl instead of sharing the source's. No
     * defaults are applied on this path, so null lists in the source stay null in the copy.
     */
    public RecipeOvertureImpl (RecipeOverture recipeOverture)
    {
        this();
        copyFrom(recipeOverture);
    }

    /**
     * Leaves detail null. applyDefaults does not create a detail either, so a recipe built without
     * a detail call keeps a null detail.
     */
    public RecipeOvertureImpl ()
    {
    }

    /**
     * Returns the stored reference itself, not a copy, so changes made through it show up in this
     * object.
     */
    public RecipeOverture.Detail detail()
    {
        return detail;
    }

    /**
     * Stores the given reference as is, null included, without copying it. Later changes to that
     * Detail are visible through this object and count in equals and hashCode.
     */
    public void setDetail(RecipeOverture.Detail detail)
    {
        this.detail = detail;
    }

    /**
     * Two instances are equal only when they have exactly the same runtime class and their details
     * are equal by Detail.equals, or both details are null. Because of the getClass test, a
     * different RecipeOverture implementation holding an equal detail never equals this one.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        // The cast cannot fail, because the getClass check above has already shown that o has this
        // class.
        RecipeOverture that = (RecipeOverture) o;

        // Null-aware comparison: if this detail is null, the other detail must be null too;
        // otherwise the decision is left to the detail's own equals.
        if (detail() != null ? !detail().equals(that.detail()) : that.detail() != null) return false;

        return true;
    }

    /**
     * Consistent with equals because it uses only detail, so equal objects share a hash. It is
     * recomputed from the current detail on every call, so an instance whose detail changes while
     * it sits in a hash-based collection can no longer be found there.
     */
    @Override
    public int hashCode()
    {
        return detail() != null ? detail().hashCode() : 0;
    }

    /**
     * Prints the detail through its own toString, so for a DetailImpl the output nests the full
     * Detail{...} text; a null detail prints as null.
     */
    @Override
    public String toString()
    {
        return "RecipeOverture{" +
                "detail=" + detail +
                '}';
    }

    /**
     * Returns this, typed as the interface, so the check can be chained on a freshly built object.
     * Any names collected in nullFields are reported together in one
     * SCRATCHModelNullFieldException, joined with a comma and a space.
     */
    @Nonnull
    @SuppressWarnings("unchecked")
    public RecipeOverture validateNonnull()
    {
        List<String> nullFields = new ArrayList<String>();
        if (!nullFields.isEmpty())
        {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }
        return this;
    }
    
    /**
     * Has no defaults of its own and does not reach into detail. A detail built through
     * DetailImpl.Builder has already had its defaults applied, while a detail set directly keeps
     * whatever nulls it has. Returns this so Builder.build can return it unchanged.
     */
    public RecipeOvertureImpl applyDefaults()
    {
        return this;
    }

    /**
     * Goes through the copy constructor, so the result is a new RecipeOvertureImpl with its own
     * DetailImpl, and changing the copy's detail fields leaves this object untouched.
     */
    @Nonnull
    @Override
    public RecipeOvertureImpl newCopy()
    {
        return new RecipeOvertureImpl(this);
    }

    /**
     * Overwrites this object's detail with a fresh DetailImpl made from orig's detail, or with
     * null when orig has none. orig itself must not be null, because orig.detail() is called
     * unconditionally. Any Detail implementation is accepted and turned into a DetailImpl.
     */
    @Override
    public void copyFrom(@Nonnull RecipeOverture orig)
    {
        // The new DetailImpl copies every field of the source detail and rebuilds its lists, so
        // the two recipes no longer share list objects.
        detail = (orig.detail() == null ? null : new RecipeOvertureImpl.DetailImpl(orig.detail()));
    }

    /**
     * Starts from an empty recipe whose detail is null.
     */
    @Nonnull
    public static Builder builder()
    {
        return new Builder();
    }

    /**
     * Starts from a copy of orig made through copyFrom, so editing the builder never changes orig.
     */
    @Nonnull
    public static Builder builder(@Nonnull RecipeOverture orig)
    {
        return new Builder(orig);
    }

    /**
     * Wraps exactly one RecipeOvertureImpl, which every setter call mutates in place. build
     * returns that same object rather than a copy, so setter calls made after build also change
     * the recipe already returned, and calling build twice yields the same instance.
     */
    public static class Builder
    {
        /**
         * Created once in the constructor and never replaced; it is the object that build hands
         * out.
         */
        private final RecipeOvertureImpl instance;

        public Builder()
        {
            instance = new RecipeOvertureImpl();
        }

        public Builder(@Nonnull RecipeOverture orig)
        {
            instance = new RecipeOvertureImpl(orig);
        }

        /**
         * Passes the reference straight to setDetail without copying; null is accepted and clears
         * the detail. Returns the builder for chaining.
         */
        public Builder detail(RecipeOverture.Detail detail)
        {
            instance.setDetail(detail);
            return this;
        }

        /**
         * Runs applyDefaults on the wrapped instance and returns it. Since RecipeOvertureImpl has
         * no defaults, this is the instance exactly as configured.
         */
        @Nonnull
        public RecipeOvertureImpl build()
        {
            return instance.applyDefaults();
        }
    }

    /**
     * Mutable, flat record of one recipe's descriptive, nutritional, timing, pricing and
     * categorization values plus several lists. copyFrom takes scalar values by reference and
     * rebuilds each list through a private deepCopy helper, and it copies nested group,
     * related-recipe and special-feature elements through their own implementation classes.
     */
    public static class DetailImpl
        implements 
            RecipeOverture.Detail,
            SCRATCHMutableCopyable<RecipeOverture.Detail>
    {
        /**
         * Free-text values. Every field starts null and stays null until it is set, because the
         * no-arg constructor fills nothing.
         */
        String preparationSteps;
        String servingSuggestions;
        String difficultyLevel;
        String typeOfDish;
        String wine;
        /**
         * Numeric values are boxed Double, so each may be null. equals compares them with
         * Double.equals, under which 0.0 and -0.0 differ and NaN equals NaN.
         */
        Double nutritionalPerServing;
        String nutritionalServing;
        Double calories;
        Double protein;
        Double fibers;
        Double fibersPercent;
        Double trans;
        Double saturated;
        Double saturatedPercent;
        Double polyunsaturated;
        Double omega3;
        Double omega6;
        Double monounsaturated;
        Double cholesterol;
        Double sodium;
        Double sodiumPercent;
        Double carbohydrates;
        Double carbohydratesPercent;
        Double sugars;
        Double vitaminA;
        Double vitaminC;
        Double calcium;
        Double iron;
        Double fat;
        Double fatPercentage;
        /**
         * These three time values are Double, while prepTime, cookTime and totalTime below are
         * String. The two groups are stored and compared independently of each other.
         */
        Double freezeTime;
        Double fridgeTime;
        Double macerationTime;
        String mainKeyword;
        /**
         * Lists are stored by reference when set. applyDefaults fills cookingSkills, diet,
         * proteinCategories, prepTimeCategories and ingredientGroups when they are null, but
         * relatedRecipes, productReferences and specialFeatures can still be null after build.
         */
        List<CookingSkills> cookingSkills;
        MealType mealType;
        Double pricePerServing;
        String flyerWeekDate;
        List<Diet> diet;
        List<ProteinCategory> proteinCategories;
        List<PrepTimeCategory> prepTimeCategories;
        /**
         * When copied, each non-null element is wrapped in a RecipeSummaryOvertureImpl.
         */
        List<RecipeSummaryOverture> relatedRecipes;
        List<String> productReferences;
        /**
         * When copied, each non-null group becomes an IngredientGroupImpl, which in turn copies
         * its ingredients.
         */
        List<RecipeOverture.IngredientGroup> ingredientGroups;
        String imageUrl;
        String displayName;
        String id;
        String prepTime;
        String cookTime;
        String totalTime;
        String portions;
        /**
         * When copied, each non-null element is wrapped in
         * RecipeSummaryOvertureImpl.SpecialFeaturesImpl.
         */
        List<RecipeSummaryOverture.SpecialFeatures> specialFeatures;

        /**
         * Runs the empty constructor and then copyFrom, so the copy gets new list objects.
         * applyDefaults is not run, so a null list in the source stays null here.
         */
        public DetailImpl (RecipeOverture .Detail detail)
        {
            this();
            copyFrom(detail);
        }

        /**
         * Leaves every field null; Builder.build is what fills the defaulted lists.
         */
        public DetailImpl ()
        {
        }

        public String preparationSteps()
        {
            return preparationSteps;
        }

        public String servingSuggestions()
        {
            return servingSuggestions;
        }

        public String difficultyLevel()
        {
            return difficultyLevel;
        }

        public String typeOfDish()
        {
            return typeOfDish;
        }

        public String wine()
        {
            return wine;
        }

        public String nutritionalServing()
        {
            return nutritionalServing;
        }

        public Double nutritionalPerServing()
        {
            return nutritionalPerServing;
        }

        public Double calories()
        {
            return calories;
        }

        public Double protein()
        {
            return protein;
        }

        public Double fibers()
        {
            return fibers;
        }

        public Double fibersPercent()
        {
            return fibersPercent;
        }

        public Double trans()
        {
            return trans;
        }

        public Double saturated()
        {
            return saturated;
        }

        public Double saturatedPercent()
        {
            return saturatedPercent;
        }

        public Double polyunsaturated()
        {
            return polyunsaturated;
        }

        public Double omega3()
        {
            return omega3;
        }

        public Double omega6()
        {
            return omega6;
        }

        public Double monounsaturated()
        {
            return monounsaturated;
        }

        public Double cholesterol()
        {
            return cholesterol;
        }

        public Double sodium()
        {
            return sodium;
        }

        public Double sodiumPercent()
        {
            return sodiumPercent;
        }

        public Double carbohydrates()
        {
            return carbohydrates;
        }

        public Double carbohydratesPercent()
        {
            return carbohydratesPercent;
        }

        public Double sugars()
        {
            return sugars;
        }

        public Double vitaminA()
        {
            return vitaminA;
        }

        public Double vitaminC()
        {
            return vitaminC;
        }

        public Double calcium()
        {
            return calcium;
        }

        public Double iron()
        {
            return iron;
        }

        public Double fat()
        {
            return fat;
        }

        public Double fatPercentage()
        {
            return fatPercentage;
        }

        public Double freezeTime()
        {
            return freezeTime;
        }

        public Double fridgeTime()
        {
            return fridgeTime;
        }

        public Double macerationTime()
        {
            return macerationTime;
        }

        public String mainKeyword()
        {
            return mainKeyword;
        }

        /**
         * Returns the stored list itself. A caller who modifies it changes this object, and equals
         * and hashCode change with it.
         */
        public List<CookingSkills> cookingSkills()
        {
            return cookingSkills;
        }

        public MealType mealType()
        {
            return mealType;
        }

        public Double pricePerServing()
        {
            return pricePerServing;
        }

        public String flyerWeekDate()
        {
            return flyerWeekDate;
        }

        public List<Diet> diet()
        {
            return diet;
        }

        public List<ProteinCategory> proteinCategories()
        {
            return proteinCategories;
        }

        public List<PrepTimeCategory> prepTimeCategories()
        {
            return prepTimeCategories;
        }

        public List<RecipeSummaryOverture> relatedRecipes()
        {
            return relatedRecipes;
        }

        public List<String> productReferences()
        {
            return productReferences;
        }

        /**
         * Returns the live list of groups; no copy is made, so changes to it, or to the groups
         * inside it, affect this detail.
         */
        public List<RecipeOverture.IngredientGroup> ingredientGroups()
        {
            return ingredientGroups;
        }

        public String imageUrl()
        {
            return imageUrl;
        }

        public String displayName()
        {
            return displayName;
        }

        public String id()
        {
            return id;
        }

        public String prepTime()
        {
            return prepTime;
        }

        public String cookTime()
        {
            return cookTime;
        }

        public String totalTime()
        {
            return totalTime;
        }

        public String portions()
        {
            return portions;
        }

        public List<RecipeSummaryOverture.SpecialFeatures> specialFeatures()
        {
            return specialFeatures;
        }

        /**
         * Setters store values without checks or copies. null is always accepted and clears the
         * value.
         */
        public void setPreparationSteps(String preparationSteps)
        {
            this.preparationSteps = preparationSteps;
        }

        public void setServingSuggestions(String servingSuggestions)
        {
            this.servingSuggestions = servingSuggestions;
        }

        public void setDifficultyLevel(String difficultyLevel)
        {
            this.difficultyLevel = difficultyLevel;
        }

        public void setTypeOfDish(String typeOfDish)
        {
            this.typeOfDish = typeOfDish;
        }

        public void setWine(String wine)
        {
            this.wine = wine;
        }

        public void setNutritionalServing(String nutritionalServing)
        {
            this.nutritionalServing = nutritionalServing;
        }

        public void setNutritionalPerServing(Double nutritionalPerServing)
        {
            this.nutritionalPerServing = nutritionalPerServing;
        }

        public void setCalories(Double calories)
        {
            this.calories = calories;
        }

        public void setProtein(Double protein)
        {
            this.protein = protein;
        }

        public void setFibers(Double fibers)
        {
            this.fibers = fibers;
        }

        public void setFibersPercent(Double fibersPercent)
        {
            this.fibersPercent = fibersPercent;
        }

        public void setTrans(Double trans)
        {
            this.trans = trans;
        }

        public void setSaturated(Double saturated)
        {
            this.saturated = saturated;
        }

        public void setSaturatedPercent(Double saturatedPercent)
        {
            this.saturatedPercent = saturatedPercent;
        }

        public void setPolyunsaturated(Double polyunsaturated)
        {
            this.polyunsaturated = polyunsaturated;
        }

        public void setOmega3(Double omega3)
        {
            this.omega3 = omega3;
        }

        public void setOmega6(Double omega6)
        {
            this.omega6 = omega6;
        }

        public void setMonounsaturated(Double monounsaturated)
        {
            this.monounsaturated = monounsaturated;
        }

        public void setCholesterol(Double cholesterol)
        {
            this.cholesterol = cholesterol;
        }

        public void setSodium(Double sodium)
        {
            this.sodium = sodium;
        }

        public void setSodiumPercent(Double sodiumPercent)
        {
            this.sodiumPercent = sodiumPercent;
        }

        public void setCarbohydrates(Double carbohydrates)
        {
            this.carbohydrates = carbohydrates;
        }

        public void setCarbohydratesPercent(Double carbohydratesPercent)
        {
            this.carbohydratesPercent = carbohydratesPercent;
        }

        public void setSugars(Double sugars)
        {
            this.sugars = sugars;
        }

        public void setVitaminA(Double vitaminA)
        {
            this.vitaminA = vitaminA;
        }

        public void setVitaminC(Double vitaminC)
        {
            this.vitaminC = vitaminC;
        }

        public void setCalcium(Double calcium)
        {
            this.calcium = calcium;
        }

        public void setIron(Double iron)
        {
            this.iron = iron;
        }

        public void setFat(Double fat)
        {
            this.fat = fat;
        }

        public void setFatPercentage(Double fatPercentage)
        {
            this.fatPercentage = fatPercentage;
        }

        public void setFreezeTime(Double freezeTime)
        {
            this.freezeTime = freezeTime;
        }

        public void setFridgeTime(Double fridgeTime)
        {
            this.fridgeTime = fridgeTime;
        }

        public void setMacerationTime(Double macerationTime)
        {
            this.macerationTime = macerationTime;
        }

        public void setMainKeyword(String mainKeyword)
        {
            this.mainKeyword = mainKeyword;
        }

        /**
         * Stores the caller's list without copying it, so later changes the caller makes to that
         * list show through this object. Builder.addCookingSkillsElement replaces the list instead
         * of mutating it.
         */
        public void setCookingSkills(List<CookingSkills> cookingSkills)
        {
            this.cookingSkills = cookingSkills;
        }

        public void setMealType(MealType mealType)
        {
            this.mealType = mealType;
        }

        public void setPricePerServing(Double pricePerServing)
        {
            this.pricePerServing = pricePerServing;
        }

        public void setFlyerWeekDate(String flyerWeekDate)
        {
            this.flyerWeekDate = flyerWeekDate;
        }

        public void setDiet(List<Diet> diet)
        {
            this.diet = diet;
        }

        public void setProteinCategories(List<ProteinCategory> proteinCategories)
        {
            this.proteinCategories = proteinCategories;
        }

        public void setPrepTimeCategories(List<PrepTimeCategory> prepTimeCategories)
        {
            this.prepTimeCategories = prepTimeCategories;
        }

        public void setRelatedRecipes(List<RecipeSummaryOverture> relatedRecipes)
        {
            this.relatedRecipes = relatedRecipes;
        }

        public void setProductReferences(List<String> productReferences)
        {
            this.productReferences = productReferences;
        }

        /**
         * Stores the reference as given. Elements of any IngredientGroup implementation are
         * accepted, and equals then compares them through their own equals.
         */
        public void setIngredientGroups(List<RecipeOverture.IngredientGroup> ingredientGroups)
        {
            this.ingredientGroups = ingredientGroups;
        }

        public void setImageUrl(String imageUrl)
        {
            this.imageUrl = imageUrl;
        }

        public void setDisplayName(String displayName)
        {
            this.displayName = displayName;
        }

        public void setId(String id)
        {
            this.id = id;
        }

        public void setPrepTime(String prepTime)
        {
            this.prepTime = prepTime;
        }

        public void setCookTime(String cookTime)
        {
            this.cookTime = cookTime;
        }

        public void setTotalTime(String totalTime)
        {
            this.totalTime = totalTime;
        }

        public void setPortions(String portions)
        {
            this.portions = portions;
        }

        public void setSpecialFeatures(List<RecipeSummaryOverture.SpecialFeatures> specialFeatures)
        {
            this.specialFeatures = specialFeatures;
        }

        /**
         * Value equality over all fields. Both objects must have exactly the same runtime class,
         * and then each accessor pair must be both null or equal by equals. Fields are checked in
         * declaration order and the first mismatch returns false. Lists compare element by element
         * in order, so the same items in a different order are unequal.
         */
        @Override
        public boolean equals(Object o)
        {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            // The cast is safe because the class check above has already matched.
            RecipeOverture.Detail that = (RecipeOverture.Detail) o;

            if (preparationSteps() != null ? !preparationSteps().equals(that.preparationSteps()) : that.preparationSteps() != null) return false;
            if (servingSuggestions() != null ? !servingSuggestions().equals(that.servingSuggestions()) : that.servingSuggestions() != null) return false;
            if (difficultyLevel() != null ? !difficultyLevel().equals(that.difficultyLevel()) : that.difficultyLevel() != null) return false;
            if (typeOfDish() != null ? !typeOfDish().equals(that.typeOfDish()) : that.typeOfDish() != null) return false;
            if (wine() != null ? !wine().equals(that.wine()) : that.wine() != null) return false;
            if (nutritionalServing() != null ? !nutritionalServing().equals(that.nutritionalServing()) : that.nutritionalServing() != null) return false;
            // Double.equals compares bit patterns, so a stored 0.0 does not equal -0.0, while two
            // NaN values count as equal.
            if (nutritionalPerServing() != null ? !nutritionalPerServing().equals(that.nutritionalPerServing()) : that.nutritionalPerServing() != null) return false;
            if (calories() != null ? !calories().equals(that.calories()) : that.calories() != null) return false;
            if (protein() != null ? !protein().equals(that.protein()) : that.protein() != null) return false;
            if (fibers() != null ? !fibers().equals(that.fibers()) : that.fibers() != null) return false;
            if (fibersPercent() != null ? !fibersPercent().equals(that.fibersPercent()) : that.fibersPercent() != null) return false;
            if (trans() != null ? !trans().equals(that.trans()) : that.trans() != null) return false;
            if (saturated() != null ? !saturated().equals(that.saturated()) : that.saturated() != null) return false;
            if (saturatedPercent() != null ? !saturatedPercent().equals(that.saturatedPercent()) : that.saturatedPercent() != null) return false;
            if (polyunsaturated() != null ? !polyunsaturated().equals(that.polyunsaturated()) : that.polyunsaturated() != null) return false;
            if (omega3() != null ? !omega3().equals(that.omega3()) : that.omega3() != null) return false;
            if (omega6() != null ? !omega6().equals(that.omega6()) : that.omega6() != null) return false;
            if (monounsaturated() != null ? !monounsaturated().equals(that.monounsaturated()) : that.monounsaturated() != null) return false;
            if (cholesterol() != null ? !cholesterol().equals(that.cholesterol()) : that.cholesterol() != null) return false;
            if (sodium() != null ? !sodium().equals(that.sodium()) : that.sodium() != null) return false;
            if (sodiumPercent() != null ? !sodiumPercent().equals(that.sodiumPercent()) : that.sodiumPercent() != null) return false;
            if (carbohydrates() != null ? !carbohydrates().equals(that.carbohydrates()) : that.carbohydrates() != null) return false;
            if (carbohydratesPercent() != null ? !carbohydratesPercent().equals(that.carbohydratesPercent()) : that.carbohydratesPercent() != null) return false;
            if (sugars() != null ? !sugars().equals(that.sugars()) : that.sugars() != null) return false;
            if (vitaminA() != null ? !vitaminA().equals(that.vitaminA()) : that.vitaminA() != null) return false;
            if (vitaminC() != null ? !vitaminC().equals(that.vitaminC()) : that.vitaminC() != null) return false;
            if (calcium() != null ? !calcium().equals(that.calcium()) : that.calcium() != null) return false;
            if (iron() != null ? !iron().equals(that.iron()) : that.iron() != null) return false;
            if (fat() != null ? !fat().equals(that.fat()) : that.fat() != null) return false;
            if (fatPercentage() != null ? !fatPercentage().equals(that.fatPercentage()) : that.fatPercentage() != null) return false;
            if (freezeTime() != null ? !freezeTime().equals(that.freezeTime()) : that.freezeTime() != null) return false;
            if (fridgeTime() != null ? !fridgeTime().equals(that.fridgeTime()) : that.fridgeTime() != null) return false;
            if (macerationTime() != null ? !macerationTime().equals(that.macerationTime()) : that.macerationTime() != null) return false;
            if (mainKeyword() != null ? !mainKeyword().equals(that.mainKeyword()) : that.mainKeyword() != null) return false;
            // List comparison follows the List contract: same size and pairwise-equal elements in
            // the same order. An empty list never equals null, so an empty list and an unset one
            // make two details unequal.
            if (cookingSkills() != null ? !cookingSkills().equals(that.cookingSkills()) : that.cookingSkills() != null) return false;
            if (mealType() != null ? !mealType().equals(that.mealType()) : that.mealType() != null) return false;
            if (pricePerServing() != null ? !pricePerServing().equals(that.pricePerServing()) : that.pricePerServing() != null) return false;
            if (flyerWeekDate() != null ? !flyerWeekDate().equals(that.flyerWeekDate()) : that.flyerWeekDate() != null) return false;
            if (diet() != null ? !diet().equals(that.diet()) : that.diet() != null) return false;
            if (proteinCategories() != null ? !proteinCategories().equals(that.proteinCategories()) : that.proteinCategories() != null) return false;
            if (prepTimeCategories() != null ? !prepTimeCategories().equals(that.prepTimeCategories()) : that.prepTimeCategories() != null) return false;
            if (relatedRecipes() != null ? !relatedRecipes().equals(that.relatedRecipes()) : that.relatedRecipes() != null) return false;
            if (productReferences() != null ? !productReferences().equals(that.productReferences()) : that.productReferences() != null) return false;
            if (ingredientGroups() != null ? !ingredientGroups().equals(that.ingredientGroups()) : that.ingredientGroups() != null) return false;
            if (imageUrl() != null ? !imageUrl().equals(that.imageUrl()) : that.imageUrl() != null) return false;
            if (displayName() != null ? !displayName().equals(that.displayName()) : that.displayName() != null) return false;
            if (id() != null ? !id().equals(that.id()) : that.id() != null) return false;
            if (prepTime() != null ? !prepTime().equals(that.prepTime()) : that.prepTime() != null) return false;
            if (cookTime() != null ? !cookTime().equals(that.cookTime()) : that.cookTime() != null) return false;
            if (totalTime() != null ? !totalTime().equals(that.totalTime()) : that.totalTime() != null) return false;
            if (portions() != null ? !portions().equals(that.portions()) : that.portions() != null) return false;
            if (specialFeatures() != null ? !specialFeatures().equals(that.specialFeatures()) : that.specialFeatures() != null) return false;

            return true;
        }

        /**
         * Uses the usual 31-multiplier pattern over the same fields as equals, in the same order,
         * so equal objects hash alike; a null field contributes 0 at its position. The int
         * arithmetic wraps silently on overflow, which changes the value but never throws.
         */
        @Override
        public int hashCode()
        {
            // Example: a preparationSteps of "a" gives 97. If servingSuggestions is null, the next
            // step gives 31 * 97 + 0 = 3007, and each later field multiplies by 31 again and adds
            // its own hash.
            int result = preparationSteps() != null ? preparationSteps().hashCode() : 0;
            result = 31 * result + (servingSuggestions() != null ? servingSuggestions().hashCode() : 0);
            result = 31 * result + (difficultyLevel() != null ? difficultyLevel().hashCode() : 0);
            result = 31 * result + (typeOfDish() != null ? typeOfDish().hashCode() : 0);
            result = 31 * result + (wine() != null ? wine().hashCode() : 0);
            result = 31 * result + (nutritionalServing() != null ? nutritionalServing().hashCode() : 0);
            result = 31 * result + (nutritionalPerServing() != null ? nutritionalPerServing().hashCode() : 0);
            result = 31 * result + (calories() != null ? calories().hashCode() : 0);
            result = 31 * result + (protein() != null ? protein().hashCode() : 0);
            result = 31 * result + (fibers() != null ? fibers().hashCode() : 0);
            result = 31 * result + (fibersPercent() != null ? fibersPercent().hashCode() : 0);
            result = 31 * result + (trans() != null ? trans().hashCode() : 0);
            result = 31 * result + (saturated() != null ? saturated().hashCode() : 0);
            result = 31 * result + (saturatedPercent() != null ? saturatedPercent().hashCode() : 0);
            result = 31 * result + (polyunsaturated() != null ? polyunsaturated().hashCode() : 0);
            result = 31 * result + (omega3() != null ? omega3().hashCode() : 0);
            result = 31 * result + (omega6() != null ? omega6().hashCode() : 0);
            result = 31 * result + (monounsaturated() != null ? monounsaturated().hashCode() : 0);
            result = 31 * result + (cholesterol() != null ? cholesterol().hashCode() : 0);
            result = 31 * result + (sodium() != null ? sodium().hashCode() : 0);
            result = 31 * result + (sodiumPercent() != null ? sodiumPercent().hashCode() : 0);
            result = 31 * result + (carbohydrates() != null ? carbohydrates().hashCode() : 0);
            result = 31 * result + (carbohydratesPercent() != null ? carbohydratesPercent().hashCode() : 0);
            result = 31 * result + (sugars() != null ? sugars().hashCode() : 0);
            result = 31 * result + (vitaminA() != null ? vitaminA().hashCode() : 0);
            result = 31 * result + (vitaminC() != null ? vitaminC().hashCode() : 0);
            result = 31 * result + (calcium() != null ? calcium().hashCode() : 0);
            result = 31 * result + (iron() != null ? iron().hashCode() : 0);
            result = 31 * result + (fat() != null ? fat().hashCode() : 0);
            result = 31 * result + (fatPercentage() != null ? fatPercentage().hashCode() : 0);
            result = 31 * result + (freezeTime() != null ? freezeTime().hashCode() : 0);
            result = 31 * result + (fridgeTime() != null ? fridgeTime().hashCode() : 0);
            result = 31 * result + (macerationTime() != null ? macerationTime().hashCode() : 0);
            result = 31 * result + (mainKeyword() != null ? mainKeyword().hashCode() : 0);
            // A list's hash depends on element order, which matches the way equals compares lists.
            result = 31 * result + (cookingSkills() != null ? cookingSkills().hashCode() : 0);
            result = 31 * result + (mealType() != null ? mealType().hashCode() : 0);
            result = 31 * result + (pricePerServing() != null ? pricePerServing().hashCode() : 0);
            result = 31 * result + (flyerWeekDate() != null ? flyerWeekDate().hashCode() : 0);
            result = 31 * result + (diet() != null ? diet().hashCode() : 0);
            result = 31 * result + (proteinCategories() != null ? proteinCategories().hashCode() : 0);
            result = 31 * result + (prepTimeCategories() != null ? prepTimeCategories().hashCode() : 0);
            result = 31 * result + (relatedRecipes() != null ? relatedRecipes().hashCode() : 0);
            result = 31 * result + (productReferences() != null ? productReferences().hashCode() : 0);
            result = 31 * result + (ingredientGroups() != null ? ingredientGroups().hashCode() : 0);
            result = 31 * result + (imageUrl() != null ? imageUrl().hashCode() : 0);
            result = 31 * result + (displayName() != null ? displayName().hashCode() : 0);
            result = 31 * result + (id() != null ? id().hashCode() : 0);
            result = 31 * result + (prepTime() != null ? prepTime().hashCode() : 0);
            result = 31 * result + (cookTime() != null ? cookTime().hashCode() : 0);
            result = 31 * result + (totalTime() != null ? totalTime().hashCode() : 0);
            result = 31 * result + (portions() != null ? portions().hashCode() : 0);
            result = 31 * result + (specialFeatures() != null ? specialFeatures().hashCode() : 0);
            return result;
        }

        /**
         * Reads the fields directly rather than through accessors and prints every one of them:
         * nulls as null, and lists through their own toString. The text grows with the size of the
         * ingredient groups.
         */
        @Override
        public String toString()
        {
            return "Detail{" +
                    "preparationSteps=" + preparationSteps +
                    ", servingSuggestions=" + servingSuggestions +
                    ", difficultyLevel=" + difficultyLevel +
                    ", typeOfDish=" + typeOfDish +
                    ", wine=" + wine +
                    ", nutritionalServing=" + nutritionalServing +
                    ", nutritionalPerServing=" + nutritionalPerServing +
                    ", calories=" + calories +
                    ", protein=" + protein +
                    ", fibers=" + fibers +
                    ", fibersPercent=" + fibersPercent +
                    ", trans=" + trans +
                    ", saturated=" + saturated +
                    ", saturatedPercent=" + saturatedPercent +
                    ", polyunsaturated=" + polyunsaturated +
                    ", omega3=" + omega3 +
                    ", omega6=" + omega6 +
                    ", monounsaturated=" + monounsaturated +
                    ", cholesterol=" + cholesterol +
                    ", sodium=" + sodium +
                    ", sodiumPercent=" + sodiumPercent +
                    ", carbohydrates=" + carbohydrates +
                    ", carbohydratesPercent=" + carbohydratesPercent +
                    ", sugars=" + sugars +
                    ", vitaminA=" + vitaminA +
                    ", vitaminC=" + vitaminC +
                    ", calcium=" + calcium +
                    ", iron=" + iron +
                    ", fat=" + fat +
                    ", fatPercentage=" + fatPercentage +
                    ", freezeTime=" + freezeTime +
                    ", fridgeTime=" + fridgeTime +
                    ", macerationTime=" + macerationTime +
                    ", mainKeyword=" + mainKeyword +
                    ", cookingSkills=" + cookingSkills +
                    ", mealType=" + mealType +
                    ", pricePerServing=" + pricePerServing +
                    ", flyerWeekDate=" + flyerWeekDate +
                    ", diet=" + diet +
                    ", proteinCategories=" + proteinCategories +
                    ", prepTimeCategories=" + prepTimeCategories +
                    ", relatedRecipes=" + relatedRecipes +
                    ", productReferences=" + productReferences +
                    ", ingredientGroups=" + ingredientGroups +
                    ", imageUrl=" + imageUrl +
                    ", displayName=" + displayName +
                    ", id=" + id +
                    ", prepTime=" + prepTime +
                    ", cookTime=" + cookTime +
                    ", totalTime=" + totalTime +
                    ", portions=" + portions +
                    ", specialFeatures=" + specialFeatures +
                    '}';
        }

        /**
         * Returns this so the check can be chained after build. Any names in nullFields would be
         * reported in one exception message joined by a comma and a space.
         */
        @Nonnull
        @SuppressWarnings("unchecked")
        public RecipeOverture.Detail validateNonnull()
        {
            List<String> nullFields = new ArrayList<String>();
            if (!nullFields.isEmpty())
            {
                throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
            }
            return this;
        }
        
        /**
         * Replaces each of five null lists with the value from SCRATCHDefaultProviderEmptyList and
         * leaves every other field alone, including the lists relatedRecipes, productReferences
         * and specialFeatures. It acts only where a value is null, so calling it again, or on a
         * detail whose lists are already set, changes nothing. Returns this so Builder.build can
         * return it.
         */
        public DetailImpl applyDefaults()
        {
            if (cookingSkills() == null)
            {
                // Each branch builds its own empty context map and passes the raw List.class, so
                // the provider's result is assigned through an unchecked conversion, and no
                // element type is checked at this point.
                Map<String, Object> context = SCRATCHMapBuilder.<String, Object>builder().build();
                setCookingSkills(new SCRATCHDefaultProviderEmptyList().provide(List.class, context));
            }
            if (diet() == null)
            {
                Map<String, Object> context = SCRATCHMapBuilder.<String, Object>builder().build();
                setDiet(new SCRATCHDefaultProviderEmptyList().provide(List.class, context));
            }
            if (proteinCategories() == null)
            {
                Map<String, Object> context = SCRATCHMapBuilder.<String, Object>builder().build();
                setProteinCategories(new SCRATCHDefaultProviderEmptyList().provide(List.class, context));
            }
            if (prepTimeCategories() == null)
            {
                Map<String, Object> context = SCRATCHMapBuilder.<String, Object>builder().build();
                setPrepTimeCategories(new SCRATCHDefaultProviderEmptyList().provide(List.class, context));
            }
            if (ingredientGroups() == null)
            {
                Map<String, Object> context = SCRATCHMapBuilder.<String, Object>builder().build();
                setIngredientGroups(new SCRATCHDefaultProviderEmptyList().provide(List.class, context));
            }
            return this;
        }

        /**
         * Built on the copy constructor, so the result shares no list with this object. Elements
         * of cookingSkills, diet, proteinCategories, prepTimeCategories and productReferences are
         * the same references, while ingredient groups, related recipes and special features are
         * copied into new objects.
         */
        @Nonnull
        @Override
        public DetailImpl newCopy()
        {
            return new DetailImpl(this);
        }

        /**
         * Returns null for null input, so a missing list stays missing in a copy. Otherwise it
         * builds a new ArrayList with the same element references in the same order, so the copy
         * can be changed without touching orig's list; the elements themselves are not cloned.
         */
        private List<CookingSkills> deepCopyCookingSkills(List<CookingSkills> orig)
        {
            if (orig == null)
            {
                return null;
            }
            List<CookingSkills> result = new ArrayList<CookingSkills>();
            for (CookingSkills item : orig)
            {
                result.add(item);
            }
            return result;
        }

        /**
         * Follows the same pattern as deepCopyCookingSkills: a null list stays null, and a
         * non-null one becomes a fresh ArrayList holding the original Diet references in order.
         */
        private List<Diet> deepCopyDiet(List<Diet> orig)
        {
            if (orig == null)
            {
                return null;
            }
            List<Diet> result = new ArrayList<Diet>();
            for (Diet item : orig)
            {
                result.add(item);
            }
            return result;
        }

        /**
         * Returns null for null input; otherwise a fresh ArrayList with the same references in the
         * same order.
         */
        private List<ProteinCategory> deepCopyProteinCategories(List<ProteinCategory> orig)
        {
            if (orig == null)
            {
                return null;
            }
            List<ProteinCategory> result = new ArrayList<ProteinCategory>();
            for (ProteinCategory item : orig)
            {
                result.add(item);
            }
            return result;
        }

        /**
         * Returns null for null input; otherwise a fresh ArrayList with the same references in the
         * same order.
         */
        private List<PrepTimeCategory> deepCopyPrepTimeCategories(List<PrepTimeCategory> orig)
        {
            if (orig == null)
            {
                return null;
            }
            List<PrepTimeCategory> result = new ArrayList<PrepTimeCategory>();
            for (PrepTimeCategory item : orig)
            {
                result.add(item);
            }
            return result;
        }

        /**
         * Unlike the plain list copies above, it passes each non-null element to the
         * RecipeSummaryOvertureImpl copy constructor and keeps null elements as null at the same
         * position. Example: [r1, null] becomes [new RecipeSummaryOvertureImpl(r1), null], still
         * two entries.
         */
        private List<RecipeSummaryOverture> deepCopyRelatedRecipes(List<RecipeSummaryOverture> orig)
        {
            if (orig == null)
            {
                return null;
            }
            List<RecipeSummaryOverture> result = new ArrayList<RecipeSummaryOverture>();
            for (RecipeSummaryOverture item : orig)
            {
                result.add(item == null ? null : new RecipeSummaryOvertureImpl(item));
            }
            return result;
        }

        /**
         * Strings are immutable, so copying the references into a new list is enough to make the
         * copy independent. Returns null for null input.
         */
        private List<String> deepCopyProductReferences(List<String> orig)
        {
            if (orig == null)
            {
                return null;
            }
            List<String> result = new ArrayList<String>();
            for (String item : orig)
            {
                result.add(item);
            }
            return result;
        }

        /**
         * Each non-null group becomes a new IngredientGroupImpl, whose copy constructor copies its
         * ingredients in turn, so the copy reaches all the way down to IngredientImpl objects.
         * Null groups stay null in place. Groups copied this way do not go through applyDefaults,
         * so a null ingredients list stays null.
         */
        private List<RecipeOverture.IngredientGroup> deepCopyIngredientGroups(List<RecipeOverture.IngredientGroup> orig)
        {
            if (orig == null)
            {
                return null;
            }
            List<RecipeOverture.IngredientGroup> result = new ArrayList<RecipeOverture.IngredientGroup>();
            for (RecipeOverture.IngredientGroup item : orig)
            {
                result.add(item == null ? null : new RecipeOvertureImpl.IngredientGroupImpl(item));
            }
            return result;
        }

        /**
         * Copies each non-null element through the SpecialFeaturesImpl copy constructor and keeps
         * nulls at their positions; returns null for null input.
         */
        private List<RecipeSummaryOverture.SpecialFeatures> deepCopySpecialFeatures(List<RecipeSummaryOverture.SpecialFeatures> orig)
        {
            if (orig == null)
            {
                return null;
            }
            List<RecipeSummaryOverture.SpecialFeatures> result = new ArrayList<RecipeSummaryOverture.SpecialFeatures>();
            for (RecipeSummaryOverture.SpecialFeatures item : orig)
            {
                result.add(item == null ? null : new RecipeSummaryOvertureImpl.SpecialFeaturesImpl(item));
            }
            return result;
        }

        /**
         * Overwrites every field of this object from orig and merges nothing, so a field that is
         * null in orig becomes null here even if it was set before. Scalar values and mealType are
         * taken by reference, while lists go through the deepCopy helpers. orig must be non-null.
         * Passing this object itself rebuilds its lists from their own contents and leaves the
         * values unchanged.
         */
        @Override
        public void copyFrom(@Nonnull RecipeOverture.Detail orig)
        {
            preparationSteps = orig.preparationSteps();
            servingSuggestions = orig.servingSuggestions();
            difficultyLevel = orig.difficultyLevel();
            typeOfDish = orig.typeOfDish();
            wine = orig.wine();
            nutritionalServing = orig.nutritionalServing();
            nutritionalPerServing = orig.nutritionalPerServing();
            calories = orig.calories();
            protein = orig.protein();
            fibers = orig.fibers();
            fibersPercent = orig.fibersPercent();
            trans = orig.trans();
            saturated = orig.saturated();
            saturatedPercent = orig.saturatedPercent();
            polyunsaturated = orig.polyunsaturated();
            omega3 = orig.omega3();
            omega6 = orig.omega6();
            monounsaturated = orig.monounsaturated();
            cholesterol = orig.cholesterol();
            sodium = orig.sodium();
            sodiumPercent = orig.sodiumPercent();
            carbohydrates = orig.carbohydrates();
            carbohydratesPercent = orig.carbohydratesPercent();
            sugars = orig.sugars();
            vitaminA = orig.vitaminA();
            vitaminC = orig.vitaminC();
            calcium = orig.calcium();
            iron = orig.iron();
            fat = orig.fat();
            fatPercentage = orig.fatPercentage();
            freezeTime = orig.freezeTime();
            fridgeTime = orig.fridgeTime();
            macerationTime = orig.macerationTime();
            mainKeyword = orig.mainKeyword();
            // Lists are read through orig's accessors, so any RecipeOverture.Detail implementation
            // can be the source; the result always holds either ArrayList copies or null.
            cookingSkills = deepCopyCookingSkills(orig.cookingSkills());
            mealType = orig.mealType();
            pricePerServing = orig.pricePerServing();
            flyerWeekDate = orig.flyerWeekDate();
            diet = deepCopyDiet(orig.diet());
            proteinCategories = deepCopyProteinCategories(orig.proteinCategories());
            prepTimeCategories = deepCopyPrepTimeCategories(orig.prepTimeCategories());
            relatedRecipes = deepCopyRelatedRecipes(orig.relatedRecipes());
            productReferences = deepCopyProductReferences(orig.productReferences());
            ingredientGroups = deepCopyIngredientGroups(orig.ingredientGroups());
            imageUrl = orig.imageUrl();
            displayName = orig.displayName();
            id = orig.id();
            prepTime = orig.prepTime();
            cookTime = orig.cookTime();
            totalTime = orig.totalTime();
            portions = orig.portions();
            specialFeatures = deepCopySpecialFeatures(orig.specialFeatures());
        }

        /**
         * Starts from a Detail with every field null.
         */
        @Nonnull
        public static Builder builder()
        {
            return new Builder();
        }

        /**
         * Starts from a copy of orig, so later builder calls never change orig. build then applies
         * defaults only to the lists that were null in orig.
         */
        @Nonnull
        public static Builder builder(@Nonnull RecipeOverture.Detail orig)
        {
            return new Builder(orig);
        }

        /**
         * Every method mutates the single wrapped DetailImpl and returns this for chaining, and
         * the last call for a field wins. build applies defaults to that same instance and returns
         * it, so the builder and the result stay linked after build.
         */
        public static class Builder
        {
            /**
             * Fixed at construction; it is the object that build returns.
             */
            private final DetailImpl instance;

            public Builder()
            {
                instance = new DetailImpl();
            }

            public Builder(@Nonnull RecipeOverture.Detail orig)
            {
                instance = new DetailImpl(orig);
            }

            /**
             * Plain field methods forward to the matching DetailImpl setter; null is accepted and
             * clears the value.
             */
            public Builder preparationSteps(String preparationSteps)
            {
                instance.setPreparationSteps(preparationSteps);
                return this;
            }

            public Builder servingSuggestions(String servingSuggestions)
            {
                instance.setServingSuggestions(servingSuggestions);
                return this;
            }

            public Builder difficultyLevel(String difficultyLevel)
            {
                instance.setDifficultyLevel(difficultyLevel);
                return this;
            }

            public Builder typeOfDish(String typeOfDish)
            {
                instance.setTypeOfDish(typeOfDish);
                return this;
            }

            public Builder wine(String wine)
            {
                instance.setWine(wine);
                return this;
            }

            public Builder nutritionalServing(String nutritionalServing)
            {
                instance.setNutritionalServing(nutritionalServing);
                return this;
            }

            public Builder nutritionalPerServing(Double nutritionalPerServing)
            {
                instance.setNutritionalPerServing(nutritionalPerServing);
                return this;
            }

            public Builder calories(Double calories)
            {
                instance.setCalories(calories);
                return this;
            }

            public Builder protein(Double protein)
            {
                instance.setProtein(protein);
                return this;
            }

            public Builder fibers(Double fibers)
            {
                instance.setFibers(fibers);
                return this;
            }

            public Builder fibersPercent(Double fibersPercent)
            {
                instance.setFibersPercent(fibersPercent);
                return this;
            }

            public Builder trans(Double trans)
            {
                instance.setTrans(trans);
                return this;
            }

            public Builder saturated(Double saturated)
            {
                instance.setSaturated(saturated);
                return this;
            }

            public Builder saturatedPercent(Double saturatedPercent)
            {
                instance.setSaturatedPercent(saturatedPercent);
                return this;
            }

            public Builder polyunsaturated(Double polyunsaturated)
            {
                instance.setPolyunsaturated(polyunsaturated);
                return this;
            }

            public Builder omega3(Double omega3)
            {
                instance.setOmega3(omega3);
                return this;
            }

            public Builder omega6(Double omega6)
            {
                instance.setOmega6(omega6);
                return this;
            }

            public Builder monounsaturated(Double monounsaturated)
            {
                instance.setMonounsaturated(monounsaturated);
                return this;
            }

            public Builder cholesterol(Double cholesterol)
            {
                instance.setCholesterol(cholesterol);
                return this;
            }

            public Builder sodium(Double sodium)
            {
                instance.setSodium(sodium);
                return this;
            }

            public Builder sodiumPercent(Double sodiumPercent)
            {
                instance.setSodiumPercent(sodiumPercent);
                return this;
            }

            public Builder carbohydrates(Double carbohydrates)
            {
                instance.setCarbohydrates(carbohydrates);
                return this;
            }

            public Builder carbohydratesPercent(Double carbohydratesPercent)
            {
                instance.setCarbohydratesPercent(carbohydratesPercent);
                return this;
            }

            public Builder sugars(Double sugars)
            {
                instance.setSugars(sugars);
                return this;
            }

            public Builder vitaminA(Double vitaminA)
            {
                instance.setVitaminA(vitaminA);
                return this;
            }

            public Builder vitaminC(Double vitaminC)
            {
                instance.setVitaminC(vitaminC);
                return this;
            }

            public Builder calcium(Double calcium)
            {
                instance.setCalcium(calcium);
                return this;
            }

            public Builder iron(Double iron)
            {
                instance.setIron(iron);
                return this;
            }

            public Builder fat(Double fat)
            {
                instance.setFat(fat);
                return this;
            }

            public Builder fatPercentage(Double fatPercentage)
            {
                instance.setFatPercentage(fatPercentage);
                return this;
            }

            public Builder freezeTime(Double freezeTime)
            {
                instance.setFreezeTime(freezeTime);
                return this;
            }

            public Builder fridgeTime(Double fridgeTime)
            {
                instance.setFridgeTime(fridgeTime);
                return this;
            }

            public Builder macerationTime(Double macerationTime)
            {
                instance.setMacerationTime(macerationTime);
                return this;
            }

            public Builder mainKeyword(String mainKeyword)
            {
                instance.setMainKeyword(mainKeyword);
                return this;
            }

            /**
             * Replaces the whole list with the caller's reference, dropping any elements added
             * earlier with addCookingSkillsElement.
             */
            public Builder cookingSkills(List<CookingSkills> cookingSkills)
            {
                instance.setCookingSkills(cookingSkills);
                return this;
            }

            /**
             * Builds a new ArrayList from the current list, appends the element and installs the
             * new list, so the previously stored list is never mutated; this works even when that
             * list cannot be modified. Example: after cookingSkills(listOfA) and then
             * addCookingSkillsElement(b), the detail holds a new list [a, b] while listOfA still
             * holds only a. Each call copies the whole list, so n additions make on the order of n
             * squared element copies.
             */
            public Builder addCookingSkillsElement(@Nonnull CookingSkills cookingSkillsElement)
            {
                // A null current list is treated as empty, so the first call yields a one-element
                // list.
                List<CookingSkills> list = new ArrayList<CookingSkills>();
                if (instance.cookingSkills() != null)
                {
                    list.addAll(instance.cookingSkills());
                }
                // The @Nonnull annotation is not checked at run time here, so a null argument is
                // appended as a null element.
                list.add(cookingSkillsElement);
                instance.setCookingSkills(list);
                return this;
            }

            public Builder mealType(MealType mealType)
            {
                instance.setMealType(mealType);
                return this;
            }

            public Builder pricePerServing(Double pricePerServing)
            {
                instance.setPricePerServing(pricePerServing);
                return this;
            }

            public Builder flyerWeekDate(String flyerWeekDate)
            {
                instance.setFlyerWeekDate(flyerWeekDate);
                return this;
            }

            public Builder diet(List<Diet> diet)
            {
                instance.setDiet(diet);
                return this;
            }

            /**
             * Copies the existing diet list if there is one, appends the element at the end and
             * installs the new list in place of the old one.
             */
            public Builder addDietElement(@Nonnull Diet dietElement)
            {
                List<Diet> list = new ArrayList<Diet>();
                if (instance.diet() != null)
                {
                    list.addAll(instance.diet());
                }
                list.add(dietElement);
                instance.setDiet(list);
                return this;
            }

            public Builder proteinCategories(List<ProteinCategory> proteinCategories)
            {
                instance.setProteinCategories(proteinCategories);
                return this;
            }

            /**
             * Copies the current list or starts empty, appends the element and installs the copy;
             * the old list object is left unchanged.
             */
            public Builder addProteinCategoriesElement(@Nonnull ProteinCategory proteinCategoriesElement)
            {
                List<ProteinCategory> list = new ArrayList<ProteinCategory>();
                if (instance.proteinCategories() != null)
                {
                    list.addAll(instance.proteinCategories());
                }
                list.add(proteinCategoriesElement);
                instance.setProteinCategories(list);
                return this;
            }

            public Builder prepTimeCategories(List<PrepTimeCategory> prepTimeCategories)
            {
                instance.setPrepTimeCategories(prepTimeCategories);
                return this;
            }

            /**
             * Copies the current list or starts empty, appends the element and installs the copy;
             * the old list object is left unchanged.
             */
            public Builder addPrepTimeCategoriesElement(@Nonnull PrepTimeCategory prepTimeCategoriesElement)
            {
                List<PrepTimeCategory> list = new ArrayList<PrepTimeCategory>();
                if (instance.prepTimeCategories() != null)
                {
                    list.addAll(instance.prepTimeCategories());
                }
                list.add(prepTimeCategoriesElement);
                instance.setPrepTimeCategories(list);
                return this;
            }

            public Builder relatedRecipes(List<RecipeSummaryOverture> relatedRecipes)
            {
                instance.setRelatedRecipes(relatedRecipes);
                return this;
            }

            /**
             * Appends the given reference as is; unlike copyFrom, it does not wrap the element in
             * a RecipeSummaryOvertureImpl.
             */
            public Builder addRelatedRecipesElement(@Nonnull RecipeSummaryOverture relatedRecipesElement)
            {
                List<RecipeSummaryOverture> list = new ArrayList<RecipeSummaryOverture>();
                if (instance.relatedRecipes() != null)
                {
                    list.addAll(instance.relatedRecipes());
                }
                list.add(relatedRecipesElement);
                instance.setRelatedRecipes(list);
                return this;
            }

            public Builder productReferences(List<String> productReferences)
            {
                instance.setProductReferences(productReferences);
                return this;
            }

            /**
             * Copies the current list or starts empty, then appends the string and installs the
             * new list.
             */
            public Builder addProductReferencesElement(@Nonnull String productReferencesElement)
            {
                List<String> list = new ArrayList<String>();
                if (instance.productReferences() != null)
                {
                    list.addAll(instance.productReferences());
                }
                list.add(productReferencesElement);
                instance.setProductReferences(list);
                return this;
            }

            public Builder ingredientGroups(List<RecipeOverture.IngredientGroup> ingredientGroups)
            {
                instance.setIngredientGroups(ingredientGroups);
                return this;
            }

            /**
             * Appends the group object itself, not a copy, so changes made to that group after
             * this call still show in the built detail.
             */
            public Builder addIngredientGroupsElement(@Nonnull RecipeOverture.IngredientGroup ingredientGroupsElement)
            {
                List<RecipeOverture.IngredientGroup> list = new ArrayList<RecipeOverture.IngredientGroup>();
                if (instance.ingredientGroups() != null)
                {
                    list.addAll(instance.ingredientGroups());
                }
                list.add(ingredientGroupsElement);
                instance.setIngredientGroups(list);
                return this;
            }

            public Builder imageUrl(String imageUrl)
            {
                instance.setImageUrl(imageUrl);
                return this;
            }

            public Builder displayName(String displayName)
            {
                instance.setDisplayName(displayName);
                return this;
            }

            public Builder id(String id)
            {
                instance.setId(id);
                return this;
            }

            public Builder prepTime(String prepTime)
            {
                instance.setPrepTime(prepTime);
                return this;
            }

            public Builder cookTime(String cookTime)
            {
                instance.setCookTime(cookTime);
                return this;
            }

            public Builder totalTime(String totalTime)
            {
                instance.setTotalTime(totalTime);
                return this;
            }

            public Builder portions(String portions)
            {
                instance.setPortions(portions);
                return this;
            }

            public Builder specialFeatures(List<RecipeSummaryOverture.SpecialFeatures> specialFeatures)
            {
                instance.setSpecialFeatures(specialFeatures);
                return this;
            }

            /**
             * Copies the current list or starts empty, appends the element reference unwrapped and
             * installs the new list.
             */
            public Builder addSpecialFeaturesElement(@Nonnull RecipeSummaryOverture.SpecialFeatures specialFeaturesElement)
            {
                List<RecipeSummaryOverture.SpecialFeatures> list = new ArrayList<RecipeSummaryOverture.SpecialFeatures>();
                if (instance.specialFeatures() != null)
                {
                    list.addAll(instance.specialFeatures());
                }
                list.add(specialFeaturesElement);
                instance.setSpecialFeatures(list);
                return this;
            }

            /**
             * Applies defaults to those of the five defaulted lists that are still null and
             * returns the wrapped instance; lists set explicitly, even empty ones, are kept.
             */
            @Nonnull
            public DetailImpl build()
            {
                return instance.applyDefaults();
            }
        }
    }

    /**
     * Mutable group of ingredients with a title and an id. Copying rebuilds the ingredients list
     * and turns each element into an IngredientImpl, and applyDefaults fills only a null
     * ingredients list.
     */
    public static class IngredientGroupImpl
        implements 
            RecipeOverture.IngredientGroup,
            SCRATCHMutableCopyable<RecipeOverture.IngredientGroup>
    {
        /**
         * All three fields start null; only ingredients is given a default, by applyDefaults.
         */
        String title;
        String id;
        List<RecipeOverture.Ingredient> ingredients;

        /**
         * Runs the empty constructor and then copyFrom. Defaults are not applied, so a source with
         * null ingredients yields a copy with null ingredients.
         */
        public IngredientGroupImpl (RecipeOverture .IngredientGroup ingredientGroup)
        {
            this();
            copyFrom(ingredientGroup);
        }

        public IngredientGroupImpl ()
        {
        }

        public String title()
        {
            return title;
        }

        public String id()
        {
            return id;
        }

        /**
         * Returns the stored list itself, so a caller who changes it changes this group.
         */
        public List<RecipeOverture.Ingredient> ingredients()
        {
            return ingredients;
        }

        public void setTitle(String title)
        {
            this.title = title;
        }

        public void setId(String id)
        {
            this.id = id;
        }

        /**
         * Stores the list reference without copying it.
         */
        public void setIngredients(List<RecipeOverture.Ingredient> ingredients)
        {
            this.ingredients = ingredients;
        }

        /**
         * Equal only for exactly the same runtime class with matching title, id and ingredients,
         * each compared null-aware; the ingredient lists must match element by element in order.
         */
        @Override
        public boolean equals(Object o)
        {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            RecipeOverture.IngredientGroup that = (RecipeOverture.IngredientGroup) o;

            if (title() != null ? !title().equals(that.title()) : that.title() != null) return false;
            if (id() != null ? !id().equals(that.id()) : that.id() != null) return false;
            if (ingredients() != null ? !ingredients().equals(that.ingredients()) : that.ingredients() != null) return false;

            return true;
        }

        /**
         * Uses the same three fields as equals, in the same order. Example: a null title gives 0,
         * an id of "a" gives 31 * 0 + 97 = 97, and null ingredients then give 31 * 97 + 0 = 3007.
         */
        @Override
        public int hashCode()
        {
            int result = title() != null ? title().hashCode() : 0;
            result = 31 * result + (id() != null ? id().hashCode() : 0);
            result = 31 * result + (ingredients() != null ? ingredients().hashCode() : 0);
            return result;
        }

        /**
         * Ingredients print through the list's toString, so IngredientImpl elements appear as
         * Ingredient{...} entries.
         */
        @Override
        public String toString()
        {
            return "IngredientGroup{" +
                    "title=" + title +
                    ", id=" + id +
                    ", ingredients=" + ingredients +
                    '}';
        }

        /**
         * Returns this for chaining; any collected field names would be reported together in one
         * exception.
         */
        @Nonnull
        @SuppressWarnings("unchecked")
        public RecipeOverture.IngredientGroup validateNonnull()
        {
            List<String> nullFields = new ArrayList<String>();
            if (!nullFields.isEmpty())
            {
                throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
            }
            return this;
        }
        
        /**
         * Replaces a null ingredients list with the value from SCRATCHDefaultProviderEmptyList,
         * built with an empty context, and leaves title and id as they are. It acts only when the
         * list is null, so a second call changes nothing.
         */
        public IngredientGroupImpl applyDefaults()
        {
            if (ingredients() == null)
            {
                Map<String, Object> context = SCRATCHMapBuilder.<String, Object>builder().build();
                setIngredients(new SCRATCHDefaultProviderEmptyList().provide(List.class, context));
            }
            return this;
        }

        @Nonnull
        @Override
        public IngredientGroupImpl newCopy()
        {
            return new IngredientGroupImpl(this);
        }

        /**
         * Returns null for null input. Otherwise it builds a new ArrayList in which each non-null
         * ingredient is copied through the IngredientImpl copy constructor and null entries stay
         * at their positions, so the copy shares no ingredient objects with orig.
         */
        private List<RecipeOverture.Ingredient> deepCopyIngredients(List<RecipeOverture.Ingredient> orig)
        {
            if (orig == null)
            {
                return null;
            }
            List<RecipeOverture.Ingredient> result = new ArrayList<RecipeOverture.Ingredient>();
            for (RecipeOverture.Ingredient item : orig)
            {
                result.add(item == null ? null : new RecipeOvertureImpl.IngredientImpl(item));
            }
            return result;
        }

        /**
         * Replaces all three fields from orig, including with nulls. title and id are taken as is,
         * and ingredients goes through deepCopyIngredients. orig must be non-null.
         */
        @Override
        public void copyFrom(@Nonnull RecipeOverture.IngredientGroup orig)
        {
            title = orig.title();
            id = orig.id();
            ingredients = deepCopyIngredients(orig.ingredients());
        }

        @Nonnull
        public static Builder builder()
        {
            return new Builder();
        }

        @Nonnull
        public static Builder builder(@Nonnull RecipeOverture.IngredientGroup orig)
        {
            return new Builder(orig);
        }

        /**
         * Same contract as the other builders: a single wrapped instance and chained setters, with
         * build applying defaults to that same object and returning it.
         */
        public static class Builder
        {
            private final IngredientGroupImpl instance;

            public Builder()
            {
                instance = new IngredientGroupImpl();
            }

            public Builder(@Nonnull RecipeOverture.IngredientGroup orig)
            {
                instance = new IngredientGroupImpl(orig);
            }

            public Builder title(String title)
            {
                instance.setTitle(title);
                return this;
            }

            public Builder id(String id)
            {
                instance.setId(id);
                return this;
            }

            /**
             * Replaces the whole list with the caller's reference, dropping elements added
             * earlier.
             */
            public Builder ingredients(List<RecipeOverture.Ingredient> ingredients)
            {
                instance.setIngredients(ingredients);
                return this;
            }

            /**
             * Copies the current list, or starts empty when it is null, appends the given
             * ingredient reference and installs the new list; the earlier list object is not
             * mutated.
             */
            public Builder addIngredientsElement(@Nonnull RecipeOverture.Ingredient ingredientsElement)
            {
                List<RecipeOverture.Ingredient> list = new ArrayList<RecipeOverture.Ingredient>();
                if (instance.ingredients() != null)
                {
                    list.addAll(instance.ingredients());
                }
                list.add(ingredientsElement);
                instance.setIngredients(list);
                return this;
            }

            /**
             * Fills a null ingredients list through applyDefaults and returns the wrapped group
             * itself.
             */
            @Nonnull
            public IngredientGroupImpl build()
            {
                return instance.applyDefaults();
            }
        }
    }

    /**
     * Mutable record of one ingredient: descriptive text, product identifiers, a quantity, an
     * ingredient type, a flyer flag, an image reference and a price. Every field is a single value
     * rather than a collection, so copyFrom just copies references and needs no helper;
     * applyDefaults fills only a null ingredientType.
     */
    public static class IngredientImpl
        implements 
            RecipeOverture.Ingredient,
            SCRATCHMutableCopyable<RecipeOverture.Ingredient>
    {
        String ingredientDescription;
        String keywords;
        String categories;
        String upc;
        String rawSku;
        /**
         * Boxed Double, so it may be null; equals compares it with Double.equals.
         */
        Double upcQuantity;
        String targetValue;
        String orderNumber;
        IngredientType ingredientType;
        /**
         * Boxed Boolean with three states, true, false and null; equals treats null as different
         * from false.
         */
        Boolean isInFlyer;
        String imageUrl;
        /**
         * Stored as a String and explicitly allowed to be null.
         */
        @Nullable
        String price;

        /**
         * Runs the empty constructor and then copyFrom without applying defaults, so a null
         * ingredientType stays null in the copy.
         */
        public IngredientImpl (RecipeOverture .Ingredient ingredient)
        {
            this();
            copyFrom(ingredient);
        }

        public IngredientImpl ()
        {
        }

        public String ingredientDescription()
        {
            return ingredientDescription;
        }

        public String keywords()
        {
            return keywords;
        }

        public String categories()
        {
            return categories;
        }

        public String upc()
        {
            return upc;
        }

        public String rawSku()
        {
            return rawSku;
        }

        public Double upcQuantity()
        {
            return upcQuantity;
        }

        public String targetValue()
        {
            return targetValue;
        }

        public String orderNumber()
        {
            return orderNumber;
        }

        public IngredientType ingredientType()
        {
            return ingredientType;
        }

        /**
         * Returns the boxed value, so a caller who unboxes it directly gets a NullPointerException
         * when it is null.
         */
        public Boolean isInFlyer()
        {
            return isInFlyer;
        }

        public String imageUrl()
        {
            return imageUrl;
        }

        @Nullable
        public String price()
        {
            return price;
        }

        public void setIngredientDescription(String ingredientDescription)
        {
            this.ingredientDescription = ingredientDescription;
        }

        public void setKeywords(String keywords)
        {
            this.keywords = keywords;
        }

        public void setCategories(String categories)
        {
            this.categories = categories;
        }

        public void setUpc(String upc)
        {
            this.upc = upc;
        }

        public void setRawSku(String rawSku)
        {
            this.rawSku = rawSku;
        }

        public void setUpcQuantity(Double upcQuantity)
        {
            this.upcQuantity = upcQuantity;
        }

        public void setTargetValue(String targetValue)
        {
            this.targetValue = targetValue;
        }

        public void setOrderNumber(String orderNumber)
        {
            this.orderNumber = orderNumber;
        }

        public void setIngredientType(IngredientType ingredientType)
        {
            this.ingredientType = ingredientType;
        }

        public void setIsInFlyer(Boolean isInFlyer)
        {
            this.isInFlyer = isInFlyer;
        }

        public void setImageUrl(String imageUrl)
        {
            this.imageUrl = imageUrl;
        }

        public void setPrice(@Nullable String price)
        {
            this.price = price;
        }

        /**
         * Requires exactly the same runtime class, then null-aware equality on all twelve fields
         * in declaration order. upcQuantity uses Double.equals and isInFlyer uses Boolean.equals,
         * so null and false differ.
         */
        @Override
        public boolean equals(Object o)
        {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            RecipeOverture.Ingredient that = (RecipeOverture.Ingredient) o;

            if (ingredientDescription() != null ? !ingredientDescription().equals(that.ingredientDescription()) : that.ingredientDescription() != null) return false;
            if (keywords() != null ? !keywords().equals(that.keywords()) : that.keywords() != null) return false;
            if (categories() != null ? !categories().equals(that.categories()) : that.categories() != null) return false;
            if (upc() != null ? !upc().equals(that.upc()) : that.upc() != null) return false;
            if (rawSku() != null ? !rawSku().equals(that.rawSku()) : that.rawSku() != null) return false;
            if (upcQuantity() != null ? !upcQuantity().equals(that.upcQuantity()) : that.upcQuantity() != null) return false;
            if (targetValue() != null ? !targetValue().equals(that.targetValue()) : that.targetValue() != null) return false;
            if (orderNumber() != null ? !orderNumber().equals(that.orderNumber()) : that.orderNumber() != null) return false;
            if (ingredientType() != null ? !ingredientType().equals(that.ingredientType()) : that.ingredientType() != null) return false;
            if (isInFlyer() != null ? !isInFlyer().equals(that.isInFlyer()) : that.isInFlyer() != null) return false;
            if (imageUrl() != null ? !imageUrl().equals(that.imageUrl()) : that.imageUrl() != null) return false;
            if (price() != null ? !price().equals(that.price()) : that.price() != null) return false;

            return true;
        }

        /**
         * Uses the same 31-multiplier pattern over the same twelve fields as equals.
         * Boolean.hashCode gives 1231 for true and 1237 for false, and null contributes 0, so the
         * three states of isInFlyer hash differently.
         */
        @Override
        public int hashCode()
        {
            int result = ingredientDescription() != null ? ingredientDescription().hashCode() : 0;
            result = 31 * result + (keywords() != null ? keywords().hashCode() : 0);
            result = 31 * result + (categories() != null ? categories().hashCode() : 0);
            result = 31 * result + (upc() != null ? upc().hashCode() : 0);
            result = 31 * result + (rawSku() != null ? rawSku().hashCode() : 0);
            result = 31 * result + (upcQuantity() != null ? upcQuantity().hashCode() : 0);
            result = 31 * result + (targetValue() != null ? targetValue().hashCode() : 0);
            result = 31 * result + (orderNumber() != null ? orderNumber().hashCode() : 0);
            result = 31 * result + (ingredientType() != null ? ingredientType().hashCode() : 0);
            result = 31 * result + (isInFlyer() != null ? isInFlyer().hashCode() : 0);
            result = 31 * result + (imageUrl() != null ? imageUrl().hashCode() : 0);
            result = 31 * result + (price() != null ? price().hashCode() : 0);
            return result;
        }

        /**
         * Reads the fields directly; price prints as null when it is absent.
         */
        @Override
        public String toString()
        {
            return "Ingredient{" +
                    "ingredientDescription=" + ingredientDescription +
                    ", keywords=" + keywords +
                    ", categories=" + categories +
                    ", upc=" + upc +
                    ", rawSku=" + rawSku +
                    ", upcQuantity=" + upcQuantity +
                    ", targetValue=" + targetValue +
                    ", orderNumber=" + orderNumber +
                    ", ingredientType=" + ingredientType +
                    ", isInFlyer=" + isInFlyer +
                    ", imageUrl=" + imageUrl +
                    ", price=" + price +
                    '}';
        }

        /**
         * Returns this for chaining; any collected field names would be reported together in one
         * exception.
         */
        @Nonnull
        @SuppressWarnings("unchecked")
        public RecipeOverture.Ingredient validateNonnull()
        {
            List<String> nullFields = new ArrayList<String>();
            if (!nullFields.isEmpty())
            {
                throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
            }
            return this;
        }
        
        /**
         * Only ingredientType is defaulted: when it is null, it is replaced by what
         * SCRATCHDefaultProviderEnum returns for IngredientType given a context whose "value"
         * entry is the string NONE. Other fields keep their nulls. The method acts only when the
         * value is null, so a second call changes nothing.
         */
        public IngredientImpl applyDefaults()
        {
            if (ingredientType() == null)
            {
                // A fresh context map is built on each call, so no state is shared between
                // ingredients.
                Map<String, Object> context = SCRATCHMapBuilder.<String, Object>builder()
                    .and("value", "NONE")
                    .build();
                setIngredientType(new SCRATCHDefaultProviderEnum().provide(IngredientType.class, context));
            }
            return this;
        }

        /**
         * Uses the copy constructor, so every field is copied by reference and no defaults are
         * applied to the copy.
         */
        @Nonnull
        @Override
        public IngredientImpl newCopy()
        {
            return new IngredientImpl(this);
        }

        /**
         * Overwrites every field with orig's value, nulls included. There are no lists here, so no
         * element copying is needed. orig must be non-null.
         */
        @Override
        public void copyFrom(@Nonnull RecipeOverture.Ingredient orig)
        {
            ingredientDescription = orig.ingredientDescription();
            keywords = orig.keywords();
            categories = orig.categories();
            upc = orig.upc();
            rawSku = orig.rawSku();
            upcQuantity = orig.upcQuantity();
            targetValue = orig.targetValue();
            orderNumber = orig.orderNumber();
            ingredientType = orig.ingredientType();
            isInFlyer = orig.isInFlyer();
            imageUrl = orig.imageUrl();
            price = orig.price();
        }

        @Nonnull
        public static Builder builder()
        {
            return new Builder();
        }

        @Nonnull
        public static Builder builder(@Nonnull RecipeOverture.Ingredient orig)
        {
            return new Builder(orig);
        }

        /**
         * Mutates a single wrapped instance with each call. build sets the default ingredientType
         * if none was given and returns that same instance, not a copy.
         */
        public static class Builder
        {
            private final IngredientImpl instance;

            public Builder()
            {
                instance = new IngredientImpl();
            }

            public Builder(@Nonnull RecipeOverture.Ingredient orig)
            {
                instance = new IngredientImpl(orig);
            }

            public Builder ingredientDescription(String ingredientDescription)
            {
                instance.setIngredientDescription(ingredientDescription);
                return this;
            }

            public Builder keywords(String keywords)
            {
                instance.setKeywords(keywords);
                return this;
            }

            public Builder categories(String categories)
            {
                instance.setCategories(categories);
                return this;
            }

            public Builder upc(String upc)
            {
                instance.setUpc(upc);
                return this;
            }

            public Builder rawSku(String rawSku)
            {
                instance.setRawSku(rawSku);
                return this;
            }

            public Builder upcQuantity(Double upcQuantity)
            {
                instance.setUpcQuantity(upcQuantity);
                return this;
            }

            public Builder targetValue(String targetValue)
            {
                instance.setTargetValue(targetValue);
                return this;
            }

            public Builder orderNumber(String orderNumber)
            {
                instance.setOrderNumber(orderNumber);
                return this;
            }

            public Builder ingredientType(IngredientType ingredientType)
            {
                instance.setIngredientType(ingredientType);
                return this;
            }

            public Builder isInFlyer(Boolean isInFlyer)
            {
                instance.setIsInFlyer(isInFlyer);
                return this;
            }

            public Builder imageUrl(String imageUrl)
            {
                instance.setImageUrl(imageUrl);
                return this;
            }

            /**
             * Accepts null, which clears the price.
             */
            public Builder price(@Nullable String price)
            {
                instance.setPrice(price);
                return this;
            }

            /**
             * Runs applyDefaults, so an ingredient built without ingredientType gets the
             * provider's value, and returns the wrapped instance.
             */
            @Nonnull
            public IngredientImpl build()
            {
                return instance.applyDefaults();
            }
        }
    }
}
