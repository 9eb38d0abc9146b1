package com.ry.main.ui.activity

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.webkit.JavascriptInterface
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.obreren.common.base.MviActivity
import com.obreren.common.data.PayMethodType
import com.obreren.common.data.entity.LocalMediaEntity
import com.obreren.common.data.entity.MediaUploadEntity
import com.obreren.common.data.entity.PayOrderRsp
import com.obreren.common.extend.attrAsResId
import com.obreren.common.tools.PermissionsTools
import com.obreren.common.tools.resultMedia
import com.obreren.common.tools.toastShort
import com.obreren.mvi.tools.logD
import com.ry.main.R
import com.ry.main.databinding.ActivityWebX5Binding
import com.ry.main.ui.intent.WebIntent
import com.ry.main.ui.vm.WebViewModel
import com.ry.pay.PayCallback
import com.ry.pay.PayHelper
import com.ry.umeng.poster.PosterShareBoardDialog
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * X5 内核的 H5 页面，JS 接口名 "Android"
 */
@SuppressLint("JavascriptInterface")
@Route(path = "/main/activity/x5web")
class X5WebActivity : MviActivity<ActivityWebX5Binding, WebViewModel, WebIntent>(WebViewModel::class.java, 0, false) {

    private var mUrl = ""
    private var mTitle = ""

    /** 当前支付的 JS 回调方法名 */
    private var mPayCallJSMethodName = ""

    /** 当前页面是否与入口页同 host（入口页本身可信） */
    @Volatile
    private var mTrustedPage = true

    private fun isSameHost(url: String?): Boolean {
        val host = url?.let { Uri.parse(it).host } ?: return false
        return host.equals(Uri.parse(mUrl).host, ignoreCase = true)
    }

