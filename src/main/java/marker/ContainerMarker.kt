package marker

/**
 * 视图容器标记接口
 */
interface ContainerMarker
