// Stand-in for the bridge SDK's avatar helper (the SDK isn't served): a round avatar from a
// photo, or from the first letter of the name.
package contacts

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory

object BitmapHelper {
    @JvmStatic
    fun createDrawableFromBitmap(resources: Resources, bitmap: Bitmap): Drawable =
        RoundedBitmapDrawableFactory.create(resources, bitmap).apply { isCircular = true }

    @JvmStatic
    fun getContactWordBitmap(size: Float, word: String): Bitmap? {
        val side = size.toInt()
        val bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.rgb(21, 101, 192))
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textSize = size / 2
            textAlign = Paint.Align.CENTER
        }
        canvas.drawText(word, size / 2, size / 2 - (paint.descent() + paint.ascent()) / 2, paint)
        return bitmap
    }
}
