/*
 * Supplies one composable that lays out a VMDTextImagePairContent as a single row inside a
 * BoxScope: a tinted leading image, the text, then a fixed trailing arrow icon.
 */
package com.pelranex.offers

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.painterResource
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent
import com.pelranex.R
import com.pelranex.common.ui.theme.BannerTheme

@Suppress("UnusedReceiverParameter")
object `ComposableSingletons$SeePastOffersButtonKt` {
    @JvmField
    var `lambda-1`: @Composable BoxScope.(VMDTextImagePairContent) -> Unit = { content ->
        Row(modifier = Modifier.padding(horizontal = 18.dp), horizontalArrangement = Arrangement.spacedBy(14.dp), verticalAlignment = Alignment.CenterVertically) {
            // The leading image is tinted with the theme accent colour.
            Image(painter = painterResource(content.image), contentDescription = "", colorFilter = ColorFilter.tint(BannerTheme.colors.accent))
            // weight(1f) gives the text all width left after the two images, and maxLines = 1
            // keeps long text from wrapping.
            Text(modifier = Modifier.weight(1f), text = content.text, color = BannerTheme.colors.onSurface, maxLines = 1, style = BannerTheme.typography.labelMedium)
            // The arrow is untinted and fixed at 15dp whatever the content.
            Image(painter = painterResource(R.drawable.ic_more_arrow), contentDescription = "", modifier = Modifier.size(15.dp))
        }
    }
}
