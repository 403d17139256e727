package app.enums

import app.types.Base

/**
 * 由枚举常量组成的列表
 */
interface EnumList<E : Enum<E>> : kotlin.collections.List<E>, Base
