/*
 * Drives a player screen: it fetches page HTML through PlayerRepo, gzips it with HtmlCompressor,
 * and sends the bytes back to the repo to get film details or a playing URL. The results are
 * published through read-only StateFlows for details, play URL, collection and recommendations.
 * visitWebpage feeds getFilmInfo, and visitPlayPage feeds getFilmPlayUrl. The other calls build a
 * parameter map and hand the repo result to launchForResult, whose callback writes the matching
 * flow.
 */
package com.dorvofen.xytx.film.player.vm

import androidx.lifecycle.viewModelScope
import app.util2.Logger
import com.dorvofen.xytx.film.bean.CategoryFilmEntity
import com.dorvofen.xytx.film.bean.FilmDetailsEntity
import com.dorvofen.xytx.film.bean.PlayUrlEntity
import com.dorvofen.xytx.film.bean.RefreshEntity
import com.dorvofen.xytx.film.player.repo.PlayerRepo
import com.dorvofen.xytx.film.widget.HtmlCompressor
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.dradanix.ioliya.base.core.BaseViewModel

@HiltViewModel
class PlayerVideoVM @Inject constructor(
	private val repo: PlayerRepo
) : BaseViewModel() {

	/**
	 * Stays null until the first getFilmInfo result arrives.
	 */
	private val filmDetailsFlow = MutableStateFlow<FilmDetailsEntity?>(null)

	/**
	 * 影片详情状态
	 */
	val filmDetailsState = filmDetailsFlow.asStateFlow()

	/**
	 * Starts as a default PlayUrlEntity and is reset to one at the start of each visitPlayPage.
	 */
	private val playUrlFlow = MutableStateFlow(PlayUrlEntity())

	/**
	 * 影片播放地址
	 */
	val playUrlState = playUrlFlow.asStateFlow()

	/**
	 * 影片收藏状态
	 */
	private val collectionFlow = MutableStateFlow<RefreshEntity<String>?>(null)
	val collectionState = collectionFlow.asStateFlow()

	/**
	 * Each value pairs the records with the time they arrived.
	 */
	private val recommendFlow = MutableStateFlow<RefreshEntity<List<CategoryFilmEntity>>?>(null)

	/**
	 * 推荐影片状态
	 */
	val recommendState = recommendFlow.asStateFlow()


	/**
	 * 访问网页
	 * @param [url] 网址地址
	 * @param [filmName] 影片名称
	 */
	fun visitWebpage(url: String, filmName: String, siteId: String) {
		// Runs on the IO dispatcher; on failure the error is only logged and no flow changes.
		viewModelScope.launch(Dispatchers.IO) {
			repo.visitWebpage(url).fold({ html ->
				val gzipHtml = HtmlCompressor.gzipCompress(html)
				// Passes the page URL along with the compressed HTML, so the repo receives both.
				getFilmInfo(url, gzipHtml, filmName, siteId)
			}, {
				it.printStackTrace()
				Logger.error("visitWebpage", "error:${it.message}")
			})
		}
	}

	/**
	 * 上报播放历史
	 * @param [userId] 用户ID
	 * @param [videoTitle] 片子名称
	 * @param [imgUrl] 图片地址
	 * @param [videoUrl] 播放地址
	 * @param [playPosition] 播放位置
	 * @param [playDuration] 播放时长
	 */
	fun reportWatchHistory(
		userId: String, sourceId: String, videoTitle: String, imgUrl: String, videoUrl: String,
		playPosition: Long, playDuration: Long
	) {
		// playPosition and playDuration go in as boxed Long values because the map's value type is
		// Any.
		val param = mapOf<String, Any>(
			"userId" to userId, "sourceId" to sourceId,
			"videoTitle" to videoTitle, "imgUrl" to imgUrl, "videoUrl" to videoUrl,
			"playPosition" to playPosition, "playDuration" to playDuration
		)
		launchForResult("report_watch_history", repo.reportWatchHistory(param)) {
			Logger.error("reportWatchHistory", "reportWatchHistory result:${it}")
		}
	}

	/**
	 * 获取影片信息
	 * @param [url] 影片地址
	 * @param [filmName] 影片名称
	 * @param [siteId] 资源站点ID
	 */
	fun getFilmInfo(url: String, info: ByteArray, filmName: String, siteId: String) {
		launchForResult("film_details", repo.getFilmInfo(url, info, filmName, siteId)) {
			filmDetailsFlow.value = it
		}
	}

	/**
	 * 获取推荐影片
	 */
	fun getRecommendFilm() {
		// Always asks for the first page of 8 with an empty mediaClass.
		val param = mapOf<String, Any>(
			"mediaClass" to "",
			"page" to 1, "size" to 8
		)
		launchForResult("recommend_film", repo.recommendFilm(param)) {
			// The current timestamp goes in the first field, so a repeated result still differs
			// from the previous value.
			recommendFlow.value = RefreshEntity(System.currentTimeMillis(), it.records)
			Logger.error("reportWatchHistory", "reportWatchHistory result:${it}")
		}
	}

	/**
	 * 收藏影片
	 * @param [userId] 用户ID
	 * @param [flag] 标识
	 * @param [targetTitle] 影片名称
	 * @param [imgUrl] 图片地址
	 * @param [targetUrl] 视频地址
	 */
	fun collectionFilm(
		userId: String, flag: Int, sourceId: String, targetTitle: String, imgUrl: String,
		targetUrl: String,
	) {
		val param = mapOf<String, Any>(
			"userId" to userId,
			"sourceId" to sourceId,
			"targetTitle" to targetTitle,
			"imgUrl" to imgUrl,
			"targetUrl" to targetUrl,
			"flag" to flag
		)
		launchForResult("collection_film", repo.collectionFilm(param)) {
			// The first field holds the requested flag as a Long, for example 1 becomes 1L, next
			// to the repo result.
			collectionFlow.value = RefreshEntity(flag.toLong(), it)
		}
	}

	/**
	 * 获取播放地址
	 * @param [url] 播放地址 (内容url)
	 */
	fun getFilmPlayUrl(url: String, gzip: ByteArray, siteId: String) {
		launchForResult("film_play_url", repo.getPlayingUrl(url, gzip, siteId)) {
			Logger.error("getFilmPlayUrl", "FilmPlayUrl:${it.playingUrl}")
			playUrlFlow.value = it
		}
	}

	/**
	 * 访问播放页
	 * @param [url] 内容url or 播放地址
	 */
	fun visitPlayPage(url: String, siteId: String) {
		// Cleared before the fetch, so a failed fetch leaves observers holding the empty entity.
		playUrlFlow.value = PlayUrlEntity()
		viewModelScope.launch(Dispatchers.IO) {
			repo.visitWebpage(url).fold({ html ->
				val gzipHtml = HtmlCompressor.gzipCompress(html)
				Logger.error("visitPlayPage", "gzipInfo:${gzipHtml}")
				getFilmPlayUrl(url, gzipHtml, siteId)
			}, {
				it.printStackTrace()
				Logger.error("visitPlayPage", "error:${it.message}")
			})
		}
	}


	companion object {

	}
}
