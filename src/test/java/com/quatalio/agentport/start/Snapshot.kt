/*
 * Renders an activity's window to files with no real screen. The decor view is measured and laid
 * out at the display size, then drawn into a bitmap that is saved as screen.png. The same tree is
 * then walked recursively into views.txt. ProgramStart and PluginExample call it once their screen
 * is open.
 */
package com.quatalio.agentport.start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File

/** Writes what an activity shows: a PNG of its window and its view tree (ids and texts). */
object Snapshot {
    fun write(activity: Activity, dir: File) {
        dir.mkdirs()
        val root = activity.window.decorView
        val metrics = activity.resources.displayMetrics
        // Measuring and laying out by hand with EXACTLY specs gives the tree the full display
        // size, even if no layout pass has run, so draw does not paint a zero-sized view.
        root.measure(
            View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY)
        )
        root.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
        val bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // PNG is lossless, so the quality of 100 has no effect.
        File(dir, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val tree = StringBuilder()
        dump(root, 0, tree)
        File(dir, "views.txt").writeText(tree.toString())
        println("snapshot of ${activity.javaClass.name} in $dir")
    }

    private fun dump(view: View, depth: Int, out: StringBuilder) {
        out.append("  ".repeat(depth)).append(view.javaClass.simpleName)
        if (view.id != View.NO_ID) {
            // getResourceEntryName throws for an id with no resource entry, such as one made in
            // code; the raw number is printed instead.
            out.append(" #").append(runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.id.toString()))
        }
        if (view.visibility != View.VISIBLE) out.append(if (view.visibility == View.GONE) " (gone)" else " (invisible)")
        // Each line holds two spaces of indent per depth, the class name, the #entry, gone or
        // invisible if not visible, and any text in quotes.
        if (view is TextView && view.text.isNotEmpty()) out.append(" \"").append(view.text).append('"')
        out.append('\n')
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1, out)
    }
}
