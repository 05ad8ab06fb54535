/*
 * Reads content from a Prismic repository over HTTP and turns the decoded JSON search results into
 * app models such as banners, curated lists, a home alert and a maintenance page. getRefs queries
 * the API root. Every other call takes a ref string from its caller and sends it with the access
 * token, the locale's language and a document-type predicate. Most calls go through the shared
 * getDocument helper, whose builder block lets each caller add more predicates or orderings.
 * Several methods then filter or map the decoded results, dropping entries that lack required
 * fields.
 */
package com.pelranex.common.http.prismic

import com.pelranex.common.environment.PelranexEnvironment
import com.pelranex.common.extensions.toPrismicLang
import com.pelranex.common.http.prismic.model.CuratedList
import com.pelranex.common.http.prismic.model.CuratedProduct
import com.pelranex.common.http.prismic.model.HomeAlert
import com.pelranex.common.http.prismic.model.MaintenancePage
import com.pelranex.common.http.prismic.model.PrismicBannerPromotionsResponse
import com.pelranex.common.http.prismic.model.PrismicCuratedListsResponse
import com.pelranex.common.http.prismic.model.PrismicEnvironment
import com.pelranex.common.http.prismic.model.PrismicHomeAlertResponse
import com.pelranex.common.http.prismic.model.PrismicHomeBannersResponse
import com.pelranex.common.http.prismic.model.PrismicMaintenancePageResponse
import com.pelranex.common.http.prismic.model.PrismicRefsResponse
import com.pelranex.common.http.prismic.model.UpcEntry
import com.pelranex.common.model.Locale
import com.pelranex.common.offers.model.PrismicLoyaltyPartnerBannersResponse
import com.pelranex.common.offers.model.PrismicLoyaltyPartnerProgramDetailsPageResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.http.ContentType
import io.ktor.http.contentType
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single

/**
 * Koin creates a single instance from the default HTTP client and the environment, so every call
 * shares one base URL, token and environment setting.
 */
