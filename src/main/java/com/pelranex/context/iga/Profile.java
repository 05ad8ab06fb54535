/*
 * Mutable, serializable user profile holding a favourite store number, name and id, an identifier
 * and a diet, with every accessor synchronized on the instance. Each setter marks the object as
 * changed through java.util.Observable but does not call notifyObservers, so registered observers
 * hear nothing until a caller notifies them. The identifier can only be set through the
 * two-argument constructor.
 */
package com.pelranex.context.iga;

import com.pelranex.model.mealplanner.recipe.Diet;

import java.io.Serializable;
import java.util.Observable;

public class Profile extends Observable implements Serializable {
    private String favoriteStoreNumber;
    private String favoriteStoreName;
    private String favoriteStoreId;
    private String identifier;
    private Diet diet;

    /**
     * Leaves every field null, including diet.
     */
    public Profile() {
    }

    public Profile(String identifier, String dietCode) {
        this.identifier = identifier;
        // A null dietCode becomes Diet.NONE; any other code is looked up with Diet.get.
        diet = dietCode != null ? Diet.get(dietCode) : Diet.NONE;
    }

    public synchronized String getFavoriteStoreNumber() {
        return favoriteStoreNumber;
    }

    public synchronized String getIdentifier() {
        return identifier;
    }

    public synchronized void setFavoriteStoreNumber(String favoriteStoreNumber) {
        this.favoriteStoreNumber = favoriteStoreNumber;
        // setChanged only raises Observable's changed flag; hasChanged turns true but no observer
        // is called here.
        setChanged();
    }

    public synchronized String getFavoriteStoreName() {
        return favoriteStoreName;
    }

    public synchronized void setFavoriteStoreName(String favoriteStoreName) {
        this.favoriteStoreName = favoriteStoreName;
        setChanged();
    }

    public synchronized void setFavoriteStoreId(String favoriteStoreId) {
        this.favoriteStoreId = favoriteStoreId;
        setChanged();
    }

    public synchronized String getFavoriteStoreId() {
        return favoriteStoreId;
    }

    public synchronized Diet getDiet() {
        return diet;
    }

    public synchronized void setDiet(Diet diet) {
        this.diet = diet;
        setChanged();
    }
}
