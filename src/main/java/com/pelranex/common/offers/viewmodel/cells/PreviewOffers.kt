/*
 * Builds fixed sample offer content for previews: each builder function returns a new, fully
 * filled OfferContentImpl or MassOfferContentImpl with hard-coded text, images and empty action
 * lambdas, and the list functions group those builders into the sets a screen would show. Nothing
 * is cached or shared, so every call creates fresh objects and fresh lambdas. The offer builders
 * differ mainly in header kind, cell span, label groups, loaded-state fields, list button and
 * multi-use section. Most take an OfferContentType that their contentTypeBlock lambda returns
 * later, while the two banner builders always return DETAILS.
 */
package com.pelranex.common.offers.viewmodel.cells

import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.pelranex.common.extensions.rangeOf
import com.pelranex.common.offers.model.OfferLabelElement
import com.pelranex.common.offers.model.OfferLabelElementType
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.viewmodels.common.content.AttributedTextContent
import com.pelranex.common.viewmodels.common.content.ImageTextLoadingContent
import com.pelranex.common.viewmodels.common.content.TextAttribute
import com.pelranex.common.viewmodels.common.content.TextAttributeType

/**
 * Stateless singleton: no function here reads or writes shared state, so the builders can be
 * called in any order and any number of times, each call yielding independent instances.
 */
object PreviewOffers {
    /**
     * Returns the two single-span loyalty offers, both built with their VERTICAL default. They
     * differ only in overlay, title and loaded state, so the pair shows both variants side by
     * side.
     */
    fun featuredOffers(): List<OfferContent> = listOf(
        previewOfferPoints(),
        previewOfferPoints2(),
    )

    /**
     * Returns six offers in a fixed order: the two VERTICAL single-span cells first, then four
     * DOUBLE_SPAN cells built with their HORIZONTAL default. The list holds the same calls as
     * previewPastOffers, but each function lists its own calls, so editing one list does not
     * change the other.
     */
    fun personalizedOffers(): List<OfferContent> = listOf(
        previewOfferPoints(),
        previewOfferPoints2(),
        previewOfferFullWidthPtsAndDiscount(),
        previewOfferFullWidthDiscountAndPrice(),
        previewOfferFullWidthPointAndBOGOTwoLines(),
        previewOfferMultiUsePoints()
    )

    /**
     * Typed as the MassOfferContent interface, so callers see only that contract even though both
     * items are MassOfferContentImpl.
     */
    fun massOffers(): List<MassOfferContent> = listOf(
        massOffer1(),
        massOffer2()
    )

    /**
     * Both action and termsAndConditionsAction are empty lambdas, so tapping either button in a
     * preview has no effect.
     */
    fun massOffer1() = MassOfferContentImpl(
        identifier = "id1",
        title = "Great Grocery Offers",
        description = "Save on your groceries with this offer.",
        image = VMDImageDescriptor.Remote("https://cms-dev.example/wp-content/uploads/2021/12/Image-1.png"),
        buttonLabel = "Learn More",
        action = {},
        termsAndConditionsButtonLabel = "Terms & Conditions",
        termsAndConditionsAction = {}
    )
    /**
     * Same fields as massOffer1 with longer placeholder title and description and a different
     * remote image. Its identifier is also "id1".
     */
    fun massOffer2() = MassOfferContentImpl(
        identifier = "id1",
        title = "Proin imperdiet massa, lorem magna in viverra",
        description = "Malesuada volutpat in porttitor pulvinar consequat urna accumsan le",
        image = VMDImageDescriptor.Remote("https://img.freepik.com/free-vector/special-offer-sale-discount-banner_180786-46.jpg?w=2000"),
        buttonLabel = "Learn More",
        action = {},
        termsAndConditionsButtonLabel = "Terms & Conditions",
        termsAndConditionsAction = {}
    )

