/*
 * Shows a web page in a WebView that fills the content container under a toolbar, for a URL and an
 * optional title passed as intent extras, and lets the page's script call native code. initData
 * builds the start URL with token, dev and versionCode query parameters. initView then creates the
 * WebView, sets its clients, loads that URL and registers the script bridge under the name
 * Android. Bridge calls switch to the main thread through the view model's scope, and photo and
 * gallery requests are ignored unless the current page has the start URL's host. Upload and share
 * results arrive as intents in onSubscribe, and callH5JS passes them on to the page.
 */
package com.ry.main.ui.activity

import android.annotation.SuppressLint
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.viewModelScope

import com.alibaba.android.arouter.facade.annotation.Route
import com.obreren.common.base.MviActivity
import com.obreren.common.extend.asString
import com.obreren.common.extend.attrAsResId
import com.obreren.common.tools.PermissionsTools
import com.obreren.common.tools.resultMedia
import com.obreren.common.tools.toastShort
import com.obreren.mvi.tools.logD
import com.google.gson.Gson
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.ry.main.R
import com.ry.main.databinding.ActivityWebBinding
import com.ry.main.ui.intent.WebIntent
import com.ry.main.ui.vm.WebViewModel
import com.ry.umeng.poster.PosterShareBoardDialog

import java.lang.reflect.Method

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * Suppresses the lint warning about the script interface that addJavascriptInterface registers in
 * initWebView.
 */
@SuppressLint("JavascriptInterface")
@Route(path = "/main/activity/web")
class WebActivity : MviActivity<ActivityWebBinding, WebViewModel, WebIntent>(WebViewModel::class.java, 0, false) {

    /**
     * Null until initWebView runs and again after onDestroy, so every use is null-checked.
     */
    internal var mWebView: WebView? = null
    /**
     * Start URL with its query parameters added, and the reference host for isSameHost; it stays
     * empty until initData succeeds.
     */
    private var mUrl = ""

    /** 当前页面是否与入口页同 host（入口页本身可信） */
    @Volatile
    private var mTrustedPage = true

    /**
     * Returns false for a null URL or one without a host, and compares hosts ignoring case.
     * Scheme, port and path are ignored, so an http link and an https link to the same host both
     * match.
     */
    private fun isSameHost(url: String?): Boolean {
        val host = url?.let { Uri.parse(it).host } ?: return false
        return host.equals(Uri.parse(mUrl).host, ignoreCase = true)
    }


