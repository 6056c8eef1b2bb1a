package com.taptap.sdk.components

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taptap.sdk.components.androidx.R
import com.taptap.sdk.components.androidx.adapter.core.LayoutViewModel
import com.taptap.sdk.components.androidx.adapter.core.SameModel
import com.taptap.sdk.components.androidx.adapter.core.ViewModel
import com.taptap.sdk.components.androidx.adapter.core.ViewModelAdapter
import com.taptap.sdk.components.androidx.dialog.AbstractDelegate
import com.taptap.sdk.components.androidx.dialog.CommonDialog
import com.taptap.sdk.components.androidx.dialog.CommonDialogFragment
import com.taptap.sdk.components.androidx.extension.loadImageWithGradientOverlay
import com.taptap.sdk.components.androidx.popupwindow.CommonPopupWindow
import com.taptap.sdk.components.androidx.widgets.RoundedImageView
import com.taptap.sdk.kit.internal.callback.ExposureCallback
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowGradientDrawable
import org.robolectric.shadow.api.Shadow

@RunWith(RobolectricTestRunner::class)
class ComponentsUiTest {
    /**
     * JUnit makes a new instance for every test, so each test gets its own activity and an empty
     * events list.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val events = ArrayList<Any?>()

    /**
     * Work posted to the main looper, such as the transactions behind show() and hide(), only runs
     * when the looper is idled.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun dialogFragmentShowsItsDelegatesViewBoundWithTheExtras() {
        // The delegate records the view it bound and then its teardown, so the test can check that
        // binding happened once and destruction came last.
        val delegate = object : AbstractDelegate() {
            override fun onCreateView(inflater: LayoutInflater): View = TextView(inflater.context)
            override fun onBindHolder(dialog: CommonDialog, holder: CommonDialog.ViewHolder, extras: Bundle) {
                (holder.containerView as TextView).text = extras.getString("title")
                events.add(holder.containerView)
            }
            override fun onViewDestroyed() { events.add("destroyed") }
        }
        val fragment = CommonDialogFragment.Builder(activity.supportFragmentManager)
            .setDelegate(delegate).putExtras("title", "Hello").setCancelable(true).build()
        fragment.show()
        idle()
        // single() fails if onBindHolder ran more than once or not at all.
        val view = events.single() as TextView
        assertEquals("Hello", view.text)
        assertTrue(fragment.dialog!!.isShowing && view.isAttachedToWindow)
        // onViewDestroyed is only heard after the hide is idled.
        fragment.hide()
        idle()
        assertEquals("destroyed", events.last())
    }

    @Test
    fun dialogFragmentShownWhenTheActivityIsRecreatedIsDropped() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        CommonDialogFragment.Builder(controller.get().supportFragmentManager).setDelegate(object : AbstractDelegate() {
            override fun onCreateView(inflater: LayoutInflater): View = TextView(inflater.context)
            override fun onBindHolder(dialog: CommonDialog, holder: CommonDialog.ViewHolder, extras: Bundle) {}
        }).build().show()
        idle()
        // Recreation saves and restores fragment state, so an empty list means the dialog fragment
        // was not brought back.
        controller.recreate()
        idle()
        assertEquals(emptyList<Any>(), controller.get().supportFragmentManager.fragments)
    }

    @Test
    fun popupWindowShowsItsDelegatesView() {
        // The view needs an id so that holder.setText can find it inside the popup's content.
        val text = TextView(activity).apply { id = View.generateViewId() }
        val popup = CommonPopupWindow.Builder(activity).setWidth(200).setDelegate(object :
            com.taptap.sdk.components.androidx.popupwindow.AbstractDelegate() {
            override fun onCreateView(inflater: LayoutInflater): View = FrameLayout(inflater.context).apply { addView(text) }
            override fun onBindHolder(holder: CommonPopupWindow.ViewHolder) { holder.setText(text.id, "menu") }
        }).build()
        // No idle is needed, because the popup is showing as soon as showAtLocation returns.
        popup.showAtLocation(activity.window.decorView, Gravity.CENTER, 0, 0)
        assertSame(text.parent, popup.contentView)
        assertEquals("menu", text.text.toString())
        assertEquals(200, popup.width)
        assertTrue(popup.isShowing)
    }

    @Test
    fun roundedImageViewReadsItsAttributes() {
        // Pixel units avoid density scaling, so 8px and 3px come back as exactly 8 and 3.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.cornerRadius, "8px")
            .addAttribute(R.attr.borderWidth, "3px")
            .addAttribute(R.attr.borderColor, "#FF0000")
            .build()
        // Stroke width and colour have no public getters on GradientDrawable, so they are read
        // from its shadow.
        val border = RoundedImageView(activity, attrs).background as GradientDrawable
        val shadow = Shadow.extract<ShadowGradientDrawable>(border)
        assertEquals(8f, border.cornerRadius)
        assertEquals(3, shadow.strokeWidth)
        assertEquals(Color.RED, shadow.strokeColor)
    }

    /**
     * Native graphics mode makes draw() rasterise real pixels that the test can sample.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun roundedImageViewClipsWithTheRadiusAndCornersSetAfterLayout() {
        // The view is laid out by hand to 40x40 with no parent, so draw() has bounds.
        val view = RoundedImageView(activity).apply { setImageDrawable(ColorDrawable(Color.RED)); layout(0, 0, 40, 40) }
        // Each call draws into a fresh bitmap, so the pixel reflects the current radius and corner
        // type.
        fun pixel(x: Int, y: Int) = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }.getPixel(x, y)
        // A radius of 20 on a 40x40 view gives a circle: the corner pixel (0,39) is clipped and
        // the centre stays red.
        view.setCornerRadius(20f)
        assertEquals(listOf(Color.TRANSPARENT, Color.RED), listOf(pixel(0, 39), pixel(20, 20)))
        // With only the top corners rounded, (0,0) is clipped and the bottom-left pixel is painted
        // again, without a new layout.
        view.setCornerType(RoundedImageView.TOP)
        assertEquals(listOf(Color.TRANSPARENT, Color.RED), listOf(pixel(0, 0), pixel(0, 39)))
    }

    @Test
    fun imageIsLoadedWithAGradientOverlay() {
        // A real 8x8 PNG in the cache lets the loader read from a file URI with no network.
        val file = File(activity.cacheDir, "cover.png")
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val imageView = ImageView(activity)
        activity.setContentView(imageView)
        imageView.loadImageWithGradientOverlay(File(file.path).toURI().toString(), Color.BLACK)
        // Loading finishes off the main thread and posts back, so the test polls for up to 10 s
        // and idles the looper each time.
        val deadline = System.currentTimeMillis() + 10_000
        while (imageView.drawable !is LayerDrawable && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(10)
        }
        val layers = imageView.drawable as LayerDrawable
        // The gradient overlay is the upper layer, at index 1, above the image.
        assertEquals(2, layers.numberOfLayers)
        assertTrue(layers.getDrawable(1) is GradientDrawable)
    }

    /**
     * uniqueId follows name, and data-class equality lets the events list be compared with
     * Row("first").
     */
    data class Row(val name: String) : SameModel {
        override var uniqueId: String = name
    }

    @Test
    fun adapterShowsTheRowsAndRunsTheirBindAndExposureBlocks() {
        val rows = listOf("first", "second").map { name ->
            LayoutViewModel<Row>(android.R.layout.simple_list_item_1, object : ExposureCallback {
                override fun onExposure() { events.add("callback $name") }
            }).apply {
                model = Row(name)
                // The view is looked up once per holder, and the bind block reuses that reference.
                onCreateViewHolder {
                    val text = itemView.findViewById<TextView>(android.R.id.text1)
                    onBindViewHolder { text.text = (it.model as Row).name }
                }
                // Each item view carries its ViewModel under the adapter_item tag.
                onExposure { events.add((itemView.getTag(R.id.adapter_item) as ViewModel<*>).model) }
            }
        }
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list)
        list.adapter = ViewModelAdapter().apply { submitList(rows) }
        idle()
        assertEquals(listOf("first", "second"), (0..1).map { (list.getChildAt(it) as TextView).text.toString() })
        // For each row, the callback passed to the constructor runs before the onExposure block,
        // and rows run in list order.
        assertEquals(listOf("callback first", Row("first"), "callback second", Row("second")), events)
    }
}