    /**
     * Builds the same six offers, in the same order and with the same default content types, as
     * personalizedOffers.
     */
    fun previewPastOffers(): List<OfferContent> = listOf(
        previewOfferPoints(),
        previewOfferPoints2(),
        previewOfferFullWidthPtsAndDiscount(),
        previewOfferFullWidthDiscountAndPrice(),
        previewOfferFullWidthPointAndBOGOTwoLines(),
        previewOfferMultiUsePoints()
    )

    /**
     * Default is VERTICAL. The contentTypeBlock lambda captures this parameter, so the cell
     * reports whatever type the caller passed, e.g.
     * previewOfferPoints(OfferContentType.HORIZONTAL) yields a single-span cell that answers
     * HORIZONTAL. The header has two label groups of one element each: plain "1000", then "PTS"
     * with the purple highlighted style. Both loaded-state fields are set, giving the
     * loaded-on-card variant.
     */
    fun previewOfferPoints(contentType: OfferContentType = OfferContentType.VERTICAL): OfferContentImpl {
        // The bold span is found by searching the text for "Demain", which starts at index 7 of
        // the 13-character "Expire Demain". The !! throws if rangeOf returns null, so the text and
        // the searched substring must be edited together in every builder.
        return OfferContentImpl(
            identifier = "points",
            cellType = OfferCellType.SINGLE_SPAN,
            header = OfferCellHeader.Loyalty(
                logo = VMDImageDescriptor.Local(CommonImageResource.LOYALTY_LOGO_NO_TEXT),
                labels = listOf(
                    listOf(OfferLabelElement("1000")),
                    listOf(OfferLabelElement("PTS", OfferLabelElementType.Highlighted(OfferLabelElementType.HighlightedStyle.PURPLE)))
                ),
                hasOverlay = false
            ),
            image = VMDImageDescriptor.Remote("https://upload.wikimedia.org/wikipedia/commons/thumb/9/9b/Cavendish_Banana_DS.jpg/1920px-Cavendish_Banana_DS.jpg"),
            title = "Lorsque vous achetez 2 Fruits surgelés Compliments, mélange de fruits des champs, 600g",
            timeLabel = AttributedTextContent(
                text = "Expire Demain",
                attributes = listOf(
                    TextAttribute("Expire Demain".rangeOf("Demain")!!, TextAttributeType.BOLD)
                )
            ),
            statusLabel = VMDTextImagePairContent("Redeemed", CommonImageResource.OFFERS_REDEEMED),
            promotion = null,
            promotionCode = null,
            multiOfferSection = null,
            listButtonContent = ImageTextLoadingContent.ImageText(
                text = "Add to list",
                image = CommonImageResource.ADD_TO_LIST
            ),
            listAction = {
            },
            action = {
            },
            isLoadedImage = CommonImageResource.ICON_OFFER_LOADED,
            isLoadedText = "Loaded on card",
            contentTypeBlock = { contentType }
        )
    }

    /**
     * Differs from previewOfferPoints in three ways: hasOverlay is true, the title ends in ",
     * expired", and isLoadedImage and isLoadedText are both null. This gives the not-loaded
     * variant with an overlay while the labels, images and buttons stay the same.
     */
    fun previewOfferPoints2(contentType: OfferContentType = OfferContentType.VERTICAL): OfferContentImpl {
        // Uses its own identifier "points2", so the two cells in featuredOffers carry different
        // identifiers.
        return OfferContentImpl(
            identifier = "points2",
            cellType = OfferCellType.SINGLE_SPAN,
            header = OfferCellHeader.Loyalty(
                logo = VMDImageDescriptor.Local(CommonImageResource.LOYALTY_LOGO_NO_TEXT),
                labels = listOf(
                    listOf(
                        OfferLabelElement("1000")
                    ),
                    listOf(
                        OfferLabelElement(
                            "PTS",
                            OfferLabelElementType.Highlighted(OfferLabelElementType.HighlightedStyle.PURPLE)
                        )
                    )
                ),
                hasOverlay = true
            ),
            image = VMDImageDescriptor.Remote("https://upload.wikimedia.org/wikipedia/commons/thumb/9/9b/Cavendish_Banana_DS.jpg/1920px-Cavendish_Banana_DS.jpg"),
            title = "Lorsque vous achetez 2 Fruits surgelés Compliments, mélange de fruits des champs, 600g, expired",
            timeLabel = AttributedTextContent(
                text = "Expire Demain",
                attributes = listOf(
                    TextAttribute("Expire Demain".rangeOf("Demain")!!, TextAttributeType.BOLD)
                )
            ),
            statusLabel = VMDTextImagePairContent("Redeemed", CommonImageResource.OFFERS_REDEEMED),
            promotion = null,
            promotionCode = null,
            multiOfferSection = null,
            listButtonContent = ImageTextLoadingContent.ImageText(
                text = "Add to list",
                image = CommonImageResource.ADD_TO_LIST
            ),
            listAction = {
            },
            action = {
            },
            isLoadedImage = null,
            isLoadedText = null,
            contentTypeBlock = { contentType }
        )
    }

