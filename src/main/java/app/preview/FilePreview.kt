/*
 * Chooses a preview from the file's lowercased extension. PDFs are rendered page by page into
 * bitmaps inside a lazy column, common image types are decoded and shown whole, and everything
 * else is read as text in a scrolling view. Each render, decode or read is remembered per File, so
 * it runs again only when a different file is passed.
 */
package app.preview

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color as AndroidColor
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.io.File

/**
 * 应用内预览生成的文件：PDF 逐页显示，图片原样显示，其余按文本显示。
 */
@Composable
fun FilePreview(file: File) {
    // Lowercasing makes PDF and pdf reach the same branch. A file with no extension falls through
    // to the text branch.
    val extension = file.extension.lowercase()
    when (extension) {
        "pdf" -> {
            // Every page is rendered up front, before the list is shown, not lazily as items
            // scroll into view.
            val pages = remember(file) { renderPdfPages(file) }
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                items(pages) { page ->
                    Image(page.asImageBitmap(), contentDescription = null, modifier = Modifier.fillMaxWidth(), contentScale = ContentScale.FillWidth)
                }
            }
        }
        "png", "jpg", "jpeg", "webp" -> {
            // decodeFile returns null when the file cannot be read or decoded, and then nothing is
            // drawn.
            val bitmap = remember(file) { BitmapFactory.decodeFile(file.path) }
            if (bitmap != null) {
                Image(bitmap.asImageBitmap(), contentDescription = file.name, modifier = Modifier.fillMaxSize())
            }
        }
        else -> {
            // A failed read shows empty text instead of throwing during composition.
            val text = remember(file) { runCatching { file.readText() }.getOrDefault("") }
            Text(
                text = text,
                modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(20.dp),
                style = TextStyle(color = Color.Black, fontSize = 15.sp),
            )
        }
    }
}

/** Every page of the PDF drawn on white at twice its point size. */
private fun renderPdfPages(file: File): List<Bitmap> =
    ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY).use { descriptor ->
        PdfRenderer(descriptor).use { renderer ->
            (0 until renderer.pageCount).map { index ->
                renderer.openPage(index).use { page ->
                    Bitmap.createBitmap(page.width * 2, page.height * 2, Bitmap.Config.ARGB_8888).also { bitmap ->
                        bitmap.eraseColor(AndroidColor.WHITE)
                        // With null clip and transform, the page is scaled to fill the whole
                        // bitmap. The bitmap is twice the page size in points, so a 612 by 792
                        // page gives 1224 by 1584 pixels.
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    }
                }
            }
        }
    }
