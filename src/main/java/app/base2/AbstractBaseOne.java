package app.base2;

/**
 * 类的全限定名：app.base2.AbstractBaseOne
 * 核心内容：空的抽象类，无方法、无字段
 */
public abstract class AbstractBaseOne {

}
