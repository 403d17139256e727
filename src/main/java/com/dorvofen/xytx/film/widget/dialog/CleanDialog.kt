/*
 * Shows a small non-cancelable loading dialog that clears the app's caches as soon as its view
 * exists, then closes itself. Callers chain setCompleteCallback and setFragmentManager, then call
 * showSafely. onViewCreated sizes the window and calls performCompleteClearCache. Its IO coroutine
 * clears the disk caches, waits two seconds and returns to the main thread. There onClearComplete
 * runs the callback, shows a toast and dismisses the dialog.
 */
package com.dorvofen.xytx.film.widget.dialog

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebStorage
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.json.ApiClient
import com.bumptech.glide.Glide
import com.dorvofen.xytx.film.databinding.DialogLoadingBinding
import com.dorvofen.xytx.film.player.VideoCacheManager
import com.dorvofen.xytx.film.widget.CacheManager
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import org.dradanix.ioliya.base.ext.showToast

class CleanDialog(
    private val context: Context
) : DialogFragment() {

    private var binding: DialogLoadingBinding? = null

    /**
     * Non-null view of binding, which throws NullPointerException if read before onCreateView or
     * after onDestroyView.
     */
    private val Binding get() = binding!!

    private var fragmentManager: FragmentManager? = null

    private var completeCallback: ((CleanDialog) -> Unit)? = null

    /**
     * 清理完成回调：通知调用者、提示并关闭 Dialog
     */
    private fun onClearComplete(dialog: CleanDialog) {
        dialog.completeCallback?.let { it(dialog) }
        showToast(dialog.context, "清理完毕!")
        // This runs after a two-second delay, when the host may already have saved its state, and
        // a plain dismiss would throw then; state loss is therefore allowed.
        dialog.dismissAllowingStateLoss()
    }

    /**
     * 设置完成回调
     */
    fun setCompleteCallback(callback: (CleanDialog) -> Unit): CleanDialog {
        this.completeCallback = callback
        return this
    }

    /**
     * 完全清理应用缓存
     *
     * @param context 上下文
     * @param client OkHttpClient 实例（由调用者传入）
     */
    fun performCompleteClearCache(
        context: Context,
        client: OkHttpClient?,
        view: WebView?,
        onComplete: (() -> Unit)?
    ) {
        // WebView 缓存
        view?.clearCache(true)
        // Clears Web storage for all origins regardless of the WebView argument, so it still runs
        // when view is null.
        WebStorage.getInstance().deleteAllData()

        // Glide 内存缓存
        Glide.get(context).clearMemory()

        // 协程处理磁盘缓存
        CoroutineScope(Dispatchers.IO).launch {
            // Glide 磁盘缓存
            try {
                // Glide needs disk clearing on a background thread and memory clearing on the main
                // thread, so the two calls sit on either side of this coroutine.
                Glide.get(context).clearDiskCache()
            } catch (e: Exception) {
                // Each store has its own try, so a failure in one still lets the later ones run.
                e.printStackTrace()
            }

            // OkHttp 磁盘缓存
            try {
                client?.cache?.evictAll()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // 自定义缓存管理器
            try {
                VideoCacheManager.INSTANCE.clearCache(context)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            CacheManager.clearCache(context)

            // 等待2秒
            delay(TimeUnit.SECONDS.toMillis(2))

            // 切换到主线程调用回调
            withContext(Dispatchers.Main) {
                // Runs on the main thread about 2000 ms after the last clear returns, so the
                // callback may touch views.
                onComplete?.invoke()
            }
        }
    }

    /**
     * 安全显示 Dialog
     */
    fun showSafely() {
        val manager = fragmentManager
        if (manager == null) {
            // error throws IllegalStateException, so setFragmentManager must be called before
            // showing.
            error("CleanDialog: FragmentManager 未设置")
        }
        // Skipping when already added avoids adding the fragment twice, and skipping once state is
        // saved avoids the exception show would raise; in both cases the dialog is simply not
        // shown.
        if (isAdded || manager.isStateSaved) {
            return
        }
        show(manager, "CleanDialog")
    }

    /**
     * 设置 FragmentManager（链式调用）
     */
    fun setFragmentManager(manager: FragmentManager): CleanDialog {
        this.fragmentManager = manager
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogLoadingBinding.inflate(inflater)
        return Binding.root
    }

    override fun onDestroyView() {
        // 清理资源，防止内存泄漏
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 背景透明
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView.setPadding(0, 0, 0, 0)
            // 宽高固定为 100dp
            attributes = attributes.apply {
                // 以DP计算
                width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100f, Resources.getSystem().displayMetrics).toInt()
                // Both sides are 100 dp converted with the system display metrics, e.g. 300 px at
                // density 3.0.
                height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100f, Resources.getSystem().displayMetrics).toInt()
                gravity = Gravity.CENTER
            }
            setDimAmount(0.4f)
        }
        // Runs on each view creation, with ApiClient's OkHttpClient and no WebView; this inside
        // the plain lambda is the dialog itself.
        performCompleteClearCache(context, ApiClient.create().getOkHttpClient(), null) {
            // Ui 操作在内部切换回主线程
            onClearComplete(this)
        }
    }
}