@Single
class PrismicApiV2(
  @Named("HTTP_CLIENT_DEFAULT") private val httpClient: HttpClient,
  pelranexEnvironment: PelranexEnvironment,
) {

  companion object {
    private const val DOCUMENT_SEARCH_PATH = "/documents/search"
    private const val REF_PARAM = "ref"
    private const val ACCESS_TOKEN = "access_token"
    private const val LANG_PARAM = "lang"
    private const val QUERY_PARAM = "q"
    private const val ORDERING = "orderings"
  }

  /**
   * The base URL, token and environment are read once at construction, so later environment
   * changes do not reach an existing instance.
   */
  private val baseUrl = pelranexEnvironment.prismic.baseUrl
  private val accessToken = pelranexEnvironment.prismic.accessToken
  private val prismicEnvironment = pelranexEnvironment.prismic.environment

  suspend fun getRefs(): PrismicRefsResponse {
    // Calls the repository root instead of the search path, sending only the access token and no
    // ref, language or query.
    return httpClient.get(baseUrl) {
      contentType(ContentType.Application.Json)
      parameter(ACCESS_TOKEN, accessToken)
    }.body()
  }

  suspend fun getBannerPromotions(locale: Locale, ref: String): PrismicBannerPromotionsResponse {
    return getDocument<PrismicBannerPromotionsResponse>(locale, ref, "chgamepromotion")
  }

  suspend fun getLoyaltyPartnerBanners(
    locale: Locale,
    liveOnly: Boolean,
    ref: String
  ): PrismicLoyaltyPartnerBannersResponse {
    return getDocument<PrismicLoyaltyPartnerBannersResponse>(
      locale,
      ref,
      "loyaltypartnerbanner"
    ) {
      // Each parameter call appends another q value instead of replacing one, so this predicate,
      // the optional is_live one and the type predicate from getDocument are all sent in the same
      // request.
      parameter(QUERY_PARAM, "[[has(my.loyaltypartnerbanner.section)]]")
      if (liveOnly) {
        parameter(QUERY_PARAM, "[[at(my.loyaltypartnerbanner.is_live, true)]]")
      }
      parameter(ORDERING, "[my.loyaltypartnerbanner.position]")
    }
  }

  suspend fun getLoyaltyPartnerProgramDetailsPage(locale: Locale, ref: String):
      PrismicLoyaltyPartnerProgramDetailsPageResponse {
    return getDocument<PrismicLoyaltyPartnerProgramDetailsPageResponse>(
      locale,
      ref,
      "loyaltypartnerprogramdetailspage"
    )
  }

  suspend fun getHomeBanners(
    locale: Locale,
    liveOnly: Boolean,
    ref: String
  ): PrismicHomeBannersResponse {
    return getDocument<PrismicHomeBannersResponse>(
      locale,
      ref,
      "banner"
    ) {
      // When liveOnly is false, no is_live predicate is added, so banners are returned whatever
      // their live flag.
      if (liveOnly) {
        parameter(QUERY_PARAM, "[[at(my.banner.is_live, true)]]")
      }
    }
  }

  suspend fun getCuratedLists(
    locale: Locale,
    ref: String,
    nowEpochTimestamp: Long,
    previewMode: Boolean = false
  ): List<CuratedList> {
    try {
      return getDocument<PrismicCuratedListsResponse>(
        locale,
        ref,
        "curatedlist"
      ) {
        // Preview mode skips the start-date check so lists that have not started yet still appear,
        // but the end-date check below always applies. For example, a timestamp of 1700000000000
        // yields the query string [[date.before(my.curatedlist.date_start,1700000000000)]].
        if (!previewMode) {
          parameter(QUERY_PARAM, "[[date.before(my.curatedlist.date_start," + nowEpochTimestamp + ")]]")
        }
        parameter(QUERY_PARAM, "[[date.after(my.curatedlist.date_end," + nowEpochTimestamp + ")]]")
        // Orders by index first, then by name for lists that share an index.
        parameter(ORDERING, "[my.curatedlist.index,my.curatedlist.name]")
      }.results.map { curatedListWrapper ->
        CuratedList(
          curatedListWrapper.id,
          curatedListWrapper.data?.name.orEmpty(),
          curatedListWrapper.data?.image?.url.orEmpty(),
          curatedListWrapper.data?.sponsorLogo?.url.takeUnless { it.isNullOrEmpty() },
          curatedListWrapper.data?.upcList?.mapNotNull { upcEntry -> upcEntry.asCuratedProduct() }
            ?: emptyList(),
          curatedListWrapper.data?.deepLinkIdentifier,
          curatedListWrapper.data?.shareableUrl,
        )
      }.filter {
        // Runs after mapping, so a list whose UPC entries were all dropped by asCuratedProduct, or
        // that has a blank name or image URL, is removed.
        it.name.isNotEmpty() && it.productList.isNotEmpty() && it.imageUrl.isNotEmpty()
      }
    } catch (exception: ClientRequestException) {
      // a 400 query parsing error about an unexpected field yields an empty result instead of failing
      if (exception.response.status.value == 400 && exception.message
          .contains("api_parsing_error") && exception.message
          .contains("unexpected field")
      ) {
        return listOf()
      }
      // Any other client error, including a 400 without both message fragments, reaches the
      // caller.
      throw exception
    }
  }

  /**
   * Returns null for a missing or empty UPC so that mapNotNull drops the entry. The product name
   * is kept even when it is null.
   */
  private fun UpcEntry.asCuratedProduct(): CuratedProduct? {
    val upc = upc ?: return null
    if (upc.isEmpty()) return null
    return CuratedProduct(upc, productName)
  }

  suspend fun getHomeAlert(locale: Locale, ref: String, nowEpochTimestamp: Long): HomeAlert {
    return httpClient.get(baseUrl + DOCUMENT_SEARCH_PATH) {
      contentType(ContentType.Application.Json)
      parameter(ACCESS_TOKEN, accessToken)
      parameter(REF_PARAM, ref)
      parameter(LANG_PARAM, locale.toPrismicLang)
      parameter(QUERY_PARAM, "[[at(document.type, \"alert\")]]")
      parameter(QUERY_PARAM, "[[date.before(my.alert.start_date," + nowEpochTimestamp + ")]]")
      parameter(QUERY_PARAM, "[[date.after(my.alert.end_date," + nowEpochTimestamp + ")]]")
    }.body<PrismicHomeAlertResponse>().results.firstNotNullOf {
      // firstNotNullOf returns the first result with both a title and a message, and throws
      // NoSuchElementException if no result has both.
      HomeAlert(
        it.data?.title.orEmpty(),
        it.data?.message.orEmpty(),
        it.data?.buttonText,
        it.data?.buttonURL,
      ).takeIf { alert -> alert.title.isNotEmpty() && alert.message.isNotEmpty() }
    }
  }

  suspend fun getMaintenancePage(locale: Locale, ref: String): MaintenancePage {
    return httpClient.get(baseUrl + DOCUMENT_SEARCH_PATH) {
      contentType(ContentType.Application.Json)
      parameter(ACCESS_TOKEN, accessToken)
      parameter(REF_PARAM, ref)
      parameter(LANG_PARAM, locale.toPrismicLang)
      parameter(QUERY_PARAM, "[[at(document.type, \"maintenancepage\")]]")
    }.body<PrismicMaintenancePageResponse>().results.filter {
      // Keeps only pages aimed at all environments or at the configured one.
      it.data?.environment == PrismicEnvironment.ALL || it.data?.environment == prismicEnvironment
    }.firstNotNullOf {
      // Pages without both start and end dates are skipped. If no page remains, firstNotNullOf
      // throws.
      MaintenancePage(it.data?.message, it.data?.startDate.orEmpty(), it.data?.endDate.orEmpty())
        .takeIf { page -> page.startDate.isNotEmpty() && page.endDate.isNotEmpty() }
    }
  }

  /**
   * The function is inline so that T can be reified, which lets body<T>() decode the response into
   * the caller's response type. The block runs after the common parameters, so whatever it adds
   * comes after the type predicate.
   */
  private suspend inline fun <reified T> getDocument(
    locale: Locale,
    ref: String,
    type: String,
    block: HttpRequestBuilder.() -> Unit = {}
  ) = httpClient.get(baseUrl + DOCUMENT_SEARCH_PATH) {
    contentType(ContentType.Application.Json)
    parameter(ACCESS_TOKEN, accessToken)
    parameter(REF_PARAM, ref)
    parameter(LANG_PARAM, locale.toPrismicLang)
    parameter(QUERY_PARAM, "[[at(document.type, \"$type\")]]")
    block()
  }.body<T>()
}
