/*
 * Lists protein categories for recipes. Each constant carries a fixed key string, passed to the
 * private constructor and returned by getKey to meet the SCRATCHKeyType contract.
 */
package com.pelranex.model.mealplanner.recipe;

import com.dralanor.scratch.core.entity.SCRATCHKeyType;

public enum ProteinCategory implements SCRATCHKeyType {
    BEANS("0DB4EB75-4979-4847-BFEB-3B853FB2A1EC"),
    BEEF("63151E1A-3D2C-4AB4-AEC7-7B995B20FCA7"),
    CHICKEN("FCA3C7F2-250F-4251-9EBF-79A813E05318"),
    EGGS("8FCC01FD-F789-43E8-941E-9AB4B446AB65"),
    FISH("AE822607-1EA8-4DB7-84B2-DF21DC8E7E0E"),
    FRUITS_AND_VEGGIES("2B2DFE41-A161-4BBC-97E2-862BB40A6866"),
    OTHER("212AC9CE-9803-407F-9B83-4DE28F20B1D7"),
    PORK("1F23A171-125A-4CCF-A7FC-2A2C54EDD3F7"),
    SEAFOOD("E696BC1C-8D30-4ED7-88F7-130BFB3CD296"),
    TEMPEH("4494D0FD-0D79-42A9-A641-89947EAC9127"),
    TEXTURED_VEGETABLE_PROTEIN("B2124AB6-05CA-4363-8F24-D7BA1C990670"),
    TOFU("0C3474BA-99CA-4902-B31D-0FFD0059AC97");

    /**
     * Set once per constant and never changed. The twelve constants each hold a different key.
     */
    private final String key;

    private ProteinCategory(String key) {
        this.key = key;
    }

    @Override
    public String getKey() {
        return key;
    }
}