    val mPayHelper: PayHelper by lazy(X5WebActivityMPayHelper2)

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        val url = intent.getStringExtra("url")
        if (url.isNullOrBlank()) {
            toastShort(R.string.h5_url_error)
            finish()
            return
        }
        try {
            mUrl = appendQueryParams(url)
        } catch (e: RuntimeException) {
            toastShort(R.string.h5_url_error)
            finish()
            return
        }
        mTitle = intent.getStringExtra("title") ?: ""
    }

    private fun appendQueryParams(url: String): String {
        val uriBuilder: Uri.Builder = Uri.parse(url).buildUpon()
        appendQueryParam(url, uriBuilder, "token", viewModel.token)
        appendQueryParam(url, uriBuilder, "dev", "and")
        appendQueryParam(url, uriBuilder, "versionCode", "1")
        return uriBuilder.build().toString()
    }

    private fun appendQueryParam(url: String, builder: Uri.Builder, key: String, value: String) {
        if (!url.contains("?$key") && !url.contains("&$key")) {
            builder.appendQueryParameter(key, value)
        }
    }

    override fun onSubscribe() {
        intentCallback {
            when (it) {
                is WebIntent.UploadSuccess -> {
                    callH5JS(
                        it.callJSMethodName,
                        JSONObject().put("url", it.avatarUrl).put("width", it.width)
                            .put("height", it.height)
                            .toString()
                    )
                }
                is WebIntent.ShowShareBoard -> {
                    PosterShareBoardDialog(
                        this@X5WebActivity, it.data.invitePoster, it.data.inviteLink
                    ).showPopupWindow()
                }
                is WebIntent.MultiUploadSuccess -> {
                    callH5JS(it.callJSMethodName, Gson().toJson(it.mediaList))
                }
            }
        }
    }

    override fun initView() {
        initToolbar()
        initWebView()
    }

    override fun initListener() {
        mPayHelper.setPayCallback(object : PayCallback {
            override fun paySuccess() {
                showMessage(getString(com.obreren.commonres.R.string.recharge_success))
                callPayResult(0)
            }

            override fun payCancel() {
                showMessage(getString(com.obreren.commonres.R.string.recharge_cancel))
                callPayResult(-2)
            }

            override fun payFail(msg: String?) {
                showMessage(msg ?: getString(com.obreren.commonres.R.string.recharge_failed))
                callPayResult(-1)
            }
        })
    }

    /** 支付结果回给 H5：0 成功，-1 失败，-2 取消 */
    private fun callPayResult(code: Int) {
        if (mPayCallJSMethodName.isNotEmpty()) {
            callH5JS(mPayCallJSMethodName, JSONObject().put("code", code).toString())
        }
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
        }
        binding.toolbarTitle.text = mTitle
        binding.toolbar.setNavigationIcon(com.obreren.commonres.R.attr.titleBar_left_icon.attrAsResId(mContext))
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }

    private fun initWebView() {
        val webView = binding.webView
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            defaultTextEncodingName = "utf-8"
            mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                binding.progressBar.progress = newProgress
            }
        }
        webView.webViewClient = object : WebViewClient() {

            override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                    view.loadUrl(if (isSameHost(url)) appendQueryParams(url) else url)
                    return true
                }
                return super.shouldOverrideUrlLoading(view, url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                mTrustedPage = isSameHost(url)
                binding.progressBar.progress = 0
                binding.progressBar.show()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding.progressBar.hide()
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                handler?.cancel()
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                clearWebCache()
            }
        }
        webView.addJavascriptInterface(WebJavaScripInterface(), "Android")
        webView.loadUrl(mUrl)
    }

    override fun setToolbarTitle(title: String) {
        binding.toolbarTitle.text = title
    }

    fun clearWebCache() {
        deleteDatabase("webview.db")
        deleteDatabase("webviewCache.db")
        binding.webView.apply {
            clearCache(true)
            clearHistory()
            clearFormData()
        }
    }

    /** 跳转原生页面，参数都作为字符串传入 */
    fun jumpNativeActivity(routPath: String, params: HashMap<String, String>) {
        val postcard = ARouter.getInstance().build(routPath)
        params.forEach { (key, value) -> postcard.withString(key, value) }
        postcard.navigation(this)
    }

    /** 用 H5 下的单调起支付 */
    fun nativePay(paymentMethod: Int, paySign: PayOrderRsp, callJSMethodName: String) {
        mPayCallJSMethodName = callJSMethodName
        if (paymentMethod == PayMethodType.ALiPay.no) {
            mPayHelper.toALiPay(this, paySign.orderStr)
        } else if (paymentMethod == PayMethodType.WechatPay.no) {
            // 微信支付在IO线程调起
            lifecycleScope.launch(Dispatchers.IO) {
                X5WebActivityNativePay21(this@X5WebActivity, paySign).invoke()
            }
        }
    }

    /** 拍照（type 1）或从相册选择，压缩后上传，回调上传后的媒体列表 */
    fun openGallery(useType: String, type: Int, crop: Boolean, isSelectVideo: Boolean, count: Int, callJSMethodName: String) {
        val mimeType = if (isSelectVideo) SelectMimeType.ofAll() else SelectMimeType.ofImage()
        PermissionsTools.getPermissions(this, PermissionsTools.storageCameraPermission.asList(), {
            val onResult = { list: MutableList<LocalMediaEntity> ->
                viewModel.multiCompressUpload(this, list, useType, callJSMethodName)
            }
            if (type == 1) {
                PictureSelector.create(this)
                    .openCamera(mimeType)
                    .isCameraAroundState(true)
                    .setOutputCameraDir(applicationContext.cacheDir.absolutePath)
                    .setRecordVideoMaxSecond(60)
                    .resultMedia(this, onResult = onResult, onError = X5WebActivityTakePhotoUpload12(this))
            } else {
                PictureSelector.create(this)
                    .openGallery(mimeType)
                    .setOutputCameraDir(applicationContext.cacheDir.absolutePath)
                    .setSelectionMode(if (count <= 1) SelectModeConfig.SINGLE else SelectModeConfig.MULTIPLE)
                    .setMaxVideoSelectNum(1)
                    .setMaxSelectNum(count)
                    .setRecordVideoMaxSecond(60)
                    .setFilterVideoMaxSecond(60)
                    .isDisplayCamera(type == 0)
                    .isGif(false)
                    .resultMedia(this, isCrop = crop, onResult = onResult, onError = X5WebActivityTakePhotoUpload12(this))
            }
        })
    }

    /** 拍照并上传 */
    fun takePhotoUpload(useType: String, callJSMethodName: String) {
        PermissionsTools.getPermissions(this, PermissionsTools.storageCameraPermission.asList(), {
            PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .isCameraAroundState(true)
                .setOutputCameraDir(applicationContext.cacheDir.absolutePath)
                .resultMedia(
                    this,
                    onResult = X5WebActivityTakePhotoUpload11(this, useType, callJSMethodName),
                    onError = X5WebActivityTakePhotoUpload12(this)
                )
        })
    }

    /** 选一段视频秀视频（5～15秒）并上传 */
    fun uploadVideoShow(callJSMethodName: String) {
        PermissionsTools.getPermissions(this, PermissionsTools.storageCameraPermission.asList(), {
            PictureSelector.create(this)
                .openGallery(SelectMimeType.ofVideo())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setMaxVideoSelectNum(1)
                .isDisplayCamera(false)
                .resultMedia(
                    this,
                    onResult = UploadVideoShowDurationCheck(this, callJSMethodName),
                    onError = UploadVideoShowErrorHandler(this)
                )
        })
    }

    fun callH5JS(jsMethodName: String, jsonData: Any) {
        lifecycleScope.launch(Dispatchers.Main) {
            X5WebActivityCallH5JS1(jsMethodName, jsonData, this@X5WebActivity).invoke()
        }
    }

    inner class WebJavaScripInterface {

        @JavascriptInterface
        fun setTitle(title: String) {
            logD("-----------------JS setTitle")
            lifecycleScope.launch(Dispatchers.Main) {
                X5WebActivityWebJavaScripInterfaceSetTitle1(this@X5WebActivity, title).invoke()
            }
        }

        @JavascriptInterface
        fun clearCache() {
            logD("-----------------JS clearCache")
            lifecycleScope.launch(Dispatchers.Main) {
                X5WebActivityWebJavaScripInterfaceClearCache1(this@X5WebActivity).invoke()
            }
        }

        @JavascriptInterface
        fun jumpNativeActivity(routPath: String, params: String) {
            logD("-----------------JS jumpNativeActivity routPath: $routPath")
            if (!mTrustedPage) return
            lifecycleScope.launch(Dispatchers.Main) {
                X5WebActivityWebJavaScripInterfaceJumpNativeActivity1(params, this@X5WebActivity, routPath).invoke()
            }
        }

        @JavascriptInterface
        fun nativePay(paymentMethod: Int, params: String, callJSMethodName: String) {
            logD("-----------------JS nativePay paymentMethod: $paymentMethod")
            if (!mTrustedPage) return
            lifecycleScope.launch(Dispatchers.Main) {
                X5WebActivityWebJavaScripInterfaceNativePay1(params, this@X5WebActivity, paymentMethod, callJSMethodName).invoke()
            }
        }

        @JavascriptInterface
        fun openGallery(useType: String, type: Int, crop: Boolean, isSelectVideo: Boolean, count: Int, callJSMethodName: String) {
            logD("-----------------JS openGallery")
            if (!mTrustedPage) return
            lifecycleScope.launch(Dispatchers.Main) {
                X5WebActivityWebJavaScripInterfaceOpenGallery1(
                    this@X5WebActivity, useType, type, crop, isSelectVideo, count, callJSMethodName
                ).invoke()
            }
        }

        @JavascriptInterface
        fun takePhotoUpload(useType: String, callJSMethodName: String) {
            logD("-----------------JS takePhotoUpload userType: $useType")
            if (!mTrustedPage) return
            lifecycleScope.launch(Dispatchers.Main) {
                X5WebActivityWebJavaScripInterfaceTakePhotoUpload1(this@X5WebActivity, useType, callJSMethodName).invoke()
            }
        }

        @JavascriptInterface
        fun uploadVideoShow(callJSMethodName: String) {
            logD("-----------------JS uploadVideoShow")
            if (!mTrustedPage) return
            lifecycleScope.launch(Dispatchers.Main) {
                X5WebActivityWebJavaScripInterfaceUploadVideoShow1(this@X5WebActivity, callJSMethodName).invoke()
            }
        }

        /** 重新上传（上传失败后 H5 带回的媒体列表） */
        @JavascriptInterface
        fun retryUploadMultiMedia(mediaListJson: String, useType: String, callJSMethodName: String) {
            logD("-----------------JS retryUploadMultiMedia")
            if (!mTrustedPage) return
            val mediaList: List<MediaUploadEntity?>? = try {
                Gson().fromJson(mediaListJson, X5WebActivityWebJavaScripInterfaceRetryUploadMultiMediaMediaList1().type)
            } catch (e: Exception) {
                null
            }
            if (!mediaList.isNullOrEmpty()) {
                viewModel.multiUpload(mediaList.filterNotNull(), useType, callJSMethodName)
            }
        }

        @JavascriptInterface
        fun sharePoster() {
            logD("-----------------JS sharePoster")
            viewModel.shareInfo()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mPayHelper.onDestroy()
        binding.webView.apply {
            removeJavascriptInterface("Android")
            destroy()
        }
    }
}
