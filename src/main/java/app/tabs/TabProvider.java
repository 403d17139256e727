/*
 * Builds the bottom tab list on each call: four TabInfoEntity objects in a fixed order, each with
 * a title string, the same two colors, a pair of drawables, false and an int flag. Every string
 * and color is resolved through the application context from ViewExtKt when getTabs runs.
 */
package app.tabs;

import androidx.core.content.ContextCompat;

import com.dorvofen.xytx.film.ColorIds;
import com.dorvofen.xytx.film.StringIds;
import com.dorvofen.xytx.film.DrawableIds;
import com.dorvofen.xytx.film.bean.TabInfoEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.dradanix.ioliya.base.ext.ViewExtKt;

/**
 * 类的全限定名：app.tabs.TabProvider
 * 核心内容：底部Tab菜单数据提供者，封装首页、推荐、任务、我的四个菜单配置，生成Tab实体列表
 * 核心作用：统一管理底部导航栏菜单的文字、颜色、图标资源
 */
public final class TabProvider {

    /**
     * Holds no other fields, so each getTabs call on it builds a fresh list.
     */
    public static final TabProvider INSTANCE = new TabProvider();

    /**
     * 获取底部Tab列表数据
     * 核心内容：构建首页、推荐、任务、我的四个Tab的配置
     */
    public final List<Object> getTabs() {
        // Raw ArrayList so it can be returned as List<Object>; a new list per call, so a caller
        // changing it does not affect later calls.
        List tabList = new ArrayList();

        // requireNonNull throws NullPointerException if getString returns null, rather than
        // storing a null title.
        tabList.add(new TabInfoEntity(
                Objects.requireNonNull(ViewExtKt.getAppContext().getString(StringIds.tab_home)),
                ContextCompat.getColor(ViewExtKt.getAppContext(), ColorIds.color_3399ff),
                ContextCompat.getColor(ViewExtKt.getAppContext(), ColorIds.color_707070),
                DrawableIds.ic_home_checked,
                DrawableIds.ic_home_unchecked,
                false,
                0
        ));

        tabList.add(new TabInfoEntity(
                Objects.requireNonNull(ViewExtKt.getAppContext().getString(StringIds.tab_recommend)),
                ContextCompat.getColor(ViewExtKt.getAppContext(), ColorIds.color_3399ff),
                ContextCompat.getColor(ViewExtKt.getAppContext(), ColorIds.color_707070),
                DrawableIds.ic_recommend_checked,
                DrawableIds.ic_recommend_unchecked,
                false,
                0
        ));

        // Only this entry passes 1 as the last argument; the other three pass 0.
        tabList.add(new TabInfoEntity(
                Objects.requireNonNull(ViewExtKt.getAppContext().getString(StringIds.tab_task)),
                ContextCompat.getColor(ViewExtKt.getAppContext(), ColorIds.color_3399ff),
                ContextCompat.getColor(ViewExtKt.getAppContext(), ColorIds.color_707070),
                DrawableIds.ic_task_time_checked,
                DrawableIds.ic_task_time_unchecked,
                false,
                1
        ));

        tabList.add(new TabInfoEntity(
                Objects.requireNonNull(ViewExtKt.getAppContext().getString(StringIds.tab_me)),
                ContextCompat.getColor(ViewExtKt.getAppContext(), ColorIds.color_3399ff),
                ContextCompat.getColor(ViewExtKt.getAppContext(), ColorIds.color_707070),
                DrawableIds.ic_me_checked,
                DrawableIds.ic_me_unchecked,
                false,
                0
        ));

        // Order is home, recommend, task, me, so index 2 holds the entry built with 1.
        return tabList;
    }
}
