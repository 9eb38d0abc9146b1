/*
 * Shows a settings screen with a fixed list of permission rows. Each row has a button whose text
 * and enabled state say whether that permission is already in effect, and tapping it opens the
 * matching system settings page. initView sets up the list with BRV and dispatches on each
 * PermissionBean's label list, both when binding and when clicking. A single entry such as
 * "notice" or "float" names a special permission with its own PermissionsTools check. Any other
 * label list goes to a generic check. getDefaultPermission supplies the rows once, when the view
 * is set up.
 */
package com.ry.setting.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.Manifest
import android.os.Bundle
import com.obreren.common.base.BusinessActivity
import com.obreren.common.extend.hide
import com.obreren.common.tools.PermissionsTools
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.ry.setting.R
import com.ry.setting.data.PermissionBean
import com.ry.setting.databinding.ActivityAppPermissionBinding
import com.ry.setting.databinding.ItemPermissionBinding

/**
 * The router opens this screen by this exact path string, so any navigation call must use the same
 * text.
 */
@Route(path = "/setting/activity/app_permission")
class AppPermissionActivity : BusinessActivity<ActivityAppPermissionBinding>(R.string.setting_system_permission) {

    /**
     * Nothing is loaded here; all rows come from getDefaultPermission, and the only click handling
     * is wired inside initView.
     */
    override fun initData(savedInstanceState: Bundle?) {}

    override fun initListener() {}

    override fun initView() {
        // Rows are separated by 1 dp dividers, with includeVisible off so none are drawn at the
        // list's outer edges.
        binding.recyclerView.linear().divider {
            includeVisible = false
            setDivider(1, true)
        }.setup {
            addType<PermissionBean>(R.layout.item_permission)
            onBind {
                // If the item view has no ItemPermissionBinding, binding stops here instead of
                // failing.
                val binding = getBindingOrNull<ItemPermissionBinding>() ?: return@onBind
                val info = _data as? PermissionBean ?: return@onBind
                binding.tvTitle.text = info.title
                binding.tvDesc.text = info.desc
                // The branches are tested top to bottom, and each special branch needs exactly one
                // label. For example, ["float"] reaches the overlay check. The two-entry location
                // label fails every size == 1 test and falls to else, as does a single real
                // permission name such as CAMERA.
                when {
                    info.label.isNotEmpty() &&
                            info.label.size == 1 &&
                            info.label[0] == "energy_saving" -> {
                        // The energy-saving row gets no button at all: it is disabled and hidden,
                        // so the click handler below needs no branch for it.
                        binding.btnSet.text = getString(R.string.permission_already_set)
                        binding.btnSet.isEnabled = false
                        binding.btnSet.hide()
                    }
                    info.label.isNotEmpty()&&
                            info.label.size == 1 &&
                            info.label[0] == "notice" -> {
                        // If notifications are on, the button is greyed out as already set;
                        // otherwise it stays enabled so the user can jump to notification
                        // settings.
                        if (PermissionsTools.isNotificationEnabled(itemView.context)){
                            binding.btnSet.text = getString(R.string.permission_already_set)
                            binding.btnSet.isEnabled = false
                        }else{
                            binding.btnSet.text = getString(R.string.permission_quick_set)
                            binding.btnSet.isEnabled = true
                        }
                    }
                    info.label.isNotEmpty()&&
                            info.label.size == 1 &&
                            info.label[0] == "install" -> {
                        // The install row asks whether this app may install packages. The same
                        // set/quick-set pattern applies.
                        if (PermissionsTools.isCanInstall(itemView.context)) {
                            binding.btnSet.text = getString(R.string.permission_already_set)
                            binding.btnSet.isEnabled = false
                        } else {
                            binding.btnSet.text = getString(R.string.permission_quick_set)
                            binding.btnSet.isEnabled = true
                        }
                    }
                    info.label.isNotEmpty()&&
                            info.label.size == 1 &&
                            info.label[0] == "float" -> {
                        // The result of openDrawOverlays is used only as a yes/no answer to
                        // whether overlay drawing is allowed.
                        if (PermissionsTools.openDrawOverlays(itemView.context)) {
                            binding.btnSet.text = getString(R.string.permission_already_set)
                            binding.btnSet.isEnabled = false
                        } else {
                            binding.btnSet.text = getString(R.string.permission_quick_set)
                            binding.btnSet.isEnabled = true
                        }
                    }
                    info.label.isNotEmpty()&&
                            info.label.size == 1 &&
                            info.label[0] == "white_list" -> {
                        // The white_list row uses isOpenWhiteList to decide the button state,
                        // which pairs with the battery-optimization screen opened on click.
                        if (PermissionsTools.isOpenWhiteList(itemView.context)) {
                            binding.btnSet.text = getString(R.string.permission_already_set)
                            binding.btnSet.isEnabled = false
                        } else {
                            binding.btnSet.text = getString(R.string.permission_quick_set)
                            binding.btnSet.isEnabled = true
                        }
                    }
                    info.label.isNotEmpty()&&
                            info.label.size == 1 &&
                            info.label[0] == "background" -> {
                        // "background" has no status check, so its button always shows quick set
                        // and stays enabled.
                        binding.btnSet.text = getString(R.string.permission_quick_set)
                        binding.btnSet.isEnabled = true
                    }
                    else -> {
                        // The whole label list goes to isGrantedPermission, so for a two-entry row
                        // the single button reflects both permissions together.
                        if (PermissionsTools.isGrantedPermission(itemView.context, info.label)) {
                            binding.btnSet.text = getString(R.string.permission_already_set)
                            binding.btnSet.isEnabled = false
                        } else {
                            binding.btnSet.text = getString(R.string.permission_quick_set)
                            binding.btnSet.isEnabled = true
                        }
                    }
                }
            }
            // Clicks dispatch on the same single-label rules as binding. Nothing here rebinds the
            // row, so the button text only changes the next time the row is bound.
            onClick(R.id.btnSet){
                val info = _data as? PermissionBean ?: return@onClick
               when{
                   info.label.isNotEmpty()&&
                           info.label.size == 1 &&
                           info.label[0] == "notice"-> {
                       // Opens the notification settings page for "notice".
                       PermissionsTools.intentNoticeSystemSet(this@AppPermissionActivity)
                   }
                   info.label.isNotEmpty()&&
                           info.label.size == 1 &&
                           info.label[0] == "install"-> {
                       // Opens the page for allowing installs from unknown sources, used for
                       // "install".
                       PermissionsTools.startManageAppSourcesActivity(this@AppPermissionActivity)
                   }
                   info.label.isNotEmpty()&&
                           info.label.size == 1 &&
                           info.label[0] == "float"-> {
                       // Opens the overlay permission page, used for "float".
                       PermissionsTools.startOverlayPermissionActivity(this@AppPermissionActivity)
                   }
                   info.label.isNotEmpty()&&
                           info.label.size == 1 &&
                           info.label[0] == "white_list"-> {
                       // Opens the request to ignore battery optimizations, used for "white_list".
                       PermissionsTools.startIgnoreBatteryOptimizationsActivity(this@AppPermissionActivity)
                   }
                   info.label.isNotEmpty()&&
                           info.label.size == 1 &&
                           info.label[0] == "auto_start"-> {
                       // "auto_start" has its own click target, goSetting, separate from the
                       // generic fallback.
                       PermissionsTools.goSetting(this@AppPermissionActivity)
                   }
                   else -> {
                       // All other rows land here, including location, storage, camera, microphone
                       // and phone, which opens the general system settings page.
                       PermissionsTools.intentSystemSet(this@AppPermissionActivity)
                   }
               }



            }
        }.models = getDefaultPermission()
    }