    /**
     * Defaults to HORIZONTAL because the cell is DOUBLE_SPAN. The header holds five one-element
     * label groups that alternate styles: "1000" plain, "PTS" purple, "+" plain, "Économisez"
     * purple, "9.99$" plain.
     */
    fun previewOfferFullWidthPtsAndDiscount(
        contentType: OfferContentType = OfferContentType.HORIZONTAL
    ): OfferContentImpl {
        // Loaded-state fields are filled as in previewOfferPoints, so this is the loaded variant
        // of the wide layout.
        return OfferContentImpl(
            identifier = "fullWidthPtsAndDiscount",
            cellType = OfferCellType.DOUBLE_SPAN,
            header = OfferCellHeader.Loyalty(
                logo = VMDImageDescriptor.Local(CommonImageResource.LOYALTY_LOGO_NO_TEXT),
                labels = listOf(
                    listOf(
                        OfferLabelElement("1000")
                    ),
                    listOf(
                        OfferLabelElement(
                            "PTS",
                            OfferLabelElementType.Highlighted(OfferLabelElementType.HighlightedStyle.PURPLE)
                        )
                    ),
                    listOf(
                        OfferLabelElement("+")
                    ),
                    listOf(
                        OfferLabelElement("Économisez", OfferLabelElementType.Highlighted(OfferLabelElementType.HighlightedStyle.PURPLE)),
                    ),
                    listOf(
                        OfferLabelElement("9.99$")
                    )
                ),
                hasOverlay = false
            ),
            image = VMDImageDescriptor.Remote("https://upload.wikimedia.org/wikipedia/commons/thumb/9/9b/Cavendish_Banana_DS.jpg/1920px-Cavendish_Banana_DS.jpg"),
            title = "Lorsque vous achetez 2 Fruits surgelés Compliments, mélange de fruits des champs, 600g",
            timeLabel = AttributedTextContent(
                text = "Expire Demain",
                attributes = listOf(
                    TextAttribute("Expire Demain".rangeOf("Demain")!!, TextAttributeType.BOLD)
                )
            ),
            statusLabel = VMDTextImagePairContent("Redeemed", CommonImageResource.OFFERS_REDEEMED),
            promotion = null,
            promotionCode = null,
            multiOfferSection = null,
            listButtonContent = ImageTextLoadingContent.ImageText(
                text = "Add to list",
                image = CommonImageResource.ADD_TO_LIST
            ),
            listAction = {
            },
            action = {
            },
            isLoadedImage = CommonImageResource.ICON_OFFER_LOADED,
            isLoadedText = "Loaded on card",
            contentTypeBlock = { contentType }
        )
    }

