/*
 * Draws one bordered product row: an optional remote image with an optional rebate badge, a text
 * column with brand and name, and a caller-supplied accessory at the end. The row's shape both
 * clips the content and outlines the 1 dp grey border, so both follow the same corners. While
 * isLoading is true, the text column shows two shimmering placeholder bars instead of the brand
 * and name. The image and accessory are drawn whatever that flag says.
 */
package com.pelranex.foodjourney

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dralanor.compose.utils.SpacerFill
import com.dralanor.pilot.components.content.PilotLocalImageContent
import com.dralanor.pilot.components.PilotRemoteImage
import com.dralanor.pilot.components.ui.coil.PilotRemoteImage
import com.pelranex.foodjourney.components.LocalImage

@Composable
fun ProductListItemView(
    modifier: Modifier = Modifier,
    image: PilotRemoteImage? = null,
    rebateIcon: PilotLocalImageContent? = null,
    brand: String? = null,
    name: String? = null,
    shape: CornerBasedShape = RoundedCornerShape(6.dp),
    textPadding: Dp = 4.dp,
    isLoading: Boolean = false,
    accessory: @Composable () -> Unit = {}
) {
    // The caller's modifier comes first, so anything it sets is applied outside the clip, the
    // border and the inner 12/8 dp padding.
    Row(
        modifier = modifier
            .clip(shape)
            .fillMaxWidth()
            .border(1.dp, LocalFJColorProvider.current.neutralGrey200, shape)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Without an image the whole Box is skipped, so rebateIcon is never drawn even when it is
        // given, and the text column starts at the row's left padding.
        image?.let {
            Box {
                // Padding after size shrinks the drawing area: 60×70 dp minus 12 dp on each side
                // and 4 dp top and bottom leaves 36×62 dp. ContentScale.Inside only scales the
                // picture down to fit that area, never up.
                PilotRemoteImage(
                    remoteImage = image,
                    modifier = Modifier
                        .size(60.dp, 70.dp)
                        .padding(horizontal = 12.dp, vertical = 4.dp),
                    contentScale = ContentScale.Inside
                )
                // The badge is overlaid on the image box at its bottom-right corner, inset by 8
                // dp.
                rebateIcon?.let {
                    LocalImage(
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .padding(8.dp),
                        content = rebateIcon
                    )
                }
            }
        }

        Column(
            modifier = Modifier
                .fillMaxHeight()
                .align(Alignment.CenterVertically),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // The first bar's bottom gap is textPadding plus 4 dp. With the default 4 dp that
            // gives 8 dp, against the 4 dp gap between the brand and name text.
            if (isLoading) {
                Box(
                    modifier = Modifier
                        .padding(bottom = textPadding + 4.dp)
                        .fillMaxWidth(0.8f)
                        .height(14.dp)
                        .shimmer()
                )
                Box(
                    modifier = Modifier
                        .fillMaxWidth(0.8f)
                        .height(14.dp)
                        .shimmer()
                )
            } else {
                // Brand and name are each cut to one line and skipped when null, so with both null
                // the column is empty.
                brand?.let {
                    Text(
                        it,
                        style = LocalFJFontProvider.current.valueSmallRegular,
                        color = Color.Black,
                        modifier = Modifier.padding(bottom = textPadding),
                        maxLines = 1
                    )
                }
                name?.let {
                    Text(
                        it,
                        style = LocalFJFontProvider.current.valueSmall,
                        color = Color.Black,
                        maxLines = 1
                    )
                }
            }

        }

        SpacerFill()
        // The accessory is drawn last, after SpacerFill, so it follows the text column. Its
        // default lambda draws nothing.
        accessory()
    }
}