    /**
     * Builds the ten rows in the order they are shown on screen, so reordering the adds reorders
     * the list. Each bean is filled inside apply and then added by run.
     */
    private fun getDefaultPermission(): MutableList<PermissionBean> {
        val list = mutableListOf<PermissionBean>()
        PermissionBean().apply {
            this.title = getString(R.string.permission_notopen_powersaving_title)
            this.desc = getString(R.string.permission_notopen_powersaving_desc)
            // This label matches the first bind branch only, so this row shows text but never a
            // visible button.
            this.label = mutableListOf("energy_saving")
        }.run { list.add(this) }

        PermissionBean().apply {
            this.title = getString(R.string.permission_location_title)
            this.desc = getString(R.string.permission_location_desc)
            // Fine and coarse location share one row, so the button only counts as set once both
            // are granted.
            this.label = mutableListOf(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION)
        }.run { list.add(this) }

        PermissionBean().apply {
            this.title = getString(R.string.permission_notice_title)
            this.desc = getString(R.string.permission_notice_desc)
            this.label = mutableListOf("notice")
        }.run { list.add(this) }

        PermissionBean().apply {
            this.title = getString(R.string.permission_float_title)
            this.desc = getString(R.string.permission_float_desc)
            this.label = mutableListOf("float")
        }.run { list.add(this) }

        PermissionBean().apply {
            this.title = getString(R.string.permission_whitelist_title)
            this.desc = getString(R.string.permission_whitelist_desc)
            this.label = mutableListOf("white_list")
        }.run { list.add(this) }

        PermissionBean().apply {
            this.title = getString(R.string.permission_storage_title)
            this.desc = getString(R.string.permission_storage_desc)
            // Write and read storage are checked together in one row, in the same way as location.
            this.label = mutableListOf(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
        }.run { list.add(this) }

        PermissionBean().apply {
            this.title = getString(R.string.permission_camera_title)
            this.desc = getString(R.string.permission_camera_desc)
            // A single real permission name still reaches the generic else branches, because no
            // special label matches it.
            this.label = mutableListOf(Manifest.permission.CAMERA)
        }.run { list.add(this) }

        PermissionBean().apply {
            this.title = getString(R.string.permission_record_title)
            this.desc = getString(R.string.permission_record_desc)
            this.label = mutableListOf(Manifest.permission.RECORD_AUDIO)
        }.run { list.add(this) }

        PermissionBean().apply {
            this.title = getString(R.string.permission_phone_title)
            this.desc = getString(R.string.permission_phone_desc)
            this.label = mutableListOf(Manifest.permission.READ_PHONE_STATE)
        }.run { list.add(this) }

        PermissionBean().apply {
            this.title = getString(R.string.permission_install_title)
            this.desc = getString(R.string.permission_install_desc)
            // "install" ties this row to the install-permission check on bind and to the
            // unknown-sources page on click.
            this.label = mutableListOf("install")
        }.run { list.add(this) }

        return list
    }
}
