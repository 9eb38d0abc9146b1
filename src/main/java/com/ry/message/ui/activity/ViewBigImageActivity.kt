/*
 * Shows a full-screen pager of images, one per page. initData reads the source kind, the start
 * position and the image list from the intent into one of two lists and sets mTotalSize. initView
 * sets up the toolbar, builds a ViewPager2 adapter whose item count is mTotalSize, and jumps to
 * the start page. initListener keeps the "n/total" title in step with paging. The adapter chooses
 * which list to read from the resource value it is given, so it relies on initData having run
 * first.
 */
package com.ry.message.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.obreren.common.base.BusinessActivity
import com.obreren.common.data.ViewBigImageResource
import com.obreren.common.data.entity.DynamicMediaEntity
import com.obreren.common.tools.load
import com.gyf.immersionbar.ktx.statusBarHeight
import com.luck.picture.lib.photoview.PhotoView
import com.ry.message.R
import com.ry.message.databinding.ActivityViewBigImageBinding

@Route(path = "/message/activity/view_big_image")
class ViewBigImageActivity:BusinessActivity<ActivityViewBigImageBinding>() {

    /**
     * Zero-based index of the current page. The title shows it plus one, so position 2 of 5 reads
     * "3/5".
     */
    private var mPosition = 0
    private var mResource = ViewBigImageResource.Album.value
    private val mDynamicMediaList = ArrayList<DynamicMediaEntity>()
    private val mAlbumList = ArrayList<String>()
    /**
     * Stays 0 when the intent list is missing or empty, or when the resource matches neither kind.
     * In that case the pager has no pages.
     */
    private  var mTotalSize = 0
    override fun initData(savedInstanceState: Bundle?) {
        // When the intent has no resource value, the source is treated as an album of URL strings.
        mResource = intent.getIntExtra("resource", ViewBigImageResource.Album.value)
        mPosition = intent.getIntExtra("position", 0)
        if (mResource == ViewBigImageResource.Dynamic.value) {
            // On API 33 and later the typed overload is used, and older releases fall back to the
            // untyped one.
            val list = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableArrayListExtra("images", DynamicMediaEntity::class.java)
            } else {
                intent.getParcelableArrayListExtra<DynamicMediaEntity>("images")
            }
            // An early return leaves both lists empty and mTotalSize at 0.
            if (list.isNullOrEmpty()) return
            mDynamicMediaList.addAll(list)
            mTotalSize = mDynamicMediaList.size
        } else if (mResource == ViewBigImageResource.Album.value) {
            val list = intent.getStringArrayListExtra("images")
            if (list.isNullOrEmpty()) return
            mAlbumList.addAll(list)
            mTotalSize = mAlbumList.size
        }
    }

    override fun immersionBar() {
        // With full-screen layout the content sits under the status bar, so the toolbar is pushed
        // down by the status bar height.
        fullScreen()
        (binding.toolbar.layoutParams as ConstraintLayout.LayoutParams).apply {
            topMargin = statusBarHeight
        }
    }

    override fun initView() {
        //设置actionBar
        setSupportActionBar(binding.toolbar)
        // The action bar is set only so the title can be hidden and the up arrow shown. The
        // navigation listener below routes that arrow to the normal back behaviour.
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayShowTitleEnabled(false)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        binding.toolbar.setNavigationIcon(com.obreren.commonres.R.drawable.icon_return_shadow)
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.toolbarTitle.text = "${mPosition + 1}/$mTotalSize"
        binding.viewPager.adapter = ViewPagerAdapter(mResource)
        // Passing false jumps straight to the start page without animating through the earlier
        // pages.
        binding.viewPager.setCurrentItem(mPosition, false)
    }

    override fun initListener() {
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The current index is stored so that mPosition always matches the page on screen.
                mPosition = position
                binding.toolbarTitle.text = "${position + 1}/$mTotalSize"
            }
        })
    }

    /**
     * The resource is fixed when the adapter is built and picks which of the two lists each bind
     * reads from.
     */
    inner class ViewPagerAdapter(var resource: Int) :
        RecyclerView.Adapter<ViewPagerAdapter.ViewPagerHolder>() {

        inner class ViewPagerHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * Both views are looked up as nullable, and the safe calls below skip loading when a
             * view is missing.
             */
            var photoView: PhotoView? = itemView.findViewById(R.id.photoView)
            var progressBar: ProgressBar? = itemView.findViewById(R.id.progressBar)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewPagerHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_view_big_image, parent, false)
            return ViewPagerHolder(view)
        }

        /**
         * The count is read from the activity's mTotalSize, so it matches whichever list initData
         * filled.
         */
        override fun getItemCount() = mTotalSize

        override fun onBindViewHolder(holder: ViewPagerHolder, position: Int) {
            when (resource) {
                ViewBigImageResource.Dynamic.value -> {
                    val entity = mDynamicMediaList[position]
                    // An entry with a non-empty videoUrl loads that URL into the photo view.
                    // Otherwise the entry's imageUrl is loaded.
                    if(entity.videoUrl.isNullOrEmpty()){
                        holder.photoView?.load(holder.itemView.context,entity.imageUrl)
                    }else{
                        holder.photoView?.load(holder.itemView.context,entity.videoUrl!!)
                    }
                }
                // Album entries are plain URL strings indexed by position.
                ViewBigImageResource.Album.value -> {
                    holder.photoView?.load(holder.itemView.context, mAlbumList[position])
                }
            }
        }
    }
}
