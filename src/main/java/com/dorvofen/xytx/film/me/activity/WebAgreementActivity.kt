/*
 * Shows one of two agreement pages in a WebView, chosen by the int extra "app_agreement". A value
 * of 1 loads the privacy page and 2 the user agreement, each with its own title; any other value
 * leaves the page blank and sets no title. configWebView runs first so that its settings and
 * clients apply to the first load. The chrome client drives the progress bar, and the view client
 * swaps a failed main-frame load for an inline error page and hands links that do not start with
 * "http" to other apps. Back presses step through WebView history before falling through to normal
 * back handling.
 */
package com.dorvofen.xytx.film.me.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import com.dorvofen.xytx.film.databinding.ActivityWebAgreementBinding
import com.dorvofen.xytx.film.me.vm.OtherShareVM
import dagger.hilt.android.AndroidEntryPoint
import org.dradanix.ioliya.base.core.BaseActivity

@AndroidEntryPoint
class WebAgreementActivity : Hilt_WebAgreementActivity<OtherShareVM, ActivityWebAgreementBinding>() {
    val viewModel: OtherShareVM by viewModels<OtherShareVM>()
    override fun provideViewModel() = viewModel
    override fun onContextAttached() {
        super.onContextAttached()
        needTitleBar = true
    }
    override fun initView(savedInstanceState: Bundle?) {
        configWebView()
        val type = intent.getIntExtra("app_agreement",0)
        when(type) {
            1 -> {
                titleTx = "隐私协议"
                binding.webView.loadUrl("https://www.docs.example/privacy/app/policy.html")
            }
            2 -> {
                titleTx = "用户协议"
                binding.webView.loadUrl("https://www.docs.example/privacy/app/service.html")
            }
            else -> {}
        }
        // Tied to this activity's lifecycle, so the callback is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack()
                } else {
                    // The callback is disabled before the back press is dispatched again;
                    // otherwise the dispatcher would call this same callback again instead of the
                    // default back action.
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        })
    }



    /** 页面加载失败时：显示一个内置错误页 */
    private fun showErrorPage(view: WebView, failingUrl: String, errorCode: Int) {
        // 转义 URL，防止其内容注入到页面脚本中
        val safeUrl = TextUtils.htmlEncode(failingUrl.replace("\\", "\\\\").replace("'", "\\'"))
        // The button reloads failingUrl by assigning location.href. safeUrl was escaped first for
        // the single-quoted script string and then HTML-encoded for the attribute. For example,
        // a'b becomes a\'b and then a\&#39;b, which the browser decodes back to a\'b inside the
        // script.
        val html = """
        <!DOCTYPE html>
        <html>
        <head>
            <meta charset="utf-8">
            <meta name="viewport" content="width=device-width, initial-scale=1.0">
            <style>
                body {
                    margin: 0;
                    height: 100vh;
                    display: flex;
                    flex-direction: column;
                    align-items: center;
                    justify-content: center;
                    font-family: sans-serif;
                    color: #666;
                    background: #f5f5f5;
                }
                .icon { font-size: 64px; margin-bottom: 16px; }
                .msg  { font-size: 16px; margin-bottom: 24px; }
                button {
                    padding: 10px 32px;
                    font-size: 16px;
                    color: #fff;
                    background: #3399ff;
                    border: none;
                    border-radius: 4px;
                }
            </style>
        </head>
        <body>
            <div class="icon">😕</div>
            <div class="msg">页面加载失败，请检查网络后重试</div>
            <button onclick="location.href='${safeUrl}'">重新加载</button>
        </body>
        </html>
    """.trimIndent()

        // The page is loaded as inline data with no base URL, so the absolute failingUrl in the
        // button is what leads back to the original page.
        view.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
    }

    override fun initData() {

    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configWebView() {
        val webSettings: WebSettings = binding.webView.settings
        binding.webView.setHorizontalScrollBarEnabled(false)//水平不显示 false
        binding.webView.setVerticalScrollBarEnabled(false) //垂直不显示
        binding.webView.requestFocus()

        // 启用 JavaScript
        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        // 设置缓存模式
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        // 设置是否启用 DOM 存储
        webSettings.domStorageEnabled = false
        // 设置是否允许文件访问
        webSettings.allowFileAccess = false
        // 设置是否支持缩放
        webSettings.setBuiltInZoomControls(true)
        webSettings.setSupportZoom(true)
        // 设置是否允许加载图片
        webSettings.loadsImagesAutomatically = true
        // 设置 WebView 的默认编码
        webSettings.defaultTextEncodingName = "utf-8"
        // 设置 WebView 的自动播放
        webSettings.mediaPlaybackRequiresUserGesture = false
        webSettings.useWideViewPort = true  // 适配大屏幕
        webSettings.loadWithOverviewMode = true  // 自适应内容宽度
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                binding.progressBar.setProgressCompat(newProgress, true)
                // At 100 the bar fades out over 300 ms, is set to GONE, and gets its alpha back,
                // so a later load can show it again at full opacity.
                if (newProgress >= 100) {
                    binding.progressBar
                        .animate()
                        .alpha(0f)
                        .setDuration(300)
                        .withEndAction {
                            binding.progressBar.visibility = View.GONE
                            binding.progressBar.alpha = 1f // 恢复 alpha，供下次使用
                        }
                        .start()
                } else {
                    // A new load that reports below 100 makes the bar visible again after an
                    // earlier fade has hidden it.
                    if (binding.progressBar.visibility != View.VISIBLE) {
                        binding.progressBar.visibility = View.VISIBLE
                        binding.progressBar.alpha = 1f
                    }
                }
            }
        }
        //这一步配置你的webView的webViewClient
        binding.webView.webViewClient = object : WebViewClient() {
            // 新版回调
            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                super.onReceivedError(view, request, error)
                // 只处理主资源（即主 HTML 文档加载失败）
                if (request.isForMainFrame) {
                    val errorCode = error.errorCode
                    showErrorPage(view, request.url.toString(), errorCode)
                }
            }
            // 旧版回调（已废弃）
            @Deprecated("Deprecated in Java")
            override fun onReceivedError(
                view: WebView,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                super.onReceivedError(view, errorCode, description, failingUrl)
            }
            /**
             * 在 shouldOverrideUrlLoading 中处理非 HTTP 协议
             */
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val url = request.url.toString()
                return when {
                    // The check is case-sensitive and matches both http and https. Any other
                    // scheme, such as mailto or tel, is sent to ACTION_VIEW.
                    url.startsWith("http") -> false  // 正常加载 HTTP(S) 页面
                    else -> {
                        try {
                            // If no app can handle the URL, the exception is swallowed.
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                        } catch (e: Exception) {
                            // 静默处理，不显示错误提示
                        }
                        // Returns true whether or not another app took the URL, so the WebView
                        // never tries to load a non-http scheme itself.
                        true
                    }
                }
            }
        }
        // 禁止 HTTPS 页面加载 HTTP 混合内容
        try {
            // If the setter throws, the stack trace is printed and setup carries on with the
            // default mixed-content mode.
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        } catch (ex: Throwable) {
            ex.printStackTrace()
        }
    }

    override fun onDestroy() {
        // Frees the WebView's resources when the activity ends; the view must not be used after
        // this call.
        binding.webView.destroy()
        super.onDestroy()
    }
}
