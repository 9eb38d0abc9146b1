/*
 * Drives the shared wheel pickers inside a Robolectric activity. Each test builds a picker through
 * its builder and shows it. The submit helper then takes the dialog Robolectric saw last, lets the
 * test turn its wheels directly, and taps the dialog's submit button, so the builder's listener
 * records what it is handed. The options test checks the linked indices and that the dialog
 * closes; the time test checks the date rebuilt from the wheels.
 */
package com.obreren.mvi.widget

import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.obreren.mvi.R
import com.obreren.mvi.widget.pickerview.builder.OptionsPickerBuilder
import com.obreren.mvi.widget.pickerview.builder.TimePickerBuilder
import com.obreren.mvi.widget.pickerview.listener.OnTimeSelectListener
import com.obreren.mvi.widget.wheelview.view.WheelView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class PickerTest {
    /**
     * The theme is set on the created activity before setup() runs onCreate, since the picker
     * dialogs inflate AppCompat widgets against this activity later.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar) }
        .setup().get()

    /**
     * Must run after show(). The dialog it acts on is the one Robolectric recorded last, and the
     * `!!` fails the test if that dialog has no submit button.
     */
    private fun submit(select: (android.app.Dialog) -> Unit) {
        val dialog = ShadowDialog.getLatestDialog()
        select(dialog)
        dialog.findViewById<Button>(R.id.btnSubmit)!!.performClick()
    }

    @Test
    fun optionsPickerReturnsLinkedIndices() {
        var picked: Triple<Int, Int, Int>? = null
        // The listener's fourth argument, the clicked view, is ignored; only the three wheel
        // indices are kept.
        val picker = OptionsPickerBuilder(activity) { o1, o2, o3, _ -> picked = Triple(o1, o2, o3) }
            .setItemVisibleCount(5)
            .build<String>()
        // Only two levels are given, so the third index stays 0. Wheel 1 at index 2 is "c", whose
        // second-level list is "c1","c2", so index 1 is "c2", giving Triple(2, 1, 0). The first
        // wheel is set before the second.
        picker.setPicker(listOf("a", "b", "c"), listOf(listOf("a1"), listOf("b1"), listOf("c1", "c2")))
        picker.show()
        submit {
            it.findViewById<WheelView>(R.id.options1)!!.currentItem = 2
            it.findViewById<WheelView>(R.id.options2)!!.currentItem = 1
        }
        assertEquals(Triple(2, 1, 0), picked)
        assertFalse(picker.isShowing)
    }

    @Test
    fun timePickerReturnsSelectedDate() {
        var picked: Date? = null
        val start = Calendar.getInstance().apply { set(2000, 0, 1) }
        val end = Calendar.getInstance().apply { set(2030, 11, 31) }
        // Calendar months are zero-based: 0 is January, 11 is December and 4 is May. set(y, m, d)
        // keeps the current time of day.
        val date = Calendar.getInstance().apply { set(2010, 4, 15) }
        val picker = TimePickerBuilder(activity, OnTimeSelectListener { d, _ -> picked = d })
            .setRangDate(start, end)
            .setDate(date)
            .build()
        picker.show()
        // The year wheel starts at the range start, 2000, so item 20 is 2020. Month and day keep
        // the set date, and the result reads 2020, month index 4, day 15.
        submit { it.findViewById<WheelView>(R.id.year)!!.currentItem = 20 }
        val result = Calendar.getInstance().apply { time = picked!! }
        assertEquals(listOf(2020, 4, 15), listOf(result[Calendar.YEAR], result[Calendar.MONTH], result[Calendar.DAY_OF_MONTH]))
    }
}
