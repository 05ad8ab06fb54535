/*
 * Read-only view of a recipe summary: accessors for image, name, id, times, portions, features and
 * URL; serializable, including its nested SpecialFeatures.
 */
package com.pelranex.model.overture;

import java.io.Serializable;
import java.util.List;

public interface RecipeSummaryOverture extends Serializable {

  String imageUrl();

  String displayName();

  String id();

  String prepTime();

  String cookTime();

  String totalTime();

  String portions();

  List<SpecialFeatures> specialFeatures();

  String recipeUrl();

  interface SpecialFeatures extends Serializable {

    String imageUrl();

    String displayName();
  }

}