    /**
     * Any failure to get a usable start URL shows the error toast and finishes the screen before
     * the title is set.
     */
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        val url = intent.getStringExtra("url")
        if (url.isNullOrBlank()) {
            toastShort(R.string.h5_url_error)
            finish()
            return
        } else {
            // A RuntimeException thrown while the URL is built ends the screen the same way a
            // blank URL does.
            try {
                mUrl = appendQueryParams(url)
            } catch (e: RuntimeException) {
                toastShort(R.string.h5_url_error)
                finish()
                return
            }
        }
        intent.getStringExtra("title")?.also {
            setToolbarTitle(it)
        }
    }

    private fun appendQueryParams(url: String): String {
        val uriBuilder: Uri.Builder = Uri.parse(url)
            .buildUpon()
        appendQueryParam(
            url,
            uriBuilder,
            "token",
            viewModel.token
        )
        appendQueryParam(
            url,
            uriBuilder,
            "dev",
            "and"
        )
        appendQueryParam(
            url,
            uriBuilder,
            "versionCode",
            "1"
        )
        return uriBuilder.build().toString()
    }

    private fun appendQueryParam(
        url: String,
        builder: Uri.Builder,
        key: String,
        value: String
    ) {
        // This is a plain substring test on the original string, so a longer name with the same
        // prefix, such as "?tokenId=5", also counts as present and stops token from being added.
        if (!url.contains("?$key") && !url.contains("&$key")) {
            builder.appendQueryParameter(key, value)
        }
    }

    override fun onSubscribe() {
        intentCallback {
            when (it) {
                is WebIntent.UploadSuccess -> {
                    // The page gets a JSON object with url, width and height, sent to the script
                    // function named by the upload request.
                    callH5JS(
                        it.callJSMethodName,
                        JSONObject().put("url", it.avatarUrl).put("width", it.width)
                            .put("height", it.height)
                            .toString()
                    )
                }
                is WebIntent.ShowShareBoard -> {
                    PosterShareBoardDialog(
                        this@WebActivity, it.data.invitePoster, it.data.inviteLink
                    ).showPopupWindow()
                }
                is WebIntent.MultiUploadSuccess -> {
                    // The whole media list is serialized to a JSON array for the page's callback.
                    callH5JS(
                        it.callJSMethodName,
                        Gson().toJson(it.mediaList)
                    )
                }
            }
        }
    }

    override fun initView() {
        initToolbar()
        initWebView()
    }


    override fun initListener() {

    }

    override fun loadData() {

    }

    /**
     * The built-in title is hidden so that the custom toolbarTitle text shows instead. The
     * navigation arrow comes from a theme attribute and sends the click to the back dispatcher.
     */
    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayShowTitleEnabled(false)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        if (titleRes != 0) binding.toolbarTitle.text = asString(this.titleRes, mContext)
        binding.toolbar.setNavigationIcon(
            attrAsResId(
                com.obreren.commonres.R.attr.titleBar_left_icon, mContext
            )
        )
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }

    private fun initWebView() {
        // Debugging is first turned off for all WebViews; the reflective call below turns it back
        // on only for debuggable builds, and if that call throws, debugging stays off.
        WebView.setWebContentsDebuggingEnabled(false)
        mWebView = WebView(this)
        // Both -1 values are MATCH_PARENT, so the WebView fills the container.
        binding.contentContainer.addView(mWebView, ViewGroup.LayoutParams(-1, -1))
        mWebView?.let {
            it.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            it.settings.apply {
                javaScriptEnabled = true
                //适当的放开更多权限
                domStorageEnabled = true
                defaultTextEncodingName = "utf-8"
                // An https page can't load http subresources.
                mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            }

            //可调试的版本启用调试
            try {
                val clazz: Class<*> = Class.forName("android.webkit.WebView")
                val method: Method = clazz.getMethod(
                    "setWebContentsDebuggingEnabled", *arrayOf<Class<*>>(
                        java.lang.Boolean.TYPE
                    )
                )
                method.let { method1 ->
                    method1.isAccessible = true
                    method1.invoke(null, applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0)
                }
            } catch (ignored: Exception) {
            }
            //处理加载进度
            it.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    binding.progressBar.setProgress(newProgress)
                }
            }

            //处理页面加载情况
            it.webViewClient = object : WebViewClient() {

                // This WebView loads http and https links itself. Same-host links get the query
                // parameters added again, while links to other hosts load unchanged and carry no
                // token. Other schemes get the default handling.
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest
                ): Boolean {
                    val url = request.url.toString()
                    if (url.startsWith("http://") ||
                        url.startsWith("https://")
                    ) {
                        view.loadUrl(if (isSameHost(url)) appendQueryParams(url) else url)
                        return true
                    }
                    return super.shouldOverrideUrlLoading(view, request)
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    // Each new page resets the trust flag. After a move to another host it is
                    // false, so photo and gallery bridge calls do nothing until a same-host page
                    // starts.
                    mTrustedPage = isSameHost(url)
                    binding.progressBar.setProgress(0)
                    binding.progressBar.show()
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    binding.progressBar.hide()
                }

                override fun onReceivedSslError(
                    view: WebView?, handler: SslErrorHandler?, error: SslError?
                ) {
                    // Every SSL error cancels the load, so a page with a certificate problem never
                    // shows.
                    handler?.cancel()
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    super.onReceivedError(view, request, error)
                    // Any resource error, a failed subresource included, wipes the cache, history
                    // and form data.
                    clearWebCache()
                }
            }
            it.loadUrl(mUrl)
            it.addJavascriptInterface(
                WebJavaScripInterface(),
                "Android"
            )
        }
    }

    override fun setToolbarTitle(title: String) {
        binding.toolbarTitle.text = title
    }

    /**
     * Deletes the two named app databases, then clears the WebView's cache including disk files,
     * its back history and its form data. It is called from onReceivedError and from the bridge.
     */
    fun clearWebCache() {
        deleteDatabase(
            "webview.db"
        )
        deleteDatabase(
            "webviewCache.db"
        )
        mWebView?.let {
            it.clearCache(true)
            it.clearHistory()
            it.clearFormData()
        }
    }

    /**
     * The block passed to getPermissions opens the image camera with its output in the cache
     * directory, and UploadResultCallback takes the result along with useType and the callback
     * name.
     */
    fun takePhotoUpload(useType: String, callJSMethodName: String) {
        PermissionsTools.getPermissions(
            this, PermissionsTools.storageCameraPermission.asList(), {
                PictureSelector.create(this)
                    .openCamera(SelectMimeType.ofImage())
                    .isCameraAroundState(true)
                    .setOutputCameraDir(
                        applicationContext.cacheDir.absolutePath
                    ).resultMedia(
                        this,
                        onResult = UploadResultCallback(this, useType, callJSMethodName)
                    )
            })
    }

    /**
     * Picking video widens the type to all media. Permission, selection limits and the result are
     * left to OpenGalleryAction.
     */
    fun openGallery(type: Int, isSingle: Boolean, isSelectVideo: Boolean, count: Int, callJSMethodName: String) {
        val mimeType =
            if (isSelectVideo) SelectMimeType.ofAll() else SelectMimeType.ofImage()

        val pictureSelector = PictureSelector.create(this)

        // 使用 PermissionsTools 获取权限
        PermissionsTools.getPermissions(this, PermissionsTools.storageCameraPermission.asList(),
            OpenGalleryAction(
                type, pictureSelector, mimeType, this, isSingle, count, callJSMethodName
            )
        )
    }

    /**
     * Runs CallH5JSTask on the main thread, so callers on any thread can use it.
     */
    fun callH5JS(jsMethodName: String, jsonData: String) {
        viewModel.viewModelScope.launch(Dispatchers.Main,
            block = { CallH5JSTask(jsMethodName, jsonData, this@WebActivity).run() })
    }


    /**
     * Page script reaches these methods through the name Android. They run on a WebView thread
     * rather than the main thread, so UI work is launched on Dispatchers.Main.
     */
    inner class WebJavaScripInterface {

        @JavascriptInterface
        fun setTitle(title: String) {
            logD("-----------------JS setTitle")
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                setToolbarTitle(title)
            }
        }

        @JavascriptInterface
        fun clearCache() {
            logD("-----------------JS clearCache")
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                clearWebCache()
            }
        }

        @JavascriptInterface
        fun takePhotoUpload(useType: String, callJSMethodName: String) {
            logD("-----------------JS takePhotoUpload userType: $useType")
            // A page from another host gets no callback at all, because the call just returns.
            if (!mTrustedPage) return
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                this@WebActivity.takePhotoUpload(useType, callJSMethodName)
            }
        }

        @JavascriptInterface
        fun openGallery(type: Int, isSingle: Boolean, isSelectVideo: Boolean, count: Int, callJSMethodName: String) {
            logD("-----------------JS openGallery")
            if (!mTrustedPage) return
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                this@WebActivity.openGallery(type, isSingle, isSelectVideo, count, callJSMethodName)
            }
        }


        @JavascriptInterface
        fun sharePoster() {
            logD("-----------------JS sharePoster")
            // Calls the view model directly without switching threads.
            viewModel.shareInfo()
        }
    }

    /**
     * Removes the bridge before destroying the WebView. Clearing the field afterwards makes later
     * null-checked calls skip the destroyed view.
     */
    override fun onDestroy() {
        super.onDestroy()
        mWebView?.apply {
            removeJavascriptInterface("Android")
            destroy()
            mWebView = null
        }
    }
}