    /**
     * Also five one-element label groups, but only "PTS" is highlighted. "1.99", "+" and "9.99$
     * ch" are plain, so the header mixes points and a price in one run of labels. The loaded-state
     * fields are null.
     */
    fun previewOfferFullWidthDiscountAndPrice(
        contentType: OfferContentType = OfferContentType.HORIZONTAL
    ): OfferContentImpl {
        // Apart from the header and the null loaded-state fields, the arguments match
        // previewOfferFullWidthPtsAndDiscount.
        return OfferContentImpl(
            identifier = "fullWidthDiscountAndPrice",
            cellType = OfferCellType.DOUBLE_SPAN,
            header = OfferCellHeader.Loyalty(
                logo = VMDImageDescriptor.Local(CommonImageResource.LOYALTY_LOGO_NO_TEXT),
                labels = listOf(
                    listOf(
                        OfferLabelElement("1000")
                    ),
                    listOf(
                        OfferLabelElement(
                            "PTS",
                            OfferLabelElementType.Highlighted(OfferLabelElementType.HighlightedStyle.PURPLE)
                        )
                    ),
                    listOf(
                        OfferLabelElement("1.99")
                    ),
                    listOf(
                        OfferLabelElement("+")
                    ),
                    listOf(
                        OfferLabelElement("9.99$ ch")
                    )
                ),
                hasOverlay = false
            ),
            image = VMDImageDescriptor.Remote("https://upload.wikimedia.org/wikipedia/commons/thumb/9/9b/Cavendish_Banana_DS.jpg/1920px-Cavendish_Banana_DS.jpg"),
            title = "Lorsque vous achetez 2 Fruits surgelés Compliments, mélange de fruits des champs, 600g",
            timeLabel = AttributedTextContent(
                text = "Expire Demain",
                attributes = listOf(
                    TextAttribute("Expire Demain".rangeOf("Demain")!!, TextAttributeType.BOLD)
                )
            ),
            statusLabel = VMDTextImagePairContent("Redeemed", CommonImageResource.OFFERS_REDEEMED),
            promotion = null,
            promotionCode = null,
            multiOfferSection = null,
            listButtonContent = ImageTextLoadingContent.ImageText(
                text = "Add to list",
                image = CommonImageResource.ADD_TO_LIST
            ),
            listAction = {
            },
            action = {
            },
            isLoadedImage = null, // No image
            isLoadedText = null, // No text
            contentTypeBlock = { contentType }
        )
    }

    /**
     * The header logo is null, so it carries labels only. The last label group holds two elements,
     * the purple highlighted buy-one-get-one text followed by plain "GRATUITEMENT", which makes it
     * the only multi-element group here. This is also the only builder whose listButtonContent is
     * null, even though listAction is still given.
     */
    fun previewOfferFullWidthPointAndBOGOTwoLines(
        contentType: OfferContentType = OfferContentType.HORIZONTAL
    ): OfferContentImpl {
        // The time label searches for a different substring than the other builders. If the text
        // changes, the rangeOf argument must change with it, or the !! throws when the cell is
        // built.
        return OfferContentImpl(
            identifier = "fullWidthPointAndBOGOTwoLines",
            cellType = OfferCellType.DOUBLE_SPAN,
            header = OfferCellHeader.Loyalty(
                logo = null,
                labels = listOf(
                    listOf(
                        OfferLabelElement("1000")
                    ),
                    listOf(
                        OfferLabelElement(
                            "PTS",
                            type = OfferLabelElementType.Highlighted(OfferLabelElementType.HighlightedStyle.PURPLE)
                        )
                    ),
                    listOf(
                        OfferLabelElement("+")
                    ),
                    listOf(
                        OfferLabelElement("ACHETEZ-EN 1, OBTENEZ-EN 1", OfferLabelElementType.Highlighted(OfferLabelElementType.HighlightedStyle.PURPLE)),
                        OfferLabelElement("GRATUITEMENT")
                    )
                ),
                hasOverlay = false
            ),
            image = VMDImageDescriptor.Remote("https://upload.wikimedia.org/wikipedia/commons/thumb/9/9b/Cavendish_Banana_DS.jpg/1920px-Cavendish_Banana_DS.jpg"),
            title = "Lorsque vous achetez 2 Fruits surgelés Compliments, mélange de fruits des champs, 600g",
            timeLabel = AttributedTextContent(
                text = "Redeemed Jan 5",
                attributes = listOf(
                    TextAttribute("Redeemed Jan 5".rangeOf("Jan 5")!!, TextAttributeType.BOLD)
                )
            ),
            statusLabel = VMDTextImagePairContent("Redeemed", CommonImageResource.OFFERS_REDEEMED),
            promotion = null,
            promotionCode = null,
            multiOfferSection = null,
            listButtonContent = null,
            listAction = {
            },
            action = {
            },
            isLoadedImage = null,
            isLoadedText = null,
            contentTypeBlock = { contentType }
        )
    }

