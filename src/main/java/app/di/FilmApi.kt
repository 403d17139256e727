/*
 * Declares the app's Retrofit HTTP service as suspend functions, so each call runs as one request
 * inside a coroutine. Most endpoints are fixed paths, resolved against the Retrofit instance's
 * base URL, whose JSON reply is read into the HttpResponse envelope typed with the expected
 * entity. POST calls take a RequestBody the caller has already built, so its content and media
 * type are set outside this interface. fetchPage and searchWebSite differ: they take a whole URL
 * plus headers and return the raw body text.
 */
package app.di

import com.dorvofen.xytx.film.bean.AdvertInfoEntity
import com.dorvofen.xytx.film.bean.AppVersionEntity
import com.dorvofen.xytx.film.bean.CategoryChannelEntity
import com.dorvofen.xytx.film.bean.CategoryFilmEntity
import com.dorvofen.xytx.film.bean.CollectionEntity
import com.dorvofen.xytx.film.bean.CurrentPrivilegeEntity
import com.dorvofen.xytx.film.bean.FilmDetailsEntity
import com.dorvofen.xytx.film.bean.FrontMatterEntity
import com.dorvofen.xytx.film.bean.HomeBannerEntity
import com.dorvofen.xytx.film.bean.HomeFilmsEntity
import com.dorvofen.xytx.film.bean.HomeTabInfoEntity
import com.dorvofen.xytx.film.bean.InitAppEntity
import com.dorvofen.xytx.film.bean.PageEntity
import com.dorvofen.xytx.film.bean.PlayUrlEntity
import com.dorvofen.xytx.film.bean.SearchResultEntity
import com.dorvofen.xytx.film.bean.UserInfo
import com.dorvofen.xytx.film.bean.WatchHistoryEntity
import com.dorvofen.xytx.film.bean.WebSiteEntity
import okhttp3.RequestBody
import org.dradanix.ioliya.base.bean.HttpResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Retrofit makes the implementation at runtime; for these suspend methods that return a body type,
 * a non-2xx status surfaces as an HttpException and a network failure as an IOException, both
 * thrown into the calling coroutine.
 */
abstract interface FilmApi {
    /**
     * The Long comes inside the HttpResponse envelope. addWatchTime below returns the same type.
     */
    @GET("business/api/app/film/getViewing")
    abstract suspend fun lookVideoTime(): HttpResponse<Long>

    /**
     * Sends a caller-built body; nothing here checks its fields, so the server alone decides what
     * Long comes back.
     */
    @POST("business/api/app/film/awardViewing")
    abstract suspend fun addWatchTime(@Body requestBody: RequestBody): HttpResponse<Long>

    @GET
    abstract suspend fun fetchPage(@Url url: String, @HeaderMap headers: Map<String, String>): String

    /**
     * Same shape as fetchPage: any URL, caller headers, raw text back, with no envelope and no
     * server-side status code to check.
     */
    @GET
    abstract suspend fun searchWebSite(@Url url: String, @HeaderMap headers: Map<String, String>): String

    @POST("business/api/app/auth/init")
    abstract suspend fun initApp(@Body requestBody: RequestBody): HttpResponse<InitAppEntity>

    @POST("business/api/app/auth/before")
    abstract suspend fun frontMatterData(@Body requestBody: RequestBody): HttpResponse<FrontMatterEntity>

    @GET("business/api/app/auth/info")
    abstract suspend fun getUserInfo(): HttpResponse<UserInfo>

    @POST("business/api/app/auth/advert")
    abstract suspend fun initAdvert(@Body requestBody: RequestBody): HttpResponse<AdvertInfoEntity>

    @POST("business/api/app/auth/version")
    abstract suspend fun checkVersion(@Body requestBody: RequestBody): HttpResponse<AppVersionEntity>

    @POST("business/api/app/report/advert")
    abstract suspend fun reportAd(@Body requestBody: RequestBody): HttpResponse<String>

