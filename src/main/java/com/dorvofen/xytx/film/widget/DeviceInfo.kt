/*
 * Collects device identifiers and descriptive names into the mutable fields of a singleton and
 * packages them as a DeviceInfoEntity. uniqueCode() is the main path: it checks OAID support,
 * waits up to two seconds for the OAID callback, reads the Android ID, GUID and canvas
 * fingerprint, and turns each failure into an empty string. It then picks the first usable value
 * as uniqueCode, fills in the name fields and returns an entity. buildEntity() only reads the
 * cached fields, so it shows empty strings until uniqueCode() has run. fetchOaid and fetchBoxId
 * wrap callback-based SDK calls as suspending functions.
 */
package com.dorvofen.xytx.film.widget

import android.content.Context
import android.os.Build
import app.di.AppGlobals
import app.util2.Logger
import com.github.gzuliyujiang.oaid.DeviceID
import com.github.gzuliyujiang.oaid.DeviceIdentifier
import com.github.gzuliyujiang.oaid.IGetter
import com.hjq.device.compat.DeviceBrand
import com.hjq.device.compat.DeviceMarketName
import com.hjq.device.compat.DeviceOs
import com.dorvofen.xytx.film.bean.DeviceInfoEntity
import com.ishumei.smantifraud.SmAntiFraud
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/**
 * 设备信息采集器。
 *
 * 各项信息通过同步/异步方式采集，并缓存到对应字段。
 */
object DeviceInfo {
    /** 采集后的推荐 equipmentId */
    var uniqueCode: String = ""

    /** 设备市场名称 */
    var marketName: String = ""

    /** 品牌名 */
    var brandName: String = ""

    /** 系统名称 */
    var osName: String = ""

    /** 广告标识符（OAID） */
    var oaid: String = ""

    /** Android ID */
    var androidId: String = ""

    /** 设备型号 */
    var model: String = ""

    /** 设备制造商 */
    var manufacturer: String = ""

    /** 盒子ID */
    var boxId: String = ""

    /** GUID */
    var guid: String = ""

    /** Canvas 指纹 */
    var canvasFingerprint: String = ""



    /**
     * 将各项信息组装为 [DeviceInfoEntity]。
     * equipmentId 取 androidId，为空时用 guid 兜底。
     */
    fun buildEntity(): DeviceInfoEntity {
        // Android ID comes before GUID here, while uniqueCode() puts a valid OAID first, so the
        // two methods can report different IDs. If both are empty the ID is "", and smDeviceId is
        // always "" from this method.
        val id = if (androidId.isNotEmpty()) androidId else guid
        return DeviceInfoEntity(
            uniqueCode = id,
            marketName = marketName,
            brandName = brandName,
            osName = osName,
            smDeviceId = "",
        )
    }

