package app.base2;

/**
 * 全限定名：app.base2.AbstractBaseTwo
 * 核心内容：空的抽象类，无方法、无字段
 */
public abstract class AbstractBaseTwo {

}
