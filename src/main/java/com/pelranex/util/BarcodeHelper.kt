/*
 * Renders a string as a Code 128 barcode bitmap. ZXing computes a single row of bars, and each
 * column of that row is stretched to the requested height.
 */
package com.pelranex.util

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri

import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter

object BarcodeHelper {

    fun createBarcodeBitmap(
        data: String,
        width: Int,
        height: Int
    ): Bitmap {

        if (data.isEmpty()) {
            // Empty input returns a blank 1x1 bitmap and never reaches the encoder.
            return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        }

        val codeWriter = MultiFormatWriter()
        // The data is URI-encoded first, so characters such as spaces become percent escapes in
        // the barcode content.
        val encoded = data.let { Uri.encode(it) }
        val bitMatrix =
            codeWriter.encode(encoded, BarcodeFormat.CODE_128, width, 1)
        val bMatrixWidth = bitMatrix.width
        val bitmap = Bitmap.createBitmap(bMatrixWidth, height, Bitmap.Config.ARGB_8888)
        for (i in 0 until bMatrixWidth) {
            val pixels = IntArray(height)
            val rendColor = if (bitMatrix[i, 0]) {
                Color.BLACK
            } else
                Color.WHITE

            pixels.fill(rendColor)

            // Writes one column of height pixels at x = i, using a stride of 1.
            bitmap.setPixels(pixels, 0, 1, i, 0, 1, height)
        }
        return bitmap
    }

}