    /**
     * The multi-use section lists five checkbox images, the first two ON and the last three OFF.
     * Its label "3 restantes" is written by hand to match the three OFF images, and no code ties
     * the label to the list, so both must be edited together.
     */
    fun previewOfferMultiUsePoints(
        contentType: OfferContentType = OfferContentType.HORIZONTAL
    ): OfferContentImpl {
        // This is the only builder that passes a non-null multiOfferSection. All the others pass
        // null, so it is the one preview that exercises that section.
        return OfferContentImpl(
            identifier = "multiUsePoints",
            cellType = OfferCellType.DOUBLE_SPAN,
            header = OfferCellHeader.Loyalty(
                logo = VMDImageDescriptor.Local(CommonImageResource.LOYALTY_LOGO_NO_TEXT),
                labels = listOf(
                    listOf(
                        OfferLabelElement("1000")
                    ),
                    listOf(
                        OfferLabelElement(
                            "PTS",
                            type = OfferLabelElementType.Highlighted(OfferLabelElementType.HighlightedStyle.PURPLE)
                        )
                    )
                ),
                hasOverlay = false
            ),
            image = VMDImageDescriptor.Remote("https://upload.wikimedia.org/wikipedia/commons/thumb/9/9b/Cavendish_Banana_DS.jpg/1920px-Cavendish_Banana_DS.jpg"),
            title = "Lorsque vous achetez 2 Fruits surgelés Compliments, mélange de fruits des champs, 600g",
            timeLabel = AttributedTextContent(
                text = "Expire Demain",
                attributes = listOf(
                    TextAttribute("Expire Demain".rangeOf("Demain")!!, TextAttributeType.BOLD)
                )
            ),
            statusLabel = VMDTextImagePairContent("Redeemed", CommonImageResource.OFFERS_REDEEMED),
            promotion = null,
            promotionCode = null,
            multiOfferSection = MultiOfferSection(
                checkboxes = listOf(
                    VMDImageDescriptor.Local(
                        CommonImageResource.OFFERS_MULTI_USE_CHECKBOX_ON
                    ),
                    VMDImageDescriptor.Local(
                        CommonImageResource.OFFERS_MULTI_USE_CHECKBOX_ON
                    ),
                    VMDImageDescriptor.Local(
                        CommonImageResource.OFFERS_MULTI_USE_CHECKBOX_OFF
                    ),
                    VMDImageDescriptor.Local(
                        CommonImageResource.OFFERS_MULTI_USE_CHECKBOX_OFF
                    ),
                    VMDImageDescriptor.Local(
                        CommonImageResource.OFFERS_MULTI_USE_CHECKBOX_OFF
                    )
                ),
                label = "3 restantes"
            ),
            listButtonContent = ImageTextLoadingContent.ImageText(
                text = "Add to list",
                image = CommonImageResource.ADD_TO_LIST
            ),
            listAction = {
            },
            action = {
            },
            isLoadedImage = CommonImageResource.ICON_OFFER_LOADED,
            isLoadedText = "Loaded on card",
            contentTypeBlock = { contentType }
        )
    }

