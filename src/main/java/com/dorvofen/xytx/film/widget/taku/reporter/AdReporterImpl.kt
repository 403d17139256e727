/*
 * Turns ad SDK callbacks into fire-and-forget report requests. report passes the lowercase type
 * and event names to send. send drops the event when no network is available. Otherwise it builds
 * a flat parameter map from the ATAdInfo, app globals and device info, then launches a coroutine
 * that collects the repository flow through ReportCollector. Failures inside that coroutine,
 * including business errors thrown by the collector, are mapped through ErrorMapper and only
 * logged, so they do not interrupt the ad flow.
 */
package com.dorvofen.xytx.film.widget.taku.reporter

import app.di.AppGlobals
import app.di.DeviceInfo2
import app.error.ErrorMapper
import app.util2.Logger
import app.util2.MmkvStore
import app.util2.NetworkMonitor
import com.anythink.core.api.ATAdInfo
import com.dorvofen.xytx.film.StringIds
import com.dorvofen.xytx.film.me.repo.ReportRepo
import com.dorvofen.xytx.film.widget.DeviceInfo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.UnknownHostException

class AdReporterImpl(private val repo: ReportRepo) : AdReporter {

    /**
     * SupervisorJob keeps one failed report from cancelling other reports in this shared scope,
     * and Dispatchers.IO runs collection off the calling thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun report(
        adType: AdType, eventType: EventType, adInfo: ATAdInfo, scene: String
    ) {
        // The sealed types' name strings, such as "show" and "splash", are sent to the server;
        // Kotlin's object names like Show are not.
        send(eventType.name, adType.name, adInfo, scene)
    }

    /**
     * 构建上报参数
     */
    private fun buildParams(
        adBehavior: String, adType: String, adInfo: ATAdInfo, scene: String
    ): Map<String, Any> {

        // A null placementId becomes an empty string, and currency, showId and showCustomExt below
        // follow the same rule.
        val adCode = adInfo.placementId ?: ""
        val adSlotId = adInfo.networkPlacementId
        val adPlatform = adInfo.networkFirmId.toString()
        val adPlatformName = adInfo.networkName
        val groupId = adInfo.segmentId.toString()
        val groupPriority = adInfo.adsourceIndex.toString()
        val ecpm = adInfo.ecpm.toString()
        // cent appears only in the log below: an ecpm of "1.2345" times 100 is 123.45, and HALF_UP
        // at scale 0 gives "123". The map sends the unscaled ecpm string. A string BigDecimal
        // cannot parse throws NumberFormatException here, on the caller's thread and outside
        // runCatching.
        val cent = BigDecimal(ecpm).multiply(BigDecimal("100")).setScale(0, RoundingMode.HALF_UP).toString()
        val ecpmPrecision = adInfo.currency ?: ""
        val isHeaderBidding = adInfo.isHeaderBiddingAdsource.toString()
        val adRequestId = adInfo.showId ?: ""
        // Concatenating with "" yields the value's string form, so a null value would become
        // "null" rather than empty.
        val adSourceAdType = "" + adInfo.adSourceAdType
        val bidType = "" + adInfo.bidType
        val customExt = adInfo.showCustomExt ?: ""

        // The sub_channel_code resource is sent as userAttribution, while the map's subChannelCode
        // key uses a fixed literal instead.
        val subChannelCode = AppGlobals.app.getString(StringIds.sub_channel_code)

        val userInfo = AppGlobals.app.userInfo
        // When userInfo is null, userId becomes the string "null", not an empty value.
        val userId = userInfo?.userId.toString()


        // Dumps the SDK fields for debugging, and the ecpm shown is the rounded cent value, not
        // the value sent.
        Logger.instance.error(
            "submitAdInfo", "placementId" +":"+ adCode + "\n" +
                    "networkPlacementId"+":" + adSlotId + "\n" +
                    "networkId" +":"+ adPlatform + "\n" +
                    "networkName"+":" + adPlatformName + "\n" +
                    "groupId"+":" + groupId + "\n" +
                    "sourceIndex" + groupPriority + "\n" +
                    "ecpm"+":" + cent + "\n" +
                    "currency" +":"+ ecpmPrecision + "\n" +
                    "isHeaderBidding"+":" + isHeaderBidding + "\n" +
                    "showId" +":"+ adRequestId + "\n" +
                    "adType" +":"+ adType + "\n" +
                    "adSourceAdType"+":" + adSourceAdType + "\n" +
                    "bidType" +":"+ bidType + "\n" +
                    "channel" +":"+ subChannelCode + "\n" +
                    "customExt" +":"+ customExt

        )

        // A missing device id in MmkvStore falls back to an empty string, which is still sent as
        // shumengId.
        val smDeviceId = MmkvStore.getValue(DeviceInfo2.instance.deviceIdKey, "") ?: ""
        Logger.instance.error("AdReporter", "smDeviceId：$smDeviceId")

        // Keys do not mirror the local names: adSlotId carries placementId and adCode carries
        // networkPlacementId. versionCode, productCode, channelCode and subChannelCode are fixed
        // literals.
        return mapOf(
            "adBehavior" to adBehavior,
            "adType" to adType,
            "adSlotId" to adCode,
            "advertiser" to "taku",
            "adPlatform" to adPlatform,
            "ecpm" to ecpm,
            "updateTime" to System.currentTimeMillis(),
            "deviceBrand" to DeviceInfo.marketName,
            "deviceModel" to DeviceInfo.model,
            "deviceCode" to DeviceInfo.uniqueCode,
            "versionCode" to 101,
            "androidId" to DeviceInfo.androidId,
            "oaid" to DeviceInfo.oaid,
            "shumengId" to smDeviceId,
            "userId" to userId,
            "userAttribution" to subChannelCode, //用户归因
            "adScene" to scene,//广告场景
            "adCode" to adSlotId,
            "productCode" to "1002",
            "channelCode" to "21",
            "subChannelCode" to "21104"

        )
    }