    /**
     * Each call overwrites every collected field. The return uses boxId as it currently stands,
     * because nothing in this method assigns it.
     */
    suspend fun uniqueCode(): DeviceInfoEntity {
        // If the support check throws, OAID counts as unsupported and fetchOaid is skipped
        // entirely.
        val supported = try {
            DeviceID.supportedOAID(AppGlobals.app.applicationContext)
        } catch (_: Throwable) {
            false
        }
        oaid = if (supported) {
            // After 2000 ms withTimeoutOrNull cancels the suspended fetchOaid and yields null, and
            // the elvis turns that into "". fetchOaid has already reduced invalid results to "".
            withTimeoutOrNull(2000) {
                try {
                    DeviceInfo.fetchOaid(AppGlobals.app.applicationContext)
                } catch (_: Throwable) {
                    ""
                }
            } ?: ""
        } else ""
        androidId = try {
            DeviceIdentifier.getAndroidID(AppGlobals.app.applicationContext)
        } catch (_: Throwable) {
            ""
        }
        guid = try {
            DeviceIdentifier.getGUID(AppGlobals.app.applicationContext)
        }  catch (_: Throwable) {
            ""
        }
        canvasFingerprint = try {
            DeviceIdentifier.getCanvasFingerprint()
        }  catch (_: Throwable) {
            ""
        }


        // OAID 无效（空/全0）时依次降级为 androidId、guid、canvasFingerprint
        uniqueCode = when {
            // An OAID of " 00-1 " is cleaned to "001", which has a non-zero digit, so it is
            // chosen. A blank OAID or one made only of zeros falls through to the next non-empty
            // source.
            oaid.isNonZeroId() -> oaid
            androidId.isNotEmpty() -> androidId
            guid.isNotEmpty() -> guid
            canvasFingerprint.isNotEmpty() -> canvasFingerprint
            else -> ""
        }

        // 读取设备基本信息
        marketName = DeviceMarketName.getMarketName(AppGlobals.app.applicationContext)
        // Brand and OS names come from the device-compat library and, unlike the identifiers
        // above, are not wrapped in try/catch.
        brandName = DeviceBrand.getBrandName()
        osName = DeviceOs.getOsName()
        model = Build.MODEL
        manufacturer = Build.MANUFACTURER

        // This must run after uniqueCode is chosen, because the selection reads the real oaid.
        // Afterwards an unavailable OAID is replaced by the fallback ID for the log and for later
        // readers.
        if(oaid == ""){
            oaid = uniqueCode
        }

        Logger.instance.error("DeviceInfo",
            "equipmentId:${uniqueCode}\ndeviceMarketName:${marketName}\nbrandName:${brandName}\nphoneOs:${osName}\nmodel:${model}\nmanufacturer:${manufacturer}\noaid:${oaid}\nandroidId:${androidId}\nboxId:${boxId}\nguid:${guid}\ncanvasFingerprint:${canvasFingerprint}"
        )

        return DeviceInfoEntity(
            uniqueCode = uniqueCode,
            marketName = marketName,
            brandName = brandName,
            osName = osName,
            smDeviceId = boxId,
        )

    }

