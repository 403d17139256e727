/*
 * Implements DownloadCallback with a cancel that does nothing; subclasses override it.
 */
package app.lifecycle;

/**
 * 可以取消的接口的基类
 */
public abstract class CancellableBase implements DownloadCallback {

    @Override
    public void cancel() {
    }

}
