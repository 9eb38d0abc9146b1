/*
 * Robolectric tests for the MVI base layer: hook order in BaseActivity, BaseFragment and
 * BaseDialogFragment, the GlobalDialogManager queue, MMKV-backed delegated properties, the
 * Cockroach uncaught-exception hook, and the shake-proof click listener. The three Kernel
 * subclasses only append each hook's name to `calls`, so the tests compare that list against the
 * expected sequence.
 */
package com.obreren.mvi

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import org.robolectric.RuntimeEnvironment
import com.obreren.mvi.application.exception.Cockroach
import com.obreren.mvi.base.BaseActivity
import com.obreren.mvi.base.BaseDialogFragment
import com.obreren.mvi.base.BaseFragment
import com.obreren.mvi.databinding.IncludePickerviewTopbarBinding
import com.obreren.mvi.databinding.LayoutBasepickerviewBinding
import com.obreren.mvi.global.dialog.GlobalDialogManager
import com.obreren.mvi.global.dialog.GlobalDialogType
import com.obreren.mvi.global.dialog.ShowPriority
import com.obreren.mvi.tools.RxClickTools.setOnShakeProofClickListener
import com.obreren.mvi.tools.mmkv.MMKVOwner
import com.obreren.mvi.tools.mmkv.mmkvBool
import com.obreren.mvi.tools.mmkv.mmkvLong
import com.obreren.mvi.tools.mmkv.mmkvString
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MviKernelTest {

    /**
     * The binding type argument names the layout the base inflates. The test then reaches its
     * views through `binding`.
     */
    class KernelActivity : BaseActivity<LayoutBasepickerviewBinding>() {
        val calls = mutableListOf<String>()
        override fun initData(savedInstanceState: Bundle?) { calls += "initData" }
        override fun initView() { calls += "initView" }
        override fun initListener() { calls += "initListener" }
        override fun loadData() { calls += "loadData" }
    }

    class KernelFragment : BaseFragment<IncludePickerviewTopbarBinding>() {
        val calls = mutableListOf<String>()
        override fun initData(savedInstanceState: Bundle?) { calls += "initData" }
        override fun initView() { calls += "initView" }
        override fun initListener() { calls += "initListener" }
        override fun lazyLoad() { calls += "lazyLoad" }
    }

    class KernelDialog : BaseDialogFragment<IncludePickerviewTopbarBinding>() {
        val calls = mutableListOf<String>()
        override fun initData(savedInstanceState: Bundle?) { calls += "initData" }
        override fun initView() { calls += "initView" }
        override fun initListener() { calls += "initListener" }
        override fun lazyLoad() { calls += "lazyLoad" }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun baseActivityInflatesItsBindingAndRunsTheTemplate() {
        val activity = Robolectric.buildActivity(KernelActivity::class.java).setup().get()
        // Identity checks show the binding's views are the ones in the inflated tree the activity
        // shows.
        assertTrue(activity.binding.contentContainer.parent === activity.binding.root)
        assertEquals(listOf("initData", "initView", "initListener", "loadData"), activity.calls)
    }

    @Test
    fun baseFragmentsInflateTheirBindingAndLoadOnce() {
        val host = Robolectric.buildActivity(KernelActivity::class.java).setup().get()
        val fragment = KernelFragment()
        val dialog = KernelDialog()
        // commitNow and showNow run synchronously, so both hosts are live before the idle.
        host.supportFragmentManager.beginTransaction().add(host.binding.contentContainer.id, fragment).commitNow()
        dialog.showNow(host.supportFragmentManager, "dialog")
        // After idling, lazyLoad appears exactly once at the end of each list.
        idle()
        for (calls in listOf(fragment.calls, dialog.calls)) {
            assertEquals(listOf("initData", "initView", "initListener", "lazyLoad"), calls)
        }
        assertTrue(fragment.view === fragment.binding.root)
        // The dialog's button holds the layout's submit string, showing the dialog binding was
        // inflated.
        assertEquals(host.getString(R.string.pickerview_submit), dialog.binding.btnSubmit.text.toString())
    }

    @Test
    fun globalDialogsShowOneAtATimeByPriority() {
        val shown = mutableListOf<GlobalDialogType>()
        val manager = GlobalDialogManager.instance
        // The manager is a shared singleton, so leftovers from other tests are cleared first.
        manager.clearDialog()
        // no screen in front (the app attaches each resumed screen)
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().let { manager.attachToWindow(it); manager.detachToWindow(it) }
        manager.setGlobalDialogCallback { _, type, _ -> shown += type }
        manager.showDialog(GlobalDialogType.SignBoard, ShowPriority.Normal, null)
        manager.showDialog(GlobalDialogType.Update, ShowPriority.High, "v2")
        // The repeated Update request is not queued twice; Update appears once in the final list.
        manager.showDialog(GlobalDialogType.Update, ShowPriority.High, "v2")
        assertTrue("nothing shows without a window", shown.isEmpty())

        val activity: Activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Attaching a window shows only the highest-priority queued dialog.
        manager.attachToWindow(activity)
        assertEquals("the high-priority popup first", listOf(GlobalDialogType.Update), shown)
        // Dismissing the shown dialog brings up the next queued one, here SignBoard.
        manager.dismissDialog(GlobalDialogType.Update)
        manager.dismissDialog(GlobalDialogType.SignBoard)
        assertEquals(listOf(GlobalDialogType.Update, GlobalDialogType.SignBoard), shown)
        // Detached so later tests start with no window attached.
        manager.detachToWindow(activity)
    }

    class Settings(id: String) : MMKVOwner {
        override val kv: MMKV = MMKV.mmkvWithID(id, MMKV.MULTI_PROCESS_MODE)
        /**
         * Reads return 7 until a value is written to the store.
         */
        var count by mmkvLong(7)
        var name by mmkvString("none")
        var enabled by mmkvBool(false)
    }

    @Test
    fun mmkvPropertiesKeepTheirValuesInTheStore() {
        // MMKV must be initialised before mmkvWithID can open a store.
        MMKV.initialize(RuntimeEnvironment.getApplication()) {}
        val first = Settings("kernel-test")
        assertEquals(7L, first.count)
        first.count = 42
        first.name = "ry"
        first.enabled = true
        // A new object on the same id reads the written values, so they live in the store, not the
        // object.
        val fresh = Settings("kernel-test")
        assertEquals(42L, fresh.count)
        assertEquals("ry", fresh.name)
        assertTrue(fresh.enabled)
        // A different store id is untouched and still yields the default.
        assertEquals("none", Settings("other-store").name)
    }

    @Test
    fun crashKeeperHandsUncaughtExceptionsToItsHandler() {
        val caught = mutableListOf<Throwable>()
        Cockroach.install { _, throwable -> caught += throwable }
        val worker = Thread { throw IllegalStateException("boom") }
        worker.start()
        // The uncaught handler runs on the worker before it ends, so after join the list is
        // complete.
        worker.join()
        assertEquals("boom", caught.single().message)
    }

    @Test
    fun shakeProofClickIgnoresRepeatedTaps() {
        val view = View(RuntimeEnvironment.getApplication())
        var clicks = 0
        // With a 200 ms interval, two back-to-back taps count once; after 250 ms, past the
        // interval, the next tap counts again.
        view.setOnShakeProofClickListener(200L) { clicks++ }
        view.performClick()
        view.performClick()
        assertEquals(1, clicks)
        Thread.sleep(250)
        view.performClick()
        assertEquals(2, clicks)
    }
}
