/*
 * Builds placeholder cards for recipes that are still loading: a grey, raised surface of random
 * height with a shimmer over it. The shimmer modifier wraps placeholder, sweeping a white
 * highlight over a light grey base with 12 dp rounded corners.
 */
package com.pelranex.foodjourney

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer

@Composable
fun LoadingRecipeView(modifier: Modifier = Modifier) {
    Surface(
        modifier = modifier
            .shimmer()
            .height((200..300).random().dp)
            .fillMaxWidth(),
        color = Color.Gray,
        shadowElevation = 5.dp
    ) {

    }
}


fun Modifier.shimmer(
    color: Color = Color.LightGray,
    enabled: Boolean = true
): Modifier {
    val highlight = PlaceholderHighlight.shimmer(
        highlightColor = Color.White
    )

    return this.placeholder(
        visible = enabled,
        color = color,
        shape = RoundedCornerShape(12.dp),
        highlight = highlight,
    )
}
