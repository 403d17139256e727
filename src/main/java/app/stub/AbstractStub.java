package app.stub;

/**
 * 类的全限定名：app.stub.AbstractStub
 * 核心内容：空的抽象类，无方法、字段
 */
public abstract class AbstractStub {

}