    /**
     * Posts to the report/html path but returns FilmDetailsEntity, so callers read film details
     * from the reply of this report call.
     */
    @POST("business/api/app/report/html")
    abstract suspend fun getFilmInfo(@Body requestBody: RequestBody): HttpResponse<FilmDetailsEntity>

    @POST("business/api/app/report/playing")
    abstract suspend fun getPlayingUrl(@Body requestBody: RequestBody): HttpResponse<PlayUrlEntity>

    @POST("business/api/app/report/search")
    abstract suspend fun searchResult(@Body requestBody: RequestBody): HttpResponse<List<SearchResultEntity>>

    /**
     * Parameterless GETs like this one and tabInfo carry no query or body, so any per-user context
     * can only travel in headers the client adds.
     */
    @GET("business/api/app/tags/source")
    abstract suspend fun webSite(): HttpResponse<List<WebSiteEntity>>

    @POST("business/api/app/mine/report-history")
    abstract suspend fun reportWatchHistory(@Body requestBody: RequestBody): HttpResponse<String>

    @GET("business/api/app/tags/tabs")
    abstract suspend fun tabInfo(): HttpResponse<List<HomeTabInfoEntity>>

    @GET("business/api/app/tags/classify")
    abstract suspend fun getFilmChannelInfo(): HttpResponse<CategoryChannelEntity>

    @POST("business/api/app/film/referrals")
    abstract suspend fun getFilm(@Body requestBody: RequestBody): HttpResponse<PageEntity<CategoryFilmEntity>>

    @POST("business/api/app/film/films")
    abstract suspend fun getHomeFilms(@Body requestBody: RequestBody): HttpResponse<HomeFilmsEntity>

    @POST("business/api/app/film/banners")
    abstract suspend fun getBanners(@Body requestBody: RequestBody): HttpResponse<List<HomeBannerEntity>>

    @GET("business/api/app/free/info")
    abstract suspend fun getCurrentPrivilege(): HttpResponse<CurrentPrivilegeEntity>

    /**
     * Returns the same entity as getCurrentPrivilege, so a caller can refresh privilege state from
     * this reply without a second request.
     */
    @POST("business/api/app/free/report")
    abstract suspend fun reportTaskLookAd(@Body requestBody: RequestBody): HttpResponse<CurrentPrivilegeEntity>

    @POST("business/api/app/mine/collection")
    abstract suspend fun collectionFilm(@Body requestBody: RequestBody): HttpResponse<String>

    /**
     * The three values become query parameters, e.g. favorite("42", 1, 20) requests
     * business/api/app/mine/favorite?userId=42&page=1&size=20; how the server counts pages is not
     * set here.
     */
    @GET("business/api/app/mine/favorite")
    abstract suspend fun favorite(
        @Query("userId") userId: String,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): HttpResponse<PageEntity<CollectionEntity>>

    /**
     * Same paging parameters as favorite; only the path and the paged entity type differ.
     */
    @GET("business/api/app/mine/play-history")
    abstract suspend fun playHistory(
        @Query("userId") userId: String,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): HttpResponse<PageEntity<WatchHistoryEntity>>

    @POST("business/api/app/mine/complaint")
    abstract suspend fun complaint(@Body requestBody: RequestBody): HttpResponse<String>

    @POST("business/api/app/mine/feedback")
    abstract suspend fun feedback(@Body requestBody: RequestBody): HttpResponse<String>

    @POST("business/api/app/mine/video-request")
    abstract suspend fun videoRequest(@Body requestBody: RequestBody): HttpResponse<String>

    /**
     * Returns the same paged CategoryFilmEntity type as getFilm, so both lists can share one
     * paging and display path.
     */
    @POST("business/api/app/film/players")
    abstract suspend fun recommendFilm(@Body requestBody: RequestBody): HttpResponse<PageEntity<CategoryFilmEntity>>
}