    /**
     * Takes no content-type parameter, and contentTypeBlock always returns DETAILS. The
     * BannerPromotion header is built from three local images instead of a logo and labels. Both
     * promotion and promotionCode are filled, and catchPhrase is null, which is the reverse of
     * previewOfferUpcomingBannerPromotion.
     */
    fun previewOfferBannerPromotion(): OfferContentImpl {
        // The arguments come in a different order than in the other builders. Kotlin named
        // arguments make the order irrelevant, so any field can be moved without changing the
        // result.
        return OfferContentImpl(
            identifier = "points",
            cellType = OfferCellType.SINGLE_SPAN,
            header = OfferCellHeader.BannerPromotion(
                textImage = VMDImageDescriptor.Local(CommonImageResource.BLEU_BLANC_BOUFFE_HEADER_FR),
                image = VMDImageDescriptor.Local(CommonImageResource.IGA_CANADIENS_LOGO),
                backgroundImage = VMDImageDescriptor.Local(CommonImageResource.BACKGROUND_BANNER_PROMOTION)
            ),
            image = VMDImageDescriptor.Remote("https://upload.wikimedia.org/wikipedia/commons/thumb/9/9b/Cavendish_Banana_DS.jpg/1920px-Cavendish_Banana_DS.jpg"),
            title = "Lorsque vous achetez 2 Fruits surgelés Compliments, mélange de fruits des champs, 600g",
            timeLabel = AttributedTextContent(
                text = "Expire Demain",
                attributes = listOf(
                    TextAttribute("Expire Demain".rangeOf("Demain")!!, TextAttributeType.BOLD)
                )
            ),
            statusLabel = VMDTextImagePairContent("Redeemed", CommonImageResource.OFFERS_REDEEMED),
            listButtonContent = ImageTextLoadingContent.ImageText(
                text = "Add to list",
                image = CommonImageResource.ADD_TO_LIST
            ),
            listAction = {
            },
            action = {
            },
            promotion = OfferBannerPromotion(
                productName = "Some product that you get if CH wins",
                productBrand = "The CH Not Winning",
                productQuantity = "Nothing",
                catchPhrase = null,
            ),
            promotionCode = OfferBannerPromotionCode(
                value = "It's hopeless",
                label = "They won't win.",
            ),
            multiOfferSection = null,
            isLoadedImage = null,
            isLoadedText = null,
            contentTypeBlock = { OfferContentType.DETAILS }
        )
    }

    /**
     * Uses the UpcomingBannerPromotion header with a background image. Here catchPhrase is set and
     * promotionCode is null, so this and previewOfferBannerPromotion each cover the case the other
     * leaves empty. It also always reports DETAILS.
     */
    fun previewOfferUpcomingBannerPromotion(): OfferContentImpl {
        // The header text is a positional first argument ahead of the named backgroundImage, which
        // Kotlin allows. Kotlin's uppercase() is locale-invariant, so the header text comes out
        // the same under any device locale.
        return OfferContentImpl(
            identifier = "points",
            cellType = OfferCellType.SINGLE_SPAN,
            header = OfferCellHeader.UpcomingBannerPromotion(
                "Prochain match 12 sept 2023".uppercase(),
                backgroundImage = VMDImageDescriptor.Local(CommonImageResource.BACKGROUND_BANNER_PROMOTION),
            ),
            image = VMDImageDescriptor.Remote("https://upload.wikimedia.org/wikipedia/commons/thumb/9/9b/Cavendish_Banana_DS.jpg/1920px-Cavendish_Banana_DS.jpg"),
            title = "Lorsque vous achetez 2 Fruits surgelés Compliments, mélange de fruits des champs, 600g",
            timeLabel = AttributedTextContent(
                text = "Expire Demain",
                attributes = listOf(
                    TextAttribute("Expire Demain".rangeOf("Demain")!!, TextAttributeType.BOLD)
                )
            ),
            statusLabel = VMDTextImagePairContent("Redeemed", CommonImageResource.OFFERS_REDEEMED),
            listButtonContent = ImageTextLoadingContent.ImageText(
                text = "Add to list",
                image = CommonImageResource.ADD_TO_LIST
            ),
            listAction = {
            },
            action = {
            },
            promotion = OfferBannerPromotion(
                productName = "Some product that you get if CH wins",
                productBrand = "The CH Not Winning",
                productQuantity = "Nothing",
                catchPhrase = "Fingers not crossed!",
            ),
            promotionCode = null,
            multiOfferSection = null,
            isLoadedImage = null,
            isLoadedText = null,
            contentTypeBlock = { OfferContentType.DETAILS }
        )
    }


}