    /**
     * 获取盒子ID（SMAntiFraud），通过服务端 ID 回调异步返回。
     */
     suspend fun fetchBoxId(context: Context): String {
        // The coroutine resumes with smid (null becomes "") on success, "" on error, or "" when
        // create fails. The isActive checks stop a second resume, and the resume overloads log
        // when a delivered value is dropped because of cancellation.
        return suspendCancellableCoroutine { cont ->
            SmAntiFraud.registerServerIdCallback(object : SmAntiFraud.IServerSmidCallback {
                override fun onError(code: Int) {
                    Logger.instance.error("SMInfo","SMInfo:${code}")
                    if (cont.isActive) {
                        cont.resume("") { cause, _, _ ->
                            Logger.instance.error("SMInfo","resumed then cancelled: ${cause.message}")
                        }
                    }
                }

                override fun onSuccess(smid: String?) {
                    Logger.instance.error("SMInfo","boxId:${smid}---------------------------")
                    if (cont.isActive) {
                        cont.resume(smid ?: "") { cause, _, _ ->
                            Logger.instance.error("SMInfo","resumed then cancelled: ${cause.message}")
                        }
                    }
                }
            })
            val smOption: SmAntiFraud.SmOption = SmAntiFraud.SmOption()
            smOption.setOrganization("YOUR_SHUMEI_ORGANIZATION") //初始化设置组织机构ID
            smOption.setAppId("default") //初始化设置的应用标识，区分应用类型
            smOption.setPublicKey("MIIDLzCCAhegAwIBAgIBMDANBgkqhkiG9w0BAQUFADAyMQswCQYDVQQGEwJDTjELMAkGA1UECwwCU00xFjAUBgNVBAMMDWUuaXNodW1laS5jb20wHhcNMjYxMDEyMDgzMDEzWhcNNDYxMDA3MDgzMDEzWjAyMQswCQYDVQQGEwJDTjELMAkGA1UECwwCU00xFjAUBgNVBAMMDWUuaXNodW1laS5jb20wggEiMA0GCSqGSIb3DQEBAQUAA4IBDwAwggEKAoIBAQCGpm7YCERgep6DZkQgmPVC0DlWNUgjIv/cQrXzfxw60gjK/zSAcnzVTWMpIT1Q+I+lJ9+MAaQxmz09ga0DTuui62djUqrhlQkhyIyvg9gOl0ykLDQ23vaVHYYDR/F4RjpT0uy3ndQJT1inlrHvXqnBBVMvz4AEtMhjsu9AblAqWs6tYi6h83NMZhdeyPYt/b2tTE8X2VUq2HTMpzlw+9dxXMFCkdaUvSfikMHntNDqUBo2KtfR/9tywXrMMQ7eoPg5jsXu7UbOX6XqCT2XS1ZBTUdo7nTkI9VeTOKD4H3Fa5yyuVE0MAfcpny8uD6xIQy1ZbCWumTiliCpALbEJhFVAgMBAAGjUDBOMB0GA1UdDgQWBBSzVL0XA07qe/6cwLVTvI+Mio5u9jAfBgNVHSMEGDAWgBSzVL0XA07qe/6cwLVTvI+Mio5u9jAMBgNVHRMEBTADAQH/MA0GCSqGSIb3DQEBBQUAA4IBAQBFdB0/9gN51OOrXuVeuGaMBgusoQ9DieTJRuHjdCZrFcqM6WpqmRykM1OFOdvCqI47KygTh4FqImgE+kqz7aq042yw0//RzW5oos1chz6XVs5eztqRVqJOSPYBwtomt+9GODsLxkKW2rZebanKsCiAsMeLKFR4ub31L/Keq7R49j1Ec7t4Ow+V5q2fB3P1Z80ocvRxcEwFoz5L+OU84b8QhqDoBw1hPe8TSNIhL/+kPhf2IVtW/uqC+/4NxT3pHKSPhxsY9Pc2c08cIs34LrZ+e0AffK9zqmCzsTccO6bFRIfHPjlq9vEvtiKWoaY1wmieQx8v/IDplFuHpURLyLIz")


            // If create returns true, the coroutine stays suspended until a callback fires. There
            // is no timeout here, so callers need to bound the wait themselves.
            val sm: Boolean = SmAntiFraud.create(context, smOption)
            Logger.instance.error("SMInfo","SM:${sm}")
            if (!sm) {
                if (cont.isActive) {
                    cont.resume("")
                }
            }
            // Cancellation does no cleanup, and the callback stays registered. Later callbacks
            // find isActive false and do nothing.
            cont.invokeOnCancellation { }
        }
    }

    /**
     * 挂起获取 OAID，通过 [IGetter] 回调。
     */
    private suspend fun fetchOaid(context: Context): String {
        // A synchronous throw from getOAID and the error callback both resume with "", so the
        // caller sees only a valid ID or "".
        return suspendCancellableCoroutine { cont ->
            try {
                DeviceID.getOAID(context, object : IGetter {
                    override fun onOAIDGetComplete(result: String) {
                        Logger.instance.error("DeviceInfo", "onOAIDGetComplete:${result}")
                        // An empty result, or one made only of zeros, hyphens and spaces, becomes
                        // "".
                        val oaidStr = if (result.isNonZeroId()) result else ""
                        if (cont.isActive) {
                            cont.resume(oaidStr)
                        }
                    }

                    override fun onOAIDGetError(error: Exception?) {
                        Logger.instance.error("DeviceInfo", "onOAIDGetError:${error?.message}")
                        if (cont.isActive) {
                            cont.resume("")
                        }
                    }
                })

            } catch (e: Exception) {
                Logger.instance.error("DeviceInfo", "getOAID throw: ${e.message}")
                if (cont.isActive) {
                    cont.resume("")
                }
            }
            cont.invokeOnCancellation { }
        }
    }

    /**
     * 校验 ID：非空且去掉 "-" 与空格后不全为 0
     */
    private fun String?.isNonZeroId(): Boolean {
        // A null or whitespace-only receiver is rejected before cleaning. The later isEmpty check
        // catches input made only of hyphens, such as "--".
        if (this.isNullOrBlank()) return false
        val clean = this.replace("-", "").replace(" ", "").trim()
        if (clean.isEmpty()) return false
        // 全0视为无效
        return clean.any { it != '0' }
    }

}