    /**
     * 发送上报请求
     *
     * 使用 scope 启动协程，错误仅打印日志，不阻断广告流程。
     */
    private fun send(
        eventType: String, adType: String, adInfo: ATAdInfo, scene: String
    ) {
        Logger.instance.error(
            "send",
            "eventType:" + eventType + "---adType:" + adType + "---adInfo:" + adInfo.placementId + "--scene:" + scene
        )

        // Offline events are dropped, not queued. The no-network case is mapped like an unknown
        // host only so it can be logged, then send returns without building params or launching.
        if (!NetworkMonitor.isInternetAvailable()) {
            val rt = ErrorMapper.INSTANCE.toResponseThrowable(UnknownHostException())
            Logger.instance.error("send", "${rt.code}---${rt.errMsg}}")
            return
        }
        // Params are built before launch, so updateTime and device values reflect the moment of
        // the call.
        val params = buildParams(eventType, adType, adInfo, scene)
        // Each call starts an independent coroutine, and reports of different events are not
        // ordered.
        scope.launch {
            runCatching {
                // collect completes normally only while every emitted Result2 is Success.
                // ReportCollector throws on Error or Failure, which ends collection and lands in
                // onFailure.
                repo.reportAdEvent(params).flowOn(Dispatchers.IO).collect(ReportCollector(eventType))
            }.onFailure { e ->
                if (e is CancellationException) throw e
                // Cancellation is rethrown first so scope cancellation still stops the coroutine.
                // Every other throwable, ServerException included, is mapped and logged only.
                val rt = ErrorMapper.INSTANCE.toResponseThrowable(e)
                Logger.instance.error(
                    "AdReporter",
                    "report failed event=" + eventType + " code=" + rt.code + " msg=" + rt.errMsg
                )
            }
        }
    }
}
