/*
 * Scans each HTML field of an article for img tags and turns each src into an absolute URL to
 * cache for offline use. Protocol-relative sources get https, and root-relative ones take the
 * scheme and host of the community URL given at construction. Sources aimed at the rtaImage
 * servlet with eid and refid query values are paired with a rebuilt URL from the article type,
 * those IDs and the field name. Other sources become plain targets, and sources that fail to parse
 * are skipped.
 */
package com.salesforce.android.knowledge.core.offline;

import android.text.Html;

import com.salesforce.android.knowledge.core.model.ArticleDetails;
import com.salesforce.android.service.common.http.HttpUrl;
import com.salesforce.android.service.common.http.okhttp.SalesforceHttpUrl;

import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ArticleParser {
    /**
     * Group 1 captures a double-quoted src value only; single-quoted or unquoted src attributes
     * don't match, so those images are never collected.
     */
    private static final Pattern IMAGE_TAG_PATTERN = Pattern.compile("<img[^>]+src=\"([^\"]+)\"[^>]*>");
    private static final String QUERY_ARTICLE_ID_KEY = "eid";
    private static final String QUERY_REFERENCE_ID_KEY = "refid";

    private final HttpUrl mCommunityUrl;

    ArticleParser(String communityUrl) {
        mCommunityUrl = SalesforceHttpUrl.parse(communityUrl);
    }

    /**
     * Targets from every field are joined in field order, and an image used in two fields appears
     * twice.
     */
    List<ResourceTarget> parseResources(final ArticleDetails article) {
        final List<ResourceTarget> result = new LinkedList<>();
        for (ArticleDetails.Field field : article.getFields()) {
            result.addAll(parseImages(article, field));
        }
        return result;
    }

    List<ResourceTarget> parseImages(ArticleDetails article, ArticleDetails.Field field) {
        final List<ResourceTarget> result = new LinkedList<>();
        // A field with no value contributes an empty list instead of failing in the matcher.
        if (field.getValue() == null) {
            return result;
        }

        final Matcher matcher = IMAGE_TAG_PATTERN.matcher(field.getValue());

        while (matcher.find()) {
            final HttpUrl httpUrl = parseUrl(matcher.group(1));
            if (httpUrl == null) {
                continue;
            }
            if (isRtaImageUrl(httpUrl)) {
                result.add(parseRtaImageResourceTarget(httpUrl, article, field));
            } else {
                result.add(new ResourceTarget(httpUrl));
            }
        }
        return result;
    }

    HttpUrl parseUrl(String url) {
        if (url.startsWith("//")) {
            url = String.format("https:%s", url);
        } else if (url.startsWith("/")) {
            url = String.format("%s://%s%s", mCommunityUrl.scheme(), mCommunityUrl.host(), url);
        }
        // The src text is HTML-unescaped first, so "&amp;" separators in the attribute become real
        // query separators before parsing.
        return SalesforceHttpUrl.parse(Html.fromHtml(url).toString());
    }

    RtaImageResourceTarget parseRtaImageResourceTarget(HttpUrl httpUrl, ArticleDetails article, ArticleDetails.Field field) {
        // Takes the first value when a parameter repeats; callers check isRtaImageUrl first so
        // both lists have an entry.
        final String articleId = httpUrl.queryParameterValues(QUERY_ARTICLE_ID_KEY).get(0);
        final String referenceId = httpUrl.queryParameterValues(QUERY_REFERENCE_ID_KEY).get(0);
        final HttpUrl newUrl =
                buildRtaImageUrl(httpUrl, article.getArticleType(), articleId, field.getName(), referenceId);
        return new RtaImageResourceTarget(httpUrl, newUrl);
    }

    boolean isRtaImageUrl(HttpUrl httpUrl) {
        // Only the encoded path suffix is tested, so any host qualifies, and both eid and refid
        // must be present.
        return httpUrl.encodedPath().endsWith("/servlet/rtaImage")
                && httpUrl.queryParameter(QUERY_ARTICLE_ID_KEY) != null
                && httpUrl.queryParameter(QUERY_REFERENCE_ID_KEY) != null;
    }

    private HttpUrl buildRtaImageUrl(final HttpUrl httpUrl,
                                             final String articleType,
                                             final String articleId,
                                             final String fieldName,
                                             final String referenceId) {
        // Scheme is forced to https while the source host is kept, giving path
        // services/data/v44.0/sobjects/type/eid/richTextImageFields/field/refid.
        return new SalesforceHttpUrl.Builder()
                .scheme("https")
                .host(httpUrl.host())
                .addPathSegments("services/data")
                .addPathSegment("v44.0")
                .addPathSegment("sobjects")
                .addPathSegment(articleType)
                .addPathSegment(articleId)
                .addPathSegment("richTextImageFields")
                .addPathSegment(fieldName)
                .addPathSegment(referenceId)
                .build();
    }

}
